/*
 * Holds the data for registering a government organization and its representative as plain string
 * fields plus a list of attachments. Each field has a getter and a setter, and toString prints
 * them all. The class does no checks or conversion: setters store exactly what they are given, and
 * unset fields stay null. Because it is Serializable, a whole model can be written with Java
 * serialization, as long as every object it holds is serializable too.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no serialVersionUID declared, Java derives one from the class shape. Adding, removing or
 * retyping a field therefore changes it and makes older serialized copies unreadable.
 */
public class GovernmentRegistrationModel implements Serializable{

    /**
     * Every field except attachementList is a String, identifiers and phone numbers included, so
     * no numeric range or format is enforced here.
     */
    private String password;
    private String identityTypeId;
    private String grandFatherName;
    private String identityNo;
    private String poBox;
    private String orgaTypeId;
    private String additionalInfo;
    private String orgaNameEn;
    private String occupationId;
    private String orgaNameAr;
    /**
     * Preference fields are free text here, and this class does not check which codes are valid.
     */
    private String repPreferredNotiType;
    private String orgaWebsite;
    private String organizationPhoneNo;
    private String emiratesId;
    private String fatherName;
    private String familyName;
    /**
     * conPassword is stored next to password, and nothing in this class compares the two.
     */
    private String conPassword;
    private String cityCode;
    private String gender;
    private String firstName;
    /**
     * The AttachementList element type must itself be Serializable, or serializing a model with a
     * non-empty list fails with NotSerializableException.
     */
    private ArrayList<AttachementList> attachementList;
    private String trxNo;
    private String organizationEmail;
    /**
     * The only field with an upper-case name; its accessors are getOS and setOS.
     */
    private String OS;
    private String repPreferredLang;
    private String organizationFaxNo;
    private String repPhoneNo;
    private String deviceID;
    private String repMobileNo;
    private String organizationMobileNo;
    private String repEmail;
    private String userName;

    /**
     * These accessors, like all those below, store and return values unchanged, and null goes in
     * and comes out as null.
     */
    public String getEmiratesId ()
    {
        return emiratesId;
    }

    public void setEmiratesId (String emiratesId)
    {
        this.emiratesId = emiratesId;
    }

    public String getOrganizationMobileNo ()
    {
        return organizationMobileNo;
    }

    public void setOrganizationMobileNo (String organizationMobileNo)
    {
        this.organizationMobileNo = organizationMobileNo;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getConPassword() {
        return conPassword;
    }

    public void setConPassword(String conPassword) {
        this.conPassword = conPassword;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * A value such as "-1" is stored like any other, and no placeholder check happens here.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public String getGrandFatherName() {
        return grandFatherName;
    }

    public void setGrandFatherName(String grandFatherName) {
        this.grandFatherName = grandFatherName;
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

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes the
     * model.
     */
    public ArrayList<AttachementList> getAttachementList() {
        return attachementList;
    }

    /**
     * Keeps the caller's list object, so later changes by the caller show up in the model. A null
     * list is accepted.
     */
    public void setAttachementList(ArrayList<AttachementList> attachementList) {
        this.attachementList = attachementList;
    }

    public String getRepMobileNo() {
        return repMobileNo;
    }

    public void setRepMobileNo(String repMobileNo) {
        this.repMobileNo = repMobileNo;
    }

    public String getOrganizationEmail() {
        return organizationEmail;
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail;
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

    public String getOrgaTypeId() {
        return orgaTypeId;
    }

    public void setOrgaTypeId(String orgaTypeId) {
        this.orgaTypeId = orgaTypeId;
    }

    public String getAdditionalInfo ()
    {
        return additionalInfo;
    }

    public void setAdditionalInfo (String additionalInfo)
    {
        this.additionalInfo = additionalInfo;
    }

    public String getOrgaNameEn ()
    {
        return orgaNameEn;
    }

    public void setOrgaNameEn (String orgaNameEn)
    {
        this.orgaNameEn = orgaNameEn;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getOrgaNameAr ()
    {
        return orgaNameAr;
    }

    public void setOrgaNameAr (String orgaNameAr)
    {
        this.orgaNameAr = orgaNameAr;
    }

    public String getOrgaWebsite() {
        return orgaWebsite;
    }

    public void setOrgaWebsite(String orgaWebsite) {
        this.orgaWebsite = orgaWebsite;
    }

    public String getOrganizationPhoneNo() {
        return organizationPhoneNo;
    }

    public void setOrganizationPhoneNo(String organizationPhoneNo) {
        this.organizationPhoneNo = organizationPhoneNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getOrganizationFaxNo() {
        return organizationFaxNo;
    }

    public void setOrganizationFaxNo(String organizationFaxNo) {
        this.organizationFaxNo = organizationFaxNo;
    }

    public String getRepPhoneNo() {
        return repPhoneNo;
    }

    public void setRepPhoneNo(String repPhoneNo) {
        this.repPhoneNo = repPhoneNo;
    }

    public String getRepPreferredNotiType() {
        return repPreferredNotiType;
    }

    public void setRepPreferredNotiType(String repPreferredNotiType) {
        this.repPreferredNotiType = repPreferredNotiType;
    }

    /**
     * Builds one line of name = value pairs covering every field, both password fields included,
     * in an order that differs from the declarations. Null fields print as null, and the
     * attachment list prints through its own toString.
     */
    @Override
    public String toString() {
        return "ClassPojo [emiratesId = "+emiratesId+", organizationMobileNo = "+organizationMobileNo+", deviceID = "+deviceID+", familyName = "+familyName+", conPassword = "+conPassword+", cityCode = "+cityCode+", password = "+password+", identityTypeId = "+identityTypeId+", grandFatherName = "+grandFatherName+", identityNo = "+identityNo+", poBox = "+poBox+", userName = "+userName+", gender = "+gender+", repEmail = "+repEmail+", firstName = "+firstName+", trxNo = "+trxNo+", attachementList = "+attachementList+", repMobileNo = "+repMobileNo+", organizationEmail = "+organizationEmail+", OS = "+OS+", repPreferredLang = "+repPreferredLang+", orgaTypeId = "+orgaTypeId+", additionalInfo = "+additionalInfo+", orgaNameEn = "+orgaNameEn+", occupationId = "+occupationId+", orgaNameAr = "+orgaNameAr+", repPreferredNotiType = "+repPreferredNotiType+", orgaWebsite = "+orgaWebsite+", organizationPhoneNo = "+organizationPhoneNo+", fatherName = "+fatherName+", organizationFaxNo = "+organizationFaxNo+", repPhoneNo\t = "+repPhoneNo+"]";
    }
}
