/*
 * Binds the four text views of a SelectApplicationAdaptor row holder by resource id, failing with
 * the quoted field name when one is missing. reset nulls them so the holder releases the row
 * views.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Field and method binding for {@link com.dalnovo.Sharka.Dev.application_payment.SelectApplicationAdaptor.ViewHolder}.
 **/
public class SelectApplicationAdaptor$ViewHolder$$ViewInjector {
  /**
   * Reached from the ViewHolder constructor through ButterKnife.inject, with the inflated row as
   * the source.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.application_payment.SelectApplicationAdaptor.ViewHolder target, Object source) {
    target.tvTransactionNo = (TextView) finder.findRequiredView(source, R.id.tv_transaction_no, "field 'tvTransactionNo'");
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
  }

  public static void reset(SelectApplicationAdaptor.ViewHolder target) {
    target.tvTransactionNo = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvType = null;
  }
}
