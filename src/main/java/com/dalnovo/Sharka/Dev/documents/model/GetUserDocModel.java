/*
 * Holds only an IdNumber string, a field that GetDocumentModel and RecordDocumentRequest also
 * carry.
 */
package com.dalnovo.Sharka.Dev.documents.model;

public class GetUserDocModel {
    String IdNumber;

    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }
}
