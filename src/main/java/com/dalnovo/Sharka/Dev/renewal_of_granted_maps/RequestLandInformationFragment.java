/*
 * Takes a previous application number for map renewal, checks it, and runs a chain of server calls
 * before switching to LandInformationFragment. When the view is created it injects the views,
 * wires an STDPSService SOAP client to this fragment and asks the network layer whether a periodic
 * fee applies, which shows or hides the renewal-period choice. Tapping Next, or a resubmission
 * transaction number passed in the arguments, starts a map-details SOAP call whose parsed result
 * goes into the activity's static landInfoModel and then triggers an area-code request. Area-code
 * and periodic-fee replies arrive in successWithData or responseWithError, and navigation happens
 * only when the plot's area code is not among the returned codes.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.web_services.SoapResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.renewalofmap.GetAreaCodesRequestModel;
import com.selbetor.networklayer.models.renewalofmap.GetAreaCodesResponseModel;
import com.selbetor.networklayer.models.renewalofmap.IsPeriodicFeeRequestModel;
import com.selbetor.networklayer.models.renewalofmap.IsPeriodicFeeResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.renewalofmap.GetAreaCodesRequest;
import com.selbetor.networklayer.requests.renewalofmap.IsPeriodicFeeRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import org.ksoap2.serialization.SoapObject;

/**
 * Receives results on two paths: SOAP map details through onResponse (SoapResponseListener), and
 * the area-code and periodic-fee requests through successWithData and responseWithError
 * (IResponseProtocol).
 */
