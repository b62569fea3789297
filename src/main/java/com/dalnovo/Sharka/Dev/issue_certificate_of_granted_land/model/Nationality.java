/*
 * Fixed id-and-name pair: both values are set once in the constructor and only read afterwards,
 * and the name is what NationalityAdapter shows.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

/**
 * One nationality of the locally built nationality list.
 */
public class Nationality {
    private String nationalityId;
    private String nationalityName;

    public Nationality(String nationalityId, String nationalityName) {
        this.nationalityId = nationalityId;
        this.nationalityName = nationalityName;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getNationalityName() {
        return nationalityName;
    }
}
