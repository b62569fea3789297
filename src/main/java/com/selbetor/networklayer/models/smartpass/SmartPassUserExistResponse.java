package com.selbetor.networklayer.models.smartpass;

/**
 * Answer of AuthenticateToSdtps and RegisterToSdtps: Status 1 is an error, else Message
 * holds the user name to sign in with.
 */
public class SmartPassUserExistResponse {
    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
