/*
 * Fetches the survey through a POST whose URL is the base path plus the survey-questions path and
 * whose body is the model converted by Gson.
 */
package com.selbetor.networklayer.requests.survey;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for the survey.
 */
public class GetSurveyQuestionsRequest extends BaseNetworkRequest {

    public GetSurveyQuestionsRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SURVEY_GET_QUESTIONS.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Null model fields are dropped rather than sent as null, as Gson's default omits them.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
