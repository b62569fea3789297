/*
 * Sets up the call for one notification; the notification is chosen by the model, since every
 * instance targets the same URL.
 */
package com.selbetor.networklayer.requests.notification_new;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for one notification.
 */
public class GetNotificationNewDetailRequest extends BaseNetworkRequest {

    public GetNotificationNewDetailRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Uses GET_NOTIFICATION_DETAIL, not the appointment notification detail path of
        // GetNotificationDetailRequest.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_NOTIFICATION_DETAIL.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Read at call time from the stored model.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
