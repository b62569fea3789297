/*
 * Carries the details of a land demarcation as strings: application type, location codes,
 * government number, land usage, mobile number, previous transaction number, owner, plot area and
 * property number, plus a status, message and error code. It implements Serializable and every
 * field is a String, so Java serialization can write an instance as a whole.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import java.io.Serializable;

public class GetLandDemarcationDetailsModel implements Serializable{
    /**
     * Every value, PlotArea and MobileNo included, is kept as text, and nothing here parses or
     * checks its format. Empty or non-numeric values pass through unchanged, and each getter
     * returns null until its setter runs.
     */
    String AppTypeId, AreaCode, CityCode, GovNum, LandUsageId, MobileNo, oldTrxNo, OwnerName, PlotArea, PropertyNo, SuburbCode;


    /**
     * Status and ErrorCode are strings here, unlike the int pair in AttachmentTypeBean, so checks
     * against them must compare text.
     */
    String Status, Message, ErrorCode;

    public String getAppTypeId() {
        return AppTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        AppTypeId = appTypeId;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getGovNum() {
        return GovNum;
    }

    public void setGovNum(String govNum) {
        GovNum = govNum;
    }

    public String getLandUsageId() {
        return LandUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        LandUsageId = landUsageId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getOldTrxNo() {
        return oldTrxNo;
    }

    public void setOldTrxNo(String oldTrxNo) {
        this.oldTrxNo = oldTrxNo;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getPlotArea() {
        return PlotArea;
    }

    public void setPlotArea(String plotArea) {
        PlotArea = plotArea;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public String getSuburbCode() {
        return SuburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        SuburbCode = suburbCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }
}
