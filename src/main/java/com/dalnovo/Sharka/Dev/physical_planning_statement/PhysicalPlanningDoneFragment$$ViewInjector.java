/*
 * Binds the views of the payment-result fragment's layout to that fragment's fields, and clears
 * them again. inject looks up each required view by resource id in the source and casts it to the
 * field's widget type. reset nulls the same ten fields, so the fragment no longer holds those
 * views.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PhysicalPlanningDoneFragment$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, which ButterKnife uses in the error it
   * raises when the id is absent. Each cast assumes the layout declares that id with that widget
   * class; otherwise a ClassCastException results.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningDoneFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_transaction_status, "field 'tvTransactionStatus'");
        target.tvTransactionStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_transaction_id, "field 'tvTransactionId'");
        target.tvTransactionId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message_two, "field 'tvMessageTwo'");
        target.tvMessageTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_my_services, "field 'tvMyServices'");
        target.tvMyServices = (TextView) view;
    view = finder.findRequiredView(source, R.id.ib_ok, "field 'ibOk'");
        target.ibOk = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.llHeader = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
        target.llSuccess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_failure, "field 'llFailure'");
        target.llFailure = (LinearLayout) view;
  }

  /**
   * Must mirror inject: a field added there needs nulling here too, or the fragment keeps a view
   * from the old hierarchy.
   */
  public static void reset(com.dalnovo.Sharka.Dev.physical_planning_statement.PhysicalPlanningDoneFragment target) {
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
  }
}
