/*
 * Binds the four TextViews of a transaction row holder by id from a source view, and clears them
 * again. Each lookup goes through the finder's required-view call, which fails with the quoted
 * field name if the id is missing.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class TransactionListAdaptor$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final TransactionListAdaptor.ViewHolder target, Object source)
	{
		target.tvTransactionNo = (TextView) finder.findRequiredView(source, R.id.tv_transaction_no, "field 'tvTransactionNo'");
		target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
		target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
	}

	/**
	 * Nulls the same four fields that inject set, so the holder stops referencing the row views.
	 */
	public static void reset(TransactionListAdaptor.ViewHolder target)
	{
		target.tvTransactionNo = null;
		target.tvDate = null;
		target.tvStatus = null;
		target.tvType = null;
	}
}
