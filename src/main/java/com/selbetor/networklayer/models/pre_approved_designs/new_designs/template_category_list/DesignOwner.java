/*
 * Pairs an identifier with a display name, both plain strings set and read through accessors.
 * GetTemplateCategoryListResponseModel holds a list of these, and toString prints both values,
 * showing null for any that are unset.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_category_list;

public class DesignOwner
{
    private String designOwnerId;

    private String designOwnerName;

    public String getDesignOwnerId ()
    {
        return designOwnerId;
    }

    public void setDesignOwnerId (String designOwnerId)
    {
        this.designOwnerId = designOwnerId;
    }

    public String getDesignOwnerName ()
    {
        return designOwnerName;
    }

    public void setDesignOwnerName (String designOwnerName)
    {
        this.designOwnerName = designOwnerName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [designOwnerId = "+designOwnerId+", designOwnerName = "+designOwnerName+"]";
    }
}
