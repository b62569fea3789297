/*
 * Carries only the current language for the company activity list request; toString shows that
 * value, or null if it was never set.
 */
package com.selbetor.networklayer.models.registration.company_activity;

/**
 * Request body of the CompanyActivity list.
 */
public class GetCompanyActivityListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
