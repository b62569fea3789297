/*
 * POST request for the fee calculation endpoint. The URL is the base path followed by the
 * GetCalculateFeeAllModules path, and the body is the constructor's data model converted to a JSON
 * object.
 */
package com.selbetor.networklayer.requests.investment.new_contracts;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class GetCalculateFeeAllModulesRequest extends BaseNetworkRequest {
    public GetCalculateFeeAllModulesRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.INVESTMENT_CONTRACT_ATTACHMENT_GetCalculateFeeAllModules.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {

        // Each call converts the model twice: once for the error-level log line tagged "CALCULATE
        // FEE REQUEST", and again for the returned body.
        Log.e("CALCULATE FEE REQUEST", GsonUtil.getJsonObjectFromObject(getDataModel())+" ");
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
