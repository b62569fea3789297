/*
 * Describes one transaction entry: its number, type and status names, record, module and status
 * IDs, creation date, a payment URL and two int fields. Text fields hold whatever the setters
 * received, so unset ones are null, while the int fields default to 0.
 */
package com.selbetor.networklayer.models.myservices;

import java.io.Serializable;

public class Notsdtps implements Serializable {
    private String TrxTypeName;

    private String trxNo;

    private String RecordID;

    private String StatusName;

    private String createDate;

    /**
     * moduleID is a String here, whereas Sdtps keeps its moduleID as an int, so code that handles
     * both must convert one of them.
     */
    private String moduleID;

    private String statusID;

    /**
     * An int rather than a boolean, so an absent value reads as 0 and callers must compare numbers
     * instead of testing truth.
     */
    private int alreadySubmitted;

    private String feesToPayUrl;

    private int feeDiff;

    public int getFeeDiff() {
        return feeDiff;
    }

    public void setFeeDiff(int feeDiff) {
        this.feeDiff = feeDiff;
    }

    public String getFeesToPayUrl() {
        return feesToPayUrl;
    }

    public void setFeesToPayUrl(String feesToPayUrl) {
        this.feesToPayUrl = feesToPayUrl;
    }

    public int getAlreadySubmitted() {
        return alreadySubmitted;
    }

    public void setAlreadySubmitted(int alreadySubmitted) {
        this.alreadySubmitted = alreadySubmitted;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getRecordID() {
        return RecordID;
    }

    public void setRecordID(String recordID) {
        RecordID = recordID;
    }

    public String getTrxTypeName() {
        return TrxTypeName;
    }

    public void setTrxTypeName(String trxTypeName) {
        TrxTypeName = trxTypeName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    @Override
    public String toString() {
        // Leaves out alreadySubmitted, feesToPayUrl and feeDiff, so this output shows no payment
        // state.
        return "ClassPojo [trxNo = " + trxNo + ", moduleID = " + moduleID
                + ", statusID = " + statusID + ", RecordID = " + RecordID
                + ", TrxTypeName = " + TrxTypeName + ", StatusName = "
                + StatusName + ", createDate = " + createDate + "]";
    }
}
