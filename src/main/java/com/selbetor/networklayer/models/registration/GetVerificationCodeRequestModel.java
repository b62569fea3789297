/*
 * Gathers the nine values sent when asking for a verification code. Each value has its own setter
 * and none has a getter, so the object is filled once and then handed off as it is.
 */
package com.selbetor.networklayer.models.registration;

/**
 * Request body of GetVerificationCodeNew.
 */
public class GetVerificationCodeRequestModel {
    private String Username;
    private String Email;
    private String Mobileno;
    private String NotificationType;
    private String Name;
    /**
     * The password is stored exactly as given in a String field and stays in memory for as long as
     * the object lives.
     */
    private String Password;
    private String DeviceId;
    private String Language;
    private String OS;

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setMobileno(String Mobileno) {
        this.Mobileno = Mobileno;
    }

    public void setNotificationType(String NotificationType) {
        this.NotificationType = NotificationType;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public void setLanguage(String Language) {
        this.Language = Language;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }
}
