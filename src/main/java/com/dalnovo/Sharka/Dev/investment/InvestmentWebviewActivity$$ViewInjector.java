/*
 * Binds the activity's wvPage field to the required WebView with id wvPage found in source; reset
 * sets that field back to null.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class InvestmentWebviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, InvestmentWebviewActivity target, Object source) {
    target.wvPage = (WebView) finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
  }

  public static void reset(InvestmentWebviewActivity target) {
    target.wvPage = null;
  }
}
