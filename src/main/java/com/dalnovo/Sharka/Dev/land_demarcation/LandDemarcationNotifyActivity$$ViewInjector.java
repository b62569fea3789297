/*
 * Binds each view field of LandDemarcationNotifyActivity to its widget in the layout, and clears
 * those bindings again. inject looks up every view by id through the ButterKnife finder, casts it
 * to the field's declared type and stores it on the target. reset sets the same fields back to
 * null. The activity's ButterKnife.inject call reaches inject here, so the ids and field names in
 * both files must stay in step.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandDemarcationNotifyActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so an id missing from source fails the whole injection
   * instead of leaving a field null. The quoted text names the field in that failure. Each view is
   * cast to its field's declared type, so a layout widget of an incompatible class throws
   * ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, LandDemarcationNotifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_notification_details, "field 'll_notification_details'");
    target.ll_notification_details = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.notify_details_expand_btn, "field 'notify_details_expand_btn'");
    target.notify_details_expand_btn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ll_contact_details, "field 'll_contact_details'");
    target.ll_contact_details = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.contact_details_expand_btn, "field 'contact_details_expand_btn'");
    target.contact_details_expand_btn = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.notify, "field 'notify'");
    target.notify = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_details, "field 'view_details'");
    target.view_details = (TextView) view;
    // The id s3 is stored in the field sep3 with no cast, because that field is declared as a
    // plain View.
    view = finder.findRequiredView(source, R.id.s3, "field 'sep3'");
    target.sep3 = view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    // The id date maps to the field date_, so here the field name and the failure text differ from
    // the id.
    view = finder.findRequiredView(source, R.id.date, "field 'date_'");
    target.date_ = (TextView) view;
    view = finder.findRequiredView(source, R.id.day, "field 'day'");
    target.day = (TextView) view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.month_year, "field 'month_year'");
    target.month_year = (TextView) view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) view;
    view = finder.findRequiredView(source, R.id.notify_email, "field 'notify_email'");
    target.notify_email = (TextView) view;
    view = finder.findRequiredView(source, R.id.notify_name, "field 'notify_name'");
    target.notify_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.notify_mobile_no, "field 'notify_mobile_no'");
    target.notify_mobile_no = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_message, "field 'edtMessage'");
    target.edtMessage = (EditText) view;
    view = finder.findRequiredView(source, R.id.cb_email, "field 'cbEmail'");
    target.cbEmail = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_sms, "field 'cbSMS'");
    target.cbSMS = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_push, "field 'cbPush'");
    target.cbPush = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.notify_owner, "field 'notify_owner'");
    target.notify_owner = (Button) view;
    view = finder.findRequiredView(source, R.id.visit_management, "field 'visit_management'");
    target.visit_management = (TextView) view;
    view = finder.findRequiredView(source, R.id.site_plan, "field 'site_plan'");
    target.site_plan = (TextView) view;
    view = finder.findRequiredView(source, R.id.call_customer, "field 'call_customer'");
    target.call_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.driveMe, "field 'driveMe'");
    target.driveMe = (TextView) view;
  }

  /**
   * Drops every reference that inject sets, in the same order, so the target no longer holds its
   * views. Any field added to inject needs a matching line here.
   */
  public static void reset(LandDemarcationNotifyActivity target) {
    target.ll_notification_details = null;
    target.notify_details_expand_btn = null;
    target.ll_contact_details = null;
    target.contact_details_expand_btn = null;
    target.notify = null;
    target.view_details = null;
    target.sep3 = null;
    target.status = null;
    target.name = null;
    target.date_ = null;
    target.day = null;
    target.time = null;
    target.month_year = null;
    target.type = null;
    target.notify_email = null;
    target.notify_name = null;
    target.notify_mobile_no = null;
    target.edtMessage = null;
    target.cbEmail = null;
    target.cbSMS = null;
    target.cbPush = null;
    target.notify_owner = null;
    target.visit_management = null;
    target.site_plan = null;
    target.call_customer = null;
    target.driveMe = null;
  }
}
