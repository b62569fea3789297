/*
 * Binds the organization profile fragment's sixteen view fields to views found by id in a source
 * view, and later clears them. inject looks up each required view through the ButterKnife Finder,
 * casts it to the field's widget type and assigns it to the target. reset sets the same fields
 * back to null. The two methods have to list the same fields, or a field is left unbound after
 * inject or still holds a view after reset.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class GovernmentRegistrationOrganizationProfileFragment$$ViewInjector {
  /**
   * findRequiredView throws when the id is not found in source, and the message includes the
   * description string, which names the field. Every view listed here must therefore exist in the
   * layout being searched. The cast after each lookup assumes the widget type in the layout
   * matches the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalnovo.Sharka.Dev.registration_new.goverment_registration.GovernmentRegistrationOrganizationProfileFragment target, Object source) {
    target.et_government_registration_organization_name_arabic = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_organization_name_arabic, "field 'et_government_registration_organization_name_arabic'");
    target.et_government_registration_organization_name_english = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_organization_name_english, "field 'et_government_registration_organization_name_english'");
    target.tv_select_organization_activity = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_organization_activity, "field 'tv_select_organization_activity'");
    target.sp_government_registration_select_organization_activity = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_government_registration_select_organization_activity, "field 'sp_government_registration_select_organization_activity'");
    target.tv_select_emirate = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_emirate, "field 'tv_select_emirate'");
    target.sp_government_registration_select_emirate = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_government_registration_select_emirate, "field 'sp_government_registration_select_emirate'");
    // Here the field names differ from the ids: tvSelectCity comes from tv_select_city and spCity
    // from sp_government_registration_select_city. The description strings use the field names,
    // not the ids.
    target.tvSelectCity = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
    target.spCity = (android.widget.Spinner) finder.findRequiredView(source, R.id.sp_government_registration_select_city, "field 'spCity'");
    target.et_government_registration_additional_address_information = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_additional_address_information, "field 'et_government_registration_additional_address_information'");
    target.et_government_registration_pobox = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_pobox, "field 'et_government_registration_pobox'");
    target.et_government_registration_email = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_email, "field 'et_government_registration_email'");
    target.et_government_registration_mobile_number = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_mobile_number, "field 'et_government_registration_mobile_number'");
    target.et_government_registration_phone_number = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_phone_number, "field 'et_government_registration_phone_number'");
    target.et_government_registration_fax_number = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_fax_number, "field 'et_government_registration_fax_number'");
    target.et_government_registration_website = (android.widget.EditText) finder.findRequiredView(source, R.id.et_government_registration_website, "field 'et_government_registration_website'");
    target.btn_government_registration_next = (android.widget.Button) finder.findRequiredView(source, R.id.btn_government_registration_next, "field 'btn_government_registration_next'");
  }

  /**
   * Clears every reference that inject set, so the fragment holds no views after this call, and
   * reading any of these fields afterwards yields null.
   */
  public static void reset(com.dalnovo.Sharka.Dev.registration_new.goverment_registration.GovernmentRegistrationOrganizationProfileFragment target) {
    target.et_government_registration_organization_name_arabic = null;
    target.et_government_registration_organization_name_english = null;
    target.tv_select_organization_activity = null;
    target.sp_government_registration_select_organization_activity = null;
    target.tv_select_emirate = null;
    target.sp_government_registration_select_emirate = null;
    target.tvSelectCity = null;
    target.spCity = null;
    target.et_government_registration_additional_address_information = null;
    target.et_government_registration_pobox = null;
    target.et_government_registration_email = null;
    target.et_government_registration_mobile_number = null;
    target.et_government_registration_phone_number = null;
    target.et_government_registration_fax_number = null;
    target.et_government_registration_website = null;
    target.btn_government_registration_next = null;
  }
}
