/*
 * Binds the activity's wvPage field to the WebView with id wvPage in the inflated layout, and sets
 * that field back to null on reset.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.pre_approved_designs.WebviewActivity target, Object source) {
    View view;
    // findRequiredView fails when the source has no view with this id.
    view = finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
    target.wvPage = (WebView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.pre_approved_designs.WebviewActivity target) {
    target.wvPage = null;
  }
}
