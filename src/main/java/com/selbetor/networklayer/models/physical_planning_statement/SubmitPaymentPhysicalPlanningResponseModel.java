/*
 * Holds the result of a submit-payment call as seven strings, including the receipt number,
 * transaction number and a voucher PDF URL, and implements Android Parcelable so it can travel in
 * a Bundle or Intent. writeToParcel writes the seven fields in a fixed sequence and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. Both methods have
 * to list the fields in identical order, or values land in the wrong fields.
 */
package com.selbetor.networklayer.models.physical_planning_statement;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitPaymentPhysicalPlanningResponseModel implements Parcelable {
    private String Status;
    private String Message;
    private String ErrorCode;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    private String StatusCode;

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    private String ReceiptNo;

    public String getVoucherPDFUrl() {
        return VoucherPDFUrl;
    }


    public void setVoucherPDFUrl(String voucherPDFUrl) {
        VoucherPDFUrl = voucherPDFUrl;
    }

    private String VoucherPDFUrl;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    private String TransactionNo;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    @Override
    public String toString() {
        return "ClassPojo [StatusCode = " + StatusCode + ", ReceiptNo = " + ReceiptNo + ", Status = " + Status + ", TransactionNo = " + TransactionNo + ", Message = " + Message + ", VoucherPDFUrl = " + VoucherPDFUrl + ", ErrorCode = " + ErrorCode + "]";
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them; Parcel carries no field names,
     * so swapping two lines here would silently exchange values, for example Status receiving
     * Message.
     */
    protected SubmitPaymentPhysicalPlanningResponseModel(Parcel in) {
        Status = in.readString();
        Message = in.readString();
        ErrorCode = in.readString();
        StatusCode = in.readString();
        VoucherPDFUrl = in.readString();
        ReceiptNo = in.readString();
        TransactionNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field has to be added here and in the Parcel constructor at the same position,
        // or every field read after it is shifted.
        dest.writeString(Status);
        dest.writeString(Message);
        dest.writeString(ErrorCode);
        dest.writeString(StatusCode);
        dest.writeString(VoucherPDFUrl);
        dest.writeString(ReceiptNo);
        dest.writeString(TransactionNo);
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened data contains no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable mechanism looks up this public static CREATOR field by name to rebuild
     * instances, so it must keep this name and modifiers.
     */
    public static final Creator<SubmitPaymentPhysicalPlanningResponseModel> CREATOR = new Creator<SubmitPaymentPhysicalPlanningResponseModel>() {
        @Override
        public SubmitPaymentPhysicalPlanningResponseModel createFromParcel(Parcel in) {
            return new SubmitPaymentPhysicalPlanningResponseModel(in);
        }

        @Override
        public SubmitPaymentPhysicalPlanningResponseModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the platform fills
            // them as it unparcels each element.
            return new SubmitPaymentPhysicalPlanningResponseModel[size];
        }
    };
}
