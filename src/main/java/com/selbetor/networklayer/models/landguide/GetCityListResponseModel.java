/*
 * Read-only city list holder; nothing here assigns the list, so it reads null until filled.
 */
package com.selbetor.networklayer.models.landguide;

import java.util.ArrayList;

/**
 * The cities.
 */
public class GetCityListResponseModel {
    private ArrayList<CityList> CityList;

    public ArrayList<CityList> getCityList() {
        return CityList;
    }
}
