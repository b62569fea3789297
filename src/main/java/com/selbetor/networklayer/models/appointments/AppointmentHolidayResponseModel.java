package com.selbetor.networklayer.models.appointments;

/**
 * The holidays on which no appointment can be booked.
 */
public class AppointmentHolidayResponseModel {
    private HolidaysList[] HolidaysList;

    public HolidaysList[] getHolidaysList() {
        return HolidaysList;
    }
}
