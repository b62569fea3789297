/*
 * Shows the chairman hotline layout inside BaseActivity's frame and passes titles on to
 * BaseActivity's title view.
 */
package com.dalnovo.Sharka.ui;

import android.os.Bundle;

import com.dalnovo.Sharka.R;

public class ChairmanHotlineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chairman);
    }
    public void setActivityTitle(String title) {
        setTitle(title);
    }
}
