package com.selbetor.networklayer.models.appointments;

/**
 * Asks for the unread appointment notification count of a user.
 */
public class AppointmentNotificationCountRequestModel {
    private String UserId;

    public void setUserId(String userId) {
        UserId = userId;
    }
}
