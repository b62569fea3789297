package com.selbetor.networklayer.models.registration.occupation;

import java.util.ArrayList;

/**
 * Answer of the Occupation list; the list is null when the server sends none.
 */
public class GetOccupatonListResponseModel {
    private ArrayList<Occupation> list;

    public ArrayList<Occupation> getList() {
        return list;
    }
}
