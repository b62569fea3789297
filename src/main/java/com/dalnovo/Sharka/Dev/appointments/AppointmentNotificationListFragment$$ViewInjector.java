/*
 * Binds the list view, the swipe refresh layout and the empty-state text of
 * AppointmentNotificationListFragment to its fields by resource id through ButterKnife's Finder.
 * inject casts each required view to its field type, and reset nulls the same three fields.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentNotificationListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppointmentNotificationListFragment target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails here with the quoted field named in the
    // error.
    view = finder.findRequiredView(source, R.id.lv_appointments_notifications, "field 'lvAppointments'");
    target.lvAppointments = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout_notification, "field 'mSwipyRefreshLayout'");
    target.mSwipyRefreshLayout = (SwipyRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_no_appointment_notifications, "field 'tvNoNotifications'");
    target.tvNoNotifications = (DsTpsTextView) view;
  }

  public static void reset(AppointmentNotificationListFragment target) {
    target.lvAppointments = null;
    target.mSwipyRefreshLayout = null;
    target.tvNoNotifications = null;
  }
}
