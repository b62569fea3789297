/*
 * Holds LoginID, Date, CurrentLanguage, WorkFlowStatus and transactionNo as Strings with plain
 * accessors, each null until set. Unlike the request models beside it, it does not implement
 * Serializable, so it cannot be written with Java object serialization.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

public class GetSurveyor {

    String LoginID;
    /**
     * Date is a plain String; no format is parsed or checked here.
     */
    String Date;

    public String getLoginID() {
        return LoginID;
    }

    public void setLoginID(String loginID) {
        LoginID = loginID;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    public String getWorkFlowStatus() {
        return WorkFlowStatus;
    }

    public void setWorkFlowStatus(String workFlowStatus) {
        WorkFlowStatus = workFlowStatus;
    }

    String CurrentLanguage;
    String WorkFlowStatus;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    String transactionNo;
}
