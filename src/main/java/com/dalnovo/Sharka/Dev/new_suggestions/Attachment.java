/*
 * Carries one attachment between screens as a Parcelable. Its three strings are written to the
 * parcel and read back through the protected constructor, which CREATOR calls. The two-argument
 * constructor leaves the server URL null, and afterwards only the file name can be changed.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One attached file: its name (the server's name once uploaded), its local path and, once
 * uploaded, its server URL.
 */
public class Attachment implements Parcelable {

    private String fileName;
    private String filePath;
    private String serverURL;

    public Attachment(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public Attachment(String fileName, String filePath, String serverURL) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.serverURL = serverURL;
    }

    /**
     * Must read the fields in the same order that writeToParcel writes them: name, path, URL. A
     * different order would silently swap the values.
     */
    protected Attachment(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        serverURL = in.readString();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getServerURL() {
        return serverURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(serverURL);
    }

    /**
     * Android uses this static field to rebuild attachments, and arrays of them, from a parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
