/*
 * Hosts the request-for-information screens in one container, starting with the main fragment,
 * under a custom toolbar whose back button behaves like the system back. It also defines the extra
 * keys used to pass request details to the payment web view.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class RequestForInfoActivity extends CustomActionBarActivity {

    /**
     * Extra keys read by the payment web view; the payment fragment fills all nine of them.
     */
    public static final String MODULE_ID_REQUEST_ASPX = "ModuleID";
    public static final String REQUEST_TYPE_REQUEST_ASPX = "RequestType";
    public static final String REFERENCE_NO_REQUEST_ASPX = "RefNo";
    public static final String LANGUAGE_REQUEST_ASPX = "Language";
    public static final String NAME_REQUEST_ASPX = "Name";
    public static final String PRAM_REGION_CODE_REQUEST_ASPX = "PramRegionCode";
    public static final String PRAM_LAND_NO_REQUEST_ASPX = "PramLandNo";
    public static final String LAND_USAGE_ID_REQUEST_ASPX = "LandUsageID";
    public static final String AMOUNT_REQUEST_ASPX = "Amount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_for_info);
        setupCustomActionBar();
        initViews();
        initObj();
        // On recreation the fragment manager restores the existing fragments, so the main fragment
        // is added only on first creation to avoid a duplicate.
        if (savedInstanceState == null)
            addFragment(new RequestForInfoMainFragment(), R.id.container_main_request_for_info);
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
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);

        ibActionbarBack = (ImageButton) mToolBar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) mToolBar.findViewById(R.id.appointment_actionbar_tv_title);
        // The title font is loaded from assets on each setup and applied before the title text is
        // set.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(font);
        setActionbarTitle(getResources().getString(R.string.request_for_info_actionbar_title));

        initActionbarListeners();
    }

    /**
     * Writes straight to the title view, so setupCustomActionBar must have run first. It is
     * separate from the inherited setActionbarTitle used above.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // Routes the toolbar back button through onBackPressed, so it pops fragments or finishes
        // exactly like the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



}
