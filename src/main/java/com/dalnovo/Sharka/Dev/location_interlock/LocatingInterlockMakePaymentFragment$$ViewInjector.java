/*
 * Binds the payment fragment's six view fields to views found by id in a given source, and clears
 * them again. inject looks each view up through the Finder and casts it to the field's type. reset
 * nulls the same six fields, so it belongs after inject, once those views are gone.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LocatingInterlockMakePaymentFragment$$ViewInjector {
  /**
   * Each lookup is required: the quoted field name is what the Finder reports when source has no
   * view with that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.location_interlock.LocatingInterlockMakePaymentFragment target, Object source) {
    target.tv_service_type = (com.dalnovo.Sharka.Dev.widget.DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_land_usage = (com.dalnovo.Sharka.Dev.widget.DsTpsTextView) finder.findRequiredView(source, R.id.tv_land_usage, "field 'tv_land_usage'");
    target.tv_fee_amount = (com.dalnovo.Sharka.Dev.widget.DsTpsTextView) finder.findRequiredView(source, R.id.tv_fee_amount, "field 'tv_fee_amount'");
    target.tv_service_fee = (com.dalnovo.Sharka.Dev.widget.DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_fee, "field 'tv_service_fee'");
    target.tv_total_fee = (com.dalnovo.Sharka.Dev.widget.DsTpsTextView) finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");
    target.ib_confirm = (Button) finder.findRequiredView(source, R.id.ib_confirm, "field 'ib_confirm'");
  }

  public static void reset(com.dalnovo.Sharka.Dev.location_interlock.LocatingInterlockMakePaymentFragment target) {
    target.tv_service_type = null;
    target.tv_land_usage = null;
    target.tv_fee_amount = null;
    target.tv_service_fee = null;
    target.tv_total_fee = null;
    target.ib_confirm = null;
  }
}
