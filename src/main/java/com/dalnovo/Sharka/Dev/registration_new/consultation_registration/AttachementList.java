/*
 * Holds one attachment's fileName, mimeType, imageURL and attachmentTypeId as a serializable bean.
 * Setters store values as given and getters return them unchanged, so each field stays null until
 * it is set.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import java.io.Serializable;

public class AttachementList implements Serializable {

    private String fileName;

    private String mimeType;

    private String imageURL;

    private String attachmentTypeId;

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

    public String getImageURL() {
        return imageURL;
    }


    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }


    public String getAttachmentTypeId() {
        return attachmentTypeId;
    }


    public void setAttachmentTypeId(String attachmentTypeId) {
        this.attachmentTypeId = attachmentTypeId;
    }


    /**
     * Joins all four fields in declaration order under a fixed "ClassPojo" label; a field that was
     * never set prints as the word null.
     */
    @Override
    public String toString() {
        return "ClassPojo [fileName = " + fileName + ", mimeType = " + mimeType + ", imageURL = " + imageURL + ", attachmentTypeId = " + attachmentTypeId + "]";
    }
}
