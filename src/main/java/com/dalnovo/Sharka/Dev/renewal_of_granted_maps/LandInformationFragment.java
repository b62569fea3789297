/*
 * Shows the land record held in RenewalOfGrantedMapsActivity's static landInfoModel and lets the
 * user pick an application type, extra map options and an optional new land usage. It then turns
 * those choices into a fee request whose answer opens PaymentInformationFragment. onCreateView
 * inflates the layout once; initObj binds views and adapters; initViews fills the text, locks
 * options already granted and asks for the application types. Tapping confirm runs
 * getServiceFeeNew, which writes every choice back into the shared static model before sending.
 * Network answers come back through successWithData or responseWithError, keyed by
 * NetworkRequestEnum, and SOAP answers come back through onResponse.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.property_numbering.GetLandUsageAdapter;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.GetApplicationTypeListRequestModel;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalOfMapsApplicationTypesListBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalYear;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.RenewalYearResponseModel;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.property_numbering.CalculateServiceFeeResponseModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageListModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageRequestModel;
import com.selbetor.networklayer.models.property_numbering.PropertyNoCalculateServiceFeeRequestModel;
import com.selbetor.networklayer.models.renewalofmap.CalculateServiceFeeArrayResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.property_numbering.GetLandUsageRequest;
import com.selbetor.networklayer.requests.renewalofmap.CalculateServiceFeeRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;

/**
 * Takes two kinds of callback: ResponseListenerString for the SOAP service created in initObj, and
 * IResponseProtocol for every request sent through NetworkManager.
 */
public class LandInformationFragment extends Fragment implements ResponseListenerString, IResponseProtocol {
    /**
     * Cached root view. It is inflated, bound and initialised only while null, and the network
     * callbacks do nothing while it is still null.
     */
    View mainView;
    @InjectView(R.id.ib_confirm)
    Button ibConfirm;
    @InjectView(R.id.land_info_tv_applicant_name)
    TextView tvApplicantName;
    @InjectView(R.id.land_info_tv_owner_name)
    TextView tvOwnerName;
    @InjectView(R.id.land_info_tv_land_no)
    TextView tvLandNo;
    @InjectView(R.id.land_info_tv_city)
    TextView tvCity;
    @InjectView(R.id.land_info_tv_area)
    TextView tvArea;
    @InjectView(R.id.land_info_tv_last_expiry_date)
    TextView tvLastExpiryDate;
    @InjectView(R.id.land_info_tv_area_of_plot)
    TextView tvAreaOfPlot;
    @InjectView(R.id.land_info_tv_land_usage)
    TextView tvLandUsage;
    @InjectView(R.id.withplanning)
    CheckBox chkPlanning;
    @InjectView(R.id.withAngleAndDiameter)
    CheckBox withAngleAndDiameter;
    @InjectView(R.id.demarcationSoilTest)
    CheckBox demarcationSoilTest;
    @InjectView(R.id.interlock)
    CheckBox interlock;
    @InjectView(R.id.civilAviationCoordinates)
    CheckBox civilAviationCoordinates;
    @InjectView(R.id.chkChangeLandUsage)
    CheckBox chkChangeLandUsage;
    @InjectView(R.id.sp_renewal_options)
    Spinner spRenewalOptions;
    @InjectView(R.id.llCheckboxOptions)
    LinearLayout llCheckboxOptions;
    @InjectView(R.id.llIssueMapWith)
    LinearLayout llIssueMapWith;
    @InjectView(R.id.sp_land_usage)
    Spinner spLandUsage;
    /**
     * Created in initObj. The service reports to onResponse, where parser converts a fee answer
     * into payment info.
     */
    SoapParser parser;
    STDPSService sdtpsService;
    CommonActions ca;
    /**
     * Spinner adapter over renewalYearArrayList. successWithData clears and refills that same list
     * object, rather than replacing it, before notifying this adapter.
     */
    RenewalYearSpinnerAdapter renewalYearSpinnerAdapter;
    /**
     * Items behind spLandUsage. When filled, index 0 is a prompt with id "-1" followed by the
     * server's entries; the list is emptied again when the change-land-usage box is unchecked.
     */
    private ArrayList<GetLandUsageModel> landUsages = new ArrayList<GetLandUsageModel>();
    private GetLandUsageAdapter spLandUsageAdapter;
    private GetLandUsageModel selectedLandUsage;
    ArrayList<RenewalYear> renewalYearArrayList = new ArrayList<>();


