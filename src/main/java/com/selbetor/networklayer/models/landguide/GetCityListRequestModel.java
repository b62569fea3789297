/*
 * Holds only the language for a city list request; it is set through a setter, and toString prints
 * it, null when unset.
 */
package com.selbetor.networklayer.models.landguide;

/**
 * Asks for the cities in one language.
 */
public class GetCityListRequestModel {
    private String CurrentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentLanguage = " + CurrentLanguage + "]";
    }
}
