/*
 * Binds WebviewActivity's web view field to the required wvPage view found through the given
 * finder, and clears that field again on reset.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebviewActivity target, Object source) {
    target.wvPage = (WebView) finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
  }

  public static void reset(WebviewActivity target) {
    target.wvPage = null;
  }
}
