/*
 * Looks up land plots through a SOAP location service. It fills a spinner first with the areas of
 * a city and then with the plot numbers of a chosen area, checks whether a plot has coordinates,
 * and finally fetches a plot's coordinates and land use, stores the query locally and opens it on
 * the map. Each request runs in an AsyncTask set up the same way, and every reply is turned from
 * XML into JSON and read from its NewDataSet/Table element. State is shared through static fields:
 * MainActivity.landcode and MainActivity.landID_str name the plot, the coordinate parse writes
 * latitude and longitude, and the land-use parse reads them later. The plot path runs in order,
 * getLand_Task to convertToJson2 to plotLanduse_Task to convertToJson3, and each step starts the
 * next only after storing what that step needs.
 */
package com.dalnovo.Sharka.Dev;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Area {

    private Context ctx;
    ArrayList<CitiesModel> citiesList_model = new ArrayList<CitiesModel>();

    /**
     * Static, so every Area instance and every task fills the same list. It holds the prompt at
     * index 0 followed by area names in reply order, and it is also the backing list of the area
     * spinner's adapter.
     */
    public static ArrayList<String> area_list = new ArrayList<String>();
    /**
     * Static list of plot numbers for the area spinner: the prompt at index 0, then trimmed
     * GOV_NUM values from convertToJson4.
     */
    public static ArrayList<String> area_list_number = new ArrayList<String>();
    /**
     * Shared results between tasks. convertToJson2 writes latitude and longitude and
     * convertToJson3 reads them. area_code is read but never written in this class, so it must
     * hold the chosen area before getlandnumbers runs.
     */
    public static String results, area_code, longitude, latitude,areass,SUBURB_CODE,lu_height,LEN,AREA,ARABIC_NAME,LU_SUB_TYPE;
    /**
     * Maps each displayed area name to its AREA_CODE. If two rows share a name, area_list shows
     * both entries but the map keeps only the code put last.
     */
    public static HashMap<String, String> areacode_List = new HashMap<String, String>();
    /**
     * Replaced by a new dialog in get_Areas, checkdata, getland_coordinate and check_ifhavedata,
     * but not in getlandnumbers. Each task's onPostExecute dismisses whatever dialog the field
     * holds at that moment.
     */
    private Dialog loading_dialog;
    private Spinner select_city;
    /**
     * The "userid" key gates checkdata and is removed by convertToJson3 each time a land query
     * opens the map.
     */
    public SharedPreferences preferences;
    /**
     * Raw SOAP reply strings kept after the land-use and coordinate calls.
     */
    public static String plotlanduse,landcordinate;
    /**
     * Set by checkdata: true when the coordinate reply holds one or more Table rows, false when
     * parsing fails.
     */
    public static boolean data_found_land = false;
    DBObjectLocal dbObjectLocal;
    /**
     * Opens the local query store and the "MyPref" preferences in private mode (0) once, for all
     * later calls on this instance.
     */
    public Area(Context ctx, Dialog loading_dialog, Spinner select_city) {
        this.ctx = ctx;
        this.loading_dialog = loading_dialog;
        this.select_city = select_city;
        dbObjectLocal = new DBObjectLocal(this.ctx);
        preferences = this.ctx.getSharedPreferences("MyPref", 0);
    }

    /**
     * Call WS to fetch list of areas
     */

    public void get_Areas() {
        // The caller has cleared the list; the prompt sits at index 0 of the spinner list.
        area_list.add(ctx.getString(R.string.selectarea));

        // requestFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        loading_dialog = new Dialog(ctx);
        Window window = loading_dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading);
        loading_dialog.setCancelable(true);
        // Without a connection only a toast is shown; the task never starts, so area_list keeps
        // just the prompt and the spinner keeps its old adapter.
        if (HaveNetworkConnection()) {
            loading_dialog.show();
            new getAreas_task().execute();
        } else
            Toast.makeText(ctx, ctx.getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();

    }

    /**
     * WS to fetch land numbers based on the selected area
     */
    public void getlandnumbers() {
        // The prompt is added before the task starts, so the list has at least one item when
        // onPostExecute sorts from index 1.
        area_list_number.add(ctx.getString(R.string.enterlandid));
        if (HaveNetworkConnection()) {
            // Shows the dialog currently held (from the constructor or the last method that built
            // one) instead of creating a new one.
            loading_dialog.show();
            new getlandnumbers().execute();
        } else
            Toast.makeText(ctx, ctx.getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
    }

    /**
     * Parse land coordinates from the response, then fetch the plot land use
     */

    public void convertToJson2(String response) {

        try {
            // A reply without a NewDataSet or Table element makes getString throw JSONException,
            // which leads to the nodatafound message below.
            JSONObject xmlJSONObj = XML.toJSONObject(response.toString());


            JSONObject stt = new JSONObject(xmlJSONObj.getString("NewDataSet"));
            if (!stt.equals("")) {
                // org.json's XML conversion gives a JSONArray when Table repeats and a single
                // JSONObject when there is one row, so the first character picks the parse; only
                // the first row is used either way.
                if (stt.getString("Table").startsWith("[")) {

                    JSONArray jsonArray = new JSONArray(stt.getString("Table"));
                    JSONObject json = new JSONObject(jsonArray.getString(0));

                    String g = json.getString("GOOGLEMAP");
                    // The first 27 characters of GOOGLEMAP are dropped, and the rest must read
                    // "lat,lon&...". For example, w = "24.5,54.3&z=15" gives latitude "24.5", h =
                    // ",54.3&z=15" and longitude "54.3".
                    String w = g.substring(27, g.length());
                    // h keeps the comma, so longitude is read from index 1 up to the first '&'.
                    // Without a ',' or '&', indexOf returns -1 and substring throws
                    // StringIndexOutOfBoundsException, which is handled like a JSONException.
                    String h = w.substring(w.indexOf(","), w.length());
                    latitude = w.substring(0, w.indexOf(","));
                    longitude = h.substring(1, h.indexOf("&"));
                    // Started only after latitude and longitude are stored, because convertToJson3
                    // copies them into the saved model and the map intent.
                    new plotLanduse_Task().execute();
                } else {
                    JSONObject json = new JSONObject(stt.getString("Table"));
                    String g = json.getString("GOOGLEMAP");
                    String w = g.substring(27, g.length());
                    String h = w.substring(w.indexOf(","), w.length());
                    latitude = w.substring(0, w.indexOf(","));
                    longitude = h.substring(1, h.indexOf("&"));
                    new plotLanduse_Task().execute();
                }
            } else {

                MainActivity.runonui(loading_dialog, R.string.nodatafound);

            }


        } catch (JSONException | StringIndexOutOfBoundsException e) {

            MainActivity.runonui(loading_dialog, R.string.nodatafound);

        }
    }
    /**
     * Decides whether a plot has coordinate data. If a Table row exists and "userid" is stored, it
     * shows a new loading dialog and runs MainActivity's getstatus task; otherwise it shows a
     * message. The object and array branches do the same thing.
     */
    public void checkdata(String response) {

        try {
            JSONObject xmlJSONObj = XML.toJSONObject(response.toString());
            JSONObject stt = new JSONObject(xmlJSONObj.getString("NewDataSet"));
            Log.v("inside check now ", stt.toString()+"");
            if (!stt.equals("")) {
                if (stt.getString("Table").startsWith("[")) {
                    // Set before the userid check, so the flag reports data even when the payfirst
                    // message follows.
                    data_found_land=true;
                    if (preferences.contains("userid") ) {
                        loading_dialog = new Dialog(ctx);
                        Window window = loading_dialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.requestFeature(Window.FEATURE_NO_TITLE);

                        loading_dialog.setContentView(R.layout.loading);
                        loading_dialog.setCancelable(true);

                        if (HaveNetworkConnection()) {
                            loading_dialog.show();
                           // getstatus is an inner class of MainActivity, so it is created on the
                           // static activity instance with m.new.
                           MainActivity m=MainActivity.activity;
                            m.new getstatus().execute();

                        } else
                            MainActivity.runonui(loading_dialog, R.string.internetconnectionerror);

                    }
                    else
                    {
                        // No stored "userid": the payfirst message is shown and no status request
                        // is made.
                        MainActivity.runonui(loading_dialog, R.string.payfirst);
                    }
                } else {
                    data_found_land=true;
                    if (preferences.contains("userid") ) {
                        loading_dialog = new Dialog(ctx);
                        Window window = loading_dialog.getWindow();
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.requestFeature(Window.FEATURE_NO_TITLE);

                        loading_dialog.setContentView(R.layout.loading);
                        loading_dialog.setCancelable(true);

                        if (HaveNetworkConnection()) {
                            loading_dialog.show();
                            MainActivity m=MainActivity.activity;
                            m.new getstatus().execute();

                        } else
                            MainActivity.runonui(loading_dialog, R.string.internetconnectionerror);

                    }  else
                    {
                        MainActivity.runonui(loading_dialog, R.string.payfirst);
                    }

                }
            } else {
            data_found_land=false;
            }


        } catch (JSONException e) {
            e.printStackTrace();
            // A missing Table element lands here too, clearing the flag without showing any
            // message.
            data_found_land=false;
        }
    }

    /**
     * Parse response to array ,to be loaded to the Area spinner
     */

    public void convertToJson(String response) {

        try {
            JSONObject xmlJSONObj = XML.toJSONObject(response.toString());
            Log.v("inside area code", xmlJSONObj.toString());

            JSONObject stt = new JSONObject(xmlJSONObj.getString("NewDataSet"));
            if (!stt.equals("")) {
                // A single row arrives as one JSON object and several rows as an array, so both
                // shapes are handled.
                if (stt.getString("Table").startsWith("{")) {
                    JSONObject json = new JSONObject(stt.getString("Table"));
                    Log.v("inside area code", json.toString()+json.length()+" ");
                    // Runs exactly once; the loop only wraps the single-row case.
                    for (int i = 0; i < 1; i++) {
                        // Any locale other than "en" uses the Arabic name, for both the list entry
                        // and the map key.
                        if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
                            area_list.add(json.getString("AREA_NAME_ENG"));
                            areacode_List.put(json.getString("AREA_NAME_ENG").toString(), json.getString("AREA_CODE").toString());
                        } else {
                            area_list.add(json.getString("AREA_NAME_ARA"));
                            areacode_List.put(json.getString("AREA_NAME_ARA"), json.getString("AREA_CODE"));
                        }
                    }
                } else {
                    JSONArray jsonArray = new JSONArray(stt.getString("Table"));
                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        JSONObject json = new JSONObject(jsonArray.getString(i1));
                        if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
                            area_list.add(json.getString("AREA_NAME_ENG"));
                            areacode_List.put(json.getString("AREA_NAME_ENG").toString(), json.getString("AREA_CODE").toString());
                        } else {
                            area_list.add(json.getString("AREA_NAME_ARA"));
                            areacode_List.put(json.getString("AREA_NAME_ARA"), json.getString("AREA_CODE"));
                        }

                    }

                }
            } else {

                MainActivity.runonui(loading_dialog, R.string.nodatafound);

            }


        } catch (JSONException e) {

            MainActivity.runonui(loading_dialog, R.string.nodatafound);

        }
    }

    /**
     * Parse plot land use, store the land query locally and open it on the map
     */
    public static boolean found=false;
    public void convertToJson3(String response) {
        // Without this reset, a match from an earlier query would keep found true, and a new plot
        // would never be saved.
        found=false;
        try {
            JSONObject xmlJSONObj = XML.toJSONObject(response.toString());
            JSONObject stt = new JSONObject(xmlJSONObj.getString("NewDataSet"));
            if (!stt.equals("")) {
                // The four branches below differ only in where the row comes from (single object
                // or first array element); the two locale branches inside each are identical.
                if (stt.getString("Table").startsWith("{")) {

                    JSONObject json = new JSONObject(stt.getString("Table"));
                    if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
                        lu_height = json.getString("LU_HEIGHT");
                        LEN = json.getString("LEN");
                        AREA = json.getString("AREA");
                        ARABIC_NAME = json.getString("ARABIC_NAME");
                        LU_SUB_TYPE = json.getString("LU_SUB_TYPE");
                        LandqueryModel u = new LandqueryModel();
                        u.setLongitude(longitude);
                        u.setLatitude(latitude);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setAREA(AREA);
                        // The area code and plot number come from the same MainActivity fields
                        // sent in the PlotLandUse request, so the saved record matches what was
                        // queried.
                        u.setAreacode(MainActivity.landcode);
                        u.setGove_num(MainActivity.landID_str);
                        u.setLU_SUB_TYPE(LU_SUB_TYPE);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setLu_height(lu_height);
                        u.setLEN(LEN);
                        // Skips saving when a record with the same area code and plot number
                        // (compared case-insensitively) is already stored, so repeating a query
                        // adds no duplicate row.
                        if(!found_indatabase(u.getAreacode(),u.getGove_num())) {
                            dbObjectLocal.addlandquery(u);
                        }
                        Intent intent = new Intent(ctx, LaunchMap.class);
                        intent.putExtra("lon", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("arabicname", ARABIC_NAME);
                        intent.putExtra("title", ctx.getString(R.string.landquery));

                        // Removing "userid" consumes it, so a later checkdata takes the payfirst
                        // branch until the key is stored again. commit writes synchronously,
                        // before the map opens.
                        if (preferences.contains("userid")) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("userid");
                            editor.commit();
                        }
                        ctx.startActivity(intent);}
                    else {
                        lu_height = json.getString("LU_HEIGHT");
                        LEN = json.getString("LEN");
                        AREA = json.getString("AREA");
                        ARABIC_NAME = json.getString("ARABIC_NAME");
                        LU_SUB_TYPE = json.getString("LU_SUB_TYPE");
                        LandqueryModel u = new LandqueryModel();
                        u.setLongitude(longitude);
                        u.setLatitude(latitude);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setAREA(AREA);
                        u.setAreacode(MainActivity.landcode);
                        u.setGove_num(MainActivity.landID_str);
                        u.setLU_SUB_TYPE(LU_SUB_TYPE);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setLu_height(lu_height);
                        u.setLEN(LEN);
                        if(!found_indatabase(u.getAreacode(),u.getGove_num())) {
                            dbObjectLocal.addlandquery(u);
                        }
                        Intent intent = new Intent(ctx, LaunchMap.class);
                        intent.putExtra("lon", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("arabicname", ARABIC_NAME);
                        intent.putExtra("title", ctx.getString(R.string.landquery));

                        if (preferences.contains("userid")) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("userid");
                            editor.commit();
                        }
                        ctx.startActivity(intent); }
                } else {

                    JSONArray jsonArray = new JSONArray(stt.getString("Table"));
                    // Runs once and always reads index 0, so extra rows in the array are ignored.
                    for (int i1 = 0; i1 < 1; i1++) {

                    JSONObject json = new JSONObject(jsonArray.getString(0));
                    if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
                        lu_height = json.getString("LU_HEIGHT");
                        LEN = json.getString("LEN");
                        AREA = json.getString("AREA");
                        ARABIC_NAME = json.getString("ARABIC_NAME");
                        LU_SUB_TYPE = json.getString("LU_SUB_TYPE");
                        LandqueryModel u = new LandqueryModel();
                        u.setLongitude(longitude);
                        u.setLatitude(latitude);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setAREA(AREA);
                        u.setAreacode(MainActivity.landcode);
                        u.setGove_num(MainActivity.landID_str);
                        u.setLU_SUB_TYPE(LU_SUB_TYPE);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setLu_height(lu_height);
                        u.setLEN(LEN);
                        if(!found_indatabase(u.getAreacode(),u.getGove_num())) {
                            dbObjectLocal.addlandquery(u);
                        }
                        Intent intent = new Intent(ctx, LaunchMap.class);
                        intent.putExtra("lon", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("arabicname", ARABIC_NAME);
                        intent.putExtra("title", ctx.getString(R.string.landquery));

                        if (preferences.contains("userid")) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("userid");
                            editor.commit();
                        }
                        ctx.startActivity(intent);}
                    else {
                        lu_height = json.getString("LU_HEIGHT");
                        LEN = json.getString("LEN");
                        AREA = json.getString("AREA");
                        ARABIC_NAME = json.getString("ARABIC_NAME");
                        LU_SUB_TYPE = json.getString("LU_SUB_TYPE");
                        LandqueryModel u = new LandqueryModel();
                        u.setLongitude(longitude);
                        u.setLatitude(latitude);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setAREA(AREA);
                        u.setAreacode(MainActivity.landcode);
                        u.setGove_num(MainActivity.landID_str);
                        u.setLU_SUB_TYPE(LU_SUB_TYPE);
                        u.setARABIC_NAME(ARABIC_NAME);
                        u.setLu_height(lu_height);
                        u.setLEN(LEN);
                        if(!found_indatabase(u.getAreacode(),u.getGove_num())) {
                            dbObjectLocal.addlandquery(u);
                        }
                        Intent intent = new Intent(ctx, LaunchMap.class);
                        intent.putExtra("lon", longitude);
                        intent.putExtra("lat", latitude);
                        intent.putExtra("arabicname", ARABIC_NAME);
                        intent.putExtra("title", ctx.getString(R.string.landquery));

                        if (preferences.contains("userid")) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("userid");
                            editor.commit();
                        }
                        ctx.startActivity(intent); }
               }
               }
            } else {

                MainActivity.runonui(loading_dialog, R.string.nodatafound);

            }


        } catch (JSONException e) {

            MainActivity.runonui(loading_dialog, R.string.nodatafound);

        }
    }

    /**
     * Call WS to fetch the land coordinates
     */

    public void getland_coordinate() {

        // Unlike get_Areas, this returns silently without a connection: no toast, and the new
        // dialog is never shown.
        loading_dialog = new Dialog(ctx);
        Window window = loading_dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading);
        loading_dialog.setCancelable(true);
        if (HaveNetworkConnection()) {
            loading_dialog.show();
            new getLand_Task().execute();


        }

    }
    /**
     * Fetches land use for the plot named by MainActivity.landcode and landID_str, then parses it
     * in the background; a successful parse saves the query and opens the map.
     */
    public class plotLanduse_Task extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {

            // The tempuri.org namespace and the SOAPAction passed to call must name the same
            // operation.
            SoapObject soapObject = new SoapObject("http://tempuri.org/", "PlotLandUse");
            soapObject.addProperty("AREA_CODE", MainActivity.landcode);
            soapObject.addProperty("GOV_NUM", MainActivity.landID_str);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);
            // With dotNet set, ksoap2 formats the request the way an ASP.NET .asmx service
            // expects, and XSD typing is used for the properties.
            envelope.dotNet = true;
            envelope.encodingStyle = SoapSerializationEnvelope.XSD;
            // The service URL goes through NetworkUtil.getServerURL, and 10000 ms is the transport
            // timeout.
            HttpTransportSE transportSE = new HttpTransportSE(NetworkUtil.getServerURL("https://www.landservices.example/locations.asmx"), 10000);
            transportSE.debug = true;
            transportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                transportSE.call("http://tempuri.org/PlotLandUse", envelope);
                plotlanduse = envelope.getResponse().toString();

                // The parse, the database write and startActivity all happen here on the
                // background thread, not in onPostExecute.
                convertToJson3(plotlanduse);
            } catch (IOException e) {

                e.printStackTrace();
                // Transport failures show the connection message, while malformed XML below shows
                // nodatafound.
                MainActivity.runonui(loading_dialog, R.string.internetconnectionerror);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                MainActivity.runonui(loading_dialog, R.string.nodatafound);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            loading_dialog.dismiss();
        }
    }
    /**
     * First step of the map lookup. It fetches LandCoord for the current plot, and convertToJson2
     * starts the land-use task when the coordinates parse.
     */
    public class getLand_Task extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {

            SoapObject soapObject = new SoapObject("http://tempuri.org/", "LandCoord");
            soapObject.addProperty("AREA_CODE", MainActivity.landcode);
            soapObject.addProperty("GOV_NUM", MainActivity.landID_str);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);
            envelope.dotNet = true;
            envelope.encodingStyle = SoapSerializationEnvelope.XSD;
            HttpTransportSE transportSE = new HttpTransportSE(NetworkUtil.getServerURL("https://www.landservices.example/locations.asmx"), 10000);
            transportSE.debug = true;
            transportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                transportSE.call("http://tempuri.org/LandCoord", envelope);
                landcordinate = envelope.getResponse().toString();
                convertToJson2(landcordinate);
            } catch (IOException | XmlPullParserException e) {

                // On failure, convertToJson2 never runs, so no land-use request follows and no
                // message is shown.
                loading_dialog.dismiss();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            loading_dialog.dismiss();
        }
    }
    /**
     * Entry point of the data check. It sends the same LandCoord request as getland_coordinate,
     * but its reply goes to checkdata instead of the map path.
     */
    public void check_ifhavedata() {

        loading_dialog = new Dialog(ctx);
        Window window = loading_dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading);
        loading_dialog.setCancelable(true);
        if (HaveNetworkConnection()) {
            loading_dialog.show();
            new check_Land_Task().execute();


        }

    }

    /**
     * Returns the raw reply so that checkdata runs in onPostExecute on the main thread.
     */
    public class check_Land_Task extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {

            SoapObject soapObject = new SoapObject("http://tempuri.org/", "LandCoord");
            soapObject.addProperty("AREA_CODE", MainActivity.landcode);
            soapObject.addProperty("GOV_NUM", MainActivity.landID_str);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);
            envelope.dotNet = true;
            envelope.encodingStyle = SoapSerializationEnvelope.XSD;
            HttpTransportSE transportSE = new HttpTransportSE(NetworkUtil.getServerURL("https://www.landservices.example/locations.asmx"), 10000);
            transportSE.debug = true;
            transportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                transportSE.call("http://tempuri.org/LandCoord", envelope);

                landcordinate = envelope.getResponse().toString();
                return landcordinate;
            } catch (IOException | XmlPullParserException e) {

                loading_dialog.dismiss();
            }

            // Reached only after a failure; the null result makes onPostExecute skip checkdata.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            loading_dialog.dismiss();
            // checkdata builds dialogs and starts the status task, so it runs on the main thread.
            if (o != null) checkdata((String) o);
        }
    }

    /**
     * Network Task to fetch list of areas
     */


    public class getAreas_task extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {
            // Only CITY_CODE filters the Areas request; the other properties are sent as empty
            // strings.
            SoapObject soapObject = new SoapObject("http://tempuri.org/", "Areas");
            soapObject.addProperty("AREA_CODE", "");
            // Landquery.citycode must already hold the chosen city, or the request filters on
            // whatever value it has.
            soapObject.addProperty("CITY_CODE", Landquery.citycode);
            soapObject.addProperty("SUBURB_CODE", "");
            soapObject.addProperty("SORTBy", "");

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);
            envelope.dotNet = true;
            envelope.encodingStyle = SoapSerializationEnvelope.XSD;
            HttpTransportSE transportSE = new HttpTransportSE(NetworkUtil.getServerURL("https://www.landservices.example/locations.asmx"), 10000);
            transportSE.debug = true;
            transportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                transportSE.call("http://tempuri.org/Areas", envelope);
                areass = envelope.getResponse().toString();
                Log.v("reasaaa",areass.toString()+"");
                convertToJson(areass);

            } catch (IOException e) {

                e.printStackTrace();
                MainActivity.runonui(loading_dialog, R.string.internetconnectionerror);
            } catch (XmlPullParserException e) {
                // Malformed XML is only logged, so the spinner ends up with the prompt alone.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            loading_dialog.dismiss();
            // The adapter wraps the static area_list itself, so the spinner shows the prompt
            // followed by the parsed names.
            ArrayAdapter arrayAdapter = new ArrayAdapter(ctx, R.layout.spinnerlayout, area_list);
            arrayAdapter.notifyDataSetChanged();
            select_city.setAdapter(arrayAdapter);

        }
    }

    /**
     * Sends the PlotLandUse operation with only AREA_CODE set, and each row's GOV_NUM becomes one
     * entry in the plot-number spinner.
     */
    public class getlandnumbers extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... voids) {
            SoapObject soapObject = new SoapObject("http://tempuri.org/", "PlotLandUse");
            soapObject.addProperty("AREA_CODE", area_code);
            soapObject.addProperty("GOV_NUM", "");
            Log.v("inside plot land use", area_code + "");
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
            envelope.setOutputSoapObject(soapObject);
            envelope.dotNet = true;

            envelope.encodingStyle = SoapSerializationEnvelope.XSD;
            HttpTransportSE transportSE = new HttpTransportSE(NetworkUtil.getServerURL("https://www.landservices.example/locations.asmx"), 10000);
            transportSE.debug = true;
            transportSE.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                transportSE.call("http://tempuri.org/PlotLandUse", envelope);
                String response = envelope.getResponse().toString();
                convertToJson4(response);

            } catch (IOException e) {

                e.printStackTrace();
                MainActivity.runonui(loading_dialog, R.string.internetconnectionerror);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            loading_dialog.dismiss();
        // The prompt entry stays at index 0; the GOV_NUMs after it are sorted.
        Collections.sort(area_list_number.subList(1, area_list_number.size()));
            // The sort above uses String order, so plot numbers 12, 3 and 105 end up as 105, 12, 3
            // after the prompt.
            ArrayAdapter arrayAdapter = new ArrayAdapter(ctx, R.layout.spinnerlayout, area_list_number);
            arrayAdapter.notifyDataSetChanged();
            // Reuses the same spinner as the area list, replacing its adapter with the plot
            // numbers.
            select_city.setAdapter(arrayAdapter);

        }
    }

    /**
     * Parse response to array ,to be loaded to the land list
     */

    public void convertToJson4(String response) {

        try {
            JSONObject xmlJSONObj = XML.toJSONObject(response.toString());
            Log.v("inside area code", xmlJSONObj.toString());

            JSONObject stt = new JSONObject(xmlJSONObj.getString("NewDataSet"));
            if (!stt.equals("")) {


                // One row comes as an object and several as an array; trimming removes padding
                // from each GOV_NUM before it is listed and sorted.
                if (stt.getString("Table").startsWith("{")) {
                    JSONObject json = new JSONObject(stt.getString("Table"));
                    for (int i1 = 0; i1 < 1; i1++) {
                        area_list_number.add(json.getString("GOV_NUM").trim());

                    }
                } else {

                    JSONArray jsonArray = new JSONArray(stt.getString("Table"));
                    for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                        JSONObject json = new JSONObject(jsonArray.getString(i1));
                        area_list_number.add(json.getString("GOV_NUM").trim());
                    }
                }
            } else {

                MainActivity.runonui(loading_dialog, R.string.nodatafound);

            }


        } catch (JSONException e) {
            MainActivity.runonui(loading_dialog, R.string.nodatafound);

        }
    }


    /**
     * Returns true as soon as any reported network is CONNECTED; a null manager or null network
     * array gives false.
     */
    public boolean HaveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads every stored query and compares area code and plot number case-insensitively. A match
     * sets the static found, but the method never clears it, so it returns the value left by
     * earlier calls unless the caller resets it first, as convertToJson3 does.
     */
    public boolean found_indatabase(String code,String govnum) {
        List<LandqueryModel> items=dbObjectLocal.getallalndquery();
        for(int i=0;i<items.size();i++)
        {
            if(code.equalsIgnoreCase(items.get(i).getAreacode() ))
            {
                if(govnum.equalsIgnoreCase(items.get(i).getGove_num()))
                {
                    // The scan goes on after a match; any later matches leave found unchanged.
                    found= true;
                }
            }
        }
        return found;
    }
}
