/*
 * Holds six string fields of one attachment, each filled one at a time through its setter rather
 * than a constructor. fileName, fileURL and mimeType are the ones this class also hands back
 * through getters.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

/**
 * One attachment of a transaction (SOAP attachementList, parsed by SoapParser.parseAttachments).
 */
public class SoapAttachmentModel {

    /**
     * Every field stays null until its setter runs, and every value, including the active flag and
     * the serial, is kept as text.
     */
    private String active;
    private String attachmentTypeId;
    private String fileName;
    private String fileURL;
    private String mimeType;
    private String serial;

    public void setActive(String active) {
        this.active = active;
    }

    public void setAttachmentTypeId(String attachmentTypeId) {
        this.attachmentTypeId = attachmentTypeId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