    /**
     * Because of the mainView guard, a repeated call returns the same view with its listeners,
     * checkbox states and spinner contents intact, instead of inflating and requesting again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_land_information, null);
            // initObj must come first: it binds the views and creates ca and both adapters, all of
            // which initViews and its listeners use.
            initObj();
            initViews();
        }
        return mainView;
    }

    private void initObj() {
        // Every injected field is null until this call, so nothing below may touch a view before
        // it.
        ButterKnife.inject(this, mainView);
        sdtpsService = new STDPSService(getActivity());
        parser = new SoapParser();
        parser.init();
        // Routes the service's string responses to onResponse on this fragment.
        sdtpsService.setResponseListnerString(this);
        ca = new CommonActions(getActivity());
        // Each spinner is wired to a list that starts empty; items appear only after the matching
        // network answer refills the list.
        renewalYearSpinnerAdapter = new RenewalYearSpinnerAdapter(getContext(), renewalYearArrayList);
        spRenewalOptions.setAdapter(renewalYearSpinnerAdapter);
        spLandUsageAdapter = new GetLandUsageAdapter(getContext(), landUsages);
        spLandUsage.setAdapter(spLandUsageAdapter);
    }

    /**
     * Running fee sum and error flag for the itemised fee answer. getServiceFeeNew zeroes both for
     * each request, successWithData adds to them, and the delayed check reads them 500 ms later.
     */
    private int total = 0;
    private boolean errorInArray = false;

    /**
     * Prices the current screen state and, as a side effect, writes every choice into
     * RenewalOfGrantedMapsActivity.landInfoModel so that later readers see what was priced.
     * Checkboxes become "1"/"0" flags, the selected renewal item supplies the application type,
     * renewalOfMapType picks the transaction type and service id, and land usage comes from the
     * spinner or the original snapshot. The click handler ignores the returned request.
     */
    private BaseNetworkRequest getServiceFeeNew() {
        // Resetting here keeps a second confirm tap from adding its fee lines to the previous
        // total or inheriting an old error flag.
        errorInArray = false;
        total = 0;
        PropertyNoCalculateServiceFeeRequestModel model = new PropertyNoCalculateServiceFeeRequestModel();
        // This is the default id. A later branch overwrites it unless the change box is checked,
        // the spinner holds only the prompt or nothing, and no snapshot exists.
        model.setLandUsageID(RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageId());
        String withplanning = "1";
        String withAngles = "1";
        String withinterlock = "1";
        String withCivil = "1";
        String withsoil = "1";
        // A checked box sends "1" and an unchecked one "0". Boxes that initViews locked are always
        // checked, so options already granted keep sending "1".
        if (chkPlanning.isChecked())
            withplanning = "1";
        else
            withplanning = "0";

        if (withAngleAndDiameter.isChecked())
            withAngles = "1";
        else
            withAngles = "0";
        if (civilAviationCoordinates.isChecked())
            withCivil = "1";
        else
            withCivil = "0";
        if (interlock.isChecked())
            withinterlock = "1";
        else
            withinterlock = "0";
        if (demarcationSoilTest.isChecked())
            withsoil = "1";
        else
            withsoil = "0";
        // Stored on the shared plot record, so a view built again by initViews shows every option
        // sent as "1" checked and disabled.
        RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().setWithAnglesDiameters(withAngles);
        RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().setWithCivilAviation(withCivil);
        RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().setWithInterlock(withinterlock);
        RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().setWithDemarcationSoil(withsoil);
        RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().setWithPlanningCondition(withplanning);
        // String concatenation converts the value; a null gov number would be sent as the text
        // "null".
        model.setGovNumber(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getGovNum() + "");
        model.setWithPlanningCondition(withplanning);
        model.setWithAnglesDiameters(withAngles);
        model.setWithInterlock(withinterlock);
        model.setWithCivilAviation(withCivil);
        model.setWithDemarcationSoil(withsoil);
        // getArguments() is dereferenced directly, so the fragment must have been given arguments.
        // requestType defaults to "2" when the key is absent.
        model.setRequestType(getArguments().getString("requestType", "2"));

        // Spinner.getSelectedItem returns null while the application-type list is empty, that is,
        // before GET_APPLICATION_TYPE_LIST has filled it. In that case the request carries no
        // application or transaction type, and landInfoModel keeps its previous ids and service
        // id.
        RenewalYear year = (RenewalYear) spRenewalOptions.getSelectedItem();
        if (year != null) {
            RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().setWithYear("");
            model.setWithYear("");
            // renewalOfMapType 2, 3 and 4 fix the transaction type to "203", "202" and "201"; any
            // other value reuses landInfoModel's own. The application type is always the selected
            // item's id. Example: type 3 with an item whose id is "7" sends AppTypeID "7" and
            // TrxTypeID "202".
            if (RenewalOfGrantedMapsActivity.renewalOfMapType == 2) {
                model.setAppTypeID(year.getId());
                model.setTrxTypeID("203");
            } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 3) {
                model.setAppTypeID(year.getId());
                model.setTrxTypeID("202");
            } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
                model.setAppTypeID(year.getId());
                model.setTrxTypeID("201");
            } else {
                model.setAppTypeID(year.getId());
                model.setTrxTypeID(RenewalOfGrantedMapsActivity.landInfoModel.getTrxTypeId());
            }
            // Written back so that anything reading landInfoModel later sees the ids that were
            // actually priced.
            RenewalOfGrantedMapsActivity.landInfoModel.setApptypeId(model.getAppTypeID());
            RenewalOfGrantedMapsActivity.landInfoModel.setTrxTypeId(model.getTrxTypeID());

