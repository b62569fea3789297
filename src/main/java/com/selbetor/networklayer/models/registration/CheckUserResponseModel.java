package com.selbetor.networklayer.models.registration;

/**
 * Answer of CheckUser: Status "1" means the user name is taken.
 */
public class CheckUserResponseModel {
    private String Status;

    public String getStatus() {
        return Status;
    }
}
