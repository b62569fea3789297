/*
 * Carries a reply about whether payment is enabled: a status, a message, an error code, a default
 * status id and an enabled flag, each held as text.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled;

public class EnablePaymentPreApprovedResponseModel
{
    private String Status;

    public String getDefaultStatusId() {
        return defaultStatusId;
    }

    public void setDefaultStatusId(String defaultStatusId) {
        this.defaultStatusId = defaultStatusId;
    }

    /**
     * The only field without private access, so classes in this package can reach it directly. It
     * is also left out of toString.
     */
    String defaultStatusId;

    /**
     * A string rather than a boolean, so callers decide which text counts as enabled.
     */
    private String enabled;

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

    public String getEnabled ()
    {
        return enabled;
    }

    public void setEnabled (String enabled)
    {
        this.enabled = enabled;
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
     * Prints four fields and skips defaultStatusId.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", enabled = "+enabled+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
