package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

/**
 * One renewal-of-maps application type of the reply (Gson).
 */
public class RenewalOfMapsApplicationTypesList {

    private String ID, Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
