/*
 * Collects screen helpers for Android activities: masking strings, showing alert dialogs, a shared
 * reference-counted progress loader, geocoding a LatLng into address text, shifting gallery
 * margins, keyboard control, and reading and writing one private preferences file. Static methods
 * need a Context passed on each call, while instance methods use the Activity captured at
 * construction. The static loader is shared through globalProgressDialog, so every
 * showProgressLoader call must be matched by one hideProgressLoader call. The network error dialog
 * is limited to one at a time by the static isNetworkErrorShown flag, which only the dialog's OK
 * button clears.
 */
package com.dalnovo.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.dalnovo.Sharka.Dev.new_suggestions.ModelLocation;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.selbetor.utils.logger.Log4a;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.ksoap2.SoapFault;

public class CommonActions {
    /**
     * Activity used by every instance method for the progress dialog, preferences and connectivity
     * checks.
     */
    Activity currentActivity;
    /**
     * True while a network error dialog is on screen; showNetworkError sets it and only that
     * dialog's OK handler resets it.
     */
    static boolean isNetworkErrorShown = false;
    /**
     * Loader shared by all static show/hide calls; its progressDialogCounter tracks how many
     * callers still want it visible.
     */
    static MyProgressDialog globalProgressDialog;
    static Typeface universe_53;
    /**
     * Typeface that setTextTypeFace applies when the app language is Arabic.
     */
    static Typeface adobe_arabic_regular;
    /**
     * Per-instance dialog used by showProgress and hideProgress, separate from the shared counter.
     */
    MyProgressDialog myProgressDialog;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarGradiant(Activity activity) {
        // Below API 21 nothing changes. The draws-system-bar-backgrounds flag is set first because
        // the window only paints the status and navigation bar colors when it is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.bg_new);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.white));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    /**
     * Creates the instance dialog up front so showProgress can call show on it right away.
     */
    public CommonActions(Activity activity) {
        currentActivity = activity;
        myProgressDialog = new MyProgressDialog(currentActivity);
    }

    public CommonActions(Context context) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        currentActivity = (Activity) context;
        myProgressDialog = new MyProgressDialog(currentActivity);
    }

    public static int getProgressLoaderCount() {
        return globalProgressDialog.progressDialogCounter.get();
    }

    /**
     * Keeps the first character and replaces every later one with "x", so "abcd" becomes "axxx";
     * null or empty input gives "".
     */
    public static String generateMaskedString(String originalString) {
        StringBuilder maskedString = new StringBuilder();

        if (
                originalString != null &&
                        originalString.length() > 0
                ) {
            maskedString.append(originalString.charAt(0));

            for (int i = 1; i < originalString.length(); i++) {
                maskedString.append("x");
            }
        }

        return maskedString.toString();
    }

    /**
     * Replaces every character with "x", so "abc" becomes "xxx"; null or empty input gives "".
     */
    public static String generateFullMaskedString(String originalString) {
        StringBuilder maskedString = new StringBuilder();

        if (
                originalString != null &&
                        originalString.length() > 0
                ) {
            for (int i = 0; i < originalString.length(); i++) {
                maskedString.append("x");
            }
        }

        return maskedString.toString();
    }

    /**
     * Keeps the first space-separated word and appends each later word fully masked, with no
     * spaces between them: "ab cd ef" becomes "abxxxx". Two spaces in a row yield an empty word
     * that adds nothing. Null or empty input gives "".
     */
    public static String getMaskedOwnerName(String ownerName) {
        String maskedOwnerName = "";
        if (ownerName != null && ownerName.length() > 0) {
            maskedOwnerName = ownerName;
            String[] ownerSplitName = ownerName.split(" ");
            if (ownerSplitName.length > 0) {
                maskedOwnerName = ownerSplitName[0];
                for (int j = 1; j < ownerSplitName.length; j++) {
                    maskedOwnerName += generateFullMaskedString(ownerSplitName[j]);
                }
            }
        }

        return maskedOwnerName;
    }


    public static void showProgressLoader(Context currentActivity) {
        try {

            // A new dialog object is created on each call. Its counter decides whether to show,
            // and the global reference is replaced by the instance that show returns.
            globalProgressDialog = new MyProgressDialog(currentActivity);

            if (globalProgressDialog.progressDialogCounter.get() < 1) {
                globalProgressDialog = globalProgressDialog.show(currentActivity, null, "Please wait...", true);
            }
            // Counts this caller, so two show calls followed by one hide leave the loader visible.
            globalProgressDialog.progressDialogCounter.getAndIncrement();
        } catch (Exception w) {
        }
    }


