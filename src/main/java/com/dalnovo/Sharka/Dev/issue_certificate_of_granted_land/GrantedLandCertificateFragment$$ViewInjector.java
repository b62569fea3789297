/*
 * Binds the granted-land certificate fragment's fourteen view fields to views found through
 * ButterKnife's Finder, and clears them again. inject must run before the fragment reads any of
 * these fields. reset nulls the same fields, so after it runs the fragment holds no view
 * references.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;

public class GrantedLandCertificateFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the quoted field when the
   * id is absent from source. So a layout missing any of these ids stops injection instead of
   * leaving a null field. The casts rely on each id pointing at a view of the stated class.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.GrantedLandCertificateFragment target, Object source) {
    target.et_EmiratesId = (EditText) finder.findRequiredView(source, R.id.et_granted_land_emirates_id_text_field, "field 'et_EmiratesId'");
    target.spLetterReceiver = (Spinner) finder.findRequiredView(source, R.id.sp_li_select_letter_receiver, "field 'spLetterReceiver'");
    target.llCourtDetails = (LinearLayout) finder.findRequiredView(source, R.id.llCourtDetails, "field 'llCourtDetails'");
    target.etCourtLetterNo = (EditText) finder.findRequiredView(source, R.id.et_court_letter_no, "field 'etCourtLetterNo'");
    target.etCourtLegacyNo = (EditText) finder.findRequiredView(source, R.id.et_court_legacy_no, "field 'etCourtLegacyNo'");
    target.etCourtLetterDate = (TextView) finder.findRequiredView(source, R.id.et_court_letter_date, "field 'etCourtLetterDate'");
    target.tvSelectLetterReceiver = (TextView) finder.findRequiredView(source, R.id.tv_select_letter_reciever, "field 'tvSelectLetterReceiver'");
    target.llPaymentScreen = (LinearLayout) finder.findRequiredView(source, R.id.llPaymentScreen, "field 'llPaymentScreen'");
    target.tv_service_type = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_land_usage = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_land_usage, "field 'tv_land_usage'");
    target.tv_fee_amount = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_fee_amount, "field 'tv_fee_amount'");
    target.tv_service_fee = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_service_fee, "field 'tv_service_fee'");
    target.tv_total_fee = (DsTpsTextView) finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");
    target.ib_confirm = (Button) finder.findRequiredView(source, R.id.ib_confirm, "field 'ib_confirm'");
  }

  /**
   * Nulls exactly the fields inject assigned, one for one. Anything touching them afterwards sees
   * null until inject runs again.
   */
  public static void reset(com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.GrantedLandCertificateFragment target) {
    target.et_EmiratesId = null;
    target.spLetterReceiver = null;
    target.llCourtDetails = null;
    target.etCourtLetterNo = null;
    target.etCourtLegacyNo = null;
    target.etCourtLetterDate = null;
    target.tvSelectLetterReceiver = null;
    target.llPaymentScreen = null;
    target.tv_service_type = null;
    target.tv_land_usage = null;
    target.tv_fee_amount = null;
    target.tv_service_fee = null;
    target.tv_total_fee = null;
    target.ib_confirm = null;
  }
}
