/*
 * Pairs an int Status, a Message and an ErrorCode with the UserDocuments list of GetDocumentModel
 * records; it holds values and runs no logic.
 */
package com.dalnovo.Sharka.Dev.documents.model;

import java.util.ArrayList;

public class GetDocumentsResponse {


    /**
     * Because this is an int, it reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    int Status;
    String Message;
    String ErrorCode;
    ArrayList<GetDocumentModel> UserDocuments = new ArrayList<>();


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

    public ArrayList<GetDocumentModel> getUserDocuments() {
        return UserDocuments;
    }

    public void setUserDocuments(ArrayList<GetDocumentModel> userDocuments) {
        UserDocuments = userDocuments;
    }
}
