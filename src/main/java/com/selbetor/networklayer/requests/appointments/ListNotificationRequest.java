/*
 * Sets up the call that lists appointment notifications, using the shared base path plus its own
 * endpoint path.
 */
package com.selbetor.networklayer.requests.appointments;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the appointment notifications.
 */
public class ListNotificationRequest extends BaseNetworkRequest {

    public ListNotificationRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.APPOINTMENT_LIST_NOTIFICATION.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Constant true: this request never offers GET, SOAP or image data, as those stay at the
        // base defaults.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The JSON object is built at call time from the stored model.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
