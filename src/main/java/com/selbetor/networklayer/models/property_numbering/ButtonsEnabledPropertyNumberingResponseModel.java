/*
 * Response with voucher and payment enable values plus status, message and error code; every field
 * is a string, and the class interprets none of them.
 */
package com.selbetor.networklayer.models.property_numbering;

public class ButtonsEnabledPropertyNumberingResponseModel {
    private String Status;

    /**
     * A string rather than a boolean, so callers decide which text counts as enabled; the same
     * holds for isPaymentEnable.
     */
    private String isVoucherEnable;

    private String Message;

    private String ErrorCode;

    private String isPaymentEnable;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getIsVoucherEnable ()
    {
        return isVoucherEnable;
    }

    public void setIsVoucherEnable (String isVoucherEnable)
    {
        this.isVoucherEnable = isVoucherEnable;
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

    public String getIsPaymentEnable ()
    {
        return isPaymentEnable;
    }

    public void setIsPaymentEnable (String isPaymentEnable)
    {
        this.isPaymentEnable = isPaymentEnable;
    }

    @Override
    public String toString()
    {
        // Prints all five fields, showing a null one as the word null.
        return "ClassPojo [Status = "+Status+", isVoucherEnable = "+isVoucherEnable+", Message = "+Message+", ErrorCode = "+ErrorCode+", isPaymentEnable = "+isPaymentEnable+"]";
    }

}
