/*
 * Binds the views of the consultant company profile screen to the fragment's fields, and later
 * releases them. inject looks up each view by resource id through the ButterKnife finder, casts it
 * to the field's widget type and assigns it. reset sets the same seventeen fields back to null.
 * inject needs an existing view hierarchy to search, and reset drops the references so the
 * fragment stops holding those views.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class ConsultantRegistrationCompanyProfileFragment$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so an id absent from source makes ButterKnife throw with a
   * message naming the field in the quoted string. That stops the remaining assignments. The order
   * of assignments follows the fragment's field declarations.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationCompanyProfileFragment target, Object source) {
    target.et_consultant_registration_company_name_arabic = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_company_name_arabic, "field 'et_consultant_registration_company_name_arabic'");
    target.et_consultant_registration_company_name_english = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_company_name_english, "field 'et_consultant_registration_company_name_english'");
    target.tv_select_company_activity = (TextView) finder.findRequiredView(source, R.id.tv_select_company_activity, "field 'tv_select_company_activity'");
    target.sp_consultant_registration_select_company_activity = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_select_company_activity, "field 'sp_consultant_registration_select_company_activity'");
    target.et_consultant_registration_company_license_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_company_license_number, "field 'et_consultant_registration_company_license_number'");
    target.tv_select_emirate = (TextView) finder.findRequiredView(source, R.id.tv_select_emirate, "field 'tv_select_emirate'");
    target.sp_consultant_registration_select_emirate = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_select_emirate, "field 'sp_consultant_registration_select_emirate'");
    // These two field names differ from their ids: tvSelectCity is bound to tv_select_city and
    // spCity to sp_consultant_registration_select_city. The message string carries the field name,
    // not the id.
    target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
    target.spCity = (Spinner) finder.findRequiredView(source, R.id.sp_consultant_registration_select_city, "field 'spCity'");
    target.et_consultant_registration_additional_address_information = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_additional_address_information, "field 'et_consultant_registration_additional_address_information'");
    target.et_consultant_registration_pobox = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_pobox, "field 'et_consultant_registration_pobox'");
    target.et_consultant_registration_email = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_email, "field 'et_consultant_registration_email'");
    target.et_consultant_registration_mobile_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_mobile_number, "field 'et_consultant_registration_mobile_number'");
    target.et_consultant_registration_phone_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_phone_number, "field 'et_consultant_registration_phone_number'");
    target.et_consultant_registration_fax_number = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_fax_number, "field 'et_consultant_registration_fax_number'");
    target.et_consultant_registration_website = (EditText) finder.findRequiredView(source, R.id.et_consultant_registration_website, "field 'et_consultant_registration_website'");
    // The Next button is bound last, and the fragment attaches its click listener to it
    // afterwards.
    target.btn_consultant_registration_next = (Button) finder.findRequiredView(source, R.id.btn_consultant_registration_next, "field 'btn_consultant_registration_next'");
  }

  /**
   * Nulls every field that inject filled, in the same order, without touching the views
   * themselves. After this the fragment's view fields must not be used until inject runs again.
   */
  public static void reset(com.dalnovo.Sharka.Dev.registration_new.consultation_registration.ConsultantRegistrationCompanyProfileFragment target) {
    target.et_consultant_registration_company_name_arabic = null;
    target.et_consultant_registration_company_name_english = null;
    target.tv_select_company_activity = null;
    target.sp_consultant_registration_select_company_activity = null;
    target.et_consultant_registration_company_license_number = null;
    target.tv_select_emirate = null;
    target.sp_consultant_registration_select_emirate = null;
    target.tvSelectCity = null;
    target.spCity = null;
    target.et_consultant_registration_additional_address_information = null;
    target.et_consultant_registration_pobox = null;
    target.et_consultant_registration_email = null;
    target.et_consultant_registration_mobile_number = null;
    target.et_consultant_registration_phone_number = null;
    target.et_consultant_registration_fax_number = null;
    target.et_consultant_registration_website = null;
    target.btn_consultant_registration_next = null;
  }
}
