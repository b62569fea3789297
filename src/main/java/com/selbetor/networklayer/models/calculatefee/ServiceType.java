/*
 * Mutable id and name pair for one service type; the id has the same String form that
 * setServiceTypeID on the service request takes, and both fields read null until set.
 */
package com.selbetor.networklayer.models.calculatefee;

/**
 * One service type of a department.
 */
public class ServiceType {
    private String ServiceTypeID;
    private String ServiceTypeName;

    public String getServiceTypeID() {
        return ServiceTypeID;
    }

    public void setServiceTypeID(String ServiceTypeID) {
        this.ServiceTypeID = ServiceTypeID;
    }

    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public void setServiceTypeName(String ServiceTypeName) {
        this.ServiceTypeName = ServiceTypeName;
    }
}
