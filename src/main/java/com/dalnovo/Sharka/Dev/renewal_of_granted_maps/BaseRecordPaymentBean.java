/*
 * Holds the result of recording a payment: a reference number, a payment id, a status and a
 * message, read from one JSON object or set through setters. Both numeric fields are doubles
 * parsed with optDouble.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import org.json.JSONObject;

public class BaseRecordPaymentBean {
    private String referenceNo;
    private double paymentId;
    private double status;
    private String message;

    public BaseRecordPaymentBean(){

    }

    public BaseRecordPaymentBean(JSONObject jsonObject){
         referenceNo = jsonObject.optString("referenceNo");
         // "PaymentId" becomes NaN when the key is missing or not numeric. Ids above 2^53 cannot
         // be held exactly in a double.
         paymentId = jsonObject.optDouble("PaymentId");
         status = jsonObject.optDouble("Status");
         // optString gives "" for a missing "Message", so message is never null after this
         // constructor.
         message = jsonObject.optString("Message");
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public double getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(double paymentId) {
        this.paymentId = paymentId;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
