/*
 * Sends the constructor's data model as a JSON POST body to the investment purpose endpoint. Its
 * URL is the base path followed by the INVESTMENTPURPOSE path.
 */
package com.selbetor.networklayer.requests.investment.new_contracts;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class GetInvestmentPurposeListRequest extends BaseNetworkRequest {

    public GetInvestmentPurposeListRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTPURPOSE.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The model is converted once for the "PURPOSE REQ" log line and again for the body. The
        // logged object and the returned one come from separate calls.
        Log.e("PURPOSE REQ", GsonUtil.getJsonObjectFromObject(getDataModel())+" ");
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
