/*
 * Carries a moduleId, an attachmentTypeId and a CurrentLanguage as strings, each with plain
 * accessors.
 */
package com.dalnovo.Sharka.Dev.documents.model;

public class GetMyDocumentsAttachmentTypesModel {
    /**
     * These two fields are lower-case while CurrentLanguage is capitalized. A serializer that uses
     * field names as keys, as Gson does by default, therefore mixes cases in the same object.
     */
    String moduleId;
    String attachmentTypeId;
    String CurrentLanguage;


    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getAttachmentTypeId() {
        return attachmentTypeId;
    }

    public void setAttachmentTypeId(String attachmentTypeId) {
        this.attachmentTypeId = attachmentTypeId;
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

}
