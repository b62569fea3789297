/*
 * Wraps a design-height reply: status, message and error-code strings plus an array of
 * HeightOfDesignList entries, each pairing an id with a name.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class GetHeightOfDesignResponseModel {
    private String Status;

    private String Message;

    private String ErrorCode;

    private HeightOfDesignList[] HeightOfDesignList;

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

    /**
     * Returns the stored array itself, not a copy. It is null when unset, so callers must check it
     * before iterating.
     */
    public HeightOfDesignList[] getHeightOfDesignList ()
    {
        return HeightOfDesignList;
    }

    public void setHeightOfDesignList (HeightOfDesignList[] HeightOfDesignList)
    {
        this.HeightOfDesignList = HeightOfDesignList;
    }

    @Override
    public String toString()
    {
        // The array prints as its type and identity hash rather than its entries.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+", HeightOfDesignList = "+HeightOfDesignList+"]";
    }
}
