package com.selbetor.networklayer.models.sections;

/**
 * Asks for the sections under a parent (0 for the top level).
 */
public class SectionsRequestModel {
    private String parent_id;
    private String CurrentLanguage;

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [parent_id = " + parent_id + ", CurrentLanguage = " + CurrentLanguage + "]";
    }
}
