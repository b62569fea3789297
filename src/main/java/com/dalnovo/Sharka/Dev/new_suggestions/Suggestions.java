/*
 * Holds one suggestion's text, place and coordinates, all set by the constructor with no setters
 * afterwards. Because it is Serializable it can travel in an Intent extra, and toString supplies
 * the text a list shows.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import java.io.Serializable;

/**
 * One ready-made suggestion for empty land, handed to AddSuggestionsActivity as extra "obj".
 */
public class Suggestions implements Serializable {

    /**
     * Fixes the serialised form's version, so a changed class that keeps this value still reads
     * older data.
     */
    private static final long serialVersionUID = 4418309761534273110L;

    private String id;
    private String title;
    private String description;
    private String city;
    private String area;
    private String address;
    private String nearestLandMark;
    private double latitude;
    private double longitude;
    private String reference;
    private String date;

    /**
     * The eleven arguments must come in this exact order, and latitude and longitude are the only
     * numeric ones.
     */
    public Suggestions(String id, String title, String description, String city, String area, String address,
                       String nearestLandMark, double latitude, double longitude, String reference, String date) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.city = city;
        this.area = area;
        this.address = address;
        this.nearestLandMark = nearestLandMark;
        this.latitude = latitude;
        this.longitude = longitude;
        this.reference = reference;
        this.date = date;
    }

    /**
     * The title, as the list of suggestions for empty land shows it.
     */
    @Override
    public String toString() {
        return title;
    }
}
