/*
 * Hosts the locating-interlock screens in the container view that the fragments also target.
 * onCreate sets the layout, then the custom toolbar, then view injection. It adds the first info
 * fragment only when there is no saved state, because after recreation the fragment manager
 * restores the existing fragments.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class LocationInterlockActivity extends CustomActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_interlock);

        setupCustomActionBar();
        initViews();
        initObj();

        if (savedInstanceState == null) {
            addFragment(new LocationInterlockAddInfoFragment(), R.id.container_main_location_interlock, LocationInterlockAddInfoFragment.class.getName());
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
     * Must run before setActionBarTitle or the back listener are used, because it assigns the
     * toolbar button and title fields they read. The title also gets a font loaded from the app
     * assets.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.actionbar_tv_title);
        Typeface nameTypeFace = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(nameTypeFace);
        setActionbarTitle(getResources().getString(R.string.heading_locating_interlock));
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back button acts like the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }


}
