/*
 * Shows centered toasts. Every overload funnels into the one taking a message and a Duration:
 * string resource ids are resolved through Context.getString first, and a missing duration
 * defaults to SHORT.
 */
package com.dalnovo.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Throwing here means the class is used only through its static methods.
     */
    private ToastUtils(){
        throw new AssertionError();
    }

    public static void showToast(final Context context, final int stringId) {
        showToast(context, stringId, Duration.SHORT);
    }

    public static void showToast(final Context context, final int stringId, final Duration duration) {
        showToast(context, context.getString(stringId), duration);
    }

    public static void showToast(final Context context, final String message) {
        showToast(context, message, Duration.SHORT);
    }

    public static void showToast(final Context context, final String message, final Duration duration) {
        // SHORT maps to LENGTH_SHORT and LONG maps to LENGTH_LONG. Gravity is set before show() so
        // the toast appears centered.
        final Toast toast = Toast.makeText(context, message, duration == Duration.SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public enum Duration {
        SHORT,
        LONG
    }
}
