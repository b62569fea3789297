package com.selbetor.networklayer.models.registration;

/**
 * Answer of GetVerificationCodeNew: Status "0" means the code was sent.
 */
public class GetVerificationCodeResponseModel {
    private String Status;

    public String getStatus() {
        return Status;
    }
}
