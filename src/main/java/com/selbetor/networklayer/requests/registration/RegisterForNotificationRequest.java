/*
 * Builds a POST request that joins the base relative URL with the
 * REGISTRATION_REGISTER_NOTIFICATION path and sends the data model converted to a Gson JsonObject.
 */
package com.selbetor.networklayer.requests.registration;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class RegisterForNotificationRequest extends BaseNetworkRequest {
    public RegisterForNotificationRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.REGISTRATION_REGISTER_NOTIFICATION.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The empty-string prefix turns the JsonObject into text for the log, and the model is
        // converted a second time for the returned body.
        Log.e("Noti Req", "" + GsonUtil.getJsonObjectFromObject(getDataModel()));
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
