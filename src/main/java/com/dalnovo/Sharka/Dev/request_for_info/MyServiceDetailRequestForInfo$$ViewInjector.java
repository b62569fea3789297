/*
 * Binds the view fields of the request-for-info detail fragment to their views, and clears them
 * again. inject looks up each resource id inside source through ButterKnife's Finder and casts the
 * result to the field's type. reset sets the same fields back to null. inject has to run once the
 * fragment's layout exists, and no field may be used after reset until inject runs again.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

/**
 * Holds only static methods and no state; both methods take the fragment whose fields they set.
 */
public class MyServiceDetailRequestForInfo$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView throws if source has no view with that id, and the
   * quoted field name goes into that error message. A layout missing any of these ids therefore
   * fails here rather than at first use. A cast fails with ClassCastException if the id belongs to
   * a view of another type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.request_for_info.MyServiceDetailRequestForInfo target, Object source) {
    target.llMainView = (LinearLayout) finder.findRequiredView(source, R.id.ll_MainView, "field 'llMainView'");
    target.tvNoInfoFound = (TextView) finder.findRequiredView(source, R.id.tv_no_detail_found_request_for_info, "field 'tvNoInfoFound'");
    target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_status, "field 'tvStatus'");
    target.tvDate = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_date, "field 'tvDate'");
    target.tvTransactionNumber = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_transaction_no, "field 'tvTransactionNumber'");
    target.tvType = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_type, "field 'tvType'");
    target.tvPaymentStatus = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_payment_status, "field 'tvPaymentStatus'");
    target.tvOwnershipNumber = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_ownership_no, "field 'tvOwnershipNumber'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_city, "field 'tvCity'");
    target.tvSuburb = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_suburb, "field 'tvSuburb'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_area, "field 'tvArea'");
    target.tvFee = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_fee, "field 'tvFee'");
    target.tvLandNumber = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_land_no, "field 'tvLandNumber'");
    target.tvDetails = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_details, "field 'tvDetails'");
    target.tvComments = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_comments, "field 'tvComments'");
    target.tvApplicantName = (TextView) finder.findRequiredView(source, R.id.tv_request_for_info_my_services_applicant_name, "field 'tvApplicantName'");
    target.tvRequestReason = (TextView) finder.findRequiredView(source, R.id.tv_tv_request_for_info_my_services_reason, "field 'tvRequestReason'");
    target.llLocation = (LinearLayout) finder.findRequiredView(source, R.id.ll_record_detail_location, "field 'llLocation'");
    target.btnPrintVoucher = (Button) finder.findRequiredView(source, R.id.btn_print_voucher, "field 'btnPrintVoucher'");
    target.btnPrintReceipt = (Button) finder.findRequiredView(source, R.id.btn_print_receipt, "field 'btnPrintReceipt'");
    // viewVoucherButtons and viewLocation are plain View fields, so these two results need no
    // cast, and any widget type in the layout fits.
    target.viewVoucherButtons = finder.findRequiredView(source, R.id.view_voucher_buttons, "field 'viewVoucherButtons'");
    target.viewLocation = finder.findRequiredView(source, R.id.view_location, "field 'viewLocation'");
    target.ibPay = (Button) finder.findRequiredView(source, R.id.ib_request_info_pay, "field 'ibPay'");
    target.buttonResubmission = (Button) finder.findRequiredView(source, R.id.ib_request_info_resubmmission, "field 'buttonResubmission'");
  }

  /**
   * Nulls every field set by inject, in the same order, so the fragment keeps no references to a
   * destroyed view hierarchy. After this call, any use of these fields throws NullPointerException
   * until inject runs again.
   */
  public static void reset(com.dalnovo.Sharka.Dev.request_for_info.MyServiceDetailRequestForInfo target) {
    target.llMainView = null;
    target.tvNoInfoFound = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.tvTransactionNumber = null;
    target.tvType = null;
    target.tvPaymentStatus = null;
    target.tvOwnershipNumber = null;
    target.tvCity = null;
    target.tvSuburb = null;
    target.tvArea = null;
    target.tvFee = null;
    target.tvLandNumber = null;
    target.tvDetails = null;
    target.tvComments = null;
    target.tvApplicantName = null;
    target.tvRequestReason = null;
    target.llLocation = null;
    target.btnPrintVoucher = null;
    target.btnPrintReceipt = null;
    target.viewVoucherButtons = null;
    target.viewLocation = null;
    target.ibPay = null;
    target.buttonResubmission = null;
  }
}
