package com.dalnovo.Sharka.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;

/**
 * Clears the cached tables (news, others, rules). Started by CacheManager's cache-expired
 * receiver, which holds a wake lock until the work is done.
 */
public class ClearCache extends IntentService {

    public ClearCache() {
        super("ClearCache");
    }

    public static void clearCache() {
        DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).clearCachedTables();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        clearCache();
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
