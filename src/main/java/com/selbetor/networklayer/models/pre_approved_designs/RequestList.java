/*
 * Holds one request summary as strings: cost, design id, area, Stats and land number. The class
 * implements Serializable, so a whole instance can pass through Java object serialization. Every
 * field is a String, which is itself serializable.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value, and copies serialized earlier then fail to read.
 */
public class RequestList implements Serializable {
    private String Cost;

    private String DesignId;

    private String Area;

    private String Stats;

    private String LandNo;

    public String getCost ()
    {
        return Cost;
    }

    public void setCost (String Cost)
    {
        this.Cost = Cost;
    }

    public String getDesignId ()
    {
        return DesignId;
    }

    public void setDesignId (String DesignId)
    {
        this.DesignId = DesignId;
    }

    public String getArea ()
    {
        return Area;
    }

    public void setArea (String Area)
    {
        this.Area = Area;
    }

    public String getStats ()
    {
        return Stats;
    }

    public void setStats (String Stats)
    {
        this.Stats = Stats;
    }

    public String getLandNo ()
    {
        return LandNo;
    }

    public void setLandNo (String LandNo)
    {
        this.LandNo = LandNo;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as "null", in declaration order.
        return "ClassPojo [Cost = "+Cost+", DesignId = "+DesignId+", Area = "+Area+", Stats = "+Stats+", LandNo = "+LandNo+"]";
    }
}
