/*
 * Sets up the land guide call listing cities: a fixed URL, with the caller's model posted as JSON.
 */
package com.selbetor.networklayer.requests.landguide;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the cities.
 */
public class GetCityListRequest extends BaseNetworkRequest {

    public GetCityListRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The shared base path followed by the city list path, with nothing between them.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Built from the model at call time.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
