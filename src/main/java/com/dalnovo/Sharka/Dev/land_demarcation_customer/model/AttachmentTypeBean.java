/*
 * Wraps a list of AttachmentTypeObj entries with a numeric status, error code and message, so a
 * caller gets the attachment types and the outcome in one object.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import java.util.ArrayList;

public class AttachmentTypeBean {

    /**
     * Both ints default to 0 until set, so an unset bean reads as status 0 and error code 0.
     */
    int Status, ErrorCode;
    String Message;
    ArrayList<AttachmentTypeObj> AttachmentTypesList = new ArrayList<>();

    public ArrayList<AttachmentTypeObj> getAttachmentTypesList() {
        return AttachmentTypesList;
    }

    public void setAttachmentTypesList(ArrayList<AttachmentTypeObj> attachmentTypesList) {
        AttachmentTypesList = attachmentTypesList;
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
