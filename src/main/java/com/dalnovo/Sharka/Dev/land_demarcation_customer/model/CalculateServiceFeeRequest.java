/*
 * Wraps the model for the fee calculation: getURL appends the LAND_DEMARCATION_CALCULATE_FEE path
 * to the BASE_REQUEST path, havePostData always answers true, and postData converts the stored
 * model into a JsonObject with GsonUtil.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON for the land demarcation fee.
 */
public class CalculateServiceFeeRequest extends BaseNetworkRequest {

    public CalculateServiceFeeRequest(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The base path comes first and the fee path is appended directly, with no separator
        // added.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_CALCULATE_FEE.getRelativeUrl();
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
