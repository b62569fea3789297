/*
 * Connects LandGuideResultFragment to the views of its result layout. inject looks up each
 * required view id in source through the ButterKnife finder, casts it to the field's widget type
 * and stores it in the fragment's package-visible field. reset sets every one of those ten fields
 * back to null. inject must run before the fragment reads any of these fields, and after reset
 * they must be injected again before use.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandGuideResultFragment$$ViewInjector {
  /**
   * The third argument to findRequiredView only names the field in the error ButterKnife raises
   * when that id is not found in source, so a layout missing any of these ids fails here rather
   * than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.landguide.LandGuideResultFragment target, Object source) {
    target.tvDearCustomer = (TextView) finder.findRequiredView(source, R.id.tv_land_guide_dear_customer, "field 'tvDearCustomer'");
    target.tvThankYou = (TextView) finder.findRequiredView(source, R.id.tv_land_guide_thank_you, "field 'tvThankYou'");
    target.tvSucessStatus = (TextView) finder.findRequiredView(source, R.id.tv_land_guide_success_status, "field 'tvSucessStatus'");
    target.tvYourTranscationNo = (TextView) finder.findRequiredView(source, R.id.tv_land_guide_your_transaction_no, "field 'tvYourTranscationNo'");
    target.tvTransactionNo = (TextView) finder.findRequiredView(source, R.id.tv_land_guide_transaction_no, "field 'tvTransactionNo'");
    target.tvUnderStudy = (TextView) finder.findRequiredView(source, R.id.tv_land_guide_under_study, "field 'tvUnderStudy'");
    target.bOK = (Button) finder.findRequiredView(source, R.id.btn_land_guide_ok, "field 'bOK'");
    target.llFailure = (LinearLayout) finder.findRequiredView(source, R.id.ll_land_guide_failure, "field 'llFailure'");
    target.llSuccess = (LinearLayout) finder.findRequiredView(source, R.id.ll_land_guide_success, "field 'llSuccess'");
    target.tvLandInfoRedirection = (TextView) finder.findRequiredView(source, R.id.tv_land_info, "field 'tvLandInfoRedirection'");
  }

  /**
   * Clears exactly the ten fields that inject sets, so the fragment holds no view references after
   * it.
   */
  public static void reset(com.dalnovo.Sharka.Dev.landguide.LandGuideResultFragment target) {
    target.tvDearCustomer = null;
    target.tvThankYou = null;
    target.tvSucessStatus = null;
    target.tvYourTranscationNo = null;
    target.tvTransactionNo = null;
    target.tvUnderStudy = null;
    target.bOK = null;
    target.llFailure = null;
    target.llSuccess = null;
    target.tvLandInfoRedirection = null;
  }
}
