/*
 * Binds the seven views of the appointment-detail layout to
 * NotificationNewAppointmentDetailFragment fields, and clears them again. inject looks each id up
 * in source through the finder, so every id must be present in the inflated layout. It then casts
 * each view to its field type. Four of the ids must be DsTpsTextView instances, or the cast throws
 * ClassCastException.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class NotificationNewAppointmentDetailFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificationNewAppointmentDetailFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_appointment_detail_found, "field 'tvNoAppointmentDetail'");
    target.tvNoAppointmentDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_notification_detail_title, "field 'tvNotificationTitle'");
    target.tvNotificationTitle = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_notification_detail_date, "field 'tvNotificationDate'");
    target.tvNotificationDate = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_notification_detail_desc_description, "field 'tvNotificationDescription'");
    target.tvNotificationDescription = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_notification_detail_reason_description, "field 'tvReason'");
    target.tvReason = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.ll_appointment_notification_detail_reason, "field 'llReason'");
    target.llReason = (LinearLayout) view;
  }

  /**
   * Nulls all seven fields, so the fragment stops holding view references once its view is gone.
   */
  public static void reset(NotificationNewAppointmentDetailFragment target) {
    target.llMain = null;
    target.tvNoAppointmentDetail = null;
    target.tvNotificationTitle = null;
    target.tvNotificationDate = null;
    target.tvNotificationDescription = null;
    target.tvReason = null;
    target.llReason = null;
  }
}
