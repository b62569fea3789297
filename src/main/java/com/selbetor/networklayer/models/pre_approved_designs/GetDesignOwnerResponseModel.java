/*
 * Wraps an owner-list reply: status, message and error-code strings around an array of
 * DesignOwnerList entries, one per owner.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class GetDesignOwnerResponseModel {
    private String Status;

    private String Message;

    private DesignOwnerList[] DesignOwnerList;

    private String ErrorCode;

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

    /**
     * Returns the stored array itself, not a copy, so writes into it show here. It is null when
     * unset, so check it before looping.
     */
    public DesignOwnerList[] getDesignOwnerList ()
    {
        return DesignOwnerList;
    }

    public void setDesignOwnerList (DesignOwnerList[] DesignOwnerList)
    {
        this.DesignOwnerList = DesignOwnerList;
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
        // The array prints as its type and identity hash rather than its entries.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", DesignOwnerList = "+DesignOwnerList+", ErrorCode = "+ErrorCode+"]";
    }
}
