/*
 * Describes one transaction entry with property data (owner, plot area, property, city, area,
 * suburb and government numbers, land usage). It also holds payment data (amount, order number,
 * receipt and fee URLs, fee difference), workflow and status IDs, dates, an app type and a mobile
 * number. Text fields stay null until set, while the int fields moduleID, feeDiff and
 * alreadySubmitted default to 0. Declarations are interleaved with accessors, so their order does
 * not group related fields.
 */
package com.selbetor.networklayer.models.myservices;

import java.io.Serializable;

public class Sdtps implements Serializable {

    private String trxNo;

    private String ownerName;

    private String trxTypeId;

    private String areaCode;

    private String plotArea;

    private String propertyNo;

    private String cityCode;

    private String landUsageId;

    /**
     * Named govNum here, while LandInfoList and the filter request use GovNo, so any mapping
     * between them must translate the name.
     */
    private String govNum;

    private String statusId;

    /**
     * amount is text, not a number, and is never parsed here. Formatting and arithmetic fall to
     * callers, which must handle null and non-numeric text.
     */
    private String amount;

    private String submissionDate;

    private String orderNo;

    private String paymentReceiptUrl;

    /**
     * workflowStatusId is kept apart from statusId; both are text IDs, and nothing here relates
     * one to the other.
     */
    private String workflowStatusId;

    /**
     * Returns an int, unlike Notsdtps.getModuleID, which returns a String. An unset value reads as
     * 0 rather than null, so a real 0 cannot be told apart from a missing one.
     */
    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    private int moduleID;

    private String finalProductUrl;

    private String suburbCode;

    private String appTypeId;

    private String mobileNo;

    /**
     * expectedDeliveryDate is text in whatever form it was set, like submissionDate, and neither
     * is converted or compared here.
     */
    private String expectedDeliveryDate;

    /**
     * An int that defaults to 0, so a record whose fee difference was never set looks the same as
     * one with no difference.
     */
    private int feeDiff;

    public int getFeeDiff() {
        return feeDiff;
    }

    public void setFeeDiff(int feeDiff) {
        this.feeDiff = feeDiff;
    }

    public String getFeesToPayUrl() {
        return feesToPayUrl;
    }

    public void setFeesToPayUrl(String feesToPayUrl) {
        this.feesToPayUrl = feesToPayUrl;
    }

    private String feesToPayUrl;

    public int getAlreadySubmitted() {
        return alreadySubmitted;
    }

    public void setAlreadySubmitted(int alreadySubmitted) {
        this.alreadySubmitted = alreadySubmitted;
    }

    /**
     * An int, not a boolean. Its default is 0, and any test of it must compare numbers.
     */
    private int alreadySubmitted;

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTrxTypeId() {
        return trxTypeId;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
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

    public String getPropertyNo() {
        return propertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getGovNum() {
        return govNum;
    }

    public void setGovNum(String govNum) {
        this.govNum = govNum;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentReceiptUrl() {
        return paymentReceiptUrl;
    }

    public void setPaymentReceiptUrl(String paymentReceiptUrl) {
        this.paymentReceiptUrl = paymentReceiptUrl;
    }

    public String getWorkflowStatusId() {
        return workflowStatusId;
    }

    public void setWorkflowStatusId(String workflowStatusId) {
        this.workflowStatusId = workflowStatusId;
    }

    public String getFinalProductUrl() {
        return finalProductUrl;
    }

    public void setFinalProductUrl(String finalProductUrl) {
        this.finalProductUrl = finalProductUrl;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    @Override
    public String toString() {
        // Lists every text field but omits moduleID, feeDiff, feesToPayUrl and alreadySubmitted,
        // so numeric and fee state never appear in logs.
        return "ClassPojo [trxNo = " + trxNo + ", ownerName = " + ownerName
                + ", trxTypeId = " + trxTypeId + ", areaCode = " + areaCode
                + ", plotArea = " + plotArea + ", propertyNo = " + propertyNo
                + ", cityCode = " + cityCode + ", landUsageId = " + landUsageId
                + ", govNum = " + govNum + ", statusId = " + statusId
                + ", amount = " + amount + ", submissionDate = "
                + submissionDate + ", orderNo = " + orderNo
                + ", paymentReceiptUrl = " + paymentReceiptUrl
                + ", workflowStatusId = " + workflowStatusId
                + ", finalProductUrl = " + finalProductUrl + ", suburbCode = "
                + suburbCode + ", appTypeId = " + appTypeId + ", mobileNo = "
                + mobileNo + ", expectedDeliveryDate = "
                + expectedDeliveryDate + "]";
    }
}
