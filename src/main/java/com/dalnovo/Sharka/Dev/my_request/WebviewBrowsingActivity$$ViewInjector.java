/*
 * Binds the activity's wvPage WebView by id through the finder, failing with the quoted field name
 * if the id is missing; reset sets it back to null.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewBrowsingActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final WebviewBrowsingActivity target, Object source)
	{
		target.wvPage = (WebView) finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
	}

	public static void reset(WebviewBrowsingActivity target)
	{
		target.wvPage = null;
	}
}
