/*
 * Binds the wvPage field of WebviewBrowsingDataActivity to the R.id.wvPage view in inject, failing
 * if the view is absent, and sets the field back to null in reset.
 */
package com.dalnovo.Sharka.Dev.registration_new;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewBrowsingDataActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.registration_new.WebviewBrowsingDataActivity target, Object source) {
    target.wvPage = (WebView) finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.registration_new.WebviewBrowsingDataActivity target) {
    target.wvPage = null;
  }
}
