/*
 * Sends survey answers by POST to the base path plus the submit-questions path, with the model
 * turned into a JSON tree as the body.
 */
package com.selbetor.networklayer.requests.survey;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: submits the survey answers.
 */
public class SubmitSurveyQuestionsRequest extends BaseNetworkRequest {

    public SubmitSurveyQuestionsRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // A plain join of two enum paths, so a slash has to come from one of them.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SURVEY_SUBMIT_QUESTIONS.getRelativeUrl();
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
