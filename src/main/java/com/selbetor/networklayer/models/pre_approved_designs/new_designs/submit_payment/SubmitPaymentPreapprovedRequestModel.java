/*
 * Holds the six text values of a payment submission for a preapproved design as a mutable bean.
 * Each field starts null and changes only through its setter, with no checks, so empty or
 * malformed values pass through unchanged. The getters return whatever was last set, and toString
 * is the only method that reads all the fields together.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment;

public class SubmitPaymentPreapprovedRequestModel
{
    private String PayVCode;

    private String PaymentMethod;

    private String ReceiptDate;

    private String ReceiptNo;

    private String ReferenceNo;

    private String StatusCode;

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
        // Prints the fields in a different order from their declaration, with StatusCode second
        // here but last in the field list. Every field that was never set appears as the text
        // null.
        return "ClassPojo [PayVCode = "+PayVCode+", StatusCode = "+StatusCode+", ReceiptNo = "+ReceiptNo+", ReceiptDate = "+ReceiptDate+", PaymentMethod = "+PaymentMethod+", ReferenceNo = "+ReferenceNo+"]";
    }
}
