/*
 * Holds the details of one property: its number, city, suburb and area each as a name and a code,
 * ownership and plot numbers, an acceptance-certificate type with its id, a description, land
 * usage as a value, English and Arabic labels and an id, and a list of Attachments. It is
 * Serializable, and Java serialization writes the attachment list too, so each Attachments element
 * must itself be serializable or writing fails. Fields are independent: setting a name never fills
 * its matching code, and no method checks or combines values.
 */
package com.selbetor.networklayer.models.property_numbering;

import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.Attachments;

import java.io.Serializable;
import java.util.ArrayList;

public class AddInfoRequestModel implements Serializable{

    private String PropertyNumber;
    /**
     * selectedCity, selectedSuburb and selectedArea hold names, while the Code fields beside them
     * hold codes; each is set on its own, so a caller changing one must change its partner too.
     */
    private String selectedCity;
    private String selectedSuburb;
    private String selectedCityCode;
    private String selectedSuburbCode;
    private String selectedArea;
    private String selectedAreaCode;
    /**
     * Ownership and plot numbers are strings, so leading zeros survive unchanged.
     */
    private String ownerShipNo;
    private String govPlotNo;
    /**
     * The type label and acceptanceCertificateTypeId are likewise separate fields that must be set
     * together.
     */
    private String acceptanceCertificateType;
    private String acceptanceCertificateTypeId;
    private String description;
    /**
     * Land usage is held four ways: landUsage, the English and Arabic labels, and landUsageId
     * further down; no method derives one from another.
     */
    private String landUsage;
    private String LandUsageEn;
    private String LandUsageAr;

    public String getLandUsageAr() {
        return LandUsageAr;
    }

    public void setLandUsageAr(String landUsageAr) {
        LandUsageAr = landUsageAr;
    }

    public String getSelectedAreaCode() {
        return selectedAreaCode;
    }

    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
    }

    public String getSelectedSuburbCode() {
        return selectedSuburbCode;
    }

    public void setSelectedSuburbCode(String selectedSuburbCode) {
        this.selectedSuburbCode = selectedSuburbCode;
    }

    public String getLandUsageEn() {
        return LandUsageEn;
    }

    public void setLandUsageEn(String landUsageEn) {
        LandUsageEn = landUsageEn;
    }

    private String landUsageId;
    /**
     * Starts as an empty list, so getAttachments is non-null unless setAttachments receives null;
     * the getter returns the list itself, so adding to it changes this request.
     */
    private ArrayList<Attachments> attachments = new ArrayList<>();

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public ArrayList<Attachments> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<Attachments> attachments) {
        this.attachments = attachments;
    }

    public String getPropertyNumber() {
        return PropertyNumber;
    }

    public void setPropertyNumber(String propertyNumber) {
        PropertyNumber = propertyNumber;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public String getSelectedSuburb() {
        return selectedSuburb;
    }

    public void setSelectedSuburb(String selectedSuburb) {
        this.selectedSuburb = selectedSuburb;
    }

    public String getSelectedArea() {
        return selectedArea;
    }

    public void setSelectedArea(String selectedArea) {
        this.selectedArea = selectedArea;
    }

    public String getOwnerShipNo() {
        return ownerShipNo;
    }

    public void setOwnerShipNo(String ownerShipNo) {
        this.ownerShipNo = ownerShipNo;
    }

    public String getGovPlotNo() {
        return govPlotNo;
    }

    public void setGovPlotNo(String govPlotNo) {
        this.govPlotNo = govPlotNo;
    }

    public String getAcceptanceCertificateType() {
        return acceptanceCertificateType;
    }

    public void setAcceptanceCertificateType(String acceptanceCertificateType) {
        this.acceptanceCertificateType = acceptanceCertificateType;
    }

    public String getLandUsage() {
        return landUsage;
    }

    public void setLandUsage(String landUsage) {
        this.landUsage = landUsage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAcceptanceCertificateTypeId() {
        return acceptanceCertificateTypeId;
    }

    public void setAcceptanceCertificateTypeId(String acceptanceCertificateTypeId) {
        this.acceptanceCertificateTypeId = acceptanceCertificateTypeId;
    }

    public String getSelectedCityCode() {
        return selectedCityCode;
    }

    public void setSelectedCityCode(String selectedCityCode) {
        this.selectedCityCode = selectedCityCode;
    }
}
