/*
 * Carries only the current language for the preferred language list request; toString shows that
 * value, or null if it was never set.
 */
package com.selbetor.networklayer.models.registration.preferred_language;

/**
 * Request body of the Language list.
 */
public class GetPreferredLanguageListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
