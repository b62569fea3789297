/*
 * Reply to a notification list request: status, message and error code as Strings, an Integer
 * total, and an array of NotificationList entries. The accessors read or replace each field with
 * no checks and no copies.
 */
package com.selbetor.networklayer.models.notification_new;

/**
 * Pojo model for getting connection for NotificationListResponseModel
 */
public class NotificationListResponseModel {
    private String Status;

    /**
     * This field shares its name with its element type. Java tells them apart by context, so the
     * array type in the accessors still names the class.
     */
    private NotificationList[] NotificationList;

    private String Message;

    private String ErrorCode;

    /**
     * Total is an Integer and can be null when absent. Unboxing it into an int without a check
     * throws NullPointerException.
     */
    private Integer Total;

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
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

    public Integer getTotal ()
    {
        return Total;
    }

    public void setTotal (Integer Total)
    {
        this.Total = Total;
    }

    public NotificationList[] getNotificationList() {
        return NotificationList;
    }

    /**
     * The caller's array is stored as is, so later writes to its elements show through
     * getNotificationList.
     */
    public void setNotificationList(NotificationList[] notificationList) {
        NotificationList = notificationList;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Status = "+Status+", Message = "+Message+", ErrorCode = "+ErrorCode+", Total = "+Total+", NotificationList = "+NotificationList+"]";
    }
}
