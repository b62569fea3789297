/*
 * Holds one inbox message with read-only getters for its id, type, date, time, Arabic and English
 * text and file; no method in the class sets any field.
 */
package com.selbetor.networklayer.models.notification;

/**
 * One message of the inbox, with its text in Arabic and English.
 */
public class NMessageList {
    private String id;
    private String type;
    private String date;
    private String time;
    private String message_ar;
    private String message_en;
    private String file;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getMessage_ar() {
        return message_ar;
    }

    public String getMessage_en() {
        return message_en;
    }

    public String getFile() {
        return file;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order for logging, and a field that was never filled
        // prints as null.
        return "ClassPojo [id = " + id + ", type = " + type + ", date = " + date + ", time = " + time + ", message_ar = " + message_ar + ", message_en = " + message_en + ", file = " + file + "]";
    }
}
