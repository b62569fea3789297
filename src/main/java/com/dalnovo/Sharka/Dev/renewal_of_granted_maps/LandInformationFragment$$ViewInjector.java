/*
 * Binds the views of LandInformationFragment's layout to its fields, and later clears them. inject
 * looks up each of nineteen view ids through the ButterKnife finder on the given source and casts
 * each result to the widget type of its field. reset sets the same nineteen fields back to null.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Holds no state of its own. Both methods write only the fragment's view fields, so a field added
 * to one method needs a matching line in the other.
 */
public class LandInformationFragment$$ViewInjector {
  /**
   * source is whatever the finder searches; the fragment passes its inflated root view.
   * findRequiredView is handed the quoted field name so that a missing id can be reported against
   * the right field. Each cast must match the widget class declared in the layout, or a
   * ClassCastException ends the injection part-way through.
   */
  public static void inject(ButterKnife.Finder finder, final LandInformationFragment target, Object source) {
    target.ibConfirm = (Button) finder.findRequiredView(source, R.id.ib_confirm, "field 'ibConfirm'");
    target.tvApplicantName = (TextView) finder.findRequiredView(source, R.id.land_info_tv_applicant_name, "field 'tvApplicantName'");
    target.tvOwnerName = (TextView) finder.findRequiredView(source, R.id.land_info_tv_owner_name, "field 'tvOwnerName'");
    target.tvLandNo = (TextView) finder.findRequiredView(source, R.id.land_info_tv_land_no, "field 'tvLandNo'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.land_info_tv_city, "field 'tvCity'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.land_info_tv_area, "field 'tvArea'");
    target.tvLastExpiryDate = (TextView) finder.findRequiredView(source, R.id.land_info_tv_last_expiry_date, "field 'tvLastExpiryDate'");
    target.tvAreaOfPlot = (TextView) finder.findRequiredView(source, R.id.land_info_tv_area_of_plot, "field 'tvAreaOfPlot'");
    target.tvLandUsage = (TextView) finder.findRequiredView(source, R.id.land_info_tv_land_usage, "field 'tvLandUsage'");
    target.chkPlanning = (CheckBox) finder.findRequiredView(source, R.id.withplanning, "field 'chkPlanning'");
    target.withAngleAndDiameter = (CheckBox) finder.findRequiredView(source, R.id.withAngleAndDiameter, "field 'withAngleAndDiameter'");
    target.demarcationSoilTest = (CheckBox) finder.findRequiredView(source, R.id.demarcationSoilTest, "field 'demarcationSoilTest'");
    target.interlock = (CheckBox) finder.findRequiredView(source, R.id.interlock, "field 'interlock'");
    target.civilAviationCoordinates = (CheckBox) finder.findRequiredView(source, R.id.civilAviationCoordinates, "field 'civilAviationCoordinates'");
    target.chkChangeLandUsage = (CheckBox) finder.findRequiredView(source, R.id.chkChangeLandUsage, "field 'chkChangeLandUsage'");
    target.spRenewalOptions = (Spinner) finder.findRequiredView(source, R.id.sp_renewal_options, "field 'spRenewalOptions'");
    target.llCheckboxOptions = (LinearLayout) finder.findRequiredView(source, R.id.llCheckboxOptions, "field 'llCheckboxOptions'");
    target.llIssueMapWith = (LinearLayout) finder.findRequiredView(source, R.id.llIssueMapWith, "field 'llIssueMapWith'");
    target.spLandUsage = (Spinner) finder.findRequiredView(source, R.id.sp_land_usage, "field 'spLandUsage'");
  }

  /**
   * Undoes inject field by field. Once this has run, any use of these fields before the next
   * inject meets null.
   */
  public static void reset(LandInformationFragment target) {
    target.ibConfirm = null;
    target.tvApplicantName = null;
    target.tvOwnerName = null;
    target.tvLandNo = null;
    target.tvCity = null;
    target.tvArea = null;
    target.tvLastExpiryDate = null;
    target.tvAreaOfPlot = null;
    target.tvLandUsage = null;
    target.chkPlanning = null;
    target.withAngleAndDiameter = null;
    target.demarcationSoilTest = null;
    target.interlock = null;
    target.civilAviationCoordinates = null;
    target.chkChangeLandUsage = null;
    target.spRenewalOptions = null;
    target.llCheckboxOptions = null;
    target.llIssueMapWith = null;
    target.spLandUsage = null;
  }
}
