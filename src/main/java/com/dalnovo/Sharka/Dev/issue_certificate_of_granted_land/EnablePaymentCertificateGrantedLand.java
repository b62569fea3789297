/*
 * Network request whose URL joins the base relative path with the enable-payment path, and whose
 * body is the data model turned into a JSON object by GsonUtil.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the payment enabling of a granted land certificate application.
 */
public class EnablePaymentCertificateGrantedLand extends BaseNetworkRequest {

    public EnablePaymentCertificateGrantedLand(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.ENABLE_PAYMENT_GRANTED_LAND.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        // The JSON keys come from the model's field names, or from its SerializedName names where
        // those are given.
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
