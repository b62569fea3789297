/*
 * Binds the registration form's name, email and mobile EditTexts and its submit Button into
 * RegisterUserActivity's fields by id. Each required lookup fails with the quoted field name if
 * the view is absent. reset nulls all four fields.
 */
package com.dalnovo.Sharka.Dev.plan;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RegisterUserActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, RegisterUserActivity activity, Object source)
  {
    activity.etName = ((EditText)finder.findRequiredView(source, R.id.add_suggestions_et_name, "field 'etName'"));
    activity.etEmail = ((EditText)finder.findRequiredView(source, R.id.add_suggestions_et_email, "field 'etEmail'"));
    activity.etMobileNo = ((EditText)finder.findRequiredView(source, R.id.add_suggestions_et_mobile_no, "field 'etMobileNo'"));
    // Only the field is bound here. RegisterUserActivity attaches the button's click listener
    // itself in initViews.
    activity.bSubmitSuggestion = ((Button)finder.findRequiredView(source, R.id.add_suggestions_b_submit_suggestion, "field 'bSubmitSuggestion'"));
  }

  public static void reset(RegisterUserActivity activity)
  {
    activity.etName = null;
    activity.etEmail = null;
    activity.etMobileNo = null;
    activity.bSubmitSuggestion = null;
  }
}
