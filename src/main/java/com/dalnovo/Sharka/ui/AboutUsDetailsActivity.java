/*
 * Shows one "about us" entry in a web view. It reads a JSON item from the launching intent's
 * "item" extra and turns it into an AboutUsFragment.EServicesItem with Gson. It then sets the
 * screen title and loads the page URL in English or Arabic, based on the shared
 * SharkaController.lang setting.
 */
package com.dalnovo.Sharka.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.ui.fragments.AboutUsFragment;
import com.dalnovo.Sharka.util.LanguageUtil;

import java.util.Locale;

public class AboutUsDetailsActivity extends BaseActivity {

	private WebView mWebView;

	private AboutUsFragment.EServicesItem model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The locale is adjusted before setContentView, so the layout is inflated after the
		// change.
		if (SharkaController.lang.equalsIgnoreCase("ar")) {
			LanguageUtil.fixupLocale(this, new Locale("ar"));
		}
		setContentView(R.layout.about_directorate);
		String jsonString = getIntent().getStringExtra("item");
		model = new Gson().fromJson(jsonString, AboutUsFragment.EServicesItem.class);
		mWebView = (WebView) findViewById(R.id.about_directorate_webview);
		// Only "en" (any case) picks the English title and URL; every other language value falls
		// through to the Arabic ones.
		if (SharkaController.lang.equalsIgnoreCase("en")) {
			setTitle(model.getTitleEn());
			mWebView.loadUrl(model.getUrlEn());
		} else {
			setTitle(model.getTitleAr());
			mWebView.loadUrl(model.getUrlAr());
		}
		mWebView.setBackgroundColor(Color.TRANSPARENT);

	}



}
