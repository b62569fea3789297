/*
 * Read-only suburb list holder; nothing here assigns the list, so it reads null until filled.
 */
package com.selbetor.networklayer.models.landguide;

import java.util.ArrayList;

/**
 * The suburbs of a city.
 */
public class GetSuburbListResponseModel {
    private ArrayList<SuburbList> SuburbList;

    public ArrayList<SuburbList> getSuburbList() {
        return SuburbList;
    }
}
