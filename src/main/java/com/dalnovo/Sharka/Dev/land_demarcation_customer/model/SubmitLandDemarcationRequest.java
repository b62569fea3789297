/*
 * Describes the POST call that submits a paid land demarcation application. It sends the data
 * model given to the constructor as a JSON object to the submit endpoint under the base relative
 * URL.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the submission of a paid land demarcation application.
 */
public class SubmitLandDemarcationRequest extends BaseNetworkRequest {

    public SubmitLandDemarcationRequest(Object dataModel) {
        // Serialisation happens in postData, not here, and the base class holds the model until
        // then.
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SUBMIT_LAND_DEMARCATION.getRelativeUrl();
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
