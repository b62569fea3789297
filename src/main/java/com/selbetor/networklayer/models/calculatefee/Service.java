/*
 * Mutable id and name pair with a getter and setter for each; neither field has a default, so both
 * read null until set.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * One service of a service type.
 */
public class Service {
    private String ServiceID;
    private String ServiceName;

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String ServiceID) {
        this.ServiceID = ServiceID;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String ServiceName) {
        this.ServiceName = ServiceName;
    }
}
