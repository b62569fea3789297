/*
 * Gson-mapped description of one suggestion: category, type and status as id and text pairs,
 * location fields, images, voting state and the votes cast. Each field is tied to a JSON key by
 * @SerializedName and marked by @Expose. The accessors read or replace a field directly. The two
 * image lists start empty, every other reference field starts null, and the primitive VoteCount
 * starts at 0.0. Three keys contain spaces and so differ from the Java names, which means the
 * annotation string, not the field name, must match the payload.
 * NotificationGetDetailSuggestionResponseModel holds one instance.
 */
package com.selbetor.networklayer.models.notification_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Suggestion {

    /**
     * Images is a single String kept alongside the two URL lists below. Nothing derives one from
     * the others, so each is set independently.
     */
    @SerializedName("Images")
    @Expose
    private String Images;
    @SerializedName("VotingExpDate")
    @Expose
    private String VotingExpDate;
    /**
     * This String flag is separate from the Boolean isVotingEnabled further down. Each maps its
     * own JSON key, and nothing keeps them in agreement.
     */
    @SerializedName("isVotingEnabledB")
    @Expose
    private String isVotingEnabledB;
    @SerializedName("SuggestionCategoryText")
    @Expose
    private String SuggestionCategoryText;
    /**
     * The key contains a space, so only this annotation maps it. Renaming the field is harmless,
     * but the string here must stay as it is.
     */
    @SerializedName("ImageURL Relative")
    @Expose
    private ArrayList<String> ImageURLRelative = new ArrayList<String>();
    /**
     * Fractional, as coordinates are, e.g. 25.31.
     */
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * The key has a space, and the value stays text. No time arithmetic happens here, so the
     * remaining time is shown exactly as it was set.
     */
    @SerializedName("Time Remaining")
    @Expose
    private String TimeRemaining;
    /**
     * Id is an Integer rather than an int, so an unset id is null instead of 0.
     */
    @SerializedName("Id")
    @Expose
    private Integer Id;
    /**
     * Fractional, as longitude.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("SuggestionSubTypeId")
    @Expose
    private Integer SuggestionSubTypeId;
    /**
     * VoteCount is a primitive double, so an object that never had it set reports 0.0. A missing
     * count therefore cannot be told apart from a count of zero.
     */
    @SerializedName("VoteCount")
    @Expose
    private double VoteCount;
    @SerializedName("Address")
    @Expose
    private String Address;
    /**
     * IsVotingActive is the third voting flag, after isVotingEnabledB and isVotingEnabled. All
     * three are independent, and this Boolean reads as null until set.
     */
    @SerializedName("IsVotingActive")
    @Expose
    private Boolean IsVotingActive;
    @SerializedName("isVotingEnabled")
    @Expose
    private Boolean isVotingEnabled;
    @SerializedName("SuggestionStatusText")
    @Expose
    private String SuggestionStatusText;
    /**
     * The absolute image list starts empty, as the relative one does, so a Suggestion created with
     * new returns an empty list here rather than null.
     */
    @SerializedName("ImageURL Absolute")
    @Expose
    private ArrayList<String> ImageURLAbsolute = new ArrayList<String>();
    @SerializedName("SuggestionTypeText")
    @Expose
    private String SuggestionTypeText;
    /**
     * The field has the same name as its element type. Java resolves each use by context, so the
     * list still holds SuggestionVotes objects.
     */
    @SerializedName("SuggestionVotes")
    @Expose
    private ArrayList<SuggestionVotes> SuggestionVotes;
    @SerializedName("NearestLandmark")
    @Expose
    private String NearestLandmark;
    /**
     * CreatedBy is an Integer, while SuggestionVotes keeps user ids as doubles. Comparing the two
     * needs a numeric conversion, for example 7 against 7.0.
     */
    @SerializedName("CreatedBy")
    @Expose
    private Integer CreatedBy;
    @SerializedName("City")
    @Expose
    private String City;
    @SerializedName("Area")
    @Expose
    private String Area;
    @SerializedName("Description")
    @Expose
    private String Description;
    @SerializedName("CreatedDate")
    @Expose
    private String CreatedDate;
    @SerializedName("SuggestionStatusId")
    @Expose
    private Integer SuggestionStatusId;
    @SerializedName("SuggestionCategoryId")
    @Expose
    private Integer SuggestionCategoryId;

    /**
     * The element type is spelled fully qualified here. It names the same SuggestionVotes class as
     * the simple name in the field declaration.
     */
    public ArrayList<com.selbetor.networklayer.models.notification_new.SuggestionVotes> getSuggestionVotes() {
        return SuggestionVotes;
    }

    /**
     * The caller's list is kept by reference, and the field may become null if null is passed.
     */
    public void setSuggestionVotes(ArrayList<com.selbetor.networklayer.models.notification_new.SuggestionVotes> suggestionVotes) {
        SuggestionVotes = suggestionVotes;
    }

    /**
     * 
     * @return
     *     The Id
     */
    public Integer getId() {
        return Id;
    }

    /**
     * 
     * @param Id
     *     The Id
     */
    public void setId(Integer Id) {
        this.Id = Id;
    }

    /**
     * 
     * @return
     *     The SuggestionCategoryId
     */
    public Integer getSuggestionCategoryId() {
        return SuggestionCategoryId;
    }

    /**
     * 
     * @param SuggestionCategoryId
     *     The SuggestionCategoryId
     */
    public void setSuggestionCategoryId(Integer SuggestionCategoryId) {
        this.SuggestionCategoryId = SuggestionCategoryId;
    }

    /**
     * 
     * @return
     *     The SuggestionCategoryText
     */
    public String getSuggestionCategoryText() {
        return SuggestionCategoryText;
    }

    /**
     * 
     * @param SuggestionCategoryText
     *     The SuggestionCategoryText
     */
    public void setSuggestionCategoryText(String SuggestionCategoryText) {
        this.SuggestionCategoryText = SuggestionCategoryText;
    }

    /**
     * 
     * @return
     *     The SuggestionStatusId
     */
    public Integer getSuggestionStatusId() {
        return SuggestionStatusId;
    }

    /**
     * 
     * @param SuggestionStatusId
     *     The SuggestionStatusId
     */
    public void setSuggestionStatusId(Integer SuggestionStatusId) {
        this.SuggestionStatusId = SuggestionStatusId;
    }

    /**
     * 
     * @return
     *     The SuggestionStatusText
     */
    public String getSuggestionStatusText() {
        return SuggestionStatusText;
    }

    /**
     * 
     * @param SuggestionStatusText
     *     The SuggestionStatusText
     */
    public void setSuggestionStatusText(String SuggestionStatusText) {
        this.SuggestionStatusText = SuggestionStatusText;
    }

    /**
     * 
     * @return
     *     The SuggestionSubTypeId
     */
    public Integer getSuggestionSubTypeId() {
        return SuggestionSubTypeId;
    }

    /**
     * 
     * @param SuggestionSubTypeId
     *     The SuggestionSubTypeId
     */
    public void setSuggestionSubTypeId(Integer SuggestionSubTypeId) {
        this.SuggestionSubTypeId = SuggestionSubTypeId;
    }

    /**
     * 
     * @return
     *     The SuggestionTypeText
     */
    public String getSuggestionTypeText() {
        return SuggestionTypeText;
    }

    /**
     * 
     * @param SuggestionTypeText
     *     The SuggestionTypeText
     */
    public void setSuggestionTypeText(String SuggestionTypeText) {
        this.SuggestionTypeText = SuggestionTypeText;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * 
     * @return
     *     The VoteCount
     */
    public double getVoteCount() {
        // This returns the primitive directly, so it never yields null, even when VoteCount was
        // never set.
        return VoteCount;
    }

    /**
     * 
     * @param VoteCount
     *     The VoteCount
     */
    public void setVoteCount(double VoteCount) {
        this.VoteCount = VoteCount;
    }

    /**
     * 
     * @return
     *     The City
     */
    public String getCity() {
        return City;
    }

    /**
     * 
     * @param City
     *     The City
     */
    public void setCity(String City) {
        this.City = City;
    }

    /**
     * 
     * @return
     *     The Area
     */
    public String getArea() {
        return Area;
    }

    /**
     * 
     * @param Area
     *     The Area
     */
    public void setArea(String Area) {
        this.Area = Area;
    }

    /**
     * 
     * @return
     *     The Address
     */
    public String getAddress() {
        return Address;
    }

    /**
     * 
     * @param Address
     *     The Address
     */
    public void setAddress(String Address) {
        this.Address = Address;
    }

    /**
     * 
     * @return
     *     The NearestLandmark
     */
    public String getNearestLandmark() {
        return NearestLandmark;
    }

    /**
     * 
     * @param NearestLandmark
     *     The NearestLandmark
     */
    public void setNearestLandmark(String NearestLandmark) {
        this.NearestLandmark = NearestLandmark;
    }

    /**
     * 
     * @return
     *     The Description
     */
    public String getDescription() {
        return Description;
    }

    /**
     * 
     * @param Description
     *     The Description
     */
    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * 
     * @return
     *     The Images
     */
    public String getImages() {
        return Images;
    }

    /**
     * 
     * @param Images
     *     The Images
     */
    public void setImages(String Images) {
        this.Images = Images;
    }

    /**
     * 
     * @return
     *     The ImageURLRelative
     */
    public List<String> getImageURLRelative() {
        // The getter is declared to return List, but it hands back the same ArrayList the field
        // holds. Adding to the result therefore changes this Suggestion.
        return ImageURLRelative;
    }

    /**
     * 
     * @param ImageURLRelative
     *     The ImageURL Relative
     */
    public void setImageURLRelative(ArrayList<String> ImageURLRelative) {
        // The setter replaces the initial empty list with the caller's list, which may be null.
        // After that the getter no longer returns an empty list.
        this.ImageURLRelative = ImageURLRelative;
    }

    /**
     * 
     * @return
     *     The ImageURLAbsolute
     */
    public ArrayList<String> getImageURLAbsolute() {
        // This returns the live ArrayList, not a copy, so edits by the caller show up here.
        return ImageURLAbsolute;
    }

    /**
     * 
     * @param ImageURLAbsolute
     *     The ImageURL Absolute
     */
    public void setImageURLAbsolute(ArrayList<String> ImageURLAbsolute) {
        this.ImageURLAbsolute = ImageURLAbsolute;
    }

    /**
     * The getter exposes the String form of the voting-enabled flag. Setting it does not change
     * getIsVotingEnabled, and setting that does not change this.
     */
    public String getIsVotingEnabledB() {
        return isVotingEnabledB;
    }

    public void setIsVotingEnabledB(String isVotingEnabledB) {
        this.isVotingEnabledB = isVotingEnabledB;
    }

    /**
     * The Boolean getters return null when the value is unset, so unboxing the result straight
     * into a boolean, as in if (getIsVotingEnabled()), throws NullPointerException.
     */
    public Boolean getIsVotingEnabled() {
        return isVotingEnabled;
    }

    public void setIsVotingEnabled(Boolean isVotingEnabled) {
        this.isVotingEnabled = isVotingEnabled;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getVotingExpDate() {
        return VotingExpDate;
    }

    public void setVotingExpDate(String votingExpDate) {
        VotingExpDate = votingExpDate;
    }

    public Boolean getIsVotingActive() {
        return IsVotingActive;
    }

    public void setIsVotingActive(Boolean isVotingActive) {
        IsVotingActive = isVotingActive;
    }

    public String getTimeRemaining() {
        return TimeRemaining;
    }

    /**
     * The parameter differs from the field only in case, so the assignment writes the field
     * without this. The same pattern is used in the other setters below CreatedBy.
     */
    public void setTimeRemaining(String timeRemaining) {
        TimeRemaining = timeRemaining;
    }


}
