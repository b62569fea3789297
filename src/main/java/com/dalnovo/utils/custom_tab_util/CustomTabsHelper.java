package com.dalnovo.utils.custom_tab_util;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Picks the browser that opens Custom Tabs.
 */
public class CustomTabsHelper {

    /**
     * The default browser's package when it supports Custom Tabs, else the first installed one
     * that does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }
}
