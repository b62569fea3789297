/*
 * Response for a template list: status, message and error code strings plus a list of Design
 * entries, each read and written through plain accessors.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list;

import java.util.ArrayList;

public class GetTemplateListResponseModel {
    private String Status;

    private String Message;

    /**
     * Starts null; getList hands back the stored list itself, so edits made by a caller change
     * this response.
     */
    private ArrayList<Design> list;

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

    public ArrayList<Design> getList ()
    {
        return list;
    }

    public void setList (ArrayList<Design> list)
    {
        this.list = list;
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
        // Printing the list calls each Design's toString, so the text grows with every entry.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", list = "+list+", ErrorCode = "+ErrorCode+"]";
    }
}
