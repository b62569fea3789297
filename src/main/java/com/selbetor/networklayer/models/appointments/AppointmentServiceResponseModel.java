/*
 * Holds the reply to an appointment-service request: a status, a message, a total kept as text
 * rather than a number, and a list of appointment types, each with its own working days.
 */
package com.selbetor.networklayer.models.appointments;

import java.util.ArrayList;

public class AppointmentServiceResponseModel {
    private String Status;
    private String Message;
    private String Total;
    private ArrayList<AppointmentTypeList> AppointmentTypeList;
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object; it stays null until a list is set.
     */
    public ArrayList<AppointmentTypeList> getAppointmentTypeList() {
        return AppointmentTypeList;
    }

    public void setAppointmentTypeList(ArrayList<AppointmentTypeList> appointmentTypeList) {
        AppointmentTypeList = appointmentTypeList;
    }
}
