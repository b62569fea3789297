/*
 * Binds the views that LocatingInterlockDoneFragment displays. The inject method looks up each
 * view by its resource id in the given source and stores it in the matching package-private field
 * of the fragment, and reset clears those same fields.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LocatingInterlockDoneFragment$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails right away, and the quoted
   * field name appears in the error message. The source is whatever object the finder searches,
   * such as the fragment's inflated root view.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.location_interlock.LocatingInterlockDoneFragment target, Object source) {
    target.tvTransactionStatus = (TextView) finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
    target.tvMessage = (TextView) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvTransactionId = (TextView) finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
    target.tvMessageTwo = (TextView) finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
    target.tvMyServices = (TextView) finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
    target.ibOk = (Button) finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'");
    target.llMain = (LinearLayout) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llHeader = (LinearLayout) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llSuccess = (LinearLayout) finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llFailure = (LinearLayout) finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
    target.tvFailure = (TextView) finder.findRequiredView(source, R.id.tv_failure, "field 'tvFailure'");
  }

  /**
   * Nulls every reference that inject set, so the fragment no longer holds onto views after
   * teardown. Any field added to inject has to be cleared here too.
   */
  public static void reset(com.dalnovo.Sharka.Dev.location_interlock.LocatingInterlockDoneFragment target) {
    target.tvTransactionStatus = null;
    target.tvMessage = null;
    target.tvTransactionId = null;
    target.tvMessageTwo = null;
    target.tvMyServices = null;
    target.ibOk = null;
    target.llMain = null;
    target.llHeader = null;
    target.llSuccess = null;
    target.llFailure = null;
    target.tvFailure = null;
  }
}
