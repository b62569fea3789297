/*
 * Records a property numbering request ahead of payment, posting the model as JSON to the URL from
 * getURL.
 */
package com.selbetor.networklayer.requests.property_numbering;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: records a property numbering request before payment.
 */
public class RecordPaymentForPropertyNoRequest extends BaseNetworkRequest {

    public RecordPaymentForPropertyNoRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // Uses the record-payment suffix, separate from PROPERTY_NUMBERING_SUBMIT_PAYMENT used by
        // SubmitPaymentPropertyNumberingRequest, so the two calls hit different endpoints.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.PROPERTY_NUMBERING_RECORD_PAYMENT.getRelativeUrl();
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
