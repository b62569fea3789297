/*
 * Builds the area-codes call from the base path and the area-codes path, with the model's fields
 * sent as a JSON object body.
 */
package com.selbetor.networklayer.requests.renewalofmap;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the area codes.
 */
public class GetAreaCodesRequest extends BaseNetworkRequest {

    public GetAreaCodesRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // A bare string join: the enum values alone decide where the slashes fall.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.RENEWAL_OF_MAP_GET_AREA_CODES.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
