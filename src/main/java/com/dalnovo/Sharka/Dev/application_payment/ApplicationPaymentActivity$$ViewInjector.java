/*
 * Binds the three header TextViews of ApplicationPaymentActivity from a view source by id, and
 * reset clears them again. Both methods write the activity's package-private fields directly.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class ApplicationPaymentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.application_payment.ApplicationPaymentActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // source, so the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.tv_select_application, "field 'tvSelectApplication'");
    target.tvSelectApplication = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_confirm_payment, "field 'tvConfirmPayment'");
    target.tvConfirmPayment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_done, "field 'tvDone'");
    target.tvDone = (TextView) view;
  }

  /**
   * Setting the fields to null drops the references to the views so they are not used after the
   * view hierarchy is gone.
   */
  public static void reset(com.dalnovo.Sharka.Dev.application_payment.ApplicationPaymentActivity target) {
    target.tvSelectApplication = null;
    target.tvConfirmPayment = null;
    target.tvDone = null;
  }
}
