/*
 * Builds a POST for the application-type list. The address joins the base and
 * GET_APPLICATION_TYPE_LIST relative URLs, and the body is the constructor's data model converted
 * to a JsonObject.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the renewal-of-maps application types of a transaction type.
 */
public class GetApplicationTypeIdRequest extends BaseNetworkRequest {

    public GetApplicationTypeIdRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The two relative URLs are joined as they are, with no separator added between them.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_APPLICATION_TYPE_LIST.getRelativeUrl();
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
