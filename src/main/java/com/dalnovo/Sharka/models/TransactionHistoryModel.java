/*
 * Serializable record of one past transaction, holding ids, owner, property, receipt, location,
 * amount and date fields. The static parseSoapObject builds an instance from a ksoap2 SoapObject.
 * It reads named properties one at a time and copies each one that is present into the matching
 * setter, parsing the status and type ids as ints. It fills nine of the fields; the others stay
 * null, or 0 for the int ids, unless a caller sets them afterwards.
 */
package com.dalnovo.Sharka.models;

import com.dalnovo.Sharka.util.DataHelper;
import com.dalnovo.utils.CommonObjects;

import java.io.Serializable;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class TransactionHistoryModel implements Serializable {


    private static final long serialVersionUID = 2815949991818286077L;
    private String transactionNo;
    /**
     * Primitive int, so 0 means either that the parser found no usable value or that the value
     * really was 0; the two cases cannot be told apart.
     */
    private int transactionStatusId;
    private int transactionTypeId;
    /**
     * Held as a String while the status and type ids are ints, so the parser copies its text
     * without numeric parsing.
     */
    private String workflowStatusId;
    private String ownerName;
    private String appTypeId;
    private String propertyNumber;
    private String govNumber;
    private String orderNumber;
    private String receiptNumber;
    /**
     * The date fields store the caller's Date reference, so later changes to that object show
     * through here.
     */
    private Date receiptDate;
    private String mobileNumber;

    private String cityCode;
    private String areaCode;
    private String suburbCode;
    private String landUsageId;
    private String plotArea;
    /**
     * Boxed Double, so it can be null, unlike the int ids.
     */
    private Double amount;
    private Date expectedDeliveryDate;
    /**
     * The rejection fields are likewise left null by parseSoapObject.
     */
    private String rejectedRemarks;
    private String rejectedTrxNumber;
    /**
     * Not set by parseSoapObject; only setSubmissionDate fills it.
     */
    private Date submissionDate;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public int getTransactionStatusId() {
        return transactionStatusId;
    }

    public void setTransactionStatusId(int transactionStatusId) {
        this.transactionStatusId = transactionStatusId;
    }

    public int getTransactionTypeId() {
        return transactionTypeId;
    }

    public void setTransactionTypeId(int transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public String getWorkflowStatusId() {
        return workflowStatusId;
    }

    public void setWorkflowStatusId(String workflowStatusId) {
        this.workflowStatusId = workflowStatusId;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }


    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPropertyNumber() {
        return propertyNumber;
    }

    public void setPropertyNumber(String propertyNumber) {
        this.propertyNumber = propertyNumber;
    }

    public String getPlotArea() {
        return plotArea;
    }

    public void setPlotArea(String plotArea) {
        this.plotArea = plotArea;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public Date getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Date getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }


    public String getRejectedRemarks() {
        return rejectedRemarks;
    }

    public void setRejectedRemarks(String rejectedRemarks) {
        this.rejectedRemarks = rejectedRemarks;
    }

    public String getRejectedTrxNumber() {
        return rejectedTrxNumber;
    }

    public void setRejectedTrxNumber(String rejectedTrxNumber) {
        this.rejectedTrxNumber = rejectedTrxNumber;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(Date submissionDate) {
        this.submissionDate = submissionDate;
    }

    /**
     * Each property is guarded before it is read: most by a null check on getProperty, the last
     * two by DataHelper.soapPropertyExists. The SOAP names differ from the field names; for
     * example, trxNo goes to transactionNo and govNum to govNumber.
     */
    public static TransactionHistoryModel parseSoapObject(SoapObject response) {
        TransactionHistoryModel transactionHistoryModel = new TransactionHistoryModel();
        if (response.getProperty("trxNo") != null)
            transactionHistoryModel.setTransactionNo(response.getProperty("trxNo").toString());
        if (response.getProperty("ownerName") != null)
            transactionHistoryModel.setOwnerName(response.getProperty("ownerName").toString());
        // Parses only when the text is non-null and testEmpty does not flag it. For example, "12"
        // gives 12 and an absent value leaves 0, while text such as "12a" makes parseInt throw
        // NumberFormatException, which this method does not catch.
        if (response.getProperty("statusId") != null && !CommonObjects.testEmpty(response.getProperty("statusId").toString()))
            transactionHistoryModel.setTransactionStatusId(Integer.parseInt(response.getProperty("statusId").toString()));

        // Same guard and parse as statusId, so the same NumberFormatException case applies to
        // trxTypeId.
        if (response.getProperty("trxTypeId") != null && !CommonObjects.testEmpty(response.getProperty("trxTypeId").toString()))
            transactionHistoryModel.setTransactionTypeId(Integer.parseInt(response.getProperty("trxTypeId").toString()));
        // String properties are copied through toString without trimming or validation.
        if (response.getProperty("appTypeId") != null)
            transactionHistoryModel.setAppTypeId(response.getProperty("appTypeId").toString());
        if (response.getProperty("propertyNo") != null)
            transactionHistoryModel.setPropertyNumber(response.getProperty("propertyNo").toString());
        if (response.getProperty("govNum") != null)
            transactionHistoryModel.setGovNumber(response.getProperty("govNum").toString());
        // Existence is checked through DataHelper instead of a null test; if it reports the
        // property present, its toString is stored unchanged.
        if (DataHelper.soapPropertyExists("workflowStatusId", response))
            transactionHistoryModel.setWorkflowStatusId(response.getProperty("workflowStatusId").toString());
        if (DataHelper.soapPropertyExists("mobileNo", response))
            transactionHistoryModel.setMobileNumber(response.getProperty("mobileNo").toString());
        // Returns a new instance on every call; nothing is cached or shared between calls.
        return transactionHistoryModel;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }
}
