/*
 * Builds a POST request that sends the data model as a Gson JsonObject to the base relative URL
 * followed by the SMARTPASS_LOGIN_REQUEST path.
 */
package com.selbetor.networklayer.requests.smartpass;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class SmartPassUserLoginRequest extends BaseNetworkRequest {
    public SmartPassUserLoginRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.SMARTPASS_LOGIN_REQUEST.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Logging and the returned body each run their own conversion of the same model, and the
        // log line uses the same tag as the other SmartPass requests.
        Log.e("Noti Req", "" + GsonUtil.getJsonObjectFromObject(getDataModel()));
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
