/*
 * Binds nine views from the fragment's layout into the matching fields of AppointmentTab1Fragment,
 * and later clears them. inject looks up each id through the ButterKnife Finder on the given
 * source and casts the result to the field's type. reset sets those same nine fields to null, so
 * the fragment keeps no reference to the views. Any field added to inject needs a matching null in
 * reset.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentTab1Fragment$$ViewInjector
{
	/**
	 * The quoted string names the field in the Finder's failure message when an id is missing from
	 * source. Each cast fails if the layout holds another view type under that id; ivCancel, for
	 * example, must be a Button under R.id.ibCancel.
	 */
	public static void inject(ButterKnife.Finder finder, final AppointmentTab1Fragment target, Object source)
	{
		target.tvServiceType = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appointments_detail_servicetype, "field 'tvServiceType'");
		target.tvTransactionNo = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appointments_detail_transaction_no, "field 'tvTransactionNo'");
		target.tvDayMonth = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_apointments_detail_day_month, "field 'tvDayMonth'");
		target.tvYear = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_apointments_detail_year, "field 'tvYear'");
		target.tvStartHourMin = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_apointments_detail_start_hour_min, "field 'tvStartHourMin'");
		target.tvStartAMPM = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_apointments_detail_start_am_pm, "field 'tvStartAMPM'");
		target.tvEndHourMin = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_apointments_detail_end_hour_min, "field 'tvEndHourMin'");
		target.tvEndAMPM = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_apointments_detail_end_am_pm, "field 'tvEndAMPM'");
		target.ivCancel = (Button) finder.findRequiredView(source, R.id.ibCancel, "field 'ivCancel'");
	}

	public static void reset(AppointmentTab1Fragment target)
	{
		target.tvServiceType = null;
		target.tvTransactionNo = null;
		target.tvDayMonth = null;
		target.tvYear = null;
		target.tvStartHourMin = null;
		target.tvStartAMPM = null;
		target.tvEndHourMin = null;
		target.tvEndAMPM = null;
		target.ivCancel = null;
	}
}
