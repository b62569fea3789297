/*
 * Posts the constructor's data model as JSON to the SubmitLeaseInvestmentRequest payment path
 * under the base URL. Every getURL call also logs that URL, and every postData call logs the body
 * before returning it.
 */
package com.selbetor.networklayer.requests.investment.new_contracts;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class SubmitLeaseInvestmentRequest extends BaseNetworkRequest {
    public SubmitLeaseInvestmentRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Logs the full URL under the tag ponka, then builds it a second time for the return. Both
        // use the same two enum paths, so the logged and returned URLs match.
        Log.e("ponka",NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest.getRelativeUrl());
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest.getRelativeUrl();
    }


    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {

        // The model is converted once for the "Submit Posting" log line and once more for the
        // body.
        Log.e("Submit Posting", GsonUtil.getJsonObjectFromObject(getDataModel())+" ");
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
