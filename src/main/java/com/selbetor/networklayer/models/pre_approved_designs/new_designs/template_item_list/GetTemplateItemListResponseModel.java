/*
 * Response holding status, message and error code strings plus a list of DesignType entries.
 * Callers reach the entries through getTemplateItems, which returns the stored list object itself
 * rather than a copy.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_item_list;

import java.util.ArrayList;

public class GetTemplateItemListResponseModel {
    private String Status;

    private String Message;

    /**
     * Backs the TemplateItems accessors; it starts null and only setTemplateItems assigns it here,
     * so getTemplateItems can return null.
     */
    private ArrayList<DesignType> list;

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

    public ArrayList<DesignType> getTemplateItems ()
    {
        return list;
    }

    public void setTemplateItems (ArrayList<DesignType> TemplateItems)
    {
        this.list = TemplateItems;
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
        // The list prints through ArrayList's toString, which calls each DesignType's own toString
        // in turn.
        return "ClassPojo [Status = "+Status+", Message = "+Message+", list = "+list+", ErrorCode = "+ErrorCode+"]";
    }
}
