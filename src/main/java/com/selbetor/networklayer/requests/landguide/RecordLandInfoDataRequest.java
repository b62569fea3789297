/*
 * Sets up the call that records a land guide request before payment; the record's content is the
 * model passed in, posted as JSON.
 */
package com.selbetor.networklayer.requests.landguide;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: records a land guide request before payment.
 */
public class RecordLandInfoDataRequest extends BaseNetworkRequest {

    public RecordLandInfoDataRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Its own record path after the base path; the two submit requests in this package use
        // different paths.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_GUIDE_RECORD_LAND_INFO_DATA.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
