/*
 * Binds the six views that AppointmentDetailTabFragment marks with @InjectView, and clears them
 * again. inject looks up each id in source through the ButterKnife Finder and casts the result
 * into the matching package-private field of target. reset sets the same fields to null, so inject
 * runs once the layout exists and reset runs when the views go away.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentDetailTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.appointments.AppointmentDetailTabFragment target, Object source) {
    View view;
    // The third argument names the field for the error message: if the id is not in source,
    // findRequiredView fails here instead of leaving a null field, and a view of another type
    // fails at the cast.
    view = finder.findRequiredView(source, R.id.appointments_detail_tabs, "field 'appointmentTabs'");
    target.appointmentTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.appointments_detail_pager, "field 'appointmentPage'");
    target.appointmentPage = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_appointment_tab_status, "field 'tvAppointmentStatus'");
    target.tvAppointmentStatus = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointment_tab_department, "field 'tvAppointmentDepartment'");
    target.tvAppointmentDepartment = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.iv_appointment_department, "field 'ivDepartment'");
    target.ivDepartment = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_appointment_status, "field 'ivStatus'");
    target.ivStatus = (ImageView) view;
  }

  public static void reset(com.dalnovo.Sharka.Dev.appointments.AppointmentDetailTabFragment target) {
    target.appointmentTabs = null;
    target.appointmentPage = null;
    target.tvAppointmentStatus = null;
    target.tvAppointmentDepartment = null;
    target.ivDepartment = null;
    target.ivStatus = null;
  }
}
