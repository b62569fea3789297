/*
 * Latitude and longitude kept as strings, so callers must parse them before using them as numbers.
 */
package com.selbetor.networklayer.models.landinfo;

import java.io.Serializable;

/**
 * Latitude and longitude of a land, as text.
 */
public class LandLatLng implements Serializable {
    /**
     * Fixed so saved or passed instances stay readable while the class keeps this ID.
     */
    private static final long serialVersionUID = 1L;

    private String Latitude;
    private String Longitude;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }
}
