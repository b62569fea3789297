/*
 * Lets the user pick a place on a hybrid map by long-pressing it, then returns that place's city,
 * area and address to the calling activity. onCreate requests the map asynchronously. onMapReady
 * sets the map up and centres it on the shared SharkaController.userLocation when one was known at
 * construction, then installs the long-press handler. When no location is known, a LocatorUtil
 * lookup starts from onResume and from onMapReady, and any fix found is written to the shared
 * userLocation. A long press overwrites that shared location with the pressed point before
 * finishing with RESULT_OK.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.LocatorUtil;
import com.dalnovo.utils.MyLog;
import com.selbetor.utils.logger.Log4a;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class NewSuggestionMapActivity extends CustomActionBarActivity implements
LocatorUtil.Listener, OnMapReadyCallback {

	MarkerOptions markerOptions;
	/**
	 * Read once when the activity is constructed. Later changes to SharkaController.userLocation,
	 * including those from onLocationFound, do not update this field.
	 */
	Location location = SharkaController.userLocation;
	private GoogleMap googleMap;

	private LocatorUtil locator;
	/**
	 * Stays at (0, 0) unless setupMap finds a location.
	 */
	private LatLng passedLocation = new LatLng(0, 0);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		SharkaController.updateLocalization();

		Toast.makeText(NewSuggestionMapActivity.this, getString(R.string.new_suggestion_map_long_press_toast), Toast.LENGTH_SHORT)
		.show();

		setupActionbarViews();

		try {
			// Loading map
			if (googleMap == null) {
				SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
				// onMapReady runs once the map is ready; the googleMap field stays null until
				// then.
				mapFrag.getMapAsync(this);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setupActionbarViews() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setupCustomActionbar(toolbar);

		setActionbarTitle(getResources().getString(  R.string.actionbar_title_add_suggestions));
	}

	/**
	 * Does nothing without a location. Otherwise it zooms to level 16 on the location and adds a
	 * marker whose snippet is the raw coordinates separated by a space, such as "25.2 55.3".
	 */
	private void setupMap() {

		if (location != null) {

			passedLocation = new LatLng(location.getLatitude(),
					location.getLongitude());

			googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
					passedLocation, 16));
			markerOptions = new MarkerOptions().position(passedLocation);
			markerOptions.title(getResources().getString(R.string.new_suggestion_map));
			markerOptions.snippet(location.getLatitude() + " "
					+ location.getLongitude());
			if (googleMap != null)
				googleMap.addMarker(markerOptions);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts a lookup that tries network first, then GPS. Results arrive through
		// onLocationFound or onLocationNotFound, with this activity as the listener.
		if (location == null) {
			// use the LocatorUtil class to get the location
			locator = new LocatorUtil(this);
			locator.getLocation(LocatorUtil.Method.NETWORK_THEN_GPS, this);

		}

	};

	/**
	 * Reverse-geocodes a point to the locality of the first match. Returns an empty string when
	 * there is no match or the lookup throws IOException. A match without a locality gives null.
	 */
	private String getCityFromLatLong(LatLng mLatLng) {

		Geocoder mGeocoder = new Geocoder(NewSuggestionMapActivity.this,
				Locale.getDefault());

		try {

			List<Address> mListAddresses = mGeocoder.getFromLocation(
					mLatLng.latitude, mLatLng.longitude, 1);

			if (mListAddresses != null && mListAddresses.size() > 0) {

				return mListAddresses.get(0).getLocality();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return "";
	}

	@Override
	public void onLocationFound(Location location) {

		MyLog.e("onLocationFound", location.toString());

		// Only the shared location is updated; the map camera and marker are not moved here.
		SharkaController.userLocation = location;
	}

	@Override
	public void onLocationNotFound() {

		Log4a.e("onLocationNotFound", "NO LOCATION FOUND");
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {

		this.googleMap = googleMap;

		if (googleMap != null) {
			this.googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
		}

		// Same fallback as onResume, but network only. Because the location field is still null,
		// setupMap just below draws nothing on this pass.
		if (location == null) {
			// use the LocatorUtil class to get the location
			locator = new LocatorUtil(this);
			locator.getLocation(LocatorUtil.Method.NETWORK, this);
		}

		setupMap();

		if (this.googleMap != null) {
			googleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
				@Override
				public void onMapLongClick(LatLng point) {
					if(SharkaController.userLocation==null){
						// Creates a Location with an empty provider name so the pressed point can
						// be stored even when no fix was ever found.
						SharkaController.userLocation=new Location("");
					}
					SharkaController.userLocation.setLatitude(point.latitude);
					SharkaController.userLocation.setLongitude(point.longitude);

					// City, area and address come from CommonActions.getLocationFromLatLong for
					// the pressed point, not from the device location.
					ModelLocation model = CommonActions.getLocationFromLatLong(NewSuggestionMapActivity.this.getApplicationContext(), point);

					Intent returnIntent = new Intent();
					returnIntent.putExtra("city", model.getCity());
					returnIntent.putExtra("area", model.getArea());
					returnIntent.putExtra("address", model.getAddress());
					setResult(Activity.RESULT_OK, returnIntent);

					// Finishing delivers the extras to the activity that started this one for a
					// result.
					finish();
				}
			});
		}
	}
}
