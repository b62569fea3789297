package com.selbetor.networklayer.protocols;

import com.google.gson.JsonObject;

/**
 * Each have...Data flag pairs with the getter after it; flags are Boolean objects, and every
 * getter may throw.
 */
public interface IRequestProtocol {
    //    FOR GET REQUEST
    String getURL() throws Exception;
    Boolean haveGetData();
    String getData() throws Exception;

    //    FOR POST REQUESTS
    Boolean havePostData();
    JsonObject postData() throws Exception;

    //    FOR SOAP REQUESTS
    Boolean haveSoapData();
    Object getSoapData() throws Exception;

    //    FOR SOAP REQUESTS DRIVED FROM BASE SOAP REQ
    Boolean haveSoapDataWithParsing();
    Object getSoapDataWithParsing() throws Exception;

    //    FOR IMAGE POST
    Boolean haveImageData();
    Object getImageData() throws Exception;
}
