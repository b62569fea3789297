/*
 * Holds one application type as plain strings: whether it is active, its id, Arabic and English
 * names, and the transaction type it belongs to. Each field has a getter and setter with no
 * checks, so a field is null until it is set, and the active flag stays a string rather than a
 * boolean.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

public class AppTypeListModel {
    private String active;
    private String appTypeId;
    private String appTypeNameAr;
    private String appTypeNameEn;
    private String trxTypeId;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public String getAppTypeNameAr() {
        return appTypeNameAr;
    }

    public void setAppTypeNameAr(String appTypeNameAr) {
        this.appTypeNameAr = appTypeNameAr;
    }

    public String getAppTypeNameEn() {
        return appTypeNameEn;
    }

    public void setAppTypeNameEn(String appTypeNameEn) {
        this.appTypeNameEn = appTypeNameEn;
    }

    public String getTrxTypeId() {
        return trxTypeId;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
    }

}
