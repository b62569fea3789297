/*
 * Binds the seven view fields of CourierInfoActivity to views in its layout, and clears them
 * again. inject finds each view by its id in the given source through the ButterKnife Finder,
 * casts it to the field's widget type and assigns it. The quoted string names the field in the
 * error raised when a required view is missing. reset nulls the same seven fields, so the activity
 * stops holding references to the views.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class CourierInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CourierInfoActivity target, Object source) {
    target.etCustomerName = (EditText) finder.findRequiredView(source, R.id.courier_info_et_customer_name, "field 'etCustomerName'");
    target.etMobileNo_1 = (EditText) finder.findRequiredView(source, R.id.courier_info_et_mobile_no_1, "field 'etMobileNo_1'");
    target.etMobileNo_2 = (EditText) finder.findRequiredView(source, R.id.courier_info_et_mobile_no_2, "field 'etMobileNo_2'");
    target.etEmirates = (EditText) finder.findRequiredView(source, R.id.courier_info_et_emirates, "field 'etEmirates'");
    target.etDetailAddress = (EditText) finder.findRequiredView(source, R.id.courier_info_et_detail_address, "field 'etDetailAddress'");
    target.etSpecialInstructions = (EditText) finder.findRequiredView(source, R.id.courier_info_et_special_instructions, "field 'etSpecialInstructions'");
    target.ibOK = (ImageButton) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOK'");
  }

  /**
   * Must clear the same fields that inject assigns; a field added to inject but left out here
   * keeps its view reference after reset.
   */
  public static void reset(CourierInfoActivity target) {
    target.etCustomerName = null;
    target.etMobileNo_1 = null;
    target.etMobileNo_2 = null;
    target.etEmirates = null;
    target.etDetailAddress = null;
    target.etSpecialInstructions = null;
    target.ibOK = null;
  }
}
