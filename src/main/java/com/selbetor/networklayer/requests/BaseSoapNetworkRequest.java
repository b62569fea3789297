/*
 * Base for SOAP-style requests. Alongside the data model, it records a response class and a
 * response method name, both set once in the constructor and read through the two getters.
 */
package com.selbetor.networklayer.requests;

public abstract class BaseSoapNetworkRequest extends BaseNetworkRequest{

    protected String responseMethodName;
    protected Class responseClassName;

    public String getResponseMethodName() {
        return responseMethodName;
    }

    public Class getResponseClassName() {
        return responseClassName;
    }

    public BaseSoapNetworkRequest(Object data, Class responseClassName, String responseMethodName){
        super();
        this.dataModel = data;
        this.responseClassName = responseClassName;
        this.responseMethodName = responseMethodName;
    }

}
