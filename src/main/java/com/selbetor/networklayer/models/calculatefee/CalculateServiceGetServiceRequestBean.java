/*
 * Holds the language and the service type id that select a list of services; both fields are
 * filled through setters, and nothing in the class reads them except toString.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * Request body of GetService: the services of one service type.
 */
public class CalculateServiceGetServiceRequestBean {
    private String CurrentLanguage;
    private String ServiceTypeID;

    public void setCurrentLanguage(String CurrentLanguage) {
        this.CurrentLanguage = CurrentLanguage;
    }

    public void setServiceTypeID(String ServiceTypeID) {
        this.ServiceTypeID = ServiceTypeID;
    }

    @Override
    public String toString() {
        return "ClassPojo [CurrentLanguage = " + CurrentLanguage + ", ServiceTypeID = " + ServiceTypeID + "]";
    }
}
