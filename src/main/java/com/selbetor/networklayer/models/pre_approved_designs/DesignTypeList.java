/*
 * Holds one design-type entry as an id and a type name, both strings. Arrays of it arrive in
 * GetDesignTypeListResponseModel.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class DesignTypeList {
    private String DesignTypeId;

    private String DesignType;

    public String getDesignTypeId ()
    {
        return DesignTypeId;
    }

    public void setDesignTypeId (String DesignTypeId)
    {
        this.DesignTypeId = DesignTypeId;
    }

    public String getDesignType ()
    {
        return DesignType;
    }

    public void setDesignType (String DesignType)
    {
        this.DesignType = DesignType;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as "null". The id comes first.
        return "ClassPojo [DesignTypeId = "+DesignTypeId+", DesignType = "+DesignType+"]";
    }
}
