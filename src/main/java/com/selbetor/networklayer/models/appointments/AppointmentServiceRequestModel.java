/*
 * Holds the two string values of an appointment-service request, a department id and the current
 * language, each set and read through a plain accessor pair.
 */
package com.selbetor.networklayer.models.appointments;

public class AppointmentServiceRequestModel {

    private String DeptId;

    private String CurrentLanguage;

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
