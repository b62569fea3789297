/*
 * Shows land demarcation visits as markers on a Google map. When one is tapped, a slide-up panel
 * shows its appointment data and the driving distance and time from the user's last known
 * location. onCreateView wires the views, starts network location tracking and requests the map.
 * onMapReady stores the map and calls callService, whose reply feeds setupMap. A marker tap stores
 * its item in item_ and calls callDistanceCalculation, whose Distance Matrix reply fills the panel
 * through selectedMarkerItemObject. Location fixes go into the shared userLocation field, which
 * the distance request reads as its origin.
 */
package com.dalnovo.Sharka.Dev.land_demarcation;

import android.animation.Animator;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.LocatorUtil;
import com.dalnovo.utils.MyLog;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.utils.network.GsonUtil;
import com.selbetor.utils.network.NetworkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LandDemarcationMapFragment extends Fragment implements View.OnClickListener, LocatorUtil.Listener, OnMapReadyCallback {
    View view;
    TextView status;
    TextView type;
    TextView _date;
    TextView time;
    TextView name;
    TextView view_details;
    TextView notify;
    TextView day;
    TextView month_year;
    TextView call_customer;
    TextView driveMe;
    TextView site_plan;
    TextView visit_management;
    /**
     * Item behind the last tapped marker. It is set only by the marker click listener, and until
     * then it keeps Java's default null. The call, details, notify, site plan and visit actions in
     * onClick all work on it.
     */
    LandDemarcationListBean.LandDemarcationListItem item_;
    LocatorUtil locator;
    private GoogleMap googleMap;
    private RelativeLayout rlSelectedLand;
    RelativeLayout routeBtn;
    TextView distanceTime;
    TextView distanceKm;
    /**
     * Reused on every pass of setupMap's loop, so after drawing it holds the coordinate of the
     * last item that had one.
     */
    private LatLng passedLocation = new LatLng(0.0D, 0.0D);
    /**
     * Stays null until the first non-null reply from callService. The branch that creates it also
     * resets the category counters to "0".
     */
    private ArrayList<LandDemarcationListBean.LandDemarcationListItem> mList = null;
    /**
     * Plot coordinate of the selected item as a "lat,lng" string. It is sent unchanged to the
     * Distance Matrix request and to openGoogleMap, and stays empty until a marker is tapped.
     */
    String destinationLatLng = "";
    /**
     * Origin for the distance request, built from userLocation. With a fix at 25.2, 55.3 it is
     * "25.2,55.3"; with no fix yet it is just ",".
     */
    String originLatLng = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout params of the layout's root element are not
        // applied and the view is not attached here; the framework attaches the returned view.
        view = inflater.inflate(R.layout.fragment_land_demarcation_map, null);
        // initView must run first: initObj sets click listeners on the views that initView looks
        // up, and they would be null otherwise.
        initView();
        initObj();

        return view;
    }

    private void initView() {
        rlSelectedLand = view.findViewById(R.id.rl_selected_land);
        day = view.findViewById(R.id.day);
        _date = view.findViewById(R.id.date);
        time = view.findViewById(R.id.time);
        name = view.findViewById(R.id.name);
        status = view.findViewById(R.id.status);
        type = view.findViewById(R.id.type);
        month_year = view.findViewById(R.id.month_year);
        routeBtn = view.findViewById(R.id.routeBtn);
        distanceTime = view.findViewById(R.id.distanceTime);
        distanceKm = view.findViewById(R.id.distanceKm);

        call_customer = view.findViewById(R.id.call_customer);
        driveMe = view.findViewById(R.id.driveMe);
        view_details = view.findViewById(R.id.view_details);
        month_year = view.findViewById(R.id.month_year);
        notify = view.findViewById(R.id.notify);
        visit_management = view.findViewById(R.id.visit_management);
        site_plan = view.findViewById(R.id.site_plan);

        try {
            // Loading map
            if (googleMap == null) {
                // The map is a child fragment of this layout, so it is found through the child
                // fragment manager. If it is missing, the failure is caught below and onMapReady
                // never runs, which also means callService is never called.
                SupportMapFragment supportMapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
                supportMapFragment.getMapAsync(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initObj() {
        // Location tracking starts as soon as the view is built, so a fix may be stored before the
        // first marker tap. Nothing waits for it, though.
        initLocationTracking();
        call_customer.setOnClickListener(this);
        routeBtn.setOnClickListener(this);
        driveMe.setOnClickListener(this);
        site_plan.setOnClickListener(this);
        visit_management.setOnClickListener(this);
        view_details.setOnClickListener(this);
        notify.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onClick(View view) {
        // Each case matches a view ID from the layout. A click on any other view does nothing.
        switch (view.getId()) {


            case R.id.call_customer:
                // Only a null number shows the toast. Any non-null string, empty included, is
                // passed on to GlobalUtils.call.
                if (item_.getPhoneNumber() != null) {
                    GlobalUtils.call(getContext(), item_.getPhoneNumber());
                } else
                    ToastUtils.showToast(getContext(), getString(R.string.no_phone_no_found));
                break;

            case R.id.driveMe:
                // Both the drive button and the route button open navigation to destinationLatLng,
                // the coordinate stored by the last distance request.
                GlobalUtils.openGoogleMap(getContext(), destinationLatLng);
                break;
            case R.id.routeBtn:
                GlobalUtils.openGoogleMap(getContext(), destinationLatLng);
                break;
            case R.id.view_details:
                Intent intent = new Intent(getContext(), LandDemarcationDetailsActivity.class);
                // The transaction number is copied from trxNo before serializing, so the item is
                // sent as JSON under "ld_object_item" with both fields filled. The notify and
                // visit cases below do the same.
                item_.setTransactionNo(item_.getTrxNo());
                intent.putExtra("ld_object_item", new Gson().toJson(item_));
                getContext().startActivity(intent);
                break;
            case R.id.notify:
                intent = new Intent(getContext(), LandDemarcationNotifyActivity.class);
                item_.setTransactionNo(item_.getTrxNo());
                intent.putExtra("ld_object_item", new Gson().toJson(item_));
                getContext().startActivity(intent);

                break;

            case R.id.site_plan:
                // With no site plan nothing opens. Return has the same effect as break here, since
                // nothing follows the switch.
                if (item_.getSitePlanImageUrl() == null)
                    return;
                // The stored value is a comma-separated list of relative paths, and each one gets
                // the base URL as a prefix. For example, "a.jpg,b.jpg" becomes base+"a.jpg" and
                // base+"b.jpg"; spaces around commas are kept.
                ArrayList<String> listItems = new ArrayList<String>(Arrays.asList(item_.getSitePlanImageUrl().split(",")));
                ArrayList<String> listURLs = new ArrayList<>();
                for (int i = 0; i < listItems.size(); i++) {


                    listURLs.add(NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + listItems.get(i).toString());
                }

                LandDemarcationActivity.showAttachment(listURLs, getContext());
                break;

            case R.id.visit_management:
                intent = new Intent(getContext(), FillVisitDetailsActivity.class);
                item_.setTransactionNo(item_.getTrxNo());
                intent.putExtra("ld_object_item", new Gson().toJson(item_));
                startActivity(intent);


                break;


        }
    }


    //--------------------------------------------------------


    private String getURL() {
        // Full endpoint: the base request URL followed by the surveyor map path.
        return NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + NetworkRequestEnum.LAND_DEMARCATION_GET_BASE_SURVEYOR_MAP.getRelativeUrl();

    }

    /**
     * Requests this user's visits for the map. The body carries an empty date, the login ID (an
     * empty string when the username is null) and the current language. The loader is shown before
     * the request and hidden in the callback, and the timeout is 150000 ms, which is 150 seconds.
     */
    private void callService() {
        LDMapRequest request = new LDMapRequest();
        Date todayDate = Calendar.getInstance().getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        request.setDate("");

        request.setLoginID(UserManager.getInstance().getUserProfileJSON().getUsername() != null ? UserManager.getInstance().getUserProfileJSON().getUsername() : "");
        request.setCurrentLanguage(SharkaController.getLangInteger());

        CommonActions.showProgressLoader(getContext());
        Ion.with(getContext())
                .load(getURL()).

                setTimeout(150000).
                setJsonObjectBody(GsonUtil.getJsonObjectFromObject(request))

                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // A null result only hides the loader. No message is shown, and the list
                        // and map keep their current state. So does a reply that arrives after the
                        // fragment left its activity.
                        if (result != null && getActivity() != null) {
                            CommonActions.hideProgressLoader();
                            Log.e("response", result.toString());
                            // The reply is re-serialized to a string and mapped onto
                            // LandDemarcationListBean by Gson's field names.
                            LandDemarcationListBean bean = new Gson().fromJson(result.toString(), LandDemarcationListBean.class);

                            if (bean != null) {

                                // Only the first non-null reply creates the list and zeroes the
                                // counters. Later replies skip this step, so an empty later reply
                                // leaves the earlier counts in place.
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                    setValuesToMainFragment("0", "0");
                                }

                                // A non-empty list replaces mList and pushes today's and the total
                                // counts to the category fragment. An empty list clears mList, and
                                // setupMap then returns at once, so markers already on the map are
                                // not touched.
                                if (bean.getTrxList() != null && bean.getTrxList().size() > 0) {

                                    mList.clear();
                                    mList.addAll(bean.getTrxList());

                                    setValuesToMainFragment("" + bean.getRecordsToday(), "" + bean.getRecordsCount());

                                    setupMap(mList);

                                } else {
                                    mList.clear();
                                    setupMap(mList);

                                }


                            }

                        } else {
                            CommonActions.hideProgressLoader();

                        }
                    }
                });
    }

    private void setValuesToMainFragment(String todaysVisit, String totalVisit) {
        // Finds the category fragment in the host activity's fragment manager by its class-name
        // tag. The cast needs the host to be LandDemarcationActivity. When no fragment has that
        // tag, no counter is updated.
        LandDemarcationCategoryFragment view = ((LandDemarcationCategoryFragment) ((LandDemarcationActivity) getActivity()).getSupportFragmentManager()
                .findFragmentByTag(LandDemarcationCategoryFragment.class.getName()));
        if (view != null) {
            view.setTodaysVisit(todaysVisit);
            view.setTotalVisit(totalVisit);

        }
    }

    //-================================================================================================================================================
    // GoogleMap callbacks
    //-================================================================================================================================================


    private void setupMap(ArrayList<LandDemarcationListBean.LandDemarcationListItem> mList) {
        // For an empty or null list this returns before either listener is set, so marker taps and
        // map taps get no handler in that case.
        if (mList == null || mList.size() == 0)
            return;
        for (int i = 0; mList != null && i < mList.size(); i++) {


            // Items without a coordinate are skipped. The string must hold two comma-separated
            // numbers: for example, "25.1,55.2" gives LatLng(25.1, 55.2) and the snippet "25.1
            // 55.2". The camera moves only when the last list entry has a coordinate, using zoom
            // 16.
            if (mList.get(i).getPlotCoordinate() != null) {
                String[] latlong = mList.get(i).getPlotCoordinate().split(",");
                passedLocation = new LatLng(Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1]));

                if (i == mList.size() - 1) // Move camera to last visit point
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(passedLocation, 16));

                MarkerOptions markerOptions = new MarkerOptions().position(passedLocation);
                markerOptions.title(mList.get(i).getType());
                markerOptions.snippet(latlong[0] + " " + latlong[1]);
                // Each marker is tagged with its item, and the click listener reads the item back
                // through getTag.
                if (googleMap != null)

                    googleMap.addMarker(markerOptions).setTag(mList.get(i));

            }
        }

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {


                // The panel and route button are hidden straight away. They only come back after
                // the asynchronous distance reply arrives with status OK.
                rlSelectedLand.setVisibility(View.GONE);
                routeBtn.setVisibility(View.GONE);
                LandDemarcationListBean.LandDemarcationListItem object_Data = (LandDemarcationListBean.LandDemarcationListItem) marker.getTag();
                item_ = object_Data;
                if (object_Data != null) {
                    // Getting distance and selecting item on UI
                    callDistanceCalculation(object_Data);
                }

                // Returning false keeps the map's default handling: the camera centres on the
                // marker and its info window shows the type and coordinates.
                return false;

            }
        });


        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The panel is hidden only when it is visible, so a tap on an empty map with no
                // panel open does not play the slide-out.
                if (rlSelectedLand.getVisibility() == View.VISIBLE)
                    hideMarkerDetails();

            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before callService runs, because setupMap draws markers and moves the camera on
        // this field.
        this.googleMap = googleMap;

        if (googleMap != null) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);

            // Fixed starting view at zoom 11, shown before any data arrives. moveCamera jumps
            // there at once, so the animateCamera call that follows targets the same spot.
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(25.3442628, 55.3736253), 11);

            googleMap.moveCamera(center);
            googleMap.animateCamera(center);
            // The blue my-location layer needs location permission to be granted already; the Maps
            // API throws a SecurityException otherwise.
            googleMap.setMyLocationEnabled(true);
        }
        // Data is requested only after the map is ready, so the markers always have a map to go
        // on.
        callService();
    }


    private void callDistanceCalculation(LandDemarcationListBean.LandDemarcationListItem object_data) {

        String googleApisKey = getString(R.string.google_map_api_key);
        destinationLatLng = object_data.getPlotCoordinate();
        // Each half is empty when there is no fix yet, so the origin becomes "," in that case.
        originLatLng = (SharkaController.userLocation != null ? "" + SharkaController.userLocation.getLatitude() : "") + "," + (SharkaController.userLocation != null ? "" + SharkaController.userLocation.getLongitude() : "");


        // The query is plain string concatenation with no encoding. The destination is the plot
        // coordinate string exactly as stored, and the API key comes from a string resource.
        String restCallUrl = NetworkUtil.getServerURL("https://maps.googleapis.com/maps/api/distancematrix/json?") +
                "origins=" +
                originLatLng +
                "&destinations=" +
                destinationLatLng
                + "&key=" +
                googleApisKey;

        CommonActions.showProgressLoader(getContext());
        Ion.with(getContext())
                .load(restCallUrl)
                .setTimeout(150000)
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // The panel is filled only when the reply parses and its status equals
                        // "OK", ignoring case. Any other status leaves the panel hidden, as the
                        // marker tap left it. A null result shows the exception message, or
                        // "error" if there is none.
                        if (result != null) {
                            CommonActions.hideProgressLoader();

                            LocationMetrixModel bean = new Gson().fromJson(result.toString(), LocationMetrixModel.class);

                            if (bean != null && bean.getStatus().equalsIgnoreCase("OK")) {
                                // Selecting item details on UI:
                                selectedMarkerItemObject(object_data, bean);


                            }
                            Log.e("response", result.toString());

                        } else {
                            CommonActions.hideProgressLoader();
                            ToastUtils.showToast(getContext(), e.getMessage() != null ? "" + e.getMessage() : "error");


                        }
                    }
                });

    }

    /**
     * Fills the detail panel. Each text is set only when its value is non-null, so a missing value
     * leaves the previous item's text in place; a missing distance or time clears both.
     */
    private void selectedMarkerItemObject(LandDemarcationListBean.LandDemarcationListItem object_data, LocationMetrixModel responseObject) {

        if (object_data != null) {


            if (object_data.getName() != null)
                name.setText(object_data.getName());

            if (object_data.getAppointmentDate() != null) {
                // The appointment date is parsed as dd-MM-yyyy. If parsing fails, date stays null
                // and the day, month-year and day-of-month views keep their old text. Only
                // language "en" gets English names; every other language uses Arabic.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    date = simpleDateFormat.parse(object_data.getAppointmentDate());

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (date != null) {
                if (SharkaController.getLang().equals("en")) {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    day.setText(sdf1.format(date));
                } else {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE", new Locale("ar"));
                    day.setText(sdf1.format(date));
                }


                if (SharkaController.getLang().equals("en")) {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                    month_year.setText(sdf1.format(date));
                } else {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MMM-yyyy", new Locale("ar"));
                    month_year.setText(sdf1.format(date));
                }


                if (SharkaController.getLang().equals("en")) {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd", Locale.ENGLISH);
                    _date.setText(sdf1.format(date));
                } else {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd", new Locale("ar"));
                    _date.setText(sdf1.format(date));
                }
                }
            }

            // Appointment Time:


            if (object_data.getAppointmentTime() != null) {
                // The time is parsed as HH:mm. If parsing fails, appointmentTime is null, and it
                // is still passed to formatDate with the 10 argument.
                SimpleDateFormat input = new SimpleDateFormat("HH:mm");
                Date appointmentTime = null;
                try {
                    appointmentTime = input.parse(object_data.getAppointmentTime());

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                time.setText(GlobalUtils.formatDate(10, appointmentTime));
            }


            if (object_data.getType() != null)
                type.setText(object_data.getType());
            if (object_data.getStatus() != null)
                status.setText(object_data.getStatus());

            // Only the first row and first element are read. Any missing part throws inside the
            // try and leaves both values null, so the distance line is cleared.
            String distance = null, time = null;
            try {
                if (responseObject != null) {
                    distance = responseObject.getRows().get(0).getElements().get(0).getDistance().getText();
                    time = responseObject.getRows().get(0).getElements().get(0).getDuration().getText();

                }
            } catch (Exception e) {

            }
            // Both values must be present. For example, "12 mins" and "5.3 km" show as "12 mins"
            // and "(5.3 km)".
            if (distance != null && time != null) {
                distanceTime.setText(time);
                distanceKm.setText("(" + distance + ")");
            } else {
                distanceTime.setText("");
                distanceKm.setText("");
            }

        }
        // The slide-in plays even when object_data is null. The panel turns visible when the 800
        // ms slide starts, and the route button fades in only after it ends, so the button appears
        // about 1600 ms after the call.
        YoYo.with(Techniques.SlideInUp)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(800)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        rlSelectedLand.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        showRouteButton();

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(rlSelectedLand);


    }

    private void hideMarkerDetails() {

        // The route button disappears as the slide-out starts, and the panel is set to GONE only
        // when the 800 ms animation ends.
        YoYo.with(Techniques.SlideOutDown)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(800)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        routeBtn.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        rlSelectedLand.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(rlSelectedLand);
    }


    private void showRouteButton() {
        // The route button is made visible as its 800 ms fade starts; this runs only from the end
        // of the panel's slide-in.
        YoYo.with(Techniques.FadeInDown)
                .interpolate(new AccelerateDecelerateInterpolator())
                .duration(800)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        routeBtn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).playOn(routeBtn);

    }


    @Override
    public void onLocationFound(Location location) {
        MyLog.e("onLocationFound", location.toString());

        // Only the latest fix is kept, in a shared static field that the next distance request
        // reads as its origin.
        SharkaController.userLocation = location;
    }

    private void initLocationTracking() {
        try {

            // The locator is created once per fragment instance and uses the network provider.
            // When location detection is off, a settings alert is shown and no fix is requested.
            // Any exception is printed and tracking simply does not start.
            if (locator == null) {
                locator = new LocatorUtil(getActivity());
                locator.setLocationMethod(LocatorUtil.Method.NETWORK);
            }

            if (locator.isLocationDetectionEnable()) {
                locator.getLocation(LocatorUtil.Method.NETWORK, this);
            } else {
                locator.showSettingsAlert();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationNotFound() {

    }
//----------------------------------------------------  Get Distance from API

    public class LocationMetrixModel {

        /**
         * Field names match the Distance Matrix JSON keys, so Gson fills them by name.
         */
        ArrayList<String> destination_addresses = new ArrayList<>();
        ArrayList<String> origin_addresses = new ArrayList<>();
        String status;
        /**
         * One row per origin. Only the first row is read.
         */
        ArrayList<LocationMetrix> rows = new ArrayList<>();

        public LocationMetrixModel() {

        }


        public ArrayList<String> getDestination_addresses() {
            return destination_addresses;
        }

        public void setDestination_addresses(ArrayList<String> destination_addresses) {
            this.destination_addresses = destination_addresses;
        }

        public ArrayList<String> getOrigin_addresses() {
            return origin_addresses;
        }

        public void setOrigin_addresses(ArrayList<String> origin_addresses) {
            this.origin_addresses = origin_addresses;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ArrayList<LocationMetrix> getRows() {
            return rows;
        }

        public void setRows(ArrayList<LocationMetrix> rows) {
            this.rows = rows;
        }
    }


    public class LocationMetrix {
        /**
         * One element per destination. Only the first element is read.
         */
        ArrayList<Elements> elements = new ArrayList<>();

        public ArrayList<Elements> getElements() {
            return elements;
        }

        public void setElements(ArrayList<Elements> elements) {
            this.elements = elements;
        }
    }

    public class Elements {

        /**
         * Distance and duration share the Distance type because both carry a text and a value
         * field.
         */
        Distance distance;
        Distance duration;
        String status;

        public Distance getDistance() {
            return distance;
        }

        public void setDistance(Distance distance) {
            this.distance = distance;
        }

        public Distance getDuration() {
            return duration;
        }

        public void setDuration(Distance duration) {
            this.duration = duration;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class Distance {
        /**
         * Display text such as "5.3 km" or "12 mins"; this is the field the panel shows.
         */
        String text;
        String value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


    private class LDMapRequest {
        /**
         * Request body that callService builds. Date is always set to an empty string there.
         */
        String Date;
        String LoginID;
        String CurrentLanguage;

        public String getCurrentLanguage() {
            return CurrentLanguage;
        }

        public void setCurrentLanguage(String currentLanguage) {
            CurrentLanguage = currentLanguage;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getLoginID() {
            return LoginID;
        }

        public void setLoginID(String loginID) {
            LoginID = loginID;
        }
    }
}
