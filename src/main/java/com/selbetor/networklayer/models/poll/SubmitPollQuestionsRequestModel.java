/*
 * Carries one poll answer to submit: the language, device id, chosen option id and poll id, all as
 * strings with plain accessors. The option and poll ids have the same String type that
 * Options.getOptionId and Poll.getPollId return, so they can be copied across without conversion.
 * Every field stays null until it is set.
 */
package com.selbetor.networklayer.models.poll;

public class SubmitPollQuestionsRequestModel {
    private String CurrentLanguage;

    private String DeviceId;

    private String SelectedOptionId;

    private String PollId;

    public String getCurrentLanguage ()
    {
        return CurrentLanguage;
    }

    public void setCurrentLanguage (String CurrentLanguage)
    {
        this.CurrentLanguage = CurrentLanguage;
    }

    public String getDeviceId ()
    {
        return DeviceId;
    }

    public void setDeviceId (String DeviceId)
    {
        this.DeviceId = DeviceId;
    }

    public String getSelectedOptionId ()
    {
        return SelectedOptionId;
    }

    public void setSelectedOptionId (String SelectedOptionId)
    {
        this.SelectedOptionId = SelectedOptionId;
    }

    public String getPollId ()
    {
        return PollId;
    }

    public void setPollId (String PollId)
    {
        this.PollId = PollId;
    }

    @Override
    public String toString()
    {
        // Lists DeviceId, SelectedOptionId and PollId only.
        return "ClassPojo [DeviceId = "+DeviceId+", SelectedOptionId = "+SelectedOptionId+", PollId = "+PollId+"]";
    }
}
