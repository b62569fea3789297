/*
 * Mutable code and name pair for one suburb; the code has the same String form that setSuburbCode
 * on the area request takes.
 */
package com.selbetor.networklayer.models.landguide;

/**
 * One suburb of a city.
 */
public class SuburbList {
    private String SuburbCode;
    private String SuburbName;

    public String getSuburbCode() {
        return SuburbCode;
    }

    public void setSuburbCode(String suburbCode) {
        SuburbCode = suburbCode;
    }

    public String getSuburbName() {
        return SuburbName;
    }

    public void setSuburbName(String suburbName) {
        SuburbName = suburbName;
    }
}
