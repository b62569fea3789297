/*
 * Network request for the signed contract upload. Its URL is the base relative path followed by
 * the signed-document submit path, and its body is the data model turned into a JSON object by
 * GsonUtil.
 */
package com.dalnovo.Sharka.Dev.investment;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * POSTs the signed contract document (DigitalSignatureMergeAndAcceptApprovalModel) as JSON to the
 * DigitalSignatureMergeAndAcceptApproval path.
 */
public class DigitalSignatureSubmirRequest extends BaseNetworkRequest {

    /**
     * The model is typed Object, so any class can be passed; its fields become the JSON body.
     */
    public DigitalSignatureSubmirRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl()
                + NetworkRequestEnum.DIGITAL_SIGNATURE_SIGNED_DOCUMENT_SUBMIT.getRelativeUrl();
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
