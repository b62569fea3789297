/*
 * Exposes the server's exist flag, which as a primitive boolean reads false when it was never
 * filled.
 */
package com.selbetor.networklayer.models.registration.check_username;

/**
 * Answer of CheckUsername.
 */
public class CheckUsernameResponseModel {
    private boolean exist;

    public boolean getExist() {
        return exist;
    }
}
