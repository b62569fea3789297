/*
 * Binds the views of the pre-approved design purchase form to the fields of
 * PADBuyDesignFormFragment, and later releases them. inject looks up sixteen layout ids in the
 * given source and casts each result to that field's widget type. reset sets the same sixteen
 * fields back to null. inject has to run before the fragment reads any of these fields, and after
 * reset every one of them is null again.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PADBuyDesignFormFragment$$ViewInjector {
  /**
   * Each id is looked up with findRequiredView. The quoted text names the target field and goes
   * into the error ButterKnife raises when an id is not found in the source.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.pre_approved_designs.PADBuyDesignFormFragment target, Object source) {
    target.tv_pad_design_name = (TextView) finder.findRequiredView(source, R.id.tv_pad_design_name, "field 'tv_pad_design_name'");
    target.et_pad_applicant_name = (EditText) finder.findRequiredView(source, R.id.et_pad_applicant_name, "field 'et_pad_applicant_name'");
    target.et_pad_applicant_mobile = (EditText) finder.findRequiredView(source, R.id.et_pad_applicant_mobile, "field 'et_pad_applicant_mobile'");
    target.et_pad_owner_name = (EditText) finder.findRequiredView(source, R.id.et_pad_owner_name, "field 'et_pad_owner_name'");
    target.et_pad_owner_emirates_id = (EditText) finder.findRequiredView(source, R.id.et_pad_owner_emirates_id, "field 'et_pad_owner_emirates_id'");
    target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
    target.tvSelectSuburb = (TextView) finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tvSelectSuburb'");
    target.tvSelectArea = (TextView) finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'");
    target.spCity = (Spinner) finder.findRequiredView(source, R.id.sp_select_city, "field 'spCity'");
    target.spSuburb = (Spinner) finder.findRequiredView(source, R.id.sp_select_suburb, "field 'spSuburb'");
    target.spArea = (Spinner) finder.findRequiredView(source, R.id.sp_select_area, "field 'spArea'");
    // The plot number id is bound as a plain TextView, not an EditText, because the fragment fills
    // it from a picker screen rather than from typing.
    target.etPlotNumber = (TextView) finder.findRequiredView(source, R.id.et_pad_gov_number, "field 'etPlotNumber'");
    target.ib_clear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ib_clear'");
    target.et_pad_plot_area = (EditText) finder.findRequiredView(source, R.id.et_pad_plot_area, "field 'et_pad_plot_area'");
    target.cb_pad_buy_design = (CheckBox) finder.findRequiredView(source, R.id.cb_pad_buy_design, "field 'cb_pad_buy_design'");
    target.ib_pad_next = (Button) finder.findRequiredView(source, R.id.ib_pad_next, "field 'ib_pad_next'");
  }

  /**
   * Clearing every reference lets the view hierarchy be released while the fragment object lives
   * on. Fragment code that runs after this sees null fields.
   */
  public static void reset(com.dalnovo.Sharka.Dev.pre_approved_designs.PADBuyDesignFormFragment target) {
    target.tv_pad_design_name = null;
    target.et_pad_applicant_name = null;
    target.et_pad_applicant_mobile = null;
    target.et_pad_owner_name = null;
    target.et_pad_owner_emirates_id = null;
    target.tvSelectCity = null;
    target.tvSelectSuburb = null;
    target.tvSelectArea = null;
    target.spCity = null;
    target.spSuburb = null;
    target.spArea = null;
    target.etPlotNumber = null;
    target.ib_clear = null;
    target.et_pad_plot_area = null;
    target.cb_pad_buy_design = null;
    target.ib_pad_next = null;
  }
}
