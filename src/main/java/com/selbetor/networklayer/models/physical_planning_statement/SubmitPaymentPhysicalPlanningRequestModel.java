/*
 * Carries the payment details for a submit-payment request as six strings (voucher code, status
 * code, receipt number and date, payment method, reference number), with plain accessors and a
 * toString that lists them all.
 */
package com.selbetor.networklayer.models.physical_planning_statement;

/**
 * Unlike the record-payment request model, this class implements neither Serializable nor
 * Parcelable, so it cannot be placed in an Intent extra or Bundle as an object.
 */
public class SubmitPaymentPhysicalPlanningRequestModel {
    private String PayVCode;
    private String StatusCode;
    private String ReceiptNo;
    private String ReceiptDate;
    private String PaymentMethod;
    private String ReferenceNo;

    public String getPayVCode ()
    {
        return PayVCode;
    }

    public void setPayVCode (String PayVCode)
    {
        this.PayVCode = PayVCode;
    }

    public String getStatusCode ()
    {
        return StatusCode;
    }

    public void setStatusCode (String StatusCode)
    {
        this.StatusCode = StatusCode;
    }

    public String getReceiptNo ()
    {
        return ReceiptNo;
    }

    public void setReceiptNo (String ReceiptNo)
    {
        this.ReceiptNo = ReceiptNo;
    }

    public String getReceiptDate ()
    {
        return ReceiptDate;
    }

    public void setReceiptDate (String ReceiptDate)
    {
        this.ReceiptDate = ReceiptDate;
    }

    public String getPaymentMethod ()
    {
        return PaymentMethod;
    }

    public void setPaymentMethod (String PaymentMethod)
    {
        this.PaymentMethod = PaymentMethod;
    }

    public String getReferenceNo ()
    {
        return ReferenceNo;
    }

    public void setReferenceNo (String ReferenceNo)
    {
        this.ReferenceNo = ReferenceNo;
    }

    @Override
    public String toString()
    {
        // Lists all six fields in declaration order; any unset field appears as "null", and
        // ReceiptDate is printed exactly as stored because it is kept as text rather than parsed.
        return "ClassPojo [PayVCode = "+PayVCode+", StatusCode = "+StatusCode+", ReceiptNo = "+ReceiptNo+", ReceiptDate = "+ReceiptDate+", PaymentMethod = "+PaymentMethod+", ReferenceNo = "+ReferenceNo+"]";
    }
}
