/*
 * Binds the five labels and the pay button of ConfirmPaymentFragment from a view source by id, and
 * reset clears them again. Each looked-up view is cast to the field's type, so the layout must
 * contain every id.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class ConfirmPaymentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.application_payment.ConfirmPaymentFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming the quoted field instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.confirm_payment_tv_trx_no, "field 'tvTrxNo'");
    target.tvTrxNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_payment_tv_owner_name, "field 'tvtOwnerName'");
    target.tvtOwnerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_payment_tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_payment_tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_payment_tv_fees, "field 'tvfees'");
    target.tvfees = (TextView) view;
    // The view behind ib_pay is cast to Button, so the layout must declare it as a Button or a
    // subclass, otherwise the cast throws.
    view = finder.findRequiredView(source, R.id.ib_pay, "field 'ibPay'");
    target.ibPay = (Button) view;
  }

  /**
   * All six references are set to null so the fragment holds no views after its view hierarchy is
   * destroyed.
   */
  public static void reset(com.dalnovo.Sharka.Dev.application_payment.ConfirmPaymentFragment target) {
    target.tvTrxNo = null;
    target.tvtOwnerName = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvfees = null;
    target.ibPay = null;
  }
}
