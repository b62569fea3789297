/*
 * Binds each view field of LandDemarcationDoneFragment to the view with the matching resource id
 * in a source, using a ButterKnife finder, and clears those same fields again. inject must run
 * before the fragment reads any of these fields, and reset undoes it field for field.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandDemarcationDoneFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here, with
   * the quoted field name in the message, instead of leaving a null field. Each cast assumes the
   * id belongs to the widget type written.
   */
  public static void inject(ButterKnife.Finder finder, final LandDemarcationDoneFragment target, Object source) {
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
   * Nulls exactly the eleven fields that inject sets, so the fragment keeps no view references
   * afterwards. Any field added to inject needs a matching line here.
   */
  public static void reset(LandDemarcationDoneFragment target) {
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
