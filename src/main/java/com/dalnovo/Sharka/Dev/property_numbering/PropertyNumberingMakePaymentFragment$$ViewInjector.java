/*
 * Binds the payment screen's eleven text views and two buttons to the matching fields of
 * PropertyNumberingMakePaymentFragment, and clears them again. inject and reset cover the same
 * thirteen fields, so both must change together with the fragment's annotated fields.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class PropertyNumberingMakePaymentFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a source lacking any of these ids fails at once instead
   * of leaving a null field. The quoted text names the field in that failure's message. The cast
   * to TextView or Button fails if the id belongs to another widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingMakePaymentFragment target, Object source) {
    target.tvLandUsage = (TextView) finder.findRequiredView(source, R.id.tv_property_number_land_usage, "field 'tvLandUsage'");
    target.tvAcceptanceCertificateType = (TextView) finder.findRequiredView(source, R.id.tv_property_number_acceptance_certificate_type, "field 'tvAcceptanceCertificateType'");
    target.tvFeeAmount = (TextView) finder.findRequiredView(source, R.id.tv_property_number_fee_amount, "field 'tvFeeAmount'");
    target.tvCity = (TextView) finder.findRequiredView(source, R.id.tv_property_number_city, "field 'tvCity'");
    target.tvSuburb = (TextView) finder.findRequiredView(source, R.id.tv_property_number_suburb, "field 'tvSuburb'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.tv_property_number_area, "field 'tvArea'");
    target.tvPlotNumber = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_government_plot_no, "field 'tvPlotNumber'");
    target.tvOwnershipNo = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_ownership_no, "field 'tvOwnershipNo'");
    target.tvAcceptanceCertificateDetail = (TextView) finder.findRequiredView(source, R.id.tv_property_numbering_acceptance_certificate_type_detail, "field 'tvAcceptanceCertificateDetail'");
    target.tvLandUsageDetail = (TextView) finder.findRequiredView(source, R.id.tv_property_number_land_usage_detail, "field 'tvLandUsageDetail'");
    target.tvDescription = (TextView) finder.findRequiredView(source, R.id.tv_property_number_description, "field 'tvDescription'");
    target.btnPaymentVoucher = (Button) finder.findRequiredView(source, R.id.btn_get_payment_voucher, "field 'btnPaymentVoucher'");
    target.btnPay = (Button) finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no view references once its view is
   * released. A field added to inject needs its line here too.
   */
  public static void reset(com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingMakePaymentFragment target) {
    target.tvLandUsage = null;
    target.tvAcceptanceCertificateType = null;
    target.tvFeeAmount = null;
    target.tvCity = null;
    target.tvSuburb = null;
    target.tvArea = null;
    target.tvPlotNumber = null;
    target.tvOwnershipNo = null;
    target.tvAcceptanceCertificateDetail = null;
    target.tvLandUsageDetail = null;
    target.tvDescription = null;
    target.btnPaymentVoucher = null;
    target.btnPay = null;
  }
}
