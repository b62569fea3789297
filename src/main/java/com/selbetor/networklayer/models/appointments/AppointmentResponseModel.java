/*
 * Read-only holder for an appointment list and a count; nothing here assigns either field, so both
 * getters return null until the object is filled from outside.
 */
package com.selbetor.networklayer.models.appointments;

import java.util.ArrayList;

/**
 * One page of appointments and the total count.
 */
public class AppointmentResponseModel {
    private ArrayList<Appointments> Appointments;
    private Integer TotalCount;

    public ArrayList<Appointments> getAppointments() {
        return Appointments;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    @Override
    public String toString() {
        return "ClassPojo [Appointments = " + Appointments + ", TotalCount = " + TotalCount + "]";
    }
}
