/*
 * Request body that asks for one notification's details by Id in a given language. Gson
 * annotations tie each field to a JSON key of the same name.
 */
package com.selbetor.networklayer.models.notification_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pojo model for getting connection for NotificationGetDetailRequestModel
 */

public class NotificationGetDetailRequestModel {
    @SerializedName("CurrentLanguage")
    @Expose
    private String CurrentLanguage;
    @SerializedName("Id")
    @Expose
    private String Id;

    /**
     * 
     * @return
     *     The Id
     */
    public String getId() {
        return Id;
    }

    /**
     * 
     * @param Id
     *     The Id
     */
    public void setId(String Id) {
        this.Id = Id;
    }
    public String getCurrentLanguage ()
    {
        return CurrentLanguage;
    }

    public void setCurrentLanguage (String CurrentLanguage)
    {
        this.CurrentLanguage = CurrentLanguage;
    }

    @Override
    public String toString()
    {
        // The output lists CurrentLanguage first and then Id, with unset values shown as null.
        return "ClassPojo [CurrentLanguage = "+CurrentLanguage+", Id = "+Id+"]";
    }
}
