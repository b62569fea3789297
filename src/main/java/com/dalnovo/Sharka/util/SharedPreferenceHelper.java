package com.dalnovo.Sharka.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovo.Sharka.SharkaController;

/**
 * Static access to the app's own preference file, for code without a Context at hand.
 */
public class SharedPreferenceHelper {

    private static final String PREFS_NAME = "com.dalnovo.Sharka.helper";

    private static SharedPreferences getPreferences() {
        return SharkaController.getInstance().getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setRegiterKey(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    /**
     * The stored string, or "" when the key has none.
     */
    public static String getRegisterKey(String key) {
        return getPreferences().getString(key, "");
    }

    public static void setLongVal(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    /**
     * The stored value, or -1 when the key has none.
     */
    public static long getLongVal(String key) {
        return getPreferences().getLong(key, -1L);
    }
}
