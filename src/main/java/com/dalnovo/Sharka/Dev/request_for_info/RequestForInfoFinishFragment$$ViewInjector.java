/*
 * Binds the nine view fields of RequestForInfoFinishFragment to the views with matching ids found
 * through the finder, and clears them again. inject has to run before the fragment touches any of
 * these fields. reset undoes it, leaving every field null.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class RequestForInfoFinishFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoFinishFragment target, Object source) {
    target.ib_okay = (Button) finder.findRequiredView(source, R.id.ib_ok_request_for_info_finish, "field 'ib_okay'");
    target.tv_myServices = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_my_services_request_for_info, "field 'tv_myServices'");
    target.tvAbleTo = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_able_to_track_transaction, "field 'tvAbleTo'");
    target.tv_transactionNumber = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_transaction_no_finish_request_for_info, "field 'tv_transactionNumber'");
    target.tv_successMessage = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_payment_success_message_finish_request_for_info, "field 'tv_successMessage'");
    target.tv_yourTransactionIs = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_your_transaction_no_is, "field 'tv_yourTransactionIs'");
    target.llHeader = (LinearLayout) finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llSuccess = (LinearLayout) finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llFailure = (LinearLayout) finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
  }

  /**
   * After this runs, any use of these fields, such as setting a listener or text, throws
   * NullPointerException until inject runs again.
   */
  public static void reset(com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoFinishFragment target) {
    target.ib_okay = null;
    target.tv_myServices = null;
    target.tvAbleTo = null;
    target.tv_transactionNumber = null;
    target.tv_successMessage = null;
    target.tv_yourTransactionIs = null;
    target.llHeader = null;
    target.llSuccess = null;
    target.llFailure = null;
  }
}
