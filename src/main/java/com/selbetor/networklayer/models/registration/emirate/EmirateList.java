package com.selbetor.networklayer.models.registration.emirate;

/**
 * One emirate of the registration lists; the name is what the spinner shows.
 */
public class EmirateList {
    private String emiratesId;
    private String emiratesName;

    public String getEmiratesId() {
        return emiratesId;
    }

    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

    public String getEmiratesName() {
        return emiratesName;
    }

    public void setEmiratesName(String emiratesName) {
        this.emiratesName = emiratesName;
    }
}
