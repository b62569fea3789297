/*
 * Sends poll answers: postData serializes the model given to the constructor and posts it to the
 * URL from getURL.
 */
package com.selbetor.networklayer.requests.polls;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: submits a poll answer.
 */
public class SubmitPollQuestionsRequest extends BaseNetworkRequest {

    public SubmitPollQuestionsRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Same BASE_REQUEST prefix as GetPollQuestionsRequest, but the POLL_SUBMIT_QUESTIONS
        // suffix points at the submit endpoint.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.POLL_SUBMIT_QUESTIONS.getRelativeUrl();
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
