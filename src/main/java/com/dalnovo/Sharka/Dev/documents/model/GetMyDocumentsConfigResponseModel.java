/*
 * Wraps a list of MyDocumentsConfigModel entries with an int Status and a string Message and
 * ErrorCode. This is the same envelope shape as GetDocumentsResponse and
 * AttachmentTypeListResponseModel.
 */
package com.dalnovo.Sharka.Dev.documents.model;

import java.util.ArrayList;

public class GetMyDocumentsConfigResponseModel {
    int Status;
    String Message;
    String ErrorCode;
    /**
     * Starts empty, so a response built without calling the setter yields an empty list.
     * setMyDocumentsConfig keeps the caller's list reference, so later changes to that list show
     * up here.
     */
    ArrayList<MyDocumentsConfigModel> MyDocumentsConfig = new ArrayList<>();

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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public ArrayList<MyDocumentsConfigModel> getMyDocumentsConfig() {
        return MyDocumentsConfig;
    }

    public void setMyDocumentsConfig(ArrayList<MyDocumentsConfigModel> myDocumentsConfig) {
        MyDocumentsConfig = myDocumentsConfig;
    }
}
