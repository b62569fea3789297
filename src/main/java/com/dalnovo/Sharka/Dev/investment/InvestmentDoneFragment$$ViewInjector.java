/*
 * Binds the eight views of the investment result screen to InvestmentDoneFragment fields by id:
 * the OK button, the status, message and transaction texts, and the success and failure panels.
 * reset clears them all.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class InvestmentDoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvestmentDoneFragment target, Object source) {
    // Each lookup is required. A layout missing one of these ids makes binding throw, with the
    // field name in the message.
    target.ibOk = (Button) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'");
    target.tvTransactionStatus = (TextView) finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    target.tvMessage = (TextView) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvTransactionId = (TextView) finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
    target.llSuccess = (LinearLayout) finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llFailure = (LinearLayout) finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
    target.tvMessageTwo = (TextView) finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
    target.tvMyServices = (TextView) finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
  }

  /**
   * Nulling every field releases the destroyed view while the fragment object lives on.
   */
  public static void reset(InvestmentDoneFragment target) {
    target.ibOk = null;
    target.tvTransactionStatus = null;
    target.tvMessage = null;
    target.tvTransactionId = null;
    target.llSuccess = null;
    target.llFailure = null;
    target.tvMessageTwo = null;
    target.tvMyServices = null;
  }
}
