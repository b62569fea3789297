/*
 * Holds the data of one consultant registration as a serializable bean. It covers personal and
 * identity details, the company and compMangr contacts, the rep contacts, credentials,
 * preferences, flags and a list of attachments. Every property except the attachment list is a
 * String. Each getter and setter simply reads or writes its field with no checks, trimming or
 * defaults, so unset values are null. toString renders every field in one string.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Default Java serialization is used and no serialVersionUID is declared. The computed version
 * therefore changes when fields are added, removed or renamed, and bytes written by an earlier
 * shape of the class then fail to deserialize.
 */
public class ConsultantRegistrationModel implements Serializable {

    /**
     * Values are kept exactly as supplied. Numbers, dates and ids are not parsed, so any format
     * check belongs to the code that fills the model.
     */
    private String emiratesId;
    /**
     * The city is held as cityCode plus cityDescAr and cityDescEn, and nothing here keeps the
     * three consistent with one another.
     */
    private String cityDescAr;
    private String deviceID;
    private String userPhoneNo;
    private String cityDescEn;
    private String cityCode;
    /**
     * conPassword is stored beside password but is never compared with it here. Any check that the
     * two match must happen outside this class.
     */
    private String conPassword;
    private String familyName;
    private String userEmail;
    private String password;
    private String identityTypeId;
    private String userMobileNo;
    /**
     * The compMangr fields form one contact group, kept separate from the user and rep contact
     * fields.
     */
    private String compMangrPhoneNo;
    private String grandFatherName;
    private String compMangrMobileNo;
    private String identityNo;
    private String poBox;
    private String userName;
    private String gender;
    private String repEmail;
    private String firstName;
    /**
     * tradeLicenseExpDate is a plain String, so its date format is whatever the caller writes in.
     */
    private String tradeLicenseExpDate;
    private String trxNo;
    private String compMangrFaxNo;
    private String compMangrEmail;
    private String userPreferredLang;
    private String compNameEn;
    /**
     * The element type is the AttachementList from the goverment_registration package, not the
     * same-named class in this package. The two are distinct types and cannot be mixed in this
     * list.
     */
    private ArrayList<com.dalnovo.Sharka.Dev.registration_new.goverment_registration.AttachementList> attachementList;
    private String compNameAr;
    private String repMobileNo;
    private String compWebsite;
    private String compLicenseNo;
    /**
     * Under JavaBeans naming, the getOS and setOS pair maps to a property named OS, because a name
     * whose first two letters are capitals keeps its case.
     */
    private String OS;
    private String repPreferredLang;
    private String compTypeId;
    private String occupationId;
    private String repPhoneNo;
    /**
     * sessionId, deviceID, OS and trxNo travel with the form data and are serialized along with
     * it.
     */
    private String sessionId;
    /**
     * alreadySubmitted and agree are Strings rather than booleans, so any text is accepted and
     * callers must agree on the values they use.
     */
    private String alreadySubmitted;
    private String additionalAddInfo;
    private String userPreferredNotiType;
    private String repPreferredNotiType;
    private String agree;
    private String fatherName;

    /**
     * Returns null until setEmiratesId is called; the same holds for every getter in the class.
     */
    public String getEmiratesId() {
        return emiratesId;
    }

    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

    public String getCityDescAr() {
        return cityDescAr;
    }

