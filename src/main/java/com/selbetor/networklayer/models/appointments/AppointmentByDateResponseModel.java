/*
 * A read-only holder with getters only; the slot counts and the server time arrive as strings for
 * the caller to parse.
 */
package com.selbetor.networklayer.models.appointments;

import java.util.ArrayList;

/**
 * Booked appointments of one day, the slot limits and the server time.
 */
public class AppointmentByDateResponseModel {
    private ArrayList<Appointments> Appointments;
    private String MaxSlots;
    private String RemainingSlots;
    private String ServerDateTime;

    /**
     * Returns the stored list itself, so changes to it alter this model; null when never filled.
     */
    public ArrayList<Appointments> getAppointments() {
        return Appointments;
    }

    public String getMaxSlots() {
        return MaxSlots;
    }

    public String getRemainingSlots() {
        return RemainingSlots;
    }

    public String getServerDateTime() {
        return ServerDateTime;
    }
}
