/*
 * Sets up the fee calculator's department list call; it matches the appointment department request
 * in form but targets the fee calculator endpoint.
 */
package com.selbetor.networklayer.requests.calculatefee;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the departments for the fee calculator.
 */
public class ListGetDepartmentRequest extends BaseNetworkRequest {

    public ListGetDepartmentRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Built fresh on every call from the two enum parts.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.CALC_SERV_FEE_GET_DEPARTMENTS.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Selects the JSON POST path; everything else stays false.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
