/*
 * Binds and unbinds the WebViewActivity's web view. inject looks up R.id.wvPage in the source and
 * stores it in wvPage, failing if the view is required but absent, and reset clears the field back
 * to null.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

@SuppressWarnings("ALL")
public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.renewal_of_granted_maps.WebViewActivity target, Object source) {
    target.wvPage = (WebView) finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.renewal_of_granted_maps.WebViewActivity target) {
    target.wvPage = null;
  }
}
