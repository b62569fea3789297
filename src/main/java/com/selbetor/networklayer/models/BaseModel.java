package com.selbetor.networklayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Base of the Parcelable models. A model goes into a Parcel as its class name and its Gson
 * JSON, and CREATOR rebuilds the same class from them, so subclasses write no fields themselves.
 */
public class BaseModel implements Parcelable {

    private static final Gson GSON = new Gson();

    public BaseModel() {
    }

    /**
     * CREATOR reads the Parcel; subclasses keep this constructor for their own (Parcel) one.
     */
    public BaseModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(GSON.toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            try {
                Class<? extends BaseModel> clazz = Class.forName(in.readString(), false,
                        BaseModel.class.getClassLoader()).asSubclass(BaseModel.class);
                return GSON.fromJson(in.readString(), clazz);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
