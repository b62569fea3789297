/*
 * Binds AppointmentTimeVerticalCell's tvContent to the tv_content view through the ButterKnife
 * Finder, failing when source lacks it, and reset returns the field to null.
 */
package com.dalnovo.Sharka.Dev.appointments;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentTimeVerticalCell$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final AppointmentTimeVerticalCell target, Object source)
	{
		target.tvContent = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
	}

	public static void reset(AppointmentTimeVerticalCell target)
	{
		target.tvContent = null;
	}
}
