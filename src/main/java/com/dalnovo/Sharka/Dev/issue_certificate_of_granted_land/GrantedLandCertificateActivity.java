/*
 * Hosts the granted land certificate flow. It sets the layout and a toolbar with a custom font and
 * title, and adds the first form fragment to the main container. The payment fragment later swaps
 * its done screens into that same container.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class GrantedLandCertificateActivity extends CustomActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_granted_land);
        setupCustomActionBar();
        initViews();
        initObj();
        // After a recreation the fragment manager restores the existing fragment, so adding one
        // here again would put a second copy on top.
        if (savedInstanceState == null) {
            addFragment(new GrantedLandCertificateFragment(), R.id.container_main_certificate_granted_land, GrantedLandCertificateFragment.class.getName());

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

    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        this.tvActionbarTitle = (TextView) toolbar.findViewById(R.id.actionbar_tv_title);
        // The bold font is loaded from the app's assets each time the toolbar is set up.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(font);
        setActionbarTitle(getResources().getString(R.string.issuing_certificate_of_granted_land));
        initActionbarListeners();
    }

    /**
     * Sets the text directly on the toolbar title view found in setupCustomActionBar, so it must
     * be called after that setup.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back button does the same as the system back key.
        this.ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
