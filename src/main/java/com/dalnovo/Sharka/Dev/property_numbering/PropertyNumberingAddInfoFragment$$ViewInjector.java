/*
 * Binds each of PropertyNumberingAddInfoFragment's Butter Knife fields to the view with the
 * matching resource id, and later sets them back to null. inject casts the view found for each id
 * to the field's declared type. reset clears the same fields so the fragment no longer holds those
 * views once its layout is gone.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Injects and resets the views of PropertyNumberingAddInfoFragment.
 */
public class PropertyNumberingAddInfoFragment$$ViewInjector {
  /**
   * findRequiredView looks the id up in source through the given Finder. The last argument names
   * the field for the error Butter Knife raises when a required view is missing. A view whose
   * class doesn't match the cast throws ClassCastException at that line.
   */
  public static void inject(ButterKnife.Finder finder, final PropertyNumberingAddInfoFragment target, Object source) {
    target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
    target.tvSelectSuburb = (TextView) finder.findRequiredView(source, R.id.tv_select_suburb, "field 'tvSelectSuburb'");
    target.tvSelectArea = (TextView) finder.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea'");
    target.tvSelectLandUsage = (TextView) finder.findRequiredView(source, R.id.tv_select_landusage, "field 'tvSelectLandUsage'");
    target.spCity = (Spinner) finder.findRequiredView(source, R.id.sp_property_number_select_city, "field 'spCity'");
    target.spSuburb = (Spinner) finder.findRequiredView(source, R.id.sp_property_number_select_suburb, "field 'spSuburb'");
    target.spArea = (Spinner) finder.findRequiredView(source, R.id.sp_property_number_select_area, "field 'spArea'");
    target.etOwnershipNo = (EditText) finder.findRequiredView(source, R.id.et_property_number_ownership_no, "field 'etOwnershipNo'");
    // Bound as a TextView from a tv_ layout id; the fragment uses it as a tappable label that
    // opens a picker, not as a text input.
    target.etPlotNumber = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_government_plot_no, "field 'etPlotNumber'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.tbAcceptanceCertificateType = (ToggleButton) finder.findRequiredView(source, R.id.switch_property_number_acceptance_certificate_type, "field 'tbAcceptanceCertificateType'");
    target.spLandUsage = (Spinner) finder.findRequiredView(source, R.id.sp_property_number_land_usage, "field 'spLandUsage'");
    target.etDescription = (EditText) finder.findRequiredView(source, R.id.et_property_number_description, "field 'etDescription'");
    target.btnNext = (Button) finder.findRequiredView(source, R.id.btn_property_number_next, "field 'btnNext'");
    target.etRecordId = (EditText) finder.findRequiredView(source, R.id.et_record_id, "field 'etRecordId'");
    target.btDummyServices = (Button) finder.findRequiredView(source, R.id.btn_dummy_sevice_detail, "field 'btDummyServices'");
  }

  /**
   * Nulls exactly the sixteen fields inject assigned. Any use of them by the fragment after this
   * call dereferences null, so it must not touch its views between reset and the next inject.
   */
  public static void reset(PropertyNumberingAddInfoFragment target) {
    target.tvSelectCity = null;
    target.tvSelectSuburb = null;
    target.tvSelectArea = null;
    target.tvSelectLandUsage = null;
    target.spCity = null;
    target.spSuburb = null;
    target.spArea = null;
    target.etOwnershipNo = null;
    target.etPlotNumber = null;
    target.ibClear = null;
    target.tbAcceptanceCertificateType = null;
    target.spLandUsage = null;
    target.etDescription = null;
    target.btnNext = null;
    target.etRecordId = null;
    target.btDummyServices = null;
  }
}
