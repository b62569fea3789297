/*
 * Holds the device identifier and current language for a poll-questions request as two strings
 * with plain getters and setters. Both fields stay null until they are set.
 */
package com.selbetor.networklayer.models.poll;

public class GetPollQuestionsRequestModel {
    private String DeviceId;

    private String CurrentLanguage;

    public String getDeviceId ()
    {
        return DeviceId;
    }

    public void setDeviceId (String DeviceId)
    {
        this.DeviceId = DeviceId;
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
        // Builds a one-line debug string of both fields. A field that was never set prints as
        // "null".
        return "ClassPojo [DeviceId = "+DeviceId+", CurrentLanguage = "+CurrentLanguage+"]";
    }
}
