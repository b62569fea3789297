package com.dalnovo.Sharka.ui;

import android.os.Bundle;

import com.dalnovo.Sharka.R;

/**
 * A static about screen, opened from the settings screen.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setTitle(getResources().getString(R.string.aboutus));
    }
}
