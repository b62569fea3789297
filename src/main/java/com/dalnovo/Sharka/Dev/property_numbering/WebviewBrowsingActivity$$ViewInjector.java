/*
 * Binds the activity's wvPage field to the R.id.wvPage view in inject, failing if that view is
 * absent, and sets the field back to null in reset.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewBrowsingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.property_numbering.WebviewBrowsingActivity target, Object source) {
    target.wvPage = (WebView) finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.property_numbering.WebviewBrowsingActivity target) {
    target.wvPage = null;
  }
}
