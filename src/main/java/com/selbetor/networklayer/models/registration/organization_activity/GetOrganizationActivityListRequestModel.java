/*
 * Carries only the current language for the organization activity list request; toString shows
 * that value, or null if it was never set.
 */
package com.selbetor.networklayer.models.registration.organization_activity;

/**
 * Request body of the OrganizationActivity list.
 */
public class GetOrganizationActivityListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
