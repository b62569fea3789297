/*
 * Holds the language, last message id and serial number for a message request; each is set through
 * its own setter and only toString reads them here.
 */
package com.selbetor.networklayer.models.notification;

/**
 * Asks for the messages newer than the last one the device holds.
 */
public class MessagesRequestModel {
    private String lang;
    /**
     * Kept as text, so its form is up to the caller.
     */
    private String last_message_id;
    private String serial_number;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLast_message_id(String last_message_id) {
        this.last_message_id = last_message_id;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    @Override
    public String toString() {
        return "ClassPojo [lang = " + lang + ", last_message_id = " + last_message_id + ", serial_number = " + serial_number + "]";
    }
}
