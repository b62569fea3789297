/*
 * Carries one application type ID as a string, with a plain getter and setter.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer.model;

public class AttachmentType {
    String appTypeID;

    public String getAppTypeID() {
        return appTypeID;
    }

    public void setAppTypeID(String appTypeID) {
        this.appTypeID = appTypeID;
    }
}
