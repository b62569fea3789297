/*
 * Gathers the values for a document to be recorded: type, title, identity and reference numbers,
 * dates, audit fields, transaction ids and a file path, all strings with plain accessors. Gson
 * reads the fields directly, so each field name, or its @SerializedName, becomes the JSON key, and
 * the accessors play no part in serialization. Every value comes from whatever the caller sets;
 * nothing is filled in or checked here.
 */
package com.dalnovo.Sharka.Dev.documents.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for recording a document. It mirrors most of GetDocumentModel but has no
 * DocumentId, ClassId, TypeNameAr, TypeNameEn, FileContentType or LastTimeStamp.
 */
public class RecordDocumentRequest {
    /**
     * With Gson's default settings, fields that are still null are left out of the output instead
     * of being sent as null, so an unset TypeId is simply absent.
     */
    String TypeId;
    String Title;
    String IdNumber;
    String FamilyNo;
    String FileNo;
    String ProNo;
    /**
     * EmirateId and Emirate are sent as separate keys; setting one leaves the other null.
     */
    String EmirateId;
    String IssuedBy;
    String ClientName;
    String City;
    String Unino;
    String WivesNo;
    String ChildSno;
    /**
     * Dates are sent as the exact text set here; no format is applied or checked.
     */
    String IssueDate;
    String ExpiryDate;

    String ReferenceNo;
    /**
     * CardId is sent as its own key beside IdNumber; neither value is derived from the other.
     */
    String CardId;
    /**
     * Sent as Edbarano, the name GetDocumentModel reads back; the getter and setter keep Edbrano.
     */
    @SerializedName("Edbarano")
    String Edbrano;
    String Dob;
    String Pob;
    /**
     * TransId and TransTypeId are independent; either may be sent without the other.
     */
    String TransId;
    String TransTypeId;


    /**
     * ModuleId and the created and modified audit fields get no defaults here; if the caller does
     * not set them, they stay null.
     */
    String ModuleId;
    String CreatedDate;
    String ModifiedDate;
    String CreatedBy;
    String ModifiedBy;
    String Emirate;
    /**
     * FilePath is only a path string; the request carries no file bytes.
     */
    String FilePath;



    /**
     * Renaming a field changes its JSON key, but renaming a getter or setter does not.
     */
    public String getEmirateId() {
        return EmirateId;
    }

    public void setEmirateId(String emirateId) {
        EmirateId = emirateId;
    }



    public String getEmirate() {
        return Emirate;
    }

    public void setEmirate(String emirate) {
        Emirate = emirate;
    }


    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }



    public String getProNo() {
        return ProNo;
    }

    public void setProNo(String proNo) {
        ProNo = proNo;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getFileNo() {
        return FileNo;
    }

    public void setFileNo(String fileNo) {
        FileNo = fileNo;
    }




    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        Dob = dob;
    }

    /**
     * When copying from GetDocumentModel, pair getEdbarano() with setEdbrano(). The property names
     * differ, so a copier that matches getters to setters by name skips this value.
     */
    public String getEdbrano() {
        return Edbrano;
    }

    public void setEdbrano(String edbrano) {
        Edbrano = edbrano;
    }

    public String getPob() {
        return Pob;
    }

    public void setPob(String pob) {
        Pob = pob;
    }

    public String getUnino() {
        return Unino;
    }

    public void setUnino(String unino) {
        Unino = unino;
    }

    public String getChildSno() {
        return ChildSno;
    }

    public void setChildSno(String childSno) {
        ChildSno = childSno;
    }

    public String getFamilyNo() {
        return FamilyNo;
    }

    public void setFamilyNo(String familyNo) {
        FamilyNo = familyNo;
    }

    public String getWivesNo() {
        return WivesNo;
    }

    public void setWivesNo(String wivesNo) {
        WivesNo = wivesNo;
    }


    public String getTransId() {
        return TransId;
    }

    public void setTransId(String transId) {
        TransId = transId;
    }

    public String getTransTypeId() {
        return TransTypeId;
    }

    public void setTransTypeId(String transTypeId) {
        TransTypeId = transTypeId;
    }

    public String getIssuedBy() {
        return IssuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        IssuedBy = issuedBy;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
