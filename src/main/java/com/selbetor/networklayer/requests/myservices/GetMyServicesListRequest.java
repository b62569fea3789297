/*
 * Builds a POST request that sends the held data model, turned into a Gson JsonObject, to the base
 * relative URL followed by the MY_SERVICES_GET_LIST path.
 */
package com.selbetor.networklayer.requests.myservices;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class GetMyServicesListRequest extends BaseNetworkRequest {

    public GetMyServicesListRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.MY_SERVICES_GET_LIST.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The model is converted once for the error-level log and again for the return, so the
        // logged JSON and the sent body come from two separate conversions.
        Log.e("POSTING DATA", GsonUtil.getJsonObjectFromObject(getDataModel()) + " ");
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
