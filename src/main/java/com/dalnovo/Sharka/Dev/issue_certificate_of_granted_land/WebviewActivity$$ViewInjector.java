/*
 * Binds the WebView with id wvPage from the given source into the activity's wvPage field when
 * inject is called, throwing if that view is absent, and clears the field again in reset.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewActivity$$ViewInjector
{
  public WebviewActivity$$ViewInjector() {}

  public static void inject(ButterKnife.Finder finder, final WebviewActivity activity, Object source)
  {
    activity.wvPage = ((WebView)finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'"));
  }

  public static void reset(WebviewActivity activity)
  {
    activity.wvPage = null;
  }
}
