package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import java.util.ArrayList;

/**
 * Answer of the town numbers list; the list is null when the server sends none.
 */
public class TownListBean {
    private ArrayList<TownList> list;

    public ArrayList<TownList> getList() {
        return list;
    }
}
