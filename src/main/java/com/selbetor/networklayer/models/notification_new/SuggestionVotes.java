/*
 * Holds one vote record of a user id, a vote id and a suggestion id, all stored as doubles. It can
 * be built from a JSONObject, made empty with the no-argument constructor, or rebuilt from a
 * Parcel through CREATOR. The Parcel constructor and writeToParcel must handle the three values in
 * the same order.
 */
package com.selbetor.networklayer.models.notification_new;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * SuggestionVotes
 * {"UserId":0,"Id":0,"SuggestionId":0}
 */

public class SuggestionVotes implements Parcelable {

    private double userId;
    private double id;
    private double suggestionId;

    public SuggestionVotes() {
    }

    /**
     * optDouble returns NaN for a key that is missing or not numeric, so {"UserId":5} gives userId
     * 5.0, and id and suggestionId both become NaN rather than 0.
     */
    public SuggestionVotes(JSONObject jsonObject) {

        this.userId = jsonObject.optDouble("UserId");
        this.id = jsonObject.optDouble("Id");
        this.suggestionId = jsonObject.optDouble("SuggestionId");
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel. It delegates to the protected
     * Parcel constructor and sizes arrays for bulk reads.
     */
    public static final Creator<SuggestionVotes> CREATOR = new Creator<SuggestionVotes>() {
        @Override
        public SuggestionVotes createFromParcel(Parcel in) {
            return new SuggestionVotes(in);
        }

        @Override
        public SuggestionVotes[] newArray(int size) {
            return new SuggestionVotes[size];
        }
    };

    public double getUserId() {
        return userId;
    }

    public void setUserId(double userId) {
        this.userId = userId;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public double getSuggestionId() {
        return suggestionId;
    }

    public void setSuggestionId(double suggestionId) {
        this.suggestionId = suggestionId;
    }

    /**
     * The reads must follow the exact order of writeToParcel: userId, then id, then suggestionId.
     * Swapping any two would silently exchange their values.
     */
    protected SuggestionVotes(Parcel in) {
        this.userId = in.readDouble();
        this.id = in.readDouble();
        this.suggestionId = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the Parcel layout that the Parcel constructor reads back.
        dest.writeDouble(this.userId);
        dest.writeDouble(this.id);
        dest.writeDouble(this.suggestionId);
    }

    @Override
    public int describeContents() {
        // Zero means the Parcel holds no file descriptors, because only three doubles are written.
        return 0;
    }
}
