/*
 * Sets up the call for a module's feedback question; the module can only be picked through the
 * model, as the URL is the same for all.
 */
package com.selbetor.networklayer.requests.happiness;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for the happiness feedback question of a module.
 */
public class GetHappinessQuestionsRequest extends BaseNetworkRequest {

    public GetHappinessQuestionsRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.HAPPINESS_GET_QUESTION.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Turns this into a JSON POST; the other payload getters keep returning null.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The model is serialized at call time.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
