/*
 * Binds the six views of the payment summary layout into the matching fields of a
 * PadPaymentInformationFragment. inject looks each id up in the source, and reset sets the same
 * fields back to null.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class PadPaymentInformationFragment$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here, with the quoted text
   * naming the field. Each found view is then cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final PadPaymentInformationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pad_design_name, "field 'tv_pad_design_name'");
    target.tv_pad_design_name = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_investor_name, "field 'tv_investor_name'");
    target.tv_investor_name = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee, "field 'tv_fee'");
    target.tv_fee = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_fee, "field 'tv_service_fee'");
    target.tv_service_fee = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");
    target.tv_total_fee = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.ib_confirm, "field 'ib_confirm'");
    target.ib_confirm = (Button) view;
  }

  public static void reset(PadPaymentInformationFragment target) {
    target.tv_pad_design_name = null;
    target.tv_investor_name = null;
    target.tv_fee = null;
    target.tv_service_fee = null;
    target.tv_total_fee = null;
    target.ib_confirm = null;
  }
}
