/*
 * Connects the appointment request fragment's widget fields to the views of its inflated layout,
 * and later disconnects them. inject looks up each view by resource ID through the Butter Knife
 * Finder, casts it to the field's declared type and stores it on the target. reset sets the same
 * fourteen fields back to null. inject has to run once the layout exists, and the fields are only
 * usable between an inject call and the matching reset.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class AppointmentAddRequestFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an ID missing from the source layout fails the binding.
   * The quoted field description is the text Butter Knife puts in that failure message. Each cast
   * must match the widget class declared in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final AppointmentAddRequestFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_departments, "field 'tvDepartments'");
    target.tvDepartments = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_service_type, "field 'tvServiceType'");
    target.tvServiceType = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.et_appointments_request_transactionno, "field 'etTransactionNo'");
    target.etTransactionNo = (DsTpsEditText) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_date, "field 'tvRequestDate'");
    target.tvRequestDate = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.et_appointments_request_description, "field 'etDescription'");
    target.etDescription = (DsTpsEditText) view;
    view = finder.findRequiredView(source, R.id.ib_appointments_request_barcode, "field 'btnBarcode'");
    target.btnBarcode = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ib_appointments_request_add_attachment, "field 'btnAddAttachment'");
    target.btnAddAttachment = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ib_appointments_request_next, "field 'btnNext'");
    target.btnNext = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_start_time, "field 'tvStartTime'");
    target.tvStartTime = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_start_time_am_pm, "field 'tvStartTimeAMPM'");
    target.tvStartTimeAMPM = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_end_time, "field 'tvEndTime'");
    target.tvEndTime = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_appointments_request_end_time_am_pm, "field 'tvEndTimeAMPM'");
    target.tvEndTimeAMPM = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.gv_appointments_request_attachment, "field 'gvAttachment'");
    target.gvAttachment = (Gallery) view;
    view = finder.findRequiredView(source, R.id.tv_appointment_add_request_no_attachment, "field 'tvNoAttachment'");
    target.tvNoAttachment = (DsTpsTextView) view;
  }

  /**
   * Clears exactly the fourteen fields inject assigned, so the fragment no longer holds its old
   * views. Any view field added to inject also needs a line here.
   */
  public static void reset(AppointmentAddRequestFragment target) {
    target.tvDepartments = null;
    target.tvServiceType = null;
    target.etTransactionNo = null;
    target.tvRequestDate = null;
    target.etDescription = null;
    target.btnBarcode = null;
    target.btnAddAttachment = null;
    target.btnNext = null;
    target.tvStartTime = null;
    target.tvStartTimeAMPM = null;
    target.tvEndTime = null;
    target.tvEndTimeAMPM = null;
    target.gvAttachment = null;
    target.tvNoAttachment = null;
  }
}
