/*
 * Holds one suggestion category read from a JSON object: its name, numeric id, two image URL
 * strings, and the suggestion type as both a number and text. The JSON constructor copies each key
 * through the matching setter. The no-argument constructor leaves every field null or zero for
 * callers to fill in through the setters.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.newsuggestioncategory;

import org.json.JSONObject;

public class SuggestionCategory {
    private String suggestionCategory;
    private double id;
    private String imageURL;
    private double suggestionType;
    private String imageURLRelative;
    private String suggestionTypeText;

    public SuggestionCategory() {
    }

    /**
     * Missing keys do not throw. optString gives an empty string and optDouble gives NaN, so a
     * payload without "Id" makes getId() return NaN rather than 0. An integer such as "Id": 7
     * arrives as 7.0.
     */
    public SuggestionCategory(JSONObject json) {
        setSuggestionCategory(json.optString("SuggestionCategory"));
        setId(json.optDouble("Id"));
        setImageURL(json.optString("ImageURL"));
        setSuggestionType(json.optDouble("SuggestionType"));
        setImageURLRelative(json.optString("ImageURLRelative"));
        setSuggestionTypeText(json.optString("SuggestionTypeText"));
    }

    public String getSuggestionCategory() {
        return suggestionCategory;
    }

    public void setSuggestionCategory(String suggestionCategory) {
        this.suggestionCategory = suggestionCategory;
    }

    public double getId() {
        return id;
    }

    public void setId(double id) {
        this.id = id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public double getSuggestionType() {
        return suggestionType;
    }

    public void setSuggestionType(double suggestionType) {
        this.suggestionType = suggestionType;
    }

    public String getImageURLRelative() {
        return imageURLRelative;
    }

    public void setImageURLRelative(String imageURLRelative) {
        this.imageURLRelative = imageURLRelative;
    }

    public String getSuggestionTypeText() {
        return suggestionTypeText;
    }

    public void setSuggestionTypeText(String suggestionTypeText) {
        this.suggestionTypeText = suggestionTypeText;
    }
}
