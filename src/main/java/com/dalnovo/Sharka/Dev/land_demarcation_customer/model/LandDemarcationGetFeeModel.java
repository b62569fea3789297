/*
 * Groups the inputs for a fee lookup: transaction type, application type, land usage, module,
 * request type, city, suburb, area and plot area, each held as an unchecked string.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

public class LandDemarcationGetFeeModel {
    /**
     * The suburb field is spelled SubUrbCode, so its accessors are getSubUrbCode and
     * setSubUrbCode. AppTypeID ends in upper-case ID, unlike the SuburbCode and AppTypeId
     * accessors of GetLandDemarcationDetailsModel, so copying values between these classes has to
     * pair the accessors by hand.
     */
    String  TrxTypeID,AppTypeID,LandUsageId,ModuleID,RequestType,CityCode,SubUrbCode,AreaCode,PlotArea;

    public String getTrxTypeID() {
        return TrxTypeID;
    }

    public void setTrxTypeID(String trxTypeID) {
        TrxTypeID = trxTypeID;
    }

    public String getAppTypeID() {
        return AppTypeID;
    }

    public void setAppTypeID(String appTypeID) {
        AppTypeID = appTypeID;
    }

    public String getLandUsageId() {
        return LandUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        LandUsageId = landUsageId;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String requestType) {
        RequestType = requestType;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getSubUrbCode() {
        return SubUrbCode;
    }

    public void setSubUrbCode(String subUrbCode) {
        SubUrbCode = subUrbCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getPlotArea() {
        return PlotArea;
    }

    public void setPlotArea(String plotArea) {
        PlotArea = plotArea;
    }
}
