/*
 * Collects an applicant's details and a map location for a request-for-information submission,
 * then hands the filled RequestForInfoModel to the attachment screen. initObjects prefills name
 * and mobile from the user profile, clears the shared SharkaController.userLocation, embeds a
 * child map fragment and starts network location tracking. The location callbacks write that
 * static location, and the map picker result reads it. Both redraw the single marker through
 * addBranch, which does nothing until onMapReady has set mMap. A GIS-settings request started from
 * initNetworkCalls sets isGISEnabled, and Next copies that flag into the model once
 * checkValidation passes.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.InjectView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnovo.Sharka.Dev.new_suggestions.NewSuggestionMapActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.listeners.OnMapCreatedListener;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.LocatorUtil;
import com.dalnovo.utils.MyLog;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.request_info.GetGISSettingsEnableResponseModel;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.requests.request_for_info.GetGISSettingsEnableRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.regex.Pattern;

/**
 * Registers itself as the click listener, the LocatorUtil listener and the map callback, so those
 * events come back to methods of this fragment.
 */
public class LocationRentingAddDetailsFragment extends BaseFragment implements View.OnClickListener, LocatorUtil.Listener, OnMapReadyCallback {

    /**
     * Bundle key under which the filled model is passed to LocationRentingAddAttachmentFragment
     * when Next succeeds.
     */
    private String REQUEST_BUNDLE_TAG = "requestObject";

    @InjectView(R.id.et_applicant_emirated_id_request_for_info)
    EditText et_applicantEmiratedId;
    @InjectView(R.id.et_applicant_mobile_no_request_for_info)
    EditText et_mobileNumber;
    @InjectView(R.id.et_applicant_name_request_for_info)
    EditText et_applicantName;
    @InjectView(R.id.et_request_reason_request_for_info)
    EditText et_requestReason;
    @InjectView(R.id.et_description_request_for_info)
    EditText et_description;
    @InjectView(R.id.ib_change_location_request_for_info)
    ImageButton ib_changeLocation;
    @InjectView(R.id.tv_change_location_request_for_info)
    TextView tv_changeLocation;
    @InjectView(R.id.ib_next_add_detail_request_for_info)
    Button ib_next;

    /**
     * Created lazily by initLocationTracking and then reused, so repeated calls from initObjects
     * and onResume don't build a second locator.
     */
    LocatorUtil locator;
    /**
     * Built fresh in initObjects and filled from the form only when Next passes validation.
     */
    RequestForInfoModel requestModel;
    /**
     * Model read from the REQUEST_MODEL argument. It stays null when no arguments were given or
     * the cast failed.
     */
    RequestForInfoModel selectedData;

