package com.selbetor.networklayer.models.registration.organization_activity;

/**
 * One organization activity of the registration lists; the name is what the spinner shows.
 */
public class OrganizationActivity {
    private String fieldID;
    private String fieldName;

    public String getFieldID() {
        return fieldID;
    }

    public void setFieldID(String fieldID) {
        this.fieldID = fieldID;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
