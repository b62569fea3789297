/*
 * Defines a request to the base relative URL plus the GET_GIS_SETTINGS_ENABLE path that reports no
 * query data and hands the data string back from the base class unchanged.
 */
package com.selbetor.networklayer.requests.request_for_info;

import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;

public class GetGISSettingsEnableRequest extends BaseNetworkRequest {

    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_GIS_SETTINGS_ENABLE.getRelativeUrl();
    }

    @Override
    public Boolean haveGetData() {
        return false;
    }

    @Override
    public String getData() throws Exception {
        return super.getData();
    }
}
