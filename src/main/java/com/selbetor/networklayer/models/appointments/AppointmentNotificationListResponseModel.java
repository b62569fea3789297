package com.selbetor.networklayer.models.appointments;

import java.util.ArrayList;

/**
 * One page of appointment notifications and the total count.
 */
public class AppointmentNotificationListResponseModel {
    private ArrayList<NotificationList> NotificationList;
    private Integer TotalCount;

    public ArrayList<NotificationList> getNotificationList() {
        return NotificationList;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }
}
