package com.selbetor.networklayer.models.registration.organization_activity;

import java.util.ArrayList;

/**
 * Answer of the OrganizationActivity list; the list is null when the server sends none.
 */
public class GetOrganizationActivityListResponseModel {
    private ArrayList<OrganizationActivity> list;

    public ArrayList<OrganizationActivity> getList() {
        return list;
    }
}
