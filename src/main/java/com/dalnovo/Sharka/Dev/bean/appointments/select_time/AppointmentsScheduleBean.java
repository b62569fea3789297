/*
 * Holds one scheduling grid item: an id and a state, plus an optional title, appointment model and
 * start and end dates. Each constructor sets one subset of these, and the no-argument constructor
 * sets none. The parcel constructor and writeToParcel only call BaseModel, so the fields declared
 * in this class are neither written to nor read from a parcel here.
 */
package com.dalnovo.Sharka.Dev.bean.appointments.select_time;

import android.os.Parcel;

import com.selbetor.networklayer.models.BaseModel;
import com.selbetor.networklayer.models.appointments.Appointments;

import java.util.Date;

/**
 * //Bean Class holding the state of a scheduling grid item
 */
public class AppointmentsScheduleBean  extends BaseModel{

    /**
     * Set by each constructor that takes an id; the no-argument constructor leaves it 0.
     */
    public int uniqueID;

    public Appointments currentModel;

    public String title;
    public Date startDate;
    public Date endDate;

    /**
     * The no-argument constructor leaves this null, so readers of a bean built that way get no
     * state.
     */
    public AppointmentsState currentState;

    public AppointmentsScheduleBean(){}

    public AppointmentsScheduleBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }



    public AppointmentsScheduleBean(int uniqueID, AppointmentsState currentState){
        this.uniqueID=uniqueID;
        this.currentState=currentState;
    }

    public AppointmentsScheduleBean(int uniqueID, AppointmentsState currentState, String title){
        this.uniqueID=uniqueID;
        this.title=title;
        this.currentState=currentState;
    }

    public AppointmentsScheduleBean(int uniqueID, String title, AppointmentsState currentState, Appointments currentModel){
        this.uniqueID=uniqueID;
        this.title=title;
        this.currentState=currentState;
        this.currentModel = currentModel;
    }

    public AppointmentsScheduleBean(int uniqueID, AppointmentsState currentState, Date startDate, Date endDate){
        this.uniqueID=uniqueID;
        this.currentState=currentState;
        this.startDate=startDate;
        this.endDate=endDate;
    }
}
