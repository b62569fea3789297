/*
 * Holds one working day of an appointment type as three strings, the day and its from and to
 * hours, with parcelling left to BaseModel.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;

import com.selbetor.networklayer.models.BaseModel;

public class WorkingDays extends BaseModel {
    private String WorkingHoursTo;
    private String WorkingHoursFrom;
    private String WorkingDay;
    public WorkingDays() {

    }
    /**
     * Hands the parcel to BaseModel; the three fields declared here are not read in this class.
     */
    public WorkingDays(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public String getWorkingHoursTo() {
        return WorkingHoursTo;
    }

    public void setWorkingHoursTo(String workingHoursTo) {
        WorkingHoursTo = workingHoursTo;
    }

    public String getWorkingHoursFrom() {
        return WorkingHoursFrom;
    }

    public void setWorkingHoursFrom(String workingHoursFrom) {
        WorkingHoursFrom = workingHoursFrom;
    }

    public String getWorkingDay() {
        return WorkingDay;
    }

    /**
     * Parses WorkingDay as a decimal integer and boxes it, so "3" gives 3. Null, empty or
     * non-numeric text throws NumberFormatException instead of returning null.
     */
    public Integer getWorkingDayInt(){
        return Integer.parseInt(WorkingDay);
    }

    public void setWorkingDay(String workingDay) {
        WorkingDay = workingDay;
    }
}
