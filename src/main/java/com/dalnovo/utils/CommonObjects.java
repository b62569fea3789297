package com.dalnovo.utils;

import android.content.Context;
import android.text.Html;
import android.util.Base64;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared values and text helpers of the e-service screens.
 */
public class CommonObjects {

    /** The push (FCM) token of this device, "" until one is known. */
    public static String fcm_token = "";

    /**
     * True for null, empty or white-space-only text.
     */
    public static boolean testEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * The text with its HTML markup applied; "" for null.
     */
    public static CharSequence getFormattedString(String text) {
        return text == null ? "" : Html.fromHtml(text);
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidUrl(String url) {
        return url != null && URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static String byteArrayToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The digits of the text in order, e.g. "Verification Code: 1234" gives "1234".
     */
    public static String extractDigits(String text) {
        return text.replaceAll("\\D+", "");
    }

    /**
     * The CurrentLanguage value of the JSON services: 0 for English, 1 for Arabic.
     */
    public static int getLanguageinInt() {
        return Integer.parseInt(SharkaController.getLangInteger());
    }

    /**
     * Date text by code, as GlobalUtils.formatDate.
     */
    public static String formatDate(int code, Date date) {
        return GlobalUtils.formatDate(code, date);
    }

    /**
     * Reads an integration-service (SOAP) date such as "2020-03-05T14:07:09" (any zone or
     * fraction after the seconds is ignored); null when it is not a date.
     */
    public static Date getFormattedDateFromTimestamp(String timestamp) {
        return parse(timestamp, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Reads a WebAPI date, "2020-03-05T14:07:09" or "2020-03-05 14:07:09"; null when it is not a
     * date.
     */
    public static Date getFormattedDateFromTimestampNotSdtps(String timestamp) {
        Date date = parse(timestamp, "yyyy-MM-dd'T'HH:mm:ss");
        return date != null ? date : parse(timestamp, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A server date shown as "dd/MM/yyyy"; text that is not a date is shown as it is.
     */
    public static String getFormattedDate(String serverDate) {
        Date date = getFormattedDateFromTimestampNotSdtps(serverDate);
        return date != null ? GlobalUtils.formatDate(4, date) : (serverDate == null ? "" : serverDate);
    }

    /**
     * A server date shown with its time, "dd/MM/yyyy hh:mm a"; text that is not a date is shown
     * as it is.
     */
    public static String getFormattedExpiryDate(String serverDate) {
        Date date = getFormattedDateFromTimestampNotSdtps(serverDate);
        return date != null ? GlobalUtils.formatDate(4, date) + " " + GlobalUtils.formatDate(10, date)
                : (serverDate == null ? "" : serverDate);
    }

    /**
     * The name of a map transaction type (1 renewal of granted map, 2 ownership map, 3 official
     * map, 4 angles and diameter); other types show their number.
     */
    public static CharSequence getTranscationTypeName(Context context, int trxTypeId) {
        switch (trxTypeId) {
            case 1:
                return context.getString(R.string.aboutus_label_renewal_of_granted_maps);
            case 2:
                return context.getString(R.string.issuing_and_renewing_of_ownership_map);
            case 3:
                return context.getString(R.string.issuing_and_renewing_official_map);
            case 4:
                return context.getString(R.string.identifying_angles_and_diameter);
            default:
                return String.valueOf(trxTypeId);
        }
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
