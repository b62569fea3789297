/*
 * Carries a height-list reply: status, message and error code as text, plus a list of Height
 * entries. The list starts null and is handed out as the stored object, not a copy.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.height_list;

import java.util.ArrayList;

public class GetHeightListResponseModel
{
    private String Status;

    private String Message;

    /**
     * Returns the stored list or null, so callers should check before iterating.
     */
    public ArrayList<Height> getList () {
        return list;
    }

    public void setList (ArrayList<Height> list) {
        this.list = list;
    }

    private ArrayList<Height> list;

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

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    /**
     * The list prints through ArrayList and each Height's own toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", Message = "+Message+", list = "+list+", ErrorCode = "+ErrorCode+"]";
    }
}
