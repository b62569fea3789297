/*
 * Carries the single user name sent to CheckUser; it can only be set.
 */
package com.selbetor.networklayer.models.registration;

/**
 * Request body of CheckUser.
 */
public class CheckUserRequestModel {
    private String Username;

    public void setUsername(String Username) {
        this.Username = Username;
    }
}
