/*
 * Holds a completed survey for submission: the answerer's Username, MobileNo and Email, the
 * DeviceId, the SurveyId, and the full Questions list, where each entry can carry its own
 * AnswerText. Every field is stored exactly as given, and getQuestions returns the stored list
 * itself.
 */
package com.selbetor.networklayer.models.survey;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("SpellCheckingInspection")
public class SubmitSurveyQuestionsRequestModel implements Serializable {

    private String Username;

    private String MobileNo;

    private String Email;

    private String DeviceId;

    /**
     * Entries are Questions rather than SubmitQuestions, so each one carries its title, type and
     * options along with the answer text.
     */
    private ArrayList<Questions> Questions;

    private String SurveyId;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getDeviceId ()
    {
        return DeviceId;
    }

    public void setDeviceId (String DeviceId)
    {
        this.DeviceId = DeviceId;
    }

    public ArrayList<Questions> getQuestions ()
    {
        return Questions;
    }

    public void setQuestions (ArrayList<Questions> Questions)
    {
        this.Questions = Questions;
    }

    public String getSurveyId ()
    {
        return SurveyId;
    }

    public void setSurveyId (String SurveyId)
    {
        this.SurveyId = SurveyId;
    }

    @Override
    public String toString()
    {
        // Only DeviceId, Questions and SurveyId are printed; the contact fields do not appear in
        // this text.
        return "ClassPojo [DeviceId = "+DeviceId+", Questions = "+Questions+", SurveyId = "+SurveyId+"]";
    }
}
