package com.dalnovo.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks, from the home screen, for the runtime permissions the e-services use: the camera and
 * gallery for attachments and the location for maps.
 */
public class Marshmallow_Permissions {

    public static final int PERMISSIONS_REQUEST_CODE = 101;

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private final AppCompatActivity activity;

    public Marshmallow_Permissions(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests the permissions not granted yet; asks nothing when all are granted.
     */
    public void CheckPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Logs the permissions the user refused; the screens that need them check again before use.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                MyLog.d("Permissions", "denied: " + permissions[i]);
            }
        }
    }
}
