/*
 * Wraps a payment reply with a message, a transaction number and a numeric status. It can be built
 * from a JSON object or sent between Android components as a Parcelable. writeToParcel writes the
 * three fields and the Parcel constructor reads them back in the same order.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BasePaymentResponse implements Parcelable {
    private String message;
    private String transactionNo;
    private double status;

    public BasePaymentResponse(){

    }

    public BasePaymentResponse(JSONObject jsonObject){
        message = jsonObject.optString("Message");
        transactionNo = jsonObject.optString("transactionNo");
        // optDouble gives NaN when "Status" is missing or not numeric. A check such as status == 1
        // is then false, and NaN is carried unchanged through the parcel.
        status = jsonObject.optDouble("Status");
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    /**
     * The reads must follow the order in writeToParcel: message, transactionNo, then status.
     * Reordering either side would shift every value into the wrong field.
     */
    protected BasePaymentResponse(Parcel in) {
        message = in.readString();
        transactionNo = in.readString();
        status = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(transactionNo);
        dest.writeDouble(status);
    }
    /**
     * Android uses CREATOR to rebuild instances from a Parcel. The class needs this static field
     * to be passed in an Intent or Bundle.
     */
    public static final Creator<BasePaymentResponse> CREATOR = new Creator<BasePaymentResponse>() {
        @Override
        public BasePaymentResponse createFromParcel(Parcel in) {
            return new BasePaymentResponse(in);
        }

        @Override
        public BasePaymentResponse[] newArray(int size) {
            return new BasePaymentResponse[size];
        }
    };
}
