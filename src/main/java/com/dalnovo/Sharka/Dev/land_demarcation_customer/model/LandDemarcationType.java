package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

/**
 * One application type of the ApplicationTypesList reply (Gson), also built by hand for the
 * "select" entry.
 */
public class LandDemarcationType {

    String ID, Name;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
