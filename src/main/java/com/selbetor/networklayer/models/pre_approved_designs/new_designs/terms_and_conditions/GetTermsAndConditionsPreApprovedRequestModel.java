/*
 * Request body holding one language string; the field is capitalized while the accessors use the
 * usual get and set names.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.terms_and_conditions;

public class GetTermsAndConditionsPreApprovedRequestModel {
    private String CurrentLanguage;

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
