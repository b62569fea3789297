/*
 * Builds a POST request that sends the data model, converted to a Gson JsonObject, to the base
 * relative URL joined with the UPDATE_USER_DTPS_DETAILS path.
 */
package com.selbetor.networklayer.requests.sdtps_to_cms;

import android.util.Log;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

public class AddDTPSToCMSRequest extends BaseNetworkRequest {
    public AddDTPSToCMSRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.UPDATE_USER_DTPS_DETAILS.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // Logged under the same "Noti Req" tag as the notification request, so a filter on that
        // tag shows both; the return converts the model again.
        Log.e("Noti Req", "" + GsonUtil.getJsonObjectFromObject(getDataModel()));
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
