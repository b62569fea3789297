/*
 * Holds the result of a paid request for info as three Strings and is Parcelable, so it can cross
 * Android component boundaries. writeToParcel and the Parcel constructor used by CREATOR write and
 * read Status, TransactionNo and ErrorCode in that one fixed order.
 */
package com.selbetor.networklayer.models.request_info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of submitting a paid request for info: Status "0" is success, "-1" a failure
 * with ErrorCode.
 */
public class SubmitPaymentRequestInfoResponseModel implements Parcelable {
    private String Status;
    private String TransactionNo;
    private String ErrorCode;

    public SubmitPaymentRequestInfoResponseModel() {
    }

    /**
     * Must read the fields in the order writeToParcel writes them; swapping two of these lines
     * would, for example, put the transaction number into Status after the object is unparcelled.
     */
    protected SubmitPaymentRequestInfoResponseModel(Parcel in) {
        Status = in.readString();
        TransactionNo = in.readString();
        ErrorCode = in.readString();
    }

    public String getStatus() {
        return Status;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(TransactionNo);
        dest.writeString(ErrorCode);
    }

    public static final Creator<SubmitPaymentRequestInfoResponseModel> CREATOR = new Creator<SubmitPaymentRequestInfoResponseModel>() {
        @Override
        public SubmitPaymentRequestInfoResponseModel createFromParcel(Parcel in) {
            return new SubmitPaymentRequestInfoResponseModel(in);
        }

        @Override
        public SubmitPaymentRequestInfoResponseModel[] newArray(int size) {
            return new SubmitPaymentRequestInfoResponseModel[size];
        }
    };

    @Override
    public String toString() {
        // Prints all three fields, so a logged failure shows its ErrorCode next to the Status.
        return "ClassPojo [Status = " + Status + ", TransactionNo = " + TransactionNo + ", ErrorCode = " + ErrorCode + "]";
    }
}
