/*
 * Department id and name that can cross Android component boundaries as a Parcel; the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One department that takes appointments.
 */
public class Departments implements Parcelable {
    private String Id;
    private String Name;

    public Departments() {
    }

    /**
     * Reads Id then Name, matching writeToParcel; a different order would swap the two values.
     */
    protected Departments(Parcel in) {
        Id = in.readString();
        Name = in.readString();
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
    }

    /**
     * Android looks up this static field by name to rebuild instances.
     */
    public static final Creator<Departments> CREATOR = new Creator<Departments>() {
        @Override
        public Departments createFromParcel(Parcel in) {
            return new Departments(in);
        }

        @Override
        public Departments[] newArray(int size) {
            return new Departments[size];
        }
    };
}
