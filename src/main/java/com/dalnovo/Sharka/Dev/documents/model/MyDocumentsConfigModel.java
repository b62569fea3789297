/*
 * Describes one configured field by tying a FieldName to a ModuleId and an AttachmentTypeId. It
 * also records the field's data type, control type, lookup and validation type ids, a mandatory
 * flag, an active flag, and English and Arabic abbreviations. All values are strings stored and
 * returned as given, and GetMyDocumentsConfigResponseModel carries lists of these entries.
 */
package com.dalnovo.Sharka.Dev.documents.model;

public class MyDocumentsConfigModel {
    String Id;
    String ModuleId;
    String AttachmentTypeId;
    String FieldName;
    String DataTypeId;
    /**
     * IsMandatory and IsActive are Strings, not booleans, so any check compares text, and a
     * missing value is null rather than false.
     */
    String IsMandatory;
    String ControlTypeId;
    /**
     * LookupId, like the other ids, is only stored; this class resolves no lookup.
     */
    String LookupId;
    String IsActive;
    /**
     * Both abbreviations are kept side by side, and the caller chooses which one to use.
     */
    String AbbreviationEn;
    String AbbreviationAr;
    String ValidationTypeId;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public String getAttachmentTypeId() {
        return AttachmentTypeId;
    }

    public void setAttachmentTypeId(String attachmentTypeId) {
        AttachmentTypeId = attachmentTypeId;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public String getDataTypeId() {
        return DataTypeId;
    }

    public void setDataTypeId(String dataTypeId) {
        DataTypeId = dataTypeId;
    }

    public String getIsMandatory() {
        return IsMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        IsMandatory = isMandatory;
    }

    public String getControlTypeId() {
        return ControlTypeId;
    }

    public void setControlTypeId(String controlTypeId) {
        ControlTypeId = controlTypeId;
    }

    public String getLookupId() {
        return LookupId;
    }

    public void setLookupId(String lookupId) {
        LookupId = lookupId;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getAbbreviationEn() {
        return AbbreviationEn;
    }

    public void setAbbreviationEn(String abbreviationEn) {
        AbbreviationEn = abbreviationEn;
    }

    public String getAbbreviationAr() {
        return AbbreviationAr;
    }

    public void setAbbreviationAr(String abbreviationAr) {
        AbbreviationAr = abbreviationAr;
    }

    public String getValidationTypeId() {
        return ValidationTypeId;
    }

    public void setValidationTypeId(String validationTypeId) {
        ValidationTypeId = validationTypeId;
    }
}
