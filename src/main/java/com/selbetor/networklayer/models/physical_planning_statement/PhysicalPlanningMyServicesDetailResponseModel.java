package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * This class provides the model for Physical Planning Statement My Services Detail Api's Response Body
 */
public class PhysicalPlanningMyServicesDetailResponseModel {
    /**
     * Every field, including amounts, dates, IDs and URLs, is a String. This class parses and
     * checks nothing, and each field is null until its setter runs.
     */
    private String PlotArea;
    private String Comments;
    /**
     * ReceiptPDFUrl and VoucherPDFUrl are separate fields held as plain text. Nothing here checks
     * that either is a well-formed URL or that both are set together.
     */
    private String ReceiptPDFUrl;
    private String PropertyNumber;
    private String Message;
    /**
     * RequestDate is kept as text, so sorting by it orders by characters, not by time, unless the
     * caller parses it first.
     */
    private String RequestDate;
    private String CityName;
    /**
     * CalculatedFeeAmount stays as text, so a value like "150.10" keeps exactly those digits.
     * Converting it to double cannot hold 150.10 exactly, which matters when summing or displaying
     * fees.
     */
    private String CalculatedFeeAmount;
    /**
     * SubUrbName keeps its mixed capitalisation, and its getter and setter follow the same
     * spelling.
     */
    private String SubUrbName;
    private String PaymentStatus;
    /**
     * LandUsage, LandUsageNameAR and LandUsageNameEN are three independent fields, and none is
     * filled from another here. A display that picks by language must handle a null choice itself.
     */
    private String LandUsage;
    /**
     * Status, StatusId and StatusName are separate, and the class does not keep them consistent
     * with each other. PaymentStatus is a fourth separate field.
     */
    private String Status;
    private String LandUsageNameAR;
    private String StatusId;
    private String PhysicalPlanningID;
    private String LandUsageNameEN;
    private String VoucherPDFUrl;
    private String AreaName;
    private String StatusName;
    private String GovNumber;
    private String ErrorCode;
    private String ApplicantName;
    /**
     * RequestType and RequestTypeName are kept apart; setting one leaves the other unchanged.
     */
    private String RequestType;
    private String RequestTypeName;

    /**
     * getPlotArea() returns @value PlotArea
     *
     * @return String
     */
    public String getPlotArea() {
        return PlotArea;
    }

    /**
     * setPlotArea() sets @value PlotArea
     *
     * @param plotArea - Field PlotArea
     */
    public void setPlotArea(String plotArea) {
        // Every setter here assigns without "this.". That works only because each parameter starts
        // lowercase while its field starts uppercase; renaming a parameter to match its field
        // would leave the field unset.
        PlotArea = plotArea;
    }

    /**
     * getComments() returns @value Comments
     *
     * @return String
     */
    public String getComments() {
        return Comments;
    }

    /**
     * setComments() sets @value Comments
     *
     * @param comments - Field Comments
     */
    public void setComments(String comments) {
        Comments = comments;
    }

    /**
     * getReceiptPDFUrl() returns @value ReceiptPDFUrl
     *
     * @return String
     */
    public String getReceiptPDFUrl() {
        return ReceiptPDFUrl;
    }

    /**
     * setReceiptPDFUrl() sets @value ReceiptPDFUrl
     *
     * @param receiptPDFUrl - Field ReceiptPDFUrl
     */
    public void setReceiptPDFUrl(String receiptPDFUrl) {
        ReceiptPDFUrl = receiptPDFUrl;
    }

    /**
     * getPropertyNumber() returns @value PropertyNumber
     *
     * @return String
     */
    public String getPropertyNumber() {
        return PropertyNumber;
    }

    /**
     * setPropertyNumber() sets @value PropertyNumber
     *
     * @param propertyNumber - Field PropertyNumber
     */
    public void setPropertyNumber(String propertyNumber) {
        PropertyNumber = propertyNumber;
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
     * getRequestDate() returns @value RequestDate
     *
     * @return String
     */
    public String getRequestDate() {
        return RequestDate;
    }

    /**
     * setRequestDate() sets @value RequestDate
     *
     * @param requestDate - Field RequestDate
     */
    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
    }