    public void setCityDescAr(String cityDescAr) {
        this.cityDescAr = cityDescAr;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getUserPhoneNo() {
        return userPhoneNo;
    }

    public void setUserPhoneNo(String userPhoneNo) {
        this.userPhoneNo = userPhoneNo;
    }

    public String getCityDescEn() {
        return cityDescEn;
    }

    public void setCityDescEn(String cityDescEn) {
        this.cityDescEn = cityDescEn;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getConPassword() {
        return conPassword;
    }

    public void setConPassword(String conPassword) {
        this.conPassword = conPassword;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored as given. The value is also part of the serialized form and of the toString output.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    public String getCompMangrPhoneNo() {
        return compMangrPhoneNo;
    }

    public void setCompMangrPhoneNo(String compMangrPhoneNo) {
        this.compMangrPhoneNo = compMangrPhoneNo;
    }

    public String getGrandFatherName() {
        return grandFatherName;
    }

    public void setGrandFatherName(String grandFatherName) {
        this.grandFatherName = grandFatherName;
    }

    public String getCompMangrMobileNo() {
        return compMangrMobileNo;
    }

    public void setCompMangrMobileNo(String compMangrMobileNo) {
        this.compMangrMobileNo = compMangrMobileNo;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getPoBox() {
        return poBox;
    }

    public void setPoBox(String poBox) {
        this.poBox = poBox;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRepEmail() {
        return repEmail;
    }

    public void setRepEmail(String repEmail) {
        this.repEmail = repEmail;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getTradeLicenseExpDate() {
        return tradeLicenseExpDate;
    }

    public void setTradeLicenseExpDate(String tradeLicenseExpDate) {
        this.tradeLicenseExpDate = tradeLicenseExpDate;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getCompMangrFaxNo() {
        return compMangrFaxNo;
    }

    public void setCompMangrFaxNo(String compMangrFaxNo) {
        this.compMangrFaxNo = compMangrFaxNo;
    }

    public String getCompMangrEmail() {
        return compMangrEmail;
    }

    public void setCompMangrEmail(String compMangrEmail) {
        this.compMangrEmail = compMangrEmail;
    }

    public String getUserPreferredLang() {
        return userPreferredLang;
    }

    public void setUserPreferredLang(String userPreferredLang) {
        this.userPreferredLang = userPreferredLang;
    }

    public String getCompNameEn() {
        return compNameEn;
    }

    public void setCompNameEn(String compNameEn) {
        this.compNameEn = compNameEn;
    }

    /**
     * Returns the list field itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public ArrayList<com.dalnovo.Sharka.Dev.registration_new.goverment_registration.AttachementList> getAttachementList() {
        return attachementList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. null is accepted.
     */
    public void setAttachementList(ArrayList<com.dalnovo.Sharka.Dev.registration_new.goverment_registration.AttachementList> attachementList) {
        this.attachementList = attachementList;
    }

    public String getCompNameAr() {
        return compNameAr;
    }

    public void setCompNameAr(String compNameAr) {
        this.compNameAr = compNameAr;
    }

    public String getRepMobileNo() {
        return repMobileNo;
    }

    public void setRepMobileNo(String repMobileNo) {
        this.repMobileNo = repMobileNo;
    }

    public String getCompWebsite() {
        return compWebsite;
    }

    public void setCompWebsite(String compWebsite) {
        this.compWebsite = compWebsite;
    }

    public String getCompLicenseNo() {
        return compLicenseNo;
    }

    public void setCompLicenseNo(String compLicenseNo) {
        this.compLicenseNo = compLicenseNo;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public String getRepPreferredLang() {
        return repPreferredLang;
    }

    public void setRepPreferredLang(String repPreferredLang) {
        this.repPreferredLang = repPreferredLang;
    }

    public String getCompTypeId() {
        return compTypeId;
    }

    public void setCompTypeId(String compTypeId) {
        this.compTypeId = compTypeId;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getRepPhoneNo() {
        return repPhoneNo;
    }

    public void setRepPhoneNo(String repPhoneNo) {
        this.repPhoneNo = repPhoneNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns whatever text was stored, so callers comparing it must use the same spelling and
     * case as the code that set it.
     */
    public String getAlreadySubmitted() {
        return alreadySubmitted;
    }

    public void setAlreadySubmitted(String alreadySubmitted) {
        this.alreadySubmitted = alreadySubmitted;
    }

    public String getAdditionalAddInfo() {
        return additionalAddInfo;
    }

    public void setAdditionalAddInfo(String additionalAddInfo) {
        this.additionalAddInfo = additionalAddInfo;
    }

    public String getUserPreferredNotiType() {
        return userPreferredNotiType;
    }

    /**
     * The user and rep notification types are separate fields, and setting one does not affect the
     * other.
     */
    public void setUserPreferredNotiType(String userPreferredNotiType) {
        this.userPreferredNotiType = userPreferredNotiType;
    }

    public String getRepPreferredNotiType() {
        return repPreferredNotiType;
    }

    public void setRepPreferredNotiType(String repPreferredNotiType) {
        this.repPreferredNotiType = repPreferredNotiType;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getFatherName() {
        return fatherName;
    }


    /**
     * Like the other setters, this accepts null or empty text without complaint.
     */
    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }


    @Override
    public String toString() {
        // Concatenates all fields in declaration order under a fixed "ClassPojo" label, and unset
        // fields print as null. The attachment list prints through ArrayList's own toString, which
        // calls each element's toString in turn.
        return "ClassPojo [emiratesId = " + emiratesId + ", cityDescAr = " + cityDescAr + ", deviceID = " + deviceID + ", userPhoneNo = " + userPhoneNo + ", cityDescEn = " + cityDescEn + ", cityCode = " + cityCode + ", conPassword = " + conPassword + ", familyName = " + familyName + ", userEmail = " + userEmail + ", password = " + password + ", identityTypeId = " + identityTypeId + ", userMobileNo = " + userMobileNo + ", compMangrPhoneNo = " + compMangrPhoneNo + ", grandFatherName = " + grandFatherName + ", compMangrMobileNo = " + compMangrMobileNo + ", identityNo = " + identityNo + ", poBox = " + poBox + ", userName = " + userName + ", gender = " + gender + ", repEmail = " + repEmail + ", firstName = " + firstName + ", tradeLicenseExpDate = " + tradeLicenseExpDate + ", trxNo = " + trxNo + ", compMangrFaxNo = " + compMangrFaxNo + ", compMangrEmail = " + compMangrEmail + ", userPreferredLang = " + userPreferredLang + ", compNameEn = " + compNameEn + ", attachementList = " + attachementList + ", compNameAr = " + compNameAr + ", repMobileNo = " + repMobileNo + ", compWebsite = " + compWebsite + ", compLicenseNo = " + compLicenseNo + ", OS = " + OS + ", repPreferredLang = " + repPreferredLang + ", compTypeId = " + compTypeId + ", occupationId = " + occupationId + ", repPhoneNo = " + repPhoneNo + ", sessionId = " + sessionId + ", alreadySubmitted = " + alreadySubmitted + ", additionalAddInfo = " + additionalAddInfo + ", userPreferredNotiType = " + userPreferredNotiType + ", repPreferredNotiType = " + repPreferredNotiType + ", agree = " + agree + ", fatherName = " + fatherName + "]";
    }
}
