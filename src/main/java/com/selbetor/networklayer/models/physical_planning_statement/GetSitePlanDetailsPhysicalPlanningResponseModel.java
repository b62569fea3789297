package com.selbetor.networklayer.models.physical_planning_statement;

import java.io.Serializable;

/**
 * This model contains the Site Plan Details for Physical Planning Statement
 */
public class GetSitePlanDetailsPhysicalPlanningResponseModel implements Serializable {
    /**
     * Implements Serializable without a serialVersionUID, so the runtime computes one from the
     * class layout. Any field change makes objects serialized earlier unreadable with this
     * version. All 25 fields are Strings, so the object serializes without extra handling.
     */
    private String trxNo;
    /**
     * trxNo, trxTypeId and applicantTrxNo are three separate fields; none is derived from another
     * in this class.
     */
    private String trxTypeId;
    /**
     * dateTimeStamp is plain text; no date parsing or time zone is applied here.
     */
    private String dateTimeStamp;
    private String Message;
    private String areaCode;
    /**
     * plotArea and maxAllowedPercentage are Strings. A caller doing arithmetic must parse them
     * first and handle null or non-numeric text; for example, "35" must be converted before any
     * numeric comparison.
     */
    private String plotArea;
    private String propertyNo;
    private String cityCode;
    private String requestType;
    /**
     * ownerNameAr and ownerNameEn are separate, and neither falls back to the other when null.
     */
    private String ownerNameAr;
    /**
     * govNoEntered and govNum are held independently; setting one does not change the other.
     */
    private String govNoEntered;
    private String applicantDesignationId;
    private String landUsageId;
    private String govNum;
    private String statusId;
    /**
     * Status, Message and ErrorCode begin with a capital letter, and their setters assign without
     * "this.". Naming a setter parameter the same as its field would make the assignment change
     * only the parameter.
     */
    private String Status;
    /**
     * empostDelivery and active are Strings rather than booleans, so whatever text is set is kept;
     * nothing here maps it to true or false.
     */
    private String empostDelivery;
    private String ownerNameEn;
    private String active;
    private String ErrorCode;
    private String maxAllowedPercentage;
    private String applicantTrxNo;
    private String suburbCode;
    private String appTypeId;
    private String applicantName;

    /**
     * getTrxNo() returns @value trxNo
     *
     * @return String
     */
    public String getTrxNo() {
        return trxNo;
    }

    /**
     * setTrxNo() sets @value trxNo
     *
     * @param trxNo - Field trxNo
     */
    public void setTrxNo(String trxNo) {
        // Setters store the given value as is, null and empty text included; nothing is trimmed or
        // checked.
        this.trxNo = trxNo;
    }

    /**
     * getTrxTypeId() returns @value trxTypeId
     *
     * @return String
     */
    public String getTrxTypeId() {
        return trxTypeId;
    }

