package com.selbetor.networklayer.models.landguide;

/**
 * One government plot number of an area.
 */
public class Gov_Number {
    private String GovNumber;

    public String getGovNumber() {
        return GovNumber;
    }
}
