/*
 * Sets up the call listing transaction types for the my-services filter, posting the caller's
 * model to a fixed URL.
 */
package com.selbetor.networklayer.requests.myservices;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the transaction types for the my-services filter.
 */
public class GetMyServicesTransactionTypeRequest extends BaseNetworkRequest {

    public GetMyServicesTransactionTypeRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Uses MY_SERVICES_GET_TRAX_TYPE_LIST after the shared base path.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.MY_SERVICES_GET_TRAX_TYPE_LIST.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // JSON POST only; getData(), getSoapData() and getImageData() stay null from the base.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Reads the model when called, so edits after construction are sent.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
