/*
 * Shows the notifications layout, and setActivityTitle lets a caller change the screen title.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.os.Bundle;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.ui.BaseActivity;

/**
 * Notification activity
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
    }

    /**
     * Any code holding this activity can replace the displayed title at runtime through setTitle.
     */
    public void setActivityTitle(String screenTitle) {

        setTitle(screenTitle);
    }
}
