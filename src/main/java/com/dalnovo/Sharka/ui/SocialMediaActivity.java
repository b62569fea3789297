/*
 * Shows the social links screen, titled from an item passed as JSON, with four buttons that each
 * open a fixed profile page. The Arabic locale is set before inflation, and the title follows
 * LocaleSinglton's language.
 */
package com.dalnovo.Sharka.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.ui.fragments.AboutUsFragment;
import com.dalnovo.Sharka.util.LocaleSinglton;

import java.util.Locale;

public class SocialMediaActivity extends BaseActivity {

    private AboutUsFragment.EServicesItem model;
    private String appLanguage;
    private LinearLayout facebookBtn;
    private LinearLayout twitterBtn;
    private LinearLayout youtubeBtn;
    private LinearLayout instagramBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // The locale must be set before setContentView so the layout inflates in Arabic.
       if(SharkaController.lang.equalsIgnoreCase("ar")){
           SharkaController.setLocale(new Locale("ar"));
       }

        setContentView(R.layout.about_social);

        final Gson gson = new Gson();
        // The "item" extra is a JSON string, read here into AboutUsFragment.EServicesItem with
        // Gson.
        model = gson.fromJson(getIntent().getStringExtra("item"), AboutUsFragment.EServicesItem.class);
        appLanguage = LocaleSinglton.getInstance(this).getLanguage();
        facebookBtn = (LinearLayout) findViewById(R.id.facebook_layout);
        twitterBtn = (LinearLayout) findViewById(R.id.twitter_layout);
        youtubeBtn = (LinearLayout) findViewById(R.id.youtube_layout);
        instagramBtn = (LinearLayout) findViewById(R.id.instagram_layout);

        // Only "en" uses the English title; every other language uses the Arabic one.
        if (appLanguage.equalsIgnoreCase("en"))
            setTitle(model.getTitleEn());
        else
            setTitle(model.getTitleAr());

        // Each button sends an ACTION_VIEW intent for its fixed address, opened by whichever app
        // handles that link.
        facebookBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/ExampleOrg/100000000000000"))));

        twitterBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleOrg"))));

        youtubeBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/exampleorg"))));

        instagramBtn.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleorg"))));
    }

}
