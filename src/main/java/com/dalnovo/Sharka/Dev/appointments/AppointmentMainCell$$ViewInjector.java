/*
 * Binds the six views of an appointment list cell, two ImageViews and four DsTpsTextViews, into
 * the fields AppointmentMainCell marks with @InjectView. inject resolves each id from source via
 * the ButterKnife Finder and casts it to the field's type. reset nulls every one of those fields,
 * so the cell stops holding the views.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentMainCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.appointments.AppointmentMainCell target, Object source) {
    View view;
    // Each lookup is required: an id absent from source makes findRequiredView fail, naming the
    // field given as the third argument, and a view of another type fails at the cast.
    view = finder.findRequiredView(source, R.id.iv_cell_appointment_left, "field 'iv_cell_appointment_left'");
    target.iv_cell_appointment_left = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_cell_appointment_status, "field 'iv_cell_appointment_status'");
    target.iv_cell_appointment_status = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_appointment_title, "field 'tv_cell_appointment_title'");
    target.tv_cell_appointment_title = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_appointment_sub_title, "field 'tv_cell_appointment_sub_title'");
    target.tv_cell_appointment_sub_title = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_appointment_status, "field 'tv_cell_appointment_status'");
    target.tv_cell_appointment_status = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_cell_appointment_date, "field 'tv_cell_appointment_date'");
    target.tv_cell_appointment_date = (DsTpsTextView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.appointments.AppointmentMainCell target) {
    target.iv_cell_appointment_left = null;
    target.iv_cell_appointment_status = null;
    target.tv_cell_appointment_title = null;
    target.tv_cell_appointment_sub_title = null;
    target.tv_cell_appointment_status = null;
    target.tv_cell_appointment_date = null;
  }
}
