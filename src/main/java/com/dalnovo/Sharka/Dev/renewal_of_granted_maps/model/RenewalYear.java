/*
 * A mutable pair of an id and the year text shown for it; both stay null until their setters are
 * called.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

/**
 * One entry of the renewal year spinner.
 */
public class RenewalYear {

    private String id;
    private String yearName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
