/*
 * Screen that inflates the others list layout and lets other code set its title through
 * setActivityTitle.
 */
package com.dalnovo.Sharka.ui;

import android.os.Bundle;

import com.dalnovo.Sharka.R;

public class OthersListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_list);
    }

    public void setActivityTitle(String title) {
        setTitle(title);
    }
}
