/*
 * Collects everything recorded for one land demarcation application in a single serializable
 * object: the user and applicant, location codes and government number, land usage, property and
 * plot, owner and contact details, the calculated fee, a previous transaction number, a building
 * permit number, a consultant name, one string per attachment category and one boolean flag. Every
 * field except that boolean is a String, so Java serialization can write the whole object. Nothing
 * is validated or defaulted beyond Java's defaults, so each String getter returns null until its
 * setter has run.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import java.io.Serializable;

public class RecordLandDemarcations implements Serializable {

    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly without the setters. The fields declared further down are private and are reachable
     * only through their accessors.
     */
    String UserName, ApplicantName, ApplicantMobileNo, ApplicantDesignation, ApplicantType, ApplicantTypeName, CityCode, SuburbCode, AreaCode, GovNum, LandUsageId, LandUsageName,
            PropertyNo, PlotArea, OwnerName, ContactName, ContactMobileNo, ContactMobileNo2, ContactEmail, ContactNotes;
    /**
     * A primitive boolean that defaults to false; its accessors keep the b prefix as
     * isbDisableDtpsPostCall and setbDisableDtpsPostCall.
     */
    boolean bDisableDtpsPostCall;
    /**
     * calculatedFeeAmount is a string, so the fee is stored as text and not parsed here;
     * EmiratesId is a separate field from EmiratesIdAttachments below.
     */
    String EmiratesId, calculatedFeeAmount;
    /**
     * Each attachment category is held as one String rather than a list, so any encoding of
     * several attachments into that string is up to the code that sets it.
     */
    private String ConsultantName,SitePlanAttachments,EmiratesIdAttachments,TradeLicenseAttachments,
            BuildPermissionAttachments, PreviousDemarFPAttachments,DesignAttachments,NOCAttachments,CastingOrStructuralAttachments
    ,ServicePathFPAttachments,ServiceRoadPlanAttachments,LeaseContractAttachments,OtherAttachments;

    /**
     * The accessors getOldTransactionNo and setOldTransactionNo differ from getOldTrxNo in
     * GetLandDemarcationDetailsModel, so copying one into the other has to pair them explicitly.
     */
    private String OldTransactionNo,ApplicantEmail;

    public String getConsultantName() {
        return ConsultantName;
    }

    public void setConsultantName(String consultantName) {
        ConsultantName = consultantName;
    }

    /**
     * Declared between methods but still an ordinary private field, null until set like the rest.
     */
    private String BuildingPermitNo;

    public String getBuildingPermitNo() {
        return BuildingPermitNo;
    }

    public void setBuildingPermitNo(String buildingPermitNo) {
        BuildingPermitNo = buildingPermitNo;
    }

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

    /**
     * The type code and its display name (ApplicantTypeName) are stored independently, and setting
     * one does not update the other, so callers must keep them consistent.
     */
    public String getApplicantType() {
        return ApplicantType;
    }

    public void setApplicantType(String applicantType) {
        ApplicantType = applicantType;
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

    /**
     * Likewise, LandUsageId and LandUsageName are separate fields with no link between them.
     */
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

    /**
     * Plot area is stored as text, so callers that need a number must parse it and handle empty or
     * malformed values themselves.
     */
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

    /**
     * The contact name, mobiles and email are stored apart from the applicant's name, mobile and
     * email, so the two sets can hold different details.
     */
    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactMobileNo() {
        return ContactMobileNo;
    }

    public void setContactMobileNo(String contactMobileNo) {
        ContactMobileNo = contactMobileNo;
    }

    /**
     * A second contact number, kept independently of ContactMobileNo; either may be null.
     */
    public String getContactMobileNo2() {
        return ContactMobileNo2;
    }

    public void setContactMobileNo2(String contactMobileNo2) {
        ContactMobileNo2 = contactMobileNo2;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public String getContactNotes() {
        return ContactNotes;
    }

    public void setContactNotes(String contactNotes) {
        ContactNotes = contactNotes;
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

    public String getLandUsageName() {
        return LandUsageName;
    }

    public void setLandUsageName(String landUsageName) {
        LandUsageName = landUsageName;
    }

    public String getCalculatedFeeAmount() {
        return calculatedFeeAmount;
    }

    /**
     * Stores whatever text is passed, with no rounding or format check.
     */
    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        this.calculatedFeeAmount = calculatedFeeAmount;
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

    public String getOtherAttachments() {
        return OtherAttachments;
    }

    public void setOtherAttachments(String otherAttachments) {
        OtherAttachments = otherAttachments;
    }

    /**
     * Like every attachment field, this is null until set, and an empty string is kept as given.
     */
    public String getTradeLicenseAttachments() {
        return TradeLicenseAttachments;
    }

    public void setTradeLicenseAttachments(String tradeLicenseAttachments) {
        TradeLicenseAttachments = tradeLicenseAttachments;
    }

    public String getBuildPermissionAttachments() {
        return BuildPermissionAttachments;
    }

    public void setBuildPermissionAttachments(String buildPermissionAttachments) {
        BuildPermissionAttachments = buildPermissionAttachments;
    }

    public String getPreviousDemarFPAttachments() {
        return PreviousDemarFPAttachments;
    }

    public void setPreviousDemarFPAttachments(String previousDemarFPAttachments) {
        PreviousDemarFPAttachments = previousDemarFPAttachments;
    }

    public String getDesignAttachments() {
        return DesignAttachments;
    }

    public void setDesignAttachments(String designAttachments) {
        DesignAttachments = designAttachments;
    }

    public String getNOCAttachments() {
        return NOCAttachments;
    }

    /**
     * The parameter is lower-case nocAttachments but writes the upper-case NOCAttachments field.
     */
    public void setNOCAttachments(String nocAttachments) {
        NOCAttachments = nocAttachments;
    }

    public String getCastingOrStructuralAttachments() {
        return CastingOrStructuralAttachments;
    }

    public void setCastingOrStructuralAttachments(String castingOrStructuralAttachments) {
        CastingOrStructuralAttachments = castingOrStructuralAttachments;
    }

    public String getServicePathFPAttachments() {
        return ServicePathFPAttachments;
    }

    public void setServicePathFPAttachments(String servicePathFPAttachments) {
        ServicePathFPAttachments = servicePathFPAttachments;
    }

    public String getServiceRoadPlanAttachments() {
        return ServiceRoadPlanAttachments;
    }

    public void setServiceRoadPlanAttachments(String serviceRoadPlanAttachments) {
        ServiceRoadPlanAttachments = serviceRoadPlanAttachments;
    }

    public String getLeaseContractAttachments() {
        return LeaseContractAttachments;
    }

    public void setLeaseContractAttachments(String leaseContractAttachments) {
        LeaseContractAttachments = leaseContractAttachments;
    }

    public String getApplicantEmail() {
        return ApplicantEmail;
    }

    public void setApplicantEmail(String applicantEmail) {
        ApplicantEmail = applicantEmail;
    }

    public String getOldTransactionNo() {
        return OldTransactionNo;
    }

    public void setOldTransactionNo(String oldTransactionNo) {
        OldTransactionNo = oldTransactionNo;
    }

    public boolean isbDisableDtpsPostCall() {
        return bDisableDtpsPostCall;
    }

    /**
     * The flag is only stored here; this class has no logic that reacts to it.
     */
    public void setbDisableDtpsPostCall(boolean bDisableDtpsPostCall) {
        this.bDisableDtpsPostCall = bDisableDtpsPostCall;
    }
}
