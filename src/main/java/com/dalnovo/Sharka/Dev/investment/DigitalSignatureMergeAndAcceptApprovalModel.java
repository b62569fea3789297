package com.dalnovo.Sharka.Dev.investment;

/**
 * Body of DigitalSignatureMergeAndAcceptApproval: the signed contract document uploaded for a
 * lease transaction, with the contract's status and the signing user.
 */
public class DigitalSignatureMergeAndAcceptApprovalModel {
    private int attachmentTypeId;
    private String documentUrl;
    private String trxNo;
    private int statusId;
    private String username;
    private int userId;

    public void setAttachmentTypeId(int attachmentTypeId) {
        this.attachmentTypeId = attachmentTypeId;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
