package com.selbetor.networklayer.models.landguide;

import java.util.ArrayList;

/**
 * The areas of a city or suburb.
 */
public class GetAreaListResponseModel {
    private ArrayList<AreaList> AreaList;

    public ArrayList<AreaList> getAreaList() {
        return AreaList;
    }
}
