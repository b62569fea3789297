/*
 * Runs a home screen whose six carousel positions (0 to 5) each show one content panel and hide
 * the rest: transaction tracking, about, land query, service directory, contact, and land info
 * saved on the device. onCreate binds the views, applies the stored locale and posts
 * firstUIUpdate; onResume then starts mUpdateUITask, which polls the carousel and calls
 * setCurrentPoistionLayout whenever the settled position changes. Each panel switch re-binds that
 * panel's listeners, and those listeners start AsyncTasks that post form data to the server and
 * then fill the result list or open a browser page. State is shared through static fields (ctx,
 * landID_str, landcode, found, currentlocale) and through static lists and codes on Landquery and
 * Area. Polling stops only through threadExit, which onPause, onStop and onDestroy set and
 * onResume clears.
 */
package com.dalnovo.Sharka.Dev;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.Meldeto.adapter.DBObjectLocal;
import com.Meldeto.adapter.LazyAdapter;
import com.Meldeto.adapter.landInfoAdapter;
import com.carouseldemo.controls.Carousel;
import com.carouseldemo.controls.CarouselImageView;
import com.dalnovo.Sharka.Dev.plan.PlanWithUsActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.ui.SingleLoginActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.aboutus.AboutusDetails;
import com.dalnovo.base.networking.PostMethodConnection;
import com.dalnovo.maps.MapActivity;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.URLBuilder;
import com.dalnovo.utils.URLBuilder2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

    RelativeLayout aboutus;
    ImageView switchlanguge;
    RelativeLayout servicectaloge;
    RelativeLayout tracktransactioninfo;
    LinearLayout contactus;
    RelativeLayout landinfo;
    EditText arabicname;
    /**
     * Holds the Landquery made each time the land-query panel opens with a network; it fills the
     * city spinner.
     */
    Landquery lndquery;
    RelativeLayout landquery;
    private ImageView infoBtn;
    public SharedPreferences preferences;
    /**
     * Static handle to the latest instance, reassigned in every onCreate, so other classes can
     * reach the running screen.
     */
    public static MainActivity activity;
    AlertDialog alertdialog;
    Dialog loading_dialog;
    /**
     * Static context set in onCreate; runonui casts it to Activity, so it must be set before any
     * background task calls that helper.
     */
    static Context ctx;
    /**
     * Static so that the language chosen here outlives the activity restart done by the language
     * button; onCreate copies it into Splash.currentLocale.
     */
    private static Locale currentlocale = new Locale("en");
    /**
     * Static guard for the track-status button: false while a lookup is in flight, true when a new
     * lookup may start.
     */
    private static boolean gettransation_clicked;
    private PostMethodConnection connection;
    /**
     * Raw server reply written by whichever task ran last; the tasks share this field, url_pay and
     * nameValuePairs.
     */
    private String response;
    private List<NameValuePair> nameValuePairs;
    private String url, url_pay;
    public String results;
    static EditText enterTransaction;
    private int GETSECTION = 1, GETSECTIONAPPRES = 2, GETBRANCH = 3;
    private String branchID;
    private ListView list;
    private String sectionID, sectionName;
    private String[] branchesNames;
    CommonActions ca;
    /**
     * When true, mUpdateUITask stops reposting itself, which ends the carousel polling loop.
     */
    private boolean threadExit = false;
    /**
     * Carousel position whose image currently has the highlighted drawable; it starts at 5,
     * matching the highlight set in onCreate.
     */
    private int prevBtn = 5;
    ProgressBar progresssID;
    DBObjectLocal dbObjectLocal;
    ListView landinfolistview;
    /**
     * Land number picked in the land-number spinner, or null when none is picked; every panel
     * switch resets it to null.
     */
    public static String landID_str, landcode;
    Spinner selectlandnumber;
    Spinner selectcity;
    /**
     * Last carousel position that was laid out; mUpdateUITask compares the carousel's position
     * against it to detect a change.
     */
    private int lastPosition = 2;
    Spinner selectarea;
    EditText englishname;
    Button landinf;
    Button pay;
    /**
     * Set to true by found_indatabase when the picked land exists in the local database; it never
     * resets itself, so callers clear it first.
     */
    public static boolean found = false;
    String cacheFileName = "branches";

    private boolean done = true;
    private final Handler mHandler = new Handler();
    /**
     * Branch names in the current language, filled once in onCreate from one of two string arrays.
     */
    private final ArrayList<String> branchesNamesList = new ArrayList<String>();
    Carousel carousel;
    /**
     * Image views from the carousel adapter; position p is drawn in slot (p + 4) % 6, so position
     * 0 is slot 4 and position 2 is slot 0.
     */
    CarouselImageView mImages[];
    /**
     * Drawables for the highlighted carousel item, indexed by position; images below holds the
     * plain look for the same positions.
     */
    int images_sc[] = {R.drawable.trace_icon, R.drawable.aboutus_icon,
            R.drawable.landquery, R.drawable.social_media, R.drawable.contactus,
            R.drawable.landinfo};
    int images[] = {R.drawable.trace_icon_sc, R.drawable.aboutus_icon_sc,
            R.drawable.landquery_sc, R.drawable.social_media_sc,
            R.drawable.contactus_sc, R.drawable.landinfo_sc};

    /**
     * Filled by gettransaction_result on its worker thread and read in onPostExecute on the UI
     * thread; it holds at most one model per lookup.
     */
    List<TransactionModel> transaction_models = new ArrayList<TransactionModel>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale must be applied to the resources before setContentView, so that the inflated
        // layout and every later getString use the chosen language.
        Splash.currentLocale = new Locale(MainActivity.currentlocale.toString());
        Locale.setDefault(Splash.currentLocale);
        Configuration configuration = new Configuration();
        configuration.locale = Splash.currentLocale;
        getApplicationContext().getApplicationContext().getResources().updateConfiguration(configuration, null);
        setContentView(R.layout.mainactivity_layout);

        ca = new CommonActions(this);
        threadExit = false;
        aboutus = (RelativeLayout) findViewById(R.id.aboutusID);
        switchlanguge = (ImageView) findViewById(R.id.languageID);
        servicectaloge = (RelativeLayout) findViewById(R.id.servicecatalogeID);
        tracktransactioninfo = (RelativeLayout) findViewById(R.id.tracktransactionID);
        contactus = (LinearLayout) findViewById(R.id.contactus);
        landinfo = (RelativeLayout) findViewById(R.id.landinfo);
        arabicname = (EditText) findViewById(R.id.login_pass);
        ctx = this;
        landquery = (RelativeLayout) findViewById(R.id.landquery);
        infoBtn = (ImageView) findViewById(R.id.infoID);
        carousel = (Carousel) findViewById(R.id.carousel);
        progresssID = (ProgressBar) findViewById(R.id.progresssID);
        // Preference file in private mode (0); the payment tasks store the server's reference id
        // here under "userid".
        preferences = getApplicationContext().getSharedPreferences("MyPref", 0);
        activity = this;
        // This dialog is built once for the landquery and area helpers; the pay button later swaps
        // in a new instance. requestFeature has to run before setContentView, or the window
        // throws.
        loading_dialog = new Dialog(ctx);
        Window window = loading_dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        loading_dialog.setContentView(R.layout.loading);
        loading_dialog.setCancelable(true);
        // Starts true so that the first tap on the track-status button is accepted.
        gettransation_clicked = true;
        landinfolistview = (ListView) findViewById(R.id.landinfolist);
        dbObjectLocal = new DBObjectLocal(ctx);
        pay = (Button) findViewById(R.id.pay_btn);
        landinf = (Button) findViewById(R.id.landinfo_btn);
        selectlandnumber = (Spinner) findViewById(R.id.landID);
        selectcity = (Spinner) findViewById(R.id.selectcity);
        selectarea = (Spinner) findViewById(R.id.selectareaID);
        // Clears the shared city list, so the land-info button's "cities loaded" check only passes
        // after this instance has fetched cities again.
        Landquery.citiesList_list.clear();
        // Flips between English and Arabic by setting the static locale and the controller's
        // language code, then restarts this activity with its own intent; the new onCreate applies
        // the locale.
        switchlanguge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Splash.currentLocale.equals(Splash.Arabic_Locale)) {
                    currentlocale = new Locale("en");
                    SharkaController.lang = "en";
                    Intent i = getIntent();
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    MainActivity.this.finish();
                } else {
                    currentlocale = new Locale("ar");
                    SharkaController.lang = "ar";
                    Intent i = getIntent();
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    MainActivity.this.finish();
                }
            }
        });

        list = (ListView) findViewById(R.id.list);
        // The worker thread only schedules work: mHandler was created on the main thread, so
        // firstUIUpdate runs there, after onCreate has returned.
        new Thread() {
            @Override
            public void run() {
                mHandler.postDelayed(firstUIUpdate, 1);
            }
        }.start();
        // Highlights the starting prevBtn of 5, which sits in slot (5 + 4) % 6 = 3, so the first
        // setCurrentPoistionLayout call has a highlight to undo.
        mImages = carousel.adapter.getImages();
        mImages[(prevBtn + 4) % 6].setImageDrawable(getResources().getDrawable(
                images_sc[prevBtn]));
        branchesNames = getResources().getStringArray(R.array.branches_list_names);
        // Picks the English or the Arabic branch-name array by the current locale's language.
        if (!Splash.currentLocale.getLanguage().equals("ar"))
            for (int i = 0; i < branchesNames.length; i++)
                branchesNamesList.add(branchesNames[i]);
        else {

            String[] arrayBranchesNames = getResources().getStringArray(
                    R.array.branches_list);
            for (int i = 0; i < arrayBranchesNames.length; i++)

                branchesNamesList.add(arrayBranchesNames[i]);

        }

    }

    /**
     * Runs once after onCreate: it forces lastPosition to 1, writes the carousel's CurrentPosition
     * and lays out the panel for position 1.
     */
    private final Runnable firstUIUpdate = new Runnable() {
        @Override
        public void run() {
            lastPosition = 1;
            carousel.CurrentPosition = 7;
            setCurrentPoistionLayout();
        }
    };

    /**
     * a Runnable that periodically reposts itself to follow the carousel position
     */
    final Runnable mUpdateUITask = new Runnable() {
        // Polls the carousel about every millisecond on the main thread and redraws only when the
        // carousel reports finished and its position differs from lastPosition, so a position that
        // is still changing is ignored.
        @Override
        public void run() {
            if (!threadExit) {

                if (carousel.finished) {
                    if (carousel.CurrentPosition != lastPosition) {

                        lastPosition = carousel.CurrentPosition;
                        setCurrentPoistionLayout();

                    }
                }

                // Reposting is the only thing that keeps the loop alive; once threadExit is true
                // the task returns without reposting and the loop ends until onResume posts it
                // again.
                mHandler.postDelayed(this, 1);// schedule yourself

            }

        }

    };

    /**
     * Moves the highlight and shows the panel for lastPosition. Example going from 5 to 2: slot 3
     * gets images[5], prevBtn becomes 2, and slot 0 gets images_sc[2]. Every case clears
     * landID_str and hides the keyboard of the transaction field if that field has been bound.
     * Each case also sets its own listeners again, and these replace the ones set on the previous
     * visit.
     */
    public void setCurrentPoistionLayout() {
        mImages[(prevBtn + 4) % 6].setImageDrawable(getResources().getDrawable(
                images[prevBtn]));
        prevBtn = lastPosition;
        mImages[(lastPosition + 4) % 6].setImageDrawable(getResources()
                .getDrawable(images_sc[lastPosition]));
        carousel.setSelection(lastPosition);
        switch (lastPosition) {
            case 5:
                landID_str = null;
                if (enterTransaction != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                }
                contactus.setVisibility(View.GONE);
                tracktransactioninfo.setVisibility(View.GONE);
                aboutus.setVisibility(View.GONE);
                servicectaloge.setVisibility(View.GONE);
                landquery.setVisibility(View.GONE);
                landinfo.setVisibility(View.VISIBLE);
                landinfolistview.setVisibility(View.VISIBLE);
                // The adapter is rebuilt from every row in the local land table on each visit, so
                // rows saved since the last visit appear.
                landInfoAdapter adapt = new landInfoAdapter(getApplicationContext(), dbObjectLocal.getallalndquery(), loading_dialog, selectarea);
                landinfolistview.setAdapter(adapt);

                break;
            case 4:
                landID_str = null;
                if (enterTransaction != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                }
                contactus.setVisibility(View.VISIBLE);
                aboutus.setVisibility(View.GONE);
                tracktransactioninfo.setVisibility(View.GONE);
                servicectaloge.setVisibility(View.GONE);
                landquery.setVisibility(View.GONE);
                landinfo.setVisibility(View.GONE);
                // Contact panel: each phone text dials what it displays, the mail text opens a
                // mail chooser, and the location icons open MapActivity.
                ImageView location1ID = (ImageView) findViewById(R.id.location1ID);
                ImageView location2ID = (ImageView) findViewById(R.id.location2ID);
                ImageView location3ID = (ImageView) findViewById(R.id.location3ID);
                ImageView location4ID = (ImageView) findViewById(R.id.location4ID);
                ImageView location5ID = (ImageView) findViewById(R.id.location5ID);
                ImageView location6ID = (ImageView) findViewById(R.id.location6ID);
                final TextView tel1 = (TextView) findViewById(R.id.tel1);
                final TextView tel2 = (TextView) findViewById(R.id.tel2);
                final TextView tel3 = (TextView) findViewById(R.id.tel3);
                final TextView tel4 = (TextView) findViewById(R.id.tel4);
                final TextView tel5 = (TextView) findViewById(R.id.tel5);
                final TextView tel6 = (TextView) findViewById(R.id.tel6);
                final TextView tel7 = (TextView) findViewById(R.id.mail1);
                // The number passed on is the text shown on screen at tap time, not a value fixed
                // when the listener is set.
                tel1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        contact_tel(tel1.getText().toString());
                    }
                });
                tel2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        contact_tel(tel2.getText().toString());
                    }
                });
                tel3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        contact_tel(tel3.getText().toString());
                    }
                });
                tel4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        contact_tel(tel4.getText().toString());
                    }
                });
                tel5.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        contact_tel(tel5.getText().toString());
                    }
                });
                tel6.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        contact_tel(tel6.getText().toString());
                    }
                });
                // tel7 is bound to the mail1 view, so this one sends mail rather than dialing.
                tel7.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendmail(tel7.getText().toString());
                    }
                });
                location1ID.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // MapActivity receives the coordinates as strings in the "lon" and "lat"
                        // extras, plus a localized branch title.
                        Intent intent = new Intent(MainActivity.this,
                                MapActivity.class);
                        intent.putExtra("lon", "55.375782");
                        intent.putExtra("lat", "25.344695");
                        intent.putExtra(
                                "title",
                                getApplicationContext().getString(
                                        R.string.mainbranch));
                        startActivity(intent);

                    }
                });
                location2ID.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                MapActivity.class);
                        intent.putExtra("lon", "55.897086");
                        intent.putExtra("lat", "25.256457");
                        intent.putExtra(
                                "title",
                                getApplicationContext().getString(
                                        R.string.dahidbranch));
                        startActivity(intent);

                    }
                });
                location3ID.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                MapActivity.class);
                        intent.putExtra("lon", "56.345873");
                        intent.putExtra("lat", "25.373596");
                        intent.putExtra(
                                "title",
                                getApplicationContext().getString(
                                        R.string.khorfakkanBranch));
                        startActivity(intent);

                    }
                });
                location4ID.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                MapActivity.class);
                        intent.putExtra("lon", "56.348577");
                        intent.putExtra("lat", "25.014568");
                        intent.putExtra(
                                "title",
                                getApplicationContext().getString(
                                        R.string.KalbaBranch));
                        startActivity(intent);

                    }
                });
                location5ID.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                    }
                });
                location6ID.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                    }
                });
                break;
            case 2:
                landID_str = null;
                if (enterTransaction != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                }

                contactus.setVisibility(View.GONE);
                landquery.setVisibility(View.VISIBLE);
                landinfo.setVisibility(View.GONE);
                aboutus.setVisibility(View.GONE);
                servicectaloge.setVisibility(View.GONE);
                tracktransactioninfo.setVisibility(View.GONE);
                // Cities are fetched only when a network is up; without one a toast is shown and
                // the city spinner keeps whatever it held.
                if (HaveNetworkConnection()) {
                    lndquery = new Landquery(ctx, loading_dialog, selectcity,
                            selectarea);

                    lndquery.get_Cities();
                } else
                    Toast.makeText(
                            ctx,
                            ctx.getString(R.string.internetconnectionerror),
                            Toast.LENGTH_SHORT).show();

                selectcity
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                                // Picking a city stores its code by the same list position, clears
                                // the shared area list and fetches that city's areas into
                                // selectarea; nothing happens until the city-code list has
                                // entries.
                                Log.v("inside select city", "");
                                if (Landquery.citiesList_citycode.size() > 0) {
                                    Landquery.citycode = Landquery.citiesList_citycode.get(position);
                                    Area.area_list.clear();
		/*******************get area by city code***********************/
                                    Area area = new Area(ctx,
                                            loading_dialog, selectarea);
                                    area.get_Areas();
                                }

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> arg0) {
                            }
                        });

                selectarea
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                                // Position 0 is the prompt entry and selects no area. The area
                                // code is found by the area's name through areacode_List.
                                // Otherwise the land-number list is reset to just the prompt.
                                // Either way no land number is chosen.
                                landID_str = null;
                                if (Area.area_list.size() > 0 && position != 0) {
                                    Area.area_list_number.clear();
                                    Area area = new Area(ctx,
                                            loading_dialog,
                                            selectlandnumber);
                                    Area.area_code = Area.areacode_List
                                            .get(Area.area_list.get(position));
                                    area.getlandnumbers();
                                } else {
                                    Area.area_list_number.clear();
                                    Area.area_list_number.add(ctx
                                            .getString(R.string.enterlandid));
                                }

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> arg0) {
                            }
                        });
                selectlandnumber
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(
                                    AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                                // Position 0 is the prompt and chooses no land; any other position
                                // takes the spinner's text as the land ID.
                                if (Area.area_list_number.size() > 0
                                        && position != 0) {
                                    landID_str = Area.area_list_number.get(position);
                                } else {
                                    landID_str = null;
                                }

                            }

                            @Override
                            public void onNothingSelected(
                                    AdapterView<?> arg0) {
                            }
                        });
                pay.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Payment needs a non-blank name; the name field is the view with the
                        // login_pass id.
                        if (arabicname.getText().toString().trim().length() > 0) {
                            if (HaveNetworkConnection()) {
                                // A new dialog tied to the tapped view's context replaces the
                                // shared loading_dialog, and getahsel_refrence dismisses this
                                // instance when it finishes.
                                loading_dialog = new Dialog(v.getContext());
                                Window window = loading_dialog.getWindow();
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                window.requestFeature(Window.FEATURE_NO_TITLE);
                                loading_dialog.setContentView(R.layout.loading);
                                loading_dialog.setCancelable(true);
                                loading_dialog.show();

                                new getahsel_refrence().execute();
                            } else
                                Toast.makeText(
                                        MainActivity.this.getApplicationContext(),
                                        MainActivity.this.getApplicationContext().getString(
                                                R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(
                                    MainActivity.this.getApplicationContext(),
                                    MainActivity.this.getApplicationContext().getString(
                                            R.string.enterarabicname), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
                landinf.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Land info is looked up in the local database first. On a hit,
                        // DataBaseArea loads the coordinates from stored data; on a miss and with
                        // a network, Area checks the server. Both cities and areas must have been
                        // loaded, or a fill-all-fields toast is shown.
                        found = false;
                        // Copies the area code into the static landcode at tap time, before any
                        // lookup starts.
                        landcode = Area.area_code;
                        if (Landquery.citiesList_list.size() > 0 && Area.area_list.size() > 0) {
                            // found must be false before the search, because found_indatabase only
                            // ever sets it to true.
                            found = false;
                            found_indatabase(landID_str);
                            if (found) {
                                DataBaseArea dataBaseArea = new DataBaseArea(ctx, loading_dialog, selectarea, landID_str);
                                dataBaseArea.getland_coordinate();

                            }

                            // don't found
                            else {
                                //if have network
                                if (HaveNetworkConnection()) {
                                    Area.data_found_land = false;
                                    Area area = new Area(ctx, loading_dialog, selectarea);
                                    area.check_ifhavedata();
                                    Log.v("after  check", Area.data_found_land + "");

                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.internetconnectionerror, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(MainActivity.ctx, MainActivity.ctx.getString(R.string.fillallfields), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 3:
                landID_str = null;
                if (enterTransaction != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                }
                contactus.setVisibility(View.GONE);
                landquery.setVisibility(View.GONE);
                landinfo.setVisibility(View.GONE);
                aboutus.setVisibility(View.GONE);
                servicectaloge.setVisibility(View.VISIBLE);
                tracktransactioninfo.setVisibility(View.GONE);
                // Service directory panel: a transparent WebView loads a local HTML asset whose
                // file name comes from the directoryofservice string resource.
                WebView webviewID = (WebView) findViewById(R.id.webviewID);
                webviewID.setBackgroundColor(Color.TRANSPARENT);
                webviewID.getSettings().setDefaultTextEncodingName("utf-8");
                webviewID.loadUrl("file:///android_asset/html/"
                        + getApplicationContext().getString(
                        R.string.directoryofservice) + ".html");
                webviewID.getSettings().setBuiltInZoomControls(false);
                break;
            case 1:
                landID_str = null;
                if (enterTransaction != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                }
                contactus.setVisibility(View.GONE);
                aboutus.setVisibility(View.VISIBLE);
                servicectaloge.setVisibility(View.GONE);
                tracktransactioninfo.setVisibility(View.GONE);
                landinfo.setVisibility(View.GONE);
                landquery.setVisibility(View.GONE);
                // About panel: six tiles, each with a layout and a button bound to the same
                // destination, so tapping either part of a tile opens the same screen.
                RelativeLayout btn1 = (RelativeLayout) findViewById(R.id.btn1);
                RelativeLayout btn2 = (RelativeLayout) findViewById(R.id.btn2);
                RelativeLayout btn3 = (RelativeLayout) findViewById(R.id.btn3);
                RelativeLayout btn4 = (RelativeLayout) findViewById(R.id.btn4);
                RelativeLayout btn5 = (RelativeLayout) findViewById(R.id.btn5);
                RelativeLayout btn6 = (RelativeLayout) findViewById(R.id.btn6);
                Button btn1_1 = (Button) findViewById(R.id.btn1_1);
                Button btn2_2 = (Button) findViewById(R.id.btn2_2);
                Button btn3_3 = (Button) findViewById(R.id.btn3_3);
                Button btn4_4 = (Button) findViewById(R.id.btn4_4);
                Button btn5_5 = (Button) findViewById(R.id.btn5_5);
                Button btn6_6 = (Button) findViewById(R.id.btn6_6);
                // Only the English label adds a second line from permentantcommit2; other
                // languages show one line.
                if (Splash.currentLocale.equals(Splash.English_Locale))
                    btn4_4.setText(ctx.getString(R.string.permentantcommit)
                            + "\n" + ctx.getString(R.string.permentantcommit2));
                else
                    btn4_4.setText(ctx.getString(R.string.permentantcommit));

                btn6.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Without a username SingleLoginActivity opens; otherwise the renewal
                        // screen opens directly.
                        if (UserManager.getInstance().getUsername() == null) {
                            Intent renewalIntent = new Intent(MainActivity.this, SingleLoginActivity.class);
                            startActivity(renewalIntent);
                        } else {
                            Intent renewalIntent = new Intent(MainActivity.this, RenewalOfGrantedMapsActivity.class);
                            startActivity(renewalIntent);
                        }
                    }
                });
                btn5.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        Intent intent = new Intent(MainActivity.this, PlanWithUsActivity.class);
                        startActivity(intent);
                    }
                });
                // AboutusDetails receives the "number" and "title" extras as strings read from
                // resources.
                btn1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.directorate_menu));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.directorate));
                        startActivity(intent);
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.department));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.departments));
                        startActivity(intent);
                    }
                });
                btn3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.branches_menu));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.branches));
                        startActivity(intent);
                    }
                });
                btn4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.commit));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.permentantcommit));
                        startActivity(intent);

                    }
                });
                btn1_1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.directorate_menu));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.directorate));
                        startActivity(intent);
                    }
                });
                btn2_2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.department));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.departments));
                        startActivity(intent);
                    }
                });
                btn3_3.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.branches_menu));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.branches));
                        startActivity(intent);
                    }
                });
                btn4_4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(MainActivity.this,
                                AboutusDetails.class);
                        intent.putExtra("number", getApplicationContext()
                                .getString(R.string.commit));
                        intent.putExtra("title", getApplicationContext()
                                .getString(R.string.permentantcommit));
                        startActivity(intent);

                    }
                });
                btn6_6.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Same routing as btn6: no username opens SingleLoginActivity,
                        // otherwise the renewal screen.
                        if (UserManager.getInstance().getUsername() == null) {
                            Intent renewalIntent = new Intent(MainActivity.this, SingleLoginActivity.class);
                            startActivity(renewalIntent);
                        } else {
                            Intent renewalIntent = new Intent(MainActivity.this, RenewalOfGrantedMapsActivity.class);
                            startActivity(renewalIntent);
                        }
                    }
                });
                break;
            case 0:
                landID_str = null;
                // Opening the tracking panel drops the models from the previous lookup.
                transaction_models.clear();
                if (enterTransaction != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                }
                contactus.setVisibility(View.GONE);
                aboutus.setVisibility(View.GONE);
                servicectaloge.setVisibility(View.GONE);
                landinfo.setVisibility(View.GONE);
                landquery.setVisibility(View.GONE);
                tracktransactioninfo.setVisibility(View.VISIBLE);
                // Stored in a static field so the other panels can hide the keyboard of this field
                // when they open.
                enterTransaction = (EditText) findViewById(R.id.entertransactionID_txt);
                Button trackstatus = (Button) findViewById(R.id.trackstatus);

                // Pressing Done on the keyboard runs the same lookup as the track button, but it
                // does not check or clear gettransation_clicked.
                enterTransaction
                        .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                            @Override
                            public boolean onEditorAction(TextView v,
                                                          int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    if (enterTransaction.getText().toString()
                                            .trim().length() > 0) {
                                        transaction_models.clear();
                                        progresssID.setVisibility(View.VISIBLE);
                                        if (HaveNetworkConnection()) {
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                                            new gettransaction_result()
                                                    .execute();
                                        } else {
                                            progresssID.setVisibility(View.GONE);
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                                            Toast.makeText(
                                                    MainActivity.this.getApplicationContext(),
                                                    MainActivity.this.getApplicationContext().getString(
                                                            R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                                            progresssID.setVisibility(View.GONE);
                                        }
                                    } else {
                                        Toast.makeText(
                                                MainActivity.this.getApplicationContext(),
                                                R.string.pleaseentertransactionnumber,
                                                Toast.LENGTH_SHORT).show();
                                        progresssID.setVisibility(View.GONE);
                                    }
                                }
                                // Returning false leaves the IME action unconsumed, so the
                                // editor's default handling still runs after the lookup starts.
                                return false;
                            }
                        });
                trackstatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guard against sending a second lookup while one is running. The flag is
                        // cleared on tap and set back to true once the task gets a response, or
                        // right away when there is no network or no number.
                        if (gettransation_clicked) {
                            gettransation_clicked = false;
                            if (enterTransaction.getText().toString().trim().length() > 0) {
                                progresssID.setVisibility(View.VISIBLE);
                                if (HaveNetworkConnection()) {
                                    transaction_models.clear();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(enterTransaction.getWindowToken(), 0);
                                    new gettransaction_result().execute();
                                } else {
                                    gettransation_clicked = true;
                                    Toast.makeText(
                                            MainActivity.this.getApplicationContext(),
                                            MainActivity.this.getApplicationContext().getString(
                                                    R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                                    progresssID.setVisibility(View.GONE);
                                }
                            } else {
                                gettransation_clicked = true;
                                Toast.makeText(MainActivity.this.getApplicationContext(),
                                               R.string.pleaseentertransactionnumber, Toast.LENGTH_SHORT)
                                        .show();
                                progresssID.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                break;
        }
        // Set again on every panel switch; a tap removes the carousel's item-click listener and
        // then opens the about details screen.
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                carousel.setOnItemClickListener(null);

                Intent intent = new Intent(MainActivity.this, AboutusDetails.class);
                intent.putExtra("number", getApplicationContext()
                        .getString(R.string.directorate_menu));
                intent.putExtra("title", getApplicationContext().getString(
                        R.string.aboutus));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // The flag has to be cleared before posting, or mUpdateUITask would exit on its first run
        // without reposting.
        threadExit = false;
        // Again the thread only posts to the main-thread handler, so the polling runs on the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                mHandler.postDelayed(mUpdateUITask, 1);
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops when the screen leaves the foreground; onStop and onDestroy set the same
        // flag.
        threadExit = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        threadExit = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadExit = true;
    }

    /**
     * Requests a payment reference. It posts the entered name as name_en with an empty name_ar to
     * the "tahseel/refrences" URL. A reply holding the text "message" is parsed for a message
     * value, and "-1" triggers a toast. Any other reply is parsed for "id", which is stored as
     * "userid" and used to open the server's "tahseel/send/<language>/<id>" page in a browser.
     */
    public class getahsel_refrence extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            url_pay = new URLBuilder2("tahseel", "refrences")
                    .getURLString(0);
            nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("name_en", arabicname
                    .getText().toString()));
            nameValuePairs.add(new BasicNameValuePair("name_ar", ""));
            connection = new PostMethodConnection(nameValuePairs);
            response = connection.OpenHttpConnection(url_pay);
            Log.v("response now is", " " + response + " "
                    + arabicname.getText().toString());
            // A null reply does nothing here; onPostExecute still dismisses the dialog.
            if (response != null) {
                // This tests the raw text for the substring, not the JSON key, so any reply
                // containing "message" anywhere takes this branch.
                if (response.contains("message")) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);
                        String message = jsonObj.getString("message");
                        if (message.equalsIgnoreCase("-1"))
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "",
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);
                        String template_id = jsonObj.getString("id");
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("userid", template_id);
                        editor.commit();
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(URLBuilder2.serverPath
                                + "tahseel/send/"
                                + MainActivity.ctx.getString(
                                R.string.languages) + "/"
                                + template_id));
                        startActivity(browserIntent);
                    } catch (JSONException e) {
                        loading_dialog.dismiss();

                    }
                }
            }
            return null;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            loading_dialog.dismiss();

        }

    }

    /**
     * Asks the server about the payment status of the reference id stored as "userid", sent as
     * RefNo; an empty string is sent when no id is stored. The reply is handled in onPostExecute:
     * a success message shows paymentdone and loads land coordinates through Area, any other
     * message shows payfirst, a reply without "message" opens the payment page like
     * getahsel_refrence, and a null reply shows tryagain.
     */
    public class getstatus extends AsyncTask<Void, Void, Object> {

        @Override
        protected Object doInBackground(Void... params) {
            url_pay = new URLBuilder2("tahseel", "status")
                    .getURLString(0);
            nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("RefNo", preferences
                    .getString("userid", "")));
            connection = new PostMethodConnection(nameValuePairs);
            response = connection.OpenHttpConnection(url_pay);
            loading_dialog.dismiss();

            return null;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            loading_dialog.dismiss();
            if (response != null) {
                if (response.contains("message")) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);
                        String message = jsonObj.getString("message");
                        if (message
                                .equalsIgnoreCase("The Payment done successfully")) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    getApplicationContext().getString(
                                            R.string.paymentdone),
                                    Toast.LENGTH_SHORT).show();
                            Area area = new Area(ctx, loading_dialog,
                                    selectarea);
                            area.getland_coordinate();
                        } else {
                            Toast.makeText(getApplicationContext(),
                                    R.string.payfirst, Toast.LENGTH_SHORT)
                                    .show();
                        }

                    } catch (JSONException e) {
                         loading_dialog.dismiss();
                    }
                } else {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);
                        String template_id = jsonObj.getString("id");
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("userid", template_id);
                        editor.commit();
                        Intent browserIntent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(URLBuilder2.serverPath
                                + "tahseel/send/"
                                + MainActivity.ctx.getString(
                                R.string.languages) + "/"
                                + template_id));
                        startActivity(browserIntent);
                    } catch (JSONException e) {
                        loading_dialog.dismiss();

                    }
                }
            } else
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(ctx, ctx.getString(R.string.tryagain),
                                Toast.LENGTH_SHORT).show();
                    }
                });

        }
    }

    /**
     * Returns true as soon as any network the system lists is in the CONNECTED state; a missing
     * manager, a null list or an empty list gives false.
     */
    public boolean HaveNetworkConnection() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (conManager == null)
            return false;
        NetworkInfo[] info = conManager.getAllNetworkInfo();
        if (info == null)
            return false;
        for (int i = 0; i < info.length; i++)
            if (info[i].getState() == NetworkInfo.State.CONNECTED)
                return true;
        return false;
    }

    /************************
     * found in database **********************
     */
    public boolean found_indatabase(String landnumber) {
        if (landID_str != null && Area.area_code != null) {
            List<LandqueryModel> landquery_models = new ArrayList<LandqueryModel>();
            landquery_models = dbObjectLocal.getallalndquery();
            for (int i = 0; i < landquery_models.size(); i++) {
                if (landID_str
                        .equalsIgnoreCase(landquery_models.get(i).getGove_num())) {
                    if (Area.area_code.equalsIgnoreCase(landquery_models.get(i).getAreacode())) {
                        found = true;
                    }
                }

            }
        }
        return found;
    }

    /**
     * Static helper for background work: it dismisses the given dialog and shows the string
     * resource as a toast on the UI thread of the activity held in ctx.
     */
    public static void runonui(final Dialog d, final int text) {
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                d.dismiss();
                Toast.makeText(ctx, ctx.getString(text), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void contact_tel(String number) {
        // Dialing is delegated to GlobalUtils.call with this activity and the displayed number.
        GlobalUtils.call(this, number);
    }

    public void sendmail(String email) {
        // Builds a send intent with the address preset as the only recipient and lets the user
        // choose the mail app.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("plain/text");
        i.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{email});
        startActivity(Intent.createChooser(i, "Send mail..."));
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Looks up one transaction. It posts the trimmed number from the tracking field to the URL
     * built by URLBuilder, then turns a JSON reply into a single TransactionModel. A "-1" message
     * shows the transaction-number error; a null reply or a JSON error shows the connection error.
     * onPostExecute hides the progress bar and shows the list.
     */
    public class gettransaction_result extends AsyncTask<Void, Void, Object> {
        @Override
        protected Object doInBackground(Void... params) {
            // Cleared again on the worker thread, because the Done key path starts this task
            // without clearing the list first.
            transaction_models.clear();
            url = new URLBuilder("").getURLString(0);
            nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("transaction_number",
                    enterTransaction.getText().toString().trim()));
            connection = new PostMethodConnection(nameValuePairs);
            response = connection.OpenHttpConnection(url);
            Log.v("response now is", " " + response);

            if (response != null) {
                // Any non-null reply re-enables the track button, whether or not the reply holds a
                // transaction.
                gettransation_clicked = true;
                if (response.contains("message")) {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);
                        // An empty JSON object adds nothing, so the list adapter is not replaced.
                        if (jsonObj.length() > 0) {
                            String message = jsonObj.getString("message");
                            if (message.equalsIgnoreCase("-1"))
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                gettransation_clicked = true;
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        getApplicationContext().getString(
                                                                R.string.transactionnumbererror),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    }
                                });
                        }
                    } catch (JSONException e) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                loading_dialog.dismiss();
                                gettransation_clicked = true;
                                Toast.makeText(
                                        getApplicationContext(),
                                        getApplicationContext().getString(
                                                R.string.internetconnectionerror),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                } else {
                    transaction_models.clear();
                    gettransation_clicked = true;
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(response);

                        if (jsonObj.length() > 0) {
                            // Every listed key must be present: getString throws on a missing one,
                            // so a partial reply adds no model and shows the connection-error
                            // toast.
                            TransactionModel transaction_model = new TransactionModel();
                            transaction_model.setTransaction_Number(enterTransaction
                                    .getText().toString().trim());
                            transaction_model.setTransaction_Type_EN(jsonObj
                                    .getString("Transaction_Type_EN"));
                            transaction_model.setTransaction_Type_AR(jsonObj
                                    .getString("Transaction_Type_AR"));
                            transaction_model.setTransaction_Status_AR(jsonObj
                                    .getString("Transaction_Status_AR"));
                            transaction_model.setTransaction_Status_EN(jsonObj
                                    .getString("Transaction_Status_EN"));
                            transaction_model.setOwnername(jsonObj
                                    .getString("Owner_Name"));
                            transaction_model.setArea_Desc_AR(jsonObj
                                    .getString("Area_Desc_AR"));
                            transaction_model.setArea_Desc_EN(jsonObj
                                    .getString("Area_Desc_EN"));
                            transaction_model.setSubmission_Date(jsonObj
                                    .getString("Submission_Date"));
                            // This server key contains a space, unlike the other keys.
                            transaction_model.setPlotArea(jsonObj
                                    .getString("Plot Area"));
                            transaction_models.add(transaction_model);
                        }
                    } catch (JSONException e) {

                        loading_dialog.dismiss();
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                gettransation_clicked = true;
                                Toast.makeText(
                                        getApplicationContext(),
                                        getApplicationContext().getString(
                                                R.string.internetconnectionerror),
                                        Toast.LENGTH_SHORT).show();

                            }
                        });

                    }
                }
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        loading_dialog.dismiss();
                        gettransation_clicked = true;
                        Toast.makeText(
                                getApplicationContext(),
                                getApplicationContext().getString(
                                        R.string.internetconnectionerror),
                                Toast.LENGTH_SHORT).show();
                    }
                });

            }
            return null;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // On the UI thread: the progress bar is hidden and the list shown in every case, but a
            // new adapter is set only when a model was parsed.
            loading_dialog.dismiss();
            progresssID.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            if (transaction_models.size() > 0) {
                // The adapter gets a copy: transaction_models is cleared again by the next lookup.
                LazyAdapter adapter = new LazyAdapter(
                        MainActivity.this.getApplicationContext(), new ArrayList<TransactionModel>(transaction_models));
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                gettransation_clicked = true;
            }

        }
    }
}
