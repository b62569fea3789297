package com.selbetor.networklayer.models.landguide;

/**
 * The map link of a plot; empty when no land matches.
 */
public class GetLandCoordinateResponseModel {
    private String LandCoordinateURL;

    public String getLandCoordinateURL() {
        return LandCoordinateURL;
    }
}
