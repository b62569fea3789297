/*
 * Sets up the call listing an area's plot numbers, posting the caller's model to a fixed land
 * guide URL.
 */
package com.selbetor.networklayer.requests.landguide;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the plot numbers of an area.
 */
public class GetPlotsNumberRequest extends BaseNetworkRequest {

    /**
     * Keeps the model in the base field as given, with no copy and no check.
     */
    public GetPlotsNumberRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Serialization is deferred to this call.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
