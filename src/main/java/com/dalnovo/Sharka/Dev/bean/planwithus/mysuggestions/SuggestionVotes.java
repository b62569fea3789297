/*
 * Holds one vote on a suggestion as three numeric ids, filled from a JSON object or a parcel and
 * written back to a parcel.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SuggestionVotes implements Parcelable {


    private double userId;
    private double id;
    private double suggestionId;

    public SuggestionVotes(){}
    /**
     * optDouble gives NaN for a missing or non-numeric key, so an absent "UserId" leaves userId as
     * NaN rather than 0.
     */
    public SuggestionVotes(JSONObject object){
        userId=object.optDouble("UserId");
        id=object.optDouble("Id");
        suggestionId=object.optDouble("SuggestionId");
    }

    public double getUserId(){return this.userId;}
    public void setUserId(double UserId){this.userId=UserId;}
    public double getId(){return this.id;}
    public void setId(double Id){this.id=Id;}
    public double getSuggestionId(){return this.suggestionId;}
    public void setSuggestionId(double SuggestionId){this.suggestionId=SuggestionId;}


    /**
     * Suggestions rebuilds its vote list through readList, which finds this CREATOR to turn each
     * parcelled vote back into an object.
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

    /**
     * Reads the three doubles in the same order writeToParcel writes them: user id, id, suggestion
     * id. Changing one side alone would swap the values.
     */
    protected SuggestionVotes(Parcel in) {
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
}
