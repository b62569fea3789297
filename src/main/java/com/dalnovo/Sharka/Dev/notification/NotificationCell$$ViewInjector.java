/*
 * Binds the four views of a notification row to the matching NotificationCell fields, and clears
 * them again. inject looks each view up by id in source through the finder and casts it to the
 * field's type. reset sets the same fields back to null.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class NotificationCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificationCell target, Object source) {
    View view;
    // The last argument describes the field, so the finder can name it when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.tv_cell_notification_title, "field 'tvNotificationText'");
    target.tvNotificationText = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_cell_notification_type, "field 'ivNotificationType'");
    target.ivNotificationType = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_cell_notification_status, "field 'ivNotificationStatus'");
    target.ivNotificationStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_bg_cell, "field 'llBgCell'");
    target.llBgCell = (LinearLayout) view;
  }

  public static void reset(NotificationCell target) {
    target.tvNotificationText = null;
    target.ivNotificationType = null;
    target.ivNotificationStatus = null;
    target.llBgCell = null;
  }
}
