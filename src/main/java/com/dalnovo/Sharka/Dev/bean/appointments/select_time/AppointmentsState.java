/*
 * Lists the four states a scheduling grid item can be in.
 */
package com.dalnovo.Sharka.Dev.bean.appointments.select_time;

/**
 * //Different appointment states
 */

public enum AppointmentsState {
    AVAILABLE ,
    BOOKED ,
    SELECTED ,
    UNAVAILABLE
}
