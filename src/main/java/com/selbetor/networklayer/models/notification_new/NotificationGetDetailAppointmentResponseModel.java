/*
 * Reply to a detail request for an appointment: Strings for status, message, error code and total,
 * plus one nested Appointment. The accessors only store and return these fields.
 */
package com.selbetor.networklayer.models.notification_new;

/**
 * Pojo model for getting connection for NotificationGetDetailAppointmentResponseModel
 */
public class NotificationGetDetailAppointmentResponseModel {

    private String Status;

    /**
     * This field shares its name with its type. Java resolves the name by context, so Appointment
     * in the method signatures still means the class while the field is read as a variable.
     */
    private Appointment Appointment;

    private String Message;

    private String ErrorCode;

    /**
     * Total is a String here, while the list and suggestion replies type it as Integer. Code
     * shared between those replies must convert it.
     */
    private String Total;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public Appointment getAppointment ()
    {
        return Appointment;
    }

    public void setAppointment (Appointment Appointment)
    {
        this.Appointment = Appointment;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public String getTotal ()
    {
        return Total;
    }

    public void setTotal (String Total)
    {
        this.Total = Total;
    }

    @Override
    public String toString()
    {
        // The nested Appointment is printed through its own toString, or as null when it was never
        // set.
        return "ClassPojo [Status = "+Status+", Appointment = "+Appointment+", Message = "+Message+", ErrorCode = "+ErrorCode+", Total = "+Total+"]";
    }
}
