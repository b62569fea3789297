package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Emirates ID lookup (mobile number and display name) and of the verification code
 * request, whose Message holds the code that was sent. Status 0 is success.
 */
public class MobileNoFromEIDResponse {
    @SerializedName("Status")
    private int status;
    @SerializedName("Message")
    private String message;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("DisplayName")
    private String displayName;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getDisplayName() {
        return displayName;
    }
}
