/*
 * Binds each view field of the representative profile fragment to the view with the matching
 * layout id, and clears those fields again. inject looks up every id in source through the
 * ButterKnife Finder, casts the view to the field's widget type and stores it on the target. reset
 * sets the same fields back to null in the same order. inject can only succeed once a layout
 * holding all these ids exists in source, and reset undoes inject field for field.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Holds only static methods; the fragment's package-private fields are written directly, so this
 * class must stay in the fragment's package.
 */
public class GovernmentRegistrationRepresentativeProfileFragment$$ViewInjector {
  /**
   * Binds twenty-three views one after another; the Finder decides how source is searched, so the
   * same code serves any kind of source it accepts.
   */
  public static void inject(ButterKnife.Finder finder, final GovernmentRegistrationRepresentativeProfileFragment target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // source. Injection then stops at that view, and the fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.et_government_registration_username, "field 'et_government_registration_username'");
    // The cast throws ClassCastException if the layout puts a widget other than an EditText under
    // this id; each cast below has the same rule for its own widget type.
    target.et_government_registration_username = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_password, "field 'et_government_registration_password'");
    target.et_government_registration_password = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_confirm_password, "field 'et_government_registration_confirm_password'");
    target.et_government_registration_confirm_password = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_firstname, "field 'et_government_registration_firstname'");
    target.et_government_registration_firstname = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_fathername, "field 'et_government_registration_fathername'");
    target.et_government_registration_fathername = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_grandfathername, "field 'et_government_registration_grandfathername'");
    target.et_government_registration_grandfathername = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_familyname, "field 'et_government_registration_familyname'");
    target.et_government_registration_familyname = (EditText) view;
    // Each dropdown is bound as a TextView label plus its Spinner, because the fragment switches
    // between showing one or the other depending on whether options were loaded.
    view = finder.findRequiredView(source, R.id.tv_select_occupation, "field 'tv_select_occupation'");
    target.tv_select_occupation = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_government_registration_occupation, "field 'sp_government_registration_occupation'");
    target.sp_government_registration_occupation = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_gender, "field 'tv_select_gender'");
    target.tv_select_gender = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_government_registration_gender, "field 'sp_government_registration_gender'");
    target.sp_government_registration_gender = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_id_type, "field 'tv_select_id_type'");
    target.tv_select_id_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_government_registration_id_type, "field 'sp_government_registration_id_type'");
    target.sp_government_registration_id_type = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_id_number, "field 'et_government_registration_id_number'");
    target.et_government_registration_id_number = (EditText) view;
    // Counter label that the fragment's text watcher fills with the number of ID characters still
    // allowed.
    view = finder.findRequiredView(source, R.id.tv_reg_id_remaining, "field 'tv_reg_id_remaining'");
    target.tv_reg_id_remaining = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_preferred_notification_type, "field 'tv_select_preferred_notification_type'");
    target.tv_select_preferred_notification_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_government_registration_preferred_notification_type, "field 'sp_government_registration_preferred_notification_type'");
    target.sp_government_registration_preferred_notification_type = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_preferred_language, "field 'tv_select_preferred_language'");
    target.tv_select_preferred_language = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_government_registration_preferred_language, "field 'sp_government_registration_preferred_language'");
    target.sp_government_registration_preferred_language = (Spinner) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_mobile_number, "field 'et_government_registration_mobile_number'");
    target.et_government_registration_mobile_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_phone_number, "field 'et_government_registration_phone_number'");
    target.et_government_registration_phone_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_government_registration_email, "field 'et_government_registration_email'");
    target.et_government_registration_email = (EditText) view;
    // The Next button is bound last; the fragment attaches its click listener itself.
    view = finder.findRequiredView(source, R.id.btn_government_registration_next, "field 'btn_government_registration_next'");
    target.btn_government_registration_next = (Button) view;
  }

  /**
   * Nulls every field set by inject, after which any fragment code touching these views would
   * throw NullPointerException until inject runs again.
   */
  public static void reset(GovernmentRegistrationRepresentativeProfileFragment target) {
    target.et_government_registration_username = null;
    target.et_government_registration_password = null;
    target.et_government_registration_confirm_password = null;
    target.et_government_registration_firstname = null;
    target.et_government_registration_fathername = null;
    target.et_government_registration_grandfathername = null;
    target.et_government_registration_familyname = null;
    target.tv_select_occupation = null;
    target.sp_government_registration_occupation = null;
    target.tv_select_gender = null;
    target.sp_government_registration_gender = null;
    target.tv_select_id_type = null;
    target.sp_government_registration_id_type = null;
    target.et_government_registration_id_number = null;
    target.tv_reg_id_remaining = null;
    target.tv_select_preferred_notification_type = null;
    target.sp_government_registration_preferred_notification_type = null;
    target.tv_select_preferred_language = null;
    target.sp_government_registration_preferred_language = null;
    target.et_government_registration_mobile_number = null;
    target.et_government_registration_phone_number = null;
    target.et_government_registration_email = null;
    target.btn_government_registration_next = null;
  }
}
