/*
 * Hosts the granted-land certificate flow. onCreate inflates the layout and wires the toolbar's
 * back button and title. On a first start it then adds a GrantedLandCertificateFragment to the
 * main container, and later screens such as the done fragment retitle the toolbar through
 * setActionBarTitle.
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

public class CertificateGrantedLandActivity extends CustomActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_granted_land);
        setupCustomActionBar();
        initViews();
        initObj();

        // Only on a fresh start: after a configuration change the fragment manager restores the
        // fragment already in the container, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new GrantedLandCertificateFragment(), R.id.container_main_certificate_granted_land,
                    GrantedLandCertificateFragment.class.getName());
        }

    }

    private void initViews(){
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
     * Finds the back button and title inside the toolbar and stores them in the inherited fields
     * that setActionBarTitle and initActionbarListeners use, so it must run before either of them.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.actionbar_tv_title);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(tf);
        setActionbarTitle(getResources().getString(R.string.issuing_certificate_of_granted_land));
        initActionbarListeners();
    }

    /**
     * Fragments call this to retitle the toolbar, so it works only after setupCustomActionBar has
     * assigned tvActionbarTitle.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar arrow acts the same as the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
