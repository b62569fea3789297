/*
 * Carries a push notification's payload, type, id and date as four strings, and implements
 * Parcelable directly rather than through BaseModel. writeToParcel writes the fields in the order
 * payload, type, id, date, and the Parcel constructor reads them back in that same order. CREATOR
 * is the object Android uses to rebuild single instances and arrays from a parcel.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationPayLoadModel implements Parcelable {


    private String payload;
    private String notification_type;

    private String notification_id;

    private String date;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Required by Parcelable. createFromParcel defers to the protected constructor, and newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Creator<PushNotificationPayLoadModel> CREATOR = new Creator<PushNotificationPayLoadModel>() {
        @Override
        public PushNotificationPayLoadModel createFromParcel(final Parcel in) {
            return new PushNotificationPayLoadModel(in);
        }

        @Override
        public PushNotificationPayLoadModel[] newArray(final int size) {
            return new PushNotificationPayLoadModel[size];
        }
    };

    public PushNotificationPayLoadModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field has to be
     * added at the same position in both methods, or every later value shifts into the wrong
     * field.
     */
    protected PushNotificationPayLoadModel(final Parcel source) {
        payload = source.readString();
        notification_type = source.readString();
        notification_id = source.readString();
        date = source.readString();
    }

    /**
     * Null fields are written as null strings and come back as null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(payload);
        dest.writeString(notification_type);
        dest.writeString(notification_id);
        dest.writeString(date);
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
