/*
 * Holds one design type as a string id and a string name, set and read through accessors with no
 * checks, so either may be null.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_item_list;

public class DesignType {
    private String designTypeId;

    private String designTypeName;

    public String getDesignTypeName ()
    {
        return designTypeName;
    }

    public void setDesignTypeName (String designTypeName)
    {
        this.designTypeName = designTypeName;
    }

    public String getDesignTypeId ()
    {
        return designTypeId;
    }

    public void setDesignTypeId (String designTypeId)
    {
        this.designTypeId = designTypeId;
    }

    @Override
    public String toString()
    {
        // The text begins with the fixed label ClassPojo and lists the name before the id; a null
        // field shows as the word null.
        return "ClassPojo [designTypeName = "+designTypeName+", designTypeId = "+designTypeId+"]";
    }
}
