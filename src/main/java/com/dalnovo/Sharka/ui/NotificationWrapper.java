/*
 * Plain data holder for one inbox message; every field is set and read only through its own setter
 * and getter, with no checks, so null strings and any int type value pass through unchanged.
 */
package com.dalnovo.Sharka.ui;

/**
 * One message of the notification inbox, as cached in the notifications table and shown by
 * NotificationAdapter.
 */
public class NotificationWrapper {

    private String notificationId;
    private String date;
    private String time;
    /**
     * Both the Arabic and the English text are kept side by side, and nothing here picks one, so
     * choosing the language to show is left to the caller.
     */
    private String message_ar;
    private String message_en;
    private String file;
    private int type;
    /**
     * Starts as false until setSeen is called, so a newly built wrapper reports isSeen() as false.
     */
    private boolean seen;

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMessage_ar() {
        return message_ar;
    }

    public void setMessage_ar(String message_ar) {
        this.message_ar = message_ar;
    }

    public String getMessage_en() {
        return message_en;
    }

    public void setMessage_en(String message_en) {
        this.message_en = message_en;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
