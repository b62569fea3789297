package com.selbetor.networklayer.models.appointments;

/**
 * Asks for the booked appointments of one department service on one day.
 */
public class AppointmentByDateRequestModel {
    private String AppointmentDate;
    private String DepId;
    private String ServiceId;
    private String UserId;

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public void setDepId(String depId) {
        DepId = depId;
    }

    public void setServiceId(String serviceId) {
        ServiceId = serviceId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
