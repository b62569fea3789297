/*
 * Menu screen with two entries, each opening another screen. The appointment-service row starts
 * AppointmentsActivity and the smart-queue row starts MyTicketsActivity. It builds on
 * CustomActionBarActivity, filling that class's back-button and title fields from this screen's
 * toolbar. The steps run in order: set the layout, set up the action bar, bind the rows, then run
 * the inherited initObj, because each step looks up views from the layout.
 */
package com.dalnovo.Sharka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.appointments.AppointmentsActivity;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.tickets.MyTicketsActivity;
import com.dalnovo.Sharka.R;

public class AppointmentActivity extends CustomActionBarActivity {

    LinearLayout llAppointment;
    LinearLayout llSmartQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services_appointment);

        // initialize the action bar for this screen
        setupCustomActionBar();

        // Must run after setContentView, because both rows are found by id in the inflated layout.
        initViews();
        initObj();
    }

    private void initViews() {
        // ButterKnife injection runs first, but both rows are then bound by hand with findViewById
        // below.
        ButterKnife.inject(this);
        llAppointment = (LinearLayout) findViewById(R.id.ll_appointment_service);
        llSmartQueue = (LinearLayout) findViewById(R.id.ll_smart_queue_system);
        llAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AppointmentActivity.this , AppointmentsActivity.class);
                startActivity(i);
            }
        });
        llSmartQueue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AppointmentActivity.this , MyTicketsActivity.class);
                startActivity(i);
            }
        });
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
     * Fills the inherited ibActionbarBack and tvActionbarTitle from the toolbar and then wires the
     * listeners; calling it before the layout is set would find no toolbar.
     */
    protected void setupCustomActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // initialize action bar views
        ibActionbarBack = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);

        tvActionbarTitle = (TextView) toolbar.findViewById(R.id.appointment_actionbar_tv_title);

        // Uses the inherited setActionbarTitle (lower-case b), which is separate from
        // setActionBarTitle declared below.
        setActionbarTitle(getResources().getString(R.string.actionbar_title_appointments));

        // init action bar view listeners
        initActionbarListeners();
    }

    /**
     * Writes straight to the toolbar title view, which stays null until setupCustomActionBar has
     * run.
     */
    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    @Override
    protected void initActionbarListeners() {
        // The toolbar back button goes through onBackPressed, so it acts the same as the system
        // back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentActivity.this.onBackPressed();
            }
        });
    }
}
