/*
 * Holds the outcome of a record-payment call as four strings, Status, Message, ErrorCode and
 * ReferenceNo, with plain accessors and a readable toString.
 */
package com.selbetor.networklayer.models.physical_planning_statement;

public class RecordPaymentPhysicalPlanningResponseModel {
    private String Status;
    private String Message;
    private String ErrorCode;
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

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null", e.g. only Status set to "OK" gives
        // "ClassPojo [Status = OK, Message = null, ErrorCode = null, ReferenceNo = null]"; the
        // label does not name this class.
        return "ClassPojo [Status = " + Status + ", Message = " + Message + ", ErrorCode = " + ErrorCode + ", ReferenceNo = " + ReferenceNo + "]";
    }
}
