/*
 * Holds the status, message and error code from a renewal-year reply. Both ints read 0 and the
 * message reads null until their setters are called.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

public class RenewalYearResponseModel {
    int ErrorCode;
    String Message;
    int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }
}