public class RequestLandInformationFragment extends Fragment implements View.OnClickListener, SoapResponseListener,
        IResponseProtocol {
    public int SCANNER_REQUEST_CODE = 1;
    View mainView;

    @InjectView(R.id.et_previous_application_no)
    EditText etPreviousApplicationNo;
    @InjectView(R.id.ib_barcode)
    ImageButton ibBarcode;
    @InjectView(R.id.ib_next)
    Button ibNext;
    @InjectView(R.id.pb_request_land_info)
    ProgressBar pbRequestLandInfo;
    @InjectView(R.id.ll_renewal_period)
    LinearLayout ll_renewal_period;
    @InjectView(R.id.renewal_radio)
    RadioGroup renewal_radio;
    @InjectView(R.id.radio_six_months)
    RadioButton radio_six_months;
    @InjectView(R.id.radio_one_year)
    RadioButton radio_one_year;


    CommonActions ca;
    STDPSService sdtpsService;
    SoapParser parser;

    private boolean isResubmissionEnabled = false;
    private String reSubmissionTrxNo = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment manager
        // attaches the returned view itself.
        mainView = inflater.inflate(R.layout.fragment_request_land_information, null);
        // initObj must run first because initViews uses the injected views, sdtpsService and ca
        // that it creates.
        initObj();
        initViews();

        return mainView;
    }


    /**
     * Sends the periodic-fee check for land usage ID "1" on every view creation. The result
     * decides whether ll_renewal_period is visible, and that visibility later decides what goes
     * into the next fragment's arguments.
     */
    private void isPeriodicFeeRequest() {

        if (ConnectivityUtils.isConnected(getActivity())) {
            IsPeriodicFeeRequestModel isPeriodicFeeRequestModel = new IsPeriodicFeeRequestModel();

            isPeriodicFeeRequestModel.setLandUsageID("1");

            Log4a.d("IsPeriodicFeeRequestModel ", isPeriodicFeeRequestModel.toString());
            IsPeriodicFeeRequest isPeriodicFeeRequest = new IsPeriodicFeeRequest(isPeriodicFeeRequestModel);
            try {
                // The loader is shown before the request runs and is hidden either in the catch
                // below or in the success or error callback for RENEWAL_OF_MAP_IS_PERIODIC_FEE.
                CommonActions.showProgressLoader(getActivity());
                NetworkManager.getInstance().executeRequest(isPeriodicFeeRequest, RequestLandInformationFragment.this, NetworkRequestEnum.RENEWAL_OF_MAP_IS_PERIODIC_FEE);

            } catch (Exception e) {
                CommonActions.hideProgressLoader();
                Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {

        // Resubmission applies only when the "reSubmission" argument is true. Map details then
        // load at once for the passed transaction number, without the number-prefix checks in
        // validateFrom, and the reply goes through onResponse like a Next tap.
        if (getArguments() != null && getArguments().getBoolean("reSubmission")) {

            isResubmissionEnabled = getArguments().getBoolean("reSubmission");
            reSubmissionTrxNo = getArguments().getString("transactionNo");

            if (reSubmissionTrxNo != null) {
                sdtpsService.callGetMapDetails(UserManager.getInstance().getUsername(), reSubmissionTrxNo);
                ca.showProgress();
            }
        }

        ibNext.setOnClickListener(this);
        ibBarcode.setOnClickListener(this);
        // Runs after the listeners are set and also in resubmission mode, so the periodic-fee
        // request and a map-details call can be in flight together.
        isPeriodicFeeRequest();
    }

    private void initObj() {
        // Fills the @InjectView fields from mainView through the generated injector; any widget
        // access before this line would hit a null field.
        ButterKnife.inject(this, mainView);

        sdtpsService = new STDPSService(getActivity());
        parser = new SoapParser();
        // Registers this fragment so every STDPSService reply, including callGetMapDetails,
        // arrives in onResponse.
        sdtpsService.setResponseListener(this);
        ca = new CommonActions(getActivity());
    }


    /**
     * Returns true when the entered number may be sent. The static old* fields on the activity are
     * cleared first, even when validation then fails. An empty field sets an inline error. For
     * renewal type 2 the first three characters must be "202" or "203", and for type 3 they must
     * be "202" or "204"; any other type skips the prefix check. For example, "2041234" passes for
     * type 3 and fails for type 2.
     */
    private boolean validateFrom() {
        RenewalOfGrantedMapsActivity.oldLandUsage = null;
        RenewalOfGrantedMapsActivity.oldTrxTypeId = null;
        RenewalOfGrantedMapsActivity.oldAppTypeId = null;

        if (CommonObjects.testEmpty(etPreviousApplicationNo.getText().toString())) {
            etPreviousApplicationNo.setError(getResources().getString(R.string.validation_field_required));
            return false;
        }
        // Clears any earlier "required" error once the field has text, even if the prefix check
        // below then fails.
        etPreviousApplicationNo.setError(null);

        String appNo = etPreviousApplicationNo.getText().toString();
        // Transaction numbers shorter than the prefix simply fail the prefix checks below
        String appNoPrefix = appNo.length() >= 3 ? appNo.substring(0, 3) : appNo;
        // The prefix failures show a dialog instead of a field error; the dialog's button only
        // cancels it.
        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 2) {
            if (!appNoPrefix.equals("202") && !appNoPrefix.equals("203")) {
                CommonActions.showAlertDialog(getContext(),
                        (dialog, which) -> {
                            dialog.cancel();
                        }, R.string.error, R.string.transactionnumbererror);
                return false;
            }
        } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 3) {
            if (!appNoPrefix.equals("202") && !appNoPrefix.equals("204")) {
                CommonActions.showAlertDialog(getContext(),
                        (dialog, which) -> {
                            dialog.cancel();
                        }, R.string.error, R.string.transactionnumbererror);
                return false;
            }
        }

        return true;
    }


    @Override
    public void onClick(View v) {
        // Next needs a connection and a valid number before it calls for map details. The barcode
        // button opens the scanner with request code 555, which onActivityResult matches.
        switch (v.getId()) {
            case R.id.ib_next:
                if (ConnectivityUtils.isConnected(getActivity())) {
                    if (validateFrom()) {
                        sdtpsService.callGetMapDetails(UserManager.getInstance().getUsername(), etPreviousApplicationNo.getText().toString());
                        ca.showProgress();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_barcode:
                startActivityForResult(new Intent((RenewalOfGrantedMapsActivity) getContext(), ScannedBarcodeActivity.class), 555);
                break;
        }
    }

    /**
     * Runs on every non-null map-details reply, before parsing, so the entered number is saved
     * even when the number turns out not to be found. UserId is always stored as "1".
     */
    private void storeDataInPreferences() {
        ca.saveUserPreferences("UserId", "1");
        ca.saveUserPreferences("ApplicationNo", etPreviousApplicationNo.getText().toString());
    }

    @Override
    public void onResponse(int taskId, SoapObject object) {
        // Skips all handling once the fragment is detached, which also keeps the hide and toast
        // calls away from a null activity.
        if (getActivity() != null) {
            ca.hideProgress();
            if (object != null) {

                if (taskId == Tags.RESPONSE_GET_MAP_DETAILS) {
                    storeDataInPreferences();
                    RenewalOfGrantedMapsActivity.landInfoModel = SoapParser.parseLandInfoResponse(object);
                    if (RenewalOfGrantedMapsActivity.landInfoModel != null) {
                        // Overrides the parsed transaction type by renewal type: 2 gives "203", 3
                        // gives "202" and 4 gives "201". Other types keep whatever the parser set.
                        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 2) {
                            RenewalOfGrantedMapsActivity.landInfoModel
                                    .setTrxTypeId("203");
                        } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 3) {
                            RenewalOfGrantedMapsActivity.landInfoModel
                                    .setTrxTypeId("202");
                        }else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
                            RenewalOfGrantedMapsActivity.landInfoModel
                                    .setTrxTypeId("201");
                        }
                    }

                    // The area-code check runs only when the parsed model has an applicant name
                    // and a plots list with a government number. Otherwise the number counts as
                    // not found; for example, a blank applicant name leads to the not-found toast.
                    if (RenewalOfGrantedMapsActivity.landInfoModel != null
                            && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.landInfoModel.getApplicantName())
                            && RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList() != null
                            && RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getGovNum() != null) {

                        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getGovNum() != null) {
                            getAreaCodes();

                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_wrong_land_no), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_application_no_not_found), Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                // A null SOAP object is treated as a server error whatever taskId came back.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Asks for the list of area codes whose results successWithData compares with landInfoModel,
     * which onResponse has already filled. The loader follows the same show and hide rule as the
     * periodic-fee request.
     */
    private BaseNetworkRequest getAreaCodes() {

        GetAreaCodesRequestModel getAreaCodesRequestModel = new GetAreaCodesRequestModel();
        getAreaCodesRequestModel.setAreaCode("");
        Log4a.d("getAreaCodes ", getAreaCodesRequestModel.toString());
        GetAreaCodesRequest getAreaCodesRequest = new GetAreaCodesRequest(getAreaCodesRequestModel);
        try {
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getAreaCodesRequest, RequestLandInformationFragment.this, NetworkRequestEnum.RENEWAL_OF_MAP_GET_AREA_CODES);

        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getAreaCodesRequest;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scanner launched from onClick uses 555. A cancelled scan or missing data leaves
        // the field unchanged, and a scanned value is checked only when Next is tapped.
        if (requestCode == 555) {
            RenewalOfGrantedMapsActivity parent = (RenewalOfGrantedMapsActivity) getContext();
            if (resultCode == Activity.RESULT_OK && data != null) {
                //setting textview here
                etPreviousApplicationNo.setText(data.getStringExtra("bar_code_value"));
            }
        }
    }

    /**
     * Each failure hides the loader its request showed and shows a server-error toast. Work runs
     * only after onCreateView has set mainView, and any exception from the UI calls is logged
     * rather than thrown.
     */
    @Override
    public void responseWithError(Exception e, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView != null) {
                switch (networkRequestEnum) {
                    case RENEWAL_OF_MAP_GET_AREA_CODES:
                        Log4a.e("RENEWAL_OF_MAP_GET_AREA_CODES", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        CommonActions.hideProgressLoader();
                        break;
                    case RENEWAL_OF_MAP_IS_PERIODIC_FEE:
                        Log4a.e("RENEWAL_OF_MAP_IS_PERIODIC_FEE", e.toString());
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        CommonActions.hideProgressLoader();
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    /**
     * Handles both network replies while mainView is set; any exception, such as a response model
     * that fails to parse, is caught and logged, so the loader may stay visible.
     */
    @Override
    public void successWithData(Object responses, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView != null) {
                switch (networkRequestEnum) {
                    case RENEWAL_OF_MAP_GET_AREA_CODES:

                        GetAreaCodesResponseModel areaCodesResponseModel = GsonUtil.getObjectFromJsonObject(responses, GetAreaCodesResponseModel.class);
                        Log4a.d("RENEWAL_OF_MAP_GET_AREA_CODES", responses.toString());
                        // The loader is hidden before the comparison, so a blocked area code shows
                        // only the toast.
                        CommonActions.hideProgressLoader();

                        // A null or empty code list skips the comparison and goes straight to
                        // LandInformationFragment.
                        if (areaCodesResponseModel.getAreaCodes() != null && areaCodesResponseModel.getAreaCodes().length > 0) {
                            // Despite its name, this flag stays true when no returned code matches
                            // the plot's area code, and only true allows navigation. For example,
                            // codes ["A","B"] with plot area "B" clear it and show the
                            // service-unavailable toast.
                            boolean isCodeFound = true;
                            for (int i = 0; i < areaCodesResponseModel.getAreaCodes().length; i++) {
                                Log.e("CODE 2", areaCodesResponseModel.getAreaCodes()[i] + " ");
                                Log.e("CODE 1", RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getAreaCode() + " ");


                                // The returned code is the receiver of equals, so a null plot area
                                // code simply never matches.
                                if (areaCodesResponseModel.getAreaCodes()[i].equals(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getAreaCode())) {
                                    ToastUtils.showToast(getActivity(), getString(R.string.renewal_of_map_service_not_available));
                                    isCodeFound = false;
                                    break;
                                }

                            }
                            if (isCodeFound) {
                                LandInformationFragment landInformationFragment = new LandInformationFragment();
                                Bundle bundle = new Bundle();
                                // The period choice is passed only when the periodic-fee reply
                                // made the section visible. "1" means the six-months radio is
                                // checked, and "2" covers one year and also the case where neither
                                // radio is checked.
                                if (ll_renewal_period.getVisibility() == View.VISIBLE) {
                                    bundle.putBoolean("isPeriodEnabled", true);

                                    if (renewal_radio.getCheckedRadioButtonId() == R.id.radio_six_months) {
                                        bundle.putString("requestType", "1");
                                    } else {
                                        bundle.putString("requestType", "2");
                                    }
                                } else {
                                    bundle.putBoolean("isPeriodEnabled", false);
                                }
                                landInformationFragment.setArguments(bundle);
                                // Uses the activity's two step labels, so the host must be a
                                // RenewalOfGrantedMapsActivity or the cast fails and the catch
                                // below only logs it.
                                RenewalOfGrantedMapsActivity.switchContent(landInformationFragment, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvRequestLandInfo, ((RenewalOfGrantedMapsActivity) getActivity()).tvConfirmLandInfo);
                            }
                        } else {
                            // Same argument building as in the no-match branch above; a change to
                            // one branch needs the same change in the other.
                            LandInformationFragment landInformationFragment = new LandInformationFragment();
                            Bundle bundle = new Bundle();
                            if (ll_renewal_period.getVisibility() == View.VISIBLE) {
                                bundle.putBoolean("isPeriodEnabled", true);

                                if (renewal_radio.getCheckedRadioButtonId() == R.id.radio_six_months) {
                                    bundle.putString("requestType", "1");
                                } else {
                                    bundle.putString("requestType", "2");
                                }
                            } else {
                                bundle.putBoolean("isPeriodEnabled", false);
                            }
                            landInformationFragment.setArguments(bundle);
                            RenewalOfGrantedMapsActivity.switchContent(landInformationFragment, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvRequestLandInfo, ((RenewalOfGrantedMapsActivity) getActivity()).tvConfirmLandInfo);

                        }
                        break;
                    case RENEWAL_OF_MAP_IS_PERIODIC_FEE:
                        CommonActions.hideProgressLoader();
                        Log4a.e("RENEWAL_OF_MAP_IS_PERIODIC_FEE", responses.toString());

                        IsPeriodicFeeResponseModel isPeriodicFeeResponseModel = GsonUtil.getObjectFromJsonObject(responses, IsPeriodicFeeResponseModel.class);
                        Log4a.e("IsPeriodicFeeResponseModel", String.valueOf(isPeriodicFeeResponseModel));

                        // A null model or a false flag hides the period choice, so an unreadable
                        // reply falls back to sending isPeriodEnabled false later.
                        if (isPeriodicFeeResponseModel != null && isPeriodicFeeResponseModel.getIsPeriodicFeeEnable()) {
                            ll_renewal_period.setVisibility(View.VISIBLE);
                        } else {
                            ll_renewal_period.setVisibility(View.GONE);
                        }

                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

}
