/*
 * Shows the general objectives as a local HTML asset in a transparent WebView, picking the English
 * or Arabic file by the app's language.
 */
package com.dalnovo.Sharka.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.LocaleSinglton;

public class ObjectivesActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.objectives);
        setTitle(getResources().getString(R.string.aboutus_generalobjects));

        mWebView = (WebView) findViewById(R.id.objtectives_webview);
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        String appLanguage = LocaleSinglton.getInstance(this).getLanguage();
        // Only en and ar have a file, so any other language code leaves the WebView empty.
        if (appLanguage.equals("en")) {
            mWebView.loadUrl("file:///android_asset/Objectives and Tasks_en.html");
        } else if (appLanguage.equals("ar")) {
            mWebView.loadUrl("file:///android_asset/Objectives and Tasks_ar.html");
        }
    }

}
