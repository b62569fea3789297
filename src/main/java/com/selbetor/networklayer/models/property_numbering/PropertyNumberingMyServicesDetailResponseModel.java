/*
 * Response model for one property-numbering request's details, such as status, payment state, fee,
 * location names, document links and flags for showing a voucher or receipt. Every field is a
 * String, so numeric and flag values reach callers as text, and turning them into numbers or
 * booleans is up to the caller. The class has no Gson annotations, so under Gson's default naming
 * each JSON key must equal the field name exactly, including the capital first letter.
 */
package com.selbetor.networklayer.models.property_numbering;

public class PropertyNumberingMyServicesDetailResponseModel {

    /**
     * The key must be exactly "Comments". A response key with a different case, such as
     * "comments", leaves this field null.
     */
    private String Comments;

    private String ReceiptPDFUrl;

    private String PropertyNumber;

    private String AcceptanceCertificateTypeID;

    private String Message;

    private String RequestDate;

    private String CityName;

    private String PropertyNumberingID;

    /**
     * This is a String, not a number. When the server sends a JSON number, Gson stores its text,
     * for example 150.5 becomes "150.5", and the caller must parse it before doing arithmetic.
     */
    private String CalculatedFeeAmount;

    private String SubUrbName;

    /**
     * The misspelling "Cerfiticate" is the key Gson matches, while the ID field above it is
     * spelled "Certificate". Renaming either field changes which response key it binds to.
     */
    private String AcceptanceCerfiticateTypeName;

    private String PaymentStatus;

    private String LandUsage;

    private String OwnerShipNumber;

    private String Status;

    private String LandUsageNameAR;

    private String InfoDescription;

    /**
     * Status, StatusId and StatusName are three separate keys filled independently. Nothing here
     * ties them together, so any one of them can be null while the others are set.
     */
    private String StatusId;

    private String LandUsageNameEN;

    private String VoucherPDFUrl;

    private String AreaName;

    private String StatusName;

    private String GovNumber;

    private String ErrorCode;

    /**
     * These display switches are Strings. A JSON boolean true is read as the text "true", so
     * callers compare text and must handle null when the key is absent.
     */
    private String ShowVoucher;

    private String ShowReceipt;

    private String ReferenceNumber;

    private String TransactionNumber;


    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        ReferenceNumber = referenceNumber;
    }

    public String getTransactionNumber() {
        return TransactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        TransactionNumber = transactionNumber;
    }

    public String getShowReceipt() {
        return ShowReceipt;
    }

    public void setShowReceipt(String showReceipt) {
        ShowReceipt = showReceipt;
    }

    public String getShowVoucher() {
        // Returns the raw text, or null. Nothing here turns the value into a boolean.
        return ShowVoucher;
    }

    public void setShowVoucher(String showVoucher) {
        ShowVoucher = showVoucher;
    }


    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getReceiptPDFUrl() {
        return ReceiptPDFUrl;
    }

    public void setReceiptPDFUrl(String receiptPDFUrl) {
        ReceiptPDFUrl = receiptPDFUrl;
    }

    public String getPropertyNumber() {
        return PropertyNumber;
    }

    public void setPropertyNumber(String propertyNumber) {
        PropertyNumber = propertyNumber;
    }

    public String getAcceptanceCertificateTypeID() {
        return AcceptanceCertificateTypeID;
    }

    public void setAcceptanceCertificateTypeID(String acceptanceCertificateTypeID) {
        AcceptanceCertificateTypeID = acceptanceCertificateTypeID;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getPropertyNumberingID() {
        return PropertyNumberingID;
    }

    public void setPropertyNumberingID(String propertyNumberingID) {
        PropertyNumberingID = propertyNumberingID;
    }

    public String getCalculatedFeeAmount() {
        return CalculatedFeeAmount;
    }

    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        CalculatedFeeAmount = calculatedFeeAmount;
    }

    public String getSubUrbName() {
        return SubUrbName;
    }

    public void setSubUrbName(String subUrbName) {
        SubUrbName = subUrbName;
    }

    public String getAcceptanceCerfiticateTypeName() {
        return AcceptanceCerfiticateTypeName;
    }

    public void setAcceptanceCerfiticateTypeName(String acceptanceCerfiticateTypeName) {
        AcceptanceCerfiticateTypeName = acceptanceCerfiticateTypeName;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getLandUsage() {
        return LandUsage;
    }

    public void setLandUsage(String landUsage) {
        LandUsage = landUsage;
    }

    public String getOwnerShipNumber() {
        return OwnerShipNumber;
    }

    public void setOwnerShipNumber(String ownerShipNumber) {
        OwnerShipNumber = ownerShipNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getLandUsageNameAR() {
        return LandUsageNameAR;
    }

    public void setLandUsageNameAR(String landUsageNameAR) {
        LandUsageNameAR = landUsageNameAR;
    }

    public String getInfoDescription() {
        return InfoDescription;
    }

    public void setInfoDescription(String infoDescription) {
        InfoDescription = infoDescription;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    public String getLandUsageNameEN() {
        return LandUsageNameEN;
    }

    public void setLandUsageNameEN(String landUsageNameEN) {
        LandUsageNameEN = landUsageNameEN;
    }

    public String getVoucherPDFUrl() {
        return VoucherPDFUrl;
    }

    public void setVoucherPDFUrl(String voucherPDFUrl) {
        VoucherPDFUrl = voucherPDFUrl;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getGovNumber() {
        return GovNumber;
    }

    public void setGovNumber(String govNumber) {
        GovNumber = govNumber;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    /**
     * Lists 24 fields under the fixed label "ClassPojo". ShowVoucher, ShowReceipt, ReferenceNumber
     * and TransactionNumber are not printed.
     */
    @Override
    public String toString() {
        return "ClassPojo [Comments = " + Comments + ", ReceiptPDFUrl = " + ReceiptPDFUrl + ", PropertyNumber = " + PropertyNumber + ", AcceptanceCertificateTypeID = " + AcceptanceCertificateTypeID + ", Message = " + Message + ", RequestDate = " + RequestDate + ", CityName = " + CityName + ", PropertyNumberingID = " + PropertyNumberingID + ", CalculatedFeeAmount = " + CalculatedFeeAmount + ", SubUrbName = " + SubUrbName + ", AcceptanceCerfiticateTypeName = " + AcceptanceCerfiticateTypeName + ", PaymentStatus = " + PaymentStatus + ", LandUsage = " + LandUsage + ", OwnerShipNumber = " + OwnerShipNumber + ", Status = " + Status + ", LandUsageNameAR = " + LandUsageNameAR + ", InfoDescription = " + InfoDescription + ", StatusId = " + StatusId + ", LandUsageNameEN = " + LandUsageNameEN + ", VoucherPDFUrl = " + VoucherPDFUrl + ", AreaName = " + AreaName + ", StatusName = " + StatusName + ", GovNumber = " + GovNumber + ", ErrorCode = " + ErrorCode + "]";
    }
}
