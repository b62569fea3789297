package com.selbetor.networklayer.models.registration.company_activity;

import java.util.ArrayList;

/**
 * Answer of the CompanyActivity list; the list is null when the server sends none.
 */
public class GetCompanyActivityListResponseModel {
    private ArrayList<CompanyActivity> list;

    public ArrayList<CompanyActivity> getList() {
        return list;
    }
}
