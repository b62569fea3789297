/*
 * Binds the single WebView of WebViewActivityRequestForInfo by id through ButterKnife and clears
 * that field in reset. The activity's inject call runs after its layout is set.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebViewActivityRequestForInfo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.request_for_info.WebViewActivityRequestForInfo target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
    target.wvPage = (WebView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.request_for_info.WebViewActivityRequestForInfo target) {
    target.wvPage = null;
  }
}
