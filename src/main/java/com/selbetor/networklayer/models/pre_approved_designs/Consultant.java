/*
 * Pairs a consultant id with a consultant name, both as strings with plain accessors. A DesignList
 * holds one of these, and its toString prints both fields for debugging.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class Consultant {
    private String ConsultantId;

    private String ConsultantName;

    public String getConsultantId ()
    {
        return ConsultantId;
    }

    public void setConsultantId (String ConsultantId)
    {
        this.ConsultantId = ConsultantId;
    }

    public String getConsultantName ()
    {
        return ConsultantName;
    }

    public void setConsultantName (String ConsultantName)
    {
        this.ConsultantName = ConsultantName;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as "null". Nothing is trimmed or escaped.
        return "ClassPojo [ConsultantId = "+ConsultantId+", ConsultantName = "+ConsultantName+"]";
    }
}
