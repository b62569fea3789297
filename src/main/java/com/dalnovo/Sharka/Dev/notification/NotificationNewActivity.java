/*
 * Hosts the notification screens inside one container. It wires the toolbar's back button, filter
 * button and bold title font. It adds the list fragment only when the activity is first created.
 * Fragments reach back into this activity through getIbFilter and setActionBarTitle to hide the
 * filter and rename the toolbar.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;

public class NotificationNewActivity extends CustomActionBarActivity {


    ImageButton ibFilter;

    public ImageButton getIbFilter() {
        return ibFilter;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_new);
        setupCustomActionBar();
        initViews();
        initObj();
        // After recreation, the fragment manager restores the fragments already in the container.
        // Adding the list again here would place a second copy on top.
        if (savedInstanceState == null) {
            addFragment(new NotificationNewFragment(), R.id.container_main_notification);
        }
    }
    /**
     * init Views
     */
    private void initViews() {
        ButterKnife.inject(this);
    }

    /**
     * init Object
     */
    @Override
    public void initObj() {
        super.initObj();
    }
@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * setup Custom Action Bar
     */
    protected void setupCustomActionBar() {
        // The toolbar and its children must exist in activity_notification_new, or the
        // findViewById results are null and the calls below throw.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);
        ibFilter = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_filter);
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(bold);
        setActionbarTitle(getResources().getString(R.string.NOTIFICATIONS));
        initActionbarListeners();
    }
    /**
     * Detail fragments call this to put their own title in the toolbar. It writes to the text view
     * directly.
     */
    public void setActionBarTitle(String txt){
        tvActionbarTitle.setText(txt);
    }

    /**
     * init Action bar Listeners
     */
    @Override
    protected void initActionbarListeners() {
        // The toolbar back button goes through onBackPressed, so it acts the same as the system
        // back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
