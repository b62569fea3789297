/*
 * Request parameters for fetching a page of notifications: a filter, an optional start and end
 * date, the language, the user id and a page number. Fields are only stored and returned, and
 * nothing validates the dates, the order of the range or the page value.
 */
package com.selbetor.networklayer.models.notification_new;

/**
 * Pojo model for getting connection for NotificationListRequestModel
 */

public class NotificationListRequestModel {
    /**
     * These three are declared in one statement and share type and visibility. Unlike the other
     * fields, startDate and endDate begin in lowercase, so any mapping by field name sees that
     * casing.
     */
    private String Filter, startDate, endDate;

    private String CurrentLanguage;

    private String UserId;

    /**
     * CurrentPage is an Integer, so null (never set) stays distinct from 0. Unboxing a null into
     * an int would throw NullPointerException.
     */
    private Integer CurrentPage;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFilter ()
    {
        return Filter;
    }

    public void setFilter (String Filter)
    {
        this.Filter = Filter;
    }

    public String getCurrentLanguage ()
    {
        return CurrentLanguage;
    }

    public void setCurrentLanguage (String CurrentLanguage)
    {
        this.CurrentLanguage = CurrentLanguage;
    }

    public String getUserId ()
    {
        return UserId;
    }

    public void setUserId (String UserId)
    {
        this.UserId = UserId;
    }

    public Integer getCurrentPage() {
        return CurrentPage;
    }

    /**
     * The parameter differs from the field only in case, so the assignment reaches the field
     * without this.
     */
    public void setCurrentPage(Integer currentPage) {
        CurrentPage = currentPage;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Filter = "+Filter+", CurrentLanguage = "+CurrentLanguage+", UserId = "+UserId+", CurrentPage = "+CurrentPage+"" +
                " startDate =" + startDate + " endDate= " + endDate +"]";
    }
}
