/*
 * Carries one user name, set through its setter; toString shows it, or null until it has been set.
 */
package com.selbetor.networklayer.models.registration.check_username;

/**
 * Request body of CheckUsername.
 */
public class CheckUsernameRequestModel {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "ClassPojo [username = " + username + "]";
    }
}
