/*
 * One attachment held in eight public string fields, all set at once by the constructor and open
 * to change afterwards; there are no getters.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

/**
 * One attachment of a new lease request, sent in RecordLandPaymentInvestment_Request_Model.
 */
public class AttachmentModel {
    public String active;
    public String attachmentTypeId;
    public String content;
    public String expiryDate;
    public String fileName;
    public String mimeType;
    public String serial;
    public String trxNo;

    /**
     * Arguments are positional and all Strings, so swapping two at a call site compiles but stores
     * them in the wrong fields.
     */
    public AttachmentModel(String active, String attachmentTypeId, String content, String expiryDate,
                           String fileName, String mimeType, String serial, String trxNo) {
        this.active = active;
        this.attachmentTypeId = attachmentTypeId;
        this.content = content;
        this.expiryDate = expiryDate;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.serial = serial;
        this.trxNo = trxNo;
    }

    @Override
    public String toString() {
        // Prints every field except content, so the attachment body never shows in the text.
        return "AttachmentModel{" +
                "active='" + active + '\'' +
                ", attachmentTypeId='" + attachmentTypeId + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", fileName='" + fileName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", serial='" + serial + '\'' +
                ", trxNo='" + trxNo + '\'' +
                '}';
    }
}
