package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model;

/**
 * One letter receiver. isCourt and isFree are "1" or "0": a court receiver asks for the court
 * letter details, a free one makes the certificate free of charge.
 */
public class GetReceiverResponseModel {
    private String receiverId;
    private String receiverName;
    private String isCourt;
    private String isFree;
    private String active;

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getIsCourt() {
        return isCourt;
    }

    public void setIsCourt(String isCourt) {
        this.isCourt = isCourt;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
