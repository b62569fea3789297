/*
 * Fetches details for one request: the model passed in is read back through getDataModel and
 * posted as JSON.
 */
package com.selbetor.networklayer.requests.property_numbering;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for the details of a property numbering request.
 */
public class GetPropertyNumberMyServiceDetailRequest extends BaseNetworkRequest {

    public GetPropertyNumberMyServiceDetailRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // BASE_REQUEST prefix plus the GET_PROPERTY_NUMBERING_DETAILS suffix.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_PROPERTY_NUMBERING_DETAILS.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // True marks the request as carrying the body from postData.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
