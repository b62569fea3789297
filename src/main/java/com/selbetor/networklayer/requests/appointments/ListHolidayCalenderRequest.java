/*
 * GET request with no parameters: the URL is the base path followed by the holiday calendar path.
 */
package com.selbetor.networklayer.requests.appointments;

import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.NetworkUtil;

public class ListHolidayCalenderRequest extends BaseNetworkRequest {

    @Override
    public String getURL() throws Exception {

        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() +
                NetworkRequestEnum.APPOINTMENT_LIST_HOLIDAY_CALENDER.getRelativeUrl();

    }

    @Override
    public Boolean haveGetData() {
        return true;
    }

    @Override
    public String getData() throws Exception {
        // Passes null as the parameter set, so the query string is built from the URL alone.
        return NetworkUtil.getQueryStringURL(getURL(), null);
    }
}
