/*
 * download runs on a shared cached thread pool. It reads the whole response into memory, decodes
 * it with BitmapFactory, and posts progress, the bitmap or an ImageError to the instance's
 * listener through a main-looper Handler. writeToDisk is static and takes its own listener. Its
 * directory and existing-file checks run on the calling thread and report straight away; folder
 * creation and compression run on the pool, with the result posted through the same Handler.
 */
package com.dalnovo.Sharka.Dev.land_demarcation.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.selbetor.utils.network.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads an image into a Bitmap and saves a Bitmap to a file, both in the background. Every
 * listener call arrives on the main thread.
 */
public class BasicImageDownloader {

    /**
     * The codes are stored in ImageError. download reports 1 and 2; writeToDisk reports 3, 4 and
     * 5.
     */
    private static final int ERROR_DOWNLOAD_FAILED = 1;
    private static final int ERROR_DECODE_FAILED = 2;
    private static final int ERROR_FILE_EXISTS = 3;
    private static final int ERROR_IS_DIRECTORY = 4;
    private static final int ERROR_WRITE_FAILED = 5;

    /**
     * Shared by every instance and by writeToDisk. A cached pool starts a thread for each
     * concurrent task and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Runnables posted here run on the main thread in the order they were posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Used only by download; writeToDisk reports to the listener passed to it.
     */
    private final OnImageLoaderListener listener;

    public BasicImageDownloader(OnImageLoaderListener listener) {
        this.listener = listener;
    }

    public interface OnImageLoaderListener {
        void onError(ImageError error);

        void onProgressChange(int percent);

        void onComplete(Bitmap result);
    }

    public interface OnBitmapSaveListener {
        void onBitmapSaved();

        void onBitmapSaveError(ImageError error);
    }

    /** A failed download or save; the code tells download, decode, existing file, folder or write failures apart. */
    public static class ImageError extends Throwable {
        /**
         * One of the ERROR_ codes above; it is passed to listeners rather than thrown here.
         */
        private final int errorCode;

        public ImageError(String message, int errorCode) {
            super(message);
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    /**
     * Fetches the URL (through the server setting) and decodes it. With displayProgress the
     * listener hears each new percentage while the length of the answer is known.
     */
    public void download(final String imageUrl, final boolean displayProgress) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // The given URL is passed through NetworkUtil.getServerURL before the
                    // connection is opened.
                    connection = (HttpURLConnection) new URL(NetworkUtil.getServerURL(imageUrl)).openConnection();
                    // -1 when the server sends no length, and then no progress is ever reported.
                    int length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // A long, so total * 100 cannot overflow for large bodies.
                    long total = 0;
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                        if (displayProgress && length > 0) {
                            // Integer division. Example: length 20000 after one 8192-byte read
                            // gives 819200 / 20000 = 40, then 81 after 16384 bytes, then 100 at
                            // 20000.
                            final int percent = (int) (total * 100 / length);
                            // Only a changed percentage is posted, so reads within the same
                            // percent do not add main-thread work.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressChange(percent);
                                    }
                                });
                            }
                        }
                    }
                    in.close();
                    byte[] bytes = out.toByteArray();
                    // decodeByteArray returns null for bytes it cannot decode, including an empty
                    // body.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        postError(new ImageError("Not an image: " + imageUrl, ERROR_DECODE_FAILED));
                    } else {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onComplete(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    // HttpURLConnection.getInputStream throws an IOException for an HTTP error
                    // status, so such replies also end here with ERROR_DOWNLOAD_FAILED.
                    postError(new ImageError("Download failed: " + imageUrl + " (" + e.getMessage() + ")", ERROR_DOWNLOAD_FAILED));
                } finally {
                    if (connection != null) {
                        // Runs on success and on failure alike.
                        connection.disconnect();
                    }
                }
            }

            // Lives inside the Runnable so both failure paths post to the listener the same way.
            private void postError(final ImageError error) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        });
    }

    /**
     * Compresses the bitmap into the file, creating its folders. An existing file is replaced only
     * when shouldOverwrite is set; otherwise the listener gets ERROR_FILE_EXISTS.
     */
    public static void writeToDisk(final File imageFile, final Bitmap image, final OnBitmapSaveListener listener,
                                   final Bitmap.CompressFormat format, final boolean shouldOverwrite) {
        // Checked first, so a folder path fails with ERROR_IS_DIRECTORY even when shouldOverwrite
        // is set.
        if (imageFile.isDirectory()) {
            listener.onBitmapSaveError(new ImageError(imageFile.getAbsolutePath() + " is a directory", ERROR_IS_DIRECTORY));
            return;
        }
        // With shouldOverwrite set, an existing file passes and is replaced below.
        if (imageFile.exists() && !shouldOverwrite) {
            listener.onBitmapSaveError(new ImageError(imageFile.getAbsolutePath() + " already exists", ERROR_FILE_EXISTS));
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ImageError error = null;
                File parent = imageFile.getParentFile();
                // Folders are created only when the parent is missing, and a failed mkdirs stops
                // the write. A file with no parent path skips this step.
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    error = new ImageError("Cannot create " + parent.getAbsolutePath(), ERROR_WRITE_FAILED);
                } else {
                    // FileOutputStream truncates an existing file. try-with-resources closes the
                    // stream on every path, and a failure while closing is also caught below.
                    try (OutputStream out = new FileOutputStream(imageFile)) {
                        // Quality 100 is the highest setting; lossless formats such as PNG ignore
                        // it. compress returns false when it cannot write the bitmap.
                        if (!image.compress(format, 100, out)) {
                            error = new ImageError("Cannot compress the image", ERROR_WRITE_FAILED);
                        }
                    } catch (IOException e) {
                        error = new ImageError("Cannot write " + imageFile.getAbsolutePath() + " (" + e.getMessage() + ")", ERROR_WRITE_FAILED);
                    }
                }
                // A final copy is needed so the posted Runnable can read the outcome.
                final ImageError result = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly one of the two callbacks runs for each background write.
                        if (result == null) {
                            listener.onBitmapSaved();
                        } else {
                            listener.onBitmapSaveError(result);
                        }
                    }
                });
            }
        });
    }
}
