/*
 * Request body for the unread notification count, holding a type, the current language and a user
 * id as Strings. These are only stored and returned, with no validation or defaults.
 */
package com.selbetor.networklayer.models.notification_new;

/**
 * Pojo model for getting connection for GetUnreadNotificationCountRequestModel
 */

public class GetUnreadNotificationCountRequestModel {

    /**
     * All three fields are free-form Strings. Nothing here limits Type to particular values or
     * checks that UserId is present.
     */
    private String Type;

    private String CurrentLanguage;

    private String UserId;

    public String getType ()
    {
        return Type;
    }

    public void setType (String Type)
    {
        this.Type = Type;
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

    @Override
    public String toString()
    {
        // Null fields print as the text null, so an incomplete request is still rendered rather
        // than failing.
        return "ClassPojo [Type = "+Type+", CurrentLanguage = "+CurrentLanguage+", UserId = "+UserId+"]";
    }
}
