/*
 * Sets up the call that submits a feedback answer; the answer goes in the JSON body made from the
 * stored model.
 */
package com.selbetor.networklayer.requests.happiness;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: submits a happiness feedback answer.
 */
public class SubmitHappinessFeedbackRequest extends BaseNetworkRequest {

    /**
     * The answer model is kept as given until postData() reads it.
     */
    public SubmitHappinessFeedbackRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.HAPPINESS_SUBMIT_FEEDBACK.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Getting the model at call time means edits to it after construction are included.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
