/*
 * Binds the certificate fragment's view fields to the views of its inflated layout, and clears
 * them again. inject searches a source (a view or activity) through the Finder, looks up each id
 * as a required view and casts it to the field's declared type. reset sets every one of those
 * fields back to null. Both methods cover the same 21 fields, so a field added to one needs its
 * matching line in the other.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class CertificateGrantedLandAddInfoFragment$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the source, and the quoted description names
   * the field in that message. A layout that drops any of these ids therefore fails here instead
   * of leaving a null field behind. Each cast must match the field's type; et_court_letter_date is
   * cast to TextView because etCourtLetterDate is declared as a TextView.
   */
  public static void inject(ButterKnife.Finder finder, final CertificateGrantedLandAddInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_gender, "field 'tvSelectGender'");
    target.tvSelectGender = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_nationality, "field 'tvSelectNationality'");
    target.tvSelectNationality = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_branch, "field 'tvSelectBranch'");
    target.tvSelectBranch = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_select_letter_reciever, "field 'tvSelectLetterReceiver'");
    target.tvSelectLetterReceiver = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_beneficiary_name, "field 'et_BeneficiaryName'");
    target.et_BeneficiaryName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mobile_no, "field 'et_mobileNumber'");
    target.et_mobileNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_emirates_id, "field 'et_EmiratesId'");
    target.et_EmiratesId = (EditText) view;
    view = finder.findRequiredView(source, R.id.sp_li_select_gender, "field 'spGender'");
    target.spGender = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_li_select_nationality, "field 'spNationality'");
    target.spNationality = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_li_select_branch, "field 'spBranch'");
    target.spBranch = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_li_select_letter_receiver, "field 'spLetterReceiver'");
    target.spLetterReceiver = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sp_li_select_town, "field 'spTownNo'");
    target.spTownNo = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_select_town, "field 'tvSelectTownNo'");
    target.tvSelectTownNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_next_cgl_add_info, "field 'btnNext'");
    target.btnNext = (Button) view;
    view = finder.findRequiredView(source, R.id.llCourtDetails, "field 'llCourtDetails'");
    target.llCourtDetails = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_dob, "field 'tvDOB'");
    target.tvDOB = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_Email'");
    target.et_Email = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_court_letter_no, "field 'etCourtLetterNo'");
    target.etCourtLetterNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_court_legacy_no, "field 'etCourtLegacyNo'");
    target.etCourtLegacyNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_court_letter_date, "field 'etCourtLetterDate'");
    target.etCourtLetterDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_family_book_id, "field 'et_family_book_id'");
    target.et_family_book_id = (EditText) view;
  }

  /**
   * After this runs, each bound field stays null until inject is called again, so any code that
   * reads one of them in between throws NullPointerException.
   */
  public static void reset(CertificateGrantedLandAddInfoFragment target) {
    target.tvSelectGender = null;
    target.tvSelectNationality = null;
    target.tvSelectBranch = null;
    target.tvSelectLetterReceiver = null;
    target.et_BeneficiaryName = null;
    target.et_mobileNumber = null;
    target.et_EmiratesId = null;
    target.spGender = null;
    target.spNationality = null;
    target.spBranch = null;
    target.spLetterReceiver = null;
    target.spTownNo = null;
    target.tvSelectTownNo = null;
    target.btnNext = null;
    target.llCourtDetails = null;
    target.tvDOB = null;
    target.et_Email = null;
    target.etCourtLetterNo = null;
    target.etCourtLegacyNo = null;
    target.etCourtLetterDate = null;
    target.et_family_book_id = null;
  }
}
