/*
 * Hosts the physical planning screens in one fragment container under a custom toolbar. onCreate
 * sets the layout and the toolbar, and adds the transaction-number fragment only on a fresh start.
 * Both the toolbar back button and the system back key go through onBackPressed, which ignores
 * back while the done or feedback fragment is in the container. The class also holds public string
 * keys, including the courier keys that match the extras CourierInfoActivity puts in its result.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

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

public class PhysicalPlanningActivity extends CustomActionBarActivity {

    public static final String BUNDLE_KEY = "physical_planning_model";
    public static final String NAME_REQUEST_ASPX = "Name";
    public static final String MODULE_ID_REQUEST_ASPX = "ModuleID";
    public static final String REQUEST_TYPE_REQUEST_ASPX = "RequestType";
    public static final String LAND_USAGE_ID_REQUEST_ASPX = "LandUsageID";
    public static final String PRAM_REGION_CODE_REQUEST_ASPX = "PramRegionCode";
    public static final String REFERENCE_NO_REQUEST_ASPX = "RefNo";
    public static final String PRAM_LAND_NO_REQUEST_ASPX = "PramLandNo";
    public static final String AMOUNT_REQUEST_ASPX = "Amount";
    public static final String LANGUAGE_REQUEST_ASPX = "Language";
    public static final String TRX_TYPE_ID_REQUEST_ASPX = "TrxTypeID";
    public static final String APP_TYPE_ID_REQUEST_ASPX = "AppTypeID";


    /**
     * These values equal the extra keys written by CourierInfoActivity, so reading its result with
     * them returns the entered texts.
     */
    public static final String COURIER_NAME_KEY = "courierNameKey";
    public static final String COURIER_MOBILE_NO_1_KEY = "courierMobileNo1Key";
    public static final String COURIER_MOBILE_NO_2_KEY = "courierMobileNo2Key";
    public static final String COURIER_EMIRATES_KEY = "courierEmiratesKey";
    public static final String COURIER_DETAIL_ADDRESS_KEY = "courierDetailAddressKey";
    public static final String COURIER_SPECIAL_INST_KEY = "courierSpecialInstKey";

    private View actionbarViewLandGuide;
    public String selectedPlotNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_planning);
        setupCustomActionBar();
        initViews();
        initObj();
        // On recreation the fragment manager restores the fragment already in the container;
        // adding it again here would put a second copy on top.
        if (savedInstanceState == null)
            addFragment(new PhysicalPlanningTransactionNumberFragment(), R.id.container_main_physical_planning);
    }

    private void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    /**
     * If the container is empty, findFragmentById returns null, and null fails both instanceof
     * tests, so back still goes ahead.
     */
    @Override
    public void onBackPressed() {
        // Going back is blocked on the done and feedback screens
        if (!(getSupportFragmentManager().findFragmentById(R.id.container_main_physical_planning) instanceof PhysicalPlanningDoneFragment) &&
                !(getSupportFragmentManager().findFragmentById(R.id.container_main_physical_planning) instanceof HappinessFeedbackFragment))
            super.onBackPressed();
    }

    /**
     * Looks up the back button and title views inside the toolbar and assigns them to the
     * inherited fields directly. It then applies a font loaded from the assets to the title.
     * initActionbarListeners runs last because it needs ibActionbarBack to be set already.
     */
    protected void setupCustomActionBar() {
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) tb.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) tb.findViewById(R.id.appointment_actionbar_tv_title);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(myTypeface);
        setActionbarTitle(getResources().getString(R.string.physical_planning_action_bar_title));
        initActionbarListeners();
    }

    /**
     * Works only after setupCustomActionBar has assigned tvActionbarTitle; before that the field
     * is not set by this class.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // Sending the toolbar back tap through onBackPressed makes it follow the same blocking
        // rule as the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
