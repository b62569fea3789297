/*
 * Holds the outcome of a paid property numbering submission and, as a Parcelable, can be passed
 * between Android components. writeToParcel writes the four Strings in field order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.selbetor.networklayer.models.property_numbering;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of submitting a paid property numbering request: Status "0" is success; a guest
 * gets a receipt number, a logged-in user a transaction number.
 */
public class SubmitPaymentPropertyNumberingResponseModel implements Parcelable {
    private String Status;
    private String TransactionNo;
    private String ReceiptNo;
    private String VoucherPDFUrl;

    public SubmitPaymentPropertyNumberingResponseModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field has to be added
     * at the same position in both methods; otherwise later values shift into the wrong fields,
     * for example ReceiptNo would land in TransactionNo.
     */
    protected SubmitPaymentPropertyNumberingResponseModel(Parcel in) {
        Status = in.readString();
        TransactionNo = in.readString();
        ReceiptNo = in.readString();
        VoucherPDFUrl = in.readString();
    }

    public String getStatus() {
        return Status;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public String getVoucherPDFUrl() {
        return VoucherPDFUrl;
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
        dest.writeString(ReceiptNo);
        dest.writeString(VoucherPDFUrl);
    }

    public static final Creator<SubmitPaymentPropertyNumberingResponseModel> CREATOR = new Creator<SubmitPaymentPropertyNumberingResponseModel>() {
        @Override
        public SubmitPaymentPropertyNumberingResponseModel createFromParcel(Parcel in) {
            return new SubmitPaymentPropertyNumberingResponseModel(in);
        }

        @Override
        public SubmitPaymentPropertyNumberingResponseModel[] newArray(int size) {
            return new SubmitPaymentPropertyNumberingResponseModel[size];
        }
    };
}