    public static void hideProgressLoader() {

        // With a count of 2 the first hide only lowers it to 1. A count of 1 or less closes the
        // dialog and resets the count to 0.
        if (globalProgressDialog.progressDialogCounter.get() > 1) {
            globalProgressDialog.progressDialogCounter.decrementAndGet();
        } else {
            if (globalProgressDialog != null) {
                globalProgressDialog.cancel();
                globalProgressDialog.dismiss();
            }
            globalProgressDialog.progressDialogCounter.set(0);
        }

    }

    public static void hideProgressLoader2() {

        // Acts only when more than one caller is counted. The first pass of the loop dismisses the
        // dialog and sets the count to 0, which ends the loop. A count of 0 or 1 leaves everything
        // as it is.
        if (globalProgressDialog.progressDialogCounter.get() > 1) {
            for (int i = 0; i < globalProgressDialog.progressDialogCounter.get(); i++) {

                if (globalProgressDialog != null) {
                    globalProgressDialog.dismiss();
                    globalProgressDialog.progressDialogCounter.set(0);
                }
            }
        }
    }

    /**
     * change type face by language
     *
     * @param view TextView
     */
    public static void setTextTypeFace(TextView view) {

        // Matches any language code containing "ar"; for other languages the view keeps its
        // current typeface.
        if (SharkaController.getLang().contains("ar")) {
            view.setTypeface(adobe_arabic_regular);
        }
    }

    public static void processSOAPRequestFactoryErrors(SoapFault fault, Exception e, Context context) {
        // A SOAP fault takes precedence over the exception. When both are null no dialog is shown.
        if (fault != null) {
            CommonActions.alertDialogShow(context, "SOAP Fault", fault.getMessage());
        } else if (e != null) {
            CommonActions.alertDialogShow(context, "Exception", e.getMessage());
        }
    }

