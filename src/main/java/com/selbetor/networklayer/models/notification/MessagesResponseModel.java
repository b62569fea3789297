/*
 * Mutable holder for a reply that carries a status, a message and an error code, all kept as
 * Strings, plus a list of NMessageList entries. Each accessor reads or replaces one field with no
 * checks, so any unset field reads as null, and toString joins every field into one line.
 */
package com.selbetor.networklayer.models.notification;

import java.util.ArrayList;

/**
 * Pojo model for getting connection for MessagesResponseModel
 */
public class MessagesResponseModel {
    private String Status;

    private String Message;

    private String ErrorCode;

    /**
     * The getter returns this same list and the setter keeps the caller's list without copying it,
     * so a change made through either reference shows up here too.
     */
    private ArrayList<NMessageList> nMessageList;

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
    public ArrayList<NMessageList> getNMessageList ()
    {
        return nMessageList;
    }

    public void setNMessageList (ArrayList<NMessageList> nMessageList)
    {
        this.nMessageList = nMessageList;
    }

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", Message = " + Message + ", ErrorCode = " + ErrorCode + ", nMessageList = "
                + nMessageList + "]";
    }
}
