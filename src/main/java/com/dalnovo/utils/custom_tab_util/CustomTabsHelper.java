package com.dalnovo.utils.custom_tab_util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the browser that opens Custom Tabs.
 */
public class CustomTabsHelper {

    /**
     * The default browser's package when it supports Custom Tabs, else the first installed one
     * that does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        List<String> installed = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)) {
            installed.add(info.activityInfo.packageName);
        }
        return CustomTabsClient.getPackageName(context, installed);
    }
}
