/*
 * Hosts the investment screens in one fragment container under a custom toolbar. onCreate wires
 * the toolbar's back button, add button and title, injects views, runs initObj, and on a first
 * launch adds the contract list fragment; later screens such as the contract detail replace it
 * through switchScreen. Fragments can change the toolbar through setCustomActionBarTitle,
 * showAddButton and getIbActionbarAdd. Back navigation goes through onBackPressed, which does
 * nothing while the done or feedback screen is in the container.
 */
package com.dalnovo.Sharka.Dev.investment;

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

public class InvestmentActivity extends CustomActionBarActivity {

    TextView tvActionBarTitle_;
    private ImageButton ibActionbarAdd;

    public ImageButton getIbActionbarAdd() {
        return ibActionbarAdd;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);

        setupActionbarViews();
        initViews();
        initObj();

        // On recreation the fragment manager restores the existing fragments, so adding the list
        // again only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            addFragment(new InvestmentContractsListFragment(), R.id.container_main_investment);
        }

    }


    private void setupActionbarViews() {
        Toolbar mActionBar = (Toolbar) findViewById(R.id.toolbar);
        // ibActionbarBack is not declared here and is filled into the inherited field; it must be
        // assigned before initActionBarListeners runs below, or setting its listener throws
        // NullPointerException.
        ibActionbarBack = (ImageButton) mActionBar.findViewById(R.id.actionbar_ib_back);
        ibActionbarAdd = (ImageButton) mActionBar.findViewById(R.id.ib_actionbar_add);
        tvActionBarTitle_ = (TextView) mActionBar.findViewById(R.id.appointment_actionbar_tv_title);
        // The font is read from the app's assets on every onCreate; a missing file makes
        // createFromAsset throw and the activity fails to open.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionBarTitle_.setTypeface(typeface);
        initActionBarListeners();
    }

    protected void initActionBarListeners() {
        // The toolbar back button goes through onBackPressed, so it is blocked on the same screens
        // as the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }
    public void setCustomActionBarTitle(String title) {
        tvActionBarTitle_.setText(title);
    }

    private void initViews() {
        // view injector
        ButterKnife.inject(this);

    }


    public void showAddButton(boolean isVisible) {
        if (isVisible) {
            ibActionbarAdd.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the toolbar, so the title does not shift when
            // the button is hidden.
            ibActionbarAdd.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        // back navigation is blocked on the done and feedback screens
        if (getSupportFragmentManager().findFragmentById(R.id.container_main_investment) instanceof InvestmentDoneFragment){
        }  else if (getSupportFragmentManager().findFragmentById(R.id.container_main_investment) instanceof HappinessFeedbackFragment){
        }  else {
            super.onBackPressed();
        }
    }
}
