package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

/**
 * One town number of the town list; the name is what the spinner shows.
 */
public class TownList {
    private String townId;
    private String townName;

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
