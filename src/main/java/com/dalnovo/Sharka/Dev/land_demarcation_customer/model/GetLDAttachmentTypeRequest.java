/*
 * Describes one POST call for the attachment types of a land demarcation application type. The
 * base class keeps the data model, and postData turns it into the JSON body.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the attachment types of an application type.
 */
public class GetLDAttachmentTypeRequest extends BaseNetworkRequest {

    public GetLDAttachmentTypeRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Joins the two relative URLs exactly as they are, adding no separator between them.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_ATTACHMENT_TYPE.getRelativeUrl();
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
