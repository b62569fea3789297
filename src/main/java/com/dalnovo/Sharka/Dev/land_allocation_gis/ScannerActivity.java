/*
 * Hosts an MRZ scanner fragment and returns to its caller either one MRZ reading or both sides of
 * an identity card, as JSON extras. The scanner type comes from the TYPE_EXTRA intent extra. In
 * MRZ mode, successfulScanWithResult returns the decoded model under mrz_data at once. In
 * document-image mode, captureCount and bitmaps carry state across callbacks: the first capture is
 * confirmed as the front, the scanner resumes for the back, and confirming the back writes both
 * paths under image_id and finishes. Retry keeps the current side, while scan again restarts from
 * the front.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.rendadex.mrzscannerlib.MRZResultModel;
import com.rendadex.mrzscannerlib.MRZScanner;
import com.rendadex.mrzscannerlib.MRZScannerListener;
import com.rendadex.mrzscannerlib.ScannerType;
import com.dalnovo.Sharka.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ScannerActivity extends AppCompatActivity implements MRZScannerListener {
    private static final String TYPE_EXTRA = "TYPE_EXTRA";
    /**
     * The value is 1 while the front side is awaited and 2 while the back is awaited; the dialog
     * buttons move it between these two values.
     */
    int captureCount = 1;
    MRZScanner mrzScanner;
    /**
     * Holds the file paths of the confirmed sides, front first, rather than bitmaps.
     */
    private ArrayList<String> bitmaps = new ArrayList<>();

    /**
     * Starts the scanner with startActivity, so the caller gets no result and never receives the
     * mrz_data or image_id extras.
     */
    public static void startScannerActivity(Context context, ScannerType scannerType) {
        Intent intent = new Intent(context, ScannerActivity.class);
        intent.putExtra(TYPE_EXTRA, scannerType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        // The caller must pass a ScannerType under TYPE_EXTRA. LandAllocationGISFragment sends the
        // document-image type for request 499 and the MRZ type for request 500.
        ScannerType scannerType = (ScannerType) getIntent().getSerializableExtra(TYPE_EXTRA);

        // The scanner fragment is declared in the layout, so it exists once setContentView returns
        // and can be configured here.
        mrzScanner = ((MRZScanner) getSupportFragmentManager().findFragmentById(R.id.scannerFragment));
        mrzScanner.setScannerType(scannerType);

        MRZScanner.setIDActive(true);
        MRZScanner.setPassportActive(true);
        MRZScanner.setVisaActive(true);

        MRZScanner.setMaxThreads(2);

        MRZScanner.registerWithLicenseKey(this, "YOUR_MRZ_SCANNER_LICENSE_KEY");

    }

    @Override
    public void successfulScanWithResult(MRZResultModel result) {
        // Serialises the whole result with Gson and finishes at once; the fragment decodes it back
        // into the same class.
        Intent intent = new Intent();
        intent.putExtra("mrz_data", new Gson().toJson(result));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void scanImageFailed() {

    }

    @Override
    public void successfulScanWithDocumentImage(Bitmap bitmap) {
        ImageView imageView = new ImageView(this);
        // The captured bitmap is shown in the dialog so it can be confirmed before it is saved.
        imageView.setImageBitmap(bitmap);
        if (captureCount == 1) {
            // The cache directory is emptied each time a front capture is shown, before the user
            // confirms it, which removes files from earlier sessions.
            clearCacheDirectory();
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.captured_image))
                    .setPositiveButton(getString(R.string.scan_backside_eid), (dialog, which) -> {
                        dialog.cancel();
                        // If saving fails, the front is not recorded and captureCount stays 1, so
                        // the next capture is again treated as the front.
                        String b = tempFileImage(this, bitmap, "front_side_image_eid");
                        if (b == null) {
                            mrzScanner.resumeScanning();
                            return;
                        }
                        bitmaps.add(b);
                        mrzScanner.resumeScanning();
                        // The scanner only moves on to the back side after the front path has been
                        // stored.
                        captureCount = captureCount + 1;
                    }).setNegativeButton(getString(R.string.retry), (dialog, which) -> {
                dialog.cancel();
                mrzScanner.resumeScanning();
                // Retry drops this capture; nothing was saved, so bitmaps is unchanged.
                captureCount = 1;
            })
                    .setView(imageView)
                    .setCancelable(false)
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.captured_image))
                    .setPositiveButton(R.string.done_label, (dialog, which) -> {
                        dialog.cancel();
                        // On success, bitmaps holds the front path followed by the back path, the
                        // order onActivityResult reads by index.
                        String b = tempFileImage(this, bitmap, "back_side_image_eid");
                        if (b == null) {
                            mrzScanner.resumeScanning();
                            return;
                        }
                        bitmaps.add(b);
                        Intent intent = new Intent();
                        intent.putExtra("image_id", new Gson().toJson(bitmaps));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }).setNegativeButton(getString(R.string.retry), (dialog, which) -> {
                dialog.cancel();
                mrzScanner.resumeScanning();
                // Retry on the back keeps the saved front path and waits for another back capture.
                captureCount = 2;
            }).setNeutralButton(getString(R.string.scan_again), (dialog, which) -> {
                dialog.cancel();
                mrzScanner.resumeScanning();
                // Scan again discards the stored front path and restarts from the front. The old
                // front file stays in the cache until the next front capture clears the directory.
                captureCount = 1;
                bitmaps.clear();
            })
                    .setView(imageView)
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void permissionsWereDenied() {

    }


    /**
     * Deletes each direct entry of the app cache directory and ignores individual failures; a null
     * listing is skipped.
     */
    public void clearCacheDirectory() {
        File dir = getCacheDir();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                file.delete();
            }
        }
    }


    /**
     * The fixed name plus ".jpg" means each side overwrites its previous file. The JPEG is saved
     * at quality 100. Returns null if writing failed.
     */
    public static String tempFileImage(Context context, Bitmap bitmap, String fileName) {
        File file = context.getCacheDir();
        File imageFile = new File(file, fileName + ".jpg");
        OutputStream os;
        try {
            os = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            // On any failure the partly written file is deleted, so no path to a truncated image
            // is returned.
            Log.e(context.getClass().getSimpleName(), "Error writing file", e);
            imageFile.delete();
            return null;
        }
        return imageFile.getAbsolutePath();
    }
}
