package com.rendadex.mrzscannerlib;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * This class is used by the SDK to handle dynamic permissions on Android Marshmallow and above.
 */

@TargetApi(Build.VERSION_CODES.M)
public class PermissionsHelper extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Static, so only one request can be pending. A new launchPermissionRequest replaces the
     * callback of any earlier one.
     */
    private static PermissionCallback permissionCallback;

    /**
     * Starts this activity to request the permission for the given request code.
     * The result is passed to the callback.
     *
     * @param context is used to start a new intent
     * @param code    the request code to use for the intent
     * @param callback result callback for grant or denial.
     */
    static void launchPermissionRequest(Context context, int code, PermissionCallback callback) {
        permissionCallback = callback;
        Intent intent = new Intent(context, PermissionsHelper.class);
        // FLAG_ACTIVITY_NEW_TASK lets the request start from a Context that is not an Activity.
        intent.putExtra("ARG_PERMISSIONS", code).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Helper method for getting the request code for permission request
     * @param intent contains extra data
     */
    private void handleRequestIntent(Intent intent) {
        // A missing extra yields 0, which requestPermissionsForCode treats like any code other
        // than 1111, meaning the storage permission.
        int code = intent.getIntExtra("ARG_PERMISSIONS", 0);
        requestPermissionsForCode(code);
    }

    /**
     * Displays a dialog when permissions have not been granted by the user
     */
    private void showDeniedDialog() {
        // Not cancelable, so the user must press OK. The callback then always receives false
        // before the activity finishes.
        new AlertDialog.Builder(PermissionsHelper.this)
                .setMessage("The MRZ scanner cannot work without the requested permissions.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionCallback != null) {
                            permissionCallback.onResult(false);
                        }
                        PermissionsHelper.this.finish();
                    }
                }).setCancelable(false).create().show();
    }

    /**
     * Helper method for checking if the user has granted permissions
     * @param context used for permission check
     * @param permissions the individual permissions that will be checked against
     * @return true if permissions were granted
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null array counts as not granted. An empty array passes the loop and returns true.
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Method is used for requesting permissions with a given integer representing the requestCode
     * @param requestCode integer representing the code
     */
    void requestPermissionsForCode(final int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean showStorageRationale =
                    requestCode == 1222 && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean showCameraRationale =
                    requestCode == 1111 && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            // 1111 requests CAMERA and every other code requests READ_EXTERNAL_STORAGE.
            final String[] requested = requestCode == 1111 ? new String[]{Manifest.permission.CAMERA}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

            // The explanation dialog appears only when the system reports a rationale should be
            // shown. Cancelling it goes to the denied dialog and skips the system prompt.
            if (showStorageRationale || showCameraRationale) {
                String permissionName = "";
                if (showCameraRationale) {
                    permissionName += "camera";
                }
                if (showStorageRationale) {
                    permissionName += "storage";
                }
                new AlertDialog.Builder(PermissionsHelper.this)
                        .setMessage("This app requires the " + permissionName + " permission in order to scan and read MRZ")
                        .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(PermissionsHelper.this, requested, requestCode);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showDeniedDialog();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                showDeniedDialog();
                            }
                        })
                        .create()
                        .show();
            } else {
                requestPermissions(requested, requestCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleRequestIntent(getIntent());
    }

    /**
     * Handles the result of the user request for permissions
     * @param requestCode integer value for which request to handle
     * @param permissions the permission requested
     * @param grantResults integers representing whether the permissions were granted
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // An empty result array leaves the activity open and the callback uncalled.
        if (grantResults.length > 0) {
            boolean granted = true;
            for (int respones : grantResults) {
                if (respones != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // A single refused permission counts as a denial. Denials reach the callback only
            // through showDeniedDialog.
            if (granted) {
                if (permissionCallback != null) {
                    permissionCallback.onResult(true);
                }
                finish();
            } else {
                showDeniedDialog();
            }
        }
    }

    /**
     * Callback for the result of a permission request
     */
    interface PermissionCallback {
        void onResult(boolean accepted);
    }
}
