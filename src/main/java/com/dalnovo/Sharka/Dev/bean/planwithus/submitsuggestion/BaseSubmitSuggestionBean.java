/*
 * Holds a user id, a message, a numeric status and a suggestion id read from a JSON object, with
 * the numbers kept as doubles.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.submitsuggestion;

import org.json.JSONObject;

public class BaseSubmitSuggestionBean {
    private double userId;
    private String message;
    private double status;
    private double suggestionId;

    public BaseSubmitSuggestionBean() {
    }

    /**
     * Every key is optional. A missing "UserId", "Status" or "SuggestionId" leaves NaN, which
     * never equals any number, and a missing "Message" leaves an empty string.
     */
    public BaseSubmitSuggestionBean(JSONObject json) {
        setUserId(json.optDouble("UserId"));
        setMessage(json.optString("Message"));
        setStatus(json.optDouble("Status"));
        setSuggestionId(json.optDouble("SuggestionId"));
    }

    public double getUserId() {
        return userId;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public double getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(double suggestionId) {
        this.suggestionId = suggestionId;
    }
}
