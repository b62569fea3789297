/*
 * Response carrying terms-and-conditions text alongside status, message and error code strings,
 * all null until set.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.terms_and_conditions;

public class GetTermsAndConditionsPreApprovedResponseModel {
    private String ErrorCode;

    private String Status;

    /**
     * Holds the body text; the class neither trims nor checks it, so it may be null or empty.
     */
    private String text;

    private String Message;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getText ()
    {
        return text;
    }

    public void setText (String text)
    {
        this.text = text;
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

    @Override
    public String toString()
    {
        // Fields print in an order that differs from declaration: status, text, message, then
        // error code.
        return "ClassPojo [Status = "+Status+", text = "+text+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
