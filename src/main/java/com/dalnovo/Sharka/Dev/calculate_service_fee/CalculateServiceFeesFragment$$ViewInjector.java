/*
 * Binds the fee-calculation fragment's seven view fields to views looked up by resource ID in a
 * source object, and sets them back to null on teardown. inject must run before the fragment uses
 * any of these fields, and after reset they stay null until the next inject.
 */
package com.dalnovo.Sharka.Dev.calculate_service_fee;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.R;

public class CalculateServiceFeesFragment$$ViewInjector
{
  /**
   * Drops every bound reference so the fragment keeps no hold on a destroyed view hierarchy; any
   * use before the next inject fails with a NullPointerException.
   */
  public static void reset(CalculateServiceFeesFragment fragment)
  {
    fragment.calculateParent = null;
    fragment.departmentSpinner = null;
    fragment.serviceTypeSpinner = null;
    fragment.serviceSpinner = null;
    fragment.etVBuildNo = null;
    fragment.feesResult = null;
    fragment.calculateBtn = null;
  }

  /**
   * Every lookup is required: ButterKnife's finder throws, quoting the field description, when
   * source lacks that ID. Each cast assumes the ID names a view of exactly that type.
   */
  public static void inject(ButterKnife.Finder finder, CalculateServiceFeesFragment fragment, Object source)
  {
    fragment.calculateParent = ((LinearLayout)finder.findRequiredView(source, R.id.calculateParent, "field 'calculateParent'"));
    fragment.departmentSpinner = ((Spinner)finder.findRequiredView(source, R.id.service_fees_department_spinner, "field 'departmentSpinner'"));
    fragment.serviceTypeSpinner = ((Spinner)finder.findRequiredView(source, R.id.service_fees_service_type_spinner, "field 'serviceTypeSpinner'"));
    fragment.serviceSpinner = ((Spinner)finder.findRequiredView(source, R.id.service_fees_service_spinner, "field 'serviceSpinner'"));
    fragment.etVBuildNo = ((DsTpsEditText)finder.findRequiredView(source, R.id.et_calc_serv_vbuild, "field 'etVBuildNo'"));
    fragment.feesResult = ((TextView)finder.findRequiredView(source, R.id.fees_result, "field 'feesResult'"));
    fragment.calculateBtn = ((Button)finder.findRequiredView(source, R.id.calculateBtn, "field 'calculateBtn'"));
  }
}
