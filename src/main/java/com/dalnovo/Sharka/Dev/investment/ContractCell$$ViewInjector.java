/*
 * Binds the row layout's text views and background container into a ContractCell's fields by
 * resource id, and releases them again on reset.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class ContractCell$$ViewInjector {
  /**
   * Each lookup searches the given source for its id and casts the result; findRequiredView fails
   * if the id is missing, and the quoted field name labels that failure so a layout mismatch
   * points at the field. The casts require the layout to declare these ids with DsTpsTextView and
   * LinearLayout types, otherwise a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final ContractCell target, Object source) {
    target.tv_contract_title = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_title, "field 'tv_contract_title'");
    target.tv_contract_status = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_status, "field 'tv_contract_status'");
    target.tv_investor_name = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_investor_name, "field 'tv_investor_name'");
    target.tv_contract_type = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_type, "field 'tv_contract_type'");
    target.tv_contract_amount = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_amount, "field 'tv_contract_amount'");
    target.tv_contract_start_date = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_start_date, "field 'tv_contract_start_date'");
    target.tv_contract_end_date = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_contract_end_date, "field 'tv_contract_end_date'");
    target.llBgCell = (LinearLayout) finder.findRequiredView(source, R.id.ll_bg_cell, "field 'llBgCell'");
  }

  /**
   * Clears every reference so the cell no longer keeps views from a discarded layout; after this,
   * calling updateCell would throw NullPointerException until inject runs again.
   */
  public static void reset(ContractCell target) {
    target.tv_contract_title = null;
    target.tv_contract_status = null;
    target.tv_investor_name = null;
    target.tv_contract_type = null;
    target.tv_contract_amount = null;
    target.tv_contract_start_date = null;
    target.tv_contract_end_date = null;
    target.llBgCell = null;
  }
}
