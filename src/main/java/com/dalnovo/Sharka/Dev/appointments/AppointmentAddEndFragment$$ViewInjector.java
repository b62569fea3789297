/*
 * Binds the next button and the three status text views of AppointmentAddEndFragment by view id
 * from the source, and reset nulls all four fields. findRequiredView throws when a view id is
 * absent, so the fragment's layout must contain all four ids.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentAddEndFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AppointmentAddEndFragment target, Object source) {
        target.btnNext = (Button) finder.findRequiredView(source, R.id.ib_appointments_end_next, "field 'btnNext'");
        target.tvTransactionNo = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appointments_end_transactionno, "field 'tvTransactionNo'");
        target.tvMiddle = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appointments_end_middle, "field 'tvMiddle'");
        target.tvStatus = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_appointments_end_status, "field 'tvStatus'");
    }

    public static void reset(AppointmentAddEndFragment target) {
        target.btnNext = null;
        target.tvTransactionNo = null;
        target.tvMiddle = null;
        target.tvStatus = null;
    }
}
