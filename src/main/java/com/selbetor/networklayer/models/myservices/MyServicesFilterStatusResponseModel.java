package com.selbetor.networklayer.models.myservices;

import java.util.ArrayList;

/**
 * Response wrapper for the transaction status list.
 */
public class MyServicesFilterStatusResponseModel {
    private ArrayList<StatusList> statusList;

    public ArrayList<StatusList> getStatusList() {
        return statusList;
    }
}
