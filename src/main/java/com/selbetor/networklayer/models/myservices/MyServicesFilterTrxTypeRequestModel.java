/*
 * Carries only a CurrentLanguage string. It has no default or validation, so an unset language is
 * null in both the getter and toString.
 */
package com.selbetor.networklayer.models.myservices;

public class MyServicesFilterTrxTypeRequestModel {

    private String CurrentLanguage;

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentLanguage = " + CurrentLanguage + "]";
    }
}
