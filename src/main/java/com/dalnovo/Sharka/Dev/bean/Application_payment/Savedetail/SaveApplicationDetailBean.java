/*
 * Holds the reference number, payment id, message and status returned when application payment
 * details are saved, read from a JSON object or set field by field.
 */
package com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail;

import org.json.JSONObject;

public class SaveApplicationDetailBean {

    private String referenceNo;
    /**
     * Kept as a double, so a JSON integer such as 42 is read as 42.0.
     */
    private double applicationPaymentId;
    private String message;
    private double status;

    public SaveApplicationDetailBean() {
    }

    /**
     * optString gives "" for a missing key, and optDouble gives NaN for a missing or non-numeric
     * value, so absent fields never throw here.
     */
    public SaveApplicationDetailBean(JSONObject jsonObject) {

        this.referenceNo = jsonObject.optString("ReferenceNo");
        this.applicationPaymentId = jsonObject.optDouble("ApplicationPaymentId");
        this.message = jsonObject.optString("Message");
        this.status = jsonObject.optDouble("Status");
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public double getApplicationPaymentId() {
        return applicationPaymentId;
    }

    public void setApplicationPaymentId(double applicationPaymentId) {
        this.applicationPaymentId = applicationPaymentId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }
}
