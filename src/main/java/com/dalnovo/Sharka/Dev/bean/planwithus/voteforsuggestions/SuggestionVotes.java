/*
 * Holds one vote entry (user id, its own id and suggestion id), built either from a JSON object or
 * from a Parcel. Being Parcelable lets it be passed between Android components and nested inside
 * the Suggestions vote list.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SuggestionVotes implements Parcelable {
    private double userId;
    private double id;
    private double suggestionId;

    public SuggestionVotes() {
    }

    /**
     * Missing keys yield NaN from optDouble rather than throwing.
     */
    public SuggestionVotes(JSONObject json) {
        setUserId(json.optDouble("UserId"));
        setId(json.optDouble("Id"));
        setSuggestionId(json.optDouble("SuggestionId"));
    }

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


    // Parcelable
    protected SuggestionVotes(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them: userId, id,
        // suggestionId. A Parcel carries no field names, so swapping two reads would silently
        // exchange their values.
        userId = in.readDouble();
        id = in.readDouble();
        suggestionId = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(userId);
        dest.writeDouble(id);
        dest.writeDouble(suggestionId);
    }

    /**
     * Android looks up this factory by the exact name CREATOR when unparcelling, so the field must
     * stay public, static and named this way.
     */
    @SuppressWarnings("unused")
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



}
