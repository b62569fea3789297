package com.dalnovo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked attachments.
 */
public class FileUtils {

    /**
     * The extension of the path with its dot (".jpg"), "" when it has none, null for null.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * A readable file path for a picked uri: the file itself for a file uri, the media store's
     * path when it has a readable one, else a copy of the content in the app's cache folder.
     * Null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String name = uri.getLastPathSegment();
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    String data = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                    if (data != null && new File(data).canRead()) {
                        cursor.close();
                        return data;
                    }
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0 && cursor.getString(nameIndex) != null) {
                        name = cursor.getString(nameIndex);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            MyLog.e("FileUtils", e.toString());
        }
        try {
            File copy = new File(context.getCacheDir(), new File(name == null ? "attachment" : name).getName());
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            return copy.getAbsolutePath();
        } catch (Exception e) {
            MyLog.e("FileUtils", e.toString());
            return null;
        }
    }
}
