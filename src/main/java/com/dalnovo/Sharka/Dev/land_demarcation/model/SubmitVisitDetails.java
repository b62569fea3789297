/*
 * Carries the visit-result model: getURL appends the LAND_DEMARCATION_VISIT_DETAILS path to the
 * BASE_REQUEST path, havePostData always answers true, and postData converts the constructor's
 * model into a JsonObject through GsonUtil.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: submits the results of a surveyor's visit.
 */
public class SubmitVisitDetails extends BaseNetworkRequest {

    public SubmitVisitDetails(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The two relative URLs are joined directly, with the base first and no separator added.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_VISIT_DETAILS.getRelativeUrl();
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
