/*
 * Carries only the current language for the emirates list request; toString shows that value, or
 * null if it was never set.
 */
package com.selbetor.networklayer.models.registration.emirate;

/**
 * Request body of the EmirateList list.
 */
public class GetEmiratesListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
