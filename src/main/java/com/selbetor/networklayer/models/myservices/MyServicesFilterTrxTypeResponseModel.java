/*
 * Carries a reply with Status, Message and ErrorCode text and an ArrayList of TrxTypesList
 * entries. Each starts null, and the setters store exactly what they receive. ErrorCode is
 * declared after the list accessors, which has no effect on behaviour.
 */
package com.selbetor.networklayer.models.myservices;

import java.util.ArrayList;

public class MyServicesFilterTrxTypeResponseModel {

    private String Status;

    private String Message;

    private ArrayList<TrxTypesList> trxTypesList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public ArrayList<TrxTypesList> getTrxTypesList() {
        return trxTypesList;
    }

    public void setTrxTypesList(ArrayList<TrxTypesList> trxTypesList) {
        this.trxTypesList = trxTypesList;
    }

    private String ErrorCode;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    @Override
    public String toString() {
        // Expands the list through TrxTypesList.toString, so each entry shows its name, ID and
        // isSDTPS text.
        return "ClassPojo [Status = " + Status + ", Message = " + Message
                + ", trxTypesList = " + trxTypesList + ", ErrorCode = "
                + ErrorCode + "]";
    }
}
