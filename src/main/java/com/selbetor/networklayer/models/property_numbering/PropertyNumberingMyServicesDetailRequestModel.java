package com.selbetor.networklayer.models.property_numbering;

/**
 * Asks for the details of a property numbering request.
 */
public class PropertyNumberingMyServicesDetailRequestModel {
    private String RecordID;
    private String CurrentLanguage;

    public void setRecordID(String recordID) {
        RecordID = recordID;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
