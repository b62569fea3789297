/*
 * Plain holder for a reply's status, message and error code, with a getter and setter per field;
 * Serializable lets it be put in a Bundle or Intent extra.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import java.io.Serializable;

public class LDCommonResponseModel implements Serializable {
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
