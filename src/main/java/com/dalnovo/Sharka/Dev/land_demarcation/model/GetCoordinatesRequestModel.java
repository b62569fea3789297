/*
 * Serializable request holder with two Strings, TransactionNo and CurrentLanguage, each null until
 * its setter is called.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;

public class GetCoordinatesRequestModel implements Serializable {

    private String TransactionNo;

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.TransactionNo = transactionNo;
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    /**
     * Declared after the accessors that use it; Java allows fields anywhere in the class body, so
     * this placement changes nothing.
     */
    private String CurrentLanguage;
}
