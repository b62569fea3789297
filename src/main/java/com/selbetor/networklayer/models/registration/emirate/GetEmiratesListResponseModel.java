package com.selbetor.networklayer.models.registration.emirate;

import java.util.ArrayList;

/**
 * Answer of the EmirateList list; the list is null when the server sends none.
 */
public class GetEmiratesListResponseModel {
    private ArrayList<EmirateList> list;

    public ArrayList<EmirateList> getList() {
        return list;
    }
}
