/*
 * Gathers the values of a new information request: applicant identity and contact details, reason
 * and description, coordinates and a map link, location codes with their display names, ownership
 * and government numbers, land usage, attachment URLs, the calculated fee, the user, request type,
 * client OS and a transaction number. All values are Strings with plain accessors, nothing is
 * validated, and the fields are package-private, so code in the same package can reach them
 * directly. Implementing Serializable lets Java serialization write out its own fields.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.BaseModel;

import java.io.Serializable;

public class RequestForInfoModel extends BaseModel implements Serializable {
    String currentLanguage;
    String applicantName;
    String applicantMobileNo;
    /**
     * ApplicantEmirateID is the only field here that starts with a capital letter, and its setter
     * assigns it without this because the parameter name differs only in case.
     */
    String ApplicantEmirateID;
    String requestReason;
    String requestDescription;
    /**
     * Latitude and longitude are text, so any map or distance code must parse them and treat null
     * as having no location.
     */
    String latitude;
    String longitude;
    String ownershipNo;
    /**
     * isGISEnabled is a String, not a boolean, so it can hold null or any other text besides a
     * true or false value.
     */
    String isGISEnabled;
    String gisMapLink;
    String cityCode;
    String suburbCode;
    String areaCode;
    String govNumber;
    String landUsageId;
    /**
     * locationAttachmentsUrls is a single String, so the code that sets it decides how several
     * URLs are packed into it.
     */
    String locationAttachmentsUrls;
    /**
     * calculatedFeeAmount is text with no link to any fee reply, and whoever sets it decides its
     * format.
     */
    String calculatedFeeAmount;
    String userId;
    String requestType;
    /**
     * OS keeps its upper-case name, so its accessors are getOS and setOS.
     */
    String OS;
    /**
     * The three name fields sit beside cityCode, suburbCode and areaCode; each name and its code
     * are set separately and never checked against each other.
     */
    String areaName;
    String cityName;
    String suburbName;
    /**
     * transactionNo is the only field that toString leaves out.
     */
    String transactionNo;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getApplicantMobileNo() {
        return applicantMobileNo;
    }

    public void setApplicantMobileNo(String applicantMobileNo) {
        this.applicantMobileNo = applicantMobileNo;
    }

    public String getApplicantEmirateID() {
        return ApplicantEmirateID;
    }

    public void setApplicantEmirateID(String applicantEmirateID) {
        ApplicantEmirateID = applicantEmirateID;
    }

    public String getRequestReason() {
        return requestReason;
    }

    public void setRequestReason(String requestReason) {
        this.requestReason = requestReason;
    }

    public String getRequestDescription() {
        return requestDescription;
    }

    public void setRequestDescription(String requestDescription) {
        this.requestDescription = requestDescription;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOwnershipNo() {
        return ownershipNo;
    }

    public void setOwnershipNo(String ownershipNo) {
        this.ownershipNo = ownershipNo;
    }

    /**
     * Named like a boolean getter but returns the stored String unchanged; JavaBeans introspection
     * accepts an is-prefixed getter only when it returns boolean, so it will not see this one as a
     * getter.
     */
    public String isGISEnabled() {
        return isGISEnabled;
    }

    public void setIsGISEnabled(String isGISEnabled) {
        this.isGISEnabled = isGISEnabled;
    }

    public String getGisMapLink() {
        return gisMapLink;
    }

    public void setGisMapLink(String gisMapLink) {
        this.gisMapLink = gisMapLink;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSuburbCode() {
        return suburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        this.suburbCode = suburbCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getGovNumber() {
        return govNumber;
    }

    public void setGovNumber(String govNumber) {
        this.govNumber = govNumber;
    }

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getLocationAttachmentsUrls() {
        return locationAttachmentsUrls;
    }

    public void setLocationAttachmentsUrls(String locationAttachmentsUrls) {
        this.locationAttachmentsUrls = locationAttachmentsUrls;
    }

    public String getCalculatedFeeAmount() {
        return calculatedFeeAmount;
    }

    public void setCalculatedFeeAmount(String calculatedFeeAmount) {
        this.calculatedFeeAmount = calculatedFeeAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSuburbName() {
        return suburbName;
    }

    public void setSuburbName(String suburbName) {
        this.suburbName = suburbName;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an empty String shows as '' while an unset
        // field shows as 'null'.
        return "RequestForInfoModel{" +
                "currentLanguage='" + currentLanguage + '\'' +
                ", applicantName='" + applicantName + '\'' +
                ", applicantMobileNo='" + applicantMobileNo + '\'' +
                ", ApplicantEmirateID='" + ApplicantEmirateID + '\'' +
                ", requestReason='" + requestReason + '\'' +
                ", requestDescription='" + requestDescription + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", ownershipNo='" + ownershipNo + '\'' +
                ", isGISEnabled='" + isGISEnabled + '\'' +
                ", gisMapLink='" + gisMapLink + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", suburbCode='" + suburbCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", govNumber='" + govNumber + '\'' +
                ", landUsageId='" + landUsageId + '\'' +
                ", locationAttachmentsUrls='" + locationAttachmentsUrls + '\'' +
                ", calculatedFeeAmount='" + calculatedFeeAmount + '\'' +
                ", userId='" + userId + '\'' +
                ", requestType='" + requestType + '\'' +
                ", OS='" + OS + '\'' +
                ", areaName='" + areaName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", suburbName='" + suburbName + '\'' +
                '}';
    }
}
