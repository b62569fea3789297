/*
 * Describes one appointment type by id, name, icon URL and a list of working days, and takes part
 * in Android parcelling only through BaseModel.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;

import com.selbetor.networklayer.models.BaseModel;

import java.util.ArrayList;

public class AppointmentTypeList extends BaseModel {
    private String Id;
    private String Name;
    private String IconUrl;
    private ArrayList<WorkingDays> WorkingDays;
    public AppointmentTypeList() {

    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<com.selbetor.networklayer.models.appointments.WorkingDays> getWorkingDays() {
        return WorkingDays;
    }

    public void setWorkingDays(ArrayList<com.selbetor.networklayer.models.appointments.WorkingDays> workingDays) {
        WorkingDays = workingDays;
    }

    /**
     * Passes the whole parcel to BaseModel; none of the four fields declared here is read in this
     * class.
     */
    public AppointmentTypeList(Parcel in) {
        super(in);
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Writes only what BaseModel writes and adds none of this class's fields, which keeps it in
     * step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
