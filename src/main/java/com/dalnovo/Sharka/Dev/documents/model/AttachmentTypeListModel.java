/*
 * Holds one attachment-type row as plain strings: an Id, English and Arabic names, a ModuleId, an
 * AttachmentTypeId and an IsActive flag, with a getter and setter for each and no other logic.
 * Instances are the elements of the MyDocAttachTypesMapping list in
 * AttachmentTypeListResponseModel.
 */
package com.dalnovo.Sharka.Dev.documents.model;

public class AttachmentTypeListModel {

    String Id;
    String Name_En;
    String Name_Ar;
    String ModuleId;
    String AttachmentTypeId;
    /**
     * Held as a String rather than a boolean, so callers compare its text; if never set it stays
     * null.
     */
    String IsActive;





    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName_En() {
        return Name_En;
    }

    public void setName_En(String name_En) {
        Name_En = name_En;
    }

    public String getName_Ar() {
        return Name_Ar;
    }

    public void setName_Ar(String name_Ar) {
        Name_Ar = name_Ar;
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

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }
}
