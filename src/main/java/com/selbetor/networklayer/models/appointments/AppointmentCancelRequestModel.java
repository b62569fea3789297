/*
 * A write-only holder with a single setter for the appointment ID and no getter.
 */
package com.selbetor.networklayer.models.appointments;

/**
 * Names the appointment to cancel.
 */
public class AppointmentCancelRequestModel {
    private String AppointmentID;

    public void setAppointmentID(String appointmentID) {
        AppointmentID = appointmentID;
    }
}
