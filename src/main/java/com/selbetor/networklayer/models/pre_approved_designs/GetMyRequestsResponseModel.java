/*
 * Wraps a requests reply: status, message and error-code strings, a Total count and an array of
 * RequestList entries.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class GetMyRequestsResponseModel {
    private String Status;

    private String Message;

    private RequestList[] RequestList;

    private String ErrorCode;

    /**
     * Total is a boxed Integer, so it is null rather than 0 when unset, and assigning getTotal()
     * to an int then throws NullPointerException. The count is stored apart from the array, and
     * nothing ties it to RequestList.length.
     */
    private Integer Total;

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

    public RequestList[] getRequestList ()
    {
        return RequestList;
    }

    public void setRequestList (RequestList[] RequestList)
    {
        this.RequestList = RequestList;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public Integer getTotal ()
    {
        return Total;
    }

    public void setTotal (Integer Total)
    {
        this.Total = Total;
    }

    @Override
    public String toString()
    {
        // The array prints as its type and identity hash, while Total prints as its number or
        // "null".
        return "ClassPojo [Status = "+Status+", Message = "+Message+", RequestList = "+RequestList+", ErrorCode = "+ErrorCode+", Total = "+Total+"]";
    }
}
