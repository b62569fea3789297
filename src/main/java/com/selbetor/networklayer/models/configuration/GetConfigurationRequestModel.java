/*
 * Holds the device id and operating system name for a configuration request; both are set through
 * setters, and toString prints them, null when unset.
 */
package com.selbetor.networklayer.models.configuration;

/**
 * Request body of GetConfigurations.
 */
public class GetConfigurationRequestModel {
    private String DeviceID;
    private String OS;

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    @Override
    public String toString() {
        return "ClassPojo [DeviceID = " + DeviceID + ", OS = " + OS + "]";
    }
}
