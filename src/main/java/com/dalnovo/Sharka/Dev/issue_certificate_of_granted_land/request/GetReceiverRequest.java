/*
 * Pairs the model given to the constructor with a fixed address: getURL joins two relative URLs,
 * havePostData always answers true, and postData converts the stored model to a JsonObject with
 * GsonUtil.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the letter receivers.
 */
public class GetReceiverRequest extends BaseNetworkRequest {

    public GetReceiverRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // BASE_REQUEST comes first, and the receiver-list path is appended to it as is, with no
        // separator added.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_RECEIVER_LIST.getRelativeUrl();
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
