/*
 * Network request that asks for a verification code. Its URL joins the base relative path with the
 * OTP path, and its body is the data model, such as an OTPRequest carrying MobileNo, turned into
 * JSON by GsonUtil.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: sends a verification code to a mobile number.
 */
public class GetOTPRequest extends BaseNetworkRequest {

    public GetOTPRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_OTP.getRelativeUrl();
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
