/*
 * Holds one user's profile as a flat, mutable record of named values, with no behaviour beyond
 * storing and returning them. Every value sits in a public field and is also reachable through a
 * getter and setter pair that reads or writes that same field, so callers may use either route and
 * both see the same state. Nothing is computed, validated, parsed or converted here: dates, codes,
 * phone numbers and identifiers are all kept as strings exactly as supplied, and only the photo
 * and the signature image are raw byte arrays. A new instance starts with every field null, and
 * each field stays null until something assigns it.
 */
package com.selbetor.networklayer.models.smartpass;

/**
 * No constructor is declared, so only the implicit no-argument one exists and callers fill the
 * object field by field after creating it. Because equals, hashCode and toString are not
 * overridden, two instances carrying identical values still compare unequal, hash differently in
 * sets and maps, and print in the default Object form rather than showing their contents.
 */
public class SmartPassUserAttributes {
    /**
     * These values, like every other field here, are stored without trimming or checking. An empty
     * string and null therefore remain two distinct states that readers must tell apart, and a
     * value with stray spaces is kept with those spaces.
     */
    public String userName;
    public String password;
    /**
     * Kept as a string separate from uuid below; nothing in this class ties the two together or
     * derives one from the other, so either can be set while the other stays null.
     */
    public String fedid;
    public String uuid;
    public String userType;
    /**
     * Separate from idCardNumber and cardSerialNumber further down. Setting one of them leaves the
     * others untouched, so keeping these identifiers consistent with each other is up to whoever
     * fills the object.
     */
    public String idn;
    public String idCardNumber;
    /**
     * Issue and expiry dates are free-form strings with no format enforced. Comparing or ordering
     * them needs parsing by the caller; a plain string comparison only orders them correctly if
     * the supplied format happens to sort lexically, such as a year-first layout.
     */
    public String idCardIssueDate;
    public String idCardExpiryDate;
    /**
     * Names come in English and Arabic variants held in unrelated fields. fullnameEN is not
     * assembled from firstnameEN and lastnameEN, so updating a part does not refresh the full
     * name, and a missing EN value does not fall back to its AR counterpart.
     */
    public String fullnameEN;
    public String fullnameAR;
    public String firstnameEN;
    public String lastnameEN;
    public String firstnameAR;
    public String lastnameAR;
    /**
     * Stored as a string rather than an enum, so any value the source sends is accepted as is,
     * including an empty string or an unexpected spelling.
     */
    public String gender;
    public String nationalityAR;
    public String nationalityEN;
    public String dob;
    public String residencyNumber;
    /**
     * The mobile and its NotVerified companion are two independent strings, as are email and
     * emailNotVerified. Nothing here ensures at most one of a pair is set, so a reader may find
     * both, either or neither filled and must decide which to prefer.
     */
    public String mobile;
    public String mobileNotVerified;
    public String email;
    public String emailNotVerified;
    /**
     * One of only two byte-array fields; like the signature image at the end, the array is stored
     * and returned by reference, as described at its accessors below.
     */
    public byte[] photo;
    public String maritalStatus;
    public String sponsorType;
    public String sponsorNumber;
    public String passportNumber;
    public String passportCountryDescriptionAR;
    public String passportCountryDescriptionEN;
    public String passportIssueDate;
    public String passportExpiryDate;
    /**
     * Held as a string next to the passport and identity-card fields; no check links its value to
     * which of those fields are filled.
     */
    public String idType;
    public String cardSerialNumber;
    public String occupationCode;
    public String titleAR;
    public String titleEN;
    public String motherFirstNameAR;
    public String motherFirstNameEN;
    /**
     * Numbers such as this one and the sponsor, residency and passport numbers are strings, so
     * leading zeros survive and no numeric overflow can occur whatever length the source supplies.
     * For example "0012" stays "0012", where an int would hold 12 and lose two characters.
     */
    public String familyNumber;
    public String husbandIDN;
    public String sponsorName;
    public String residencyType;
    public String residencyExpiryDate;
    public String placeOfBirthAR;
    public String placeOfBirthEN;
    public String occupationTypeAR;
    public String occupationTypeEN;
    public String motherFullNameAR;
    public String motherFullNameEN;
    /**
     * Code fields such as this one sit beside AR and EN description fields, but no lookup connects
     * them. Setting a code does not fill its descriptions, and the code and its two descriptions
     * can disagree if set from different sources.
     */
    public String occupationFieldCode;
    public String companyNameAR;
    public String companyNameEN;
    public String passportTypeCode;
    public String passportCountryCode;
    public String qualificationLevelCode;
    public String qualificationLevelDescriptionAR;
    public String qualificationLevelDescriptionEN;
    public String degreeDescriptionAR;
    public String degreeDescriptionEN;
    public String fieldOfStudyCode;
    public String fieldOfStudyAR;
    public String fieldOfStudyEN;
    public String placeOfStudyAR;
    public String placeOfStudyEN;
    public String dateOfGraduation;
    /**
     * Home-address block: each part of the address is its own field, and no single formatted
     * address is built anywhere in this class, so display code must join the parts and skip nulls
     * itself.
     */
    public String homeAddressTypeCode;
    public String homeAddressMobilePhoneNumber;
    public String homeAddressEmail;
    /**
     * Named homeLocationCode rather than carrying the homeAddress prefix of its neighbours, so any
     * code that picks out the home-address fields by that prefix would not include it.
     */
    public String homeLocationCode;
    public String homeAddressEmirateCode;
    public String homeAddressEmirateDescriptionAR;
    public String homeAddressEmirateDescriptionEN;
    public String homeAddressCityCode;
    public String homeAddressCityDescriptionAR;
    public String homeAddressCityDescriptionEN;
    public String homeAddressStateAR;
    public String homeAddressStateEN;
    public String homeAddressPOBox;
    public String homeAddressAreaCode;
    public String homeAddressAreaDescriptionAR;
    public String homeAddressAreaDescriptionEN;
    public String homeAddressBuildingNameAR;
    public String homeAddressBuildingNameEN;
    public String homeAddressFlatNo;
    public String homeAddressResidentPhoneNumber;
    /**
     * The work-address block only partly mirrors the home one. It has a company name, a street and
     * a land phone, but no state, flat number or resident phone, while the home block lacks a
     * street, so one address cannot be copied into the other field for field.
     */
    public String workAddressTypeCode;
    public String workLocationCode;
    public String workAddressEmirateCode;
    /**
     * Held apart from companyNameEN and companyNameAR declared earlier; the class keeps both pairs
     * and never copies one into the other, so they may hold different values.
     */
    public String workAddressCompanyNameEN;
    public String workAddressCompanyNameAR;
    /**
     * The field and its getter and setter all share this exact spelling, which differs from the
     * spelling of its EN partner on the next line, so callers must use the name as written here.
     */
    public String workAddressEmirateDescriptoinAR;
    public String workAddressEmirateDescriptionEN;
    public String workAddressCityCode;
    public String workAddressCityDescriptionAR;
    public String workAddressCityDescriptionEN;
    public String workAddressStreetAR;
    public String workAddressStreetEN;
    public String workAddressPOBox;
    public String workAddressAreaCode;
    public String workAddressAreaDescriptionAR;
    /**
     * Spelled differently from its AR partner on the line before; the accessors follow this
     * field's own spelling, so the two area descriptions are reached through differently spelled
     * names.
     */
    public String workAddressAreaDescriptoinEN;
    public String workAddressBuildingNameAR;
    public String workAddressBuildingNameEN;
    public String workAddressLandPhoneNumber;
    public String workAddressMobilePhoneNumber;
    public String workAddressAddressEmail;
    /**
     * The second byte-array field; its accessors at the end behave the same way as those of photo,
     * sharing the array with the caller instead of copying it.
     */
    public byte[] cardHolderSignatureImage;

