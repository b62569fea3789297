/*
 * Posts the constructor's data model as a JSON body to the GetLeasingPeriodList path joined to the
 * base URL. The true return from havePostData marks it as a POST under the request protocol.
 */
package com.selbetor.networklayer.requests.investment.new_contracts;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class GetLeasingPeriodList extends BaseNetworkRequest {
    public GetLeasingPeriodList(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeasingPeriodList.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The trailing space makes the log argument a concatenated string, so a null conversion
        // result still logs as null. The model is then converted again for the body.
        Log.e("LeasePeriod Req", GsonUtil.getJsonObjectFromObject(getDataModel())+" ");
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
