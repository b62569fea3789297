/*
 * One land usage option: an id, a description, an Arabic description and an active value, all
 * strings with no checks.
 */
package com.selbetor.networklayer.models.property_numbering;

public class GetLandUsageModel {
    private String LandUsageDescription;

    private String LandUsageId;

    /**
     * Held as text, so the class does not decide what counts as active; callers compare the
     * string.
     */
    private String active;

    public String getLandUsageDescriptionAR() {
        return LandUsageDescriptionAR;
    }

    public void setLandUsageDescriptionAR(String landUsageDescriptionAR) {
        LandUsageDescriptionAR = landUsageDescriptionAR;
    }

    /**
     * Declared below its accessors, which Java allows because fields are visible throughout the
     * class.
     */
    private String LandUsageDescriptionAR;

    public String getLandUsageDescription ()
    {
        return LandUsageDescription;
    }

    public void setLandUsageDescription (String LandUsageDescription)
    {
        this.LandUsageDescription = LandUsageDescription;
    }

    public String getLandUsageId ()
    {
        return LandUsageId;
    }

    public void setLandUsageId (String LandUsageId)
    {
        this.LandUsageId = LandUsageId;
    }

    public String getActive ()
    {
        return active;
    }

    public void setActive (String active)
    {
        this.active = active;
    }

    @Override
    public String toString()
    {
        // Prints description, id and active only; the Arabic description is left out.
        return "ClassPojo [LandUsageDescription = "+LandUsageDescription+", LandUsageId = "+LandUsageId+", active = "+active+"]";
    }

}
