package com.selbetor.networklayer.models.landguide;

import java.io.Serializable;

/**
 * One area of a city or suburb, with the land usage and the transaction of its plot coordinates;
 * serializable because the filter screens hand the lists on.
 */
public class AreaList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String AreaCode;
    private String AreaName;
    private String LandUsageId;
    private String PlotCoordinateTrxNo;

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getLandUsageId() {
        return LandUsageId;
    }

    public String getPlotCoordinateTrxNo() {
        return PlotCoordinateTrxNo;
    }
}
