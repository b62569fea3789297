/*
 * Hosts the new registration flow: a container into which RegistrationNewMainFragment is placed on
 * first creation, under a toolbar with a back button and a title drawn in a bundled Kufi font. The
 * public string constants are shared key names grouped under the registration request heading.
 * onCreate builds the toolbar before binding views, and the toolbar back button routes to
 * onBackPressed.
 */
package com.dalnovo.Sharka.Dev.registration_new;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class RegistrationNewActivity extends CustomActionBarActivity{



    //---------------------------- Registration Request (Aspx) ---------------------------------------------------

    public static final String LAND_USAGE_ID_REQUEST_ASPX = "LandUsageID";
    public static final String MODULE_ID_REQUEST_ASPX = "ModuleID";
    public static final String REQUEST_TYPE_REQUEST_ASPX = "RequestType";
    public static final String AMOUNT_REQUEST_ASPX = "Amount";
    public static final String LANGUAGE_REQUEST_ASPX = "Language";
    public static final String NAME_REQUEST_ASPX = "Name";
    public static final String REFERENCE_NO_REQUEST_ASPX = "RefNo";

    public static final String PRAM_LAND_NO_REQUEST_ASPX = "PramLandNo";
    public static final String PRAM_REGION_CODE_REQUEST_ASPX = "PramRegionCode";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_new);
        setupCustomActionBar();
        initViews();
        initObj();
        // The main fragment is added only on a fresh start, so an activity recreated from saved
        // state keeps the fragment it already had instead of getting another.
        if (savedInstanceState == null)
            addFragment(new RegistrationNewMainFragment(), R.id.container_main_registration_new);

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

    protected void setupCustomActionBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Finds the back button and title inside the toolbar and stores them in inherited fields
        // used by setActionBarTitle and initActionbarListeners.
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        // Typeface.createFromAsset throws if the font file is not in the app's assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeface);
        setActionbarTitle(getResources().getString(R.string.registration_actionbar_title_main));
        initActionbarListeners();
    }

    /**
     * Writes straight to the title view, so it works only after setupCustomActionBar has filled
     * tvActionbarTitle.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }


    @Override
    protected void initActionbarListeners(){
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



}
