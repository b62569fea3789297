package com.selbetor.networklayer.models.landguide;

/**
 * Asks for the areas of a city, narrowed to a suburb when its code is not empty.
 */
public class GetAreaListRequestModel {
    private String CityCode;
    private String SuburbCode;
    private String CurrentLanguage;

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setSuburbCode(String suburbCode) {
        SuburbCode = suburbCode;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    @Override
    public String toString() {
        return "ClassPojo [CityCode = " + CityCode + ", SuburbCode = " + SuburbCode + ", CurrentLanguage = " + CurrentLanguage + "]";
    }
}
