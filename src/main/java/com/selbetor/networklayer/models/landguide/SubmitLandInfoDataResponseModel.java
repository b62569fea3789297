/*
 * Status and two reference numbers that can be passed through an Android Parcel; the fields are
 * only read, through getters, and both Parcel paths use the order Status, ReceiptNo,
 * TransactionNo.
 */
package com.selbetor.networklayer.models.landguide;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of submitting a paid land guide request: Status "0" is success; a guest gets
 * a receipt number, a logged-in user a transaction number.
 */
public class SubmitLandInfoDataResponseModel implements Parcelable {
    private String Status;
    private String ReceiptNo;
    private String TransactionNo;

    public SubmitLandInfoDataResponseModel() {
    }

    /**
     * Must read in the same order writeToParcel writes; adding a field means adding it at the same
     * place in both.
     */
    protected SubmitLandInfoDataResponseModel(Parcel in) {
        Status = in.readString();
        ReceiptNo = in.readString();
        TransactionNo = in.readString();
    }

    public String getStatus() {
        return Status;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(ReceiptNo);
        dest.writeString(TransactionNo);
    }

    /**
     * Android finds this static field by name when rebuilding the object from a Parcel.
     */
    public static final Creator<SubmitLandInfoDataResponseModel> CREATOR = new Creator<SubmitLandInfoDataResponseModel>() {
        @Override
        public SubmitLandInfoDataResponseModel createFromParcel(Parcel in) {
            return new SubmitLandInfoDataResponseModel(in);
        }

        @Override
        public SubmitLandInfoDataResponseModel[] newArray(int size) {
            return new SubmitLandInfoDataResponseModel[size];
        }
    };

    @Override
    public String toString() {
        return "ClassPojo [Status = " + Status + ", ReceiptNo = " + ReceiptNo + ", TransactionNo = " + TransactionNo + "]";
    }
}
