/*
 * Carries the outcome of a fee calculation as four Strings: a status, the amount, a message and an
 * error code. Unlike most models beside it, it does not extend BaseModel.
 */
package com.selbetor.networklayer.models.request_info;

public class CalculateFeeRequestForInfoResponseModel
{
    private String Status;
    /**
     * The amount is a String, so any arithmetic needs the caller to parse it and handle null or
     * non-numeric text.
     */
    private String Amount;
    private String Message;
    private String ErrorCode;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getAmount ()
    {
        return Amount;
    }

    public void setAmount (String Amount)
    {
        this.Amount = Amount;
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
        return "ClassPojo [Status = "+Status+", Amount = "+Amount+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
