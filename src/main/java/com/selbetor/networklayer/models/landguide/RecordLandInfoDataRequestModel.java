/*
 * Gathers the location, plot, map link and requester details of a land guide request in eleven
 * string fields, each with its own setter; there are no getters, so only toString reads the values
 * here.
 */
package com.selbetor.networklayer.models.landguide;

/**
 * A land guide request recorded before payment.
 */
public class RecordLandInfoDataRequestModel {
    private String CityCode;
    private String SuburbCode;
    private String AreaCode;
    private String GovNum;
    /**
     * Separate from GovNum; each has its own setter, so setting one leaves the other unchanged.
     */
    private String PropertyNo;
    /**
     * This field and the next match getLandUsageId and getPlotCoordinateTrxNo of AreaList in name
     * and type, so the values of an area can be copied across as they are.
     */
    private String LandUsageId;
    private String PlotCoordinateTrxNo;
    private String LandCoordinateURL;
    private String MobileNo;
    private String Username;
    private String DeviceId;

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setSuburbCode(String suburbCode) {
        SuburbCode = suburbCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public void setGovNum(String govNum) {
        GovNum = govNum;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public void setLandUsageId(String landUsageId) {
        LandUsageId = landUsageId;
    }

    public void setPlotCoordinateTrxNo(String plotCoordinateTrxNo) {
        PlotCoordinateTrxNo = plotCoordinateTrxNo;
    }

    public void setLandCoordinateURL(String landCoordinateURL) {
        LandCoordinateURL = landCoordinateURL;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, mobile number and user name included; unset ones print as
        // null.
        return "ClassPojo [CityCode = " + CityCode + ", SuburbCode = " + SuburbCode + ", AreaCode = " + AreaCode + ", GovNum = " + GovNum + ", PropertyNo = " + PropertyNo + ", LandUsageId = " + LandUsageId + ", PlotCoordinateTrxNo = " + PlotCoordinateTrxNo + ", LandCoordinateURL = " + LandCoordinateURL + ", MobileNo = " + MobileNo + ", Username = " + Username + ", DeviceId = " + DeviceId + "]";
    }
}
