/*
 * Lists land usages by posting the model as JSON to the address built in getURL.
 */
package com.selbetor.networklayer.requests.property_numbering;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the land usages.
 */
public class GetLandUsageRequest extends BaseNetworkRequest {

    public GetLandUsageRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // PROPERTY_NUMBERING_LAND_USAGE suffix after BASE_REQUEST; the class of the same name in
        // physical_planning_statement uses GET_LAND_USAGE_PHYSICAL_PLANNING instead.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The body is the model as GsonUtil serializes it.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
