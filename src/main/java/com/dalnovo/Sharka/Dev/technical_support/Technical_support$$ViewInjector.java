/*
 * Looks up the support screen's three contact text views and stores them in the activity's fields,
 * and reset nulls the same three fields. No listeners are attached here; the activity attaches the
 * email click itself after injection, and the lookups need the layout to be set first.
 */
package com.dalnovo.Sharka.Dev.technical_support;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class Technical_support$$ViewInjector
{
	public static void inject (ButterKnife.Finder finder, Technical_support target, Object source)
	{
		target.tv_technicalphonenumberone = ((DsTpsTextView) finder.findRequiredView(source,
				R.id.tv_technicalphonenumberone, "field 'tv_technicalphonenumberone'"));
		target.tv_technicalphonenumbertwo = ((DsTpsTextView) finder.findRequiredView(source,
				R.id.tv_technicalphonenumbertwo, "field 'tv_technicalphonenumbertwo'"));
		target.tv_technicalemail = ((DsTpsTextView) finder.findRequiredView(source,
				R.id.tv_technicalemail, "field 'tv_technicalemail'"));
	}

	public static void reset (Technical_support target)
	{
		target.tv_technicalphonenumberone = null;
		target.tv_technicalphonenumbertwo = null;
		target.tv_technicalemail = null;
	}
}
