/*
 * Binds the seven form views of CourierInfoActivity from a layout source into the activity's
 * fields, and clears them again. inject looks up each id through the finder as a required view and
 * casts it to EditText or ImageButton. reset sets the same fields to null. The activity's fields
 * can only be read after inject has run.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class CourierInfoActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id makes the finder fail, with the quoted field name in
   * its message. The cast assumes the view in the layout really is an EditText or an ImageButton.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.renewal_of_granted_maps.CourierInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courier_info_et_customer_name, "field 'etCustomerName'");
    target.etCustomerName = (EditText) view;
    view = finder.findRequiredView(source, R.id.courier_info_et_mobile_no_1, "field 'etMobileNo_1'");
    target.etMobileNo_1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.courier_info_et_mobile_no_2, "field 'etMobileNo_2'");
    target.etMobileNo_2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.courier_info_et_emirates, "field 'etEmirates'");
    target.etEmirates = (EditText) view;
    view = finder.findRequiredView(source, R.id.courier_info_et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.courier_info_et_special_instructions, "field 'etSpecialInstructions'");
    target.etSpecialInstructions = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_ok, "field 'ibOK'");
    target.ibOK = (ImageButton) view;
  }

  /**
   * Nulls exactly the fields that inject sets, so any use of them after reset needs a new inject.
   */
  public static void reset(com.dalnovo.Sharka.Dev.renewal_of_granted_maps.CourierInfoActivity target) {
    target.etCustomerName = null;
    target.etMobileNo_1 = null;
    target.etMobileNo_2 = null;
    target.etEmirates = null;
    target.etDetailAddress = null;
    target.etSpecialInstructions = null;
    target.ibOK = null;
  }
}
