/*
 * Request body for recording a payment against a property-numbering request. It holds location
 * codes, land usage in two languages, ownership and certificate details, the user, the fee and a
 * payment-mode string, plus a list of attachments. Every field is sent under the exact key in its
 * @SerializedName, with a capital first letter, and nothing here checks or derives a value. The
 * constructor starts the attachment list empty so callers can add to it straight away.
 */
package com.selbetor.networklayer.models.property_numbering;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.Attachments;

import java.util.ArrayList;

public class RecordPaymentPropertyNumberingModel {


    /**
     * Creating the list here means getAttachments never returns null unless setAttachments is
     * later given null. Under Gson's default settings an empty list is sent as "attachments": []
     * rather than being left out.
     */
    public RecordPaymentPropertyNumberingModel(){
        attachments=new ArrayList<>();
    }

    /**
     * Returns the list held by this object, not a copy, so items added through it are sent in the
     * request.
     */
    public ArrayList<Attachments> getAttachments() {
        return attachments;
    }

    /**
     * Replaces the whole list, and null is accepted. With null, Gson's default settings leave the
     * attachments key out of the JSON.
     */
    public void setAttachments(ArrayList<Attachments> attachments) {
        this.attachments = attachments;
    }

    /**
     * The element type comes from the pre-approved-designs package. Each item is serialized with
     * that class's own Gson mapping.
     */
    @SerializedName("attachments")
    @Expose
    private ArrayList<Attachments> attachments;



    public String getLandUsageEn() {
        return LandUsageEn;
    }

    public void setLandUsageEn(String landUsageEn) {
        LandUsageEn = landUsageEn;
    }

    public String getLandUsageAr() {
        return LandUsageAr;
    }

    public void setLandUsageAr(String landUsageAr) {
        LandUsageAr = landUsageAr;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getSubUrbCode() {
        return SubUrbCode;
    }

    public void setSubUrbCode(String subUrbCode) {
        SubUrbCode = subUrbCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }


    public String getLandUsageId() {
        return LandUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        LandUsageId = landUsageId;
    }

    public String getGovNumber() {
        return GovNumber;
    }

    public void setGovNumber(String govNumber) {
        GovNumber = govNumber;
    }

    public String getOwnerShipNo() {
        return OwnerShipNo;
    }

    public void setOwnerShipNo(String ownerShipNo) {
        OwnerShipNo = ownerShipNo;
    }

    public String getAcceptanceCertificateType() {
        return AcceptanceCertificateType;
    }

    public void setAcceptanceCertificateType(String acceptanceCertificateType) {
        AcceptanceCertificateType = acceptanceCertificateType;
    }

    public String getInfoDescription() {
        return InfoDescription;
    }

    public void setInfoDescription(String infoDescription) {
        InfoDescription = infoDescription;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCalculatedFeeAmount() {
        return CalculatedFeeAmount;
    }

    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        CalculatedFeeAmount = calculatedFeeAmount;
    }

    /**
     * The getter keeps the field's spelling "IsPaymentVoucherorPay", with a lower-case "or". The
     * submit model spells its own flag IsPaymentVoucherPay, so the two keys differ.
     */
    public String getIsPaymentVoucherorPay() {
        return IsPaymentVoucherorPay;
    }

    public void setIsPaymentVoucherorPay(String isPaymentVoucherorPay) {
        IsPaymentVoucherorPay = isPaymentVoucherorPay;
    }




    @SerializedName("LandUsageEn")
    @Expose
    private String LandUsageEn;

    @SerializedName("LandUsageAr")
    @Expose
    private String LandUsageAr;


    @SerializedName("CityCode")
    @Expose
    private String CityCode;

    @SerializedName("SubUrbCode")
    @Expose
    private String SubUrbCode;

    @SerializedName("AreaCode")
    @Expose
    private String AreaCode;

    @SerializedName("LandUsageId")
    @Expose
    private String LandUsageId;

    @SerializedName("GovNumber")
    @Expose
    private String GovNumber;

    @SerializedName("OwnerShipNo")
    @Expose
    private String OwnerShipNo;

    @SerializedName("AcceptanceCertificateType")
    @Expose
    private String AcceptanceCertificateType;

    @SerializedName("InfoDescription")
    @Expose
    private String InfoDescription;

    @SerializedName("UserID")
    @Expose
    private String UserID;

    /**
     * The fee is passed through as text. Its format is whatever the caller set, for example a
     * value copied from the details response.
     */
    @SerializedName("CalculatedFeeAmount")
    @Expose
    private String CalculatedFeeAmount;

    /**
     * The key is exactly "IsPaymentVoucherorPay". The value is free text and is not checked here.
     */
    @SerializedName("IsPaymentVoucherorPay")
    @Expose
    private String IsPaymentVoucherorPay;



    /**
     * Prints eleven fields, each wrapped in single quotes. LandUsageEn, LandUsageAr and the
     * attachments list are not printed.
     */
    @Override
    public String toString() {
        return "RecordPaymentPropertyNumberingModel{" +
                "CityCode='" + CityCode + '\'' +
                ", SubUrbCode='" + SubUrbCode + '\'' +
                ", AreaCode='" + AreaCode + '\'' +
                ", LandUsageId='" + LandUsageId + '\'' +
                ", GovNumber='" + GovNumber + '\'' +
                ", OwnerShipNo='" + OwnerShipNo + '\'' +
                ", AcceptanceCertificateType='" + AcceptanceCertificateType + '\'' +
                ", InfoDescription='" + InfoDescription + '\'' +
                ", UserID='" + UserID + '\'' +
                ", CalculatedFeeAmount='" + CalculatedFeeAmount + '\'' +
                ", IsPaymentVoucherorPay='" + IsPaymentVoucherorPay + '\'' +
                '}';
    }
}
