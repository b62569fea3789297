/*
 * Carries the six text values returned after a payment submission and lets them move between
 * Android components as a Parcelable. writeToParcel flattens the fields into a Parcel, and CREATOR
 * rebuilds an object from one through the protected constructor. Both walk the fields in one fixed
 * order, and that order is the only thing linking them. Apart from this, the getters and setters
 * act as a plain bean.
 */
package com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitPaymentPreapprovedResponseModel implements Parcelable{
    private String StatusCode;

    private String ReceiptNo;

    private String Status;

    private String TransactionNo;

    private String Message;

    private String ErrorCode;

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

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getTransactionNo ()
    {
        return TransactionNo;
    }

    public void setTransactionNo (String TransactionNo)
    {
        this.TransactionNo = TransactionNo;
    }

    public String getMessage ()
    {
        return Message;
    }

    public void setMessage (String Message)
    {
        this.Message = Message;
    }

    public String getErrorCode ()
    {
        return ErrorCode;
    }

    public void setErrorCode (String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [StatusCode = "+StatusCode+", ReceiptNo = "+ReceiptNo+", Status = "+Status+", TransactionNo = "+TransactionNo+", Message = "+Message+", ErrorCode = "+ErrorCode+"]";
    }

    /**
     * Reads the strings back in exactly the order writeToParcel writes them: StatusCode,
     * ReceiptNo, Status, TransactionNo, Message, ErrorCode. Swapping any two reads would silently
     * put one field's value into another. Because this constructor is declared, Java supplies no
     * no-argument constructor.
     */
    protected SubmitPaymentPreapprovedResponseModel(Parcel in) {
        StatusCode = in.readString();
        ReceiptNo = in.readString();
        Status = in.readString();
        TransactionNo = in.readString();
        Message = in.readString();
        ErrorCode = in.readString();
    }

    /**
     * Any new field must be written here and read in the constructor at the same position. Null
     * strings come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StatusCode);
        dest.writeString(ReceiptNo);
        dest.writeString(Status);
        dest.writeString(TransactionNo);
        dest.writeString(Message);
        dest.writeString(ErrorCode);
    }

    /**
     * Zero declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitPaymentPreapprovedResponseModel> CREATOR = new Creator<SubmitPaymentPreapprovedResponseModel>() {
        @Override
        public SubmitPaymentPreapprovedResponseModel createFromParcel(Parcel in) {
            return new SubmitPaymentPreapprovedResponseModel(in);
        }

        @Override
        public SubmitPaymentPreapprovedResponseModel[] newArray(int size) {
            return new SubmitPaymentPreapprovedResponseModel[size];
        }
    };
}
