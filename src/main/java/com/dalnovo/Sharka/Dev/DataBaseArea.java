/*
 * Loads area names for a city into a spinner and, separately, reads a land record from a local
 * database to open a map screen. get_Areas shows a loading dialog, checks for Wi-Fi or mobile data
 * and runs getAreas_task, which calls the SOAP Areas operation off the UI thread, parses the XML
 * reply into area_list and areacode_List, then fills the spinner on the UI thread.
 * getland_coordinate starts a chain: getLand_Task runs convertToJson2, which reads coordinates for
 * gove_num and starts plotLanduse_Task, whose convertToJson3 reads the other fields and launches
 * LaunchMap. Values pass between these steps through static fields shared by every instance.
 */
package com.dalnovo.Sharka.Dev;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.Meldeto.adapter.DBObjectLocal;
import com.dalnovo.Sharka.R;
import com.dalnovo.maps.LaunchMap;
import com.selbetor.utils.network.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class DataBaseArea {

	private Context ctx;
	/**
	 * Shared by every instance and written from task threads; convertToJson2 sets latitude and
	 * longitude before convertToJson3 puts them into the map Intent, and areass keeps the last raw
	 * Areas reply.
	 */
	public static String results, area_code, areass, landcordinate,plotlanduse,
			longitude, latitude,  lu_height,  LEN,  AREA,  ARABIC_NAME,
			LU_SUB_TYPE,SUBURB_CODE;
	private Dialog loading_dialog;
	private Spinner select_city;
	/**
	 * The spinner adapter gets a copy of this list. Rows are only appended here, in reply order.
	 */
	public static ArrayList<String> area_list = new ArrayList<>();

	/**
	 * Maps each shown area name to its AREA_CODE; a repeated name overwrites the earlier code
	 * while area_list keeps both entries, so a lookup by name returns the last code received.
	 */
	public static HashMap<String, String> areacode_List = new HashMap<>();

	ArrayList<CitiesModel> citiesList_model = new ArrayList<>();
  /**
   * Key for the local land lookup in convertToJson2 and convertToJson3.
   */
  String gove_num;
	DBObjectLocal dbObjectLocal;

	public DataBaseArea(Context ctx, Dialog progress, Spinner select_city,String gove_num) {
		this.ctx = ctx;
		this.loading_dialog = progress;
		this.select_city = select_city;
		this.gove_num=gove_num;
		dbObjectLocal=new DBObjectLocal(ctx);
	}

	public void get_Areas() {

		// A new dialog is built on each call and replaces the one given to the constructor;
		// getAreas_task dismisses this one.
		loading_dialog = new Dialog(ctx);
		Window window = loading_dialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// requestFeature has to run before setContentView, because Android rejects window feature
		// requests once content has been set.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		loading_dialog.setContentView(R.layout.loading);
		loading_dialog.setCancelable(true);
		loading_dialog.show();

		// do this on background thread
		if (HaveNetworkConnection()) {
			new getAreas_task().execute();
		} else {
			loading_dialog.dismiss();
			Toast.makeText(ctx, ctx.getString(R.string.internetconnectionerror),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The result argument is not read; the coordinates come from the first local record for
	 * gove_num.
	 */
	public void convertToJson2(String result) {

		Log.v("oooooooops land code is",gove_num+"  ");

		// Stops here if no local record matches gove_num.
		if (dbObjectLocal.checkforlandquery(gove_num).isEmpty()) {
			return;
		}
		latitude=dbObjectLocal.checkforlandquery(gove_num).get(0).getLatitude();
		longitude=dbObjectLocal.checkforlandquery(gove_num).get(0).getLongitude();

		// Started only after latitude and longitude are set, since convertToJson3 copies them into
		// the map Intent.
		new plotLanduse_Task().execute();
	}

	/**
	 * Reads the reply as {NewDataSet: {Table: ...}} after org.json's XML conversion and appends
	 * one name per row, taking the English field under an "en" locale and the Arabic field under
	 * any other. For a reply with two Table elements, getString("Table") returns text starting
	 * with "[", so the array branch runs and two names are added. A missing key throws
	 * JSONException, which ends parsing and keeps the rows already added.
	 */
	public void convertToJson(String result) {

		try {

			JSONObject xmlJSONObj = XML.toJSONObject(result.toString());
			Log.v("inside area code", xmlJSONObj.toString());
			JSONObject data, table;

			data = new JSONObject(xmlJSONObj.getString("NewDataSet"));
			// a single row comes back as an object, several rows as an array
			Boolean numberof_results = data.getString("Table").startsWith("{");

			if (numberof_results) {
				table = new JSONObject(data.getString("Table"));
				Log.v("inside area code", table.toString() + table.length() + " ");
				// Runs exactly once, treating the single row like one array element.
				for (int i = 0; i < 1; i++) {
					if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
						area_list.add(table.getString("AREA_NAME_ENG"));
						areacode_List.put(table.getString("AREA_NAME_ENG").toString(), table.getString("AREA_CODE").toString());
					} else {
						area_list.add(table.getString("AREA_NAME_ARA"));
						areacode_List.put(table.getString("AREA_NAME_ARA"), table.getString("AREA_CODE"));
					}
				}

			} else {

				JSONArray jsonarray = new JSONArray(data.getString("Table"));

				for (int i = 0; i < jsonarray.length(); i++) {

					table = new JSONObject(jsonarray.getString(i));

					if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
						area_list.add(table.getString("AREA_NAME_ENG"));
						areacode_List.put(table.getString("AREA_NAME_ENG").toString(), table.getString("AREA_CODE").toString());
					} else {
						Log.v("yaaaaaaaaaaaaa", table.getString("AREA_CODE")+table.getString("AREA_NAME_ARA"));
						area_list.add(table.getString("AREA_NAME_ARA"));

						areacode_List.put(table.getString("AREA_NAME_ARA")
								,table.getString("AREA_CODE"));
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The results argument is not read; every field comes from the first local record for
	 * gove_num, which convertToJson2 has already found to exist before starting this step.
	 */
	public void convertToJson3(String results) {

		if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
			lu_height=dbObjectLocal.checkforlandquery(gove_num).get(0).getLu_height();
			Log.v("hhhhhhhhhhhhhhhhhhh",lu_height+"  ");
			LEN=dbObjectLocal.checkforlandquery(gove_num).get(0).getLEN();
			AREA=dbObjectLocal.checkforlandquery(gove_num).get(0).getAREA();
			ARABIC_NAME=dbObjectLocal.checkforlandquery(gove_num).get(0).getARABIC_NAME();
			LU_SUB_TYPE=dbObjectLocal.checkforlandquery(gove_num).get(0).getLU_SUB_TYPE();
			// Only longitude, latitude, the Arabic name and a title go to LaunchMap; lu_height,
			// LEN, AREA and LU_SUB_TYPE stay in the static fields.
			Intent intent = new Intent(ctx, LaunchMap.class);
			intent.putExtra("lon", longitude);
			intent.putExtra("lat", latitude);
			intent.putExtra("arabicname", ARABIC_NAME);
			intent.putExtra("title", ctx.getString(R.string.landquery));
			// The new-task flag lets startActivity work when ctx is an application or other
			// non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		} else {
			lu_height=dbObjectLocal.checkforlandquery(gove_num).get(0).getLu_height();
			Log.v("hhhhhhhhhhhhhhhhhhh",lu_height+"  ");
			LEN=dbObjectLocal.checkforlandquery(gove_num).get(0).getLEN();
			AREA=dbObjectLocal.checkforlandquery(gove_num).get(0).getAREA();
			ARABIC_NAME=dbObjectLocal.checkforlandquery(gove_num).get(0).getARABIC_NAME();
			LU_SUB_TYPE=dbObjectLocal.checkforlandquery(gove_num).get(0).getLU_SUB_TYPE();
			Intent intent = new Intent(ctx, LaunchMap.class);
			intent.putExtra("lon", longitude);
			intent.putExtra("lat", latitude);
			intent.putExtra("arabicname", ARABIC_NAME);
			intent.putExtra("title", ctx.getString(R.string.landquery));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(intent);
		}

	}

	/**
	 * Starts the lookup chain without a network check, because each step reads only the local
	 * database.
	 */
	public void getland_coordinate() {
		loading_dialog = new Dialog(ctx);
		Window window = loading_dialog.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.requestFeature(Window.FEATURE_NO_TITLE);
		loading_dialog.setContentView(R.layout.loading);
		loading_dialog.setCancelable(true);
		new getLand_Task().execute();
	}

	/**
	 * Counts only connected networks whose type name is WIFI or MOBILE; any other type, or none at
	 * all, gives false.
	 */
	public boolean HaveNetworkConnection() {
		boolean HaveConnectedWifi = false;
		boolean HaveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					HaveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					HaveConnectedMobile = true;
		}
		return HaveConnectedWifi || HaveConnectedMobile;
	}

	public class getAreas_task extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {
			// Asks the Areas operation for every area of Landquery.citycode, leaving the area,
			// suburb and sort parameters empty.
			SoapObject request = new SoapObject("http://tempuri.org/", "Areas");
			request.addProperty("AREA_CODE", "");
			request.addProperty("CITY_CODE", Landquery.citycode);
			request.addProperty("SUBURB_CODE", "");
			request.addProperty("SORTBy", "");
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.bodyOut = request;
			// Turns on ksoap2's dotNet serialization mode; the transport waits up to 10000 ms.
			envelope.dotNet = true;
			envelope.encodingStyle = "http://www.w3.org/2001/XMLSchema";

			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					NetworkUtil.getServerURL("https://www.sdtps.gov.ae/Landdeptsharjah/locations.asmx"), 10000);
			androidHttpTransport.debug = true;
			androidHttpTransport
					.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			try {
				androidHttpTransport.call("http://tempuri.org/Areas", envelope);

				// Parsing here keeps the XML-to-JSON work off the UI thread; an IOException or
				// XmlPullParserException skips it and leaves the lists unchanged.
				areass = envelope.getResponse().toString();
				Log.v("reasaaa",areass.toString());
				convertToJson(areass);

			} catch (IOException e) {

			} catch (XmlPullParserException e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Runs on the UI thread even after a failed call, so the spinner is rebuilt from
			// whatever area_list already holds.
			loading_dialog.dismiss();

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
					ctx, R.layout.spinnerlayout, new ArrayList<String>(area_list));

			select_city.setAdapter(arrayAdapter);
		}

	}

	public class getLand_Task extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {

			// landcordinate is passed, but convertToJson2 reads only the local database.
			convertToJson2(landcordinate);

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
		}

	}

	public class plotLanduse_Task extends AsyncTask<Void, Void, Object> {

		@Override
		protected Object doInBackground(Void... params) {

			convertToJson3(plotlanduse);

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
		}

	}

}
