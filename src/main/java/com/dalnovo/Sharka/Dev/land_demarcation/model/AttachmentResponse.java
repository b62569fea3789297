/*
 * Serializable holder that pairs a list of SoapAttachmentModel entries with Status, Message and
 * ErrorCode values; Status and ErrorCode read 0 until they are set.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AttachmentResponse implements Serializable {

/**
 * Starts as an empty list, so the getter returns a non-null list until a setter call replaces it;
 * Java serialization of this object also needs every element to be Serializable.
 */
ArrayList<SoapAttachmentModel> VisitAttachments=new ArrayList<SoapAttachmentModel>();
    int Status;
    String Message;
    int ErrorCode;

    public ArrayList<SoapAttachmentModel> getVisitAttachments() {
        return VisitAttachments;
    }

    public void setVisitAttachments(ArrayList<SoapAttachmentModel> visitAttachments) {
        VisitAttachments = visitAttachments;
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
