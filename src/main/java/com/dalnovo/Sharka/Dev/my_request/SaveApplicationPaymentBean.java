/*
 * Carries the Message, Status and booleanServerStatus of a save-payment reply. It is built either
 * from a JSONObject or from a Parcel so it can travel in Bundles and Intents. The values are plain
 * fields with getters and setters and no checks.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SaveApplicationPaymentBean implements Parcelable
{
    private String Message;
    private double Status;
    private boolean booleanServerStatus;

    public SaveApplicationPaymentBean()
    {
    }

    /**
     * Missing keys fall back to the JSONObject opt defaults: an empty Message, a NaN Status and a
     * false booleanServerStatus. jsonObject must be non-null.
     */
    public SaveApplicationPaymentBean(JSONObject jsonObject)
    {
        Message = jsonObject.optString("Message");
        Status = jsonObject.optDouble("Status");
        booleanServerStatus = jsonObject.optBoolean("booleanServerStatus");
    }

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String message)
    {
        Message = message;
    }

    public double getStatus()
    {
        return Status;
    }

    public void setStatus(double status)
    {
        Status = status;
    }

    public boolean getBooleanServerStatus()
    {
        return booleanServerStatus;
    }

    public void setBooleanServerStatus(boolean booleanServerStatus)
    {
        this.booleanServerStatus = booleanServerStatus;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: a string, a double, then the
     * boolean stored as one byte, where any non-zero value means true. Changing the order in
     * either method corrupts every field read after the change.
     */
    protected SaveApplicationPaymentBean(Parcel in)
    {
        Message = in.readString();
        Status = in.readDouble();
        booleanServerStatus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(Message);
        dest.writeDouble(Status);
        dest.writeByte((byte) (booleanServerStatus ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<SaveApplicationPaymentBean> CREATOR = new Parcelable.Creator<SaveApplicationPaymentBean>()
    {
        @Override
        public SaveApplicationPaymentBean createFromParcel(Parcel in)
        {
            return new SaveApplicationPaymentBean(in);
        }

        @Override
        public SaveApplicationPaymentBean[] newArray(int size)
        {
            return new SaveApplicationPaymentBean[size];
        }
    };
}
