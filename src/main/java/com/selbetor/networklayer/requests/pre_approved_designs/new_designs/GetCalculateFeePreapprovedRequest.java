/*
 * Requests a fee: getDataModel returns the model passed to the constructor, and postData
 * serializes it into the JSON body.
 */
package com.selbetor.networklayer.requests.pre_approved_designs.new_designs;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks for the pre-approved design fee.
 */
public class GetCalculateFeePreapprovedRequest extends BaseNetworkRequest {

    public GetCalculateFeePreapprovedRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Uses the GET_CALCULATE_FEE_PRE_APPROVED_NEW suffix after BASE_REQUEST; the physical
        // planning and property numbering fee requests use their own suffixes.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_CALCULATE_FEE_PRE_APPROVED_NEW.getRelativeUrl();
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
