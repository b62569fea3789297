/*
 * Carries the result of a fee calculation as five text values: a status, the service fee, the
 * amount, a message and an error code. Nothing here parses the amounts or links the status to the
 * error code, so callers must read and convert each string themselves.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.calculate_fee;

public class GetCalculateFeePreapprovedResponseModel
{
    private String Status;

    private String serviceFee;

    /**
     * Text, not a number, so a null or non-numeric value reaches the caller unchanged.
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

    public String getServiceFee ()
    {
        return serviceFee;
    }

    public void setServiceFee (String serviceFee)
    {
        this.serviceFee = serviceFee;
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

    /**
     * Prints all five fields in declaration order, showing null for any unset one.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", serviceFee = "+serviceFee+", Amount = "+Amount+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
