package com.selbetor.networklayer.models.registration.occupation;

/**
 * One occupation of the registration lists; the name is what the spinner shows.
 */
public class Occupation {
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
