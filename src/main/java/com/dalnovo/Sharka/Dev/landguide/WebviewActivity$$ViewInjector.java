/*
 * Copies the layout's required web view into the activity's wvPage field on inject, and sets that
 * field back to null on reset; a layout lacking that view fails at injection.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class WebviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.landguide.WebviewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'");
    target.wvPage = (WebView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.landguide.WebviewActivity target) {
    target.wvPage = null;
  }
}
