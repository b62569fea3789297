/*
 * Holds the values of a locating-interlock record as plain strings: applicant details, city,
 * suburb and area codes, land usage, property and plot data, owner, identity and phone numbers,
 * four attachment references and the calculated fee. Every field has a matching getter and setter
 * with no validation or conversion, so getters return null until set. Most fields have package
 * access, so classes in the model package can also read and write them directly, while the four
 * attachment fields are private and reachable only through their accessors.
 */
package com.dalnovo.Sharka.Dev.location_interlock.model;

public class RecordLocatingInterlock {

    String UserName;
    String ApplicantName;

    String ApplicantMobileNo;

    String ApplicantDesignation;

    /**
     * Location codes are kept as strings, so leading zeros or non-numeric codes pass through
     * unchanged.
     */
    String CityCode;

    String SuburbCode;

    String AreaCode;

    String GovNum;

    /**
     * The usage id and its display name are stored separately, and nothing here keeps the two
     * consistent.
     */
    String LandUsageId;

    String LandUsageName;

    String PropertyNo;

    /**
     * Plot area is text; any numeric parsing or unit handling is left to the code that reads it.
     */
    String PlotArea;

    String OwnerName;

    String ApplicantTypeName;

    String EmiratesId;

    String PhoneNumber;

    /**
     * Each attachment is a single string, so several files for one category would have to be
     * packed into this value by the caller.
     */
    private String SitePlanAttachments;

    private String EmiratesIdAttachments;

    private String EntraceExitAttachments;

    private String PublicSiteAttachments;

    /**
     * The fee is stored as text, so its format is whatever the caller supplies, with no rounding
     * or currency applied here.
     */
    String calculatedFeeAmount;

    /**
     * Accessors below map one-to-one onto the fields above, with no defaults, trimming or copying.
     */
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getApplicantName() {
        return ApplicantName;
    }

    public void setApplicantName(String applicantName) {
        ApplicantName = applicantName;
    }

    public String getApplicantMobileNo() {
        return ApplicantMobileNo;
    }

    public void setApplicantMobileNo(String applicantMobileNo) {
        ApplicantMobileNo = applicantMobileNo;
    }

    public String getApplicantDesignation() {
        return ApplicantDesignation;
    }

    public void setApplicantDesignation(String applicantDesignation) {
        ApplicantDesignation = applicantDesignation;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getSuburbCode() {
        return SuburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        SuburbCode = suburbCode;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getGovNum() {
        return GovNum;
    }

    public void setGovNum(String govNum) {
        GovNum = govNum;
    }

    public String getLandUsageId() {
        return LandUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        LandUsageId = landUsageId;
    }

    public String getPropertyNo() {
        return PropertyNo;
    }

    public void setPropertyNo(String propertyNo) {
        PropertyNo = propertyNo;
    }

    public String getPlotArea() {
        return PlotArea;
    }

    public void setPlotArea(String plotArea) {
        PlotArea = plotArea;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getApplicantTypeName() {
        return ApplicantTypeName;
    }

    public void setApplicantTypeName(String applicantTypeName) {
        ApplicantTypeName = applicantTypeName;
    }

    public String getEmiratesId() {
        return EmiratesId;
    }

    public void setEmiratesId(String emiratesId) {
        EmiratesId = emiratesId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getCalculatedFeeAmount() {
        return calculatedFeeAmount;
    }

    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        // The parameter shares the field's name, so this. is needed to assign the field rather
        // than the parameter itself.
        this.calculatedFeeAmount = calculatedFeeAmount;
    }

    public String getLandUsageName() {
        return LandUsageName;
    }

    public void setLandUsageName(String landUsageName) {
        LandUsageName = landUsageName;
    }

    public String getSitePlanAttachments() {
        return SitePlanAttachments;
    }

    public void setSitePlanAttachments(String sitePlanAttachments) {
        SitePlanAttachments = sitePlanAttachments;
    }

    public String getEmiratesIdAttachments() {
        return EmiratesIdAttachments;
    }

    public void setEmiratesIdAttachments(String emiratesIdAttachments) {
        EmiratesIdAttachments = emiratesIdAttachments;
    }

    public String getEntraceExitAttachments() {
        return EntraceExitAttachments;
    }

    public void setEntraceExitAttachments(String entraceExitAttachments) {
        EntraceExitAttachments = entraceExitAttachments;
    }

    public String getPublicSiteAttachments() {
        return PublicSiteAttachments;
    }

    public void setPublicSiteAttachments(String publicSiteAttachments) {
        PublicSiteAttachments = publicSiteAttachments;
    }
}