            // The service id mirrors renewalOfMapType for 2, 3 and 4 and is 1 for any other value.
            // Like the ids above, it changes only when an item is selected.
            if (RenewalOfGrantedMapsActivity.renewalOfMapType == 2) {
                RenewalOfGrantedMapsActivity.landInfoModel.setServiceId(2);
            } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 3) {
                RenewalOfGrantedMapsActivity.landInfoModel.setServiceId(3);
            } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
                RenewalOfGrantedMapsActivity.landInfoModel.setServiceId(4);
            } else {
                RenewalOfGrantedMapsActivity.landInfoModel.setServiceId(1);
            }

        }
        // Position 0 is the prompt with id "-1". Choosing it, or a list not loaded yet, falls back
        // to the original land usage captured in initViews.
        if (chkChangeLandUsage.isChecked()) {
            GetLandUsageModel landUsage = (GetLandUsageModel) spLandUsage.getSelectedItem();
            if (RenewalOfGrantedMapsActivity.oldLandUsage != null && (landUsage == null || landUsage.getLandUsageId().equals("-1"))) {
                RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageId(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageId());
                RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageEn(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageDescription());
                RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageAr(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageDescriptionAR());
                model.setLandUsageID(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageId());
            } else if (landUsage != null && !landUsage.getLandUsageId().equals("-1")) {
                RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageId(landUsage.getLandUsageId());
                RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageEn(landUsage.getLandUsageDescription());
                RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageAr(landUsage.getLandUsageDescriptionAR());
                model.setLandUsageID(landUsage.getLandUsageId());
            }
        } else {
            // With the box unchecked, the snapshot taken in initViews is restored, undoing any
            // spinner choice from an earlier confirm. initViews sets oldLandUsage before it
            // installs the confirm listener.
            RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageId(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageId());
            RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageEn(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageDescription());
            RenewalOfGrantedMapsActivity.landInfoModel.setLandUsageAr(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageDescriptionAR());
            model.setLandUsageID(RenewalOfGrantedMapsActivity.oldLandUsage.getLandUsageId());
        }
        //Set PlannAppTypeId and TrxType and landUsageId
        model.setPlannAppTypeId(RenewalOfGrantedMapsActivity.landInfoModel.getPlannAppTypeId());
        model.setPlannLandUsageId(RenewalOfGrantedMapsActivity.landInfoModel.getPlannLandUsageId());
        model.setPlannTrxType(RenewalOfGrantedMapsActivity.landInfoModel.getPlannTrxType());

        //Set interlockApptypeId and interlockTrxType and interlockLandUsageId
        model.setInterlockApptypeId(RenewalOfGrantedMapsActivity.landInfoModel.getInterlockApptypeId());
        model.setInterlockLandUsageId(RenewalOfGrantedMapsActivity.landInfoModel.getInterlockLandUsageId());
        model.setInterlockTrxType(RenewalOfGrantedMapsActivity.landInfoModel.getInterlockTrxType());

        //Set setSoilApptypeId and soilTrxType and soilLandUsageId
        model.setSoilApptypeId(RenewalOfGrantedMapsActivity.landInfoModel.getSoilApptypeId());
        model.setSoilLandUsageId(RenewalOfGrantedMapsActivity.landInfoModel.getSoilLandUsageId());
        model.setSoilTrxType(RenewalOfGrantedMapsActivity.landInfoModel.getSoilTrxType());

        //Set AngelsApptypeId and AngelsTrxType and AngelsLandUsageId
        model.setAngelsApptypeId(RenewalOfGrantedMapsActivity.landInfoModel.getAngelsApptypeId());
        model.setAngelsLandUsageId(RenewalOfGrantedMapsActivity.landInfoModel.getAngelsLandUsageId());
        model.setAngelsTrxType(RenewalOfGrantedMapsActivity.landInfoModel.getAngelsTrxType());

        //Set CivilApptypeId and CivilTrxType and CivilLandUsageId
        model.setCivilApptypeId(RenewalOfGrantedMapsActivity.landInfoModel.getCivilApptypeId());
        model.setCivilLandUsageId(RenewalOfGrantedMapsActivity.landInfoModel.getCivilLandUsageId());
        model.setCivilTrxType(RenewalOfGrantedMapsActivity.landInfoModel.getCivilTrxType());

        // Location codes and plot area are copied unchanged from the plot record.
        model.setAreaCode(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getAreaCode());
        model.setSuburbCode(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getSuburbCode());
        model.setCityCode(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getCityCode());
        model.setPlotArea(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getPlotArea());
        Log4a.d("getServiceFee ", model.toString());
        CalculateServiceFeeRequest request = new CalculateServiceFeeRequest(model);
        try {
            // The progress indicator shown here is hidden by whichever callback answers, or
            // immediately if executeRequest throws.
            ca.showProgress();
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.RENEWAL_OF_MAP_CALCULATE_SERVICE_FEE);
        } catch (Exception r) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(r.getCause() != null ? r.getCause() : r));
        }
        return request;
    }

    /**
     * Requests the application types for one transaction type. The answer refills the renewal
     * spinner in successWithData under GET_APPLICATION_TYPE_LIST. No progress indicator is shown
     * for this request.
     */
    private BaseNetworkRequest callGetApplicationTypeId(String trxTypeId) {
        GetApplicationTypeListRequestModel model = new GetApplicationTypeListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setTrxTypeId(trxTypeId);
        GetApplicationTypeIdRequest request = new GetApplicationTypeIdRequest(model);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_APPLICATION_TYPE_LIST);
        } catch (Exception r) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(r.getCause() != null ? r.getCause() : r));
        }
        return request;
    }

    /**
     * Runs once per inflated view. It captures the original land usage and ids, hides sections by
     * map type and resubmission, locks granted options, installs both listeners, fills the text
     * fields and starts the application-type request.
     */
    private void initViews() {
        // oldLandUsage is static and cleared when a request starts, so only the request's first
        // visit captures it; later fragments keep that first snapshot.
        if (RenewalOfGrantedMapsActivity.oldLandUsage == null) {
            // The snapshot is marked active and carries both description languages, so it can
            // stand in for a spinner entry when getServiceFeeNew falls back to it.
            GetLandUsageModel landUsage = new GetLandUsageModel();
            landUsage.setActive("1");
            landUsage.setLandUsageDescription(RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageEn());
            landUsage.setLandUsageDescriptionAR(RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageAr());
            landUsage.setLandUsageId(RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageId());
            RenewalOfGrantedMapsActivity.oldLandUsage = landUsage;
        }
        // Unlike oldLandUsage, these are overwritten on every call. They hold the ids as they
        // stand when the view is built, which may already include values written by an earlier
        // confirm.
        RenewalOfGrantedMapsActivity.oldAppTypeId = RenewalOfGrantedMapsActivity.landInfoModel.getApptypeId();
        RenewalOfGrantedMapsActivity.oldTrxTypeId = RenewalOfGrantedMapsActivity.landInfoModel.getTrxTypeId();


        // Type 4 hides the option checkboxes, but getServiceFeeNew still reads them, so hidden
        // boxes send whatever checked state they hold.
        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
            llCheckboxOptions.setVisibility(View.GONE);
        }
        // Bundle.getBoolean returns false for an absent key, so only an explicit resubmission flag
        // hides the issue-map section.
        if (getArguments().getBoolean("reSubmission")) {
            llIssueMapWith.setVisibility(View.GONE);
        }

        // An option already "1" on the plot is shown checked and disabled so it cannot be dropped.
        // A null or any other value leaves the box editable with the layout's initial checked
        // state. The four blocks below apply the same rule.
        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithPlanningCondition() != null &&
                RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithPlanningCondition().equals("1")) {
            chkPlanning.setChecked(true);
            chkPlanning.setEnabled(false);
        } else {
            chkPlanning.setEnabled(true);
        }
        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithAnglesDiameters() != null &&
                RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithAnglesDiameters().equals("1")) {
            withAngleAndDiameter.setChecked(true);
            withAngleAndDiameter.setEnabled(false);
        } else {
            withAngleAndDiameter.setEnabled(true);
        }
        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithCivilAviation() != null &&
                RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithCivilAviation().equals("1")) {
            civilAviationCoordinates.setChecked(true);
            civilAviationCoordinates.setEnabled(false);
        } else {
            civilAviationCoordinates.setEnabled(true);
        }
        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithDemarcationSoil() != null &&
                RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithDemarcationSoil().equals("1")) {
            demarcationSoilTest.setChecked(true);
            demarcationSoilTest.setEnabled(false);
        } else {
            demarcationSoilTest.setEnabled(true);
        }
        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithInterlock() != null &&
                RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getWithInterlock().equals("1")) {
            interlock.setChecked(true);
            interlock.setEnabled(false);
        } else {
            interlock.setEnabled(true);
        }


        // The fee request is sent only when ConnectivityUtils reports a connection. Offline, a
        // toast is shown and nothing is sent.
        ibConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectivityUtils.isConnected(getActivity())) {
                    getServiceFeeNew();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Missing applicant or owner names show "--". The land usage label follows
        // SharkaController.lang: "en" gives English and any other value gives Arabic.
        if (RenewalOfGrantedMapsActivity.landInfoModel != null) {
            BaseLandInfoBean model = RenewalOfGrantedMapsActivity.landInfoModel;
            tvApplicantName.setText((model.getApplicantName() != null ? model.getApplicantName() : "--"));
            if (SharkaController.lang.equals("en"))
                tvLandUsage.setText(model.getLandUsageEn());
            else
                tvLandUsage.setText(model.getLandUsageAr());
            if (model.getOwnerList() != null && model.getOwnerList().getOwnerName() != null)
                tvOwnerName.setText(model.getOwnerList().getOwnerName());
            else
                tvOwnerName.setText("--");
            // When a plot record exists, plot values are shown as stored. Area, city and land
            // usage are set again using the same language test, so the plot block decides the
            // final label.
            if (model.getPlotsList() != null) {
                tvLandNo.setText(model.getPlotsList().getGovNum());
                tvAreaOfPlot.setText(model.getPlotsList().getPlotArea());
                if (SharkaController.lang.equals("en")) {
                    tvArea.setText(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getAreaNameEn());
                    tvCity.setText(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getCityNameEn());
                    tvLandUsage.setText(RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageEn());
                } else {
                    tvArea.setText(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getAreaNameAr());
                    tvCity.setText(RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getCityNameAr());
                    tvLandUsage.setText(RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageAr());
                }
            }
            // Only the part before the first "T" is shown; a value with no "T" is shown whole. An
            // empty value shows an empty field. A value made only of "T" characters splits into an
            // empty array and shows "--".
            if (model.getLastRenewalMapDate() != null) {
                String[] dateArray = model.getLastRenewalMapDate().split("T");
                String renewalDate = "--";
                if (dateArray.length > 0) {
                    renewalDate = dateArray[0];
                }
                tvLastExpiryDate.setText(renewalDate);
            } else
                tvLastExpiryDate.setText("--");
        }

        // Uses the same map-type mapping as getServiceFeeNew and getLanUsageAfterEnableSelection
        // (2 to "203", 3 to "202", 4 to "201", otherwise landInfoModel's own); the three must stay
        // in step. Type 4 also hides the issue-map section.
        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 2) {
            callGetApplicationTypeId("203");
        } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 3) {
            callGetApplicationTypeId("202");
        } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
            callGetApplicationTypeId("201");
            llIssueMapWith.setVisibility(View.GONE);
        } else {
            callGetApplicationTypeId(RenewalOfGrantedMapsActivity.landInfoModel.getTrxTypeId());
        }
        // Sets the spinner's starting look and enabled state from the box's initial state. The
        // listener below handles later changes.
        if (chkChangeLandUsage.isChecked()) {
            spLandUsage.setBackgroundResource(R.drawable.dropdown_bg);
            spLandUsage.setEnabled(true);
        } else {
            spLandUsage.setBackgroundResource(R.drawable.edittext_round_disable_bg);
            spLandUsage.setEnabled(false);
        }

        // Checking the box enables the spinner and fetches land usages again each time; the
        // dropdown background is applied once the list arrives. Unchecking disables the spinner,
        // restores the disabled background and empties the list. While the box is unchecked,
        // getServiceFeeNew always uses the snapshot.
        chkChangeLandUsage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                spLandUsage.setEnabled(true);
                getLanUsageAfterEnableSelection();
                ToastUtils.showToast(getContext(), getString(R.string.renewal_of_map_selection_land_usage), ToastUtils.Duration.LONG);
            } else {
                spLandUsage.setEnabled(false);
                spLandUsage.setBackgroundResource(R.drawable.edittext_round_disable_bg);
                landUsages.clear();
                spLandUsageAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Asks for the land usages valid for the transaction type that the current map type maps to.
     */
    private void getLanUsageAfterEnableSelection() {
        if (RenewalOfGrantedMapsActivity.renewalOfMapType == 2) {
            getLandUsageList("203");
        } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 3) {
            getLandUsageList("202");
        } else if (RenewalOfGrantedMapsActivity.renewalOfMapType == 4) {
            getLandUsageList("201");
        } else {
            getLandUsageList(RenewalOfGrantedMapsActivity.landInfoModel.getTrxTypeId());
        }
    }

    /**
     * Handles answers from the SOAP service wired in initObj and does nothing once the fragment
     * has no activity. Only RESPONSE_GET_FEES is acted on: parsed fee info with a non-empty total
     * opens the payment page, otherwise a toast is shown. A null response of any type shows the
     * same toast.
     */
    @Override
    public void onResponse(int apiTypeId, String response) {
        if (getActivity() != null) {
            ca.hideProgress();
            if (response != null) {
                if (apiTypeId == Tags.RESPONSE_GET_FEES) {
                    RenewalOfGrantedMapsActivity.paymentInfo = parser.parseGetFeesResponse(response);
                    if (RenewalOfGrantedMapsActivity.paymentInfo != null && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee())) {
                        PaymentInformationFragment page = new PaymentInformationFragment();
                        // Resubmission details are forwarded to the payment page only when the
                        // flag is set; otherwise the page gets no arguments.
                        if (getArguments() != null && getArguments().getBoolean("reSubmission")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("transactionNo", getArguments().getString("transactionNo"));
                            bundle.putBoolean("reSubmission", getArguments().getBoolean("reSubmission"));
                            page.setArguments(bundle);
                        }
                        RenewalOfGrantedMapsActivity.switchContent(page, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvConfirmLandInfo, ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment);
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The answer arrives in successWithData under PROPERTY_NUMBERING_LAND_USAGE. No progress
     * indicator is shown for this request.
     */
    private BaseNetworkRequest getLandUsageList(String trxTypeId) {

        // create request model
        GetLandUsageRequestModel model = new GetLandUsageRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setID(trxTypeId);
        Log4a.d("getCityList ", model.toString());

        // create request and submit it
        GetLandUsageRequest request = new GetLandUsageRequest(model);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE);
        } catch (Exception r) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(r.getCause() != null ? r.getCause() : r));
        }
        return request;
    }


    /**
     * Dispatches NetworkManager answers by request kind, but only once mainView exists, and hides
     * the progress indicator first. Any exception from parsing or UI work is logged and shown as a
     * server-error toast instead of propagating.
     */
    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                ca.hideProgress();
                switch (requestEnum) {
                    // Single-amount fee answer. With status "0" and an amount, that amount becomes
                    // the total and the payment page opens. A non-"0" status clears paymentInfo
                    // and still opens the payment page.
                    case PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE:
                        Log4a.e("PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE", data.toString());
                        CalculateServiceFeeResponseModel calculateServiceFeeResponseModel = GsonUtil.getObjectFromJsonObject(data, CalculateServiceFeeResponseModel.class);

                        if (calculateServiceFeeResponseModel.getStatus().equals("0")) {
                            if (calculateServiceFeeResponseModel != null && calculateServiceFeeResponseModel.getAmount() != null) {
                                try {
                                    String totalFees = "0";
                                    // An amount that parses to zero or less is replaced by "0", so
                                    // "-5" becomes "0" while "12.5" stays "12.5". An unparsable
                                    // amount throws into the catch below, which shows a toast.
                                    if (Float.parseFloat(calculateServiceFeeResponseModel.getAmount()) > 0f) {
                                        totalFees = calculateServiceFeeResponseModel.getAmount();
                                    }
                                    PaymentInfo model = new PaymentInfo();
                                    model.setTotalFee(totalFees);
                                    RenewalOfGrantedMapsActivity.paymentInfo = model;
                                    if (RenewalOfGrantedMapsActivity.paymentInfo != null && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee())) {
                                        PaymentInformationFragment page = new PaymentInformationFragment();
                                        if (getArguments() != null && getArguments().getBoolean("reSubmission")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("transactionNo", getArguments().getString("transactionNo"));
                                            bundle.putBoolean("reSubmission", getArguments().getBoolean("reSubmission"));
                                            page.setArguments(bundle);
                                        }
                                        RenewalOfGrantedMapsActivity.switchContent(page, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvConfirmLandInfo, ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment);
                                    } else {
                                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_payment_info_not_found));
                                }
                            } else {
                                ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_payment_info_not_found));
                            }
                        } else {
                            // No fee is stored on this path; paymentInfo is null when the payment
                            // page opens.
                            RenewalOfGrantedMapsActivity.paymentInfo = null;
                            PaymentInformationFragment page = new PaymentInformationFragment();

                            RenewalOfGrantedMapsActivity.switchContent(page, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvConfirmLandInfo, ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment);

                        }
                        break;
                    // Itemised fee answer for requests built by getServiceFeeNew. With status "0"
                    // in any case and at least one item, amounts are summed into total and any
                    // item with status "1" sets errorInArray. An empty item list or any other
                    // status shows an error dialog at once.
                    case RENEWAL_OF_MAP_CALCULATE_SERVICE_FEE:
                        Log4a.e("RENEWAL_OF_MAP_CALCULATE_SERVICE_FEE", data.toString());
                        CalculateServiceFeeArrayResponseModel calculateServiceFeeArrayResponseModel = new Gson().fromJson(data.toString(), CalculateServiceFeeArrayResponseModel.class);
                        PaymentInfo model = new PaymentInfo();
                        if (calculateServiceFeeArrayResponseModel != null && calculateServiceFeeArrayResponseModel.getStatus().equalsIgnoreCase("0")) {
                            if (calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList() != null && calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().size() > 0) {
                                for(int i = 0; i < calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().size(); i++){
                                    if(calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount() != null){
                                        // Integer.parseInt accepts only whole numbers; a decimal
                                        // or non-numeric amount throws, and the outer catch shows
                                        // the server-error toast. Null amounts are skipped, so
                                        // "100", null and "250" give 350. A sum past
                                        // Integer.MAX_VALUE wraps to a negative value.
                                        total+=Integer.parseInt(calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().get(i).getAmount());
                                    }
                                }
                                for(int i = 0; i < calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().size(); i++){
                                    // The scan stops at the first item whose status is "1"; a null
                                    // status counts as no error.
                                    if(calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().get(i).getStatus() != null && calculateServiceFeeArrayResponseModel.getFeeChargesForRnewalOfMapsResponseList().get(i).getStatus().equalsIgnoreCase("1")){
                                        errorInArray = true;
                                        break;
                                    }
                                }
                                // The outcome is decided 500 ms later on the looper of the calling
                                // thread, reading total and errorInArray as they stand at that
                                // moment, unless the fragment has left its activity by then.
                                new Handler().postDelayed(() -> {
                                    if (!isAdded()) return;
                                    if(errorInArray){
                                        Log.e("check 1", "here in error condition");
                                        CommonActions.showAlertDialog(getContext(), (dialog, id) -> dialog.cancel(), R.string.error, R.string.toast_payment_info_not_found);

                                    } else {
                                        // The sum is sent as decimal text, so a total of 350
                                        // becomes "350" and nothing summed becomes "0".
                                        if(total != 0){
                                            model.setTotalFee(""+total);
                                        } else {
                                            model.setTotalFee("0");
                                        }
                                        RenewalOfGrantedMapsActivity.paymentInfo = model;
                                        if (RenewalOfGrantedMapsActivity.paymentInfo != null && !CommonObjects.testEmpty(RenewalOfGrantedMapsActivity.paymentInfo.getTotalFee())) {
                                            // The whole itemised response is stored as JSON under
                                            // "feelist" only on this success path, so an errored
                                            // or empty answer leaves the earlier entry in place.
                                            ca.savePreferences("feelist", "" + new Gson().toJson(calculateServiceFeeArrayResponseModel));
                                            PaymentInformationFragment page = new PaymentInformationFragment();
                                            if (getArguments() != null && getArguments().getBoolean("reSubmission")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("transactionNo", getArguments().getString("transactionNo"));
                                                bundle.putBoolean("reSubmission", getArguments().getBoolean("reSubmission"));
                                                page.setArguments(bundle);
                                            }
                                            RenewalOfGrantedMapsActivity.switchContent(page, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvConfirmLandInfo, ((RenewalOfGrantedMapsActivity) getActivity()).tvPayment);
                                        } else {
                                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, 500);

                            } else {
                                Log.e("check 2", "here in else condition");
                                CommonActions.showAlertDialog(getContext(), (dialog, id) -> dialog.cancel(), R.string.error, R.string.toast_payment_info_not_found);
                            }
                        } else {
                            Log.e("check 2", "here in else condition");
                            CommonActions.showAlertDialog(getContext(), (dialog, id) -> dialog.cancel(), R.string.error, R.string.toast_payment_info_not_found);
                        }
                        break;

                    // Clears the renewal list before checking status, so a failed answer leaves it
                    // empty. Otherwise each returned type becomes a RenewalYear with its id and
                    // name. The adapter is notified 300 ms later on the calling thread's looper,
                    // and only when status is 0.
                    case GET_APPLICATION_TYPE_LIST:
                        RenewalOfMapsApplicationTypesListBean bean = new Gson().fromJson(data.toString(), RenewalOfMapsApplicationTypesListBean.class);
                        if (renewalYearArrayList != null) {
                            renewalYearArrayList.clear();
                        } else {
                            ArrayList<RenewalYear> renewalYearList = new ArrayList<RenewalYear>();

                        }
                        if (bean != null && bean.getStatus() == 0) {
                            if (bean.getRenewalOfMapsApplicationTypesList() != null && bean.getRenewalOfMapsApplicationTypesList().size() > 0) {
                                for (int i = 0; i < bean.getRenewalOfMapsApplicationTypesList().size(); i++) {
                                    RenewalYear year = new RenewalYear();
                                    year.setId(bean.getRenewalOfMapsApplicationTypesList().get(i).getID());
                                    year.setYearName(bean.getRenewalOfMapsApplicationTypesList().get(i).getName());
                                    renewalYearArrayList.add(year);
                                }
                            }
                            new Handler().postDelayed(() -> {
                                renewalYearSpinnerAdapter.notifyDataSetChanged();
                            }, 300);
                        }
                        break;
                    // The message is a comma-separated list. An absent message or the text "null"
                    // adds no items.
                    case GET_RENEWAL_YEARS:
                        RenewalYearResponseModel responseModel = new Gson().fromJson(data.toString(), RenewalYearResponseModel.class);
                        if (renewalYearArrayList != null) {
                            renewalYearArrayList.clear();
                        } else {
                            ArrayList<RenewalYear> renewalYearList = new ArrayList<RenewalYear>();

                        }
                        if (responseModel != null && responseModel.getStatus() == 0 && responseModel.getMessage() != null && !responseModel.getMessage().equalsIgnoreCase("null")) {
                            String[] arrayList = responseModel.getMessage().split(",");
                            if (arrayList != null && arrayList.length > 0) {
                                // For transaction type "204" every entry is added; for any other
                                // type only the first. Example: "1,2,3" gives items "1", "2" and
                                // "3" for "204", but only "1" otherwise. Each label appends the
                                // localised year word.
                                if (RenewalOfGrantedMapsActivity.landInfoModel.getTrxTypeId().equalsIgnoreCase("204")) {
                                    for (int i = 0; i < arrayList.length; i++) {
                                        RenewalYear year = new RenewalYear();
                                        year.setId(arrayList[i]);
                                        year.setYearName(arrayList[i] + " " + getString(R.string.year));
                                        renewalYearArrayList.add(year);
                                    }
                                } else {
                                    for (int i = 0; i < 1; i++) {
                                        RenewalYear year = new RenewalYear();
                                        year.setId(arrayList[i]);
                                        year.setYearName(arrayList[i] + " " + getString(R.string.year));
                                        renewalYearArrayList.add(year);
                                    }
                                }
                            }
                            new Handler().postDelayed(() -> {
                                renewalYearSpinnerAdapter.notifyDataSetChanged();
                            }, 300);
                        }
                        break;


                    // Rebuilds landUsages with the "-1" prompt first, then the server's entries.
                    // An absent or empty server list leaves landUsages empty and the spinner
                    // unchanged.
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        GetLandUsageListModel landUsageListModel = GsonUtil.getObjectFromJsonObject(data, GetLandUsageListModel.class);
                        landUsages.clear();
                        if (landUsageListModel.getLandUsgaeList() != null && landUsageListModel.getLandUsgaeList().size() > 0) {
                            GetLandUsageModel selectPrompt = new GetLandUsageModel();
                            selectPrompt.setLandUsageId("-1");
                            selectPrompt.setLandUsageDescription(getString(R.string.select_land_usage));
                            landUsages.add(selectPrompt);
                            // Outside English, each entry's Arabic text is copied into its
                            // description field, overwriting it on the server objects themselves.
                            if (!SharkaController.isLanguageEnglish()) {
                                for (int i = 0; i < landUsageListModel.getLandUsgaeList().size(); i++) {
                                    GetLandUsageModel landUsage = landUsageListModel.getLandUsgaeList().get(i);
                                    landUsage.setLandUsageDescription(landUsage.getLandUsageDescriptionAR());
                                }
                            }
                            landUsages.addAll(landUsageListModel.getLandUsgaeList());
                            spLandUsageAdapter.notifyDataSetChanged();
                            spLandUsage.setEnabled(true);
                            spLandUsage.setBackgroundResource(R.drawable.dropdown_bg);
                            // No break, so if several entries share landInfoModel's usage id, the
                            // last one is selected. The prompt matches only if that id is "-1".
                            for (int i = 0; i < landUsages.size(); i++) {
                                if (RenewalOfGrantedMapsActivity.landInfoModel.getLandUsageId().equals(landUsages.get(i).getLandUsageId())) {
                                    spLandUsage.setSelection(i, true);
                                }
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            ToastUtils.showToast(getActivity(), R.string.server_error);
        }
    }

    /**
     * Only the two fee requests tell the user about a failure, with a payment-info toast. Failures
     * of the type, year or land-usage requests only hide the progress indicator. Exceptions here
     * are logged and never shown.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                ca.hideProgress();
                switch (requestEnum) {
                    case PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE:
                        Log4a.e("PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE", error.toString());
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                        break;
                    case RENEWAL_OF_MAP_CALCULATE_SERVICE_FEE:
                        Log4a.e("RENEWAL_OF_MAP_CALCULATE_SERVICE_FEE", error.toString());
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }
}
