/*
 * Image upload request: the constructor takes a file path, the URL joins the base and image upload
 * paths, and getImageData wraps the path in a File.
 */
package com.selbetor.networklayer.requests.appointments;

import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.requests.BaseNetworkRequest;

import java.io.File;

public class UploadImageiOSRequest extends BaseNetworkRequest {

    private String fileURL;
    public UploadImageiOSRequest(Object file) {
        super(file);
        // The cast throws ClassCastException unless the argument is a String. A null path passes
        // this cast, but new File then throws NullPointerException.
        fileURL = (String) file;
    }
    @Override
    public String getURL() throws Exception {
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE.getRelativeUrl();
    }

    @Override
    public Boolean haveImageData() {
        return true;
    }

    @Override
    public File getImageData() throws Exception {
        return new File(fileURL);
    }

}
