/*
 * Models one suggestion as received in JSON and passed between Android components as a Parcelable.
 * It carries location, address text, category and status ids with their labels, image URL lists, a
 * nested list of SuggestionVotes, and voting state. The JSON constructor turns each list key that
 * may hold either an array or a single value into an ArrayList, and reads scalars with opt methods
 * so absent keys never throw. writeToParcel and the Parcel constructor are a pair that must agree
 * on field order. A presence byte before each list lets a null list survive the round trip.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.voteforsuggestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Suggestions implements Parcelable {
    /**
     * Image paths given under the "ImageURL Relative" key, which contains a space. Never null
     * after the JSON constructor, but can be null after unparcelling or a setter call.
     */
    private ArrayList<String> imageURLRelative;
    private ArrayList<String> imageURLAbsolute;
    private double suggestionStatusId;
    private String city;
    private double createdBy;
    /**
     * Read from the lowercase key "latitude", unlike most keys here, which start with a capital;
     * NaN when absent.
     */
    private double latitude;
    private String createdDate;
    private double suggestionSubTypeId;
    private String address;
    private String suggestionTypeText;
    /**
     * Votes nested under "SuggestionVotes", each parsed by SuggestionVotes(JSONObject).
     */
    private ArrayList<SuggestionVotes> suggestionVotes;
    private double id;
    private String description;
    private double longitude;
    private String area;
    private String suggestionStatusText;
    private String nearestLandmark;
    private double suggestionCategoryId;
    private String suggestionCategoryText;
    private double voteCount;
    private boolean isVotingActive;
    /**
     * Text exactly as sent under the key "Time Remaining" (with a space); nothing here parses or
     * computes it.
     */
    private String timeRemaining;
    /**
     * Filled from the key "VotingExpDate", whose name differs from the field's.
     */
    private String votingExpiryDate;

    /**
     * Capitalised field, read from "Reason" and kept last in the Parcel layout.
     */
    private  String Reason;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public Suggestions() {
    }

    public Suggestions(JSONObject json) {
        // Each list field is created empty before its key is examined, so a list getter returns a
        // non-null list for any object built here, even when its key is missing.
        imageURLRelative=new ArrayList<String>();
        // optJSONArray returns null both when the key is missing and when its value is not an
        // array, which is why the else branch calls has() to tell the two cases apart.
        if(json.optJSONArray("ImageURL Relative") !=null) {
            JSONArray imageURLRelativeArr= json.optJSONArray("ImageURL Relative");
            int imageURLRelativeArrCount=imageURLRelativeArr.length();
            for (int i=0;i<imageURLRelativeArrCount;i++){
                // optString(i) turns non-string elements into text, so a number 5 in the array is
                // stored as "5".
                String value=imageURLRelativeArr.optString(i);
                if (value!=null)
                    imageURLRelative.add(value);
            }
        }
        else if(json.has("ImageURL Relative")){
            imageURLRelative.add(json.optString("ImageURL Relative"));

        }
        // Same array-or-single-value handling as above, for the "ImageURL Absolute" key.
        imageURLAbsolute=new ArrayList<String>();
        if(json.optJSONArray("ImageURL Absolute") !=null) {
            JSONArray imageURLAbsoluteArr= json.optJSONArray("ImageURL Absolute");
            int imageURLAbsoluteArrCount=imageURLAbsoluteArr.length();
            for (int i=0;i<imageURLAbsoluteArrCount;i++){
                String value=imageURLAbsoluteArr.optString(i);
                if (value!=null)
                    imageURLAbsolute.add(value);
            }
        }
        else if(json.has("ImageURL Absolute")){
            imageURLAbsolute.add(json.optString("ImageURL Absolute"));
        }
        setSuggestionStatusId(json.optDouble("SuggestionStatusId"));
        setCity(json.optString("City"));
        setCreatedBy(json.optDouble("CreatedBy"));
        setLatitude(json.optDouble("latitude"));
        setCreatedDate(json.optString("CreatedDate"));
        setSuggestionSubTypeId(json.optDouble("SuggestionSubTypeId"));
        setAddress(json.optString("Address"));
        setSuggestionTypeText(json.optString("SuggestionTypeText"));
        // Accepts either an array of vote objects or a single vote object. Array elements that are
        // not objects fail the null check and are skipped, so ["x", {...}] yields one vote.
        suggestionVotes=new ArrayList<SuggestionVotes>();
        if(json.optJSONArray("SuggestionVotes") !=null) {
            JSONArray suggestionVotesArr= json.optJSONArray("SuggestionVotes");
            int suggestionVotesArrCount=suggestionVotesArr.length();
            for (int i=0;i<suggestionVotesArrCount;i++){
                JSONObject obj=suggestionVotesArr.optJSONObject(i);
                if (obj!=null)
                    suggestionVotes.add(new SuggestionVotes(obj));
            }
        }
        else if(json.optJSONObject("SuggestionVotes") != null) {
            JSONObject obj=json.optJSONObject("SuggestionVotes");
            suggestionVotes.add(new SuggestionVotes(obj));
        }

        setId(json.optDouble("Id"));
        setDescription(json.optString("Description"));
        setLongitude(json.optDouble("longitude"));
        setArea(json.optString("Area"));
        setSuggestionStatusText(json.optString("SuggestionStatusText"));
        setNearestLandmark(json.optString("NearestLandmark"));
        setSuggestionCategoryId(json.optDouble("SuggestionCategoryId"));
        setSuggestionCategoryText(json.optString("SuggestionCategoryText"));
        setVoteCount(json.optDouble("VoteCount"));
        // optBoolean gives false when "IsVotingActive" is missing, and it also accepts the strings
        // "true" and "false".
        setVotingActive(json.optBoolean("IsVotingActive"));
        setTimeRemaining(json.optString("Time Remaining"));
        setVotingExpiryDate(json.optString("VotingExpDate"));
        setReason(json.optString("Reason"));
    }

    public ArrayList<String> getImageURLRelative() {
        return imageURLRelative;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through here.
     * Null is accepted and is preserved by writeToParcel.
     */
    public void setImageURLRelative(ArrayList<String> imageURLRelative) {
        this.imageURLRelative = imageURLRelative;
    }

    public ArrayList<String> getImageURLAbsolute() {
        return imageURLAbsolute;
    }

    public void setImageURLAbsolute(ArrayList<String> imageURLAbsolute) {
        this.imageURLAbsolute = imageURLAbsolute;
    }

    public double getSuggestionStatusId() {
        return suggestionStatusId;
    }

    public void setSuggestionStatusId(double suggestionStatusId) {
        this.suggestionStatusId = suggestionStatusId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(double createdBy) {
        this.createdBy = createdBy;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getSuggestionSubTypeId() {
        return suggestionSubTypeId;
    }

    public void setSuggestionSubTypeId(double suggestionSubTypeId) {
        this.suggestionSubTypeId = suggestionSubTypeId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSuggestionTypeText() {
        return suggestionTypeText;
    }

    public void setSuggestionTypeText(String suggestionTypeText) {
        this.suggestionTypeText = suggestionTypeText;
    }

    /**
     * Returns the internal list, not a copy, so adding or removing votes through it changes this
     * suggestion.
     */
    public ArrayList<SuggestionVotes> getSuggestionVotes() {
        return suggestionVotes;
    }

    public void setSuggestionVotes(ArrayList<SuggestionVotes> suggestionVotes) {
        this.suggestionVotes = suggestionVotes;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSuggestionStatusText() {
        return suggestionStatusText;
    }

    public void setSuggestionStatusText(String suggestionStatusText) {
        this.suggestionStatusText = suggestionStatusText;
    }

    public String getNearestLandmark() {
        return nearestLandmark;
    }

    public void setNearestLandmark(String nearestLandmark) {
        this.nearestLandmark = nearestLandmark;
    }

    public boolean isVotingActive() {
        return isVotingActive;
    }

    public void setVotingActive(boolean votingActive) {
        isVotingActive = votingActive;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getVotingExpiryDate() {
        return votingExpiryDate;
    }

    public void setVotingExpiryDate(String votingExpiryDate) {
        this.votingExpiryDate = votingExpiryDate;
    }

    public double getSuggestionCategoryId() {
        return suggestionCategoryId;
    }

    public void setSuggestionCategoryId(double suggestionCategoryId) {
        this.suggestionCategoryId = suggestionCategoryId;
    }

    public String getSuggestionCategoryText() {
        return suggestionCategoryText;
    }

    public void setSuggestionCategoryText(String suggestionCategoryText) {
        this.suggestionCategoryText = suggestionCategoryText;
    }

    public double getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(double voteCount) {
        this.voteCount = voteCount;
    }






    // Parcelable

    protected Suggestions(Parcel in) {
        // Each list is preceded by a presence byte. 0x01 means a list follows and is read into a
        // fresh ArrayList; any other value restores null, matching the 0x00 written for a null
        // list.
        if (in.readByte() == 0x01) {
            imageURLRelative = new ArrayList<String>();
            in.readList(imageURLRelative, String.class.getClassLoader());
        } else {
            imageURLRelative = null;
        }
        if (in.readByte() == 0x01) {
            imageURLAbsolute = new ArrayList<String>();
            in.readList(imageURLAbsolute, String.class.getClassLoader());
        } else {
            imageURLAbsolute = null;
        }
        suggestionStatusId = in.readDouble();
        city = in.readString();
        createdBy = in.readDouble();
        latitude = in.readDouble();
        createdDate = in.readString();
        suggestionSubTypeId = in.readDouble();
        address = in.readString();
        suggestionTypeText = in.readString();
        if (in.readByte() == 0x01) {
            suggestionVotes = new ArrayList<SuggestionVotes>();
            // The SuggestionVotes class loader lets readList find that class and its CREATOR, so
            // it can rebuild each vote written by writeList.
            in.readList(suggestionVotes, SuggestionVotes.class.getClassLoader());
        } else {
            suggestionVotes = null;
        }
        id = in.readDouble();
        description = in.readString();
        longitude = in.readDouble();
        area = in.readString();
        suggestionStatusText = in.readString();
        nearestLandmark = in.readString();
        suggestionCategoryId = in.readDouble();
        suggestionCategoryText = in.readString();
        voteCount = in.readDouble();
        // From here on, the read order differs from the field declarations (timeRemaining,
        // votingExpiryDate, isVotingActive, then Reason) but matches writeToParcel, so both
        // methods must change together.
        timeRemaining = in.readString();
        votingExpiryDate = in.readString();
        // Any non-zero byte counts as true, matching the 0x01 or 0x00 written for this flag.
        isVotingActive = in.readByte() != 0x00;
        Reason=in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list writes only the 0x00 marker. An empty list writes 0x01 followed by a
        // zero-length list, so the reader can tell null from empty.
        if (imageURLRelative == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(imageURLRelative);
        }
        if (imageURLAbsolute == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(imageURLAbsolute);
        }
        dest.writeDouble(suggestionStatusId);
        dest.writeString(city);
        dest.writeDouble(createdBy);
        dest.writeDouble(latitude);
        dest.writeString(createdDate);
        dest.writeDouble(suggestionSubTypeId);
        dest.writeString(address);
        dest.writeString(suggestionTypeText);
        if (suggestionVotes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each SuggestionVotes through that class's own writeToParcel, so its
            // field order becomes part of this Parcel's layout.
            dest.writeList(suggestionVotes);
        }
        dest.writeDouble(id);
        dest.writeString(description);
        dest.writeDouble(longitude);
        dest.writeString(area);
        dest.writeString(suggestionStatusText);
        dest.writeString(nearestLandmark);
        dest.writeDouble(suggestionCategoryId);
        dest.writeString(suggestionCategoryText);
        dest.writeDouble(voteCount);
        dest.writeString(timeRemaining);
        dest.writeString(votingExpiryDate);
        dest.writeByte((byte) (isVotingActive ? 0x01 : 0x00));
        dest.writeString(Reason);
    }

    /**
     * Android finds this factory by the field name CREATOR when unparcelling a Suggestions,
     * including when one sits inside a list or Bundle; newArray creates typed arrays.
     */
    @SuppressWarnings("unused")
    public static final Creator<Suggestions> CREATOR = new Creator<Suggestions>() {
        @Override
        public Suggestions createFromParcel(Parcel in) {
            return new Suggestions(in);
        }

        @Override
        public Suggestions[] newArray(int size) {
            return new Suggestions[size];
        }
    };


}
