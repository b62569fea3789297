/*
 * Generated-style binder used by ButterKnife: inject looks up the required WebView by its layout
 * id and stores it into the activity, and reset clears it.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final WebviewActivity activity, Object source)
  {
    activity.wvPage = ((WebView)finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'"));
  }
  
  public static void reset(WebviewActivity activity)
  {
    activity.wvPage = null;
  }
}
