/*
 * Supplies the URL and body for the fee calculation of a request for info: base path plus fee
 * path, and the model serialized by Gson into a JSON object.
 */
package com.selbetor.networklayer.requests.request_for_info;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for the request-for-info fee.
 */
public class GetCalculateFeeRequestInfoRequest extends BaseNetworkRequest {

    public GetCalculateFeeRequestInfoRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_CALCULATE_FEE_REQUEST_INFO.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Fixed at true, so this request always reports a body, the one postData builds.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
