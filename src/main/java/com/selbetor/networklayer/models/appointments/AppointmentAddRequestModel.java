/*
 * Setters fill the booking field by field, and only Date, StartTime and EndTime can be read back.
 * writeToParcel and the Parcel constructor move all eleven strings in one fixed order, and CREATOR
 * rebuilds the model through that constructor.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Body of the add-appointment request; parcelable so the chosen slot travels between the
 * booking screens.
 */
public class AppointmentAddRequestModel implements Parcelable {
    /**
     * Every value is a String and any of them may be null; writeString and readString carry null
     * through unchanged.
     */
    private String UserId;
    private String DepartmentId;
    private String ServiceTypeId;
    private String Date;
    private String StartTime;
    private String EndTime;
    private String TransactionNumber;
    private String Description;
    private String Attachments;
    private String FirstName;
    private String LastName;

    /**
     * Used when building a new request; every field stays null until it is set.
     */
    public AppointmentAddRequestModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or moving a field in one
     * place but not the other shifts every later value into the wrong field.
     */
    protected AppointmentAddRequestModel(Parcel in) {
        UserId = in.readString();
        DepartmentId = in.readString();
        ServiceTypeId = in.readString();
        Date = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        TransactionNumber = in.readString();
        Description = in.readString();
        Attachments = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        ServiceTypeId = serviceTypeId;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setTransactionNumber(String transactionNumber) {
        TransactionNumber = transactionNumber;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setAttachments(String attachments) {
        Attachments = attachments;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the Parcel constructor reads back; for example, Date is the
        // fourth string.
        dest.writeString(UserId);
        dest.writeString(DepartmentId);
        dest.writeString(ServiceTypeId);
        dest.writeString(Date);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeString(TransactionNumber);
        dest.writeString(Description);
        dest.writeString(Attachments);
        dest.writeString(FirstName);
        dest.writeString(LastName);
    }

    /**
     * Android finds this field by its name through reflection, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Creator<AppointmentAddRequestModel> CREATOR = new Creator<AppointmentAddRequestModel>() {
        @Override
        public AppointmentAddRequestModel createFromParcel(Parcel in) {
            return new AppointmentAddRequestModel(in);
        }

        @Override
        public AppointmentAddRequestModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new AppointmentAddRequestModel[size];
        }
    };
}
