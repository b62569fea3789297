/*
 * Reply to the unread-count request: a status, the count, a message and an error code, each a
 * String stored and returned unchanged by its getter and setter.
 */
package com.selbetor.networklayer.models.notification_new;

/**
 * Pojo model for getting connection for GetUnreadNotificationCountResponseModel
 */

public class GetUnreadNotificationCountResponseModel {

    private String Status;

    /**
     * The count arrives as text, so a caller that needs a number must convert it.
     * Integer.parseInt("3") yields 3, while a null or non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String Count;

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

    public String getCount ()
    {
        return Count;
    }

    public void setCount (String Count)
    {
        this.Count = Count;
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
        // Each field is printed in declaration order, with an unset field printed as null.
        return "ClassPojo [Status = "+Status+", Count = "+Count+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }
}
