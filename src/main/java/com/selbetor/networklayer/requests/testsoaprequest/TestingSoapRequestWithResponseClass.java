/*
 * Sends a SOAP request whose reply is to be parsed. The response class and SOAP field name go to
 * BaseSoapNetworkRequest, haveSoapDataWithParsing returns true, and the endpoint passes through
 * NetworkUtil.getServerURL.
 */
package com.selbetor.networklayer.requests.testsoaprequest;

import com.selbetor.networklayer.requests.BaseSoapNetworkRequest;
import com.selbetor.utils.network.NetworkUtil;

public class TestingSoapRequestWithResponseClass extends BaseSoapNetworkRequest {


    public TestingSoapRequestWithResponseClass(Object dataModel, Class responseClass, String soapFieldName) {
        super(dataModel, responseClass, soapFieldName);
    }

    @Override
    public Boolean haveSoapDataWithParsing() {
        return true;
    }

    @Override
    public String getSoapData() throws Exception {
        // The cast needs a String data model even though the constructor accepts any Object; any
        // other type throws ClassCastException here.
        return (String) getDataModel();
    }

    @Override
    public String getURL() throws Exception {
        return NetworkUtil.getServerURL("http://www.integration.example:80/DTPSIntegrationService/MobileAppIntegrationServicePort");
    }
}
