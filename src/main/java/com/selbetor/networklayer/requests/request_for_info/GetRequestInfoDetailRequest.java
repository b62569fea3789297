/*
 * Supplies the details call for a request for info: the URL joins the base path and the details
 * path, and postData sends the model's fields as JSON.
 */
package com.selbetor.networklayer.requests.request_for_info;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for the details of a request for info.
 */
public class GetRequestInfoDetailRequest extends BaseNetworkRequest {

    public GetRequestInfoDetailRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_REQUEST_INFO_DETAILS.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Gson's defaults apply: null fields and transient or static fields are left out of the
        // body.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
