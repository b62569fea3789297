package com.dalnovo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import com.dalnovo.Sharka.R;

/**
 * This class helps finding current location of the user or device.
 * 
 */
public class LocatorUtil implements LocationListener {

	/**
	 * NETWORK_THEN_GPS never reads a cached GPS fix. It switches to GPS only when the network
	 * provider cannot be used.
	 */
	public enum Method {
		NETWORK, // only use network provider
		GPS, // only use GPS provider
		NETWORK_THEN_GPS, // if network provider not available, use GPS provider
	}

	private LocationManager locationManager;
	private Context context;
	private Method method;
	private Listener callback;

	/**
	 * Minimum time between updates passed to requestLocationUpdates (100 ms). The first fix ends
	 * listening, so these values only matter until that fix arrives.
	 */
	private static final int TIME_INTERVAL = 100; // interval (milli seconds)
													// for searching user
													// location
	private static final int DISTANCE_INTERVAL = 1; // interval (meters) for
													// searching user location

	private static final String LOG_TAG = "locator";
	/**
	 * The builder is created once and reused. Each showSettingsAlert call resets its title,
	 * message and buttons.
	 */
	AlertDialog.Builder alertDialog;
	/**
	 * Keeps the alert from being shown twice at once. The two dialog buttons and cancelling the
	 * dialog clear it.
	 */
	boolean isShowingAlert = false;

	public LocatorUtil(Context context) {
		this.context = context;

		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocationMethod(Method method) {
		this.method = method;
	}

	/**
	 * Get last known location. If not available, start listening for updates
	 * for user location. Should call {@link #cancel()} method to stop listening to
	 * location updates.
	 * 
	 * @param method
	 *            Can be of following, 1. Network - only use network
	 *            provider. 2. Gps - only use gps provider. 3.
	 *            Network_Then_Gps - check for network provider, if not
	 *            available, use gps provider. See {@link Method}.
	 * @param locationListener
	 *            Listener to receive callback for user's location.
	 */
	public void getLocation(Method method, Listener locationListener) {
		this.method = method;
		callback = locationListener;

		// If a cached fix exists, the callback runs before getLocation returns and no listener is
		// registered.
		switch (this.method) {
		case NETWORK:
		case NETWORK_THEN_GPS:
			Location networkLocation = locationManager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (networkLocation != null) {
				MyLog.e(LOG_TAG, "Last known location found for network provider : "
						+ networkLocation.toString());
				callback.onLocationFound(networkLocation);
			} else {
				MyLog.e(LOG_TAG, "Request updates from network provider.");
				requestUpdates(LocationManager.NETWORK_PROVIDER);
			}
			break;
		case GPS:
			Location gpsLocation = locationManager
					.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (gpsLocation != null) {
				MyLog.e(LOG_TAG, "Last known location found for GPS provider : "
						+ gpsLocation.toString());
				callback.onLocationFound(gpsLocation);
			} else {
				MyLog.e(LOG_TAG, "Request updates from GPS provider.");
				requestUpdates(LocationManager.GPS_PROVIDER);
			}
			break;
		}
	}

	/**
	 * Either starts updates on this object or reports the provider as disabled, which may fall
	 * back to GPS or end with onLocationNotFound.
	 */
	private void requestUpdates(String provider) {
		if (locationManager.isProviderEnabled(provider)) {
			// Network updates need ConnectivityUtils.isConnected. GPS updates need no network
			// connection. In any other case the provider is treated as
			// disabled.
			if (provider.contentEquals(LocationManager.NETWORK_PROVIDER)
					&& ConnectivityUtils.isConnected(context)) {
				MyLog.e(LOG_TAG, "Network connected, start listening : " + provider);
				locationManager.requestLocationUpdates(provider, TIME_INTERVAL,
						DISTANCE_INTERVAL, this);
			} else if (provider.contentEquals(LocationManager.GPS_PROVIDER)) {
				MyLog.e(LOG_TAG, "GPS enabled, start listening : "
						+ provider);
				locationManager.requestLocationUpdates(provider, TIME_INTERVAL,
						DISTANCE_INTERVAL, this);
			} else {
				MyLog.e(LOG_TAG, "Proper network not connected for provider : "
						+ provider);
				onProviderDisabled(provider);
			}
		} else {
			onProviderDisabled(provider);
		}
	}

	/**
	 * Stop listening to user location.
	 */
	public void cancel() {
		MyLog.e(LOG_TAG, "Locating canceled.");
		locationManager.removeUpdates(this);
	}

	/**
	 * onLocationFound may arrive synchronously from getLocation or later from onLocationChanged.
	 * Either callback fires at most once per request that ends.
	 */
	public interface Listener {
		/**
		 * Indicates user location has been found.
		 */
		public void onLocationFound(Location location);

		/**
		 * Indicates user location was not found.
		 */
		public void onLocationNotFound();
	}

	/**
	 * Called when user location is found; stops listening for updates.
	 */
	@Override
	public void onLocationChanged(Location location) {
		MyLog.e(LOG_TAG, "Location found : " + location.getLatitude() + ", "
				+ location.getLongitude()
				+ (location.hasAccuracy() ? " : +- " + location.getAccuracy() + " meters" : ""));

		// Updates are removed before the callback. That way a callback that calls getLocation
		// again keeps its new registration.
		locationManager.removeUpdates(this);
		callback.onLocationFound(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
		MyLog.e(LOG_TAG, "Provider disabled : " + provider);
		// The fallback happens at most once. If GPS also fails, this method runs again with the
		// GPS provider and takes the else branch.
		if (method == Method.NETWORK_THEN_GPS
				&& provider.contentEquals(LocationManager.NETWORK_PROVIDER)) {
			MyLog.e(LOG_TAG, "Requesst updates from GPS provider, network provider disabled.");
			requestUpdates(LocationManager.GPS_PROVIDER);
		} else {
			// This is also reached when the system disables a provider during listening, so
			// updates are removed here too.
			locationManager.removeUpdates(this);
			callback.onLocationNotFound();
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		MyLog.e(LOG_TAG, "Provider enabled : " + provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		MyLog.e(LOG_TAG, "Provided status changed : " + provider + " : status : "
				+ status);
	}

	public boolean isLocationDetectionEnable() {
		boolean netEnabled = false, gpsEnabled = false;

		// The method must be set first, because a switch on a null enum throws
		// NullPointerException. NETWORK_THEN_GPS checks only the network provider.
		switch (method) {
		case NETWORK:
			netEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			return netEnabled;
		case NETWORK_THEN_GPS:
			netEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			return netEnabled;
		case GPS:
			gpsEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			return gpsEnabled;
		}

		return false;
	}

	public void showSettingsAlert() {
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(context);
		}
		// Setting Dialog Title
		alertDialog.setTitle(context.getResources().getString(
				R.string.plan_with_us_location_title));

		// Setting Dialog Message
		alertDialog.setMessage(context.getResources().getString(
				R.string.plan_with_us_location_messsage));

		// On pressing Settings button
		alertDialog.setPositiveButton(
				context.getResources().getString(R.string.menu_settings),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cleared before leaving for settings so the alert can be shown again on
						// return.
						isShowingAlert = false;
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						context.startActivity(intent);
					}
				});

		alertDialog.setNegativeButton(
				context.getResources().getString(R.string.CANCEL),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						isShowingAlert = false;
						dialog.cancel();
					}
				});

		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				isShowingAlert = false;
			}
		});

		if (isShowingAlert == false) {
			alertDialog.show();
			isShowingAlert = true;
		}
	}
}
