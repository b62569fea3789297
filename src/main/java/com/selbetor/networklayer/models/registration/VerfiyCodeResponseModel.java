package com.selbetor.networklayer.models.registration;

/**
 * Answer of VerifyCodeNew: Status "0" means the code matched.
 */
public class VerfiyCodeResponseModel {
    private String Status;

    public String getStatus() {
        return Status;
    }
}
