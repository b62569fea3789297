/*
 * Holds the department list and offers only a getter.
 */
package com.selbetor.networklayer.models.appointments;

import java.util.ArrayList;

/**
 * The departments that take appointments.
 */
public class AppointmentDepartmentResponseModel {
    private ArrayList<Departments> Departments;

    /**
     * Returns the stored list itself, or null if it was never filled.
     */
    public ArrayList<Departments> getDepartments() {
        return Departments;
    }
}
