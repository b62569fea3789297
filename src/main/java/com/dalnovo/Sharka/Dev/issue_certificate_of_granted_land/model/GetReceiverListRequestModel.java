/*
 * Request body holding one language value, with toString giving a readable form of it.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

/**
 * Request body of the letter receivers list.
 */
public class GetReceiverListRequestModel {
    /**
     * With no SerializedName here, the JSON key is the field name itself.
     */
    private String currentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [currentLanguage = " + currentLanguage + "]";
    }
}
