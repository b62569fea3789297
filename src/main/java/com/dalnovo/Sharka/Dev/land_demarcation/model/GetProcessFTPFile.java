/*
 * Holds the model for the FTP file processing call: getURL appends the GET_PROCESS_FTP_FILE path
 * to the BASE_REQUEST path, havePostData always answers true, and postData turns the stored model
 * into a JsonObject with GsonUtil.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import com.google.gson.JsonObject;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.network.GsonUtil;

/**
 * Posts the data model as JSON: asks the server to process the surveyor's FTP files.
 */
public class GetProcessFTPFile extends BaseNetworkRequest {

    public GetProcessFTPFile(Object dataModel) {
        super(dataModel);
    }

    @Override
    public String getURL() throws Exception {
        // The address is the BASE_REQUEST relative URL followed directly by the
        // GET_PROCESS_FTP_FILE one, with no separator added.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.GET_PROCESS_FTP_FILE.getRelativeUrl();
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
