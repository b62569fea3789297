/*
 * Mutable id and name pair for one transaction status, serializable so that instances can go
 * through Java serialization as a whole.
 */
package com.selbetor.networklayer.models.myservices;

import java.io.Serializable;

/**
 * One selectable transaction status.
 */
public class StatusList implements Serializable {
    /**
     * A fixed ID keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String statusID;
    private String statusName;

    public String getStatusID() {
        return statusID;
    }

    public void setStatusID(String statusID) {
        this.statusID = statusID;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
