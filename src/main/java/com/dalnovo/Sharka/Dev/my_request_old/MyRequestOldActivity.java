/*
 * Hosts the old my-request screens under a custom action bar with back, add and notification
 * controls. onCreate refreshes localization, builds the action bar, sets the layout and adds
 * MyRequestListOldFragment only on a fresh start. The fragment drives the bar through
 * setActionBarTitle, setNotificationBadgeCount and hideShowExtraItemActionBar, all of which need
 * setupAppointmentActionBar to have run first. The add and notification buttons swap fragments
 * into container_main_appointments.
 */
package com.dalnovo.Sharka.Dev.my_request_old;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.appointments.AppointmentAddSelectTimeFragment;
import com.dalnovo.Sharka.Dev.appointments.AppointmentNotificationListFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;

public class MyRequestOldActivity extends CustomActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Localization is updated before the action bar and layout are inflated, so their strings
        // use the current language.
        SharkaController.updateLocalization();
        setupActionbarViews();
        setContentView(R.layout.activity_my_request_old);
        initViews();
        initObj();
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(new MyRequestListOldFragment(), R.id.container_main_my_request);

        }

    }

    private void initViews() {
        ButterKnife.inject(this);

    }

    @Override
    public void initObj() {
        super.initObj();

    }

    private void setupActionbarViews() {
        setupAppointmentActionBar();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(android.util.LayoutDirection.RTL);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    private View actionbarViewAppointment;
    private ImageButton ibActionbarAdd;
    private RelativeLayout ibActionbarNotification;
    private DsTpsTextView tvnotificationbadgeCounter;

    /**
     * Replaces the standard home and title with the inflated header; actionBar, ibActionbarBack
     * and tvActionbarTitle are not declared here and are inherited from CustomActionBarActivity.
     */
    protected void setupAppointmentActionBar() {
        LayoutInflater inflater = getLayoutInflater();
        actionbarViewAppointment = inflater.inflate(R.layout.actionbar_header_my_request, null);
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setCustomView(actionbarViewAppointment);
        actionBar.setDisplayShowCustomEnabled(true);

        ibActionbarBack = (ImageButton) actionbarViewAppointment.findViewById(R.id.actionbar_ib_back);
        ibActionbarNotification = (RelativeLayout) actionbarViewAppointment
                .findViewById(R.id.ib_actionbar_notification);
        ibActionbarAdd = (ImageButton) actionbarViewAppointment.findViewById(R.id.ib_actionbar_appointments_add);
        tvActionbarTitle = (TextView) actionbarViewAppointment.findViewById(R.id.appointment_actionbar_tv_title);
        tvnotificationbadgeCounter = (DsTpsTextView) actionbarViewAppointment
                .findViewById(R.id.appointment_actionbar_tv_notification_count);

        // Listeners are attached only after all header views are looked up, since each click
        // handler uses one of them.
        initActionbarAppointmentListeners();

    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);
    }

    /**
     * null shows 0; otherwise the text is parsed, so non-numeric input throws
     * NumberFormatException. For example, 150 shows 99 and 42 shows 42.
     */
    public void setNotificationBadgeCount(String notificationBadgeCount) {

        if (notificationBadgeCount != null) {
            Integer mNotificationConter = new Integer(notificationBadgeCount);
            String SMessageCount = new String();
            if (mNotificationConter > 99) {
                SMessageCount = "99";
            } else {
                SMessageCount = notificationBadgeCount;
            }
            tvnotificationbadgeCounter.setText(SMessageCount);
        } else {
            tvnotificationbadgeCounter.setText("0");
        }
    }

    /**
     * true shows both the add and notification buttons, false removes them from layout with GONE.
     */
    public void hideShowExtraItemActionBar(boolean show) {
        ibActionbarAdd.setVisibility(show ? View.VISIBLE : View.GONE);
        ibActionbarNotification.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    protected void initActionbarAppointmentListeners() {
        // Back in the header behaves like the system back key.
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();

            }
        });
        // The notification list and the add-time screen both replace the content of
        // container_main_appointments.
        ibActionbarNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                switchScreen(new AppointmentNotificationListFragment(), R.id.container_main_appointments);

            }
        });
        ibActionbarAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                switchScreen(new AppointmentAddSelectTimeFragment(), R.id.container_main_appointments);

            }
        });
    }

}
