/*
 * Hosts the tickets flow. It sets the request-for-info layout, sets up a custom toolbar with a
 * font loaded from assets and the smart queue system title, and on first creation adds
 * MyTcketsMainFragment to container_main_request_for_info. The child fragments then swap screens
 * inside that same container. The toolbar's back button calls onBackPressed, so it behaves like
 * the system back key.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class MyTicketsActivity extends CustomActionBarActivity {
    /**
     * Public constants holding the literal names of request query parameters.
     */
    public static final String LANGUAGE_REQUEST_ASPX = "Language";
    public static final String REFERENCE_NO_REQUEST_ASPX = "RefNo";
    public static final String REQUEST_TYPE_REQUEST_ASPX = "RequestType";
    public static final String MODULE_ID_REQUEST_ASPX = "ModuleID";
    public static final String PRAM_LAND_NO_REQUEST_ASPX = "PramLandNo";
    public static final String LAND_USAGE_ID_REQUEST_ASPX = "LandUsageID";
    public static final String AMOUNT_REQUEST_ASPX = "Amount";
    public static final String PRAM_REGION_CODE_REQUEST_ASPX = "PramRegionCode";
    public static final String NAME_REQUEST_ASPX = "Name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup and the fragment add below, since both
        // need views from it.
        setContentView(R.layout.activity_request_for_info);
        setupCustomActionBar();
        initViews();
        initObj();
        // On recreation the fragment manager restores the existing fragments, so adding the menu
        // again would put a duplicate on top.
        if (savedInstanceState == null)
            addFragment(new MyTcketsMainFragment(), R.id.container_main_request_for_info);
    }

    private void initViews() {
        // Must run after setContentView so that the views it binds already exist.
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
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        // ibActionbarBack and tvActionbarTitle are fields of CustomActionBarActivity, looked up
        // inside the toolbar rather than the whole window.
        this.ibActionbarBack = (ImageButton) mToolBar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) mToolBar.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeface);
        // setActionbarTitle belongs to the superclass. setActionBarTitle below differs only in
        // capitalization and sets the text directly.
        setActionbarTitle(getResources().getString(R.string.smart_queue_system));

        // Called last because the listener setup dereferences ibActionbarBack, which is assigned
        // above.
        initActionbarListeners();
    }

    public void setActionBarTitle(String mTitle) {
        tvActionbarTitle.setText(mTitle);
    }

    @Override
    protected void initActionbarListeners() {

        this.ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the top fragment in the container first, and leaves the activity when
                // nothing is left to pop.
                onBackPressed();
            }
        });

    }
}
