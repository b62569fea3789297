/*
 * Holds the result of a payment, with reference and receipt numbers, receipt date, status code,
 * pay code, payment method and a voucher-pay string, together with an optional ReSubmission
 * object. It implements Serializable, so an instance can be passed as one object through Java
 * serialization as well as turned into JSON by Gson. The JSON keys come from @SerializedName on
 * the seven String fields.
 */
package com.selbetor.networklayer.models.property_numbering;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selbetor.networklayer.models.ReSubmission;

import java.io.Serializable;

public class SubmitPaymentPropertyNumberingModel implements Serializable {

    /**
     * Fixed stream version for Java serialization. Changing it makes instances serialized under
     * the old value fail to read back, with an InvalidClassException.
     */
    private static final long serialVersionUID = 1094045144309792339L;

    @SerializedName("ReferenceNo")
    @Expose
    private String ReferenceNo;


    @SerializedName("ReceiptNo")
    @Expose
    private String ReceiptNo;


    @SerializedName("ReceiptDate")
    @Expose
    private String ReceiptDate;

    @SerializedName("StatusCode")
    @Expose
    private String StatusCode;

    @SerializedName("PayVCode")
    @Expose
    private String PayVCode;


    @SerializedName("PaymentMethod")
    @Expose
    private String PaymentMethod;


    /**
     * The key is "IsPaymentVoucherPay", without the "or" used in the record-payment request model.
     */
    @SerializedName("IsPaymentVoucherPay")
    @Expose
    private String IsPaymentVoucherPay;


    private ReSubmission iReSubmission;

    /**
     * The getter keeps a lower-case i after "get", following the field name iReSubmission.
     */
    public ReSubmission getiReSubmission() {
        return iReSubmission;
    }

    public void setiReSubmission(ReSubmission iReSubmission) {
        this.iReSubmission = iReSubmission;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        ReceiptDate = receiptDate;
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

    public String getIsPaymentVoucherPay() {
        return IsPaymentVoucherPay;
    }

    public void setIsPaymentVoucherPay(String isPaymentVoucherPay) {
        IsPaymentVoucherPay = isPaymentVoucherPay;
    }
}
