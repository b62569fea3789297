/*
 * Binds seven views of the registration layout to the matching fields of
 * ConsultantRegistrationDoneFragment, and clears them again. inject reads every view from source,
 * so source must already hold the inflated layout. reset nulls exactly the fields that inject
 * sets, so both lists must stay in step with the fragment's @InjectView fields.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class ConsultantRegistrationDoneFragment$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from source.
   * Each cast throws ClassCastException if the layout holds a different widget type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final ConsultantRegistrationDoneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_verify_btn, "field 'verifyBtn'");
    target.verifyBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.reg_get_verify_code_btn, "field 'btnGetCode'");
    target.btnGetCode = (Button) view;
    view = finder.findRequiredView(source, R.id.reg_mobilenum_txt, "field 'mobileNumTxt'");
    target.mobileNumTxt = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_smsverification_txt, "field 'smsVerificationTxt'");
    target.smsVerificationTxt = (EditText) view;
    view = finder.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout'");
    target.notificationLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.notification_value, "field 'notificationTxt'");
    target.notificationTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
  }

  /**
   * After this runs, any code that reads these fields gets null, so that code must not run until
   * inject is called again.
   */
  public static void reset(ConsultantRegistrationDoneFragment target) {
    target.verifyBtn = null;
    target.btnGetCode = null;
    target.mobileNumTxt = null;
    target.smsVerificationTxt = null;
    target.notificationLayout = null;
    target.notificationTxt = null;
    target.linearLayout = null;
  }
}
