/*
 * Holds one owner entry, an owner-name id and the owner name, as strings with plain accessors and
 * a debug toString.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class DesignOwnerList {
    private String OwnerNameId;

    private String OwnerName;

    public String getOwnerNameId ()
    {
        return OwnerNameId;
    }

    public void setOwnerNameId (String OwnerNameId)
    {
        this.OwnerNameId = OwnerNameId;
    }

    public String getOwnerName ()
    {
        return OwnerName;
    }

    public void setOwnerName (String OwnerName)
    {
        this.OwnerName = OwnerName;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as "null". Nothing is trimmed or escaped.
        return "ClassPojo [OwnerNameId = "+OwnerNameId+", OwnerName = "+OwnerName+"]";
    }
}
