/*
 * Holds one transaction record for display. The JSON constructor fills 19 of its 28 fields from
 * matching keys. The other nine (type name, status name, user name, fee difference, fees URL,
 * module id, submitted flag, final product URL and receipt URL) are set only through their
 * setters. getAmountString formats the amount for display, with "--" for zero.
 */
package com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail;

import org.json.JSONObject;

public class TransactionListBean {

    /**
     * These three names are not read from JSON; they stay null until their setters are called.
     */
    private String trxTypeName;
    private String statusName;
    private String userName;
    private double amount;
    private String mobileNo;
    private String plotArea;
    private String trxNo;
    private String suburbCode;
    private String propertyNo;
    private double userId;
    private String expectedDeliveryDate;
    private String govNum;
    private String cityCode;
    private int statusId;
    private double appTypeId;
    private double landUsageId;
    private String orderNo;
    private String submissionDate;
    private String areaCode;
    private String ownerName;
    private int trxTypeId;
    private String workflowStatusId;
    /**
     * This field and the five after it are also absent from the JSON constructor, so they stay 0
     * or null unless set.
     */
    private int feeDiff;
    private String feesToPayUrl;
    private int moduleID;
    private int alreadySubmitted;
    private String finalProductUrl;
    private String PaymentReceiptUrl;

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

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public int getAlreadySubmitted() {
        return alreadySubmitted;
    }

    public void setAlreadySubmitted(int alreadySubmitted) {
        this.alreadySubmitted = alreadySubmitted;
    }

    public String getFinalProductUrl() {
        return finalProductUrl;
    }

    public void setFinalProductUrl(String finalProductUrl) {
        this.finalProductUrl = finalProductUrl;
    }

    public String getPaymentReceiptUrl() {
        return PaymentReceiptUrl;
    }

    public void setPaymentReceiptUrl(String paymentReceiptUrl) {
        // The parameter name differs from the upper-case field name, so the plain assignment
        // reaches the field without this.
        PaymentReceiptUrl = paymentReceiptUrl;
    }

    /**
     * Leaves every field at its default, 0 or null, for filling through the setters.
     */
    public TransactionListBean() {
    }

    /**
     * Missing keys never throw: optString gives "", optDouble gives NaN and optInt gives 0. For
     * example, a record without StatusId gets statusId 0.
     */
    public TransactionListBean(JSONObject jsonObject) {

        this.amount = jsonObject.optDouble("Amount");
        this.mobileNo = jsonObject.optString("MobileNo");
        this.plotArea = jsonObject.optString("PlotArea");
        this.trxNo = jsonObject.optString("TrxNo");
        this.suburbCode = jsonObject.optString("SuburbCode");
        this.propertyNo = jsonObject.optString("PropertyNo");
        // Ids read with optDouble become doubles, so a JSON 17 is stored as 17.0.
        this.userId = jsonObject.optDouble("UserId");
        this.expectedDeliveryDate = jsonObject.optString("ExpectedDeliveryDate");
        this.govNum = jsonObject.optString("GovNum");
        this.cityCode = jsonObject.optString("CityCode");
        // optInt also accepts numeric values that are not whole numbers and drops the fraction, so
        // 3.7 gives 3.
        this.statusId = jsonObject.optInt("StatusId");
        this.appTypeId = jsonObject.optDouble("AppTypeId");
        this.landUsageId = jsonObject.optDouble("LandUsageId");
        this.orderNo = jsonObject.optString("OrderNo");
        this.submissionDate = jsonObject.optString("SubmissionDate");
        this.areaCode = jsonObject.optString("AreaCode");
        this.ownerName = jsonObject.optString("OwnerName");
        this.trxTypeId = jsonObject.optInt("TrxTypeId");
        // Read as text, so a numeric status such as 4 is kept as the string "4".
        this.workflowStatusId = jsonObject.optString("WorkflowStatusId");

    }

    public String getTrxTypeName() {
        return trxTypeName;
    }

    public void setTrxTypeName(String trxTypeName) {
        this.trxTypeName = trxTypeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getAmount() {
        return amount;
    }
    /**
     * Both comparisons test the same value, since the int 0 is widened to 0.0. A nonzero amount is
     * printed with Java's double formatting, so 150 gives "150.0" and 15000000 gives "1.5E7"; 0
     * and -0.0 give "--".
     */
    public String getAmountString() {
        if( amount!=0  || amount!=0.0)
        {
            return amount+"";
        }else
        {
            return "--";
        }
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    public String getPropertyNo() {
        return propertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public double getUserId() {
        return userId;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getGovNum() {
        return govNum;
    }

    public void setGovNum(String govNum) {
        this.govNum = govNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public double getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(double appTypeId) {
        this.appTypeId = appTypeId;
    }

    public double getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(double landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getTrxTypeId() {
        return trxTypeId;
    }

    public void setTrxTypeId(int trxTypeId) {
        this.trxTypeId = trxTypeId;
    }

    public String getWorkflowStatusId() {
        return workflowStatusId;
    }

    public void setWorkflowStatusId(String workflowStatusId) {
        this.workflowStatusId = workflowStatusId;
    }
}
