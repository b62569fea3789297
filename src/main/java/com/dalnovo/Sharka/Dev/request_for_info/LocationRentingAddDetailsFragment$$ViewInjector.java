/*
 * Binds the eight view fields of LocationRentingAddDetailsFragment to views found in a layout, and
 * clears them again. inject must run before the fragment touches any of these fields, and reset
 * drops the references when the views go away.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LocationRentingAddDetailsFragment$$ViewInjector {
  /**
   * Looks up each view in source by its resource id and casts it to the field's type.
   * findRequiredView fails when an id is absent, and the quoted field name says which binding was
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, final LocationRentingAddDetailsFragment target, Object source) {
    target.et_applicantEmiratedId = (EditText) finder.findRequiredView(source, R.id.et_applicant_emirated_id_request_for_info, "field 'et_applicantEmiratedId'");
    target.et_mobileNumber = (EditText) finder.findRequiredView(source, R.id.et_applicant_mobile_no_request_for_info, "field 'et_mobileNumber'");
    target.et_applicantName = (EditText) finder.findRequiredView(source, R.id.et_applicant_name_request_for_info, "field 'et_applicantName'");
    target.et_requestReason = (EditText) finder.findRequiredView(source, R.id.et_request_reason_request_for_info, "field 'et_requestReason'");
    target.et_description = (EditText) finder.findRequiredView(source, R.id.et_description_request_for_info, "field 'et_description'");
    target.ib_changeLocation = (ImageButton) finder.findRequiredView(source, R.id.ib_change_location_request_for_info, "field 'ib_changeLocation'");
    target.tv_changeLocation = (TextView) finder.findRequiredView(source, R.id.tv_change_location_request_for_info, "field 'tv_changeLocation'");
    target.ib_next = (Button) finder.findRequiredView(source, R.id.ib_next_add_detail_request_for_info, "field 'ib_next'");
  }

  /**
   * Nulls the same eight fields so the fragment holds no view references after its layout is torn
   * down. inject must run again before the fields are used.
   */
  public static void reset(LocationRentingAddDetailsFragment target) {
    target.et_applicantEmiratedId = null;
    target.et_mobileNumber = null;
    target.et_applicantName = null;
    target.et_requestReason = null;
    target.et_description = null;
    target.ib_changeLocation = null;
    target.tv_changeLocation = null;
    target.ib_next = null;
  }
}
