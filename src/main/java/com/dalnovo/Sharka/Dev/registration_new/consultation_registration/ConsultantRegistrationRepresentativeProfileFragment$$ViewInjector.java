/*
 * Binds the profile fragment's view fields to the views found in its layout, and later clears them
 * again. ButterKnife.inject and ButterKnife.reset run these two static methods for that fragment.
 * The field names and resource IDs must match the @InjectView annotations in the fragment. Each
 * cast must also match the widget type in the layout, or injection fails before the fragment can
 * use any view.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Has no state of its own. Each call works only on the target fragment passed in, so one generated
 * class serves every instance of the fragment.
 */
public class ConsultantRegistrationRepresentativeProfileFragment$$ViewInjector {
  /**
   * Looks up each required view in source, which is the inflated root or host that the Finder
   * knows how to search. If an ID is not found, findRequiredView fails and uses the quoted "field
   * '…'" text to name the missing field. No field is optional here.
   */
  public static void inject(ButterKnife.Finder finder, final ConsultantRegistrationRepresentativeProfileFragment target, Object source) {
    // Each line casts the found view to the field's declared type. A layout that used, for
    // example, a TextView where an EditText is expected would fail with a class cast here rather
    // than later in the fragment.
    target.et_consultant_registration_username = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_username, "field 'et_consultant_registration_username'");
    target.et_consultant_registration_password = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_password, "field 'et_consultant_registration_password'");
    target.et_consultant_registration_confirm_password = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_confirm_password, "field 'et_consultant_registration_confirm_password'");
    target.et_consultant_registration_firstname = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_firstname, "field 'et_consultant_registration_firstname'");
    target.et_consultant_registration_fathername = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_fathername, "field 'et_consultant_registration_fathername'");
    target.et_consultant_registration_grandfathername = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_grandfathername, "field 'et_consultant_registration_grandfathername'");
    target.et_consultant_registration_familyname = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_familyname, "field 'et_consultant_registration_familyname'");
    // The select-prompt TextView and its Spinner are bound as a pair. The fragment shows one or
    // the other depending on whether the matching list has entries.
    target.tv_select_occupation = (TextView) finder.findRequiredView(source, R.id.tv_select_occupation, "field 'tv_select_occupation'");
    target.sp_consultant_registration_occupation = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_occupation, "field 'sp_consultant_registration_occupation'");
    target.tv_select_gender = (TextView) finder.findRequiredView(source, R.id.tv_select_gender, "field 'tv_select_gender'");
    target.sp_consultant_registration_gender = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_gender, "field 'sp_consultant_registration_gender'");
    target.tv_select_id_type = (TextView) finder.findRequiredView(source, R.id.tv_select_id_type, "field 'tv_select_id_type'");
    target.sp_consultant_registration_id_type = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_id_type, "field 'sp_consultant_registration_id_type'");
    target.et_consultant_registration_id_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_id_number, "field 'et_consultant_registration_id_number'");
    target.tv_reg_id_remaining = (TextView) finder.findRequiredView(source, R.id.tv_reg_id_remaining, "field 'tv_reg_id_remaining'");
    target.tv_select_preferred_notification_type = (TextView) finder.findRequiredView(source, R.id.tv_select_preferred_notification_type, "field 'tv_select_preferred_notification_type'");
    target.sp_consultant_registration_preferred_notification_type = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_preferred_notification_type, "field 'sp_consultant_registration_preferred_notification_type'");
    target.tv_select_preferred_language = (TextView) finder.findRequiredView(source, R.id.tv_select_preferred_language, "field 'tv_select_preferred_language'");
    target.sp_consultant_registration_preferred_language = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_preferred_language, "field 'sp_consultant_registration_preferred_language'");
    target.et_consultant_registration_mobile_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_mobile_number, "field 'et_consultant_registration_mobile_number'");
    target.et_consultant_registration_phone_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_phone_number, "field 'et_consultant_registration_phone_number'");
    target.et_consultant_registration_email = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_email, "field 'et_consultant_registration_email'");
    target.btn_consultant_registration_next = (Button) finder.findRequiredView(source, R.id.btn_consultant_registration_next, "field 'btn_consultant_registration_next'");
  }

  /**
   * Sets every field that inject assigned back to null. After this, the fragment holds no
   * references to the old view hierarchy. Any fragment code that touches these fields after reset
   * would see null.
   */
  public static void reset(ConsultantRegistrationRepresentativeProfileFragment target) {
    target.et_consultant_registration_username = null;
    target.et_consultant_registration_password = null;
    target.et_consultant_registration_confirm_password = null;
    target.et_consultant_registration_firstname = null;
    target.et_consultant_registration_fathername = null;
    target.et_consultant_registration_grandfathername = null;
    target.et_consultant_registration_familyname = null;
    target.tv_select_occupation = null;
    target.sp_consultant_registration_occupation = null;
    target.tv_select_gender = null;
    target.sp_consultant_registration_gender = null;
    target.tv_select_id_type = null;
    target.sp_consultant_registration_id_type = null;
    target.et_consultant_registration_id_number = null;
    target.tv_reg_id_remaining = null;
    target.tv_select_preferred_notification_type = null;
    target.sp_consultant_registration_preferred_notification_type = null;
    target.tv_select_preferred_language = null;
    target.sp_consultant_registration_preferred_language = null;
    target.et_consultant_registration_mobile_number = null;
    target.et_consultant_registration_phone_number = null;
    target.et_consultant_registration_email = null;
    target.btn_consultant_registration_next = null;
  }
}
