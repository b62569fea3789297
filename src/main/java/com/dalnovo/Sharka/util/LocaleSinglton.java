package com.dalnovo.Sharka.util;

import android.content.Context;

/**
 * Holds the app language ("en" or "ar") for the screens. It starts from the stored
 * "app_language" preference, or "" when none is stored; SplashActivity sets it on every start.
 */
public class LocaleSinglton {

    private static LocaleSinglton instance;

    private String language;

    private LocaleSinglton(Context context) {
        String stored = GlobalUtils.getPrefenceKey(context, "com.dalnovo.Sharka", "app_language");
        language = stored != null ? stored : "";
    }

    public static synchronized LocaleSinglton getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleSinglton(context.getApplicationContext());
        }
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
