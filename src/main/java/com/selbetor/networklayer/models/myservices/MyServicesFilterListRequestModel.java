/*
 * Collects the filters for a service list search: transaction number and type, payment and
 * submission date ranges, city, area, property, government and receipt numbers, owner, status,
 * user and page. Every value travels as a String with plain accessors, except the boolean
 * isSearchHit. The one exception in behaviour is trxTypeID, whose getter substitutes "-1" when
 * nothing is set. toString reads fields directly, so it shows what was stored, not the substituted
 * value.
 */
package com.selbetor.networklayer.models.myservices;

import java.io.Serializable;

public class MyServicesFilterListRequestModel implements Serializable {

    private String trxNo;

    /**
     * The date bounds are plain strings paired as From and To. Nothing here checks their format or
     * that the start comes before the end.
     */
    private String PaymentDateFrom;

    private String trxTypeID;

    private String PaymentDateTo;

    /**
     * Capitalized names such as CityCode and AreaCode are kept as written. A mapper that reads
     * fields uses these exact names as keys, so renaming a field changes its key.
     */
    private String CityCode;

    private String PropertyNo;

    private String GovNo;

    private String ReceiptNo;

    private String submissionDateFrom;

    private String username;

    private String statusID;

    private String submissionDateTo;

    private String AreaCode;

    private String sdtpsStatus;

    private String userId;

    /**
     * A primitive, so it is false until setSearchHit is called. Its accessors name a property
     * "searchHit" while the field keeps the "is" prefix, so accessor-based and field-based mapping
     * see different names.
     */
    private boolean isSearchHit;

    public boolean isSearchHit() {
        return isSearchHit;
    }

    public void setSearchHit(boolean searchHit) {
        isSearchHit = searchHit;
    }

    /**
     * Kept as text, so any paging arithmetic must parse it first; it is null until set.
     */
    private String currentPage;

    private String sdtpsTrxType;

    private String OwnerName;

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getPaymentDateFrom() {
        return PaymentDateFrom;
    }

    public void setPaymentDateFrom(String paymentDateFrom) {
        PaymentDateFrom = paymentDateFrom;
    }

    public String getTrxTypeID() {
        // Both null and "" map to "-1", so a caller that leaves the type unset still gets a value.
        // Any other text, even " " or "0", passes through unchanged.
        return trxTypeID == null || trxTypeID.isEmpty() ? "-1" : trxTypeID;
    }

    public void setTrxTypeID(String trxTypeID) {
        this.trxTypeID = trxTypeID;
    }

    public String getPaymentDateTo() {
        return PaymentDateTo;
    }

    public void setPaymentDateTo(String paymentDateTo) {
        PaymentDateTo = paymentDateTo;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public String getGovNo() {
        return GovNo;
    }

    public void setGovNo(String govNo) {
        GovNo = govNo;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getSubmissionDateFrom() {
        return submissionDateFrom;
    }

    public void setSubmissionDateFrom(String submissionDateFrom) {
        this.submissionDateFrom = submissionDateFrom;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getSubmissionDateTo() {
        return submissionDateTo;
    }

    public void setSubmissionDateTo(String submissionDateTo) {
        this.submissionDateTo = submissionDateTo;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getSdtpsStatus() {
        return sdtpsStatus;
    }

    public void setSdtpsStatus(String sdtpsStatus) {
        this.sdtpsStatus = sdtpsStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getSdtpsTrxType() {
        return sdtpsTrxType;
    }

    public void setSdtpsTrxType(String sdtpsTrxType) {
        this.sdtpsTrxType = sdtpsTrxType;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    /**
     * trxTypeID appears here raw, so an unset type prints null or an empty string rather than
     * "-1". isSearchHit is not included at all.
     */
    @Override
    public String toString() {
        return "ClassPojo [trxNo = " + trxNo + ", PaymentDateFrom = "
                + PaymentDateFrom + ", trxTypeID = " + trxTypeID
                + ", PaymentDateTo = " + PaymentDateTo + ", CityCode = "
                + CityCode + ", PropertyNo = " + PropertyNo + ", GovNo = "
                + GovNo + ", ReceiptNo = " + ReceiptNo
                + ", submissionDateFrom = " + submissionDateFrom
                + ", username = " + username + ", statusID = " + statusID
                + ", submissionDateTo = " + submissionDateTo + ", AreaCode = "
                + AreaCode + ", sdtpsStatus = " + sdtpsStatus + ", userId = "
                + userId + ", currentPage = " + currentPage
                + ", sdtpsTrxType = " + sdtpsTrxType + ", OwnerName = "
                + OwnerName + "]";
    }
}
