/*
 * Collects the applicant, location and owner details for a location-interlock request, then hands
 * them to the attachment step. Lookups cascade through NetworkManager callbacks: the city list
 * loads first and its success requests the land-usage list. Picking a city fetches suburbs,
 * picking a suburb fetches areas, and picking an area fetches the plot numbers that feed the plot
 * picker activity. The list fields, the selected items and the chosen plot number are shared
 * between the listeners, the success and error callbacks, and the restore path in
 * initListenerOrAdapter. Next validates the form, serializes a RecordLocatingInterlock to JSON and
 * switches to LocatingInterlockAttachmentFragment.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationType;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationTypesBean;
import com.dalnovo.Sharka.Dev.landguide.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.SuburbListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.location_interlock.model.RecordLocatingInterlock;
import com.dalnovo.Sharka.Dev.property_numbering.GetLandUsageAdapter;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoPlotNumberActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.AreaList;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetAreaListRequestModel;
import com.selbetor.networklayer.models.landguide.GetAreaListResponseModel;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.landguide.GetCityListResponseModel;
import com.selbetor.networklayer.models.landguide.GetPlotsNumberRequestModel;
import com.selbetor.networklayer.models.landguide.GetPlotsNumberResponseModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListRequestModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListResponseModel;
import com.selbetor.networklayer.models.landguide.Gov_Number;
import com.selbetor.networklayer.models.landguide.SuburbList;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageListModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageRequestModel;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.networklayer.requests.property_numbering.GetLandUsageRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as both the spinner selection listener and the click listener, so onItemSelected and
 * onClick dispatch on the view id. It is also passed to NetworkManager as the callback for every
 * lookup, and replies come back through successWithData or responseWithError keyed by
 * NetworkRequestEnum.
 */
public class LocationInterlockAddInfoFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Set to the host activity in onCreateView; the suburb failure path uses it for its
     * connectivity check.
     */
    Context context;
    /**
     * Bundle key under which onClick stores the record JSON for
     * LocatingInterlockAttachmentFragment; the receiving side must read the same key.
     */
    public static final String REQUEST_BUNDLE_TAG = "li_requestObject";

    /***************
     * Declarations & Intitialization
     **************/
    @InjectView(R.id.tv_select_city) TextView tvSelectCity;
    @InjectView(R.id.tv_select_suburb) TextView tvSelectSuburb;
    @InjectView(R.id.tv_select_area) TextView tvSelectArea;

    @InjectView(R.id.et_applicant_designation_li)
    EditText et_applicantDesignation;
    @InjectView(R.id.et_applicant_mobile_no_li)
    EditText et_mobileNumber;
    @InjectView(R.id.et_applicant_name_li)
    EditText et_applicantName;

    @InjectView(R.id.sp_li_select_city)
    Spinner spCity;
    @InjectView(R.id.sp_li_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_li_select_area)
    Spinner spArea;
    /**
     * Its text is set only from code: editTextSelector writes a placeholder or not-found label,
     * and onActivityResult writes the picked plot number. That text is what checkValidation checks
     * and what onClick sends as the plot number.
     */
    @InjectView(R.id.et_li_area_of_plot)
    TextView etPlotNumber;
    /***************
     * Declarations & Intitialization - CityList,SuburbList,AreaList & PlotNumber Data
     **************/
    private ArrayList<CityList> cities = new ArrayList<>();
    /**
     * cities, like suburbs and areas below, is the same list object its adapter reads, so these
     * lists are only cleared and refilled in place. Once rows are loaded, index 0 is a placeholder
     * row whose code is "-1".
     */
    private CityListSpinnerAdapter spCityAdapter;
    /**
     * Last city reported by the spinner, possibly the placeholder row; the suburb handler and the
     * suburb failure path read its code.
     */
    private CityList selectedCity;

    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    private SuburbListSpinnerAdapter spSuburbAdapter;
    private SuburbList selectedSuburb;

    private ArrayList<AreaList> areas = new ArrayList<>();
    private AreaListSpinnerAdapter spAreaAdapter;
    private AreaList selectedArea;

    private ArrayList<LandDemarcationType> types = new ArrayList<>();
    private LandDemarcationTypesBean landDemarcationTypesBean;
    @InjectView(R.id.et_li_owner_name_add_info)
    EditText et_OwnerName;
    @InjectView(R.id.et_li_owner_number_of_responsible_person)
    EditText et_Responsible_person_number;
    @InjectView(R.id.et_li_owner_emirates_id)
    EditText et_OwnerEmiratesId;
    @InjectView(R.id.btn_next_li_add_info)
    Button btnNext;
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    /**
     * Government plot numbers for the selected area. Every city, suburb or area change empties it
     * and the plots response refills it. It decides whether the plot picker can open, and
     * checkValidation accepts only a plot number found in it.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();
    /**
     * Plot number returned by the picker, kept so the restore path can write it back into
     * etPlotNumber. It is reset to null on any location change and by the clear button.
     */
    private String selectedGovtPlotNo;

    /**
     * True only while the restore block in initListenerOrAdapter runs; that block sets it back to
     * false at its end.
     */
    boolean isAppDataLoaded = false;
    RequestForInfoModel selectedData;
    @InjectView(R.id.et_li_property_number)
    EditText et_propertyNumber;
    @InjectView(R.id.et_li_plot_area_add_info)
    EditText etPlotArea;
    @InjectView(R.id.sp_li_land_usage)
    Spinner spLandUsage;


    /**
     * Stores the model under "REQUEST_MODEL", the key onCreateView reads back into selectedData.
     */
    public static LocationInterlockAddInfoFragment newInstance(RequestForInfoModel requestForInfoModel) {
        LocationInterlockAddInfoFragment fragment = new LocationInterlockAddInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("REQUEST_MODEL", requestForInfoModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the land-usage list with the fixed ID "401" and the current language; the reply is
     * matched by PROPERTY_NUMBERING_LAND_USAGE. Unlike the suburb, area and plot calls, it shows
     * the loader without checking the loader count. If starting the request throws, the loader is
     * hidden and the error only logged; the request object is returned either way.
     */
    private BaseNetworkRequest getLandUsageList() {
        GetLandUsageRequestModel requestModel = new GetLandUsageRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        requestModel.setID("401");
        Log4a.d("getCityList ", requestModel.toString());
        GetLandUsageRequest getLandUsageRequest = new GetLandUsageRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getLandUsageRequest, this, NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getLandUsageRequest;
    }

    /***************
     * Declarations & Intitialization - Manage Adapters Data
     **************/
    private GetLandUsageAdapter spLandUsageAdapter;
    /**
     * Backs spLandUsageAdapter. The land-usage response fills it with a "-1" placeholder first,
     * and the failure path fills it with the placeholder only.
     */
    private ArrayList<GetLandUsageModel> landUsages = new ArrayList<>();
    /**
     * Null until the land-usage spinner reports a selection with rows loaded; checkValidation
     * rejects both null and the "-1" placeholder.
     */
    private GetLandUsageModel selectedLandUsage;


    /**
     * Reads the request model before inflating; if the argument is missing or of another type the
     * error is logged and selectedData stays null. mainView, ca and context are assigned before
     * setupFragment, so anything it calls can use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            try {
                selectedData = (RequestForInfoModel) getArguments().getSerializable("REQUEST_MODEL");
            } catch (Exception ex) {
                Log4a.printException(ex);
            }
        }
        mainView = inflater.inflate(R.layout.fragment_locating_interlock_add_info, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    /**
     * Prefills the applicant name and mobile number from the user profile. initListenerOrAdapter
     * then removes their key listeners, so the user cannot edit them.
     */
    @Override
    public void initViews() {
        super.initViews();
        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty()) {
            // The name is the first name and father name joined by one space, e.g. "A" and "B"
            // give "A B".
            et_applicantName.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
        }
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !UserManager.getInstance().getUserProfileJSON().getMobileNumber().isEmpty()) {
            et_mobileNumber.setText(UserManager.getInstance().getUserProfileJSON().getMobileNumber());
        }
        spCity.invalidate();
        spSuburb.invalidate();
        spArea.invalidate();

        // Each spinner touch first hides the soft keyboard. Returning false leaves the touch event
        // unconsumed, so the spinner still handles it and opens.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spSuburb.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spArea.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spLandUsage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

    }

    /**
     * Empties only the three location lists; landUsages and plotsList are left as they are.
     */
    @Override
    public void initObjects() {
        super.initObjects();
        cities.clear();
        suburbs.clear();
        areas.clear();
    }

    /**
     * Builds fresh adapters over the existing list fields and wires the listeners. When
     * isFragmentLoaded is set, it replays the lists and selections kept in fields into the new
     * views.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        spCityAdapter = null;
        spSuburbAdapter = null;
        spAreaAdapter = null;
        spLandUsageAdapter = null;
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        // Removing the key listener makes the prefilled name and mobile read-only while they still
        // show their text.
        et_applicantName.setKeyListener(null);

        et_mobileNumber.setKeyListener(null);

        spSuburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        spLandUsageAdapter = new GetLandUsageAdapter(getBaseActivity(), landUsages);
        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);
        spLandUsage.setAdapter(spLandUsageAdapter);

        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);
        spLandUsage.setOnItemSelectedListener(this);


        etPlotNumber.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        ibClear.setOnClickListener(this);

        if (isFragmentLoaded.get())
            isAppDataLoaded = true;
        else
            isAppDataLoaded = false;

        // Listeners are detached while the kept state is restored. This stops the setSelection
        // calls from being handled as new choices, which would clear plotsList, drop the plot
        // number and refetch the lists. The block reattaches them at its end.
        if (isAppDataLoaded) {
            spCity.setOnItemSelectedListener(null);
            spSuburb.setOnItemSelectedListener(null);
            spArea.setOnItemSelectedListener(null);
            spLandUsage.setOnItemSelectedListener(null);
            btnNext.setOnClickListener(null);
            etPlotNumber.setOnClickListener(null);

            spCityAdapter.notifyDataSetChanged();
            spSuburbAdapter.notifyDataSetChanged();
            spAreaAdapter.notifyDataSetChanged();
            spLandUsageAdapter.notifyDataSetChanged();
            if (cities != null && cities.size() > 0) {
                // dropdownSelector resets the spinner to index 0, so the stored selection is found
                // again with indexOf and reapplied. An index of -1 means that item is no longer in
                // the list, and the placeholder stays selected.
                LocationInterlockAddInfoFragment.dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                int idx = cities.indexOf(selectedCity);
                if (idx != -1)
                    spCity.setSelection(idx, true);
            }
            if (suburbs != null && suburbs.size() > 0) {
                LocationInterlockAddInfoFragment.dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                int idx = suburbs.indexOf(selectedSuburb);
                if (idx != -1)
                    spSuburb.setSelection(idx, true);
            }
            if (areas != null && areas.size() > 0) {
                LocationInterlockAddInfoFragment.dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                int idx = areas.indexOf(selectedArea);
                if (idx != -1)
                    spArea.setSelection(idx, true);
            }
            if (landUsages != null && landUsages.size() > 0) {
                LocationInterlockAddInfoFragment.dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));
                int idx = landUsages.indexOf(selectedLandUsage);
                if (idx != -1)
                    spLandUsage.setSelection(idx, true);
            }

            // Rebuilds the plot field for the kept plotsList, puts the picked plot number back
            // over the label, and then shows the clear button only when real text remains. It uses
            // the same test as editTextSelector.
            LocationInterlockAddInfoFragment.editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
            if (selectedGovtPlotNo != null && selectedGovtPlotNo.length() > 0) {
                etPlotNumber.setText(selectedGovtPlotNo);
            }
            if (etPlotNumber.getText().toString() != null && !etPlotNumber.getText().toString().equalsIgnoreCase(getString(R.string.et_land_info_plot_no)) && !etPlotNumber.getText().toString().equalsIgnoreCase(getString(R.string.no_plot_number_found)) && etPlotNumber.getText().toString().length() >= 1) {
                ibClear.setVisibility(View.VISIBLE);
            } else
                ibClear.setVisibility(View.GONE);

            isAppDataLoaded = false;
            spCity.setOnItemSelectedListener(this);
            spSuburb.setOnItemSelectedListener(this);
            spArea.setOnItemSelectedListener(this);
            spLandUsage.setOnItemSelectedListener(this);
            btnNext.setOnClickListener(this);
            etPlotNumber.setOnClickListener(this);
        }
    }

    /**
     * Starts the lookup chain with the city list only, because land usage is requested from the
     * city success handler. When offline, an error dialog is shown and nothing is requested.
     */
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getCityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_li_add_info:
                // Fields are copied only after checkValidation passes. An exception while copying,
                // such as from a selection that is still null, shows the generic error toast and
                // stays on this screen.
                if (checkValidation()) {
                    RecordLocatingInterlock recordLocatingInterlock = new RecordLocatingInterlock();
                    try {
                        recordLocatingInterlock.setApplicantName(et_applicantName.getText().toString());
                        recordLocatingInterlock.setApplicantMobileNo(et_mobileNumber.getText().toString());
                        recordLocatingInterlock.setApplicantDesignation(et_applicantDesignation.getText().toString());
                        recordLocatingInterlock.setCityCode(selectedCity.getCityCode());
                        recordLocatingInterlock.setAreaCode(selectedArea.getAreaCode());
                        recordLocatingInterlock.setGovNum(etPlotNumber.getText().toString());
                        recordLocatingInterlock.setLandUsageId(selectedLandUsage.getLandUsageId());
                        recordLocatingInterlock.setEmiratesId(et_OwnerEmiratesId.getText().toString().trim());
                        recordLocatingInterlock.setPhoneNumber(et_Responsible_person_number.getText().toString().trim());
                        // Language code "0" stores the LandUsageDescription text; any other code
                        // stores the AR text.
                        if (SharkaController.getLangInteger().equalsIgnoreCase("0"))
                            recordLocatingInterlock.setLandUsageName(selectedLandUsage.getLandUsageDescription());
                        else
                            recordLocatingInterlock.setLandUsageName(selectedLandUsage.getLandUsageDescriptionAR());
                        // The suburb is optional. An empty code is sent when no suburb is
                        // selected, when its code is blank, or when the placeholder row is
                        // selected.
                        if (selectedSuburb != null && selectedSuburb.getSuburbCode() != null && !selectedSuburb.getSuburbCode().isEmpty() && !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_select_suburb))) {
                            recordLocatingInterlock.setSuburbCode(selectedSuburb.getSuburbCode());
                        } else {
                            recordLocatingInterlock.setSuburbCode("");
                        }
                        recordLocatingInterlock.setPropertyNo(et_propertyNumber.getText().toString().trim() + "");
                        recordLocatingInterlock.setPlotArea(etPlotArea.getText().toString().trim() + "");
                        recordLocatingInterlock.setOwnerName(et_OwnerName.getText().toString().trim() + "");
                        // The username is copied only when the profile has one; otherwise the
                        // record's username is left unset.
                        if (UserManager.getInstance().getUserProfileJSON().getUsername() != null)
                            recordLocatingInterlock.setUserName(UserManager.getInstance().getUserProfileJSON().getUsername());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log4a.printException(ex);
                        GlobalUtils.showToast(getBaseActivity(), getString(R.string.error));
                        break;
                    }

                    // The record travels as a Gson JSON string under REQUEST_BUNDLE_TAG, and the
                    // next fragment is shown in container_main_location_interlock through
                    // switchScreen.
                    LocatingInterlockAttachmentFragment nextFragment = new LocatingInterlockAttachmentFragment();
                    Bundle args = new Bundle();
                    String recordLocatingInterlockString = new Gson().toJson(recordLocatingInterlock);
                    args.putString(REQUEST_BUNDLE_TAG, recordLocatingInterlockString);
                    nextFragment.setArguments(args);
                    getBaseActivity().switchScreen(nextFragment, R.id.container_main_location_interlock);
                }
                break;
            case R.id.ib_clear:
                // Clears the plot text and the stored plot number. editTextSelector then writes
                // the placeholder, or the not-found label when plotsList is empty, and hides the
                // clear button.
                etPlotNumber.setText("");
                selectedGovtPlotNo = null;
                LocationInterlockAddInfoFragment.editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                break;

            case R.id.et_li_area_of_plot:
                // The picker activity receives plotsList as JSON under "plots_list", and request
                // code 200 matches the check in onActivityResult. With no plots, an error dialog
                // is shown instead of the picker.
                if (plotsList != null && plotsList.size() > 0) {
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    String jsonFavourites = gson.toJson(plotsList);
                    bundle.putString("plots_list", jsonFavourites);
                    Intent myIntent = new Intent(getActivity(), RequestForInfoPlotNumberActivity.class);
                    myIntent.putExtras(bundle);
                    startActivityForResult(myIntent, 200);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found), getActivity().getString(R.string.error));
                }
                break;
        }
    }

    /**
     * Each location level resets everything below it. A city change clears suburbs, areas and
     * plots; a suburb change clears areas and plots; an area change clears plots. Every one of
     * these drops selectedGovtPlotNo. A real row triggers a refetch of the next level; the "-1"
     * placeholder city or area fetches nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_li_select_city:
                CityList selCty = cities.get(position);
                if (!selCty.getCityCode().equalsIgnoreCase("-1")) {

                    // The fetch is asynchronous, so the dropdownSelector calls below see the lists
                    // as they are now. The suburb response applies dropdownSelector again once the
                    // new rows arrive.
                    getSuburbList(selCty.getCityCode());
                } else {
                    suburbs.clear();
                    areas.clear();
                }
                LocationInterlockAddInfoFragment.dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                LocationInterlockAddInfoFragment.dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));

                if (plotsList != null)
                    plotsList.clear();
                LocationInterlockAddInfoFragment.editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));

                selectedGovtPlotNo = null;
                selectedCity = selCty;
                break;
            case R.id.sp_li_select_suburb:
                SuburbList selSub = suburbs.get(position);
                // Relies on selectedCity having been set by an earlier city selection. A real
                // suburb narrows the area query. The placeholder suburb under a real city still
                // fetches that city's areas with an empty suburb code. Only a placeholder city
                // clears the areas.
                if (!selSub.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), selSub.getSuburbCode());
                } else if (selSub.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), "");
                } else {
                    areas.clear();
                }
                LocationInterlockAddInfoFragment.dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));

                if (plotsList != null)
                    plotsList.clear();
                LocationInterlockAddInfoFragment.editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));

                selectedGovtPlotNo = null;
                selectedSuburb = selSub;
                break;
            case R.id.sp_li_select_area:
                // plotsList is emptied first, so the plot field shows the not-found label until
                // the plots response for the new area arrives.
                if (plotsList != null)
                    plotsList.clear();
                LocationInterlockAddInfoFragment.editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));

                AreaList selAre = areas.get(position);
                if (!selAre.getAreaCode().equalsIgnoreCase("-1")) {
                    getPlotNumber(selAre.getAreaCode());
                }
                selectedGovtPlotNo = null;
                selectedArea = selAre;
                break;
            case R.id.sp_li_land_usage:
                // The size guard skips a selection event that arrives while the land-usage list is
                // still empty.
                if (landUsages != null && landUsages.size() > 0) {
                    selectedLandUsage = landUsages.get(position);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log4a.e("Hello ", "parent");
    }

    /**
     * Enables or disables the spinner and sets its parent to full opacity or 0.4. The parent must
     * be a RelativeLayout, or the cast throws.
     */
    private void setSpinnerEnabled(View spinnerView, boolean isenable) {
        spinnerView.setEnabled(isenable);
        ((RelativeLayout) spinnerView.getParent()).setAlpha(isenable ? (float) 1 : (float) 0.4);
    }

    /**
     * Always shows the loader before executing; the reply is matched by LAND_GUIDE_GET_CITY_LIST.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel requestModel = new GetCityListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", requestModel.toString());
        GetCityListRequest getContainerRequest = new GetCityListRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getContainerRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getContainerRequest;
    }

    /**
     * Shows the loader only when getProgressLoaderCount reports zero, so an open loader is not
     * stacked with another. If starting the request throws, the loader is hidden and the error
     * only logged.
     */
    private BaseNetworkRequest getSuburbList(String cityCode) {
        GetSuburbListRequestModel requestModel = new GetSuburbListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        requestModel.setCityCode(cityCode);
        Log4a.d("getSuburbList ", requestModel.toString());
        GetSuburbListRequest getContainerRequest = new GetSuburbListRequest(requestModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getContainerRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getContainerRequest;
    }

    /**
     * Sends both the city and suburb codes. An empty suburbCode is passed after a placeholder
     * suburb or a failed suburb lookup.
     */
    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        GetAreaListRequestModel requestModel = new GetAreaListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        requestModel.setSuburbCode(suburbCode);
        requestModel.setCityCode(cityCode);
        Log4a.e("getAreaList ", requestModel.toString());
        GetAreaListRequest getContainerRequest = new GetAreaListRequest(requestModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getContainerRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getContainerRequest;
    }

    /**
     * Plot numbers are requested by area code alone, with no language set. The reply is matched by
     * LAND_GUIDE_GET_PLOTS_NUMBER.
     */
    private BaseNetworkRequest getPlotNumber(String area_code) {
        GetPlotsNumberRequestModel requestModel = new GetPlotsNumberRequestModel();
        requestModel.setArea_Code("" + area_code);
        Log4a.d("GetPlotsNumber", requestModel.toString());
        GetPlotsNumberRequest getContainerRequest = new GetPlotsNumberRequest(requestModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getContainerRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getContainerRequest;
    }

    /**
     * Does nothing once mainView is null. Each failed lookup leaves its list holding a single "-1"
     * row labelled not found, and disables that spinner and the ones below it. An exception thrown
     * inside is logged and the loader hidden.
     */
    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(exception, requestType);
                CommonActions.hideProgressLoader();
                switch (requestType) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", exception.toString());
                        cities.clear();
                        CityList defaultCityListModel = new CityList();
                        defaultCityListModel.setCityCode("-1");
                        defaultCityListModel.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(defaultCityListModel);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spCity, false);
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", exception.toString());
                        suburbs.clear();
                        SuburbList defaultSuburbListModel = new SuburbList();
                        defaultSuburbListModel.setSuburbCode("-1");
                        defaultSuburbListModel.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(defaultSuburbListModel);
                        spSuburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        // A failed suburb lookup still asks for the selected city's areas with an
                        // empty suburb code, or shows the offline dialog.
                        if (GlobalUtils.isConnected(context, false)) {
                            getAreaList(selectedCity.getCityCode(), "");
                        } else {
                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                        }
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", exception.toString());
                        areas.clear();
                        AreaList defaultAreaListModel = new AreaList();
                        defaultAreaListModel.setAreaCode("-1");
                        defaultAreaListModel.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(defaultAreaListModel);
                        spAreaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spArea, false);
                        break;
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        // The land-usage failure row carries the select prompt as its label, and
                        // its "-1" id keeps checkValidation rejecting it.
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", exception.toString());
                        landUsages.clear();
                        GetLandUsageModel defaultlandUsageModel = new GetLandUsageModel();
                        defaultlandUsageModel.setLandUsageId("-1");
                        defaultlandUsageModel.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                        landUsages.add(defaultlandUsageModel);
                        spLandUsageAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spLandUsage, false);
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Shows either the spinner or the empty text. With a non-empty list, the spinner is shown,
     * enabled and reset to index 0. With a null or empty list, the spinner is hidden and emptytv
     * shows emptyText. The spinner's parent must be a RelativeLayout, and any exception falls back
     * to the empty state.
     */
    public static void dropdownSelector(Spinner spinner, TextView emptytv, ArrayList list, String placeholder, String emptyText) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                emptytv.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                emptytv.setText(placeholder);
                spinner.setEnabled(true);
                // Index 0 is the placeholder row, so each refill makes the user choose again. This
                // can also report a selection to the listener.
                spinner.setSelection(0);
            } else {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                emptytv.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                emptytv.setText(emptyText);
                spinner.setEnabled(false);
            }
        } catch (Exception ex) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            emptytv.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            emptytv.setText(emptyText);
            spinner.setEnabled(false);
        }
    }

    /**
     * With plot entries, the field gets the bordered background, the placeholder text, the normal
     * colour and this fragment as its click listener. Otherwise it gets the disabled background,
     * emptyText, the placeholder colour and no click listener.
     */
    public static void editTextSelector(LocationInterlockAddInfoFragment fragment, ImageButton ibClear, TextView edittext, ArrayList list, String placeholder, String emptyText) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) edittext.getParent()).setBackground(edittext.getResources().getDrawable(R.drawable.background_white_bordered));
                edittext.setText(placeholder);
                edittext.setOnClickListener(fragment);
                edittext.setTextColor(edittext.getResources().getColor(R.color.FIELD_TEXTCOLOR));
            } else {
                ((RelativeLayout) edittext.getParent()).setBackground(edittext.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                edittext.setText(emptyText);
                edittext.setOnClickListener(null);
                edittext.setTextColor(edittext.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }
        } catch (Exception ex) {
            ((RelativeLayout) edittext.getParent()).setBackground(edittext.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            edittext.setText(emptyText);
            edittext.setOnClickListener(null);
            edittext.setTextColor(edittext.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }

        // The text was just set to placeholder or emptyText, so on every normal return this hides
        // the clear button. Callers that then write a real plot number must show the button
        // themselves.
        if (edittext.getText().toString() != null && !edittext.getText().toString().equalsIgnoreCase(placeholder) && !edittext.getText().toString().equalsIgnoreCase(emptyText) && edittext.getText().toString().length() >= 1) {
            ibClear.setVisibility(View.VISIBLE);
        } else
            ibClear.setVisibility(View.GONE);
    }

    /**
     * Does nothing once mainView is null. Each reply is parsed with GsonUtil into its model and
     * its list is cleared. When the server returned rows, a "-1" placeholder is put first,
     * followed by those rows, and the adapter is notified.
     */
    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestType);
                CommonActions.hideProgressLoader();
                switch (requestType) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel objCityList = GsonUtil.getObjectFromJsonObject(response, GetCityListResponseModel.class);
                        // A new city list also empties suburbs and areas, so nothing from a
                        // previous city remains selectable.
                        cities.clear();
                        suburbs.clear();
                        areas.clear();
                        spCityAdapter.notifyDataSetChanged();
                        spSuburbAdapter.notifyDataSetChanged();
                        spAreaAdapter.notifyDataSetChanged();

                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", response.toString());
                        if (objCityList.getCityList() != null && objCityList.getCityList().size() > 0) {
                            CityList defaultCityListModel = new CityList();
                            defaultCityListModel.setCityCode("-1");
                            defaultCityListModel.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(defaultCityListModel);

                            cities.addAll(objCityList.getCityList());
                            spCityAdapter.notifyDataSetChanged();
                        }
                        // The server list is passed rather than cities, so a reply with no rows
                        // shows the not-found text even though cities may be empty or hold old
                        // rows. The land-usage request follows from here.
                        dropdownSelector(spCity, tvSelectCity, objCityList.getCityList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));

                        /*After Successful Loading of CityList, We'll load LandUsageList*/
                        getLandUsageList();
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        GetSuburbListResponseModel objSuburbList = GsonUtil.getObjectFromJsonObject(response, GetSuburbListResponseModel.class);
                        suburbs.clear();
                        spSuburbAdapter.notifyDataSetChanged();
                        if (objSuburbList.getSuburbList() != null && objSuburbList.getSuburbList().size() > 0) {
                            SuburbList defaultSuburbListModel = new SuburbList();
                            defaultSuburbListModel.setSuburbCode("-1");
                            defaultSuburbListModel.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(defaultSuburbListModel);

                            suburbs.addAll(objSuburbList.getSuburbList());
                            spSuburbAdapter.notifyDataSetChanged();
                        }
                        // areas is emptied so no area from the previous suburb list remains.
                        areas.clear();
                        dropdownSelector(spSuburb, tvSelectSuburb, objSuburbList.getSuburbList(), getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel objAreaList = GsonUtil.getObjectFromJsonObject(response, GetAreaListResponseModel.class);
                        areas.clear();
                        spAreaAdapter.notifyDataSetChanged();
                        if (objAreaList.getAreaList() != null && objAreaList.getAreaList().size() > 0) {
                            AreaList defaultAreaListModel = new AreaList();
                            defaultAreaListModel.setAreaCode("-1");
                            defaultAreaListModel.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(defaultAreaListModel);

                            areas.addAll(objAreaList.getAreaList());
                            spAreaAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(spArea, tvSelectArea, objAreaList.getAreaList(), getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                        break;
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel plotsNumberResponseModel = GsonUtil.getObjectFromJsonObject(response, GetPlotsNumberResponseModel.class);
                        plotsList.clear();
                        // A null plot list leaves plotsList empty, which editTextSelector shows as
                        // the not-found label.
                        if (plotsNumberResponseModel.getGov_Number() != null) {
                            plotsList.addAll(plotsNumberResponseModel.getGov_Number());
                        }
                        LocationInterlockAddInfoFragment.editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                        break;
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        GetLandUsageListModel getLandUsageList = GsonUtil.getObjectFromJsonObject(response, GetLandUsageListModel.class);
                        landUsages.clear();
                        if (getLandUsageList.getLandUsgaeList() != null && getLandUsageList.getLandUsgaeList().size() > 0) {
                            GetLandUsageModel defaultlandUsageModel = new GetLandUsageModel();
                            defaultlandUsageModel.setLandUsageId("-1");
                            defaultlandUsageModel.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                            landUsages.add(defaultlandUsageModel);

                            // For a non-English language, each server row's description is
                            // overwritten with its AR text, so the adapter shows that text. The
                            // placeholder added above keeps its localized string.
                            if (!SharkaController.isLanguageEnglish()) {
                                for (int i = 0; i < getLandUsageList.getLandUsgaeList().size(); i++) {
                                    GetLandUsageModel arLandUsage = getLandUsageList.getLandUsgaeList().get(i);
                                    arLandUsage.setLandUsageDescription(arLandUsage.getLandUsageDescriptionAR());
                                }
                            }
                            landUsages.addAll(getLandUsageList.getLandUsgaeList());
                            spLandUsageAdapter.notifyDataSetChanged();
                        }
                        // Unlike the location lists, landUsages itself is passed, so the
                        // placeholder alone would count as non-empty. It is filled only when the
                        // server sent rows, however.
                        dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    @InjectView(R.id.tv_select_landusage)
    TextView tvSelectLandUsage;

    private void enableTextField(TextView et_OwnerName, boolean isenable) {
        et_OwnerName.setEnabled(isenable);
        if (isenable) {
            et_OwnerName.setAlpha(1);
            ibClear.setVisibility(View.VISIBLE);
        } else {
            et_OwnerName.setAlpha((float) 0.4);
            ibClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles only request code 200 with RESULT_OK. The picked number replaces the field text, the
     * clear button follows whether that text is empty, and selectedGovtPlotNo keeps the number for
     * restoring.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                etPlotNumber.setText(intent.getStringExtra("plot_number") + "");
                if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                    ibClear.setVisibility(View.VISIBLE);
                } else
                    ibClear.setVisibility(View.GONE);
                selectedGovtPlotNo = etPlotNumber.getText().toString();
            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast or field error. The
     * order is: responsible person number, city, area, plot number presence and membership, plot
     * area, land usage, applicant mobile, owner name, then ID number.
     */
    private boolean checkValidation() {
        if (et_mobileNumber.getText() != null && (et_Responsible_person_number.getText().toString().length() > 0)) {
            // A number passes with an optional +971, 00971 or 0 prefix, then one of the listed
            // codes, then exactly seven digits. For example, "0501234567" splits into 0, 50 and
            // 1234567, while "050123456" has only six digits after 50 and fails. An empty field
            // skips this check.
            Pattern p = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = p.matcher(et_Responsible_person_number.getText().toString());
            if (!m.find()) {
                et_Responsible_person_number.setError(null);
                GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
                et_Responsible_person_number.requestFocus();
                return false;
            }
        }
        // Only the placeholder row is rejected for city and area; a selection that is still null
        // passes these steps.
        if (selectedCity != null && selectedCity.getCityCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
            return false;
        } else if (selectedArea != null && selectedArea.getAreaCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_area_valid));
            return false;
        } else if (etPlotNumber.getText() == null || etPlotNumber.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_enter_governmental_plot_no));
            return false;
        } else if (etPlotNumber.getText() != null && !isGovtPlotNoExist(etPlotNumber.getText().toString(), plotsList)) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_invalid_govt_plot_number));
            return false;
        } else if (etPlotArea.getText() == null || etPlotArea.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_plot_area_required));
            return false;
        } else if (selectedLandUsage == null || selectedLandUsage.getLandUsageId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.property_number_select_landusage_valid));
            return false;
        }
        if (et_mobileNumber.getText() != null && (et_mobileNumber.getText().toString().length() > 0)) {
            Pattern p = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = p.matcher(et_mobileNumber.getText().toString());
            if (!m.find()) {
                et_mobileNumber.setError(null);
                GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
                et_mobileNumber.requestFocus();
                return false;
            }
        }
        if (et_OwnerName.getText() == null || et_OwnerName.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.physical_planning_ownership_name_required));
            et_OwnerName.requestFocus();
            return false;
        } else if (CommonObjects.testEmpty(et_OwnerEmiratesId.getText().toString())) {
            et_OwnerEmiratesId.setError(getString(R.string.validation_field_required));
            et_OwnerEmiratesId.requestFocus();
            return false;
        } else if (et_OwnerEmiratesId.getText().toString().length() != 15) {
            et_OwnerEmiratesId.setError(getString(R.string.reg_valid_id_number));
            et_OwnerEmiratesId.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Case-insensitive linear search of plotsList. A null plotNo or an empty list gives false. For
     * example, "a12" matches an entry "A12".
     */
    private boolean isGovtPlotNoExist(String plotNo, ArrayList<Gov_Number> plotsList) {
        if (plotNo == null)
            return false;
        if (plotsList != null && plotsList.size() >= 1) {
            for (int i = 0; i < plotsList.size(); i++) {
                if (plotsList.get(i).getGovNumber().equalsIgnoreCase(plotNo)) {
                    return true;
                }
            }
            return false;
        } else
            return false;
    }
}
