/*
 * Binds the icon and the two text views of an AppointmentNotificationMainCell row to its fields
 * through ButterKnife's Finder. inject casts each required view by resource id, and reset nulls
 * the same three fields.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentNotificationMainCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppointmentNotificationMainCell target, Object source) {
    View view;
    // A required lookup; a row layout without this id fails here with the quoted field named in
    // the error.
    view = finder.findRequiredView(source, R.id.iv_cell_appointment_left, "field 'iv_cell_appointment_left'");
    target.iv_cell_appointment_left = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_appointment_title, "field 'tv_cell_appointment_title'");
    target.tv_cell_appointment_title = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_appointment_sub_title, "field 'tv_cell_appointment_sub_title'");
    target.tv_cell_appointment_sub_title = (DsTpsTextView) view;
  }

  public static void reset(AppointmentNotificationMainCell target) {
    target.iv_cell_appointment_left = null;
    target.tv_cell_appointment_title = null;
    target.tv_cell_appointment_sub_title = null;
  }
}
