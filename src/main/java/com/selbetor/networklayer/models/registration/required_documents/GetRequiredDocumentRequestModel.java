/*
 * Carries only the current language for the required documents request; toString shows that value,
 * or null if it was never set.
 */
package com.selbetor.networklayer.models.registration.required_documents;

/**
 * Request body of GetRequiredDocumentsForRegistration.
 */
public class GetRequiredDocumentRequestModel {
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
