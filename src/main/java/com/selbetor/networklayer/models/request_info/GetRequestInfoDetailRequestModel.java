/*
 * Names the record whose information-request details are wanted and the language for the reply, as
 * two package-private Strings that start as null.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.BaseModel;

public class GetRequestInfoDetailRequestModel extends BaseModel {
    String recordID;
    String currentLanguage;

    public String getRecordID() {
        return recordID;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
