/*
 * Holds six public String fields for a payment submission, each capitalised and set directly, with
 * a toString that quotes every value, so an unset ReceiptDate shows as ReceiptDate='null'.
 */
package com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition;

public class SubmitLandPaymentInvestment_Request_Model {

    public String ReferenceNo;
    public String ReceiptNo;
    /**
     * Kept as text; no date format is checked.
     */
    public String ReceiptDate;
    public String StatusCode;
    public String PayVCode;
    public String PaymentMethod;

    @Override
    public String toString() {
        return "SubmitLandPaymentInvestment_Request_Model{" +
                "ReferenceNo='" + ReferenceNo + '\'' +
                ", ReceiptNo='" + ReceiptNo + '\'' +
                ", ReceiptDate='" + ReceiptDate + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", PayVCode='" + PayVCode + '\'' +
                ", PaymentMethod='" + PaymentMethod + '\'' +
                '}';
    }
}
