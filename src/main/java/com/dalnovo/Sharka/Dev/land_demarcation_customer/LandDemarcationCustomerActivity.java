/*
 * Hosts the customer land demarcation flow. It sets up the toolbar with a back button and a title
 * font, and records from its starting intent whether this is a resubmission and the earlier
 * number. It then places the transaction-number fragment in its container on first creation. That
 * fragment reads the two statics in its own view setup, so they must be set before it is added.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class LandDemarcationCustomerActivity extends CustomActionBarActivity {
    /**
     * Key under which the transaction-number fragment places the request record in the arguments
     * of the next form.
     */
    public static final String BUNDLE_KEY = "land_demarcation_model";
    /**
     * These statics are shared across the whole process; each start of this activity sets them
     * from its intent.
     */
    public static boolean isResubmissionEnabled;
    public static String oldReferenceNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_demarcation);
        // Re-applying from My Services passes the earlier request's number.
        isResubmissionEnabled = getIntent().getBooleanExtra("isReApply", false);
        oldReferenceNo = getIntent().getStringExtra("transactionNo");
        setupCustomActionBar();
        initViews();
        initObj();
        // When the activity is recreated the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new LandDemarcationCustomerTransactionNumberFragment(), R.id.container_main_land_demarcation, LandDemarcationCustomerTransactionNumberFragment.class.getName());
        }
    }

    /**
     * Injects the annotated views
     */
    private void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    public void initObj() {
        super.initObj();
    }

    /**
     * Go to the previous screen
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Setup dashboard action bar
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        // createFromAsset throws if the font file is missing from the assets, which would stop the
        // activity from starting.
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeface);
        setActionbarTitle(getResources().getString(R.string.heading_land_demarcation));
        initActionbarListeners();
    }

    /**
     * This method set the header title
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    /**
     * Initialize the action bar listeners
     */
    @Override
    protected void initActionbarListeners() {
        // The toolbar's back button runs the same path as the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
