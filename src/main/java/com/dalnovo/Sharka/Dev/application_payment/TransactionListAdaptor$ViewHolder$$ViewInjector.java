/*
 * Binds the four text views of one transaction row into a TransactionListAdaptor.ViewHolder by
 * resource id, and reset sets those fields back to null.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class TransactionListAdaptor$ViewHolder$$ViewInjector {
    /**
     * Each id must exist in the row view and be a TextView, or the lookup or the cast fails.
     */
    public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.application_payment.TransactionListAdaptor.ViewHolder target, Object source) {
        target.tvTransactionNo = (TextView) finder.findRequiredView(source, R.id.tv_transaction_no, "field 'tvTransactionNo'");
        target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    }

    public static void reset(com.dalnovo.Sharka.Dev.application_payment.TransactionListAdaptor.ViewHolder target) {
        target.tvTransactionNo = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.tvType = null;
    }
}
