/*
 * Screen that shows a fixed fee layout and sets the title from the fees string resource.
 */
package com.dalnovo.Sharka.ui;

import android.os.Bundle;

import com.dalnovo.Sharka.R;

public class ServiceFeesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_fees);
        setActivityTitle(getResources().getString(R.string.fees_title));
    }
    
    public void setActivityTitle(String title){
        setTitle(title);
    }

}
