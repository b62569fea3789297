/*
 * Lets the user pick one image, reads it upright and scans it for an MRZ, reporting the outcome to
 * a listener. The static launch stores the listener and starts this activity, and onCreate
 * immediately opens the system image picker. onActivityResult either reports failure and closes,
 * or passes the picked image to a worker thread. That thread decodes the image, corrects its EXIF
 * rotation, hands it to a new MRZCore for scanning and then finishes the activity on the main
 * thread.
 */
package com.rendadex.mrzscannerlib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {

    /**
     * One value serves as the request code that starts the picker and as the code matched in
     * onActivityResult.
     */
    public final static int RESULT_LOAD_IMG = 8888;
    /**
     * The system, not launch, creates the activity, so the listener is handed over through this
     * static field; each launch replaces the previous one.
     */
    private static MRZScannerListener listener;

    static void launch(Context context, MRZScannerListener listener) {
        ImagePickerActivity.listener = listener;
        Intent intent = new Intent(context, ImagePickerActivity.class);
        // Android requires this flag when startActivity is called from a Context that is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Every path through the worker thread ends in closeOnMainThread, whether the scan succeeds,
     * fails inside MRZCore or fails here with an IOException.
     */
    private void processPickedImage(final Intent data, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri imageUri = data.getData();
                    ContentResolver contentResolver = context.getContentResolver();
                    // openInputStream signals an unreadable Uri with FileNotFoundException, an
                    // IOException, which is caught below and reported as a failed scan.
                    InputStream imageStream = contentResolver.openInputStream(imageUri);
                    Bitmap originalImage;
                    try {
                        originalImage = BitmapFactory.decodeStream(imageStream);
                    } finally {
                        if (imageStream != null) {
                            imageStream.close();
                        }
                    }
                    // The path is looked up because the ExifInterface here is built from a file
                    // path, not from the stream already consumed above.
                    String filepath = getFilePathFromUri(imageUri, contentResolver);
                    int orientation = ExifInterface.ORIENTATION_UNDEFINED;
                    if (filepath != null) {
                        try {
                            ExifInterface exif = new ExifInterface(filepath);
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        } catch (IOException e) {
                            // Orientation stays undefined; the image is scanned as decoded.
                        }
                    }
                    Bitmap orientedImage;
                    // Only the three pure rotations are corrected; flip and transpose values fall
                    // to default and the image is scanned as decoded.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            orientedImage = ImageUtils.rotateBitmap(originalImage, 90f);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            orientedImage = ImageUtils.rotateBitmap(originalImage, 180f);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            orientedImage = ImageUtils.rotateBitmap(originalImage, 270f);
                            break;
                        case ExifInterface.ORIENTATION_UNDEFINED:
                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            orientedImage = originalImage;
                    }
                    // Overlay and preview are null because no camera view exists here; MRZCore
                    // skips drawing the quad when the overlay is null.
                    MRZCore core = new MRZCore(null, null, listener, context, ScannerType.SCANNER_TYPE_MRZ);
                    core.scanBitmap(orientedImage);
                } catch (IOException e) {
                    MRZCore.notifyScanFailed(listener);
                }
                closeOnMainThread();
            }
        }).start();
    }

    /**
     * Returns the path in the DATA column of the first row, or the Uri's own path when the query
     * gives no cursor, or null when there is no row or no DATA column.
     */
    private static String getFilePathFromUri(Uri uri, ContentResolver contentResolver) {
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        String filePath = null;
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 when the column is absent, so the index is checked before
            // reading.
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (index >= 0) {
                filePath = cursor.getString(index);
            }
        }
        cursor.close();
        return filePath;
    }

    private void closeOnMainThread() {
        // finish must run on the main thread, and this is also called from the worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_LOAD_IMG) {
            if (resultCode == Activity.RESULT_OK) {
                processPickedImage(data, this);
            } else {
                // The user cancelled or the picker failed; this already runs on the main thread,
                // so the listener is called directly.
                if (listener != null) {
                    listener.scanImageFailed();
                }
                closeOnMainThread();
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_picker_activity);
        Intent chooseImageIntent = new Intent(Intent.ACTION_PICK);
        chooseImageIntent.setType("image/*");
        // The result comes back through onActivityResult with RESULT_LOAD_IMG as its request code.
        startActivityForResult(chooseImageIntent, RESULT_LOAD_IMG);
    }
}
