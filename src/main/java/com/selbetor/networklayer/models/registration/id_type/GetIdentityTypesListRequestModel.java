/*
 * Carries only the current language for the identity types list request; toString shows that
 * value, or null if it was never set.
 */
package com.selbetor.networklayer.models.registration.id_type;

/**
 * Request body of the IdentityTypes list.
 */
public class GetIdentityTypesListRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
