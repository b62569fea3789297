/*
 * Holds one document record as plain string fields: a type id with its Arabic and English names,
 * identity and reference numbers, issue and expiry dates, a file path and content type, audit
 * fields and transaction ids. Each field has a getter and setter that only read or write it.
 * GetDocumentsResponse and GetDocumentBean carry lists of these records. The class has no type
 * relation to RecordDocumentRequest, so moving data from one to the other means copying each
 * property by hand.
 */
package com.dalnovo.Sharka.Dev.documents.model;

public class GetDocumentModel {
    /**
     * Every field is package-private and String-typed, so classes in this package can reach it
     * without the accessors. Numeric-looking ids compare as text: "10".compareTo("9") is negative,
     * and equality needs equals().
     */
    String TypeId;
    /**
     * Starts null like every field here; nothing in the class assigns an id, so it holds only what
     * a setter or a deserializer puts in.
     */
    String DocumentId;
    String Title;
    String ClientName;
    String IdNumber;
    String FamilyNo;
    String FileNo;
    String ProNo;
    String ReferenceNo;
    String EmirateId;
    String IssuedBy;
    /**
     * The dates here (IssueDate, ExpiryDate, Dob, CreatedDate, ModifiedDate) are unparsed text.
     * Comparing the raw strings gives date order only when the format puts the year first, so
     * parse them before sorting or checking expiry.
     */
    String IssueDate;
    String ExpiryDate;
    String ClassId;
    String Dob;
    String Pob;
    String Unino;
    String WivesNo;
    String ChildSno;
    String ModuleId;
    String CreatedDate;

    /**
     * Both language forms of the type name sit beside TypeId; nothing in this class picks one by
     * language.
     */
    String TypeNameAr;
    String TypeNameEn;
    /**
     * Renaming this field changes the key it is matched by under Gson's default naming, and it
     * would then no longer line up with the Edbrano field of RecordDocumentRequest.
     */
    String Edbarano;
    String City;

    String ModifiedDate;
    String ModifiedBy;

    String CardId;
    String CreatedBy;
    String Emirate;
    /**
     * FilePath and FileContentType describe a file only as text; the object holds no file
     * contents.
     */
    String FilePath;
    String FileContentType;
    /**
     * Like the other fields, LastTimeStamp is never read or updated by any method here.
     */
    String LastTimeStamp;

    /**
     * No link between TransId and TransTypeId is enforced; either can be set without the other.
     */
    String TransId;
    String TransTypeId;


    /**
     * EmirateId and Emirate are separate fields with separate accessors; setting one never updates
     * the other.
     */
    public String getEmirateId() {
        return EmirateId;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or checks.
     */
    public void setEmirateId(String emirateId) {
        EmirateId = emirateId;
    }

    public String getTypeNameEn() {
        return TypeNameEn;
    }

    public void setTypeNameEn(String typeNameEn) {
        TypeNameEn = typeNameEn;
    }

    public String getTypeNameAr() {
        return TypeNameAr;
    }

    public void setTypeNameAr(String typeNameAr) {
        TypeNameAr = typeNameAr;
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

    public String getIdNumber() {
        return IdNumber;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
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

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }


    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getFamilyNo() {
        return FamilyNo;
    }

    public void setFamilyNo(String familyNo) {
        FamilyNo = familyNo;
    }

    public String getFileNo() {
        return FileNo;
    }

    public void setFileNo(String fileNo) {
        FileNo = fileNo;
    }


    public String getIssuedBy() {
        return IssuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        IssuedBy = issuedBy;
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

    public String getEmirate() {
        return Emirate;
    }

    public void setEmirate(String emirate) {
        Emirate = emirate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }


    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }




    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }


    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileContentType() {
        return FileContentType;
    }

    public void setFileContentType(String fileContentType) {
        FileContentType = fileContentType;
    }

    public String getLastTimeStamp() {
        return LastTimeStamp;
    }

    public void setLastTimeStamp(String lastTimeStamp) {
        LastTimeStamp = lastTimeStamp;
    }


    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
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

    public String getEdbarano() {
        return Edbarano;
    }

    public void setEdbarano(String edbarano) {
        Edbarano = edbarano;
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


    public String getWivesNo() {
        return WivesNo;
    }

    public void setWivesNo(String wivesNo) {
        WivesNo = wivesNo;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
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
}
