/*
 * Hosts HappinessFeedbackFragment on a screen with a custom toolbar. It binds views, builds the
 * toolbar and takes the title from the intent extra action_bar_title. The remaining intent extras
 * go to the fragment with two navigation flags cleared. The toolbar back button calls
 * onBackPressed, which is overridden to do nothing, so neither that button nor the system back key
 * leaves the screen; leaving is up to the fragment.
 */
package com.dalnovo.Sharka.Dev.happiness_feedback;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;

public class HappinessFeedbackActivity extends CustomActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happiness_feedback);
        SharkaController.updateLocalization();

        //set up action bar
        setupCustomActionBar();

        initViews();

        initObj();

        String title = "";

        try{
            // With no extras this line throws and the catch leaves the title empty.
            title = getIntent().getExtras().getString("action_bar_title");
        }catch (Exception e){

        }

        setActionBarTitle(title);
        HappinessFeedbackFragment obj = new HappinessFeedbackFragment();

        Bundle b = getIntent().getExtras();
        if (b == null) b = new Bundle();

        // Both flags are forced off whatever the caller sent, so the fragment's exit paths never
        // pop fragments or open MyRequestActivity; they end by finishing this activity.
        b.putBoolean("show_my_services", false);
        b.putBoolean("isAppointment", false);
        obj.setArguments(b);

        // Fragment --------------------------------------------------------------------------------
        if (savedInstanceState == null) {
            // Runs only on first creation, so a recreated activity keeps the fragment the system
            // restored instead of adding a second copy.
            addFragment(obj, R.id.container_main_happiness_feedback);
        }
    }

    private void initViews() {

        ButterKnife.inject(this);
    }

    protected void setupCustomActionBar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView)toolbar.findViewById(R.id.appointment_actionbar_tv_title);

        /*For setting custom fonts*/
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(typeface);
        // This placeholder title is replaced in onCreate by setActionBarTitle, which must run
        // after this method because it writes to tvActionbarTitle, assigned here.
        setActionbarTitle(getResources().getString(R.string.land_guide_action_bar_title));

        initActionbarListeners();
    }
    public void setActionBarTitle(String title){
        tvActionbarTitle.setText(title);
    }

    @Override
    public void initObj() {
        super.initObj();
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
    @Override
    public void onBackPressed() {


    }
}
