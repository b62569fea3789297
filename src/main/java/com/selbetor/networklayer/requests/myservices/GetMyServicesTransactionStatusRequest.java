/*
 * Builds a POST request for the my-services status list: the URL is the base relative path plus
 * the MY_SERVICES_GET_STATUS_LIST path, and the body is the data model as a Gson JsonObject.
 */
package com.selbetor.networklayer.requests.myservices;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class GetMyServicesTransactionStatusRequest extends BaseNetworkRequest {

    public GetMyServicesTransactionStatusRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        String url = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.MY_SERVICES_GET_STATUS_LIST.getRelativeUrl();
        // The composed URL is logged at error level every time getURL runs.
        Log.e("StatusRequest", url);
        return url;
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
