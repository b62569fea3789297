/*
 * Holds a server reply to saving an application payment: a message, a numeric status and a boolean
 * flag. It can be read from a JSON object and passed between Android components as a Parcelable.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SaveApplicationPaymentBean implements Parcelable {

    private String message;
    private double status;
    private boolean booleanServerStatus;

    public SaveApplicationPaymentBean() {
    }

    /**
     * Missing keys fall back to the org.json defaults: an empty message, a NaN status and a false
     * flag.
     */
    public SaveApplicationPaymentBean(JSONObject jsonObject) {
        message = jsonObject.optString("Message");
        status = jsonObject.optDouble("Status");
        booleanServerStatus = jsonObject.optBoolean("booleanServerStatus");
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getStatus() {
        return status;
    }

    public void setStatus(double status) {
        this.status = status;
    }

    public boolean getBooleanServerStatus() {
        return booleanServerStatus;
    }

    public void setBooleanServerStatus(boolean booleanServerStatus) {
        this.booleanServerStatus = booleanServerStatus;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: a string, a double, then one
     * byte. Changing either side alone corrupts the rebuilt object.
     */
    protected SaveApplicationPaymentBean(Parcel in) {
        message = in.readString();
        status = in.readDouble();
        booleanServerStatus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeDouble(status);
        // The boolean travels as byte 1 or 0 and is decoded by comparing with 0.
        dest.writeByte((byte) (booleanServerStatus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveApplicationPaymentBean> CREATOR = new Creator<SaveApplicationPaymentBean>() {
        @Override
        public SaveApplicationPaymentBean createFromParcel(Parcel in) {
            return new SaveApplicationPaymentBean(in);
        }

        @Override
        public SaveApplicationPaymentBean[] newArray(int size) {
            return new SaveApplicationPaymentBean[size];
        }
    };

}
