/*
 * Binds the seven views of DoneFragment from a source view by resource id, and clears them again.
 * inject assigns each field through the finder and casts it to TextView or Button.
 * findRequiredView fails with the quoted field name when an id is absent. reset sets every field
 * back to null so the fragment stops holding the views.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Field binding for {@link com.dalnovo.Sharka.Dev.application_payment.DoneFragment}.
 **/
public class DoneFragment$$ViewInjector {
  /**
   * The casts must match the widget types the ids resolve to, or the assignment fails at runtime
   * with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.application_payment.DoneFragment target, Object source) {
    target.tvPaymentStatus = (TextView) finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvPaymentStatus'");
    target.tvTransactionId = (TextView) finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
    target.tvPaymentReceipt = (TextView) finder.findRequiredView(source, R.id.tv_transaction_payment_receipt, "field 'tvPaymentReceipt'");
    target.tvMessageTwo = (TextView) finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
    target.tvMyServices = (TextView) finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
    target.ibOK = (Button) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOK'");
    target.ibPaymentReceipt = (Button) finder.findRequiredView(source, R.id.ib_fee_payment_receipt, "field 'ibPaymentReceipt'");
  }

  public static void reset(DoneFragment target) {
    target.tvPaymentStatus = null;
    target.tvTransactionId = null;
    target.tvPaymentReceipt = null;
    target.tvMessageTwo = null;
    target.tvMyServices = null;
    target.ibOK = null;
    target.ibPaymentReceipt = null;
  }
}
