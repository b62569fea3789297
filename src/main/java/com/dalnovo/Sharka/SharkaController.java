package com.dalnovo.Sharka;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions.Suggestions;
import com.dalnovo.Sharka.manager.CacheManager;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The Application class: holds the app language ("en" or "ar") and the shared image loader, runs
 * background work, and registers the cache-expiry receiver of CacheManager.
 */
public class SharkaController extends Application {

    /** The app language, "en" or "ar"; read from Pref(com.dalnovo.Sharka)/app_language at start. */
    public static String lang = "en";
    public static String userName;
    public static Location userLocation;
    public static ArrayList<Suggestions> mySuggestionsList;

    private static SharkaController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        lang = GlobalUtils.parseLanguage(GlobalUtils.getPrefenceKey(this, "com.dalnovo.Sharka", "app_language"));
        // A session kept from an earlier run goes on under its user name.
        userName = UserManager.getInstance().getUsername();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The camera screens hand the camera a file:// output uri (ImageServices) and read the
        // photo back through its path, which the default policy forbids from Android 7 on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(CacheManager.getInstance().getCacheExpiredReceiver(),
                    CacheManager.getInstance().getCacheExpiryIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(CacheManager.getInstance().getCacheExpiredReceiver(),
                    CacheManager.getInstance().getCacheExpiryIntentFilter());
        }
    }

    public static SharkaController getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static String getLang() {
        return lang;
    }

    public static boolean isLanguageEnglish() {
        return "en".equalsIgnoreCase(lang);
    }

    /**
     * The CurrentLanguage value of the WebAPI requests: "0" for English, "1" for Arabic.
     */
    public static String getLangInteger() {
        return isLanguageEnglish() ? "0" : "1";
    }

    /**
     * The language code of the notification service: 1 for English, 2 for Arabic.
     */
    public static int getCurrentLanguageIntegerForNotification() {
        return isLanguageEnglish() ? 1 : 2;
    }

    /**
     * Applies the current language to the application's resources.
     */
    public static void updateLocalization() {
        setLocale(new Locale(lang));
    }

    public static void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = instance.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void setPendingNotificationsCount(int count) {
        SharkaNotificationManager.getInstance().updateNotificationCount(count);
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public void runInBackground(Runnable runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }
}
