/*
 * Collects one chosen answer together with the user's and device's details in ten string fields,
 * each filled through its own setter; no getters exist, so the values are read only by toString or
 * from outside the class.
 */
package com.selbetor.networklayer.models.happiness;

/**
 * One feedback answer with the details of who gave it.
 */
public class HappinessSubmitFeedbackRequestModel {
    private String ModuleID;
    private String QuestionID;
    /**
     * Any string is accepted here; nothing checks it against the question's options.
     */
    private String SelectedOptionId;
    private String UserID;
    private String UserName;
    private String UserEmail;
    private String UserPhone;
    private String DeviceID;
    private String OS;
    /**
     * Spelled as it stands; the setter and toString use the same spelling.
     */
    private String TranscationNo;

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        SelectedOptionId = selectedOptionId;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserEmail(String userEmail) {
        UserEmail = userEmail;
    }

    public void setUserPhone(String userPhone) {
        UserPhone = userPhone;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setOS(String oS) {
        OS = oS;
    }

    public void setTranscationNo(String transcationNo) {
        TranscationNo = transcationNo;
    }

    @Override
    public String toString() {
        // Prints every field, user name, email and phone included; unset ones print as null.
        return "ClassPojo [ModuleID = " + ModuleID + ", QuestionID = " + QuestionID + ", SelectedOptionId = " + SelectedOptionId + ", UserID = " + UserID + ", UserName = " + UserName + ", UserEmail = " + UserEmail + ", UserPhone = " + UserPhone + ", DeviceID = " + DeviceID + ", OS = " + OS + ", TranscationNo = " + TranscationNo + "]";
    }
}
