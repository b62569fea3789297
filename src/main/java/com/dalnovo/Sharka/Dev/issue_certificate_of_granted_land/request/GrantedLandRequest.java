/*
 * Carries the model for the paid granted land submission: getURL appends the
 * GRANTED_LAND_SUBMIT_PAYMENT path to the BASE_REQUEST path, havePostData always answers true, and
 * postData turns the stored model into JSON via GsonUtil.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the submission of a paid granted land certificate application.
 */
public class GrantedLandRequest extends BaseNetworkRequest {

    public GrantedLandRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GRANTED_LAND_SUBMIT_PAYMENT.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The model reaches here through getDataModel, as it was handed to the constructor.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
