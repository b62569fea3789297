/*
 * Sends a raw SOAP envelope. The constructor takes the envelope as a String, haveSoapData returns
 * true, and getSoapData hands that same String back, while the URL comes from
 * NetworkUtil.getServerURL applied to a fixed endpoint.
 */
package com.selbetor.networklayer.requests.testsoaprequest;

import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.NetworkUtil;

public class TestingSoapRequest extends BaseNetworkRequest {
    public TestingSoapRequest(String dataModel) {
        super(dataModel);
    }

    @Override
    public Boolean haveSoapData() {
        return true;
    }

    @Override
    public String getSoapData() throws Exception {
        return (String) getDataModel();
    }

    @Override
    public String getURL() throws Exception {
        return NetworkUtil.getServerURL("http://www.integration.example:80/DTPSIntegrationService/MobileAppIntegrationServicePort");
    }

}
