/*
 * Holds the city code and language for a suburb list request; both are set through setters, no
 * getters exist, and toString prints them, null when unset.
 */
package com.selbetor.networklayer.models.landguide;

/**
 * Asks for the suburbs of a city.
 */
public class GetSuburbListRequestModel {
    private String CityCode;
    private String CurrentLanguage;

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [CityCode = " + CityCode + ", CurrentLanguage = " + CurrentLanguage + "]";
    }
}
