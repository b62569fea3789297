/*
 * Binds the signature WebView of CustomSignatureWebView by id and clears that reference on reset;
 * a missing id makes findRequiredView fail and name the field in the error.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class CustomSignatureWebView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomSignatureWebView target, Object source) {
    target.wvPage = (WebView) finder.findRequiredView(source, R.id.signatureWebView, "field 'wvPage'");
  }

  public static void reset(CustomSignatureWebView target) {
    target.wvPage = null;
  }
}
