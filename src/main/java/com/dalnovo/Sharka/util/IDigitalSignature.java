package com.dalnovo.Sharka.util;

/**
 * Answers of DigitalSignatureHelper, on the main thread. apiCall tells which call answered:
 * 1 access token, 2 sign process, 3 fetched signed document (output is its file path),
 * 4 document deleted.
 */
public interface IDigitalSignature {
    void onDigitalSignatureResponseSuccess(int apiCall, String output);

    void onDigitalSignatureResponseFail(int apiCall, String error);
}
