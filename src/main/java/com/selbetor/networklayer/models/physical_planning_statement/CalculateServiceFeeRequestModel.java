package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * This class provides the model for Calculate Service Fee API's Request Body
 */
public class CalculateServiceFeeRequestModel {
    /**
     * Every field is a String, including plotArea and the ID and code fields. Values are held
     * exactly as set; nothing here parses, trims or checks them.
     */
    private String requestType;
    /**
     * All fields start as null and stay null until their setter runs. No field is required by this
     * class, so a half-filled request can be built without error.
     */
    private String moduleID;
    private String govNumber;
    private String trxTypeID;
    private String areaCode;
    /**
     * plotArea is text, not a number. A value such as "1250.5" is kept as those characters, with
     * no rounding and no unit attached.
     */
    private String plotArea;
    private String cityCode;
    private String appTypeID;
    private String landUsageID;
    /**
     * transactionNo and trxTypeID are separate fields; neither is filled from the other here.
     */
    private String transactionNo;
    private String suburbCode;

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
        // Setters store the argument as given, null and empty text included, with no validation.
        this.requestType = requestType;
    }

    /**
     * getModuleID() returns @value moduleID
     *
     * @return String
     */
    public String getModuleID() {
        return moduleID;
    }

    /**
     * setModuleID() sets @value moduleID
     *
     * @param moduleID - Field moduleID
     */
    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    /**
     * getGovNumber() returns @value govNumber
     *
     * @return String
     */
    public String getGovNumber() {
        return govNumber;
    }

    /**
     * setGovNumber() sets @value govNumber
     *
     * @param govNumber - Field govNumber
     */
    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    /**
     * getTrxTypeID() returns @value trxTypeID
     *
     * @return String
     */
    public String getTrxTypeID() {
        return trxTypeID;
    }

    /**
     * setTrxTypeID() sets @value trxTypeID
     *
     * @param trxTypeID - Field trxTypeID
     */
    public void setTrxTypeID(String trxTypeID) {
        this.trxTypeID = trxTypeID;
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
     * getAppTypeID() returns @value appTypeID
     *
     * @return String
     */
    public String getAppTypeID() {
        return appTypeID;
    }

    /**
     * setAppTypeID() sets @value appTypeID
     *
     * @param appTypeID - Field appTypeID
     */
    public void setAppTypeID(String appTypeID) {
        this.appTypeID = appTypeID;
    }

    /**
     * getLandUsageID() returns @value landUsageID
     *
     * @return String
     */
    public String getLandUsageID() {
        return landUsageID;
    }

    /**
     * setLandUsageID() sets @value landUsageID
     *
     * @param landUsageID - Field landUsageID
     */
    public void setLandUsageID(String landUsageID) {
        this.landUsageID = landUsageID;
    }

    /**
     * getTransactionNo() returns @value transactionNo
     *
     * @return String
     */
    public String getTransactionNo() {
        return transactionNo;
    }

    /**
     * setTransactionNo() sets @value transactionNo
     *
     * @param transactionNo - Field transactionNo
     */
    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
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


    @Override
    public String toString() {
        // Null fields print as the word "null", because Java string concatenation turns a null
        // reference into that text. The prefix is the fixed text "ClassPojo", not the class name,
        // so this output alone does not show which model it came from.
        return "ClassPojo [requestType = " + requestType + ", moduleID = " + moduleID + ", govNumber = " + govNumber + ", trxTypeID = " + trxTypeID + ", " +
                "areaCode = " + areaCode + ", plotArea = " + plotArea + ", cityCode = " + cityCode + ", appTypeID = " + appTypeID + ", landUsageID = " +
                landUsageID + ", transactionNo = " + transactionNo + ", suburbCode = " + suburbCode + "]";
    }
}
