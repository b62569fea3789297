/*
 * Carries the reply to a recorded payment: status, message, error code and a reference number, all
 * as text.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment;

public class RecordPaymentPreapprovedResponseModel
{
    private String Status;

    private String Message;

    private String ErrorCode;

    /**
     * Stays null unless the reply supplies it; nothing here ties its presence to Status.
     */
    private String ReferenceNo;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public String getReferenceNo ()
    {
        return ReferenceNo;
    }

    public void setReferenceNo (String ReferenceNo)
    {
        this.ReferenceNo = ReferenceNo;
    }

    /**
     * Prints the four fields in declaration order, including any that are null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+", ReferenceNo = "+ReferenceNo+"]";
    }
}
