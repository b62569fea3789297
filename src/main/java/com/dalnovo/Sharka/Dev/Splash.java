/*
 * Startup screen that switches the app to English, records the screen height, resets the shared
 * suggestions list and starts a location lookup, then opens MainActivity after a one-second pause.
 * A found location is stored in SharkaController.userLocation, and a failed lookup changes
 * nothing.
 */
package com.dalnovo.Sharka.Dev;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.LocatorUtil;
import com.dalnovo.utils.MyLog;

import java.util.ArrayList;
import java.util.Locale;

public class Splash extends Activity implements LocatorUtil.Listener {
	public static int height;
	public static Display display;
	private LocatorUtil locator;

	// Define locales to support app language change
	public static Locale currentLocale = new Locale("ar");
	public static final Locale Arabic_Locale = new Locale("ar");
	public static final Locale English_Locale = new Locale("en");

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Setting the default locale and updating the resources makes later string lookups return
		// the English texts.
		currentLocale = new Locale("en");
		Locale.setDefault(currentLocale);
		Configuration config = new Configuration();
		config.locale = currentLocale;
		getApplicationContext().getApplicationContext()
				.getResources().updateConfiguration(config, null);
		setContentView(R.layout.splash);

		height = getWindowManager().getDefaultDisplay().getHeight();
		Log.e("ooooooooooooooooops", "" + currentLocale);

		SharkaController.mySuggestionsList = new ArrayList<>();

		locator = new LocatorUtil(this);
		locator.getLocation(LocatorUtil.Method.NETWORK_THEN_GPS, this);

		// show the splash for a second, then open the main screen
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					// Runs on a plain thread, so the pause does not block the UI; an interrupt
					// skips opening MainActivity.
					Thread.sleep(1000);
					Intent i = new Intent(Splash.this, MainActivity.class);
					startActivity(i);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	@Override
	public void onLocationFound(Location location) {
		MyLog.e("onLocationFound", location.toString());
		// Only the latest location is kept, so a later callback overwrites it.
		SharkaController.userLocation = location;
	}

	@Override
	public void onLocationNotFound() {
		MyLog.e("onLocationNotFound", "NO LOCATION FOUND");

	}
}
