/*
 * Prepares Tesseract data on internal storage. initialize() sets basePath under the app's files
 * directory, creates its tessdata folder and copies every file from the assets' tessdata folder
 * into it. getTessDataPath() relies on basePath, so initialize must run first; before that, string
 * concatenation yields a path beginning with "null".
 */
package com.rendadex.mrzscannerlib;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class TessDataInstaller {

    private static String basePath;

    static String getTessDataPath() {
        return basePath + "tessdata";
    }

    /**
     * Each target file is overwritten (append false) on every call. An IOException ends the
     * remaining copies and is only logged.
     */
    private static void copyTessData(Context context) {
        try {
            String[] fileList = context.getAssets().list("tessdata");

            if (fileList != null) {
                for (String fileName : fileList) {
                    String pathToDataFile = basePath + "tessdata" + "/" + fileName;
                    try (InputStream in = context.getAssets().open("tessdata" + "/" + fileName);
                         OutputStream out = new FileOutputStream(pathToDataFile, false)) {

                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    }
                }
            }

        } catch (IOException e) {
            Log.e("TESSERACT_HELPER", "Unable to copy files to tessdata " + e.toString());
        }
    }

    private static void createDirectory(String dirPath)
    {
        File directory = new File(dirPath);
        directory.setReadable(true);
        directory.setWritable(true);
        directory.mkdirs();
    }

    static void initialize(Context context) {
        // lets initialize our paths
        basePath = context.getFilesDir().getAbsolutePath() + "/TesseractFiles" + '/';

        try {
            createDirectory(basePath + "tessdata");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // lets copy tessdata to internal storage
        copyTessData(context);
    }
}
