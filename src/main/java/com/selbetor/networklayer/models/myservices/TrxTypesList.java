/*
 * One transaction type entry, carrying a name, an ID and an isSDTPS marker. All three are strings
 * that stay null until set.
 */
package com.selbetor.networklayer.models.myservices;

import java.io.Serializable;

public class TrxTypesList implements Serializable {

    private String trxTypeName;

    private String trxTypeID;

    /**
     * The marker is text, not a boolean, so callers must compare its string value rather than test
     * it directly.
     */
    private String isSDTPS;

    public String getTrxTypeName() {
        return trxTypeName;
    }

    public void setTrxTypeName(String trxTypeName) {
        this.trxTypeName = trxTypeName;
    }

    public String getTrxTypeID() {
        return trxTypeID;
    }

    public void setTrxTypeID(String trxTypeID) {
        this.trxTypeID = trxTypeID;
    }

    public String getIsSDTPS() {
        return isSDTPS;
    }

    public void setIsSDTPS(String isSDTPS) {
        this.isSDTPS = isSDTPS;
    }

    @Override
    public String toString() {
        return "ClassPojo [trxTypeName = " + trxTypeName + ", trxTypeID = "
                + trxTypeID + ", isSDTPS = " + isSDTPS + "]";
    }
}
