/*
 * Copies four views from an inflated layout into a MyRequestDoneFragment's fields and clears them
 * again. inject looks up each view by id through the finder, which reports the named field when a
 * required view is missing, then casts it to the field's type. reset sets the same four fields to
 * null so the fragment no longer holds the views.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyRequestDoneFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.MyRequestDoneFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvPaymentStatus'");
        target.tvPaymentStatus = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
        target.tvTransactionId = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_transaction_payment_receipt, "field 'tvPaymentReceipt'");
        target.tvPaymentReceipt = (TextView) view;
        view = finder.findRequiredView(source, R.id.ib_ok, "field 'ibOK'");
        target.ibOK = (Button) view;
    }

    public static void reset(com.dalnovo.Sharka.Dev.my_request.MyRequestDoneFragment target)
    {
        target.tvPaymentStatus = null;
        target.tvTransactionId = null;
        target.tvPaymentReceipt = null;
        target.ibOK = null;
    }
}
