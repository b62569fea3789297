/*
 * Carries a notification request: a reference number, notification types, message text and the
 * current language, each a String with a getter and setter.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

public class NotifyOwnerRequestModel {
    /**
     * These fields are package-private, so same-package code can set them directly, bypassing the
     * setters.
     */
    String ReferenceNo, NotificationTypes, Message;
    String CurrentLanguage;

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getNotificationTypes() {
        return NotificationTypes;
    }

    public void setNotificationTypes(String notificationTypes) {
        NotificationTypes = notificationTypes;
    }
}
