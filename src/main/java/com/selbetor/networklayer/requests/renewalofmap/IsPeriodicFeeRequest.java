/*
 * Builds the periodic-fee check as a POST: the URL is the base path followed by the periodic-fee
 * path, and the body is the stored model as a JSON tree.
 */
package com.selbetor.networklayer.requests.renewalofmap;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks whether the periodic fee of granted maps is enabled.
 */
public class IsPeriodicFeeRequest extends BaseNetworkRequest {

    public IsPeriodicFeeRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.RENEWAL_OF_MAP_IS_PERIODIC_FEE.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // A null model turns into JsonNull, on which getAsJsonObject throws, so callers pass a
        // model object.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
