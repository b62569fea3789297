/*
 * Wraps a design-type reply: status, message and error-code strings plus an array of
 * DesignTypeList entries, each an id and a type name.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class GetDesignTypeListResponseModel {
    private String Status;

    private String Message;

    private DesignTypeList[] DesignTypeList;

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
     * Returns the stored array itself, not a copy. It is null when unset, so callers must check it
     * before iterating.
     */
    public DesignTypeList[] getDesignTypeList ()
    {
        return DesignTypeList;
    }

    public void setDesignTypeList (DesignTypeList[] DesignTypeList)
    {
        this.DesignTypeList = DesignTypeList;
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
        return "ClassPojo [Status = "+Status+", Message = "+Message+", DesignTypeList = "+DesignTypeList+", ErrorCode = "+ErrorCode+"]";
    }
}
