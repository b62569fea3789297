/*
 * Groups four string parameters: a CMS login id, a logout URL, an identity-provider entity id and
 * a mode. Each has a plain getter and setter and reads null until set; nothing checks their
 * contents.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model;

public class SmartPassQueryParameterModel {

    String cmsLoginId,spLogOutUrl,idpEntityID,mode;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCmsLoginId() {
        return cmsLoginId;
    }

    public void setCmsLoginId(String cmsLoginId) {
        this.cmsLoginId = cmsLoginId;
    }

    public String getSpLogOutUrl() {
        return spLogOutUrl;
    }

    public void setSpLogOutUrl(String spLogOutUrl) {
        this.spLogOutUrl = spLogOutUrl;
    }

    public String getIdpEntityID() {
        return idpEntityID;
    }

    public void setIdpEntityID(String idpEntityID) {
        this.idpEntityID = idpEntityID;
    }

}
