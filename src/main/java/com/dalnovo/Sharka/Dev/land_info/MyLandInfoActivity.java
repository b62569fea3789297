/*
 * Hosts the land list screen. It sets the layout, wires a toolbar back button and a bold title
 * font, and on a fresh start adds MyLandInfoFragment to the main container. With saved state
 * present, the restored fragment is kept instead of stacking a second copy.
 */
package com.dalnovo.Sharka.Dev.land_info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class MyLandInfoActivity extends CustomActionBarActivity {
    private View actionbarViewLandGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_info);
        // Must run before setActionBarTitle is used, since it assigns tvActionbarTitle.
        setupCustomActionBar();
        initViews();
        initObj();
        if (savedInstanceState == null) {
            addFragment(new MyLandInfoFragment(), R.id.container_main_my_land_info);

        }
    }

    private void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setting up the custom actionbar.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // ibActionbarBack and tvActionbarTitle are inherited fields; initActionbarListeners below
        // needs ibActionbarBack already set.
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface tfBoldKufy = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(tfBoldKufy);
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button goes through the same path as the system back key.
                onBackPressed();
            }
        });
    }
}
