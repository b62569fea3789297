/*
 * Keeps the local side of notifications: stored messages in the database, and counters and flags
 * in the private shared preferences file named by NOTIFICATION_PREFS. cacheNotifications writes
 * messages and records the first one's id as the last message id, which getLastMessageId reports
 * as "0" when none is set. setNotificationControl sends the user's choice to the server and stores
 * the result flags only once the response arrives. The count methods read and rewrite a single
 * notification_count integer.
 */
package com.dalnovo.Sharka.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.database.DatabaseHandler;
import com.dalnovo.Sharka.exception.ApplicationException;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.models.ResponseModel;
import com.dalnovo.Sharka.ui.NotificationWrapper;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dorsario.connections.RequestExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharkaNotificationManager {

	private static final String NOTIFICATION_PREFS = "com.dalnovo.Sharka.notifications";
	private static final String LAST_NOTIFICATION_MESSAGE_ID = "last_message_id";
	private static final String NOTIFICATION_CONTROL = "notification_control";
	private static final String PUSH_NOTIFICATION = "push_notification";
	private static SharkaNotificationManager instance;

	/**
	 * @return a SharkaNotificationManager instance
	 */
	public static SharkaNotificationManager getInstance() {
		if (instance == null) {
			instance = new SharkaNotificationManager();
		}
		return instance;
	}

	public List<NotificationWrapper> getCachedNotifications(String language) {
		List<NotificationWrapper> notifications = new ArrayList<>();
		notifications = DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).getNotifications(language);
		return notifications;

	}

	public void cacheLastMessageId(String messageId) {
		GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), NOTIFICATION_PREFS, LAST_NOTIFICATION_MESSAGE_ID, messageId);
	}

	public String getLastMessageId() {
		String id = GlobalUtils.getPrefenceKey(SharkaController.getInstance().getApplicationContext(), NOTIFICATION_PREFS, LAST_NOTIFICATION_MESSAGE_ID);
		// A missing or empty id becomes "0", the same value that clearLastMessageId writes.
		if (id == null || id.equalsIgnoreCase("")) {
			id = "0";
		}
		return id;
	}

	public void clearLastMessageId() {
		GlobalUtils.setPreferenceKey(SharkaController.getInstance().getApplicationContext(), NOTIFICATION_PREFS, LAST_NOTIFICATION_MESSAGE_ID, "0");

	}

	public void cacheNotifications(String language, List<NotificationWrapper> notificationsList) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).insertNotifications(language, notificationsList);
		// Only a non-empty list moves the last message id, which is taken from index 0; a null or
		// empty list leaves the earlier id in place.
		if (notificationsList != null && !notificationsList.isEmpty()) {
			cacheLastMessageId(notificationsList.get(0).getNotificationId());
		}
	}

	public void deleteNotification(NotificationWrapper notificationWrapper) {
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).deleteNotification(notificationWrapper);
	}

	/**
	 * API call to set notification control for user
	 *
	 * @param on
	 */
	public void setNotificationControl(final boolean on) {
		Map<String, String> requestParam;
		requestParam = new HashMap<>();
		// The username is sent only when a profile with a non-empty name is stored; serial_number
		// is the ANDROID_ID value returned by UserManager.
		if (UserManager.getInstance().getUsername() != null && !"".equalsIgnoreCase(UserManager.getInstance().getUsername())) {
			requestParam.put("username", UserManager.getInstance().getUsername());
		}
		requestParam.put("serial_number", UserManager.getInstance().getDeviceUDID(SharkaController.getInstance().getApplicationContext()));
		requestParam.put("status", on ? "1" : "0");
		// The push token comes from the GCM preferences under registration_id and is sent as an
		// empty string when absent.
		requestParam.put("token", GlobalUtils.getGCMPreferences(SharkaController.getInstance().getApplicationContext()).getString("registration_id", ""));
		requestParam.put("platform", "android");


		RequestExecutor.performRequest("NotificationControl", requestParam, ResponseModel.class,
				new OnPostExecutorListener() {
					@Override
					public void onSuccess(Object result, boolean isCacheJSON) {
						// Both the push flag and the control flag take the requested state only
						// after the server accepts it.
						registerPushNotification(on);
						saveNotificationControl(on);
					}

					@Override
					public void onError(Object result, boolean isCacheJSON) {
						// Only an ApplicationException turns the control flag off; any other error
						// leaves both stored flags unchanged.
						if (result instanceof ApplicationException) {
							saveNotificationControl(false);
						}
					}
				});
		}

	public SharedPreferences getNotificationPreferences() {
		return SharkaController.getInstance().getApplicationContext().getSharedPreferences(NOTIFICATION_PREFS, Context.MODE_PRIVATE);
	}

	public void clearNotificationCount() {
		SharedPreferences.Editor editor = getNotificationPreferences().edit();
		editor.putInt("notification_count", 0);
		editor.commit();
	}

	public void setNotificationCount() {
		// Read, add one, write back: a stored count of 4 becomes 5, and a missing key counts as 0,
		// so the first call stores 1. commit writes synchronously before returning.
		int count = getNotificationPreferences().getInt("notification_count", 0) + 1;
		SharedPreferences.Editor editor = getNotificationPreferences().edit();
		editor.putInt("notification_count", count);
		editor.commit();
	}
	
	/**
	 * Overwrites the counter with the given value, unlike setNotificationCount, which adds one.
	 */
	public void updateNotificationCount(int count) {
		SharedPreferences.Editor editor = getNotificationPreferences().edit();
		editor.putInt("notification_count", count);
		editor.commit();
	}

	public int getNotificationCount() {
		return getNotificationPreferences().getInt("notification_count", 0);

	}

	public void saveNotificationControl(final boolean on) {
		SharedPreferences.Editor editor = getNotificationPreferences().edit();
		editor.putBoolean(NOTIFICATION_CONTROL, on);
		editor.commit();
	}

	/**
	 * Defaults to false until saveNotificationControl has stored a value.
	 */
	public boolean getNotificationControlStatus() {
		return getNotificationPreferences().getBoolean(NOTIFICATION_CONTROL, false);

	}

	public void registerPushNotification(final boolean on) {
		SharedPreferences.Editor editor = getNotificationPreferences().edit();
		editor.putBoolean(PUSH_NOTIFICATION, on);
		editor.commit();
	}

	public void clearNotifications() {
		// Empties the whole notifications table regardless of language.
		DatabaseHandler.getInstance(SharkaController.getInstance().getApplicationContext()).clearTable("notifications");
	}
}