    /**
     * From here on each getter returns its field unchanged and each setter overwrites it with
     * whatever it is given, null included. Since the fields are public too, a direct assignment
     * bypasses the setter with exactly the same effect, so no accessor can act as a guard.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored string exactly as it was set; no masking, hashing or clearing is applied
     * to it anywhere in this class.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFedid() {
        return fedid;
    }

    public void setFedid(String fedid) {
        this.fedid = fedid;
    }

    /**
     * The uuid is returned as a string; it is not parsed or checked against any UUID layout, so
     * any text stored here comes back unchanged.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardIssueDate() {
        return idCardIssueDate;
    }

    public void setIdCardIssueDate(String idCardIssueDate) {
        this.idCardIssueDate = idCardIssueDate;
    }

    public String getIdCardExpiryDate() {
        return idCardExpiryDate;
    }

    public void setIdCardExpiryDate(String idCardExpiryDate) {
        this.idCardExpiryDate = idCardExpiryDate;
    }

    /**
     * Returns only what was last set for the full name; when this is null it does not combine
     * firstnameEN and lastnameEN to produce one.
     */
    public String getFullnameEN() {
        return fullnameEN;
    }

    public void setFullnameEN(String fullnameEN) {
        this.fullnameEN = fullnameEN;
    }

