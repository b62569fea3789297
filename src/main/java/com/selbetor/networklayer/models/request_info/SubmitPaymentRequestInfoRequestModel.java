/*
 * Holds the details of a completed payment for an information request. It is filled either through
 * setters or from a JSONObject in the second constructor, which reads receipt and payment values
 * under keys that differ from some field names. RequestType and the ReSubmission object can only
 * be set through their setters. setRecieptDate rewrites the date into another format, which the
 * JSON path does not do.
 */
package com.selbetor.networklayer.models.request_info;

import com.selbetor.networklayer.models.ReSubmission;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class SubmitPaymentRequestInfoRequestModel implements Serializable {

    private String CurrentLanguage;

    private String ReferenceNo;

    private String ReceiptNo;

    private String ReceiptDate;

    private String StatusCode;

    private String PayVCode;

    private String PaymentMethod;

    private String RequestType;

    /**
     * The accessor names keep the lower-case i prefix: getiReSubmission and setiReSubmission.
     */
    private ReSubmission iReSubmission;

    public ReSubmission getiReSubmission() {
        return iReSubmission;
    }

    public void setiReSubmission(ReSubmission iReSubmission) {
        this.iReSubmission = iReSubmission;
    }

    public SubmitPaymentRequestInfoRequestModel() {
    }

    public SubmitPaymentRequestInfoRequestModel(JSONObject jObject) {
        // optString returns an empty string for a missing key, so a field absent from the JSON
        // becomes empty rather than null.
        CurrentLanguage = jObject.optString("currentLanguage");
        ReferenceNo = jObject.optString("referenceNo");
        // The receipt number is read from the key spelled RecieptNo, and the receipt date comes
        // from PaymentDate; renaming either key leaves the matching field empty.
        ReceiptNo = jObject.optString("RecieptNo");
        // Assigned directly, so the date keeps whatever format the JSON used instead of the
        // yyyy-MM-dd form that setRecieptDate produces.
        ReceiptDate = jObject.optString("PaymentDate");
        StatusCode = jObject.optString("StatusCode");
        PayVCode = jObject.optString("PayVCode");
        PaymentMethod = jObject.optString("PaymentMethod");
    }

    public String getCurrentLanguage() {
        return CurrentLanguage;
    }

    public void setCurrentLanguage(String CurrentLanguage) {
        this.CurrentLanguage = CurrentLanguage;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String ReferenceNo) {
        this.ReferenceNo = ReferenceNo;
    }

    /**
     * The getter and setter names use the spelling Reciept, while the field is ReceiptNo.
     */
    public String getRecieptNo() {
        return ReceiptNo;
    }

    public void setRecieptNo(String ReceiptNo) {
        this.ReceiptNo = ReceiptNo;
    }

    public String getRecieptDate() {
        return ReceiptDate;
    }

    /**
     * Rewrites dd/MM/yyyy HH:mm:ss as yyyy-MM-dd HH:mm:ss. Text that fails to parse stores an
     * empty string, while any other exception is swallowed and leaves the previous value in place.
     */
    public void setRecieptDate(String ReceiptDate) {
        String dateInString = "";
        try {
            Date date = null;
            try {
                // SimpleDateFormat is lenient by default, so out-of-range parts roll over rather
                // than fail, for instance day 32 moving into the next month; a null argument
                // throws here and reaches the outer catch.
                date = (new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)).parse(ReceiptDate);
            } catch (ParseException ignore) {
            }

            // Both formats use the default time zone, so the hours and minutes come out as they
            // went in, and Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            if (date != null) {
                dateInString = sdf.format(date);
            } else {
                dateInString = "";
            }

            this.ReceiptDate = dateInString;

        } catch (Exception ignore) {

        }
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getPayVCode() {
        return PayVCode;
    }

    public void setPayVCode(String PayVCode) {
        this.PayVCode = PayVCode;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String PaymentMethod) {
        this.PaymentMethod = PaymentMethod;
    }

    public String getRequestType() {
        return RequestType;
    }

    public void setRequestType(String RequestType) {
        this.RequestType = RequestType;
    }
}
