/*
 * Binds the required wvPage web view from the layout into a SmartPassActivity when inject runs,
 * and reset sets that field back to null.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SmartPassActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SmartPassActivity target, Object source)
  {
    target.wvPage = ((WebView)finder.findRequiredView(source, R.id.wvPage, "field 'wvPage'"));
  }

  public static void reset(SmartPassActivity target) {
    target.wvPage = null;
  }
}
