/*
 * Binds each view field of LocationInterlockAddInfoFragment to the view with the matching layout
 * id through ButterKnife's Finder, and sets the same fields back to null in reset.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LocationInterlockAddInfoFragment$$ViewInjector
{
  /**
   * Looks up each id in source with findRequiredView and casts the result to the field's declared
   * type. Each lookup passes a label quoting the field name, and a wrong cast fails with
   * ClassCastException. The order of the lookups does not matter, because each one writes only its
   * own field.
   */
  public static void inject(ButterKnife.Finder finder, LocationInterlockAddInfoFragment target, Object source)
  {
    target.tvSelectCity = ((TextView)finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'"));
    target.tvSelectSuburb = ((TextView)finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tvSelectSuburb'"));
    target.tvSelectArea = ((TextView)finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'"));
    target.et_applicantDesignation = ((EditText)finder.findRequiredView(source, R.id.et_applicant_designation_li, "field 'et_applicantDesignation'"));
    target.et_mobileNumber = ((EditText)finder.findRequiredView(source, R.id.et_applicant_mobile_no_li, "field 'et_mobileNumber'"));
    target.et_applicantName = ((EditText)finder.findRequiredView(source, R.id.et_applicant_name_li, "field 'et_applicantName'"));
    target.spCity = ((Spinner)finder.findRequiredView(source, R.id.sp_li_select_city, "field 'spCity'"));
    target.spSuburb = ((Spinner)finder.findRequiredView(source, R.id.sp_li_select_suburb, "field 'spSuburb'"));
    target.spArea = ((Spinner)finder.findRequiredView(source, R.id.sp_li_select_area, "field 'spArea'"));
    // etPlotNumber is cast to TextView rather than EditText, so the cast holds whether the layout
    // uses either widget, since EditText extends TextView.
    target.etPlotNumber = ((TextView)finder.findRequiredView(source, R.id.et_li_area_of_plot, "field 'etPlotNumber'"));
    target.et_OwnerName = ((EditText)finder.findRequiredView(source, R.id.et_li_owner_name_add_info, "field 'et_OwnerName'"));
    target.et_Responsible_person_number = ((EditText)finder.findRequiredView(source, R.id.et_li_owner_number_of_responsible_person, "field 'et_Responsible_person_number'"));
    target.et_OwnerEmiratesId = ((EditText)finder.findRequiredView(source, R.id.et_li_owner_emirates_id, "field 'et_OwnerEmiratesId'"));
    target.btnNext = ((Button)finder.findRequiredView(source, R.id.btn_next_li_add_info, "field 'btnNext'"));
    target.ibClear = ((ImageButton)finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'"));
    target.et_propertyNumber = ((EditText)finder.findRequiredView(source, R.id.et_li_property_number, "field 'et_propertyNumber'"));
    target.etPlotArea = ((EditText)finder.findRequiredView(source, R.id.et_li_plot_area_add_info, "field 'etPlotArea'"));
    target.spLandUsage = ((Spinner)finder.findRequiredView(source, R.id.sp_li_land_usage, "field 'spLandUsage'"));
    target.tvSelectLandUsage = ((TextView)finder.findRequiredView(source, R.id.tv_select_landusage, "field 'tvSelectLandUsage'"));
  }
  
  /**
   * Clears every field that inject sets, so the fragment stops holding its views. After this, any
   * fragment code that touches those fields throws NullPointerException until inject runs again.
   */
  public static void reset(LocationInterlockAddInfoFragment target)
  {
    target.tvSelectCity = null;
    target.tvSelectSuburb = null;
    target.tvSelectArea = null;
    target.et_applicantDesignation = null;
    target.et_mobileNumber = null;
    target.et_applicantName = null;
    target.spCity = null;
    target.spSuburb = null;
    target.spArea = null;
    target.etPlotNumber = null;
    target.et_OwnerName = null;
    target.et_Responsible_person_number = null;
    target.et_OwnerEmiratesId = null;
    target.btnNext = null;
    target.ibClear = null;
    target.et_propertyNumber = null;
    target.etPlotArea = null;
    target.spLandUsage = null;
    target.tvSelectLandUsage = null;
  }
}
