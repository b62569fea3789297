/*
 * Describes the POST call that submits a paid locating interlock application. The constructor's
 * data model is sent as a JSON object to the submit endpoint under the base relative URL.
 */
package com.dalnovo.Sharka.Dev.location_interlock.model;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the submission of a paid locating interlock application.
 */
public class SubmitLocatingInterlockRequest extends BaseNetworkRequest {

    public SubmitLocatingInterlockRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SUBMIT_LOCATION_INTERLOCK.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Always true, because this call carries a body, which postData builds from the stored
        // data model.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
