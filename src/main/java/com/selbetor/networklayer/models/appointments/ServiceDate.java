/*
 * Pairs a Date with a DateStatus value; both start null and change only through their setters.
 */
package com.selbetor.networklayer.models.appointments;

import com.selbetor.networklayer.enums.DateStatus;

import java.util.Date;

public class ServiceDate {
    private DateStatus status;
    private Date curretnDate;

    public DateStatus getStatus() {
        return status;
    }

    public void setStatus(DateStatus status) {
        this.status = status;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it changes this object.
     */
    public Date getCurretnDate() {
        return curretnDate;
    }

    public void setCurretnDate(Date curretnDate) {
        this.curretnDate = curretnDate;
    }
}
