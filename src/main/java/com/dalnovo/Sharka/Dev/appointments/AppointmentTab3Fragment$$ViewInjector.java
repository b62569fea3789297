/*
 * Binds AppointmentTab3Fragment's Gallery to gvAttachment through the ButterKnife Finder, failing
 * if the id is absent from source; reset clears that reference.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.widget.Gallery;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class AppointmentTab3Fragment$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final AppointmentTab3Fragment target, Object source)
	{
		target.gvAttachment = (Gallery) finder.findRequiredView(source, R.id.gv_appointments_detail_gallery, "field 'gvAttachment'");
	}

	public static void reset(AppointmentTab3Fragment target)
	{
		target.gvAttachment = null;
	}
}
