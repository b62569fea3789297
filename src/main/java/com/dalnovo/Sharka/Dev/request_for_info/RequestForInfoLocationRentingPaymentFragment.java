/*
 * Shows a location request-for-info summary: applicant, request type and fee, above a satellite
 * map with no gestures, centred on the user's location. Tapping pay first records the request on
 * the server. If the record reply succeeds and the fee is under 1, a submit-payment call follows.
 * Otherwise a payment web activity opens with request code 190. Either the submit reply or the web
 * activity's result clears the whole back stack and shows RequestForInfoFinishFragment with the
 * result details. The map is a child fragment whose view creation calls getMapAsync, and that ends
 * in onMapReady.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.listeners.OnMapCreatedListener;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.request_info.RecordPaymentRequestForInfoResponseModel;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.models.request_info.SubmitPaymentRequestInfoRequestModel;
import com.selbetor.networklayer.models.request_info.SubmitPaymentRequestInfoResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.request_for_info.RecordPaymentRequestForInfoRequest;
import com.selbetor.networklayer.requests.request_for_info.SubmitPaymentRequestInfoRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class RequestForInfoLocationRentingPaymentFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Holds the reference number from the last record reply whose status was "0".
     */
    private String referenceNumber;
    /**
     * Set by addBranch only when a user location is known. While it is null, onMapReady builds no
     * bounds and the camera listener does nothing.
     */
    private Marker marker;
    Context context;
    /**
     * Parsed in onClick just before the record request is sent and read when its reply arrives, so
     * the free-or-paid choice uses the fee as it was at the tap.
     */
    double feeCharges;
    /**
     * Read from the "requestObject" argument in onCreateView. The arguments must be present and
     * carry it, because initViews and the network calls read it without a null check.
     */
    RequestForInfoModel requestModel;
    /**
     * Relabelled with the submit string by initViews when the fee counts as free.
     */
    @InjectView(R.id.ib_pay_request_for_info)
    Button ib_pay;
    @InjectView(R.id.tv_request_type_request_for_info)
    DsTpsTextView tv_request_type;
    @InjectView(R.id.tv_applicant_name_request_for_info)
    DsTpsTextView tv_applicantName;
    @InjectView(R.id.tv_fee_request_for_info)
    DsTpsTextView tv_fees;
    /**
     * Created at most once per fragment instance because of the null check in onCreateView, and
     * retained across configuration changes.
     */
    private RequestForInfoMap mMapFragment;
    /**
     * Assigned only in onMapReady. addBranch and the camera listener both dereference it.
     */
    private GoogleMap mMap;
    /**
     * Seeded with the marker position in onMapReady, or lazily by the camera listener if
     * onMapReady did not create it.
     */
    LatLngBounds.Builder builder;
    /**
     * Argument key that requestModel is read from in onCreateView.
     */
    private String REQUEST_BUNDLE_TAG = "requestObject";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rest of this method needs the inflated view and requestModel to be set first.
        mainView = inflater.inflate(R.layout.fragment_request_for_info_location_renting_payment, container, false);
        context = getActivity();
        ca = new CommonActions(getActivity());
        requestModel = (RequestForInfoModel) getArguments().getSerializable(REQUEST_BUNDLE_TAG);
        // Only SERVICE_MISSING skips the map. Any other status, including success or an update
        // being required, still embeds it.
        int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (statusCode != ConnectionResult.SERVICE_MISSING) {
            if (mMapFragment == null) {
                FragmentManager fm = getChildFragmentManager();
                // The listener runs from the map fragment's onCreateView, so getMapAsync is
                // requested only once the map view exists.
                mMapFragment = RequestForInfoMap.newInstance(new OnMapCreatedListener() {

                    @Override
                    public void onMapCreated() {
                        initilizeMap();
                    }
                });
                mMapFragment.setRetainInstance(true);
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // Replaces rather than adds, so map_container never holds two map fragments.
                fragmentTransaction.replace(R.id.map_container, mMapFragment);
                fragmentTransaction.commit();

            }
        }
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_applicantName.setText(requestModel.getApplicantName());
        try {
            float calculatedFees = Float.parseFloat(requestModel.getCalculatedFeeAmount());
            if (calculatedFees < 1) {

                tv_fees.setText("0 AED");
                ib_pay.setText(getString(R.string.suggestions_submit));
            } else {

                tv_fees.setText(calculatedFees + " AED");
            }
        } catch (Exception e) {

            tv_fees.setText("0 AED");
            ib_pay.setText(getString(R.string.suggestions_submit));
        }
        // Type "1", compared case-insensitively, shows the renting label. Any other value shows
        // the neighbourhood label. A null type throws here.
        if (requestModel.getRequestType().equalsIgnoreCase("1")) {
            tv_request_type.setText(getText(R.string.initiate_request_rent_request_for_info));
        } else {
            tv_request_type.setText(getText(R.string.initiate_request_neighbourhood_request_for_info));
        }
    }

    @Override
    public void initObjects() {
        super.initObjects();


    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Pay is the only view this fragment listens to.
        ib_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_pay_request_for_info:
                // A null, empty or non-numeric fee counts as 0, so the record reply takes the free
                // path. The "< 1" threshold used later matches initViews, so the button label
                // agrees with the path taken.
                try {
                    feeCharges = Double.parseDouble((requestModel.getCalculatedFeeAmount() != null ? requestModel.getCalculatedFeeAmount() : "0"));
                } catch (NumberFormatException e) {
                    feeCharges = 0d;
                }
                // From here the flow continues in successWithData or responseWithError, which hide
                // the progress loader.
                getReferenceNumberFromService();
                break;
        }
    }

    /**
     * The GoogleMap is delivered to onMapReady on this fragment.
     */
    private void initilizeMap() {
        mMapFragment.getMapAsync(this);
    }

    /**
     * Clears the map. When SharkaController.userLocation is set, it moves the camera to that point
     * at zoom 15 and adds a bin_map marker there. With no location the map stays empty and marker
     * is not reassigned.
     */
    private void addBranch() {
        mMap.clear();
        if (SharkaController.userLocation != null) {
            LatLng currentPosition = new LatLng(SharkaController.userLocation.getLatitude(), SharkaController.userLocation.getLongitude());
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(currentPosition.latitude, currentPosition.longitude));
            // Anchors the info window a quarter of the icon's width from its left edge, at its
            // top.
            options.infoWindowAnchor(.25f, 0f);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(SharkaController.userLocation.getLatitude(), SharkaController.userLocation.getLongitude()), 15));
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.bin_map));
            marker = mMap.addMarker(options);
        }
    }

    /**
     * With a connection, stamps the current language into requestModel, adds the stored user id
     * when it is non-empty, and sends the record request with this fragment as callback. Without a
     * connection it shows the no-network dialog and sends nothing.
     */
    public void getReferenceNumberFromService() {
        if (GlobalUtils.isConnected(context, false)) {
            requestModel.setCurrentLanguage(LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage());

            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(context);
            }
            // A null or empty stored id is skipped, leaving whatever user id requestModel already
            // carries.
            if (UserManager.getInstance().getUserIDPreference() != null) {
                if (UserManager.getInstance().getUserIDPreference().length() > 0) {
                    requestModel.setUserId(UserManager.getInstance().getUserIDPreference() + "");
                }
            }
            RecordPaymentRequestForInfoRequest recordPaymentRequestForInfoRequest = new RecordPaymentRequestForInfoRequest(requestModel);
            try {
                Log4a.e("RECORD_PAYMENT_REQUEST_INFO", requestModel.toString() + "");
                // The model is logged before sending so the payload can be matched against the
                // server reply.
                NetworkManager.getInstance().executeRequest(recordPaymentRequestForInfoRequest, this, NetworkRequestEnum.RECORD_PAYMENT_REQUEST_INFO);
            } catch (Exception e) {


                // Hidden here because a request that throws before it is sent may never reach a
                // callback that would hide the loader.
                CommonActions.hideProgressLoader();

            }
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    /**
     * Sends the submit-payment call for the free path and returns the request, or null if building
     * or sending it threw. A throw is only logged, so the user gets no message. The local
     * requestModel here shadows the field of the same name.
     */
    private BaseNetworkRequest requestForInfoSubmitPaymentRequestModel(SubmitPaymentRequestInfoRequestModel submitPaymentRequestInfoRequestModel) {
        Log4a.e("SUBMIT_PAYMENT_REQUEST_INFO ",submitPaymentRequestInfoRequestModel.toString());
        SubmitPaymentRequestInfoRequest requestModel = null;
        try {
            requestModel = new SubmitPaymentRequestInfoRequest(submitPaymentRequestInfoRequestModel);
            NetworkManager.getInstance().executeRequest(requestModel, this, NetworkRequestEnum.SUBMIT_PAYMENT_REQUEST_INFO);

        } catch (Exception ex) {
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return requestModel;
    }
    /*
     * Notifies you that the successful network request with the parsed data.
     * */
    @Override
    public void successWithData(Object object, NetworkRequestEnum requestCode) {
        super.successWithData(object, requestCode);
        try {
            switch (requestCode) {
                case RECORD_PAYMENT_REQUEST_INFO:
                    RecordPaymentRequestForInfoResponseModel recordPaymentRequestForInfoResponseModel = GsonUtil.getObjectFromJsonObject(object, RecordPaymentRequestForInfoResponseModel.class);
                    Log4a.e("RECORD_PAYMENT_REQUEST_INFO", recordPaymentRequestForInfoResponseModel.toString() + "");
                    if (recordPaymentRequestForInfoResponseModel.getStatus().equals("0")) {
                        referenceNumber = recordPaymentRequestForInfoResponseModel.getReferenceNo();
                        // Uses the same under-1 threshold as initViews. For example, a fee of
                        // "0.75" parses to 0.75 and goes to the free submit, while "1" opens web
                        // payment.
                        if (feeCharges<1) {
                            SubmitPaymentRequestInfoRequestModel submitPaymentRequestInfoRequestModel=null;
                            submitPaymentRequestInfoRequestModel=new SubmitPaymentRequestInfoRequestModel();
                            // Every payment field is null because nothing was paid. Only the
                            // request type and the reference number carry values.
                            submitPaymentRequestInfoRequestModel.setPayVCode(null);
                            submitPaymentRequestInfoRequestModel.setPaymentMethod(null);
                            submitPaymentRequestInfoRequestModel.setRecieptDate(null);
                            submitPaymentRequestInfoRequestModel.setRecieptNo(null);
                            submitPaymentRequestInfoRequestModel.setStatusCode(null);
                            submitPaymentRequestInfoRequestModel.setRequestType(requestModel.getRequestType());
                            submitPaymentRequestInfoRequestModel.setReferenceNo(recordPaymentRequestForInfoResponseModel.getReferenceNo());
                            // The record branch hides the loader right after this returns, so it
                            // is already gone while the submit reply is pending.
                            requestForInfoSubmitPaymentRequestModel(submitPaymentRequestInfoRequestModel);
                        } else {
                            // Every extra is sent as a string. A null model value becomes the text
                            // "null" through the "" + concatenation.
                            Intent intentRequestForInfo = new Intent(getActivity(), WebViewActivityRequestForInfo.class);
                            intentRequestForInfo.putExtra("ModuleID", "" + getResources().getInteger(R.integer.config_request_info));
                            intentRequestForInfo.putExtra("RequestType", getString(R.string.request_type_request_for_info_location));
                            intentRequestForInfo.putExtra("RefNo", "" + recordPaymentRequestForInfoResponseModel.getReferenceNo());
                            intentRequestForInfo.putExtra("Language", "" + SharkaController.getLang());
                            intentRequestForInfo.putExtra("Name", "" + UserManager.getInstance().getUsername());
                            intentRequestForInfo.putExtra("PramRegionCode", "" + requestModel.getAreaCode());
                            intentRequestForInfo.putExtra("PramLandNo", "" + requestModel.getGovNumber());
                            intentRequestForInfo.putExtra("LandUsageID", "" + requestModel.getLandUsageId());
                            // Passes the raw fee string, not the parsed feeCharges, so the web
                            // page receives exactly what the model holds.
                            intentRequestForInfo.putExtra("Amount", "" + requestModel.getCalculatedFeeAmount());
                            // request code for the payment web view
                            startActivityForResult(intentRequestForInfo, 190);
                        }


                    } else {
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));

                    }

                    CommonActions.hideProgressLoader();
                    break;
                case SUBMIT_PAYMENT_REQUEST_INFO:
                    SubmitPaymentRequestInfoResponseModel submitPaymentRequestInfoResponseModel = GsonUtil.getObjectFromJsonObject(object, SubmitPaymentRequestInfoResponseModel.class);
                    Log.e("Transaction completed", submitPaymentRequestInfoResponseModel.toString() + "");
                    Bundle bundlePaymentSubmitInfo = new Bundle();
                    // Result 0 and error code "0" mark the free path as completed in the bundle
                    // the finish screen reads.
                    bundlePaymentSubmitInfo.putInt("result", 0x00);
                    bundlePaymentSubmitInfo.putString("transactionNo", submitPaymentRequestInfoResponseModel.getTransactionNo());
                    bundlePaymentSubmitInfo.putString("errorCode", "0" + "");
                    bundlePaymentSubmitInfo.putParcelable("resultModel", submitPaymentRequestInfoResponseModel);
                    // A null name with INCLUSIVE pops every back-stack entry, so back cannot
                    // return to this payment screen once the finish screen is shown.
                    getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    RequestForInfoFinishFragment requestForInfoFinishFragmentPaymentSubmit = new RequestForInfoFinishFragment();
                    bundlePaymentSubmitInfo.putString("call_from", "btn_pay");
                    requestForInfoFinishFragmentPaymentSubmit.setArguments(bundlePaymentSubmitInfo);
                    getBaseActivity().switchScreenWithoutStack(requestForInfoFinishFragmentPaymentSubmit, R.id.container_main_request_for_info);
                    break;
                default:
                    CommonActions.hideProgressLoader();
                    break;
            }

        } catch (Exception e) {
            CommonActions.hideProgressLoader();

        }
    }

    /*
    * Notifies you that the failure network request with the error message.
    * */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestCode) {
        super.responseWithError(ex, requestCode);
        try {
            switch (requestCode) {
                case RECORD_PAYMENT_REQUEST_INFO:
                    ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                    CommonActions.hideProgressLoader();
                    break;
                default:
                    CommonActions.hideProgressLoader();
                    break;
            }

        } catch (Exception e) {
            CommonActions.hideProgressLoader();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 190:
                if (data == null)
                    break;
                Bundle bundle = new Bundle();
                // When the web activity returns a parcelable "result", its error code and model
                // are forwarded too. Otherwise only the result code and transaction number are
                // forwarded. Missing string extras arrive as the text "null".
                if (data.getParcelableExtra("result") != null) {
                    bundle.putInt("result", resultCode);
                    bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                    bundle.putString("errorCode", "" + data.getStringExtra("errorCode"));
                    bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
                } else {
                    bundle.putInt("result", resultCode);
                    bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                }
                // Clears the back stack the same way as the free path, so both end on the finish
                // screen with nothing behind it.
                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                RequestForInfoFinishFragment requestForInfoFinishFragment = new RequestForInfoFinishFragment();
                bundle.putString("call_from", "btn_pay");
                requestForInfoFinishFragment.setArguments(bundle);
                getBaseActivity().switchScreenWithoutStack(requestForInfoFinishFragment, R.id.container_main_request_for_info);
                break;
            default:
                break;


        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setAllGesturesEnabled(false);
        if (mMap != null) {
            mMap.getUiSettings().setZoomControlsEnabled(false);

            mMap.getUiSettings().setScrollGesturesEnabled(false);
            mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);


            Log.d("MAP", " Map not NULL");
            // addBranch must run before the bounds builder, because marker.getPosition is read
            // right after. Without a known location there is no marker to seed it.
            addBranch();
            if (marker != null) {
                builder = new LatLngBounds.Builder();
                builder.include(marker.getPosition());
                Log.d("marker", " marker.getPosition() " + marker.getPosition());
            }

            // this code will run once

            mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {

                    // Acts on the first camera change that finds a marker. It zooms in two levels,
                    // for example from 15 to 17 after addBranch, then removes itself so later
                    // changes do not zoom again. While there is no marker, it stays registered and
                    // does nothing.
                    if (marker != null) {
                        if (builder == null) {
                            builder = new LatLngBounds.Builder();
                            builder.include(marker.getPosition());
                        }
                        LatLngBounds bounds = builder.build();
                        Log.d("camera", " in camera ");
                        int padding = 11; // offset from edges of the map in pixels
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomBy(2);
                        mMap.animateCamera(cameraUpdate);
                        mMap.setOnCameraChangeListener(null);
                    }
                }
            });
        }

    }
}
