/*
 * Carries the one ID that selects which template's details are fetched. It is stored and returned
 * exactly as given, without any check.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details;

public class GetTemplateDetailsRequestModel
{
    private String ID;

    public String getID ()
    {
        return ID;
    }

    public void setID (String ID)
    {
        this.ID = ID;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ID = "+ID+"]";
    }
}
