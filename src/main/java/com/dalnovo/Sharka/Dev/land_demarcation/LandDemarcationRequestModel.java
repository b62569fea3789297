/*
 * Holds one ID string with a getter, a setter and a toString that prints "ClassPojo [ID = …]".
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

public class LandDemarcationRequestModel {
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
