/*
 * Submits a paid request: the model goes in through the constructor and leaves as the JSON body
 * from postData, sent to the URL from getURL.
 */
package com.selbetor.networklayer.requests.physical_planning_statement;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: submits a paid physical planning request.
 */
public class SubmitPaymentPhysicalPlanningRequest extends BaseNetworkRequest {

    public SubmitPaymentPhysicalPlanningRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Uses the submit-payment suffix, distinct from the record-payment suffix of
        // RecordPaymentPhysicalPlanningRequest.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SUBMIT_PAYMENT_PHYSICAL_PLANNING.getRelativeUrl();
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
