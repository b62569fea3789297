/*
 * Holds the two inputs for fetching a survey, DeviceId and CurrentLanguage, as plain strings that
 * are stored and returned unchanged. The no-argument constructor leaves both null until their
 * setters are called.
 */
package com.selbetor.networklayer.models.survey;

@SuppressWarnings("SpellCheckingInspection")
public class SurveyQuestionsRequestModel {
    private String DeviceId;
    private String CurrentLanguage;

    public SurveyQuestionsRequestModel(){
    }

    public String getDeviceId(){
        return DeviceId;
    }
    public void setDeviceId(String DeviceId){
        this.DeviceId = DeviceId;
    }
    public String getCurrentLanguage(){
        return CurrentLanguage;
    }
    public void setCurrentLanguage(String CurrentLanguage){
        this.CurrentLanguage = CurrentLanguage;
    }
    @Override
    public String toString(){
        return "ClassPojo [DeviceId = "+DeviceId+", CurrentLanguage = "+CurrentLanguage+"]";
    }
}
