/*
 * Wraps a list of application types together with an int status, an int error code and a message.
 * The list starts as an empty ArrayList, so its getter returns non-null until the setter is given
 * null. The setter stores the given list itself, and the ints read 0 until set.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

import java.util.ArrayList;

public class RenewalOfMapsApplicationTypesListBean {
    private ArrayList<RenewalOfMapsApplicationTypesList> RenewalOfMapsApplicationTypesList = new ArrayList<RenewalOfMapsApplicationTypesList>();
    private int Status, ErrorCode;
    private String Message;

    public ArrayList<com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalOfMapsApplicationTypesList> getRenewalOfMapsApplicationTypesList() {
        return RenewalOfMapsApplicationTypesList;
    }

    public void setRenewalOfMapsApplicationTypesList(ArrayList<com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalOfMapsApplicationTypesList> renewalOfMapsApplicationTypesList) {
        RenewalOfMapsApplicationTypesList = renewalOfMapsApplicationTypesList;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }
}
