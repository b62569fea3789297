package com.dalnovo.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where the camera writes a new photo.
 */
public class ImageServices {

    /**
     * A file uri for a new photo, IMG_yyyyMMdd_HHmmss.jpg in the app's pictures folder. Callers
     * read the photo back through the uri's path.
     */
    public static Uri getOutputImageFileUri(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        folder.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return Uri.fromFile(new File(folder, "IMG_" + timeStamp + ".jpg"));
    }
}
