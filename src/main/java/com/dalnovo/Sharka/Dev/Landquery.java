/*
 * Fetches the city list from the SOAP Cities operation and shows it in a spinner, keeping the
 * names in static lists so later calls reuse them without another request. get_Cities starts
 * getCities_Task only when the Activity is still open, a network is connected and the list is
 * empty, and otherwise binds the stored list directly. The task makes the call and parses the
 * reply under a lock on that list, then onPostExecute binds the spinner or shows a connection
 * error. Names and codes are kept in two parallel lists that are filled together.
 */
package com.dalnovo.Sharka.Dev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.dalnovo.Sharka.R;
import com.selbetor.utils.network.NetworkUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class Landquery {
    private Context ctx;
    /**
     * citycode is sent by DataBaseArea's Areas request; cities holds the last raw Cities reply.
     */
    public static String cities, results, citycode;
    private Dialog loading_dialog;
    private Spinner select_city, select_area;

    public static ArrayList<String> citiesList_list = new ArrayList<>();

    /**
     * Parallel to citiesList_list: entry i is the code of the city at index i, since both lists
     * are appended in the same step.
     */
    public static ArrayList<String> citiesList_citycode = new ArrayList<>();

    ArrayList<CitiesModel> citiesList_model = new ArrayList<>();

    /**
     * Clears the stored raw replies but not the city lists, so the lists outlive each instance.
     */
    public Landquery(Context ctx, Dialog loading_dialog, Spinner select_city, Spinner select_area) {

        this.ctx = ctx;

        this.loading_dialog = loading_dialog;
        this.select_city = select_city;
        this.select_area = select_area;
        cities = null;
        results = null;
    }

    public void get_Cities() {

        Log.v("size here is ", "" + citiesList_list.size());
        // ctx must be an Activity, or the cast throws; a finishing Activity gets no dialog and no
        // task.
        if (!((Activity) ctx).isFinishing()) {
            if (HaveNetworkConnection()) {
                if (citiesList_list.size() == 0) {
                    loading_dialog.show();

                    // do this on background thread
                    new getCities_Task().execute();

                } else {
                    // The adapter wraps the static list itself, so later changes to
                    // citiesList_list appear in this spinner.
                    select_city.setAdapter(new ArrayAdapter<String>(ctx, R.layout.spinnerlayout, citiesList_list));
                }
            } else {
                Toast.makeText(ctx, ctx.getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Expects Table to be a JSON array and keeps only rows whose CITY_CODE equals "301", ignoring
     * case, adding the English name under an "en" locale or the Arabic name otherwise. A
     * JSONException ends parsing and keeps what was added so far.
     */
    public void convertToJson(String result) {
        try {

            JSONObject xmlJSONObj = XML.toJSONObject(result.toString());
            Log.v("testing now is ", xmlJSONObj.toString() + "");
            JSONObject data = new JSONObject(xmlJSONObj.getString("NewDataSet"));

            JSONArray jsonarray = new JSONArray(data.getString("Table"));

            // loop to run city object
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject table = new JSONObject(jsonarray.getString(i));

                if (table.getString("CITY_CODE").equalsIgnoreCase("301")) {
                    CitiesModel city = new CitiesModel();
                    city.setCITY_CODE(table.getString("CITY_CODE"));
                    city.setCITY_NAME_ARA(table.getString("CITY_NAME_ARA"));
                    city.setCITY_NAME_ENG(table.getString("CITY_NAME_ENG"));

                    if (Splash.currentLocale.toString().equalsIgnoreCase("en")) {
                        citiesList_list.add(table.getString("CITY_NAME_ENG"));
                        citiesList_citycode.add(table.getString("CITY_CODE"));
                    } else {
                        citiesList_list.add(table.getString("CITY_NAME_ARA"));
                        citiesList_citycode.add(table.getString("CITY_CODE"));
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    // returns true if any network is connected
    public boolean HaveNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int index = 0; index < netInfo.length; index++) {
                    if (netInfo[index].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public class getCities_Task extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... params) {

            // write our soapObject
            SoapObject request = new SoapObject("http://tempuri.org/", "Cities");
            request.addProperty("CITY_CODE", "");
            request.addProperty("SORTBy", "");

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

            envelope.bodyOut = request;
            envelope.dotNet = true;
            envelope.encodingStyle = "http://www.w3.org/2001/XMLSchema";

            HttpTransportSE androidHttpTransport = new HttpTransportSE(NetworkUtil.getServerURL("https://www.sdtps.gov.ae/Landdeptsharjah/locations.asmx"), 10000);
            androidHttpTransport.debug = true;
            androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
            try {
                // Locking the static list makes tasks from every instance run one at a time, so
                // the call and the appends to both lists happen as a single step.
                synchronized (citiesList_list) {
                    // Another task may have filled the list while this one waited.
                    if (citiesList_list.size() > 0) {
                        return null;
                    }
                    // invoke web service
                    androidHttpTransport.call("http://tempuri.org/Cities", envelope);

                    cities = envelope.getResponse().toString();

                    // An empty reply skips parsing and leaves the lists empty, which onPostExecute
                    // reports as an error.
                    if (cities.length() > 0) {
                        convertToJson(cities);
                    }
                }

            } catch (IOException | XmlPullParserException e) {
                // A failed call leaves the lists empty, and onPostExecute turns that into the
                // connection-error toast.
                Log.e("Landquery", "Cities request failed", e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {

            super.onPostExecute(result);

            // All UI work is skipped while the Activity is closing.
            if (!((Activity) ctx).isFinishing()) {
                loading_dialog.dismiss();
                // An empty list means either a failed call or no row passing the code filter; both
                // cases show the same connection error.
                if (citiesList_list.size() > 0) {
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ctx, R.layout.spinnerlayout, citiesList_list);
                    select_city.setSelection(0, true);
                    arrayAdapter.notifyDataSetChanged();
                    select_city.setAdapter(arrayAdapter);
                } else {
                    Toast.makeText(ctx, ctx.getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

}
