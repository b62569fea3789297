/*
 * Sets up the call asking whether investment payment is enabled; the answer comes back in the
 * response, which this class does not read.
 */
package com.selbetor.networklayer.requests.investment.new_contracts;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks whether investment payment is enabled.
 */
public class EnablePaymentInvestmentRequest extends BaseNetworkRequest {

    public EnablePaymentInvestmentRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Base path plus the INVESTMENT_CONTRACT_ATTACHMENT_EnablePaymentInvestment path, joined
        // as plain strings.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.INVESTMENT_CONTRACT_ATTACHMENT_EnablePaymentInvestment.getRelativeUrl();
    }

    @Override
    public Boolean havePostData() {
        // Only the POST flag is on; SOAP and image data stay off.
        return true;
    }

    @Override
    public JsonObject postData() throws Exception {
        return GsonUtil.getJsonObjectFromObject(getDataModel());
    }
}
