/*
 * Binds the six views of the payment summary layout to the fragment's fields by id, and clears
 * them again. inject looks each view up through the finder and casts it to the field's type, and
 * reset sets the same six fields back to null.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class LandDemarcationMakePaymentFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so every one of the six ids must be present in the source
   * view tree; the quoted text names the field in the error ButterKnife reports when it is
   * missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationMakePaymentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_land_usage, "field 'tv_land_usage'");
    target.tv_land_usage = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee_amount, "field 'tv_fee_amount'");
    target.tv_fee_amount = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_fee, "field 'tv_service_fee'");
    target.tv_service_fee = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");
    target.tv_total_fee = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.ib_confirm, "field 'ib_confirm'");
    target.ib_confirm = (Button) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, so the fragment keeps no views after they are
   * torn down.
   */
  public static void reset(com.dalnovo.Sharka.Dev.land_demarcation_customer.LandDemarcationMakePaymentFragment target) {
    target.tv_service_type = null;
    target.tv_land_usage = null;
    target.tv_fee_amount = null;
    target.tv_service_fee = null;
    target.tv_total_fee = null;
    target.ib_confirm = null;
  }
}
