/*
 * Binds and unbinds the views of PhysicalPlanningPaymentInformationFragment: inject looks up each
 * annotated view by id in the given source and stores it in the matching field, and reset sets
 * those fields back to null.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PhysicalPlanningPaymentInformationFragment$$ViewInjector
{
  /**
   * findRequiredView fails when the id is not found in source; the string argument names the field
   * for that failure message.
   */
  public static void inject(ButterKnife.Finder finder, PhysicalPlanningPaymentInformationFragment target, Object source)
  {
    target.tvRequestType = ((TextView)finder.findRequiredView(source, R.id.tv_request_type, "field 'tvRequestType'"));
    target.tvApplicantName = ((TextView)finder.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName'"));
    target.tvFee = ((TextView)finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'"));
    target.cbMapThroughCourier = ((CheckBox)finder.findRequiredView(source, R.id.cb_map_through_courier, "field 'cbMapThroughCourier'"));
    target.tvServiceFee = ((TextView)finder.findRequiredView(source, R.id.tv_service_fee, "field 'tvServiceFee'"));
    target.tvTotalFee = ((TextView)finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'"));
    target.ibPay = ((Button)finder.findRequiredView(source, R.id.ib_pay, "field 'ibPay'"));
  }

  /**
   * Clears each of the seven references that inject sets, so the fragment keeps no view objects
   * after teardown.
   */
  public static void reset(PhysicalPlanningPaymentInformationFragment target)
  {
    target.tvRequestType = null;
    target.tvApplicantName = null;
    target.tvFee = null;
    target.cbMapThroughCourier = null;
    target.tvServiceFee = null;
    target.tvTotalFee = null;
    target.ibPay = null;
  }
}
