package com.dalnovo.Sharka.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.models.CacheResponse;
import com.dalnovo.Sharka.services.ClearCache;
import com.dalnovo.Sharka.util.SharedPreferenceHelper;
import com.dorsario.connections.RequestExecutor;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Singleton that keeps the cache expiry date in memory and in shared preferences, and supplies the
 * broadcast pieces that start the ClearCache service.
 */
public class CacheManager {
	public static final String CACHE_EXPIRY_ACTION = "com.dalnovo.Sharka.CacheExpiredAction";

	private static  final String CACHE_EXPIRY_DATE_PREFS_KEY = "com.dalnovo.Sharka.cacheExpiryDatePrefsKey";

	private static CacheManager instance;

	public static CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	/**
	 * private WakefulBroadcastReceiver object that starts the background ClearCache.class service
	 */
	private WakefulBroadcastReceiver cacheExpiredReceiver = new WakefulBroadcastReceiver() {
		// startWakefulService holds a wake lock until ClearCache releases it through
		// completeWakefulIntent.
		@Override
		public void onReceive(Context context, Intent intent) {
			// Start background service and keep the CPU awake
			startWakefulService(context, new Intent(context, ClearCache.class));
		}

	};
	
	/**
	 * @return WakefulBroadcastReceiver
	 */
	public BroadcastReceiver getCacheExpiredReceiver() {
		return cacheExpiredReceiver;
	}

	/**
	 * IntentFilter object used to filter BroadcastReceivers intents to only
	 * CACHE_EXPIRY_ACTION intents.
	 **/
	private IntentFilter cacheExpiryIntentFilter = new IntentFilter(CACHE_EXPIRY_ACTION);

	/**
	 * @return IntentFilter object used to filter BroadcastReceivers intents to
	 *         only CACHE_EXPIRY_ACTION intents.
	 */
	public IntentFilter getCacheExpiryIntentFilter() {
		return cacheExpiryIntentFilter;
	}

	/**
	 * @return Intent object with Action CACHE_EXPIRY_ACTION .
	 */
	public static Intent getBroadcastIntent() {
		// An action-only intent, so it matches the filter returned by getCacheExpiryIntentFilter.
		return new Intent(CacheManager.CACHE_EXPIRY_ACTION);
	}

	/** Date after which the cache is expired **/
	private Calendar mCacheExpiryDate;

	/**
	 * assigns the parameter Date object to the cache expiry date ,and stores it
	 * in the SharedPreferences in the background.
	 * @param cacheExpiryDate a Date object representing the date after which the cache is expired.
	 */
	public void saveExpiryDate(final Calendar cacheExpiryDate) {
		// The in-memory date is set first, so getExpiryDate returns the new value before the
		// background write has run.
		mCacheExpiryDate = cacheExpiryDate;
		// store the expiry date in shared preferences
		SharkaController.getInstance().runInBackground(new Runnable() {
			@Override
			public void run() {
				// The field is read when the runnable runs, so if a later save happens before
				// then, the later date is the one persisted.
				SharedPreferenceHelper.setLongVal(CACHE_EXPIRY_DATE_PREFS_KEY, mCacheExpiryDate.getTimeInMillis());
			}
		});

	}

	/**
	 * Gets the cache expiry date.
	 *
	 * @return Date object
	 */
	public Calendar getExpiryDate() {
		// if the cache expiry date is not initialized ,then get it from shared
		// preferences helper.
		if (mCacheExpiryDate == null) {
			long date = SharedPreferenceHelper.getLongVal(CACHE_EXPIRY_DATE_PREFS_KEY);
			// -1 is treated as "no stored date", which leaves the field null.
			if (date != -1L) {
				mCacheExpiryDate = Calendar.getInstance();
				mCacheExpiryDate.setTimeInMillis(date);
			}
		}
		return mCacheExpiryDate;
	}

	/**
	 * @return whether the cache has expired or has no expiry date.
	 */
	public boolean isCacheExpired() {
		Calendar cacheExpiryDate = getExpiryDate();
		// A missing expiry date counts as expired, so the cache is cleared or refreshed.
		if (cacheExpiryDate == null) {
			return true;
		}
		else {
			// Calendar.compareTo returns 1 only when now is strictly after the expiry, so a date
			// equal to now is not yet expired.
			return Calendar.getInstance().compareTo(mCacheExpiryDate) == 1;
		}
	}
	Calendar expiryDate = null;

	/**
	 * Calls an API to get the number of remaining hours to calculate the cache expiry date.
	 */
	public Calendar getNewCacheExpiryDate() {
		HashMap params = new HashMap(0);
		RequestExecutor.performRequest("CacheControl", params, CacheResponse.class, new OnPostExecutorListener() {
			@Override
			public void onSuccess(Object result, boolean isCacheJSON) {
				// Example: at 10:00 with 24 remaining hours, the expiry becomes 10:00 the next
				// day.
				int hours = ((CacheResponse) result).getRemainingHours();
				expiryDate = Calendar.getInstance();
				expiryDate.add(Calendar.HOUR, hours);
				CacheManager.getInstance().saveExpiryDate(expiryDate);
			}
			@Override
			public void onError(Object result, boolean isCacheJSON) {
			}
		});
		// Returns the field as it stands now: the date from the latest onSuccess that has already
		// run, or null if none has.
		return expiryDate;
	}
}
