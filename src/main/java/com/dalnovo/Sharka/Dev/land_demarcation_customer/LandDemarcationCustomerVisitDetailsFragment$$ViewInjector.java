/*
 * Binds the visit details fragment's Next button and five text fields to views found by id in a
 * given source, and clears those fields again. Both methods work only on the fragment passed in.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalnovo.Sharka.R;

public class LandDemarcationCustomerVisitDetailsFragment$$ViewInjector
{
    /**
     * Each field is looked up with findRequiredView, and the quoted field description is the name
     * ButterKnife reports if that id is not found in the source.
     */
    public static void inject(ButterKnife.Finder finder, final LandDemarcationCustomerVisitDetailsFragment fragment, Object source)
    {
        fragment.btnNext = ((Button)finder.findRequiredView(source, R.id.btn_next_ld_visit_details, "field 'btnNext'"));
        fragment.contactName = ((EditText)finder.findRequiredView(source, R.id.et_contact_name_ld, "field 'contactName'"));
        fragment.mobileNo1 = ((EditText)finder.findRequiredView(source, R.id.et_contact_mobile_no_ld, "field 'mobileNo1'"));
        fragment.mobileNo2 = ((EditText)finder.findRequiredView(source, R.id.et_contact_mobile_no_2_ld, "field 'mobileNo2'"));
        fragment.email = ((EditText)finder.findRequiredView(source, R.id.et_contact_email_ld, "field 'email'"));
        fragment.note = ((EditText)finder.findRequiredView(source, R.id.et_description_ld, "field 'note'"));
    }
    
    /**
     * Sets every bound field back to null so the fragment no longer holds its views.
     */
    public static void reset(LandDemarcationCustomerVisitDetailsFragment fragment)
    {
        fragment.btnNext = null;
        fragment.contactName = null;
        fragment.mobileNo1 = null;
        fragment.mobileNo2 = null;
        fragment.email = null;
        fragment.note = null;
    }
}
