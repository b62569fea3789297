/*
 * Pairs the user name with the entered code; both fields are write-only and are sent together.
 */
package com.selbetor.networklayer.models.registration;

/**
 * Request body of VerifyCodeNew.
 */
public class VerfiyCodeRequestModel {
    private String Username;
    private String Code;

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
