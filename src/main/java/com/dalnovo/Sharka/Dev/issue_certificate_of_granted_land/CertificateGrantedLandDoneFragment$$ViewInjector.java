/*
 * Binds the done fragment's view fields with ButterKnife. inject looks up each view id in source
 * through the finder and casts the result into the matching field of target. reset sets those same
 * eleven fields back to null so the fragment stops holding the views.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class CertificateGrantedLandDoneFragment$$ViewInjector {
  /**
   * source is the inflated view being searched. findRequiredView fails with the given field
   * description when an id is absent, so that layout must contain all eleven ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandDoneFragment target, Object source) {
    target.tvTransactionStatus = (TextView) finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    target.tvMessage = (TextView) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvTransactionId = (TextView) finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
    target.tvMessageTwo = (TextView) finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
    target.tvMyServices = (TextView) finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
    target.ibOk = (Button) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'");
    target.llMain = (LinearLayout) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llHeader = (LinearLayout) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llSuccess = (LinearLayout) finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llFailure = (LinearLayout) finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
    target.tvFailure = (TextView) finder.findRequiredView(source, R.id.tv_failure, "field 'tvFailure'");
  }

  /**
   * Clears every field that inject set, so any use of these fields in the fragment after this
   * throws a NullPointerException.
   */
  public static void reset(com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.CertificateGrantedLandDoneFragment target) {
    target.tvTransactionStatus = null;
    target.tvMessage = null;
    target.tvTransactionId = null;
    target.tvMessageTwo = null;
    target.tvMyServices = null;
    target.ibOk = null;
    target.llMain = null;
    target.llHeader = null;
    target.llSuccess = null;
    target.llFailure = null;
    target.tvFailure = null;
  }
}
