/*
 * Holds four values read from a JSON object: a message string, plus a numeric status, suggestion
 * id and vote count, each kept as a double.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.postvote;

import org.json.JSONObject;

public class BasePostVoteBean {
    private String message;
    private double status;
    private double suggestionId;
    private double voteCount;

    public BasePostVoteBean() {
    }

    /**
     * Absent numeric keys become NaN through optDouble, not 0, so a test such as getStatus() == 1
     * is false when "Status" is missing. An absent "Message" becomes an empty string.
     */
    public BasePostVoteBean(JSONObject json) {
        setMessage(json.optString("Message"));
        setStatus(json.optDouble("Status"));
        setSuggestionId(json.optDouble("SuggestionId"));
        setVoteCount(json.optDouble("VoteCount"));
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

    public double getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(double voteCount) {
        this.voteCount = voteCount;
    }
}
