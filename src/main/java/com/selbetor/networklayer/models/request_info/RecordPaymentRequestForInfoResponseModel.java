/*
 * Holds the reply after a payment is recorded for an information request: a status, message, error
 * code and reference number, all as Strings.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.BaseModel;

public class RecordPaymentRequestForInfoResponseModel extends BaseModel {

    private String Status;

    private String Message;

    private String ErrorCode;

    /**
     * ReferenceNo is the one value beyond the shared outcome fields; the payment request model in
     * this package has a field of the same name, though nothing here copies it across.
     */
    private String ReferenceNo;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String ReferenceNo) {
        this.ReferenceNo = ReferenceNo;
    }

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", Message = " + Message + ", ErrorCode = " + ErrorCode + ", ReferenceNo = " + ReferenceNo + "]";
    }
}
