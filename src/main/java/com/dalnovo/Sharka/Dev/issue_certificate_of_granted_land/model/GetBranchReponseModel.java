package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import java.util.ArrayList;

/**
 * Answer of the branches list; the list is null when the server sends none.
 */
public class GetBranchReponseModel {
    private ArrayList<Branch> list;

    public ArrayList<Branch> getList() {
        return list;
    }
}
