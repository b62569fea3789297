/*
 * Holds the Status and Message of the government user creation reply as read-only fields; toString
 * prints both, and either shows as null when it was not filled.
 */
package com.selbetor.networklayer.models.registration.government;

/**
 * Answer of CreateGovernmentUser: Status "0" means the user was created.
 */
public class GovernmentResponseModel {
    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", Message = " + Message + "]";
    }
}
