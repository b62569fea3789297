/*
 * Wraps a list of AttachmentTypeListModel rows together with an int Status and a String Message
 * and ErrorCode; it only stores what its setters are given.
 */
package com.dalnovo.Sharka.Dev.documents.model;

import java.util.ArrayList;

public class AttachmentTypeListResponseModel {
    int Status;
    String Message;
    String ErrorCode;
    /**
     * Starts as an empty list, so the getter returns an empty list rather than null until the
     * setter stores something else. The getter hands back this same list, not a copy, so changes
     * made through it show up here.
     */
    ArrayList<AttachmentTypeListModel> MyDocAttachTypesMapping = new ArrayList<>();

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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public ArrayList<AttachmentTypeListModel> getMyDocAttachTypesMapping() {
        return MyDocAttachTypesMapping;
    }

    public void setMyDocAttachTypesMapping(ArrayList<AttachmentTypeListModel> myDocAttachTypesMapping) {
        MyDocAttachTypesMapping = myDocAttachTypesMapping;
    }
}
