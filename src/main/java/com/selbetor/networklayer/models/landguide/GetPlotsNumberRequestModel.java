package com.selbetor.networklayer.models.landguide;

/**
 * Asks for the plot numbers of an area.
 */
public class GetPlotsNumberRequestModel {
    private String Area_Code;

    public void setArea_Code(String area_Code) {
        Area_Code = area_Code;
    }

    @Override
    public String toString() {
        return "ClassPojo [Area_Code = " + Area_Code + "]";
    }
}
