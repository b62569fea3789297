/*
 * Binds the fields of one MyServicesLandDemarcationFragment to views found in its layout, and
 * later clears them. inject is given a finder and a source to search. For each field it looks up a
 * fixed resource id, casts the view to the field's widget type, and assigns it to target. reset
 * mirrors inject field for field and sets the same 27 fields back to null. After reset, every
 * bound field is null until inject runs again.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Static helper that holds no state of its own: all lookups go through the finder passed in, and
 * all results are written onto the target object.
 */
public class MyServicesLandDemarcationFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids stops the binding
   * at that line with an error naming the quoted field. Fields assigned before that line keep
   * their views, and later ones stay unset. A view of a different class than the field fails at
   * the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.my_request.MyServicesLandDemarcationFragment target, Object source) {
    // The four ImageButtons come first; the fragment uses them as toggles for the four
    // LinearLayout sections bound just below.
    target.visit_details_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.visit_details_expand_btn, "field 'visit_details_expand_btn'");
    target.request_details_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.request_details_expand_btn, "field 'request_details_expand_btn'");
    target.payment_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.payment_expand_btn, "field 'payment_expand_btn'");
    target.land_details_expand_btn = (ImageButton) finder.findRequiredView(source, R.id.land_details_expand_btn, "field 'land_details_expand_btn'");
    target.ll_visit_details = (LinearLayout) finder.findRequiredView(source, R.id.ll_visit_details, "field 'll_visit_details'");
    target.ll_request_details = (LinearLayout) finder.findRequiredView(source, R.id.ll_request_details, "field 'll_request_details'");
    target.ll_payment_details = (LinearLayout) finder.findRequiredView(source, R.id.ll_payment_details, "field 'll_payment_details'");
    target.ll_land_details = (LinearLayout) finder.findRequiredView(source, R.id.ll_land_details, "field 'll_land_details'");
    target.visit_details_date = (TextView) finder.findRequiredView(source, R.id.visit_details_date, "field 'visit_details_date'");
    target.visit_details_status = (TextView) finder.findRequiredView(source, R.id.visit_details_status, "field 'visit_details_status'");
    target.visit_details_notes = (TextView) finder.findRequiredView(source, R.id.visit_details_notes, "field 'visit_details_notes'");
    target.request_detail_no = (TextView) finder.findRequiredView(source, R.id.request_detail_no, "field 'request_detail_no'");
    target.request_detail_name = (TextView) finder.findRequiredView(source, R.id.request_detail_name, "field 'request_detail_name'");
    target.request_detail_type = (TextView) finder.findRequiredView(source, R.id.request_detail_type, "field 'request_detail_type'");
    target.request_detail_status = (TextView) finder.findRequiredView(source, R.id.request_detail_status, "field 'request_detail_status'");
    target.request_detail_submission_date = (TextView) finder.findRequiredView(source, R.id.request_detail_submission_date, "field 'request_detail_submission_date'");
    target.payment_details_status = (TextView) finder.findRequiredView(source, R.id.payment_details_status, "field 'payment_details_status'");
    target.payment_details_amount = (TextView) finder.findRequiredView(source, R.id.payment_details_amount, "field 'payment_details_amount'");
    target.payment_details_date = (TextView) finder.findRequiredView(source, R.id.payment_details_date, "field 'payment_details_date'");
    target.land_details_area = (TextView) finder.findRequiredView(source, R.id.land_details_area, "field 'land_details_area'");
    target.land_details_property_number = (TextView) finder.findRequiredView(source, R.id.land_details_property_number, "field 'land_details_property_number'");
    target.land_details_plot_number = (TextView) finder.findRequiredView(source, R.id.land_details_plot_number, "field 'land_details_plot_number'");
    target.land_details_land_usage = (TextView) finder.findRequiredView(source, R.id.land_details_land_usage, "field 'land_details_land_usage'");
    target.land_details_address = (TextView) finder.findRequiredView(source, R.id.land_details_address, "field 'land_details_address'");
    // Here the field name differs from the id, so the quoted text names the field, not the id.
    target.btnPrintVoucher = (Button) finder.findRequiredView(source, R.id.btn_print_voucher, "field 'btnPrintVoucher'");
    target.btnPrintReceipt = (Button) finder.findRequiredView(source, R.id.btn_print_receipt, "field 'btnPrintReceipt'");
    target.btnReApply = (Button) finder.findRequiredView(source, R.id.btn_reapply, "field 'btnReApply'");
  }

  /**
   * Clears exactly the fields inject sets, so after this the fragment no longer holds any of these
   * views.
   */
  public static void reset(com.dalnovo.Sharka.Dev.my_request.MyServicesLandDemarcationFragment target) {
    target.visit_details_expand_btn = null;
    target.request_details_expand_btn = null;
    target.payment_expand_btn = null;
    target.land_details_expand_btn = null;
    target.ll_visit_details = null;
    target.ll_request_details = null;
    target.ll_payment_details = null;
    target.ll_land_details = null;
    target.visit_details_date = null;
    target.visit_details_status = null;
    target.visit_details_notes = null;
    target.request_detail_no = null;
    target.request_detail_name = null;
    target.request_detail_type = null;
    target.request_detail_status = null;
    target.request_detail_submission_date = null;
    target.payment_details_status = null;
    target.payment_details_amount = null;
    target.payment_details_date = null;
    target.land_details_area = null;
    target.land_details_property_number = null;
    target.land_details_plot_number = null;
    target.land_details_land_usage = null;
    target.land_details_address = null;
    target.btnPrintVoucher = null;
    target.btnPrintReceipt = null;
    target.btnReApply = null;
  }
}
