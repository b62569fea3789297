package com.dalnovo.Sharka.Dev.land_demarcation.model;

/**
 * One entry of a surveyor's day in Firebase: where ("lat,lng") and when (yyyy-MM-dd HH:mm:ss) the
 * surveyor acted on which transaction, and the action (the visit's approve flag, 0 when unknown).
 * Stored under the keys location, dateTime, transactionNo and actionType.
 */
public class SurveyLocationItem {
    private String location;
    private String dateTime;
    private String transactionNo;
    private int actionType;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
