/*
 * Describes one template document. Setters fill all six fields, but only the content, file name
 * and MIME type have getters, so the active flag, type id and serial can be set but not read back.
 * Unlike the record payment Attachments of the same name, it is not Serializable.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_details;

/**
 * One document of a template, with its Base64 content.
 */
public class Attachments {
    private String active;
    private String attachmentTypeId;
    /**
     * Kept as the encoded String; nothing here decodes it, so getContent returns the text exactly
     * as it was set.
     */
    private String content;
    private String fileName;
    private String mimeType;
    private String serial;

    public void setActive(String active) {
        this.active = active;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
