/*
 * Gson-style model of one application. Each field's JSON key comes from its SerializedName, not
 * from the Java name, so renaming a field leaves the wire format alone while editing an annotation
 * changes it. Most members are setters. Only the beneficiary name and the two fees have getters;
 * the other fields are read only through serialization.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import com.google.gson.annotations.SerializedName;

/**
 * A granted land certificate application: beneficiary, receiver of the letter, court letter
 * details, attachment names (comma-separated) and fee. It travels as JSON between the screens and
 * is posted as the record made before payment. isFree is 1 for a free receiver (2 when payment is
 * off), isCourt 1 for a court receiver.
 */
public class RecordCertificateGrantedLand {
    /**
     * The key UserName differs in case from the field name.
     */
    @SerializedName("UserName")
    private String username;
    /**
     * The key spellings BenificiaryId and BenificiaryName must stay as written to match the JSON
     * that is exchanged.
     */
    @SerializedName("BenificiaryId")
    private String benificiaryId;
    @SerializedName("BenificiaryName")
    private String benificiaryName;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("Nationality")
    private String nationality;
    @SerializedName("EmiratesIdNumber")
    private String emiratesIdNumber;
    /**
     * DateOfBirth is a plain string; no date format is applied here.
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Email")
    private String email;
    /**
     * The key is Familybook, with a lower-case b.
     */
    @SerializedName("Familybook")
    private String familybook;
    @SerializedName("Branch")
    private String branch;
    @SerializedName("LetterReceiver")
    private String letterReceiver;
    @SerializedName("TownNo")
    private String townNo;
    /**
     * This is an int, so a record never given a value carries 0, which is neither free nor court.
     * The receiver's "1"/"0" strings must be turned into numbers before they are set.
     */
    @SerializedName("IsFree")
    private int isFree;
    /**
     * Like isFree, this defaults to 0 when it is never set.
     */
    @SerializedName("IsCourt")
    private int isCourt;
    /**
     * The court letter details stay null unless they are set.
     */
    @SerializedName("CourtLetterNumber")
    private String courtLetterNumber;
    @SerializedName("CourtLegacyNumber")
    private String courtLegacyNumber;
    @SerializedName("CourtLetterDate")
    private String courtLetterDate;
    /**
     * Each attachment field holds its names as one string, not as a JSON array.
     */
    @SerializedName("PassportCopyAttachments")
    private String passportCopyAttachments;
    @SerializedName("EmiratesIdCopyAttachments")
    private String emiratesIdCopyAttachments;
    @SerializedName("AlKaedCopyAttachments")
    private String alKaedCopyAttachments;
    @SerializedName("LetterGrantedPlotAttachments")
    private String letterGrantedPlotAttachments;
    /**
     * The fees are strings, so they travel as JSON strings and are read back unchanged through the
     * getters.
     */
    @SerializedName("FeeAmount")
    private String feeAmount;
    @SerializedName("ServiceFee")
    private String serviceFee;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBenificiaryId(String benificiaryId) {
        this.benificiaryId = benificiaryId;
    }

    /**
     * Returns whatever was set or read from JSON, or null if neither happened.
     */
    public String getBenificiaryName() {
        return benificiaryName;
    }

    public void setBenificiaryName(String benificiaryName) {
        this.benificiaryName = benificiaryName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setEmiratesIdNumber(String emiratesIdNumber) {
        this.emiratesIdNumber = emiratesIdNumber;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilybook(String familybook) {
        this.familybook = familybook;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setLetterReceiver(String letterReceiver) {
        this.letterReceiver = letterReceiver;
    }

    public void setTownNo(String townNo) {
        this.townNo = townNo;
    }

    /**
     * Takes the int value directly; 1 and 2 are the values the class comment gives for free.
     */
    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsCourt(int isCourt) {
        this.isCourt = isCourt;
    }

    public void setCourtLetterNumber(String courtLetterNumber) {
        this.courtLetterNumber = courtLetterNumber;
    }

    public void setCourtLegacyNumber(String courtLegacyNumber) {
        this.courtLegacyNumber = courtLegacyNumber;
    }

    public void setCourtLetterDate(String courtLetterDate) {
        this.courtLetterDate = courtLetterDate;
    }

    public void setPassportCopyAttachments(String passportCopyAttachments) {
        this.passportCopyAttachments = passportCopyAttachments;
    }

    public void setEmiratesIdCopyAttachments(String emiratesIdCopyAttachments) {
        this.emiratesIdCopyAttachments = emiratesIdCopyAttachments;
    }

    public void setAlKaedCopyAttachments(String alKaedCopyAttachments) {
        this.alKaedCopyAttachments = alKaedCopyAttachments;
    }

    public void setLetterGrantedPlotAttachments(String letterGrantedPlotAttachments) {
        this.letterGrantedPlotAttachments = letterGrantedPlotAttachments;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    /**
     * As with feeAmount, no number parsing happens here, so a fee string that is not a number
     * passes through as it is.
     */
    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }
}
