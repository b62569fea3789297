/*
 * Holds the same fields as the notification list request, each set through a setter and none with
 * a getter.
 */
package com.selbetor.networklayer.models.appointments;

/**
 * Asks for one page of a user's appointments.
 */
public class AppointmentRequestModel {
    /**
     * Boxed, so an unset page is null rather than 0.
     */
    private Integer CurrentPage;
    private String UserId;
    private String CurrentLanguage;

    public void setCurrentPage(Integer currentPage) {
        CurrentPage = currentPage;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setCurrentLanguage(String currentLanguage) {
        CurrentLanguage = currentLanguage;
    }
}
