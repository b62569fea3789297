package com.selbetor.networklayer.requests;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.protocols.IRequestProtocol;

/**
 * Base of every request: holds the data model; each subclass gives getURL() and turns on the
 * have...Data flag of the kind it sends. All flags are off here and all getters give null.
 */
public abstract class BaseNetworkRequest implements IRequestProtocol {

    protected Object dataModel;

    public BaseNetworkRequest() {
    }

    public BaseNetworkRequest(Object dataModel) {
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    @Override
    public Boolean haveGetData() {
        return false;
    }

    @Override
    public String getData() throws Exception {
        return null;
    }

    @Override
    public Boolean havePostData() {
        return false;
    }

    @Override
    public JsonObject postData() throws Exception {
        return null;
    }

    @Override
    public Boolean haveSoapData() {
        return false;
    }

    @Override
    public Object getSoapData() throws Exception {
        return null;
    }

    @Override
    public Boolean haveSoapDataWithParsing() {
        return false;
    }

    @Override
    public Object getSoapDataWithParsing() throws Exception {
        return null;
    }

    @Override
    public Boolean haveImageData() {
        return false;
    }

    @Override
    public Object getImageData() throws Exception {
        return null;
    }
}
