/*
 * Binds the view fields of the filter fragment to the widgets found in a source, and clears them
 * again later. inject looks up each widget by id through the ButterKnife Finder and casts it to
 * the type of its field. reset sets the same sixteen fields to null, so the fragment keeps no
 * widget references once reset has run. Call inject before any of the fields are read.
 */
package com.dalnovo.Sharka.Dev.my_request;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class MyServicesFullFilterPopupFragment$$ViewInjector {
  /**
   * Each findRequiredView call throws if the id is missing from source, and its last argument is
   * the description used in that error. So a layout without any one of these ids fails on the
   * first missing view, and the fields after it stay unset. The search and reset buttons are bound
   * from the ids iv_search and iv_reset.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.MyServicesFullFilterPopupFragment target, Object source) {
    target.et_transaction_no = (android.widget.EditText) finder.findRequiredView(source, R.id.et_transaction_no, "field 'et_transaction_no'");
    target.tv_submission_date_from = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submission_date_from, "field 'tv_submission_date_from'");
    target.tv_submission_date_to = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_submission_date_to, "field 'tv_submission_date_to'");
    target.sp_transaction_status = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_transaction_status, "field 'sp_transaction_status'");
    target.sp_transaction_type = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_transaction_type, "field 'sp_transaction_type'");
    target.et_owner_name = (android.widget.EditText) finder.findRequiredView(source, R.id.et_owner_name, "field 'et_owner_name'");
    target.et_gov_no = (android.widget.EditText) finder.findRequiredView(source, R.id.et_gov_no, "field 'et_gov_no'");
    target.sp_city = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_city, "field 'sp_city'");
    target.sp_area = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_area, "field 'sp_area'");
    target.et_property_no = (android.widget.EditText) finder.findRequiredView(source, R.id.et_property_no, "field 'et_property_no'");
    target.tv_payment_date_from = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_payment_date_from, "field 'tv_payment_date_from'");
    target.tv_payment_date_to = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_payment_date_to, "field 'tv_payment_date_to'");
    target.et_receipt_no = (android.widget.EditText) finder.findRequiredView(source, R.id.et_receipt_no, "field 'et_receipt_no'");
    target.btSearch = (android.widget.Button) finder.findRequiredView(source, R.id.iv_search, "field 'btSearch'");
    target.btReset = (android.widget.Button) finder.findRequiredView(source, R.id.iv_reset, "field 'btReset'");
    target.ibBarcode = (android.widget.ImageButton) finder.findRequiredView(source, R.id.ib_barcode, "field 'ibBarcode'");
  }

  /**
   * Nulls exactly the fields that inject assigned. Any field added to inject needs a matching line
   * here, or the fragment keeps a reference to that widget after reset.
   */
  public static void reset(com.dalnovo.Sharka.Dev.my_request.MyServicesFullFilterPopupFragment target) {
    target.et_transaction_no = null;
    target.tv_submission_date_from = null;
    target.tv_submission_date_to = null;
    target.sp_transaction_status = null;
    target.sp_transaction_type = null;
    target.et_owner_name = null;
    target.et_gov_no = null;
    target.sp_city = null;
    target.sp_area = null;
    target.et_property_no = null;
    target.tv_payment_date_from = null;
    target.tv_payment_date_to = null;
    target.et_receipt_no = null;
    target.btSearch = null;
    target.btReset = null;
    target.ibBarcode = null;
  }
}
