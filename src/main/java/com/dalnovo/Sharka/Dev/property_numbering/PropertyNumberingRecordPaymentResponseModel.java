/*
 * Gson model for the reply to a record-payment call. ReferenceNo, Status, Message and ErrorCode
 * are read from the JSON keys of the same names, and each getter or setter only reads or replaces
 * its field.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyNumberingRecordPaymentResponseModel {

    @SerializedName("ReferenceNo")
    @Expose
    private String ReferenceNo;

    @SerializedName("Status")
    @Expose
    private Integer Status;

    /**
     * Typed as Object so that Gson accepts whatever JSON value Message holds, whether a string,
     * object, array or null.
     */
    @SerializedName("Message")
    @Expose
    private Object Message;

    @SerializedName("ErrorCode")
    @Expose
    private Integer ErrorCode;

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object message) {
        Message = message;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }
}
