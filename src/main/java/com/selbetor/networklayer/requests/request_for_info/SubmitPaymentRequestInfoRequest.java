/*
 * Supplies the submit call for a paid request for info, with the URL made of the base path and the
 * submit-payment path, and the model sent as JSON.
 */
package com.selbetor.networklayer.requests.request_for_info;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: submits a paid request for info.
 */
public class SubmitPaymentRequestInfoRequest extends BaseNetworkRequest {

    public SubmitPaymentRequestInfoRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SUBMIT_PAYMENT_REQUEST_INFO.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The model must serialize to a JSON object; a null or primitive model makes
        // getAsJsonObject throw.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
