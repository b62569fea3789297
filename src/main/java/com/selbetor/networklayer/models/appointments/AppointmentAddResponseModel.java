/*
 * Carries the add result between components as a Parcel; there are no setters, so within this
 * class the fields are set only by the Parcel constructor.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of adding an appointment: Status "0" is success, otherwise ErrorCode tells why.
 */
public class AppointmentAddResponseModel implements Parcelable {
    private String Status;
    private String ErrorCode;
    private String ReferenceNumber;

    public AppointmentAddResponseModel() {
    }

    /**
     * Must read Status, ErrorCode and ReferenceNumber in the same order that writeToParcel writes
     * them.
     */
    protected AppointmentAddResponseModel(Parcel in) {
        Status = in.readString();
        ErrorCode = in.readString();
        ReferenceNumber = in.readString();
    }

    /**
     * A String, not a number: "0" matches only through equals, and a null status never matches.
     */
    public String getStatus() {
        return Status;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getReferenceNumber() {
        return ReferenceNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back.
        dest.writeString(Status);
        dest.writeString(ErrorCode);
        dest.writeString(ReferenceNumber);
    }

    public static final Creator<AppointmentAddResponseModel> CREATOR = new Creator<AppointmentAddResponseModel>() {
        @Override
        public AppointmentAddResponseModel createFromParcel(Parcel in) {
            return new AppointmentAddResponseModel(in);
        }

        @Override
        public AppointmentAddResponseModel[] newArray(int size) {
            return new AppointmentAddResponseModel[size];
        }
    };
}
