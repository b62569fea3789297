/*
 * Binds the payment screen's four views onto the fragment's package-private fields by resource id,
 * and clears them again. inject must run before any code reads those fields, and reset nulls all
 * four so the fragment keeps no view references afterwards.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class RequestForInfoLocationRentingPaymentFragment$$ViewInjector {
  /**
   * findRequiredView fails at inject time, naming the quoted field, when an id is missing from the
   * source, so no field is left null by accident. Each cast also fails if the layout holds a
   * different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final RequestForInfoLocationRentingPaymentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_request_type_request_for_info, "field 'tv_request_type'");
    target.tv_request_type = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_applicant_name_request_for_info, "field 'tv_applicantName'");
    target.tv_applicantName = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee_request_for_info, "field 'tv_fees'");
    target.tv_fees = (DsTpsTextView) view;
    view = finder.findRequiredView(source, R.id.ib_pay_request_for_info, "field 'ib_pay'");
    target.ib_pay = (Button) view;
  }

  public static void reset(RequestForInfoLocationRentingPaymentFragment target) {
    target.tv_request_type = null;
    target.tv_applicantName = null;
    target.tv_fees = null;
    target.ib_pay = null;
  }
}
