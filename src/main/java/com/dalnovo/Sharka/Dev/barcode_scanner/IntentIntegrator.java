package com.dalnovo.Sharka.Dev.barcode_scanner;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.util.ScannedBarcodeActivity;

/**
 * Starts the app's barcode scanner (util.ScannedBarcodeActivity) from a fragment for a result,
 * and reads the scanned value back from that result.
 */
public class IntentIntegrator {

    /**
     * The request code of a scan; callers compare with it.
     */
    public static final int REQUEST_CODE = 0x0000c0de;

    private final Fragment fragment;

    public IntentIntegrator(Fragment fragment) {
        this.fragment = fragment;
    }

    public void initiateScan() {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ScannedBarcodeActivity.class), REQUEST_CODE);
    }

    /**
     * Null when the result is not a scan's; a cancelled scan gives a result without contents.
     */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return new IntentResult(intent.getStringExtra("bar_code_value"));
        }
        return new IntentResult(null);
    }
}
