package com.selbetor.networklayer.models.smartpass;

/**
 * Request body of AuthenticateToSdtps: links a SmartPass identity to an existing account.
 */
public class SmartPassLoginRequestModel {
    private String userName;
    private String password;
    private String uuid;
    private String userType;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