    /**
     * setTrxTypeId() sets @value trxTypeId
     *
     * @param trxTypeId - Field trxTypeId
     */
    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
    }

    /**
     * getDateTimeStamp() returns @value dateTimeStamp
     *
     * @return String
     */
    public String getDateTimeStamp() {
        return dateTimeStamp;
    }

    /**
     * setDateTimeStamp() sets @value dateTimeStamp
     *
     * @param dateTimeStamp - Field dateTimeStamp
     */
    public void setDateTimeStamp(String dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    /**
     * getMessage() returns @value Message
     *
     * @return String
     */
    public String getMessage() {
        return Message;
    }

    /**
     * setMessage() sets @value Message
     *
     * @param message - Field Message
     */
    public void setMessage(String message) {
        Message = message;
    }

    /**
     * getAreaCode() returns @value areaCode
     *
     * @return String
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * setAreaCode() sets @value areaCode
     *
     * @param areaCode - Field areaCode
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * getPlotArea() returns @value plotArea
     *
     * @return String
     */
    public String getPlotArea() {
        return plotArea;
    }

    /**
     * setPlotArea() sets @value plotArea
     *
     * @param plotArea - Field plotArea
     */
    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    /**
     * getPropertyNo() returns @value propertyNo
     *
     * @return String
     */
    public String getPropertyNo() {
        return propertyNo;
    }

    /**
     * setPropertyNo() sets @value propertyNo
     *
     * @param propertyNo - Field propertyNo
     */
    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    /**
     * getCityCode() returns @value cityCode
     *
     * @return String
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * setCityCode() sets @value cityCode
     *
     * @param cityCode - Field cityCode
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * getRequestType() returns @value requestType
     *
     * @return String
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * setRequestType() sets @value requestType
     *
     * @param requestType - Field requestType
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * getOwnerNameAr() returns @value ownerNameAr
     *
     * @return String
     */
    public String getOwnerNameAr() {
        return ownerNameAr;
    }

    /**
     * setOwnerNameAr() sets @value ownerNameAr
     *
     * @param ownerNameAr - Field ownerNameAr
     */
    public void setOwnerNameAr(String ownerNameAr) {
        this.ownerNameAr = ownerNameAr;
    }

    /**
     * getGovNoEntered() returns @value govNoEntered
     *
     * @return String
     */
    public String getGovNoEntered() {
        return govNoEntered;
    }

    /**
     * setGovNoEntered() sets @value govNoEntered
     *
     * @param govNoEntered - Field govNoEntered
     */
    public void setGovNoEntered(String govNoEntered) {
        this.govNoEntered = govNoEntered;
    }

    /**
     * getApplicantDesignationId() returns @value applicantDesignationId
     *
     * @return String
     */
    public String getApplicantDesignationId() {
        return applicantDesignationId;
    }

    /**
     * setApplicantDesignationId() sets @value applicantDesignationId
     *
     * @param applicantDesignationId - Field applicantDesignationId
     */
    public void setApplicantDesignationId(String applicantDesignationId) {
        this.applicantDesignationId = applicantDesignationId;
    }

    /**
     * getLandUsageId() returns @value landUsageId
     *
     * @return String
     */
    public String getLandUsageId() {
        return landUsageId;
    }

    /**
     * setLandUsageId() sets @value landUsageId
     *
     * @param landUsageId - Field landUsageId
     */
    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    /**
     * getGovNum() returns @value govNum
     *
     * @return String
     */
    public String getGovNum() {
        return govNum;
    }

    /**
     * setGovNum() sets @value govNum
     *
     * @param govNum - Field govNum
     */
    public void setGovNum(String govNum) {
        this.govNum = govNum;
    }

    /**
     * getStatusId() returns @value statusId
     *
     * @return String
     */
    public String getStatusId() {
        return statusId;
    }

    /**
     * setStatusId() sets @value statusId
     *
     * @param statusId - Field statusId
     */
    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * getStatus() returns @value  Status
     *
     * @return String
     */
    public String getStatus() {
        return Status;
    }

    /**
     * setStatus() sets @value  Status
     *
     * @param status - Field  Status
     */
    public void setStatus(String status) {
        // The parameter is lowercase, so this line writes the Status field.
        Status = status;
    }

    /**
     * getEmpostDelivery() returns @value empostDelivery
     *
     * @return String
     */
    public String getEmpostDelivery() {
        return empostDelivery;
    }

    /**
     * setEmpostDelivery() sets @value empostDelivery
     *
     * @param empostDelivery - Field empostDelivery
     */
    public void setEmpostDelivery(String empostDelivery) {
        this.empostDelivery = empostDelivery;
    }

    /**
     * getOwnerNameEn() returns @value ownerNameEn
     *
     * @return String
     */
    public String getOwnerNameEn() {
        return ownerNameEn;
    }

    /**
     * setOwnerNameEn() sets @value ownerNameEn
     *
     * @param ownerNameEn - Field ownerNameEn
     */
    public void setOwnerNameEn(String ownerNameEn) {
        this.ownerNameEn = ownerNameEn;
    }

    /**
     * getActive() returns @value active
     *
     * @return String
     */
    public String getActive() {
        return active;
    }

    /**
     * setActive() sets @value active
     *
     * @param active - Field active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * getErrorCode() returns @value  ErrorCode
     *
     * @return String
     */
    public String getErrorCode() {
        return ErrorCode;
    }

    /**
     * setErrorCode() sets @value  ErrorCode
     *
     * @param errorCode - Field  ErrorCode
     */
    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    /**
     * getMaxAllowedPercentage() returns @value maxAllowedPercentage
     *
     * @return String
     */
    public String getMaxAllowedPercentage() {
        return maxAllowedPercentage;
    }

    /**
     * setMaxAllowedPercentage() sets @value maxAllowedPercentage
     *
     * @param maxAllowedPercentage - Field maxAllowedPercentage
     */
    public void setMaxAllowedPercentage(String maxAllowedPercentage) {
        this.maxAllowedPercentage = maxAllowedPercentage;
    }

    /**
     * getApplicantTrxNo() returns @value applicantTrxNo
     *
     * @return String
     */
    public String getApplicantTrxNo() {
        return applicantTrxNo;
    }

    /**
     * setApplicantTrxNo() sets @value applicantTrxNo
     *
     * @param applicantTrxNo - Field applicantTrxNo
     */
    public void setApplicantTrxNo(String applicantTrxNo) {
        this.applicantTrxNo = applicantTrxNo;
    }

    /**
     * getSuburbCode() returns @value suburbCode
     *
     * @return String
     */
    public String getSuburbCode() {
        return suburbCode;
    }

    /**
     * setSuburbCode() sets @value suburbCode
     *
     * @param suburbCode - Field suburbCode
     */
    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    /**
     * getAppTypeId() returns @value appTypeId
     *
     * @return String
     */
    public String getAppTypeId() {
        return appTypeId;
    }

    /**
     * setAppTypeId() sets @value appTypeId
     *
     * @param appTypeId - Field appTypeId
     */
    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    /**
     * getApplicantName() returns @value applicantName
     *
     * @return String
     */
    public String getApplicantName() {
        return applicantName;
    }

    /**
     * setApplicantName() sets @value applicantName
     *
     * @param applicantName - Field applicantName
     */
    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }


    @Override
    public String toString() {
        // Prints all 25 fields in declaration order, with null shown as "null". The text starts
        // with "ClassPojo", not the class name, so the output alone does not tell which model it
        // came from.
        return "ClassPojo [trxNo = " + trxNo + ", trxTypeId = " + trxTypeId + ", dateTimeStamp = " + dateTimeStamp + ", Message = " + Message
                + ", areaCode = " + areaCode + ", plotArea = " + plotArea + ", propertyNo = " + propertyNo + ", cityCode = " + cityCode + ", " +
                "requestType = " + requestType + ", ownerNameAr = " + ownerNameAr + ", govNoEntered = " + govNoEntered + ", applicantDesignationId = " + applicantDesignationId + ", " +
                "landUsageId = " + landUsageId + ", govNum = " + govNum + ", statusId = " + statusId + ", Status = " + Status + ", " +
                "empostDelivery = " + empostDelivery + ", ownerNameEn = " + ownerNameEn + ", active = " + active + ", ErrorCode = " + ErrorCode + ", " +
                "maxAllowedPercentage = " + maxAllowedPercentage + ", applicantTrxNo = " + applicantTrxNo + ", suburbCode = " + suburbCode + ", " +
                "appTypeId = " + appTypeId + ", applicantName = " + applicantName + "]";
    }
}
