/*
 * Holds a user name, a mobile number and the language for a land lookup; each field has a setter
 * and no getter, and toString prints all three, null when unset.
 */
package com.selbetor.networklayer.models.landinfo;

/**
 * Asks for the lands of a user name or mobile number.
 */
public class LandInfoRequestModel {
    private String Username;
    private String Mobile;
    private String CurrentLanguage;

    public void setUsername(String username) {
        Username = username;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [Username = " + Username + ", Mobile = " + Mobile + ", CurrentLanguage = " + CurrentLanguage + "]";
    }
}
