/*
 * Carries a single CurrentLanguage string, the same field that GetMyDocumentsAttachmentTypesModel
 * holds next to its module and attachment-type ids.
 */
package com.dalnovo.Sharka.Dev.documents.model;

public class AttachmentTypeRequestModel {
    String CurrentLanguage;

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
