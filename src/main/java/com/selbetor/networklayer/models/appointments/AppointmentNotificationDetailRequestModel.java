/*
 * A write-only holder of two strings, the notification ID and the language, both null until set.
 */
package com.selbetor.networklayer.models.appointments;

/**
 * Asks for one appointment notification.
 */
public class AppointmentNotificationDetailRequestModel {
    private String NotificationId;
    private String CurrentLanguage;

    public void setNotificationId(String notificationId) {
        NotificationId = notificationId;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
