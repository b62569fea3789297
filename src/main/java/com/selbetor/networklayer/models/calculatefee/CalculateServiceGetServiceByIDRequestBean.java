/*
 * Holds the language and the service id for a single-service request; both fields are set through
 * setters only, with no getters.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * Request body of GetServiceByID.
 */
public class CalculateServiceGetServiceByIDRequestBean {
    private String CurrentLanguage;
    private String ServiceID;

    public void setCurrentLanguage(String CurrentLanguage) {
        this.CurrentLanguage = CurrentLanguage;
    }

    public void setServiceID(String ServiceID) {
        this.ServiceID = ServiceID;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "ClassPojo [CurrentLanguage = " + CurrentLanguage + ", ServiceID = " + ServiceID + "]";
    }
}
