package com.dalnovo.utils.custom_tab_util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.dalnovo.Sharka.util.SmartPassUtil;

import java.util.List;

/**
 * Holds at most one Custom Tabs service binding, plus a session created lazily from its client.
 * Unbinding or disconnecting resets these fields to null.
 */
public class CustomTabActivityHelper implements ServiceConnectionCallback {
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsClient mClient;
    private CustomTabsServiceConnection mConnection;
    private ConnectionCallback mConnectionCallback;

    /**
     * Opens the URL on a Custom Tab if possible. Otherwise hands it to the given fallback.
     *
     * @param activity         The host activity.
     * @param customTabsIntent a CustomTabsIntent to be used if Custom Tabs is available.
     * @param uri              the Uri to be opened.
     * @param fallback         a CustomTabFallback to be used if Custom Tabs is not available.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        PackageManager packageManager = activity.getPackageManager();
        // If no package name is found, no browser supporting Custom Tabs is installed,
        // so the fallback is used
        String packageName = "com.android.chrome";

        // packageName is replaced only when this check passes. Otherwise it is cleared, so the
        // fallback below is used.
        if (SmartPassUtil.isPackageInstalled(packageName, packageManager)) {
            packageName = CustomTabsHelper.getPackageNameToUse(activity);
        } else {
            packageName = null;
        }

        // Null comes from getPackageNameToUse or the failed check above. With a null fallback the
        // URI is not opened at all.
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package makes the intent resolve to that browser instead of letting the
            // system choose one.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * Unbinds the Activity from the Custom Tabs Service.
     *
     * @param activity the activity that is connected to the service.
     */
    public void unbindCustomTabsService(Activity activity) {
        // Without a prior bind, or on a second call, this returns without touching the activity.
        if (mConnection == null) return;
        activity.unbindService(mConnection);
        // Clearing mClient here is what allows bindCustomTabsService to bind again, since it
        // returns early while mClient is set.
        mClient = null;
        mCustomTabsSession = null;
        mConnection = null;
    }

    /**
     * Creates or retrieves an exiting CustomTabsSession.
     *
     * @return a CustomTabsSession.
     */
    public CustomTabsSession getSession() {
        // A session belongs to one client. Without a client, any cached session is dropped and
        // null is returned. Otherwise one session is created per client, with no callback.
        if (mClient == null) {
            mCustomTabsSession = null;
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient.newSession(null);
        }
        return mCustomTabsSession;
    }

    /**
     * Register a Callback to be called when connected or disconnected from the Custom Tabs Service.
     *
     * @param connectionCallback the callback to notify.
     */
    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.mConnectionCallback = connectionCallback;
    }

    /**
     * Binds the Activity to the Custom Tabs Service.
     *
     * @param activity the activity to be binded to the service.
     */
    public void bindCustomTabsService(Activity activity) {
        // mClient and mConnection guard against rebinding; mConnection is set as soon as a bind
        // starts and stays until unbindCustomTabsService.
        if (mClient != null || mConnection != null) return;
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        // With no Custom Tabs provider nothing is bound, mClient stays null and mayLaunchUrl keeps
        // returning false.
        if (packageName == null) return;
        mConnection = new ServiceConnection(this);
        CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection);
    }

    /**
     * @return true if call to mayLaunchUrl was accepted.
     * @see {@link CustomTabsSession#mayLaunchUrl(Uri, Bundle, List)}.
     */
    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        // Returns false until the service has connected.
        if (mClient == null) return false;

        CustomTabsSession session = getSession();
        if (session == null) return false;

        return session.mayLaunchUrl(uri, extras, otherLikelyBundles);
    }

    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mClient = client;
        // Warmup lets the browser preload resources in the background.
        mClient.warmup(0);
        if (mConnectionCallback != null) mConnectionCallback.onCustomTabsConnected();

    }

    @Override
    public void onServiceDisconnected() {
        mClient = null;
        // The session came from the lost client, so it is dropped along with it.
        mCustomTabsSession = null;
        if (mConnectionCallback != null) mConnectionCallback.onCustomTabsDisconnected();
    }

    /**
     * A Callback for when the service is connected or disconnected. Use those callbacks to
     * handle UI changes when the service is connected or disconnected.
     */
    public interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        void onCustomTabsConnected();

        /**
         * Called when the service is disconnected.
         */
        void onCustomTabsDisconnected();
    }

    /**
     * To be used as a fallback to open the Uri when Custom Tabs is not available.
     */
    public interface CustomTabFallback {
        /**
         * @param activity The Activity that wants to open the Uri.
         * @param uri      The uri to be opened by the fallback.
         */
        void openUri(Activity activity, Uri uri);
    }
}
