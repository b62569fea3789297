/*
 * Binds the request-for-info menu's six views by resource id onto RequestForInfoMainFragment's
 * fields: two option rows, two image buttons, the record-id field and its lookup button. reset
 * sets all six back to null.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class RequestForInfoMainFragment$$ViewInjector {
  /**
   * findRequiredView fails at inject time, naming the field, when an id is missing, instead of
   * leaving a null for the later listener wiring to hit. Each cast must match the widget type in
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final RequestForInfoMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_location_renting, "field 'll_renting'");
    target.ll_renting = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_location_neighbourhood, "field 'll_neighbourhood'");
    target.ll_neighbourhood = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ib_location_renting, "field 'ib_locationRenting'");
    target.ib_locationRenting = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ib_details_neighbourhood, "field 'ib_neighborhoodDetails'");
    target.ib_neighborhoodDetails = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.et_record_id_request_for_info, "field 'et_recordId'");
    target.et_recordId = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_record_detail_request_for_info, "field 'ib_recordDetails'");
    target.ib_recordDetails = (ImageButton) view;
  }

  /**
   * After reset the fragment must not touch these fields until inject runs again.
   */
  public static void reset(RequestForInfoMainFragment target) {
    target.ll_renting = null;
    target.ll_neighbourhood = null;
    target.ib_locationRenting = null;
    target.ib_neighborhoodDetails = null;
    target.et_recordId = null;
    target.ib_recordDetails = null;
  }
}
