/*
 * Callback pair for a finished request: one method gets the result data and the other gets the
 * exception, and both are tagged with the request's NetworkRequestEnum.
 */
package com.selbetor.networklayer.protocols;

import com.selbetor.networklayer.enums.NetworkRequestEnum;

public interface IResponseProtocol {
    void successWithData(Object successData, NetworkRequestEnum requestType);
    void responseWithError(Exception error, NetworkRequestEnum requestType);
}
