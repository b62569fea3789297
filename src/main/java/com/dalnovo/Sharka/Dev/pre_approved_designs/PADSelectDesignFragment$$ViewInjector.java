/*
 * Binds the six form widgets of PADSelectDesignFragment to that fragment's fields, using the ids
 * in R. inject finds each view through the ButterKnife finder and casts it to the field's widget
 * type. reset sets the same six fields back to null.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PADSelectDesignFragment$$ViewInjector {
  /**
   * For each id, findRequiredView looks up the view in source. The quoted text names the field
   * that the lookup is for. Each view is then cast to the declared type of the field it fills, so
   * a layout widget of a different class would fail at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final PADSelectDesignFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pad_select_design_field_name, "field 'etNameField'");
    target.etNameField = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pad_select_design_field_mobile, "field 'etMobile'");
    target.etMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pad_select_design_field_email, "field 'etEmail'");
    target.etEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_pad_select_design_field_comments, "field 'etComments'");
    target.etComments = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_pad_next, "field 'ib_pad_next'");
    target.ib_pad_next = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.et_pad_select_design_consultant_detail_link, "field 'tvConsultantDetails'");
    target.tvConsultantDetails = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the fragment stops holding references to those views.
   */
  public static void reset(PADSelectDesignFragment target) {
    target.etNameField = null;
    target.etMobile = null;
    target.etEmail = null;
    target.etComments = null;
    target.ib_pad_next = null;
    target.tvConsultantDetails = null;
  }
}
