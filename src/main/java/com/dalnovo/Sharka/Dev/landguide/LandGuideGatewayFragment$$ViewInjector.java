/*
 * Binds and unbinds the fragment's WebView: inject assigns the view with id wv_main_page and fails
 * if it is absent, and reset sets the field back to null.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandGuideGatewayFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final LandGuideGatewayFragment target, Object source) {
        target.wvMainPage = (WebView) finder.findRequiredView(source, R.id.wv_main_page, "field 'wvMainPage'");
    }

    public static void reset(LandGuideGatewayFragment target) {
        target.wvMainPage = null;
    }
}
