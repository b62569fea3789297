package com.selbetor.networklayer.models.appointments;

/**
 * Asks for the departments in one language.
 */
public class AppointmentDepartmentRequestModel {
    private String CurrentLanguage;

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
