/*
 * Binds the confirm-payment screen's views to the fields of MyRequestConfirmPaymentFragment and
 * wires the resubmit button, then clears those bindings on reset. inject looks each view up by id
 * in the given source and stores it in the matching field. reset nulls the same thirteen fields,
 * so it pairs with inject and leaves no view references held after the layout is gone.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyRequestConfirmPaymentFragment$$ViewInjector {
    /**
     * Every lookup is required, so a layout missing any id makes the finder raise an error naming
     * the quoted field instead of leaving a null field. The casts assume each id is a TextView or
     * Button in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final MyRequestConfirmPaymentFragment target, Object source) {
        target.tvTrxNo = (TextView) finder.findRequiredView(source, R.id.tv_my_request_confirm_payment_trx_no, "field 'tvTrxNo'");
        target.tvTrxType = (TextView) finder.findRequiredView(source, R.id.tv_my_request_confirm_payment_trx_type, "field 'tvTrxType'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_my_request_confirm_payment_date, "field 'tvDate'");
        target.tvTrxStatus = (TextView) finder.findRequiredView(source, R.id.tv_my_request_confirm_payment_trx_status, "field 'tvTrxStatus'");
        target.tvExpDate = (TextView) finder.findRequiredView(source, R.id.tv_my_request_confirm_payment_exp_delivery_date, "field 'tvExpDate'");
        target.tvSubDate = (TextView) finder.findRequiredView(source, R.id.tv_my_request_confirm_payment_submission_date, "field 'tvSubDate'");
        target.ibPay = (Button) finder.findRequiredView(source, R.id.ib_my_request_pay, "field 'ibPay'");
        target.tvfees = (TextView) finder.findRequiredView(source, R.id.confirm_payment_tv_fees, "field 'tvfees'");
        target.tvPropertyNumber = (TextView) finder.findRequiredView(source, R.id.tv_my_request_property_number, "field 'tvPropertyNumber'");
        target.tvGovNumber = (TextView) finder.findRequiredView(source, R.id.tv_my_request_government_number, "field 'tvGovNumber'");
        target.ibFinalProduct = (Button) finder.findRequiredView(source, R.id.ib_my_request_final_product, "field 'ibFinalProduct'");
        target.ibPaymentReceipt = (Button) finder.findRequiredView(source, R.id.ib_my_request_payment_receipt, "field 'ibPaymentReceipt'");
        View view;
        // The resubmit view is fetched once and used twice, as the field value and as the click
        // source, so the field and the listener always refer to the same button.
        view = finder.findRequiredView(source, R.id.resubmitBtn, "field 'resubmitBtn' and method 'reSubmitRequestAction'");
        target.resubmitBtn = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // The click goes straight to the fragment's package-private method, which
                        // does its own connectivity check.
                        target.reSubmitRequestAction();
                    }
                });
    }

    /**
     * Nulls exactly the fields inject assigned; a field added to inject must also be cleared here.
     */
    public static void reset(MyRequestConfirmPaymentFragment target) {
        target.tvTrxNo = null;
        target.tvTrxType = null;
        target.tvDate = null;
        target.tvTrxStatus = null;
        target.tvExpDate = null;
        target.tvSubDate = null;
        target.ibPay = null;
        target.tvfees = null;
        target.tvPropertyNumber = null;
        target.tvGovNumber = null;
        target.ibFinalProduct = null;
        target.ibPaymentReceipt = null;
        target.resubmitBtn = null;
    }
}