    /**
     * getCityName() returns @value CityName
     *
     * @return String
     */
    public String getCityName() {
        return CityName;
    }

    /**
     * setCityName() sets @value CityName
     *
     * @param cityName - Field CityName
     */
    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * getCalculatedFeeAmount() returns @value CalculatedFeeAmount
     *
     * @return String
     */
    public String getCalculatedFeeAmount() {
        return CalculatedFeeAmount;
    }

    /**
     * setCalculatedFeeAmount() sets @value CalculatedFeeAmount
     *
     * @param calculatedFeeAmount - Field CalculatedFeeAmount
     */
    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        CalculatedFeeAmount = calculatedFeeAmount;
    }

    /**
     * getSubUrbName() returns @value SubUrbName
     *
     * @return String
     */
    public String getSubUrbName() {
        return SubUrbName;
    }

    /**
     * setSubUrbName() sets @value SubUrbName
     *
     * @param subUrbName - Field SubUrbName
     */
    public void setSubUrbName(String subUrbName) {
        SubUrbName = subUrbName;
    }

    /**
     * getPaymentStatus() returns @value PaymentStatus
     *
     * @return String
     */
    public String getPaymentStatus() {
        return PaymentStatus;
    }

    /**
     * setPaymentStatus() sets @value PaymentStatus
     *
     * @param paymentStatus - Field PaymentStatus
     */
    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    /**
     * getLandUsage() returns @value LandUsage
     *
     * @return String
     */
    public String getLandUsage() {
        return LandUsage;
    }

    /**
     * setLandUsage() sets @value LandUsage
     *
     * @param landUsage - Field LandUsage
     */
    public void setLandUsage(String landUsage) {
        LandUsage = landUsage;
    }

    /**
     * getStatus() returns @value Status
     *
     * @return String
     */
    public String getStatus() {
        return Status;
    }

    /**
     * setStatus() sets @value Status
     *
     * @param status - Field Status
     */
    public void setStatus(String status) {
        Status = status;
    }

    /**
     * getLandUsageNameAR() returns @value LandUsageNameAR
     *
     * @return String
     */
    public String getLandUsageNameAR() {
        return LandUsageNameAR;
    }

    /**
     * setLandUsageNameAR() sets @value LandUsageNameAR
     *
     * @param landUsageNameAR - Field LandUsageNameAR
     */
    public void setLandUsageNameAR(String landUsageNameAR) {
        LandUsageNameAR = landUsageNameAR;
    }

    /**
     * getStatusId() returns @value StatusId
     *
     * @return String
     */
    public String getStatusId() {
        return StatusId;
    }

    /**
     * setStatusId() sets @value StatusId
     *
     * @param statusId - Field StatusId
     */
    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    /**
     * getPhysicalPlanningID() returns @value PhysicalPlanningID
     *
     * @return String
     */
    public String getPhysicalPlanningID() {
        return PhysicalPlanningID;
    }

    /**
     * setPhysicalPlanningID() sets @value PhysicalPlanningID
     *
     * @param physicalPlanningID - Field PhysicalPlanningID
     */
    public void setPhysicalPlanningID(String physicalPlanningID) {
        PhysicalPlanningID = physicalPlanningID;
    }

    /**
     * getLandUsageNameEN() returns @value LandUsageNameEN
     *
     * @return String
     */
    public String getLandUsageNameEN() {
        return LandUsageNameEN;
    }

    /**
     * setLandUsageNameEN() sets @value LandUsageNameEN
     *
     * @param landUsageNameEN - Field LandUsageNameEN
     */
    public void setLandUsageNameEN(String landUsageNameEN) {
        LandUsageNameEN = landUsageNameEN;
    }

    /**
     * getVoucherPDFUrl() returns @value VoucherPDFUrl
     *
     * @return String
     */
    public String getVoucherPDFUrl() {
        return VoucherPDFUrl;
    }

    /**
     * setVoucherPDFUrl() sets @value VoucherPDFUrl
     *
     * @param voucherPDFUrl - Field VoucherPDFUrl
     */
    public void setVoucherPDFUrl(String voucherPDFUrl) {
        VoucherPDFUrl = voucherPDFUrl;
    }

    /**
     * getAreaName() returns @value AreaName
     *
     * @return String
     */
    public String getAreaName() {
        return AreaName;
    }

    /**
     * setAreaName() sets @value AreaName
     *
     * @param areaName - Field AreaName
     */
    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    /**
     * getStatusName() returns @value StatusName
     *
     * @return String
     */
    public String getStatusName() {
        return StatusName;
    }

    /**
     * setStatusName() sets @value StatusName
     *
     * @param statusName - Field StatusName
     */
    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * getGovNumber() returns @value GovNumber
     *
     * @return String
     */
    public String getGovNumber() {
        return GovNumber;
    }

    /**
     * setGovNumber() sets @value GovNumber
     *
     * @param govNumber - Field GovNumber
     */
    public void setGovNumber(String govNumber) {
        GovNumber = govNumber;
    }

    /**
     * getErrorCode() returns @value ErrorCode
     *
     * @return String
     */
    public String getErrorCode() {
        return ErrorCode;
    }

    /**
     * setErrorCode() sets @value ErrorCode
     *
     * @param errorCode - Field ErrorCode
     */
    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    /**
     * getApplicantName() returns @value ApplicantName
     *
     * @return String
     */
    public String getApplicantName() {
        return ApplicantName;
    }

    /**
     * setApplicantName() sets @value ApplicantName
     *
     * @param applicantName - Field ApplicantName
     */
    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    /**
     * getRequestType() returns @value RequestType
     *
     * @return String
     */
    public String getRequestType() {
        return RequestType;
    }

    /**
     * setRequestType() sets @value RequestType
     *
     * @param requestType - Field RequestType
     */
    public void setRequestType(String requestType) {
        RequestType = requestType;
    }

    /**
     * getRequestTypeName() returns @value RequestTypeName
     *
     * @return String
     */
    public String getRequestTypeName() {
        return RequestTypeName;
    }

    /**
     * setRequestTypeName() sets @value RequestTypeName
     *
     * @param requestTypeName - Field RequestTypeName
     */
    public void setRequestTypeName(String requestTypeName) {
        RequestTypeName = requestTypeName;
    }


    @Override
    public String toString() {
        // Prints all 24 fields, including both PDF URLs. Null fields appear as "null", and the
        // "ClassPojo" prefix does not name this class.
        return "ClassPojo [PlotArea = " + PlotArea + ", Comments = " + Comments + ", ReceiptPDFUrl = " + ReceiptPDFUrl + ", PropertyNumber = " +
                PropertyNumber + ", Message = " + Message + ", RequestDate = " + RequestDate + ", CityName = " + CityName + ", CalculatedFeeAmount = " +
                CalculatedFeeAmount + ", SubUrbName = " + SubUrbName + ", PaymentStatus = " + PaymentStatus + ", LandUsage = " + LandUsage + ", Status = " + Status + ", " +
                "LandUsageNameAR = " + LandUsageNameAR + ", StatusId = " + StatusId + ", PhysicalPlanningID = " + PhysicalPlanningID + ", LandUsageNameEN = " +
                LandUsageNameEN + ", VoucherPDFUrl = " + VoucherPDFUrl + ", AreaName = " + AreaName + ", StatusName = " + StatusName + ", GovNumber = " +
                GovNumber + ", ErrorCode = " + ErrorCode + ", ApplicantName = " + ApplicantName + ", RequestType = " + RequestType + ", RequestTypeName = " + RequestTypeName + "]";
    }
}
