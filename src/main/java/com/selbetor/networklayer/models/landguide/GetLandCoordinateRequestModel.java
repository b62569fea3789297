/*
 * Holds the area code and government plot number that together pick one plot; both are set through
 * setters and printed by toString.
 */
package com.selbetor.networklayer.models.landguide;

/**
 * Asks for the map link of one plot.
 */
public class GetLandCoordinateRequestModel {
    private String AreaCode;
    private String GovNum;

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setGovNum(String govNum) {
        GovNum = govNum;
    }

    @Override
    public String toString() {
        return "ClassPojo [AreaCode = " + AreaCode + ", GovNum = " + GovNum + "]";
    }
}
