/*
 * Carries only the current language for the occupation list request; toString shows that value, or
 * null if it was never set.
 */
package com.selbetor.networklayer.models.registration.occupation;

/**
 * Request body of the Occupation list.
 */
public class GetOccupatonListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
