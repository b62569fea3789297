/*
 * Holds the fields of one attachment sent with a record payment request. Callers fill all eight
 * fields through setters, and only the attachment type id and the content can be read back.
 * Implementing Serializable lets it be written as part of a serialized object graph, which also
 * needs every field to be serializable; all of them are Strings.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment;

import java.io.Serializable;

/**
 * One attachment sent with a record payment request. Serializable because the request models that
 * hold it travel in Bundles.
 */
public class Attachments implements Serializable {
    private String active;
    private String attachmentTypeId;
    /**
     * Content is a String, so binary data must be encoded as text before it reaches setContent.
     */
    private String content;
    private String expiryDate;
    private String fileName;
    private String mimeType;
    private String serial;
    private String trxNo;

    public void setActive(String active) {
        this.active = active;
    }

    public String getAttachmentTypeId() {
        return attachmentTypeId;
    }

    public void setAttachmentTypeId(String attachmentTypeId) {
        this.attachmentTypeId = attachmentTypeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }
}
