/*
 * Collects one suggestion's category, place, description, coordinates, attachments, and the
 * sender's contact details and user id. Attachments are kept as Attachment objects but are read
 * back only as a list of their file names, which getImagesList builds fresh on each call.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import java.util.ArrayList;

/**
 * The suggestion being filled in across the two form steps of AddSuggestionsActivity.
 */
public class SuggestionNew {

    private String suggestionCategoryId;
    private String city;
    private String area;
    private String address;
    private String nearestLandMark;
    private String desc;
    /**
     * Latitude and longitude are primitives, so an unset point reads as 0.0, not null.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts as an empty list, so getImagesList returns an empty list before any images are set.
     * Any list passed to setImagesList must be non-null, because getImagesList iterates it.
     */
    private ArrayList<Attachment> imagesList = new ArrayList<>();
    private String name;
    private String email;
    private String mobile;
    private String userId;

    public String getSuggestionCategoryId() {
        return suggestionCategoryId;
    }

    public void setSuggestionCategoryId(String suggestionCategoryId) {
        this.suggestionCategoryId = suggestionCategoryId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNearestLandMark() {
        return nearestLandMark;
    }

    public void setNearestLandMark(String nearestLandMark) {
        this.nearestLandMark = nearestLandMark;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * The names of the attached images, which are the server's names once uploaded.
     */
    public ArrayList<String> getImagesList() {
        // A new list is built on each call, so changing it leaves the stored attachments
        // untouched. For example, two attachments named a.jpg and b.jpg give [a.jpg, b.jpg] in the
        // same order.
        ArrayList<String> names = new ArrayList<>();
        for (Attachment image : imagesList) {
            names.add(image.getFileName());
        }
        return names;
    }

    public void setImagesList(ArrayList<Attachment> imagesList) {
        // Keeps the caller's list itself, so later additions to that list show up here too.
        this.imagesList = imagesList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
