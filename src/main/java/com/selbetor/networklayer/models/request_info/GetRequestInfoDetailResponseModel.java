/*
 * Carries the full detail of one information request: applicant, location names and coordinates,
 * ownership and government numbers, type and status, fee, payment state, PDF and map links, and
 * two display values. Every field is a String with a plain getter and setter, so nothing is
 * parsed, checked or defaulted here. The toString output covers the data fields but leaves out
 * ShowReceipt and ShowFinalProduct.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.BaseModel;

public class GetRequestInfoDetailResponseModel extends BaseModel {
    /**
     * RequestDate stays as the text received, because no date parsing happens in this class; any
     * formatting is up to the reader.
     */
    private String RequestDate;
    private String CityName;
    private String PdfURL;
    private String OwnershipNo;
    /**
     * The fee amount is kept as text, so callers that compare or sum it must parse it and cope
     * with null or non-numeric values.
     */
    private String CalculatedFeeAmount;
    private String AreaName;
    /**
     * Latitude and Longitude are Strings too, so code that builds a map coordinate has to convert
     * both and handle either being null.
     */
    private String Latitude;
    private String StatusName;
    private String TransactionNumber;
    /**
     * GISMapLink, PdfURL and PrintReceiptPDFUrl are stored exactly as given; nothing here checks
     * that a link is present or well formed.
     */
    private String GISMapLink;
    /**
     * PaymentStatusCode and PaymentStatus are independent fields, and setting one never updates
     * the other.
     */
    private String PaymentStatusCode;
    private String SuburbName;
    private String RequestReason;
    private String Comments;
    private String Message;
    private String PaymentStatus;
    /**
     * Status, Message and ErrorCode are the same three outcome fields that the other response
     * models in this package carry.
     */
    private String Status;
    private String RequestDescription;
    private String Longitude;
    private String RequestInfoID;
    /**
     * GovNumber matches by name the govNumber sent in the request models of this package, but
     * nothing here checks that the two agree.
     */
    private String GovNumber;
    private String ErrorCode;
    private String ApplicantName;
    private String RequestType;
    private String RequestTypeName;
    private String PrintReceiptPDFUrl;
    /**
     * ShowReceipt and ShowFinalProduct are held as Strings, not booleans, so a caller must compare
     * text to decide on them, and both start as null.
     */
    private String ShowReceipt;
    private String ShowFinalProduct;

    /**
     * These two accessors come before the rest and belong to the only fields that toString does
     * not print.
     */
    public String getShowReceipt() {
        return ShowReceipt;
    }

    public void setShowReceipt(String ShowReceipt) {
        this.ShowReceipt = ShowReceipt;
    }

    public String getShowFinalProduct() {
        return ShowFinalProduct;
    }

    public void setShowFinalProduct(String ShowFinalProduct) {
        this.ShowFinalProduct = ShowFinalProduct;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(String RequestDate) {
        this.RequestDate = RequestDate;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getPdfURL() {
        return PdfURL;
    }

    public void setPdfURL(String PdfURL) {
        this.PdfURL = PdfURL;
    }

    public String getOwnershipNo() {
        return OwnershipNo;
    }

    public void setOwnershipNo(String OwnershipNo) {
        this.OwnershipNo = OwnershipNo;
    }

    public String getCalculatedFeeAmount() {
        return CalculatedFeeAmount;
    }

    public void setCalculatedFeeAmount(String CalculatedFeeAmount) {
        this.CalculatedFeeAmount = CalculatedFeeAmount;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getTransactionNumber() {
        return TransactionNumber;
    }

    public void setTransactionNumber(String TransactionNumber) {
        this.TransactionNumber = TransactionNumber;
    }

    public String getGISMapLink() {
        return GISMapLink;
    }

    public void setGISMapLink(String GISMapLink) {
        this.GISMapLink = GISMapLink;
    }

    public String getPaymentStatusCode() {
        return PaymentStatusCode;
    }

    public void setPaymentStatusCode(String PaymentStatusCode) {
        this.PaymentStatusCode = PaymentStatusCode;
    }

    public String getSuburbName() {
        return SuburbName;
    }

    public void setSuburbName(String SuburbName) {
        this.SuburbName = SuburbName;
    }

    public String getRequestReason() {
        return RequestReason;
    }

    public void setRequestReason(String RequestReason) {
        this.RequestReason = RequestReason;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String Comments) {
        this.Comments = Comments;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String PaymentStatus) {
        this.PaymentStatus = PaymentStatus;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getRequestDescription() {
        return RequestDescription;
    }

    public void setRequestDescription(String RequestDescription) {
        this.RequestDescription = RequestDescription;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getRequestInfoID() {
        return RequestInfoID;
    }

    public void setRequestInfoID(String RequestInfoID) {
        this.RequestInfoID = RequestInfoID;
    }

    public String getGovNumber() {
        return GovNumber;
    }

    public void setGovNumber(String GovNumber) {
        this.GovNumber = GovNumber;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setApplicantName(String ApplicantName) {
        this.ApplicantName = ApplicantName;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String RequestType) {
        this.RequestType = RequestType;
    }

    public String getRequestTypeName() {
        return RequestTypeName;
    }

    public void setRequestTypeName(String RequestTypeName) {
        this.RequestTypeName = RequestTypeName;
    }

    public String getPrintReceiptPDFUrl() {
        return PrintReceiptPDFUrl;
    }

    public void setPrintReceiptPDFUrl(String PrintReceiptPDFUrl) {
        this.PrintReceiptPDFUrl = PrintReceiptPDFUrl;
    }

    @Override
    public String toString() {
        // Concatenation turns each unset field into the text null, so the output shows which
        // fields an instance was never given.
        return "ClassPojo [RequestDate = " + RequestDate + ", CityName = " + CityName + ", PdfURL = " + PdfURL + ", OwnershipNo = " + OwnershipNo + ", CalculatedFeeAmount = " + CalculatedFeeAmount + ", AreaName = " + AreaName + ", Latitude = " + Latitude + ", StatusName = " + StatusName + ", TransactionNumber = " + TransactionNumber + ", GISMapLink = " + GISMapLink + ", PaymentStatusCode = " + PaymentStatusCode + ", SuburbName = " + SuburbName + ", RequestReason = " + RequestReason + ", Comments = " + Comments + ", Message = " + Message + ", PaymentStatus = " + PaymentStatus + ", Status = " + Status + ", RequestDescription = " + RequestDescription + ", Longitude = " + Longitude + ", RequestInfoID = " + RequestInfoID + ", GovNumber = " + GovNumber + ", ErrorCode = " + ErrorCode + ", ApplicantName = " + ApplicantName + ", RequestType = " + RequestType + ", RequestTypeName = " + RequestTypeName + ", PrintReceiptPDFUrl = " + PrintReceiptPDFUrl + "]";
    }
}
