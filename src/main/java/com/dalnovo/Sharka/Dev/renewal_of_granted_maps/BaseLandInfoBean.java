/*
 * Holds the details of one land record as mostly string fields plus three nested list objects
 * (PlotsList, OwnerList, EmpostList), and exposes each of them through a getter and setter pair.
 * The bean can be filled in two ways. The JSON constructor reads one server object and fills the
 * core fields and the three lists. The no-arg constructor leaves everything empty, so callers fill
 * it one field at a time with setters. The courier, attachment, service, per-service type and
 * amount, and ownership certificate fields are never read from JSON. They keep their defaults
 * until a setter runs, so code that builds the bean from JSON must set them afterwards if it needs
 * them.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import org.json.JSONObject;

public class BaseLandInfoBean {
    /**
     * This field, the ones down to landSituationFlag, and empostList are the only ones the JSON
     * constructor assigns. The courier and attachment fields declared among them stay null unless
     * their setters are called.
     */
    private String landno;
    private String mobileno;
    private String issuanceRenewalBldgGrantDt;
    private String applicantDesignationId;
    private String trxTypeId;
    private String orderVoucherNo;
    private String userName;
    private String firstIssueDate;
    private String landUsageId;
    private String paymentAmount;
    private String buildingLicenseQuestion;
    private String statusId;
    private String apptypeId;
    private String lastRenewalMapDate;
    private String applicantName;
    private PlotsList plotsList;
    private String email;
    private String trxNo;
    private String userId;
    private OwnerList ownerList;
    private String applicationNo;
    private String landSituationFlag;
    /**
     * This field is read and written only through getIsCourierActive and setIsCourierActive. It is
     * a string, not a boolean, so callers have to compare its text.
     */
    private String IsCourrier;
    /**
     * This field is reached only through getCourierContactNumber and setCourierContactNumber.
     * Neither constructor assigns it.
     */
    private String CourrierContactNo;
    private EmpostList empostList;
    private String image_attachment;
    private String BuildingGrantForm;
    private String OtherAttachment;
    private String BuildingCompletionCertificate;


    public String getBuildingCompletionCertificate() {
        return BuildingCompletionCertificate;
    }

    public void setBuildingCompletionCertificate(String buildingCompletionCertificate) {
        BuildingCompletionCertificate = buildingCompletionCertificate;
    }

    /**
     * ServiceId is a primitive that neither constructor assigns, so it reads 0 until setServiceId
     * runs. A 0 cannot be told apart from an explicit 0 set by a caller.
     */
    private int ServiceId;

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    /**
     * These three fields are filled only by their setters. The JSON constructor does not read the
     * English or Arabic land usage names, or the owner id.
     */
    private String landUsageEn;
    private String landUsageAr;
    private String ownerId;

    public String getLandUsageEn() {
        return landUsageEn;
    }

    public void setLandUsageEn(String landUsageEn) {
        this.landUsageEn = landUsageEn;
    }

    public String getLandUsageAr() {
        return landUsageAr;
    }

    public void setLandUsageAr(String landUsageAr) {
        this.landUsageAr = landUsageAr;
    }


    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * This accessor and those below it, down to the plann group, work on fields declared further
     * down in the class, which Java allows inside method bodies. Each group (interlock, civil,
     * angels, soil, plann) holds an app type id, a land usage id and a transaction type, all as
     * strings.
     */
    public String getInterlockApptypeId() {
        return interlockApptypeId;
    }

    public void setInterlockApptypeId(String interlockApptypeId) {
        this.interlockApptypeId = interlockApptypeId;
    }

    public String getInterlockLandUsageId() {
        return interlockLandUsageId;
    }

    public void setInterlockLandUsageId(String interlockLandUsageId) {
        this.interlockLandUsageId = interlockLandUsageId;
    }

    public String getInterlockTrxType() {
        return interlockTrxType;
    }

    public void setInterlockTrxType(String interlockTrxType) {
        this.interlockTrxType = interlockTrxType;
    }

    public String getCivilApptypeId() {
        return civilApptypeId;
    }

    public void setCivilApptypeId(String civilApptypeId) {
        this.civilApptypeId = civilApptypeId;
    }

    public String getCivilLandUsageId() {
        return civilLandUsageId;
    }

    public void setCivilLandUsageId(String civilLandUsageId) {
        this.civilLandUsageId = civilLandUsageId;
    }

    public String getCivilTrxType() {
        return civilTrxType;
    }

    public void setCivilTrxType(String civilTrxType) {
        this.civilTrxType = civilTrxType;
    }

    public String getAngelsApptypeId() {
        return angelsApptypeId;
    }

    public void setAngelsApptypeId(String angelsApptypeId) {
        this.angelsApptypeId = angelsApptypeId;
    }

    public String getAngelsLandUsageId() {
        return angelsLandUsageId;
    }

    public void setAngelsLandUsageId(String angelsLandUsageId) {
        this.angelsLandUsageId = angelsLandUsageId;
    }

    public String getAngelsTrxType() {
        return angelsTrxType;
    }

    public void setAngelsTrxType(String angelsTrxType) {
        this.angelsTrxType = angelsTrxType;
    }

    public String getSoilApptypeId() {
        return soilApptypeId;
    }

    public void setSoilApptypeId(String soilApptypeId) {
        this.soilApptypeId = soilApptypeId;
    }

    public String getSoilLandUsageId() {
        return soilLandUsageId;
    }

    public void setSoilLandUsageId(String soilLandUsageId) {
        this.soilLandUsageId = soilLandUsageId;
    }

    public String getSoilTrxType() {
        return soilTrxType;
    }

    public void setSoilTrxType(String soilTrxType) {
        this.soilTrxType = soilTrxType;
    }

    /**
     * The amounts are kept as raw strings with no parsing or checking here. Callers that add them
     * up or show them must convert the text and deal with null, because none of them is set from
     * JSON.
     */
    public String getAnglesDiameterAmount() {
        return AnglesDiameterAmount;
    }

    public void setAnglesDiameterAmount(String anglesDiameterAmount) {
        AnglesDiameterAmount = anglesDiameterAmount;
    }

    public String getCivilAviationAmount() {
        return CivilAviationAmount;
    }

    public void setCivilAviationAmount(String civilAviationAmount) {
        CivilAviationAmount = civilAviationAmount;
    }

    public String getDemarcationSoilAmount() {
        return DemarcationSoilAmount;
    }

    public void setDemarcationSoilAmount(String demarcationSoilAmount) {
        DemarcationSoilAmount = demarcationSoilAmount;
    }

    public String getInterlockAmount() {
        return InterlockAmount;
    }

    public void setInterlockAmount(String interlockAmount) {
        InterlockAmount = interlockAmount;
    }

    public String getRenewalOfMapAmount() {
        return RenewalOfMapAmount;
    }

    public void setRenewalOfMapAmount(String renewalOfMapAmount) {
        RenewalOfMapAmount = renewalOfMapAmount;
    }

    public String getPlanningCondAmount() {
        return PlanningCondAmount;
    }

    public void setPlanningCondAmount(String planningCondAmount) {
        PlanningCondAmount = planningCondAmount;
    }

    public String getPlannAppTypeId() {
        return plannAppTypeId;
    }

    public void setPlannAppTypeId(String plannAppTypeId) {
        this.plannAppTypeId = plannAppTypeId;
    }

    public String getPlannLandUsageId() {
        return plannLandUsageId;
    }

    public void setPlannLandUsageId(String plannLandUsageId) {
        this.plannLandUsageId = plannLandUsageId;
    }

    public String getPlannTrxType() {
        return plannTrxType;
    }

    public void setPlannTrxType(String plannTrxType) {
        this.plannTrxType = plannTrxType;
    }

    public String getOtherAttachment() {
        return OtherAttachment;
    }

    public void setOtherAttachment(String otherAttachment) {
        OtherAttachment = otherAttachment;
    }

    public String getBuildingGrantForm() {
        return BuildingGrantForm;
    }

    public void setBuildingGrantForm(String buildingGrantForm) {
        BuildingGrantForm = buildingGrantForm;
    }

    /**
     * None of the fields in this block is read by the JSON constructor. After either constructor
     * they are null until their setters run.
     */
    private String interlockApptypeId;
    private String interlockLandUsageId;
    private String interlockTrxType;
    private String civilApptypeId;
    private String civilLandUsageId;
    private String civilTrxType;
    private String angelsApptypeId;
    private String angelsLandUsageId;
    private String angelsTrxType;
    private String soilApptypeId;
    private String soilLandUsageId;
    private String soilTrxType;
    private String AnglesDiameterAmount;
    private String CivilAviationAmount;
    private String DemarcationSoilAmount;
    private String InterlockAmount;
    private String RenewalOfMapAmount;
    private String PlanningCondAmount;
    private String plannAppTypeId;
    private String plannLandUsageId;
    private String plannTrxType;
    /**
     * The ownership certificate date and number are filled only through their setters. Neither
     * field is read from JSON.
     */
    private String ownershipCertDate;
    private String ownershipCertNo;

    public EmpostList getEmpostList() {
        return empostList;
    }

    public void setEmpostList(EmpostList empostList) {
        this.empostList = empostList;
    }

    public String getImage_attachment() {

        return image_attachment;
    }

    public void setImage_attachment(String image_attachment) {
        this.image_attachment = image_attachment;
    }

    /**
     * The no-arg constructor leaves every reference field null and ServiceId at 0. Use it when
     * building the bean field by field from form input rather than from a server reply.
     */
    public BaseLandInfoBean(){

    }

    /**
     * A null jsonObject throws NullPointerException on the first optString call. For a missing
     * key, optString gives an empty string instead of throwing, so a field set here is never null
     * but may be "". Keys are matched exactly, including their case.
     */
    public BaseLandInfoBean(JSONObject jsonObject) {
        // The key starts with a capital letter ("Landno") while similar keys here start lowercase.
        // The spelling must match the server's key character for character, or the field silently
        // becomes "".
        landno = jsonObject.optString("Landno");
        mobileno = jsonObject.optString("mobileno");
        issuanceRenewalBldgGrantDt = jsonObject.optString("issuanceRenewalBldgGrantDt");
        applicantDesignationId = jsonObject.optString("applicantDesignationId");
        trxTypeId = jsonObject.optString("trxTypeId");
        orderVoucherNo = jsonObject.optString("orderVoucherNo");
        // "UserName", "PaymentAmount", "UserId" and "ApplicationNo" also use a leading capital. A
        // mistyped or recased key gives "" rather than an error.
        userName = jsonObject.optString("UserName");
        firstIssueDate = jsonObject.optString("firstIssueDate");
        landUsageId = jsonObject.optString("landUsageId");
        paymentAmount = jsonObject.optString("PaymentAmount");
        buildingLicenseQuestion = jsonObject.optString("buildingLicenseQuestion");
        statusId = jsonObject.optString("statusId");
        apptypeId = jsonObject.optString("apptypeId");
        lastRenewalMapDate = jsonObject.optString("lastRenewalMapDate");
        applicantName = jsonObject.optString("applicantName");
        // optJSONObject returns null when "plotsList" is missing or is not an object, and that
        // null is passed straight to the PlotsList constructor. Whatever happens, plotsList itself
        // is never null after this line, because new always yields an object.
        plotsList = new PlotsList(jsonObject.optJSONObject("plotsList"));
        email = jsonObject.optString("email");
        trxNo = jsonObject.optString("trxNo");
        userId = jsonObject.optString("UserId");
        // The ownerList is built the same way as plotsList. A missing or non-object "ownerList"
        // still produces an OwnerList instance, built from null.
        ownerList = new OwnerList(jsonObject.optJSONObject("ownerList"));
        applicationNo = jsonObject.optString("ApplicationNo");
        landSituationFlag = jsonObject.optString("landSituationFlag");
        // The empostList is built the same way, so this field is non-null after the JSON
        // constructor even when the reply has no "empostList".
        empostList=new EmpostList(jsonObject.optJSONObject("empostList"));

    }

    public String getLandno() {
        return landno;
    }

    public void setLandno(String landno) {
        this.landno = landno;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getIssuanceRenewalBldgGrantDt() {
        return issuanceRenewalBldgGrantDt;
    }

    public void setIssuanceRenewalBldgGrantDt(String issuanceRenewalBldgGrantDt) {
        this.issuanceRenewalBldgGrantDt = issuanceRenewalBldgGrantDt;
    }

    public String getApplicantDesignationId() {
        return applicantDesignationId;
    }

    public void setApplicantDesignationId(String applicantDesignationId) {
        this.applicantDesignationId = applicantDesignationId;
    }

    public String getTrxTypeId() {
        return trxTypeId;
    }

    public void setTrxTypeId(String trxTypeId) {
        this.trxTypeId = trxTypeId;
    }

    public String getOrderVoucherNo() {
        return orderVoucherNo;
    }

    public void setOrderVoucherNo(String orderVoucherNo) {
        this.orderVoucherNo = orderVoucherNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstIssueDate() {
        return firstIssueDate;
    }

    public void setFirstIssueDate(String firstIssueDate) {
        this.firstIssueDate = firstIssueDate;
    }

    public String getLandUsageId() {
        return landUsageId;
    }

    public void setLandUsageId(String landUsageId) {
        this.landUsageId = landUsageId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getBuildingLicenseQuestion() {
        return buildingLicenseQuestion;
    }

    public void setBuildingLicenseQuestion(String buildingLicenseQuestion) {
        this.buildingLicenseQuestion = buildingLicenseQuestion;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getApptypeId() {
        return apptypeId;
    }

    public void setApptypeId(String apptypeId) {
        this.apptypeId = apptypeId;
    }

    public String getLastRenewalMapDate() {
        return lastRenewalMapDate;
    }

    public void setLastRenewalMapDate(String lastRenewalMapDate) {
        this.lastRenewalMapDate = lastRenewalMapDate;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public PlotsList getPlotsList() {
        return plotsList;
    }

    public void setPlotsList(PlotsList plotsList) {
        this.plotsList = plotsList;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OwnerList getOwnerList() {
        return ownerList;
    }

    public void setOwnerList(OwnerList ownerList) {
        this.ownerList = ownerList;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getLandSituationFlag() {
        return landSituationFlag;
    }

    public void setLandSituationFlag(String landSituationFlag) {
        this.landSituationFlag = landSituationFlag;
    }

    /**
     * This getter returns the IsCourrier field as text. After JSON construction it is null, since
     * no key is read for it.
     */
    public String getIsCourierActive() {
        return IsCourrier;
    }

    public void setIsCourierActive(String isCourierActive) {
        IsCourrier = isCourierActive;
    }

    /**
     * This getter returns CourrierContactNo, which is null until setCourierContactNumber runs.
     */
    public String getCourierContactNumber() {
        return CourrierContactNo;
    }

    public void setCourierContactNumber(String contactNumber) {
        CourrierContactNo = contactNumber;
    }

    public String getOwnershipCertDate() {
        return ownershipCertDate;
    }

    public void setOwnershipCertDate(String ownershipCertDate) {
        this.ownershipCertDate = ownershipCertDate;
    }

    public String getOwnershipCertNo() {
        return ownershipCertNo;
    }

    public void setOwnershipCertNo(String ownershipCertNo) {
        this.ownershipCertNo = ownershipCertNo;
    }
}
