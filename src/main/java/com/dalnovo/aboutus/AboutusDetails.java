package com.dalnovo.aboutus;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One about-us page of the legacy home: the bundled page html/<"number">.html under the title
 * "title".
 */
public class AboutusDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/html/" + getIntent().getStringExtra("number") + ".html");
    }
}
