package com.dalnovo.Sharka.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Locale helper for screens that inflate their layout in the app language.
 */
public class LanguageUtil {

    /**
     * Applies the locale to the context's resources (and as the default locale), so layouts
     * inflated afterwards use that language's resources.
     */
    public static void fixupLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
