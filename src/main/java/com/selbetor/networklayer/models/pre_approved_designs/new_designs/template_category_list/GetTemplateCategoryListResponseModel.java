/*
 * Holds the answer to a category-list request: status text, a message, an error code and a list of
 * DesignOwner entries. The list field is named list but is reached only through
 * getTemplateCategories and setTemplateCategories.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list;

import java.util.ArrayList;

public class GetTemplateCategoryListResponseModel
{
    private String Status;

    private String Message;

    private ArrayList<DesignOwner> list;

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

    public ArrayList<DesignOwner> getTemplateCategories ()
    {
        return list;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through the getter. Null is accepted as well.
     */
    public void setTemplateCategories (ArrayList<DesignOwner> list)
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
        return "ClassPojo [Status = "+Status+", Message = "+Message+", list = "+list+", ErrorCode = "+ErrorCode+"]";
    }
}
