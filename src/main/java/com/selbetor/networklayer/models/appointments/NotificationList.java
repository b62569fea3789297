/*
 * Holds one entry of a notification list: title, description, reason, date, status id, id and a
 * read flag, all kept as strings behind plain accessors. Reading from a parcel is handed to
 * BaseModel. No writeToParcel override appears here, so writing is whatever BaseModel does.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;

import com.selbetor.networklayer.models.BaseModel;

public class NotificationList extends BaseModel {

    private String Title;
    private String Description;
    private String Reason;
    private String NotificationDate;
    private String StatusId;
    private String Id;
    private String IsRead;

    public NotificationList() {

    }

    /**
     * Hands the parcel to BaseModel; none of the seven fields declared here is read in this class.
     */
    public NotificationList(Parcel in) {
        super(in);
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getNotificationDate() {
        return NotificationDate;
    }

    public void setNotificationDate(String notificationDate) {
        NotificationDate = notificationDate;
    }

    public String getStatusId() {
        return StatusId;
    }

    public void setStatusId(String statusId) {
        StatusId = statusId;
    }

    /**
     * The read flag is a String, not a boolean, so callers have to compare its text. It is
     * returned exactly as stored, null included.
     */
    public String getIsRead() {
        return IsRead;
    }

    public void setIsRead(String isRead) {
        IsRead = isRead;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
