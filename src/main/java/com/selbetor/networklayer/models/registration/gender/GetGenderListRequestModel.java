/*
 * Carries only the current language for the gender list request; toString shows that value, or
 * null if it was never set.
 */
package com.selbetor.networklayer.models.registration.gender;

/**
 * Request body of the Gender list.
 */
public class GetGenderListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