    /**
     * Stays false until a GIS-settings response arrives with status "0". An error response sets it
     * back to false.
     */
    boolean isGISEnabled = false;
    Context context;
    private GoogleMap mMap;
    /**
     * Child map fragment, created once per fragment instance. Its creation callback is what
     * triggers getMapAsync.
     */
    private com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoMap mMapFragment;
    /**
     * Last marker drawn by addBranch. Its position seeds the bounds builder.
     */
    private Marker marker;
    /**
     * Created lazily around the marker's position, in addBranch, onMapReady or the first camera
     * change.
     */
    LatLngBounds.Builder builder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // A missing or wrongly typed argument is only logged, which leaves selectedData null.
            try {
                selectedData = (RequestForInfoModel) getArguments().getSerializable("REQUEST_MODEL");
            } catch (Exception e) {
                Log4a.printException(e);
            }
        }

        mainView = inflater.inflate(R.layout.fragment_location_renting_add_details, container, false);
        // Kept for the progress loader that getGISSettingsFromService shows.
        context = getActivity();

        ca = new CommonActions(getActivity());
        setupFragment();

        return mainView;
    }

    /**
     * Picks a green pin when a shared location is stored and a red one otherwise. Both language
     * branches set the same drawable.
     */
    private void updateLocationIcon() {
        if (SharkaController.userLocation != null) {
            if (SharkaController.lang.equals("ar"))
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_green);
            else
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_green);
        } else {
            if (SharkaController.lang.equals("ar"))
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
            else
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new fix only while no shared location is stored. An existing location, from
        // tracking or the map picker, is kept as it is.
        if (SharkaController.userLocation == null)
            initLocationTracking();

        updateLocationIcon();
    }

    @Override
    public void initViews() {
        super.initViews();
    }


    @Override
    public void initObjects() {
        super.initObjects();
        // Refreshes the cached language before updateLocationIcon and the location callbacks
        // compare it with "ar".
        SharkaController.lang = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // Prefills the name only for a user with a non-empty username, joining the first and
        // father names with a single space.
        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty()) {
            et_applicantName.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());

        }
        // Prefills the mobile number only when the profile holds a non-empty one; otherwise the
        // field stays blank.
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !UserManager.getInstance().getUserProfileJSON().getMobileNumber().isEmpty()) {
            et_mobileNumber.setText(UserManager.getInstance().getUserProfileJSON().getMobileNumber());

        }
        requestModel = new RequestForInfoModel();
        // Clears any location left in the shared static by an earlier screen. The pin therefore
        // starts red, and Next needs a fresh fix or map pick.
        SharkaController.userLocation = null;

        // Add the map fragment unless Google Play Services are missing
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                getActivity()) != ConnectionResult.SERVICE_MISSING) {
            // Skipped when this instance already holds a map fragment, so the child is added only
            // once.
            if (null == mMapFragment) {

                FragmentManager fm = getChildFragmentManager();
                // The map is requested only after the child fragment reports it was created,
                // through initilizeMap.
                mMapFragment = com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoMap.newInstance(new OnMapCreatedListener() {
                    @Override
                    public void onMapCreated() {
                        initilizeMap();
                    }
                });
                // Keeps the child fragment instance across configuration changes.
                mMapFragment.setRetainInstance(true);

                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // Replaces whatever occupies map_container, so a second add can't stack maps.
                fragmentTransaction.replace(R.id.map_container, mMapFragment);
                fragmentTransaction.commit();
            }
        }
        // Starts detection after the location was cleared, so any fix now comes from this screen.
        initLocationTracking();
        updateLocationIcon();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // The pin button and its label both open the same map picker.
        ib_next.setOnClickListener(this);
        ib_changeLocation.setOnClickListener(this);
        tv_changeLocation.setOnClickListener(this);

    }

    public static AddDetailsNeighbourhoodRequestForInfo newInstance(RequestForInfoModel requestModel) {
        AddDetailsNeighbourhoodRequestForInfo fragment_navigate = new AddDetailsNeighbourhoodRequestForInfo();
        Bundle args = new Bundle();
        args.putSerializable("REQUEST_MODEL", requestModel);
        fragment_navigate.setArguments(args);
        return fragment_navigate;
    }


    public boolean validate() {
        boolean flag = false;

        if (!et_applicantName.getText().toString().isEmpty() && !et_mobileNumber.getText().toString().isEmpty()) {
            flag = true;
        }
        if (!et_requestReason.getText().toString().isEmpty() && !et_description.getText().toString().isEmpty()) {
            flag = true;
        }
        if (SharkaController.userLocation != null) {
            flag = true;
        }
        return flag;
    }


    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Fetches the GIS flag so that a later Next press can copy it into the model.
        getGISSettingsFromService();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent startactivity;
        switch (id) {
            // Next checks connectivity first, then the form rules. It then copies the fields into
            // requestModel and moves to the attachment screen.
            case R.id.ib_next_add_detail_request_for_info:
                // Without a connection, an error dialog shows and nothing is validated or
                // submitted.
                if (GlobalUtils.isConnected(getBaseActivity(), false)) {
                    if (checkValidation()) {
                        // Clears any error mark left on the mobile field by an earlier attempt.
                        et_mobileNumber.setError(null);
                        requestModel.setApplicantEmirateID(et_applicantEmiratedId.getText().toString());
                        requestModel.setApplicantMobileNo(et_mobileNumber.getText().toString());
                        requestModel.setApplicantName(et_applicantName.getText().toString());
                        // Coordinates are stored as decimal strings, so 24.45 becomes "24.45".
                        // With no stored location, both become empty strings.
                        if (SharkaController.userLocation != null) {
                            requestModel.setLongitude(SharkaController.userLocation.getLongitude() + "");
                            requestModel.setLatitude(SharkaController.userLocation.getLatitude() + "");
                        } else {
                            requestModel.setLongitude("");
                            requestModel.setLatitude("");
                        }
                        requestModel.setRequestDescription(et_description.getText().toString());
                        requestModel.setRequestReason(et_requestReason.getText().toString());
                        // The GIS setting as the server answered; the rest are fixed values
                        // written on every submission from this screen.
                        requestModel.setIsGISEnabled(isGISEnabled ? "1" : "0");
                        requestModel.setRequestType("1");
                        requestModel.setOS("11");
                        // Both coordinates empty means no location was found or picked. The user
                        // is told to choose one and stays on this screen.
                        if (requestModel.getLatitude().equals("") && requestModel.getLongitude().equals("")) {
                            ToastUtils.showToast(getBaseActivity(), R.string.physical_planning_please_select_location_map);
                        } else {

                            Bundle bundle = new Bundle();
                            // The whole model travels serialized in the arguments of the next
                            // fragment.
                            bundle.putSerializable(REQUEST_BUNDLE_TAG, requestModel);
                            LocationRentingAddAttachmentFragment addAttachmentMapFragment;
                            addAttachmentMapFragment = new LocationRentingAddAttachmentFragment();
                            addAttachmentMapFragment.setArguments(bundle);
                            // Swaps the attachment fragment into the activity's request-for-info
                            // container.
                            getBaseActivity().switchScreen(addAttachmentMapFragment, R.id.container_main_request_for_info);
                        }
                    }
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }

                break;
            // Opens the map picker with request code 1, which onActivityResult handles. CLEAR_TOP
            // closes any activities that sit above an existing picker instance in the task.
            case R.id.ib_change_location_request_for_info:
                if (GlobalUtils.isConnected(getBaseActivity(), false)) {
                    startactivity = new Intent(getActivity(), NewSuggestionMapActivity.class);
                    startactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(startactivity, 1);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }

                break;
            // The label behaves exactly like the pin button.
            case R.id.tv_change_location_request_for_info:
                if (GlobalUtils.isConnected(getBaseActivity(), false)) {
                    startactivity = new Intent(getActivity(), NewSuggestionMapActivity.class);

                    startactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivityForResult(startactivity, 1);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }

                break;
            default:
                break;
        }
    }


    /**
     * Checks the fields in order and stops at the first failure, showing a toast and focusing that
     * field. The description field is not checked here.
     */
    private boolean checkValidation() {
        // An empty mobile number passes. A non-empty one must match an optional +971, 00971 or 0
        // prefix, then one of the listed codes, then exactly seven digits. For example,
        // "0501234567" splits into 0, 50 and 1234567 and passes, while "050123456" has only six
        // digits after 50 and fails.
        if (et_mobileNumber.getText() != null && et_mobileNumber.getText().toString().length() > 0 &&
                !Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(et_mobileNumber.getText().toString()).find()) {
            et_mobileNumber.setError(null);
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
            et_mobileNumber.requestFocus();

            return false;
        }

        // The ID must be present and exactly 15 characters long. An empty value and a wrong length
        // show the same message.
        if (et_applicantEmiratedId.getText() == null || et_applicantEmiratedId.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_valid_id_number));
            et_applicantEmiratedId.requestFocus();

            return false;
        } else if (et_applicantEmiratedId.getText() != null && et_applicantEmiratedId.getText().toString().length() > 0 &&
                et_applicantEmiratedId.getText().toString().length() != 15) {
            et_applicantEmiratedId.setError(null);
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_valid_id_number));
            et_applicantEmiratedId.requestFocus();

            return false;
        } else if (et_requestReason.getText() == null || et_requestReason.getText().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.request_for_info_request_info_mandatory));
            et_requestReason.requestFocus();
            return false;
        }

        return true;
    }


    /**
     * Builds the locator once with the network method. It then either asks for a location with
     * this fragment as listener or, when detection is off, shows the settings prompt. Any
     * exception is only printed.
     */
    private void initLocationTracking() {
        try {
            if (locator == null) {
                locator = new LocatorUtil(getActivity());
                locator.setLocationMethod(LocatorUtil.Method.NETWORK);
            }

            //start location detection
            if (locator.isLocationDetectionEnable())
                locator.getLocation(LocatorUtil.Method.NETWORK, this);

                //show settings alert
            else
                locator.showSettingsAlert();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationFound(Location location) {
        // Stores the fix in the shared static that Next and the map both read, then redraws the
        // marker and turns the pin green.
        MyLog.e("onLocationFound", location.toString());

        SharkaController.userLocation = location;

        if (SharkaController.userLocation != null) {
            addBranch();
            if (SharkaController.lang.equals("ar"))
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_green);
            else
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_green);

        } else {
            if (SharkaController.lang.equals("ar"))
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
            else
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
        }
    }

    @Override
    public void onLocationNotFound() {
        // Clears the shared location, so Next refuses to continue until a location is picked, and
        // shows the red pin.
        MyLog.e("onLocationNotFound", " no data");
        SharkaController.userLocation = null;

        if (SharkaController.userLocation == null) {
            if (SharkaController.lang.equals("ar"))
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
            else
                ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
        }
    }

    //Initialize google map
    private void initilizeMap() {
        // Asks for the map asynchronously; onMapReady receives it.
        mMapFragment.getMapAsync(this);
    }


    /**
     * Redraws the single location marker. It clears the map and, if a shared location exists, adds
     * a marker there and centres the camera on it at zoom 15. It does nothing before onMapReady
     * has set mMap.
     */
    private void addBranch() {

        if (mMap != null) {
            mMap.clear();
            // Seeds the bounds builder from the previous marker's position, only while builder is
            // still null.
            if (builder == null && marker != null) {
                builder = new LatLngBounds.Builder();
                builder.include(marker.getPosition());
            }
            if (SharkaController.userLocation != null) {
                LatLng latLng = new LatLng(SharkaController.userLocation.getLatitude(), SharkaController.userLocation.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng);
                // Anchors the info window a quarter of the icon's width from its left edge, at the
                // top of the icon.
                markerOptions.infoWindowAnchor(0.25f, 0);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.bin_map));
                marker = mMap.addMarker(markerOptions);
                marker.setTitle("Land");
            }

        }

    }


    /**
     * Shows the progress loader only when none is already showing, then sends the GIS request with
     * this fragment as the callback. successWithData or responseWithError hides the loader again.
     */
    public void getGISSettingsFromService() {
        if (GlobalUtils.isConnected(getActivity(), false)) {
            try {
                if (CommonActions.getProgressLoaderCount() == 0)
                    CommonActions.showProgressLoader(context);

                GetGISSettingsEnableRequest request = new GetGISSettingsEnableRequest();
                NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_GIS_SETTINGS_ENABLE);
            } catch (Exception e) {
            }
        } else
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
    }

    @Override
    public void successWithData(Object obj, NetworkRequestEnum responseType) {
        // Only a status of "0" copies the server's flag into isGISEnabled. Any other status, or a
        // null model, leaves the flag as it was. A parsing exception still hides the loader.
        super.successWithData(obj, responseType);

        try {
            switch (responseType) {
                case GET_GIS_SETTINGS_ENABLE:
                    CommonActions.hideProgressLoader();
                    GetGISSettingsEnableResponseModel getGISSettingsEnableResponseModel = GsonUtil.getObjectFromJsonObject(obj, GetGISSettingsEnableResponseModel.class);
                    if (null != getGISSettingsEnableResponseModel && getGISSettingsEnableResponseModel.getStatus().equals("0")) {
                        isGISEnabled = getGISSettingsEnableResponseModel.getIsGISEnabe();

                    }
                    break;

                default:

                    break;
            }
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum responseType) {
        // A failed GIS request falls back to isGISEnabled false, so Next sends "0".
        super.responseWithError(ex, responseType);
        try {
            switch (responseType) {
                case GET_GIS_SETTINGS_ENABLE:
                    isGISEnabled = false;
                    CommonActions.hideProgressLoader();
                    break;

                default:

                    break;
            }
        } catch (Exception ex1) {
            CommonActions.hideProgressLoader();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the map picker under request code 1. The returned Intent is not read; the picked
        // location comes from the shared SharkaController.userLocation. A result other than
        // RESULT_OK leaves the pin unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == getActivity().RESULT_OK) {
                    if (SharkaController.userLocation != null) {
                        ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_green);
                        addBranch();
                    } else {
                        ib_changeLocation.setImageResource(R.drawable.ic_add_suggestion_location_pin_red);
                    }
                }
                break;
            default:
                break;
        }



    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Locks the map in place by disabling all gestures and the zoom controls. It then shows
        // satellite imagery and draws the marker if a location already exists.
        mMap = map;
        mMap.getUiSettings().setAllGesturesEnabled(false);

        if (mMap != null) {
            mMap.getUiSettings().setZoomControlsEnabled(false);
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            Log.d("MAP", " Map not NULL");
            addBranch();

            // Rebuilds the bounds builder around the marker just drawn.
            if (marker != null) {
                builder = new LatLngBounds.Builder();
                builder.include(marker.getPosition());
                Log.d("marker", " marker.getPosition() " + marker.getPosition());
            }

            // Camera changes that happen while no marker exists do nothing and leave this listener
            // in place.
            mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                public void onCameraChange(CameraPosition position) {
                    if (marker != null) {

                        if (builder == null) {
                            builder = new LatLngBounds.Builder();
                            builder.include(marker.getPosition());
                        }
                        LatLngBounds bounds = builder.build();

                        Log.d("camera", " in camera ");
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 11);
                        cu = CameraUpdateFactory.zoomBy(2);
                        // Animates a zoom in by two levels from wherever the camera currently is.
                        mMap.animateCamera(cu);
                        // Zoom only once after the first camera change
                        mMap.setOnCameraChangeListener(null);
                    }
                }
            });
        }
    }
}
