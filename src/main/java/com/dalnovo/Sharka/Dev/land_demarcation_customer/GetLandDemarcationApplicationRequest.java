/*
 * Wraps the model used to fetch an earlier application: getURL appends the
 * GET_LAND_DEMARCATION_DETAILS path to the BASE_REQUEST path, havePostData always answers true,
 * and postData converts the stored model with GsonUtil.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the old application of a transaction number.
 */
public class GetLandDemarcationApplicationRequest extends BaseNetworkRequest {

    public GetLandDemarcationApplicationRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_LAND_DEMARCATION_DETAILS.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Whatever model the constructor received is serialized as is; this class adds no fields
        // of its own.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
