/*
 * Binds five views found in a source by resource id to the fields of a SurveyFragment2, and clears
 * them again. inject fills the name, email and mobile fields and the submit and skip buttons.
 * reset sets the same five fields to null.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class SurveyFragment2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.ui.fragments.SurveyFragment2 target, Object source) {
    // findRequiredView fails when the id is absent, and the last argument names the field for that
    // message.
    target.etName = (EditText) finder.findRequiredView(source, R.id.add_suggestions_et_name, "field 'etName'");
    target.etEmail = (EditText) finder.findRequiredView(source, R.id.add_suggestions_et_email, "field 'etEmail'");
    target.etMobileNo = (EditText) finder.findRequiredView(source, R.id.add_suggestions_et_mobile_no, "field 'etMobileNo'");
    target.bSubmitSuggestion = (Button) finder.findRequiredView(source, R.id.btn_submit, "field 'bSubmitSuggestion'");
    target.bSkip = (Button) finder.findRequiredView(source, R.id.btn_skip, "field 'bSkip'");
  }

  public static void reset(com.dalnovo.Sharka.ui.fragments.SurveyFragment2 target) {
    target.etName = null;
    target.etEmail = null;
    target.etMobileNo = null;
    target.bSubmitSuggestion = null;
    target.bSkip = null;
  }
}
