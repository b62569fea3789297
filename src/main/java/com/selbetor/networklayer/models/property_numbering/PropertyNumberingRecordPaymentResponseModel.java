/*
 * Gson response for recording a payment. It holds a reference number, numeric Status and
 * ErrorCode, and a Message whose JSON type is left open, each reached through a plain getter and
 * setter.
 */
package com.selbetor.networklayer.models.property_numbering;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyNumberingRecordPaymentResponseModel {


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

    @SerializedName("ReferenceNo")
    @Expose
    private String ReferenceNo;
    /**
     * Status and ErrorCode are boxed Integers, so a missing key leaves them null. Unboxing them to
     * int without a null check throws a NullPointerException.
     */
    @SerializedName("Status")
    @Expose
    private Integer Status;
    /**
     * Because Message is declared as Object, Gson picks the Java type from the JSON. A string
     * becomes String, a number Double, an object LinkedTreeMap and an array ArrayList, so callers
     * must check the type before casting.
     */
    @SerializedName("Message")
    @Expose
    private Object Message;
    @SerializedName("ErrorCode")
    @Expose
    private Integer ErrorCode;




}
