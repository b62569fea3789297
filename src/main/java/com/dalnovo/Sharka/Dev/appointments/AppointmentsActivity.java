/*
 * Hosts the appointment screens, swapping fragments inside container_main_appointments under a
 * custom toolbar with back, notification and add buttons. onCreate builds the toolbar and resets
 * the pending notification counters. On a fresh start it picks the first fragment from an optional
 * PushNotificationPayLoadModel extra stored under "appointment_push_key". Fragments call back into
 * the activity to set the title, set the notification badge and show or hide the add button. Back
 * presses are blocked on two screens. When this activity is alone in its task, back sends the user
 * to HomeActivityNew instead of leaving the task.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.ui.HomeActivityNew;
import com.selbetor.networklayer.models.appointments.PushNotificationPayLoadModel;

import java.util.List;

public class AppointmentsActivity extends CustomActionBarActivity
{
    /**
     * Fragments show or hide this button through hideShowExtraItemActionBar; its click opens the
     * time-selection fragment.
     */
    private ImageButton ibActionbarAdd;
    /**
     * The whole badge area is clickable, not just the count text, and opens the notification list.
     */
    private RelativeLayout ibActionbarNotification;
    private View actionbarViewAppointment;

    /**
     * Filled by setNotificationBadgeCount, which AppointmentsListFragment calls with the server's
     * notification count.
     */
    private DsTpsTextView tvnotificationbadgeCounter;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported()
    {
        // check if android version is jellybean 4.2+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before setupActionbarViews, because the toolbar lookups search
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments);
        setupActionbarViews();
        initViews();
        initObj();

        // Opening the appointments screen counts as seeing the pending notifications, so both the
        // manager's count and the controller's count go back to zero.
        SharkaNotificationManager.getInstance().clearNotificationCount();
        SharkaController.setPendingNotificationsCount(0);

        // When the activity is recreated, the fragment manager restores the existing fragments, so
        // a first fragment is added only on a fresh start to avoid stacking duplicates.
        if (savedInstanceState == null)
        {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null)
            {
                // The key must match the one AppointmentsListFragment reads from its arguments.
                PushNotificationPayLoadModel appointmentPayload = (PushNotificationPayLoadModel) intent.getExtras().getParcelable("appointment_push_key");
                if (appointmentPayload != null)
                {
                    // Only notification type "1" leads to the notification list; any other type
                    // starts on the plain appointment list.
                    if (appointmentPayload.getNotification_type().equalsIgnoreCase("1"))
                    {
                        AppointmentNotificationListFragment notificationFragment = new
                                AppointmentNotificationListFragment();
                        // When the notification detail screen is already the last fragment, the
                        // activity swaps straight to the notification list. Otherwise the list
                        // fragment gets the payload and does the redirect itself once it loads.
                        if (getLastFragment() != null && getLastFragment() instanceof AppointmentNotificationDetailFragment)
                        {
                            switchScreen(notificationFragment, R.id.container_main_appointments);
                        } else
                        {
                            // The payload is passed on as fragment arguments, so
                            // AppointmentsListFragment switches to the notification list instead
                            // of loading appointments.
                            AppointmentsListFragment AppointmentsListFragment = new
                                    AppointmentsListFragment();
                            Bundle args = new Bundle();
                            args.putParcelable("appointment_push_key", appointmentPayload);
                            AppointmentsListFragment.setArguments(args);
                            addFragment(AppointmentsListFragment, R.id.container_main_appointments);
                        }
                    } else
                    {
                        addFragment(new AppointmentsListFragment(), R.id.container_main_appointments);
                    }
                } else
                {
                    addFragment(new AppointmentsListFragment(), R.id.container_main_appointments);
                }
            } else
            {
                addFragment(new AppointmentsListFragment(), R.id.container_main_appointments);
            }
        }


    }

    /**
     * Back does nothing while AppointmentAddEndFragment or HappinessFeedbackFragment fills the
     * container. Otherwise it either pops a fragment, returns home, or falls through to the
     * default behaviour.
     */
    @Override
    public void onBackPressed()
    {
        if (getSupportFragmentManager().findFragmentById(R.id.container_main_appointments) instanceof
                AppointmentAddEndFragment || getSupportFragmentManager().findFragmentById(R.id.container_main_appointments)
                instanceof HappinessFeedbackFragment)
            return;
        // An empty back stack means the current fragment is the root screen, so pressing back
        // would close the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
            popAllFragment();

            // getRunningTasks(10) returns up to ten tasks, most recent first, so index 0 is the
            // task holding this activity.
            ActivityManager activityManager = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
                    .getRunningTasks(10);
            // When this activity is both the top and the root of that task, nothing sits beneath
            // it. Restarting HomeActivityNew with FLAG_ACTIVITY_CLEAR_TOP and finishing keeps back
            // from leaving the app.
            if (taskInfo.get(0).topActivity
                    .getClassName().equals(AppointmentsActivity.class
                            .getName()) && taskInfo.get(0).baseActivity
                    .getClassName().equals(AppointmentsActivity.class
                            .getName()))
            {
                Intent newIntent = new Intent(this, HomeActivityNew.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
                finish();
            } else
            {
                super.onBackPressed();
            }

        } else
        {
            super.onBackPressed();
        }
    }

    private void initViews()
    {
        ButterKnife.inject(this);
    }

    public void initObj()
    {
        super.initObj();
    }

    private void setupActionbarViews()
    {
        setupAppointmentActionBar();
    }

    /**
     * Set up appointment action bar.
     */
    protected void setupAppointmentActionBar()
    {
        // Every toolbar view is looked up inside R.id.toolbar. The back button and title fields
        // are assigned here, before initActionbarAppointmentListeners dereferences them.
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        ibActionbarBack = (ImageButton) tb.findViewById(R.id.actionbar_ib_back);
        ibActionbarNotification = (RelativeLayout) tb.findViewById(R.id
                .ib_actionbar_notification);
        ibActionbarAdd = (ImageButton) tb.findViewById(R.id

                .ib_actionbar_appointments_add);

        tvActionbarTitle = (TextView) tb.findViewById(R.id.appointment_actionbar_tv_title);

        tvnotificationbadgeCounter = (DsTpsTextView) tb.findViewById(R.id
                .appointment_actionbar_tv_notification_count);

        // A new Typeface is loaded from the assets folder each time this runs, and only the title
        // uses it.
        Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/DroidKufi-Bold.ttf");
        tvActionbarTitle.setTypeface(externalFont);

        initActionbarAppointmentListeners();
    }

    public void setActionBarTitle(String title)
    {
        tvActionbarTitle.setText(title);
    }

    /**
     * Null shows "0". Any count above 99 is capped, so "150" shows "99", while "42" shows "42".
     * The string must parse as an integer, or new Integer throws NumberFormatException.
     */
    public void setNotificationBadgeCount(String count)
    {
        if (count != null)
        {
            Integer tempCount = new Integer(count);
            String countStr = new String();
            if (tempCount > 99)
                countStr = "99";
            else
                countStr = count;
            tvnotificationbadgeCounter.setText(countStr);
        } else
        {
            tvnotificationbadgeCounter.setText("0");
        }
    }

    public void hideShowExtraItemActionBar(boolean isVisible)
    {
        // GONE also frees the button's space in the toolbar, which INVISIBLE would not do.
        ibActionbarAdd.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Action bar listeners to handle its click events.
     */
    protected void initActionbarAppointmentListeners()
    {
        // The toolbar back button takes the same path as the hardware back key, including the
        // blocked screens and the return to HomeActivityNew.
        ibActionbarBack.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // Each click creates a new notification list fragment and switches to it through the base
        // activity's switchScreen.
        ibActionbarNotification.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppointmentNotificationListFragment notificationFragment = new
                        AppointmentNotificationListFragment();
                switchScreen(notificationFragment, R.id.container_main_appointments);
            }
        });

        // Starts the add-appointment flow at the time-selection fragment.
        ibActionbarAdd.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                AppointmentAddSelectTimeFragment addselectTimeFragment = new
                        AppointmentAddSelectTimeFragment();
                switchScreen(addselectTimeFragment, R.id.container_main_appointments);
            }
        });

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    /**
     * On receiving a notification it resets the same two counters that onCreate clears.
     */
    private BroadcastReceiver onNotification = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // abortBroadcast stops an ordered broadcast from reaching lower-priority receivers.
            abortBroadcast();
            SharkaNotificationManager.getInstance().clearNotificationCount();
            SharkaController.setPendingNotificationsCount(0);
        }
    };
}
