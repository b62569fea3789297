/*
 * Wraps a request-detail reply: status, message and error-code strings plus an array of
 * RequestDetailList entries. Each entry carries a detail text, attachment fields and a 3D design
 * link.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class GetMyRequestDetailResponseModel {
    private String Status;

    private String Message;

    private String ErrorCode;

    private RequestDetailList[] RequestDetailList;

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
    public RequestDetailList[] getRequestDetailList ()
    {
        return RequestDetailList;
    }

    public void setRequestDetailList (RequestDetailList[] RequestDetailList)
    {
        this.RequestDetailList = RequestDetailList;
    }

    @Override
    public String toString()
    {
        // The array prints as its type and identity hash rather than its entries.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+", RequestDetailList = "+RequestDetailList+"]";
    }
}
