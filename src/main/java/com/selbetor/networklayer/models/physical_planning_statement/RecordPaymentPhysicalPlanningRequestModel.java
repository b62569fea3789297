/*
 * Holds the data of a request to record a payment for a physical planning statement, all as plain
 * strings: applicant and contact details, location codes and names, land usage, fee amounts and
 * attachment references. Each getter and setter only reads or writes one field, with no
 * validation, trimming or conversion, so a field that is never set stays null. Three fields are
 * reachable through two accessor pairs each, so a value written under one name is read back under
 * the other.
 */
package com.selbetor.networklayer.models.physical_planning_statement;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; every field is a
 * String, so the whole object serializes without extra work.
 */
public class RecordPaymentPhysicalPlanningRequestModel implements Serializable {

    private String appTypeId;
    private String EmirateID;
    private String MapTransactionNo;
    /**
     * userID is read and written by both getUserID/setUserID and getUserId/setUserId, whose names
     * differ only in the case of the final letter.
     */
    private String userID;
    private String LandUsageEn;
    private String LandUsageAr;


    /**
     * requestTypeDescription is declared further down; Java fields are visible throughout the
     * class whatever their declaration order, so this accessor compiles.
     */
    public String getRequestTypeDescription() {
        return requestTypeDescription;
    }

    public void setRequestTypeDescription(String requestTypeDescription) {
        this.requestTypeDescription = requestTypeDescription;
    }

    private String requestTypeDescription;
    /**
     * RequestType and requestTypeDescription are separate fields, and setting one never updates
     * the other.
     */
    private String RequestType;
    /**
     * CalculatedFeeAmount backs both getCalculatedFeeAmount/setCalculatedFeeAmount and
     * getFeeAmount/setFeeAmount; for example, setFeeAmount("150") makes getCalculatedFeeAmount()
     * return "150".
     */
    private String CalculatedFeeAmount;
    private String Username;
    private String cityCode;
    private String cityName;
    private String suburbCode;
    private String suburbName;
    private String AreaCode;
    private String areaName;
    private String propertyNo;
    private String govNumber;
    public String getOwnerShipName() {
        return ownerShipName;
    }

    public void setOwnerShipName(String ownerShipName) {
        this.ownerShipName = ownerShipName;
    }

    private String ownerShipName;
    /**
     * ploatarea backs both getPloatarea/setPloatarea and getPlotArea/setPlotArea, so the two pairs
     * always see the same value.
     */
    private String ploatarea;
    /**
     * serviceFees, totalFees and CalculatedFeeAmount are stored as independent text; this class
     * never derives, sums or compares them.
     */
    private String serviceFees;
    private String totalFees;

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    /**
     * currentLanguage is only stored; nothing here uses it to choose between LandUsageEn and
     * LandUsageAr.
     */
    private String currentLanguage;
    /**
     * landUsageId and landUsageName are independent of LandUsageEn and LandUsageAr, so code that
     * fills one set does not fill the other.
     */
    private String landUsageId;
    private String landUsageName;
    private String MailingAddress;
    private String SpecialInstruction;
    private String TelephoneOne;
    private String TelephoneTwo;

    private String customerName;
    private String emirates;
    private String applicantName;

    /**
     * Each attachment group is held as a single String, and this class neither splits nor checks
     * its contents.
     */
    private String sitePlanAttachments;
    private String emiratesIdAttachments;
    private String otherAttachments;

    private String trxTypeId;
    public String getTrxTypeId() {
        return trxTypeId;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
    }
    public String getLandUsageEn() {
        return LandUsageEn;
    }

    /**
     * The parameter landUsageEn differs from the field LandUsageEn only in case, and Java names
     * are case sensitive, so a bare assignment reaches the field without this. and no shadowing
     * occurs.
     */
    public void setLandUsageEn(String landUsageEn) {
        LandUsageEn = landUsageEn;
    }

    public String getLandUsageAr() {
        return LandUsageAr;
    }

    public void setLandUsageAr(String landUsageAr) {
        LandUsageAr = landUsageAr;
    }

    public String getAppTypeId() {
        return appTypeId;
    }

    public void setAppTypeId(String appTypeId) {
        this.appTypeId = appTypeId;
    }

    public String getEmirateID() {
        return EmirateID;
    }

    public void setEmirateID(String emirateID) {
        this.EmirateID = emirateID;
    }

    public String getMapTransactionNo() {
        return MapTransactionNo;
    }

    public void setMapTransactionNo(String mapTransactionNo) {
        this.MapTransactionNo = mapTransactionNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Returns the same field as getPlotArea.
     */
    public String getPloatarea() {
        return ploatarea;
    }

    public void setPloatarea(String ploatarea) {
        this.ploatarea = ploatarea;
    }

    public String getCalculatedFeeAmount() {
        return CalculatedFeeAmount;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        this.Username = username;
    }

    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        this.CalculatedFeeAmount = calculatedFeeAmount;
    }
    public String getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(String serviceFees) {
        this.serviceFees = serviceFees;
    }

    public String getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(String totalFees) {
        this.totalFees = totalFees;
    }

    public String getMailingAddress() {
        return MailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.MailingAddress = mailingAddress;
    }

    public String getSpecialInstruction() {
        return SpecialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.SpecialInstruction = specialInstruction;
    }

    public String getTelephoneOne() {
        return TelephoneOne;
    }

    public void setTelephoneOne(String telephoneOne) {
        this.TelephoneOne = telephoneOne;
    }

    public String getTelephoneTwo() {
        return TelephoneTwo;
    }

    public void setTelephoneTwo(String telephoneTwo) {
        this.TelephoneTwo = telephoneTwo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEmirates() {
        return emirates;
    }

    public void setEmirates(String emirates) {
        this.emirates = emirates;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    public String getSuburbName() {
        return suburbName;
    }

    public void setSuburbName(String suburbName) {
        this.suburbName = suburbName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        // Assigns without this. because the parameter areaCode and the field AreaCode are distinct
        // names in Java.
        AreaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPropertyNo() {
        return propertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    /**
     * Alias of getPloatarea/setPloatarea over ploatarea; setPlotArea("500") followed by
     * getPloatarea() yields "500".
     */
    public String getPlotArea() {
        return ploatarea;
    }

    public void setPlotArea(String ploatarea) {
        this.ploatarea = ploatarea;
    }

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getLandUsageName() {
        return landUsageName;
    }

    public void setLandUsageName(String landUsageName) {
        this.landUsageName = landUsageName;
    }

    public String getSitePlanAttachments() {
        return sitePlanAttachments;
    }

    public void setSitePlanAttachments(String sitePlanAttachments) {
        this.sitePlanAttachments = sitePlanAttachments;
    }

    public String getEmiratesIdAttachments() {
        return emiratesIdAttachments;
    }

    public void setEmiratesIdAttachments(String emiratesIdAttachments) {
        this.emiratesIdAttachments = emiratesIdAttachments;
    }

    public String getOtherAttachments() {
        return otherAttachments;
    }

    public void setOtherAttachments(String otherAttachments) {
        this.otherAttachments = otherAttachments;
    }


    /**
     * Alias pair over CalculatedFeeAmount; a later call through either pair overwrites what the
     * other pair wrote.
     */
    public String getFeeAmount() {
        return CalculatedFeeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        CalculatedFeeAmount = feeAmount;
    }

    /**
     * Same field as getUserID; both remain callable, so renaming one leaves the other in place.
     */
    public String getUserId() {
        return userID;
    }

    public void setUserId(String userId) {
        userID = userId;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String requestType) {
        RequestType = requestType;
    }
}
