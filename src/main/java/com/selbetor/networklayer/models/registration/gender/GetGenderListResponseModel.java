package com.selbetor.networklayer.models.registration.gender;

import java.util.ArrayList;

/**
 * Answer of the Gender list; the list is null when the server sends none.
 */
public class GetGenderListResponseModel {
    private ArrayList<Gender> list;

    public ArrayList<Gender> getList() {
        return list;
    }
}
