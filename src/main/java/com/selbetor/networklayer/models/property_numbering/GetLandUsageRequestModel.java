/*
 * Request carrying an ID and a language string, both stored unchanged.
 */
package com.selbetor.networklayer.models.property_numbering;

public class GetLandUsageRequestModel {
    private String ID;

    private String currentLanguage;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    @Override
    public String toString() {
        // Only the language is printed, under the label CurrentLanguage; the ID does not appear.
        return "ClassPojo [CurrentLanguage = " + currentLanguage + "]";
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }
}
