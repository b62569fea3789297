/*
 * Sets up the call that lists one day's appointments; any choice of day can only come from the
 * model, as the URL never changes.
 */
package com.selbetor.networklayer.requests.appointments;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the appointments of one day.
 */
public class ListAppointmentByDateRequest extends BaseNetworkRequest {

    public ListAppointmentByDateRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.APPOINTMENT_LIST_APPOINTMENTS_BY_DATE.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // With this true, postData() is the payload; getData() still gives null from the base.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The model is read here, not when the request is built.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
