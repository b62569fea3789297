/*
 * Binds the views of AppointmentAddSelectTimeFragment to its fields in the Butter Knife generated
 * style. inject looks up each required view by its layout id and casts it to the field's type.
 * reset sets the same ten fields back to null, so the fragment stops holding those views.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentAddSelectTimeFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at that call, with the quoted
   * field name in the error. A view whose class differs from the field type fails at the cast. The
   * lookups do not depend on each other, so their order has no effect.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.appointments.AppointmentAddSelectTimeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_appointments_select_departments, "field 'spDepartments'");
    target.spDepartments = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_appointments_select_service_type, "field 'spServiceType'");
    target.spServiceType = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_select_service_type, "field 'tvNoServiceType'");
    target.tvNoServiceType = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_select_departments, "field 'tvNoDepartments'");
    target.tvNoDepartments = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.gv_available_appointments, "field 'gvAppointments'");
    target.gvAppointments = (GridView) view;
    view = finder.findRequiredView(source, R.id.gv_splitted_time_horizontal, "field 'gvTimeHorizontal'");
    target.gvTimeHorizontal = (GridView) view;
    view = finder.findRequiredView(source, R.id.ib_appointments_select_date, "field 'btnSelectDate'");
    target.btnSelectDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_select_date, "field 'tvSelectDate'");
    target.tvSelectDate = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_max_slots, "field 'tvMaxSlots'");
    target.tvMaxSlots = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.ib_appointment_select_next, "field 'btnNext'");
    target.btnNext = (Button) view;
  }

  /**
   * Clears every field that inject sets. A field added to inject must also be added here, or the
   * fragment keeps a reference to that view after reset.
   */
  public static void reset(com.dalnovo.Sharka.Dev.appointments.AppointmentAddSelectTimeFragment target) {
    target.spDepartments = null;
    target.spServiceType = null;
    target.tvNoServiceType = null;
    target.tvNoDepartments = null;
    target.gvAppointments = null;
    target.gvTimeHorizontal = null;
    target.btnSelectDate = null;
    target.tvSelectDate = null;
    target.tvMaxSlots = null;
    target.btnNext = null;
  }
}
