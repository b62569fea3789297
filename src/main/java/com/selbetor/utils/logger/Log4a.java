/*
 * Forwards calls to android.util.Log at the matching level; printException logs under its own
 * fixed tag with the stack trace.
 */
package com.selbetor.utils.logger;

import android.util.Log;

/**
 * The app's logger: a thin layer over android.util.Log.
 */
public class Log4a {

    private static final String TAG = "Log4a";

    public static void e(String tag, String message) {
        // String.valueOf sends a null message as the text "null".
        Log.e(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void printException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
