/*
 * Collects the parameters for a service-fee calculation: request, module, transaction and
 * application type identifiers, location codes, plot area, land usage and a transaction number.
 * Every value is an uninterpreted String that starts as null, and the setters copy arguments in
 * without validation. It stands on its own rather than extending BaseModel.
 */
package com.selbetor.networklayer.models.request_info;

public class CalculateServiceFeeRequestModel {
    private String requestType;
    private String moduleID;
    private String govNumber;
    private String trxTypeID;
    private String areaCode;
    /**
     * Plot area is text as well, so its units and number format are whatever the caller supplies.
     */
    private String plotArea;
    private String cityCode;
    private String appTypeID;
    private String landUsageID;
    private String transactionNo;
    private String suburbCode;

    public String getRequestType() {
        return requestType;
    }

    /**
     * The parameter is named requestTypeID although it fills requestType, and toString also labels
     * this value requestTypeID.
     */
    public void setRequestType(String requestTypeID) {
        this.requestType = requestTypeID;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    public String getTrxTypeID() {
        return trxTypeID;
    }

    public void setTrxTypeID(String trxTypeID) {
        this.trxTypeID = trxTypeID;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAppTypeID() {
        return appTypeID;
    }

    public void setAppTypeID(String appTypeID) {
        this.appTypeID = appTypeID;
    }

    public String getLandUsageID() {
        return landUsageID;
    }

    public void setLandUsageID(String landUsageID) {
        this.landUsageID = landUsageID;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    @Override
    public String toString() {
        // String concatenation prints each unset field as the word null, and all eleven fields
        // appear in declaration order.
        return "ClassPojo [requestTypeID = " + requestType + ", moduleID = " + moduleID + ", govNumber = " + govNumber + ", trxTypeID = " + trxTypeID + ", areaCode = " + areaCode + ", plotArea = " + plotArea + ", cityCode = " + cityCode + ", appTypeID = " + appTypeID + ", landUsageID = " + landUsageID + ", transactionNo = " + transactionNo + ", suburbCode = " + suburbCode + "]";
    }
}
