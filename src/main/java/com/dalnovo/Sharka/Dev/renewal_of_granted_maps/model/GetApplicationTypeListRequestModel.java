package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

/**
 * Carries the transaction type id and current language for an application-type list request, each
 * held as a string with a plain getter and setter.
 */
public class GetApplicationTypeListRequestModel {
    private String TrxTypeId;
    private String CurrentLanguage;

    public String getTrxTypeId() {
        return TrxTypeId;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.TrxTypeId = trxTypeId;
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

}
