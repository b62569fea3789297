/*
 * Holds one holiday as a day string and can parse it into a Date using a month/day/year pattern;
 * parcelling goes through BaseModel.
 */
package com.selbetor.networklayer.models.appointments;

import android.os.Parcel;

import com.selbetor.networklayer.models.BaseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HolidaysList extends BaseModel {
    private String Day;
    public HolidaysList() {

    }

    public HolidaysList(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public String getDay() {
        return Day;
    }

    /**
     * A new formatter is created on each call, so no formatter instance is shared between callers.
     * It uses the default locale and time zone, and because it is lenient by default, a month of
     * 13 rolls over into the next year instead of failing.
     */
    public Date getDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date holidayDate = null;
        try {
            holidayDate = sdf.parse(getDay());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return holidayDate;
    }

    public void setDay(String day) {
        Day = day;
    }
}
