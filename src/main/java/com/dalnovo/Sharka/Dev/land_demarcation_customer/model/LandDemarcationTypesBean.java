/*
 * Wraps a list of LandDemarcationType entries with a string status, message and error code.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import java.util.ArrayList;

public class LandDemarcationTypesBean {

    String Status, Message, ErrorCode;
    ArrayList<LandDemarcationType> ApplicationTypesList = new ArrayList<>();

    /**
     * When the field is null this returns a fresh empty list that is not stored, so anything added
     * to it is lost. Otherwise it returns the stored list itself, so changes to it show in the
     * bean.
     */
    public ArrayList<LandDemarcationType> getApplicationTypesList() {
        if (ApplicationTypesList == null) {
            return new ArrayList<>();
        } else {
            return ApplicationTypesList;
        }
    }

    public void setApplicationTypesList(ArrayList<LandDemarcationType> applicationTypesList) {
        ApplicationTypesList = applicationTypesList;
    }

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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }
}