    public static void alertDialogShow(Context context, String title,
                                       String message) {

        // Not cancelable, so the back key and outside taps are ignored and only the OK button
        // closes it.
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title).setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });


        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();

    }

    public static void showNetworkError(Context context) {

        // Repeat calls are ignored while one network dialog is already open, which stops stacked
        // error dialogs when several requests fail together.
        if (!isNetworkErrorShown) {
            AlertDialog.Builder build = new AlertDialog.Builder(context);
            build.setTitle("").setMessage(context.getResources().getString(R.string.error_network))
                    .setCancelable(false)
                    .setNegativeButton(context.getResources().getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();
                            // Clears the flag so a later network failure can show the dialog
                            // again.
                            isNetworkErrorShown = false;
                        }
                    });


            build.setView(null);
            AlertDialog ad = build.create();
            ad.show();
            // Set after show so that a failure in building the dialog leaves the flag false.
            isNetworkErrorShown = true;

        }
    }

    public static boolean isFileExtensionAllowed(Activity activity, String imagePath) {
        boolean isAllowed = true;
        String[] imageExtensionArr = activity.getResources().getStringArray(R.array.unsupportedExentions);
        // Compares the whole imagePath string, ignoring case, against each listed extension, so
        // the caller must pass only the extension. Returns true unless a listed entry matches,
        // which includes the case of an empty list.
        for (String extension : imageExtensionArr) {

            if (imagePath.equalsIgnoreCase(extension)) {
                isAllowed = false;
                break;
            }
        }
        return isAllowed;
    }

    public static boolean isImageFileExtension(Activity activity, String imagePath) {
        boolean isAllowed = false;
        String[] imageExtensionArr = activity.getResources().getStringArray(R.array.supported_image_extension);
        // Returns false unless the given string equals one of the supported image extensions,
        // ignoring case.
        for (String extension : imageExtensionArr) {

            if (imagePath.equalsIgnoreCase(extension)) {
                isAllowed = true;
                break;
            }
        }
        return isAllowed;
    }

    public static void showUnsupportedFileError(Activity activity) {
        // A fixed error dialog for rejected file types that only the OK button can close.
        AlertDialog.Builder build = new AlertDialog.Builder(activity);
        build.setTitle(activity.getResources().getString(R.string.alert_error_title)).setMessage(activity.getResources().getString(R.string.fileTypeNotSupported))
                .setCancelable(false)
                .setNegativeButton(activity.getResources().getString(R.string.alert_button_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();

                    }
                });


        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();
    }

    /**
     * Get address from lat/ long values provided
     */
    public static String getAddressFromLatLong(Context context, LatLng latLng) {

        String strAddress = "";
        // Geocoder performs a lookup that blocks the calling thread. An IOException is logged and
        // "" is returned.
        Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> adds = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            if (adds != null && adds.size() > 0) {
                // Joins the first result's address lines with " , ", so lines "A" and "B" give "A
                // , B". A result with no lines has a maximum index of -1, so the loop is skipped
                // and "" is returned.
                for (int j = 0; j <= adds.get(0).getMaxAddressLineIndex(); j++) {
                    strAddress += adds.get(0).getAddressLine(j);
                    if (j != adds.get(0).getMaxAddressLineIndex())
                        strAddress += " , ";
                }

            }
        } catch (IOException e) {

            Log4a.printException(e);
        }

        return strAddress;
    }


    public static String getAreaFromLatLong(Context context, LatLng latLng) {

        String strAddress = "";
        Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> adds = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            if (adds != null && adds.size() > 0) {
                // The sub-locality may be null, so this method can return null even though it
                // starts from "".
                strAddress = adds.get(0).getSubLocality();
            }
        } catch (IOException e) {

            Log4a.printException(e);
        }


        return strAddress;
    }


    public static String getCityFromLatLong(Context context, LatLng latLng) {

        String city = "";
        Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> adds = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            if (adds != null && adds.size() > 0) {
                // Returns the first result's locality, which can be null; when there are no
                // results or an IOException occurs it returns "".
                city = adds.get(0).getLocality();
            }
        } catch (IOException e) {
            Log4a.printException(e);
        }
        return city;
    }


    public static ModelLocation getLocationFromLatLong(Context context, LatLng latLng) {
        // A null context returns an empty model without showing the loader.
        if (context != null) {
            try {
                // Increments the shared loader count. Both the success path and the IOException
                // path call hideProgressLoader once to balance it.
                CommonActions.showProgressLoader(context);
                ModelLocation locationModel = new ModelLocation();
                Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
                List<Address> adds = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

                if (adds != null && adds.size() > 0) {
                    locationModel.setArea(adds.get(0).getSubLocality());
                    locationModel.setCity(adds.get(0).getLocality());
                    for (int j = 0; j <= adds.get(0).getMaxAddressLineIndex(); j++) {
                        // Appends each address line to the model's existing address, with " , "
                        // between lines, matching the format of getAddressFromLatLong.
                        locationModel.setAddress(locationModel.getAddress() + adds.get(0).getAddressLine(j));
                        if (j != adds.get(0).getMaxAddressLineIndex())
                            locationModel.setAddress(locationModel.getAddress() + " , ");
                    }

                }
                CommonActions.hideProgressLoader();
                return locationModel;
            } catch (IOException e) {
                Log4a.printException(e);
            }
            CommonActions.hideProgressLoader();
            return new ModelLocation();
        }
        return new ModelLocation();
    }


    public static void alignRecyclerViewImage(Context context, RecyclerView recyclerView, int position) {
        //Get Screen Resolution
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The view's layout params must be MarginLayoutParams, otherwise this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();

        // For English the left margin becomes negative, shifting the view left. For example, width
        // 1080px at density 3 gives -(540 + 150) = -690. Other languages apply the same value to
        // the right margin. Top and bottom grow by gallery_spacing on every call.
        if (SharkaController.getLang().equalsIgnoreCase("en")) {
            marginParams.setMargins(-(metrics.widthPixels / 2 + dpToPx(context, 50)), (int) (marginParams.topMargin + context.getResources().getDimension(R.dimen.gallery_spacing)), marginParams.rightMargin, (int) (marginParams.bottomMargin + context.getResources().getDimension(R.dimen.gallery_spacing)));

        } else {
            marginParams.setMargins(marginParams.leftMargin, (int) (marginParams.topMargin + context.getResources().getDimension(R.dimen.gallery_spacing)), -(metrics.widthPixels / 2 + dpToPx(context, 50)), (int) (marginParams.bottomMargin + context.getResources().getDimension(R.dimen.gallery_spacing)));


        }

    }


    public static void alignGalleryImage(Context context, Gallery gallery, int position) {
        //Get Screen Resolution
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
        // Top and bottom grow by gallery_spacing only while the side margin is not yet applied.
        int margin = metrics.widthPixels / 2 + dpToPx(context, 50);

        if (SharkaController.getLang().equalsIgnoreCase("en")) {
            // Checks whether the left margin already equals -margin, so a second call adds no
            // further spacing.
            float spacing = marginParams.leftMargin == -margin ? 0 : context.getResources().getDimension(R.dimen.gallery_spacing);
            marginParams.setMargins(-margin, (int) (marginParams.topMargin + spacing), marginParams.rightMargin, (int) (marginParams.bottomMargin + spacing));

        } else {
            // Only the non-English branch changes the selection, to the item before the given
            // position.
            gallery.setSelection(position - 1);
            float spacing = marginParams.rightMargin == -margin ? 0 : context.getResources().getDimension(R.dimen.gallery_spacing);
            marginParams.setMargins(marginParams.leftMargin, (int) (marginParams.topMargin + spacing), -margin, (int) (marginParams.bottomMargin + spacing));


        }

    }

    /**
     * Scales by the display density. At density 3, 50dp = round(50 * 3) = 150px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }


    /**
     * Title and message are string resource ids. The dialog can be cancelled with back or an
     * outside tap, and the caller's listener handles the single OK button.
     */
    public static void showAlertDialog(Context context, DialogInterface.OnClickListener onclick, int title, int error_message) {

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(context.getResources().getString(title)).setMessage(context.getResources().getString(error_message))
                .setCancelable(true)
                .setNegativeButton(context.getResources().getString(R.string.ok), onclick);


        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();

    }

    /**
     * Yes goes to the positive button and No to the negative one. Because the dialog is
     * cancelable, closing it with back runs neither listener.
     */
    public static void showAlertDialogWithTwoButtons(Context context, DialogInterface.OnClickListener onclickyes, DialogInterface.OnClickListener onclickno, String title, String message) {

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title).setMessage(message)
                .setCancelable(true)
                .setPositiveButton(context.getResources().getString(R.string.yes), onclickyes)
                .setNegativeButton(context.getResources().getString(R.string.no), onclickno);

        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();

    }

    public static void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the activity's content root, so the context must be an
        // Activity. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        View view = ((Activity) context).findViewById(android.R.id.content);
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }


    }


    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard only when the activity has some focused view; that view does not
        // have to be editText.
        if (((Activity) context).getCurrentFocus() != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Same as showAlertDialog except the dialog cannot be cancelled, so the OK listener is the
     * only way out.
     */
    public static void showAlertDialogWithNoCancelable(Context context, DialogInterface.OnClickListener onclick, int title, int error_message) {

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(context.getResources().getString(title)).setMessage(context.getResources().getString(error_message))
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.ok), onclick);


        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();

    }


    /**
     * Takes literal title and message strings instead of resource ids; still closes only through
     * OK.
     */
    public static void showAlertDialogWithNoCancelable(Context context, DialogInterface.OnClickListener onclick, String title, String error_message) {

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title).setMessage(error_message)
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.ok), onclick);


        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();

    }


    public static void showAlertDialogWithNoCancelable(Context context, DialogInterface.OnClickListener onclick, String title, String error_message, boolean isCenterText) {

        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(title).setMessage(error_message)
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.ok), onclick);


        build.setView(null);
        AlertDialog ad = build.create();
        ad.show();

        // The message TextView is looked up after show() because the dialog builds its views only
        // when shown. android.R.id.message is the platform's default message view.
        if (isCenterText) {
            TextView messageText = (TextView) ad.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
        }

    }


    public void showProgress() {
        try {
            // Replaces the instance dialog with the one show returns; any exception is caught and
            // dropped.
            myProgressDialog = myProgressDialog.show(currentActivity, null, "Please wait...", true);
        } catch (Exception w) {
        }
    }


    public void showProgress(String message) {
        try {
            myProgressDialog = myProgressDialog.show(currentActivity, null, message, true);
        } catch (Exception w) {
        }
    }


    /**
     * Closes only the instance dialog and does not touch the shared loader count.
     */
    public void hideProgress() {
        if (myProgressDialog != null) {
            myProgressDialog.cancel();
            myProgressDialog.dismiss();
        }
    }


    public void savePreferences(String key, boolean value) {
        // Every preference method in this class uses the same private file, so keys written by one
        // method can be read or cleared by any other. commit writes synchronously before
        // returning.
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void savePreferences(String key, String value) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Removes every key in the shared file, including values written by all save methods here.
     */
    public void clearAllPreferences() {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Writes to the same file and key space as savePreferences(String, String), so the two can
     * overwrite each other's values.
     */
    public void saveUserPreferences(String key, String value) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getValueString(String key, String defaultValue) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is missing. Reading a key that holds a different type
        // throws ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public boolean getValueBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    public int getValueInt(String key, int defaultValue) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Checks Wi-Fi, then mobile data, then the active network, and returns true on the first one
     * connected. Any exception, for example a SecurityException from a missing network-state
     * permission, results in false.
     */
    public boolean hasConnection() {
        try {
            ConnectivityManager cm = (ConnectivityManager) currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetwork != null && wifiNetwork.isConnected()) {
                return true;
            }

            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                return true;
            }

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public Typeface getUniverse_53() {
        return universe_53;
    }


    /**
     * Stores an int under the key; read it back with getValueInt or getTabString, which perform
     * the same lookup.
     */
    public void savePreferences(String key, int value) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    /**
     * Reads the int stored under the key from the shared preferences file, returning defaultValue
     * when the key is missing.
     */
    public int getTabString(String key, int defaultValue) {
        SharedPreferences preferences = currentActivity.getSharedPreferences("sdtps_preferences", Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }


}
