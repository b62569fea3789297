/*
 * Holds the location and land-use values sent with a fee calculation for an information request.
 * Callers fill it through the setters and read it back through the getters, with no checks or
 * conversions in between.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.BaseModel;

public class CalculateFeeRequestForInfoRequestModel extends BaseModel {
    /**
     * A primitive, so it reads false until setIsNeighborhood is called, while every String field
     * below starts as null.
     */
    boolean isNeighborhood;
    /**
     * The fields are package-private, so code in this package can read or write them without going
     * through the accessors.
     */
    String cityCode;
    String suburbCode;
    String areaCode;
    String govNumber;
    String landUsageId;

    public boolean isNeighborhood() {
        return isNeighborhood;
    }

    public void setIsNeighborhood(boolean neighborhood) {
        isNeighborhood = neighborhood;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }
}
