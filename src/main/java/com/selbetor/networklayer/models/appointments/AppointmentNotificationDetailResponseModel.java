/*
 * Wraps a single NotificationDetail behind a getter, which returns null when it was never filled.
 */
package com.selbetor.networklayer.models.appointments;

/**
 * One appointment notification.
 */
public class AppointmentNotificationDetailResponseModel {
    private NotificationDetail NotificationDetail;

    public NotificationDetail getNotificationDetail() {
        return NotificationDetail;
    }
}
