/*
 * Sets up the fee calculator call for one service; the id is not in the URL, so it can only reach
 * the server through the model.
 */
package com.selbetor.networklayer.requests.calculatefee;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for one service of the fee calculator.
 */
public class ListGetServiceByIDRequest extends BaseNetworkRequest {

    public ListGetServiceByIDRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The same URL for every instance: the base part, then the service-by-id part.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.CALC_SERV_FEE_GET_SERVICE_BY_ID.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Only POST is on.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
