/*
 * Hosts the land-guide screens in one container under a custom toolbar whose back button uses the
 * same back handling as the device key. onCreate must inflate the layout before the toolbar views
 * are looked up, and it adds the first LandGuideFragment only on a fresh start. Back does nothing
 * while the container shows a LandGuideResultFragment or a HappinessFeedbackFragment.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class LandGuideActivity extends CustomActionBarActivity {
    public String selectedPlotNumber;
    private View actionbarViewLandGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_guide);
        setupCustomActionBar();
        initViews();
        initObj();
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding one here as well would stack a second copy.
        if (savedInstanceState == null) {

            LandGuideFragment landGuideFragment = new LandGuideFragment();
            addFragment(landGuideFragment, R.id.container_main_land_guide);
        }
    }

    @Override
    public void onBackPressed() {
        // Both checks look up the fragment currently in the container; when either one matches,
        // super is skipped and the press is ignored.
        if (!(getSupportFragmentManager().findFragmentById(R.id.container_main_land_guide) instanceof LandGuideResultFragment ||
                getSupportFragmentManager().findFragmentById(R.id.container_main_land_guide) instanceof HappinessFeedbackFragment))
        super.onBackPressed();
    }

    private void initViews() {

        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        // The title font is loaded from the app's assets folder each time the toolbar is set up.
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(tf);
        setActionbarTitle(getResources().getString(R.string.land_guide_action_bar_title));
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
                onBackPressed();
            }
        });
    }
}
