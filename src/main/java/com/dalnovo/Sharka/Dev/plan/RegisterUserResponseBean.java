package com.dalnovo.Sharka.Dev.plan;

import org.json.JSONObject;

/**
 * Reply of the plan-with-us registration, read from the JSON reply.
 */
public class RegisterUserResponseBean {
    private double status;
    private double userId;

    /**
     * Absent or non-numeric Status or UserId become NaN.
     */
    public RegisterUserResponseBean(JSONObject json) {
        status = json.optDouble("Status");
        userId = json.optDouble("UserId");
    }

    public double getStatus() {
        return status;
    }

    public double getUserId() {
        return userId;
    }
}
