/*
 * Holds the count as a String, so the caller must parse it.
 */
package com.selbetor.networklayer.models.appointments;

/**
 * Unread appointment notification count.
 */
public class AppointmentNotificationCountResponseModel {
    private String Count;

    public String getCount() {
        return Count;
    }
}
