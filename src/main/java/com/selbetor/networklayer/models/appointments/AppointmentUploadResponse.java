/*
 * Holds a single file name string, read back through getFileName once it has been set.
 */
package com.selbetor.networklayer.models.appointments;

public class AppointmentUploadResponse {
    private String FileName;

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
