/*
 * Fills the view fields of a LandGuideFragment from a source view hierarchy through ButterKnife's
 * finder, and clears them again. inject looks up each field by its layout id, and reset sets the
 * same fields back to null so the fragment stops holding those views.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandGuideFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails with the quoted field
   * description. Each cast must match the widget type that the layout declares for that id.
   */
  public static void inject(ButterKnife.Finder finder, final LandGuideFragment target, Object source) {
    target.spCity = (Spinner) finder.findRequiredView(source, R.id.sp_land_guide_select_city, "field 'spCity'");
    target.spSuburb = (Spinner) finder.findRequiredView(source, R.id.sp_land_guide_select_suburb, "field 'spSuburb'");
    target.spArea = (Spinner) finder.findRequiredView(source, R.id.sp_land_guide_select_area, "field 'spArea'");
    target.etPropertyNo = (EditText) finder.findRequiredView(source, R.id.et_land_info_property_no, "field 'etPropertyNo'");
    target.etPlotNumber = (TextView) finder.findRequiredView(source, R.id.et_land_info_area_of_plot, "field 'etPlotNumber'");
    target.etMobileNo = (EditText) finder.findRequiredView(source, R.id.et_land_info_mobile_no, "field 'etMobileNo'");
    target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_land_guide_next, "field 'btnNext'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
  }

  /**
   * Clears the same eight fields that inject assigns.
   */
  public static void reset(LandGuideFragment target) {
    target.spCity = null;
    target.spSuburb = null;
    target.spArea = null;
    target.etPropertyNo = null;
    target.etPlotNumber = null;
    target.etMobileNo = null;
    target.btnNext = null;
    target.ibClear = null;
  }
}
