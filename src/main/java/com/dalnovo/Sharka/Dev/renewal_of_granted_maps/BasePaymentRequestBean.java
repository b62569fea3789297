/*
 * A plain holder for one payment result: receipt number, reference number, receipt date, status
 * code, PayVCode and payment method, all as strings, plus a ReSubmission. Callers fill it through
 * the setters, and it is then turned into JSON as a whole.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import com.selbetor.networklayer.models.ReSubmission;

/**
 * The payment result read back from the gateway page, posted as JSON (Gson field names are the
 * server's keys, spelled as the service spells them).
 */
public class BasePaymentRequestBean {

    /**
     * The field names are the JSON keys exactly as written, including the capital first letters
     * and the spelling Reciept, so renaming a field changes what the server receives.
     */
    private String RecieptNo;
    private String ReferenceNo;
    private String RecieptDate;
    private String StatusCode;
    private String PayVCode;
    private String PaymentMethod;
    /**
     * Only set here and never read back, yet it still goes into the JSON, because Gson serializes
     * fields, not getters.
     */
    private ReSubmission iReSubmission;

    public String getRecieptNo() {
        return RecieptNo;
    }

    public void setRecieptNo(String recieptNo) {
        RecieptNo = recieptNo;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getRecieptDate() {
        return RecieptDate;
    }

    public void setRecieptDate(String recieptDate) {
        RecieptDate = recieptDate;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getPayVCode() {
        return PayVCode;
    }

    public void setPayVCode(String payVCode) {
        PayVCode = payVCode;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public void setiReSubmission(ReSubmission iReSubmission) {
        this.iReSubmission = iReSubmission;
    }
}
