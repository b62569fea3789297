package com.selbetor.networklayer.models.appointments;

/**
 * Result of a cancellation; Status "0" is success.
 */
public class AppointmentCancelResponseModel {
    private String Status;

    public String getStatus() {
        return Status;
    }

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + "]";
    }
}
