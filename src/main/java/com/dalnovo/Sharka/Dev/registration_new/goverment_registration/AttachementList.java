package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

/**
 * One attachment of a registration request: the fields of the consultant registration's
 * AttachementList plus content, the stored name of the uploaded file.
 */
public class AttachementList extends com.dalnovo.Sharka.Dev.registration_new.consultation_registration.AttachementList {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
