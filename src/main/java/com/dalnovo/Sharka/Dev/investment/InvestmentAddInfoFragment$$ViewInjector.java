/*
 * Binds the widget fields of the investment add-info fragment to views in its inflated layout, and
 * later releases them. inject looks up each of thirty views by resource id through the Finder,
 * casts it to the field's declared widget type and stores it on the target. reset sets the same
 * thirty fields back to null. inject must run after the layout exists and before the fragment
 * reads any field; reset undoes it so the fragment no longer points at views from a discarded
 * layout.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

// Generated code from Butter Knife. Do not modify!
public class InvestmentAddInfoFragment$$ViewInjector {
  /**
   * source is whatever object holds the inflated views, and finder decides how the lookups are
   * done on it. Every lookup uses findRequiredView, whose third argument names the field in the
   * error raised when an id is missing. So a layout that drops any of these ids fails here instead
   * of leaving a null field to crash later.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.investment.InvestmentAddInfoFragment target, Object source) {
    View view;
    // The plot-number field is bound as a TextView rather than an EditText, matching how the
    // fragment treats it as a tap target that opens a picker.
    view = finder.findRequiredView(source, R.id.tv_physical_planning_government_plot_no, "field 'etPlotNumber'");
    target.etPlotNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    // The applicant name, mobile and email fields are filled from the signed-in user's profile by
    // the fragment, not typed in.
    view = finder.findRequiredView(source, R.id.et_applicant_name, "field 'et_applicant_name'");
    target.et_applicant_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    target.et_email = (EditText) view;
    // Each cast must match the widget class used in the layout for that id; a mismatch throws
    // ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.iv_Applicatnt_profile_Pic, "field 'iv_Applicatnt_profile_Pic'");
    target.iv_Applicatnt_profile_Pic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_inverstorName, "field 'et_inverstorName'");
    target.et_inverstorName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_investor_mob, "field 'et_investor_mob'");
    target.et_investor_mob = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_select_leasingPeriod, "field 'tv_select_leasingPeriod'");
    target.tv_select_leasingPeriod = (TextView) view;
    // Each dropdown is bound as a pair, a hint TextView plus its Spinner. The fragment shows only
    // one of the two at a time, depending on whether the list has items.
    view = finder.findRequiredView(source, R.id.sp_leasingPeriod, "field 'sp_leasingPeriod'");
    target.sp_leasingPeriod = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_leasingType, "field 'tv_select_leasingType'");
    target.tv_select_leasingType = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_leasingType, "field 'sp_leasingType'");
    target.sp_leasingType = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_investmentPurpose, "field 'tv_select_investmentPurpose'");
    target.tv_select_investmentPurpose = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_investmentPurpose, "field 'sp_investmentPurpose'");
    target.sp_investmentPurpose = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_investmentusages, "field 'tv_select_investmentusages'");
    target.tv_select_investmentusages = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_investmentusages, "field 'sp_investmentusages'");
    target.sp_investmentusages = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_investment_City, "field 'tv_select_investment_City'");
    target.tv_select_investment_City = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_investment_City, "field 'sp_investment_City'");
    target.sp_investment_City = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_investment_Suburb, "field 'tv_select_investment_Suburb'");
    target.tv_select_investment_Suburb = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_investment_Suburb, "field 'sp_investment_Suburb'");
    target.sp_investment_Suburb = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_investment_Area, "field 'tv_select_investment_Area'");
    target.tv_select_investment_Area = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_investment_Area, "field 'sp_investment_Area'");
    target.sp_investment_Area = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_contractType, "field 'tv_select_contractType'");
    target.tv_select_contractType = (TextView) view;
    view = finder.findRequiredView(source, R.id.sp_contractType, "field 'sp_contractType'");
    target.sp_contractType = (Spinner) view;
    // The next button is the only trigger for validating the form and leaving the screen.
    view = finder.findRequiredView(source, R.id.btn_investment_info_next, "field 'btn_investment_info_next'");
    target.btn_investment_info_next = (Button) view;
    view = finder.findRequiredView(source, R.id.et_description_investment_add_info, "field 'et_description_investment_add_info'");
    target.et_description_investment_add_info = (EditText) view;
    view = finder.findRequiredView(source, R.id.cb_investment_add_info, "field 'cb_investment_add_info'");
    target.cb_investment_add_info = (CheckBox) view;
    // The start date field is bound as an EditText, but the fragment makes it non-focusable and
    // opens a date picker on tap.
    view = finder.findRequiredView(source, R.id.et_startdate, "field 'et_startdate'");
    target.et_startdate = (EditText) view;
    view = finder.findRequiredView(source, R.id.ed_select_endmonth, "field 'ed_select_endmonth'");
    target.ed_select_endmonth = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_areasize, "field 'et_areasize'");
    target.et_areasize = (EditText) view;
  }

  /**
   * Nulls every field that inject set, in the same order. After this call, any field access in the
   * fragment yields null until inject runs again on a fresh layout.
   */
  public static void reset(com.dalnovo.Sharka.Dev.investment.InvestmentAddInfoFragment target) {
    target.etPlotNumber = null;
    target.ibClear = null;
    target.et_applicant_name = null;
    target.et_mobile = null;
    target.et_email = null;
    target.iv_Applicatnt_profile_Pic = null;
    target.et_inverstorName = null;
    target.et_investor_mob = null;
    target.tv_select_leasingPeriod = null;
    target.sp_leasingPeriod = null;
    target.tv_select_leasingType = null;
    target.sp_leasingType = null;
    target.tv_select_investmentPurpose = null;
    target.sp_investmentPurpose = null;
    target.tv_select_investmentusages = null;
    target.sp_investmentusages = null;
    target.tv_select_investment_City = null;
    target.sp_investment_City = null;
    target.tv_select_investment_Suburb = null;
    target.sp_investment_Suburb = null;
    target.tv_select_investment_Area = null;
    target.sp_investment_Area = null;
    target.tv_select_contractType = null;
    target.sp_contractType = null;
    target.btn_investment_info_next = null;
    target.et_description_investment_add_info = null;
    target.cb_investment_add_info = null;
    target.et_startdate = null;
    target.ed_select_endmonth = null;
    target.et_areasize = null;
  }
}
