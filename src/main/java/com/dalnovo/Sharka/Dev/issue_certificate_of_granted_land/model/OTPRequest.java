package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the verification code sent by SMS.
 */
public class OTPRequest {
    @SerializedName("MobileNo")
    private String mobileNo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
