/*
 * Groups a design's cost, detail text, area and number of families, all as strings. Number-like
 * values such as cost and area therefore reach callers unparsed and must be converted before any
 * arithmetic. A DesignList holds one of these per design.
 */
package com.selbetor.networklayer.models.pre_approved_designs;

public class Information {
    private String Cost;

    private String Detail;

    private String Area;

    private String NumberOfFamily;

    public String getCost ()
    {
        return Cost;
    }

    public void setCost (String Cost)
    {
        this.Cost = Cost;
    }

    public String getDetail ()
    {
        return Detail;
    }

    public void setDetail (String Detail)
    {
        this.Detail = Detail;
    }

    public String getArea ()
    {
        return Area;
    }

    public void setArea (String Area)
    {
        this.Area = Area;
    }

    public String getNumberOfFamily ()
    {
        return NumberOfFamily;
    }

    public void setNumberOfFamily (String NumberOfFamily)
    {
        this.NumberOfFamily = NumberOfFamily;
    }

    @Override
    public String toString()
    {
        // A field that was never set prints as "null".
        return "ClassPojo [Cost = "+Cost+", Detail = "+Detail+", Area = "+Area+", NumberOfFamily = "+NumberOfFamily+"]";
    }
}
