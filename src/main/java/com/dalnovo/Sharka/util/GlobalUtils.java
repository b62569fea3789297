package com.dalnovo.Sharka.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.models.ImageModel;
import com.dalnovo.utils.FileUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.selbetor.utils.logger.Log4a;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide static helpers: preferences, language, dialogs, connectivity, dates and intents.
 */
public class GlobalUtils {

    private static final String TAG = "GlobalUtils";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorDialog(Context context, String message, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), null)
                .show();
    }

    /**
     * True when a network is connected. When it is not and showMessage is set, a toast says so.
     */
    public static boolean isConnected(Context context, boolean showMessage) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && showMessage) {
            showToast(context, context.getString(R.string.internetconnectionerror));
        }
        return connected;
    }

    public static boolean isConnected(Fragment fragment, boolean showMessage) {
        return isConnected(fragment.getContext(), showMessage);
    }

    public static void setPreferenceKey(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * The stored string, or null when the key has none.
     */
    public static String getPrefenceKey(Context context, String prefsName, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setBooleanPreferenceKey(Context context, String prefsName, String key, boolean value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * The preferences that hold the push registration id ("registration_id").
     */
    public static SharedPreferences getGCMPreferences(Context context) {
        return context.getSharedPreferences("com.dalnovo.Sharka.gcm", Context.MODE_PRIVATE);
    }

    /**
     * "ar" for a language code starting with "ar" (any case), else "en".
     */
    public static String parseLanguage(String language) {
        return language != null && language.toLowerCase(Locale.ENGLISH).startsWith("ar") ? "ar" : "en";
    }

    /**
     * Applies the language ("ar", "en", or a locale code such as "en_US") to the activity and the
     * application, and makes it the app language.
     */
    public static void changeAppLanguage(Activity activity, String language) {
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
        SharkaController.lang = parseLanguage(language);
        SharkaController.updateLocalization();
    }

    /**
     * Starts the activity again with its own intent and the given transition.
     */
    public static void restartActivity(Activity activity, int enterAnim, int exitAnim) {
        Intent intent = activity.getIntent();
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * As above, handing the carousel position to the restarted activity ("carousel_position").
     */
    public static void restartActivity(Activity activity, int enterAnim, int exitAnim, int position) {
        activity.getIntent().putExtra("carousel_position", position);
        restartActivity(activity, enterAnim, exitAnim);
    }

    /**
     * True when Play services is available. Otherwise a recoverable error shows Google's dialog
     * (from an activity), and the check fails.
     */
    public static boolean checkPlayServices(Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        if (GooglePlayServicesUtil.isUserRecoverableError(resultCode) && context instanceof Activity) {
            GooglePlayServicesUtil.getErrorDialog(resultCode, (Activity) context, PLAY_SERVICES_RESOLUTION_REQUEST).show();
        } else {
            Log4a.e(TAG, "Play services not supported: " + resultCode);
        }
        return false;
    }

    /**
     * Date text by code: 1 "yyyy-MM-dd", 4 "dd/MM/yyyy", 5 (Calendar.DATE) "dd MMM yyyy",
     * 10 "hh:mm a", 11 "dd-MM-yyyy" (the event calendar's form). 1 and 11 are data forms and stay
     * in English digits; the others follow the app locale. A null date gives "".
     */
    public static String formatDate(int code, Date date) {
        if (date == null) {
            return "";
        }
        switch (code) {
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
            case 4:
                return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
            case 5:
                return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
            case 10:
                return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            case 11:
                return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
            default:
                return date.toString();
        }
    }

    /**
     * Opens the dialer with the number.
     */
    public static void call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens directions to "latitude,longitude" in a map app or the browser.
     */
    public static void openGoogleMap(Context context, String coordinates) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(coordinates)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Describes the image picked in a gallery result: its display name, file path, MIME type and
     * its uri as text (the selected image).
     */
    public static ImageModel getImageDescription(Intent data, Activity activity) {
        Uri uri = data.getData();
        String name = uri.getLastPathSegment();
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return new ImageModel(name, FileUtils.getPath(activity, uri), activity.getContentResolver().getType(uri), uri.toString());
    }

    /**
     * The bytes of the file at the uri, or null when it cannot be read.
     */
    public static byte[] getAttachedImageByte(Uri uri, Activity activity) {
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            Log4a.printException(e);
            return null;
        }
    }
}
