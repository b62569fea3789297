/*
 * Lists template categories: the model given to the constructor travels through getDataModel into
 * the JSON body sent to getURL's address.
 */
package com.selbetor.networklayer.requests.pre_approved_designs.new_designs;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: lists the design template categories.
 */
public class GetTemplateCategoryListRequest extends BaseNetworkRequest {

    public GetTemplateCategoryListRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // BASE_REQUEST prefix plus the template category list suffix, separate from the template
        // list and template details suffixes.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_TEMPLATE_CATEGORY_LIST.getRelativeUrl();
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
