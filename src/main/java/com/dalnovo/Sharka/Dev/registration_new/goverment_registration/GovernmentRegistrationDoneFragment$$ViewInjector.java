/*
 * Fills the seven view fields of GovernmentRegistrationDoneFragment from views found by id in a
 * source object, and clears them again. inject and reset must cover the same fields as the
 * fragment's @InjectView list.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class GovernmentRegistrationDoneFragment$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and the quoted field
   * name goes into that error. Each cast assumes the layout uses that widget type for the id.
   */
  public static void inject(ButterKnife.Finder finder, final GovernmentRegistrationDoneFragment target, Object source) {
    target.verifyBtn = (Button) finder.findRequiredView(source, R.id.reg_verify_btn, "field 'verifyBtn'");
    target.btnGetCode = (Button) finder.findRequiredView(source, R.id.reg_get_verify_code_btn, "field 'btnGetCode'");
    target.mobileNumTxt = (EditText) finder.findRequiredView(source, R.id.reg_mobilenum_txt, "field 'mobileNumTxt'");
    target.smsVerificationTxt = (EditText) finder.findRequiredView(source, R.id.reg_smsverification_txt, "field 'smsVerificationTxt'");
    target.notificationLayout = (RelativeLayout) finder.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout'");
    target.notificationTxt = (TextView) finder.findRequiredView(source, R.id.notification_value, "field 'notificationTxt'");
    target.linearLayout = (LinearLayout) finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
  }

  /**
   * Nulls the same seven fields so the fragment holds no view references after its view is gone.
   * The fields must not be used again until inject runs.
   */
  public static void reset(GovernmentRegistrationDoneFragment target) {
    target.verifyBtn = null;
    target.btnGetCode = null;
    target.mobileNumTxt = null;
    target.smsVerificationTxt = null;
    target.notificationLayout = null;
    target.notificationTxt = null;
    target.linearLayout = null;
  }
}