    public String getFullnameAR() {
        return fullnameAR;
    }

    public void setFullnameAR(String fullnameAR) {
        this.fullnameAR = fullnameAR;
    }

    public String getFirstnameEN() {
        return firstnameEN;
    }

    public void setFirstnameEN(String firstnameEN) {
        this.firstnameEN = firstnameEN;
    }

    public String getLastnameEN() {
        return lastnameEN;
    }

    public void setLastnameEN(String lastnameEN) {
        this.lastnameEN = lastnameEN;
    }

    public String getFirstnameAR() {
        return firstnameAR;
    }

    public void setFirstnameAR(String firstnameAR) {
        this.firstnameAR = firstnameAR;
    }

    public String getLastnameAR() {
        return lastnameAR;
    }

    public void setLastnameAR(String lastnameAR) {
        this.lastnameAR = lastnameAR;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationalityAR() {
        return nationalityAR;
    }

    public void setNationalityAR(String nationalityAR) {
        this.nationalityAR = nationalityAR;
    }

    public String getNationalityEN() {
        return nationalityEN;
    }

    public void setNationalityEN(String nationalityEN) {
        this.nationalityEN = nationalityEN;
    }

    /**
     * The date of birth is returned as the stored string; no age or date value is computed from it
     * here.
     */
    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getResidencyNumber() {
        return residencyNumber;
    }

    public void setResidencyNumber(String residencyNumber) {
        this.residencyNumber = residencyNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns this field alone; it does not consult mobile, so a caller wanting whichever number
     * is present must check both getters.
     */
    public String getMobileNotVerified() {
        return mobileNotVerified;
    }

    public void setMobileNotVerified(String mobileNotVerified) {
        this.mobileNotVerified = mobileNotVerified;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailNotVerified() {
        return emailNotVerified;
    }

    public void setEmailNotVerified(String emailNotVerified) {
        this.emailNotVerified = emailNotVerified;
    }

    /**
     * Hands back the same array object the field holds, not a copy, so writing into the returned
     * array changes this instance's photo. Null comes back when no photo was ever set.
     */
    public byte[] getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's array itself, so later changes the caller makes to that array show
     * through getPhoto. Passing an empty array stores a zero-length photo, which is distinct from
     * null.
     */
    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getSponsorType() {
        return sponsorType;
    }

    public void setSponsorType(String sponsorType) {
        this.sponsorType = sponsorType;
    }

    public String getSponsorNumber() {
        return sponsorNumber;
    }

    public void setSponsorNumber(String sponsorNumber) {
        this.sponsorNumber = sponsorNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportCountryDescriptionAR() {
        return passportCountryDescriptionAR;
    }

    public void setPassportCountryDescriptionAR(String passportCountryDescriptionAR) {
        this.passportCountryDescriptionAR = passportCountryDescriptionAR;
    }

    public String getPassportCountryDescriptionEN() {
        return passportCountryDescriptionEN;
    }

    public void setPassportCountryDescriptionEN(String passportCountryDescriptionEN) {
        this.passportCountryDescriptionEN = passportCountryDescriptionEN;
    }

    public String getPassportIssueDate() {
        return passportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        this.passportIssueDate = passportIssueDate;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getCardSerialNumber() {
        return cardSerialNumber;
    }

    public void setCardSerialNumber(String cardSerialNumber) {
        this.cardSerialNumber = cardSerialNumber;
    }

    public String getOccupationCode() {
        return occupationCode;
    }

    public void setOccupationCode(String occupationCode) {
        this.occupationCode = occupationCode;
    }

    public String getTitleAR() {
        return titleAR;
    }

    public void setTitleAR(String titleAR) {
        this.titleAR = titleAR;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    public String getMotherFirstNameAR() {
        return motherFirstNameAR;
    }

    public void setMotherFirstNameAR(String motherFirstNameAR) {
        this.motherFirstNameAR = motherFirstNameAR;
    }

    public String getMotherFirstNameEN() {
        return motherFirstNameEN;
    }

    public void setMotherFirstNameEN(String motherFirstNameEN) {
        this.motherFirstNameEN = motherFirstNameEN;
    }

    /**
     * Returns the family number as text, so a value such as "007" comes back with its leading
     * zeros intact.
     */
    public String getFamilyNumber() {
        return familyNumber;
    }

    public void setFamilyNumber(String familyNumber) {
        this.familyNumber = familyNumber;
    }

    public String getHusbandIDN() {
        return husbandIDN;
    }

    public void setHusbandIDN(String husbandIDN) {
        this.husbandIDN = husbandIDN;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getResidencyType() {
        return residencyType;
    }

    public void setResidencyType(String residencyType) {
        this.residencyType = residencyType;
    }

    public String getResidencyExpiryDate() {
        return residencyExpiryDate;
    }

    public void setResidencyExpiryDate(String residencyExpiryDate) {
        this.residencyExpiryDate = residencyExpiryDate;
    }

    public String getPlaceOfBirthAR() {
        return placeOfBirthAR;
    }

    public void setPlaceOfBirthAR(String placeOfBirthAR) {
        this.placeOfBirthAR = placeOfBirthAR;
    }

    public String getPlaceOfBirthEN() {
        return placeOfBirthEN;
    }

    public void setPlaceOfBirthEN(String placeOfBirthEN) {
        this.placeOfBirthEN = placeOfBirthEN;
    }

    public String getOccupationTypeAR() {
        return occupationTypeAR;
    }

    public void setOccupationTypeAR(String occupationTypeAR) {
        this.occupationTypeAR = occupationTypeAR;
    }

    public String getOccupationTypeEN() {
        return occupationTypeEN;
    }

    public void setOccupationTypeEN(String occupationTypeEN) {
        this.occupationTypeEN = occupationTypeEN;
    }

    public String getMotherFullNameAR() {
        return motherFullNameAR;
    }

    public void setMotherFullNameAR(String motherFullNameAR) {
        this.motherFullNameAR = motherFullNameAR;
    }

    public String getMotherFullNameEN() {
        return motherFullNameEN;
    }

    public void setMotherFullNameEN(String motherFullNameEN) {
        this.motherFullNameEN = motherFullNameEN;
    }

    public String getOccupationFieldCode() {
        return occupationFieldCode;
    }

    public void setOccupationFieldCode(String occupationFieldCode) {
        this.occupationFieldCode = occupationFieldCode;
    }

    public String getCompanyNameAR() {
        return companyNameAR;
    }

    public void setCompanyNameAR(String companyNameAR) {
        this.companyNameAR = companyNameAR;
    }

    public String getCompanyNameEN() {
        return companyNameEN;
    }

    public void setCompanyNameEN(String companyNameEN) {
        this.companyNameEN = companyNameEN;
    }

    public String getPassportTypeCode() {
        return passportTypeCode;
    }

    public void setPassportTypeCode(String passportTypeCode) {
        this.passportTypeCode = passportTypeCode;
    }

    /**
     * Returns only the code; it does not look up or refresh the matching AR and EN country
     * descriptions.
     */
    public String getPassportCountryCode() {
        return passportCountryCode;
    }

    public void setPassportCountryCode(String passportCountryCode) {
        this.passportCountryCode = passportCountryCode;
    }

    public String getQualificationLevelCode() {
        return qualificationLevelCode;
    }

    public void setQualificationLevelCode(String qualificationLevelCode) {
        this.qualificationLevelCode = qualificationLevelCode;
    }

    public String getQualificationLevelDescriptionAR() {
        return qualificationLevelDescriptionAR;
    }

    public void setQualificationLevelDescriptionAR(String qualificationLevelDescriptionAR) {
        this.qualificationLevelDescriptionAR = qualificationLevelDescriptionAR;
    }

    public String getQualificationLevelDescriptionEN() {
        return qualificationLevelDescriptionEN;
    }

    public void setQualificationLevelDescriptionEN(String qualificationLevelDescriptionEN) {
        this.qualificationLevelDescriptionEN = qualificationLevelDescriptionEN;
    }

    public String getDegreeDescriptionAR() {
        return degreeDescriptionAR;
    }

    public void setDegreeDescriptionAR(String degreeDescriptionAR) {
        this.degreeDescriptionAR = degreeDescriptionAR;
    }

    public String getDegreeDescriptionEN() {
        return degreeDescriptionEN;
    }

    public void setDegreeDescriptionEN(String degreeDescriptionEN) {
        this.degreeDescriptionEN = degreeDescriptionEN;
    }

    public String getFieldOfStudyCode() {
        return fieldOfStudyCode;
    }

    public void setFieldOfStudyCode(String fieldOfStudyCode) {
        this.fieldOfStudyCode = fieldOfStudyCode;
    }

    public String getFieldOfStudyAR() {
        return fieldOfStudyAR;
    }

    public void setFieldOfStudyAR(String fieldOfStudyAR) {
        this.fieldOfStudyAR = fieldOfStudyAR;
    }

    public String getFieldOfStudyEN() {
        return fieldOfStudyEN;
    }

    public void setFieldOfStudyEN(String fieldOfStudyEN) {
        this.fieldOfStudyEN = fieldOfStudyEN;
    }

    public String getPlaceOfStudyAR() {
        return placeOfStudyAR;
    }

    public void setPlaceOfStudyAR(String placeOfStudyAR) {
        this.placeOfStudyAR = placeOfStudyAR;
    }

    public String getPlaceOfStudyEN() {
        return placeOfStudyEN;
    }

    public void setPlaceOfStudyEN(String placeOfStudyEN) {
        this.placeOfStudyEN = placeOfStudyEN;
    }

    public String getDateOfGraduation() {
        return dateOfGraduation;
    }

    public void setDateOfGraduation(String dateOfGraduation) {
        this.dateOfGraduation = dateOfGraduation;
    }

    /**
     * The start of the home-address accessors; each returns its own part, and callers assembling a
     * full address must handle any of them being null.
     */
    public String getHomeAddressTypeCode() {
        return homeAddressTypeCode;
    }

    public void setHomeAddressTypeCode(String homeAddressTypeCode) {
        this.homeAddressTypeCode = homeAddressTypeCode;
    }

    public String getHomeAddressMobilePhoneNumber() {
        return homeAddressMobilePhoneNumber;
    }

    public void setHomeAddressMobilePhoneNumber(String homeAddressMobilePhoneNumber) {
        this.homeAddressMobilePhoneNumber = homeAddressMobilePhoneNumber;
    }

    public String getHomeAddressEmail() {
        return homeAddressEmail;
    }

    public void setHomeAddressEmail(String homeAddressEmail) {
        this.homeAddressEmail = homeAddressEmail;
    }

    public String getHomeLocationCode() {
        return homeLocationCode;
    }

    public void setHomeLocationCode(String homeLocationCode) {
        this.homeLocationCode = homeLocationCode;
    }

    public String getHomeAddressEmirateCode() {
        return homeAddressEmirateCode;
    }

    public void setHomeAddressEmirateCode(String homeAddressEmirateCode) {
        this.homeAddressEmirateCode = homeAddressEmirateCode;
    }

    public String getHomeAddressEmirateDescriptionAR() {
        return homeAddressEmirateDescriptionAR;
    }

    public void setHomeAddressEmirateDescriptionAR(String homeAddressEmirateDescriptionAR) {
        this.homeAddressEmirateDescriptionAR = homeAddressEmirateDescriptionAR;
    }

    public String getHomeAddressEmirateDescriptionEN() {
        return homeAddressEmirateDescriptionEN;
    }

    public void setHomeAddressEmirateDescriptionEN(String homeAddressEmirateDescriptionEN) {
        this.homeAddressEmirateDescriptionEN = homeAddressEmirateDescriptionEN;
    }

    public String getHomeAddressCityCode() {
        return homeAddressCityCode;
    }

    public void setHomeAddressCityCode(String homeAddressCityCode) {
        this.homeAddressCityCode = homeAddressCityCode;
    }

    public String getHomeAddressCityDescriptionAR() {
        return homeAddressCityDescriptionAR;
    }

    public void setHomeAddressCityDescriptionAR(String homeAddressCityDescriptionAR) {
        this.homeAddressCityDescriptionAR = homeAddressCityDescriptionAR;
    }

    public String getHomeAddressCityDescriptionEN() {
        return homeAddressCityDescriptionEN;
    }

    public void setHomeAddressCityDescriptionEN(String homeAddressCityDescriptionEN) {
        this.homeAddressCityDescriptionEN = homeAddressCityDescriptionEN;
    }

    public String getHomeAddressStateAR() {
        return homeAddressStateAR;
    }

    public void setHomeAddressStateAR(String homeAddressStateAR) {
        this.homeAddressStateAR = homeAddressStateAR;
    }

    public String getHomeAddressStateEN() {
        return homeAddressStateEN;
    }

    public void setHomeAddressStateEN(String homeAddressStateEN) {
        this.homeAddressStateEN = homeAddressStateEN;
    }

    /**
     * The PO box is returned as a string, so values with letters, spaces or leading zeros come
     * back exactly as stored.
     */
    public String getHomeAddressPOBox() {
        return homeAddressPOBox;
    }

    public void setHomeAddressPOBox(String homeAddressPOBox) {
        this.homeAddressPOBox = homeAddressPOBox;
    }

    public String getHomeAddressAreaCode() {
        return homeAddressAreaCode;
    }

    public void setHomeAddressAreaCode(String homeAddressAreaCode) {
        this.homeAddressAreaCode = homeAddressAreaCode;
    }

    public String getHomeAddressAreaDescriptionAR() {
        return homeAddressAreaDescriptionAR;
    }

    public void setHomeAddressAreaDescriptionAR(String homeAddressAreaDescriptionAR) {
        this.homeAddressAreaDescriptionAR = homeAddressAreaDescriptionAR;
    }

    public String getHomeAddressAreaDescriptionEN() {
        return homeAddressAreaDescriptionEN;
    }

    public void setHomeAddressAreaDescriptionEN(String homeAddressAreaDescriptionEN) {
        this.homeAddressAreaDescriptionEN = homeAddressAreaDescriptionEN;
    }

    public String getHomeAddressBuildingNameAR() {
        return homeAddressBuildingNameAR;
    }

    public void setHomeAddressBuildingNameAR(String homeAddressBuildingNameAR) {
        this.homeAddressBuildingNameAR = homeAddressBuildingNameAR;
    }

    public String getHomeAddressBuildingNameEN() {
        return homeAddressBuildingNameEN;
    }

    public void setHomeAddressBuildingNameEN(String homeAddressBuildingNameEN) {
        this.homeAddressBuildingNameEN = homeAddressBuildingNameEN;
    }

    public String getHomeAddressFlatNo() {
        return homeAddressFlatNo;
    }

    public void setHomeAddressFlatNo(String homeAddressFlatNo) {
        this.homeAddressFlatNo = homeAddressFlatNo;
    }

    public String getHomeAddressResidentPhoneNumber() {
        return homeAddressResidentPhoneNumber;
    }

    public void setHomeAddressResidentPhoneNumber(String homeAddressResidentPhoneNumber) {
        this.homeAddressResidentPhoneNumber = homeAddressResidentPhoneNumber;
    }

    /**
     * The start of the work-address accessors; they read only work fields and never fall back to
     * the matching home-address values when a work value is null.
     */
    public String getWorkAddressTypeCode() {
        return workAddressTypeCode;
    }

    public void setWorkAddressTypeCode(String workAddressTypeCode) {
        this.workAddressTypeCode = workAddressTypeCode;
    }

    public String getWorkLocationCode() {
        return workLocationCode;
    }

    public void setWorkLocationCode(String workLocationCode) {
        this.workLocationCode = workLocationCode;
    }

    public String getWorkAddressEmirateCode() {
        return workAddressEmirateCode;
    }

    public void setWorkAddressEmirateCode(String workAddressEmirateCode) {
        this.workAddressEmirateCode = workAddressEmirateCode;
    }

    public String getWorkAddressCompanyNameEN() {
        return workAddressCompanyNameEN;
    }

    public void setWorkAddressCompanyNameEN(String workAddressCompanyNameEN) {
        this.workAddressCompanyNameEN = workAddressCompanyNameEN;
    }

    public String getWorkAddressCompanyNameAR() {
        return workAddressCompanyNameAR;
    }

    public void setWorkAddressCompanyNameAR(String workAddressCompanyNameAR) {
        this.workAddressCompanyNameAR = workAddressCompanyNameAR;
    }

    /**
     * Getter and setter take the same spelling as the field they wrap, so renaming the field means
     * renaming both accessors to keep the get and set pair matched.
     */
    public String getWorkAddressEmirateDescriptoinAR() {
        return workAddressEmirateDescriptoinAR;
    }

    public void setWorkAddressEmirateDescriptoinAR(String workAddressEmirateDescriptoinAR) {
        this.workAddressEmirateDescriptoinAR = workAddressEmirateDescriptoinAR;
    }

    public String getWorkAddressEmirateDescriptionEN() {
        return workAddressEmirateDescriptionEN;
    }

    public void setWorkAddressEmirateDescriptionEN(String workAddressEmirateDescriptionEN) {
        this.workAddressEmirateDescriptionEN = workAddressEmirateDescriptionEN;
    }

    public String getWorkAddressCityCode() {
        return workAddressCityCode;
    }

    public void setWorkAddressCityCode(String workAddressCityCode) {
        this.workAddressCityCode = workAddressCityCode;
    }

    public String getWorkAddressCityDescriptionAR() {
        return workAddressCityDescriptionAR;
    }

    public void setWorkAddressCityDescriptionAR(String workAddressCityDescriptionAR) {
        this.workAddressCityDescriptionAR = workAddressCityDescriptionAR;
    }

    public String getWorkAddressCityDescriptionEN() {
        return workAddressCityDescriptionEN;
    }

    public void setWorkAddressCityDescriptionEN(String workAddressCityDescriptionEN) {
        this.workAddressCityDescriptionEN = workAddressCityDescriptionEN;
    }

    public String getWorkAddressStreetAR() {
        return workAddressStreetAR;
    }

    public void setWorkAddressStreetAR(String workAddressStreetAR) {
        this.workAddressStreetAR = workAddressStreetAR;
    }

    public String getWorkAddressStreetEN() {
        return workAddressStreetEN;
    }

    public void setWorkAddressStreetEN(String workAddressStreetEN) {
        this.workAddressStreetEN = workAddressStreetEN;
    }

    public String getWorkAddressPOBox() {
        return workAddressPOBox;
    }

    public void setWorkAddressPOBox(String workAddressPOBox) {
        this.workAddressPOBox = workAddressPOBox;
    }

    public String getWorkAddressAreaCode() {
        return workAddressAreaCode;
    }

    public void setWorkAddressAreaCode(String workAddressAreaCode) {
        this.workAddressAreaCode = workAddressAreaCode;
    }

    public String getWorkAddressAreaDescriptionAR() {
        return workAddressAreaDescriptionAR;
    }

    public void setWorkAddressAreaDescriptionAR(String workAddressAreaDescriptionAR) {
        this.workAddressAreaDescriptionAR = workAddressAreaDescriptionAR;
    }

    /**
     * Follows this field's spelling, unlike the AR getter just above, so the two area-description
     * getters are not named alike.
     */
    public String getWorkAddressAreaDescriptoinEN() {
        return workAddressAreaDescriptoinEN;
    }

    public void setWorkAddressAreaDescriptoinEN(String workAddressAreaDescriptoinEN) {
        this.workAddressAreaDescriptoinEN = workAddressAreaDescriptoinEN;
    }

    public String getWorkAddressBuildingNameAR() {
        return workAddressBuildingNameAR;
    }

    public void setWorkAddressBuildingNameAR(String workAddressBuildingNameAR) {
        this.workAddressBuildingNameAR = workAddressBuildingNameAR;
    }

    public String getWorkAddressBuildingNameEN() {
        return workAddressBuildingNameEN;
    }

    public void setWorkAddressBuildingNameEN(String workAddressBuildingNameEN) {
        this.workAddressBuildingNameEN = workAddressBuildingNameEN;
    }

    public String getWorkAddressLandPhoneNumber() {
        return workAddressLandPhoneNumber;
    }

    public void setWorkAddressLandPhoneNumber(String workAddressLandPhoneNumber) {
        this.workAddressLandPhoneNumber = workAddressLandPhoneNumber;
    }

    public String getWorkAddressMobilePhoneNumber() {
        return workAddressMobilePhoneNumber;
    }

    public void setWorkAddressMobilePhoneNumber(String workAddressMobilePhoneNumber) {
        this.workAddressMobilePhoneNumber = workAddressMobilePhoneNumber;
    }

    /**
     * Returns the work email string as stored; no format check is made on this value or on
     * homeAddressEmail and email.
     */
    public String getWorkAddressAddressEmail() {
        return workAddressAddressEmail;
    }

    public void setWorkAddressAddressEmail(String workAddressAddressEmail) {
        this.workAddressAddressEmail = workAddressAddressEmail;
    }

    /**
     * Returns the stored signature array itself, not a copy, so changes through the returned array
     * alter this instance, and null comes back when no image was set.
     */
    public byte[] getCardHolderSignatureImage() {
        return cardHolderSignatureImage;
    }

    /**
     * Stores the caller's array by reference, as setPhoto does; an empty array and null remain two
     * distinct stored states.
     */
    public void setCardHolderSignatureImage(byte[] cardHolderSignatureImage) {
        this.cardHolderSignatureImage = cardHolderSignatureImage;
    }
}
