/*
 * Binds the property-numbering detail fragment's view fields to views in its layout and clears
 * them again. inject looks up each resource id in source through the Butter Knife finder and casts
 * the view to the field's declared type. reset sets every one of those fields back to null so the
 * fragment stops holding views once its layout goes away.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PropertyNumberingMyServiceDetail$$ViewInjector {
  /**
   * The quoted field name is what Butter Knife puts in its error when findRequiredView cannot find
   * the id, so a missing view fails here by name instead of leaving a null field. Each cast must
   * match the view's class in the layout, or this call throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingMyServiceDetail target, Object source) {
    target.tvPropertyNumberingDate = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_date, "field 'tvPropertyNumberingDate'");
    target.tvPropertyNumberingStatus = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_status, "field 'tvPropertyNumberingStatus'");
    target.tvPropertyNumberingOwnerShipNo = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_ownership_no, "field 'tvPropertyNumberingOwnerShipNo'");
    target.tvPropertyNumberingGovernmentPlotNo = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_government_plot_no, "field 'tvPropertyNumberingGovernmentPlotNo'");
    target.tvPropertyNumberingAmount = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_amount, "field 'tvPropertyNumberingAmount'");
    target.tvPropertyNumberingPropertyNo = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_property_no, "field 'tvPropertyNumberingPropertyNo'");
    target.tvPropertyNumberingCity = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_city, "field 'tvPropertyNumberingCity'");
    target.tvPropertyNumberingSuburb = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_suburb, "field 'tvPropertyNumberingSuburb'");
    target.tvPropertyNumberingArea = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_area, "field 'tvPropertyNumberingArea'");
    target.tvPropertyPaymentStatus = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_payment_status, "field 'tvPropertyPaymentStatus'");
    target.tvPropertyNumberingAcceptanceCertificateType = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_acceptance_certificate_type, "field 'tvPropertyNumberingAcceptanceCertificateType'");
    target.tvPropertyNumberingLandUsage = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_land_usage, "field 'tvPropertyNumberingLandUsage'");
    target.tvPropertyNumberingDetails = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_details, "field 'tvPropertyNumberingDetails'");
    target.tvPropertyNumberingComments = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_comments, "field 'tvPropertyNumberingComments'");
    target.btnPrintVoucher = (Button) finder.findRequiredView(source, R.id.btn_print_voucher, "field 'btnPrintVoucher'");
    target.btnPrintReceipt = (Button) finder.findRequiredView(source, R.id.btn_print_receipt, "field 'btnPrintReceipt'");
    target.tvNoDetailFound = (TextView) finder.findRequiredView(source, R.id.tv_no_detail_found, "field 'tvNoDetailFound'");
    target.svMain = (ScrollView) finder.findRequiredView(source, R.id.sv_main, "field 'svMain'");
    // This is the one field bound without a cast, because it is declared as a plain View; any view
    // type under this id fits.
    target.viewVoucherButtons = finder.findRequiredView(source, R.id.view_voucher_buttons, "field 'viewVoucherButtons'");
    target.ibPay = (Button) finder.findRequiredView(source, R.id.ib_property_numbering_pay, "field 'ibPay'");
    // This id is camel case, unlike the snake-case ids above, so renaming it in the layout must
    // keep R.id.resubmitBtn in step.
    target.resubmitBtn = (Button) finder.findRequiredView(source, R.id.resubmitBtn, "field 'resubmitBtn'");
  }

  /**
   * It clears the same twenty-one fields that inject sets. A field added to inject needs a
   * matching null here.
   */
  public static void reset(com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingMyServiceDetail target) {
    target.tvPropertyNumberingDate = null;
    target.tvPropertyNumberingStatus = null;
    target.tvPropertyNumberingOwnerShipNo = null;
    target.tvPropertyNumberingGovernmentPlotNo = null;
    target.tvPropertyNumberingAmount = null;
    target.tvPropertyNumberingPropertyNo = null;
    target.tvPropertyNumberingCity = null;
    target.tvPropertyNumberingSuburb = null;
    target.tvPropertyNumberingArea = null;
    target.tvPropertyPaymentStatus = null;
    target.tvPropertyNumberingAcceptanceCertificateType = null;
    target.tvPropertyNumberingLandUsage = null;
    target.tvPropertyNumberingDetails = null;
    target.tvPropertyNumberingComments = null;
    target.btnPrintVoucher = null;
    target.btnPrintReceipt = null;
    target.tvNoDetailFound = null;
    target.svMain = null;
    target.viewVoucherButtons = null;
    target.ibPay = null;
    target.resubmitBtn = null;
  }
}
