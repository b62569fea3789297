/*
 * Request body with a single Emirates ID, readable through toString.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the Emirates ID lookup.
 */
public class MobileNoFromEIDRequest {
    /**
     * The JSON key is EmiratesId, capitalised, not the field name.
     */
    @SerializedName("EmiratesId")
    private String emiratesId;

    public void setEmiratesId(String emiratesId) {
        this.emiratesId = emiratesId;
    }

    @Override
    public String toString() {
        return "ClassPojo [EmiratesId = " + emiratesId + "]";
    }
}
