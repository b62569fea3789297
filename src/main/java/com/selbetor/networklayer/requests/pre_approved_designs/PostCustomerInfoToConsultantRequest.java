/*
 * Passes customer details on by posting the model as JSON; the constructor only forwards the model
 * to BaseNetworkRequest.
 */
package com.selbetor.networklayer.requests.pre_approved_designs;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: sends the customer's details to a consultant.
 */
public class PostCustomerInfoToConsultantRequest extends BaseNetworkRequest {

    public PostCustomerInfoToConsultantRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The endpoint is BASE_REQUEST plus the pre-approved design consultant suffix.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.PAD_POST_CUSTOMER_INFO_CONSULTANT.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The body is exactly what GsonUtil makes of getDataModel(), so the model's fields decide
        // what the server receives.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
