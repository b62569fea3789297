/*
 * Holds a fee result: an amount and a service fee, with a status, message and error code, all as
 * strings.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

public class LandDemarcationGetFeeResponseModel {
    /**
     * Amount and serviceFee are text, so any arithmetic or formatting on them needs parsing by the
     * caller; both are null until set.
     */
    String Amount,serviceFee, Status, Message, ErrorCode;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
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
