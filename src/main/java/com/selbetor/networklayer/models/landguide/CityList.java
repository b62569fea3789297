package com.selbetor.networklayer.models.landguide;

import java.io.Serializable;

/**
 * One city of the land guide lists; serializable because the filter screens hand the lists on.
 */
public class CityList implements Serializable {
    private static final long serialVersionUID = 1L;

    private String CityCode;
    private String CityName;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
}
