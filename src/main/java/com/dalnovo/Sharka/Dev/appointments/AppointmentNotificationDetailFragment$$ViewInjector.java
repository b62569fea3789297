/*
 * Binds the five views of the appointment notification detail screen to the fields of
 * AppointmentNotificationDetailFragment by resource id, and clears them again. inject looks up
 * each view in source through ButterKnife's Finder and casts it to the field's declared type.
 * reset sets the same five fields back to null.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentNotificationDetailFragment$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the inflated layout fails here, and the quoted
   * field description names the field in the error.
   */
  public static void inject(ButterKnife.Finder finder, final AppointmentNotificationDetailFragment target, Object source) {
    View view;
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
   * Touches exactly the fields inject assigns, so any code that reads them afterwards must handle
   * null.
   */
  public static void reset(AppointmentNotificationDetailFragment target) {
    target.tvNotificationTitle = null;
    target.tvNotificationDate = null;
    target.tvNotificationDescription = null;
    target.tvReason = null;
    target.llReason = null;
  }
}
