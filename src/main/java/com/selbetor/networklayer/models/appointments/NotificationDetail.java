/*
 * Holds the reason and description of a notification as two strings, with parcelling left entirely
 * to BaseModel.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;

import com.selbetor.networklayer.models.BaseModel;

public class NotificationDetail extends BaseModel {

    private String Reason;

    private String Description;
    public NotificationDetail() {

    }

    /**
     * Passes the parcel straight to BaseModel; neither Reason nor Description is read in this
     * class.
     */
    public NotificationDetail(Parcel in) {
        super(in);
    }

    /**
     * Adds nothing to what BaseModel writes, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
