/*
 * Binds AppointmentTab2Fragment's description text, reason text and the layout around the reason
 * into its fields; reset nulls all three. Each lookup goes by id through the ButterKnife Finder,
 * so inject fails if an id is missing from source or names a view of another type.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentTab2Fragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final AppointmentTab2Fragment target, Object source)
	{
		target.tvDescription = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appiontments_detail_description, "field 'tvDescription'");
		target.tvReason = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appiontments_detail_reason, "field 'tvReason'");
		target.llReason = (LinearLayout) finder.findRequiredView(source, R.id.ll_appointment_detail_reason, "field 'llReason'");
	}

	public static void reset(AppointmentTab2Fragment target)
	{
		target.tvDescription = null;
		target.tvReason = null;
		target.llReason = null;
	}
}
