/*
 * Binds the four form views of AddSuggestionForm2Fragment from an inflated layout and clears them
 * again. inject looks up each view by its id through the finder, which names the quoted field when
 * the view is absent. reset nulls the same fields.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class AddSuggestionForm2Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.dalnovo.Sharka.Dev.new_suggestions.AddSuggestionForm2Fragment target, Object source) {
    target.etName = (android.widget.EditText) finder.findRequiredView(source, R.id.add_suggestions_et_name, "field 'etName'");
    target.etEmail = (android.widget.EditText) finder.findRequiredView(source, R.id.add_suggestions_et_email, "field 'etEmail'");
    target.etMobileNo = (android.widget.EditText) finder.findRequiredView(source, R.id.add_suggestions_et_mobile_no, "field 'etMobileNo'");
    target.bSubmitSuggestion = (android.widget.Button) finder.findRequiredView(source, R.id.add_suggestions_b_submit_suggestion, "field 'bSubmitSuggestion'");
  }

  /**
   * Drops every view reference that inject set on the fragment.
   */
  public static void reset(com.dalnovo.Sharka.Dev.new_suggestions.AddSuggestionForm2Fragment target) {
    target.etName = null;
    target.etEmail = null;
    target.etMobileNo = null;
    target.bSubmitSuggestion = null;
  }
}
