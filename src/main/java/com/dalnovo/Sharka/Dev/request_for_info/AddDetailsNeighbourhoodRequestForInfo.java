/*
 * Collects the neighbourhood details of an information request: applicant fields, a
 * city–suburb–area chain of spinners, a plot number, an ownership number and a transaction number.
 * Each level is fetched through NetworkManager with this fragment as callback. Cities load at
 * start, suburbs load when a city is picked, areas when a suburb is picked, and plot numbers when
 * an area is picked. successWithData and responseWithError refill the shared lists and redraw the
 * dropdowns. Next validates the form, builds a RequestForInfoModel and switches to
 * LocationRentingAddAttachmentFragment.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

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
import com.dalnovo.Sharka.Dev.landguide.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.SuburbListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.AreaList;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetAreaListRequestModel;
import com.selbetor.networklayer.models.landguide.GetAreaListResponseModel;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.landguide.GetCityListResponseModel;
import com.selbetor.networklayer.models.landguide.GetLandCoordinateRequestModel;
import com.selbetor.networklayer.models.landguide.GetPlotsNumberRequestModel;
import com.selbetor.networklayer.models.landguide.GetPlotsNumberResponseModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListRequestModel;
import com.selbetor.networklayer.models.landguide.GetSuburbListResponseModel;
import com.selbetor.networklayer.models.landguide.Gov_Number;
import com.selbetor.networklayer.models.landguide.SuburbList;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetLandCoordinateRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The fragment is its own selection and click listener, so one onItemSelected and one onClick each
 * dispatch on the view ID.
 */
public class AddDetailsNeighbourhoodRequestForInfo extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Set to the activity in onCreateView; used for the connectivity check after a failed suburb
     * request.
     */
    Context context;

    @InjectView(R.id.tv_select_city)
    TextView tvSelectCity;
    @InjectView(R.id.tv_select_suburb)
    TextView tvSelectSuburb;
    @InjectView(R.id.tv_select_area)
    TextView tvSelectArea;

    /**
     * Read from the "REQUEST_MODEL" argument in onCreateView. It stays null when there are no
     * arguments or when the read throws.
     */
    RequestForInfoModel selectedData;

    /**
     * Argument key under which the built RequestForInfoModel is handed to
     * LocationRentingAddAttachmentFragment.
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

    @InjectView(R.id.sp_request_for_info_select_city)
    Spinner spCity;
    @InjectView(R.id.sp_request_for_info_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_request_for_info_select_area)
    Spinner spArea;

    /**
     * Filled from the plot picker result or by editTextSelector rather than typed. Its text is
     * what checkValidation and the model use as the plot number.
     */
    @InjectView(R.id.et_request_for_info_area_of_plot)
    TextView etPlotNumber;
    @InjectView(R.id.btn_next_neighborhood_details_request_for_info)
    Button btnNext;
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;
    @InjectView(R.id.et_request_for_info_ownership_number)
    EditText et_ownershipNumber;

    @InjectView(R.id.et_request_for_info_transaction_no)
    EditText etTransactionNo;

    /**
     * Backing data for the three spinners. They are changed in place, and every change is followed
     * by notifyDataSetChanged or dropdownSelector so the spinners redraw.
     */
    private ArrayList<CityList> cities = new ArrayList<>();
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    private ArrayList<AreaList> areas = new ArrayList<>();

    private CityListSpinnerAdapter spCityAdapter;
    private SuburbListSpinnerAdapter spSuburbAdapter;
    private AreaListSpinnerAdapter spAreaAdapter;

    /**
     * Current picks, holding the same objects as the list entries. This lets onItemSelected
     * compare by identity and skip callbacks for an unchanged pick.
     */
    private CityList selectedCity;
    private SuburbList selectedSuburb;
    private AreaList selectedArea;
    /**
     * Plot number returned by the picker. It is reset to null whenever the city, suburb or area
     * changes or the clear button is used, and it is put back into etPlotNumber on reload.
     */
    private String selectedGovtPlotNo;

    /**
     * Plot numbers for the selected area, replaced on each plots response. It feeds the picker,
     * and the plot field must match one of its entries to pass checkValidation.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();

    /**
     * True only while the restore block of initListenerOrAdapter runs.
     */
    boolean isAppDataLoaded = false;

    /**
     * Stores the model as a Serializable under "REQUEST_MODEL", the key that onCreateView reads
     * back.
     */
    public static AddDetailsNeighbourhoodRequestForInfo newInstance(RequestForInfoModel model) {
        AddDetailsNeighbourhoodRequestForInfo fragment = new AddDetailsNeighbourhoodRequestForInfo();
        Bundle args = new Bundle();
        args.putSerializable("REQUEST_MODEL", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            try {
                // A failing lookup or cast is logged, and selectedData keeps its previous value.
                selectedData = (RequestForInfoModel) bundle.getSerializable("REQUEST_MODEL");
            } catch (Exception ex) {
                Log4a.printException(ex);
            }
        }

        // mainView and ca are base-class fields. mainView must be set here because the keyboard
        // hiders use its window token, and both network callbacks do nothing while it is null.
        mainView = inflater.inflate(R.layout.fragment_add_details_neighbourhood_request_for_info, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        super.setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The name is prefilled from the profile's first and father names only when a username is
        // stored.
        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty()) {
            et_applicantName.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
        }
        // The mobile number is prefilled only when the profile exists and holds a non-empty
        // number.
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !UserManager.getInstance().getUserProfileJSON().getMobileNumber().isEmpty()) {
            et_mobileNumber.setText(UserManager.getInstance().getUserProfileJSON().getMobileNumber());
        }

        spCity.invalidate();
        spSuburb.invalidate();
        spArea.invalidate();
        spCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the spinner still opens after
                // the keyboard is hidden.
                return false;
            }
        });//Hides the soft keyboard when the spinner is touched

        spSuburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });//Hides the soft keyboard when the spinner is touched

        spArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });//Hides the soft keyboard when the spinner is touched
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // The lists are emptied in place rather than reassigned, so each field keeps the one
        // instance passed to the adapters.
        cities.clear();
        suburbs.clear();
        areas.clear();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        spCityAdapter = null;
        spSuburbAdapter = null;
        spAreaAdapter = null;
        // New adapters are built over the current lists every time this runs.
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spSuburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);
        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);

        //launching plot number screen to select plot
        etPlotNumber.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ibClear.setOnClickListener(this);

        // isFragmentLoaded comes from the base fragment. When it is set, this run is a reload, and
        // the block below restores the earlier picks instead of starting fresh.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        if (isAppDataLoaded) {
            // Listeners are detached first. Otherwise the setSelection and notify calls below
            // would run onItemSelected, which clears plotsList and refetches the next level.
            spCity.setOnItemSelectedListener(null);
            spSuburb.setOnItemSelectedListener(null);
            spArea.setOnItemSelectedListener(null);
            btnNext.setOnClickListener(null);
            etPlotNumber.setOnClickListener(null);

            spCityAdapter.notifyDataSetChanged();
            spSuburbAdapter.notifyDataSetChanged();
            spAreaAdapter.notifyDataSetChanged();
            if (cities != null && cities.size() > 0) {
                dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                // indexOf returns -1 when the saved pick is null or no longer in the list. The
                // spinner then keeps position 0, which dropdownSelector has just set.
                int index = cities.indexOf(selectedCity);
                if (index != -1) {
                    spCity.setSelection(index, true);
                }
            }
            if (suburbs != null && suburbs.size() > 0) {
                dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                int index = suburbs.indexOf(selectedSuburb);
                if (index != -1) {
                    spSuburb.setSelection(index, true);
                }
            }
            if (areas != null && areas.size() > 0) {
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                int index = areas.indexOf(selectedArea);
                if (index != -1) {
                    spArea.setSelection(index, true);
                }
            }
            // editTextSelector overwrites the field's text, so the saved plot number can only be
            // put back after it.
            editTextSelector(AddDetailsNeighbourhoodRequestForInfo.this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
            if (selectedGovtPlotNo != null && selectedGovtPlotNo.length() > 0) {
                etPlotNumber.setText(selectedGovtPlotNo);
            }
            // For example, a restored plot "123" is non-empty, so the clear button becomes
            // visible.
            if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                ibClear.setVisibility(View.VISIBLE);
            } else {
                ibClear.setVisibility(View.GONE);
            }
            // Listeners are reattached only after all restoring is done, so none of the restore
            // steps counts as a user pick.
            isAppDataLoaded = false;
            spCity.setOnItemSelectedListener(this);
            spSuburb.setOnItemSelectedListener(this);
            spArea.setOnItemSelectedListener(this);
            btnNext.setOnClickListener(this);
            etPlotNumber.setOnClickListener(this);
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // When offline, no request is sent and only an error dialog is shown; the city list stays
        // as it is.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getCityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_request_for_info_area_of_plot:

                // The picker opens only when plot numbers exist. The list travels as a Gson JSON
                // string under "plots_list", and request code 200 is the code onActivityResult
                // checks for.
                if (plotsList != null && plotsList.size() > 0) {
                    Intent intent;
                    intent = new Intent(getActivity(), RequestForInfoPlotNumberActivity.class);
                    Bundle b = new Bundle();
                    b.putString("plots_list", new Gson().toJson(plotsList));
                    intent.putExtras(b);
                    startActivityForResult(intent, 200);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found), getActivity().getString(R.string.error));

                }
                break;
            case R.id.btn_next_neighborhood_details_request_for_info:
                // Nothing is built and no navigation happens unless every check in checkValidation
                // passes.
                if (checkValidation()) {
                    RequestForInfoModel model = new RequestForInfoModel();
                    try {
                        model.setRequestDescription(et_description.getText().toString());
                        model.setRequestReason(et_requestReason.getText().toString());
                        model.setApplicantName(et_applicantName.getText().toString());
                        model.setApplicantMobileNo(et_mobileNumber.getText().toString());
                        model.setApplicantEmirateID(et_applicantEmiratedId.getText().toString());
                        model.setCurrentLanguage(SharkaController.lang);

                        // Codes and names are read from the selected entries, so selectedArea and
                        // selectedCity must be non-null here. A throw in this block is logged, and
                        // the navigation below still runs with the fields set so far.
                        model.setAreaCode(selectedArea.getAreaCode());
                        model.setCityCode(selectedCity.getCityCode());
                        model.setGovNumber(etPlotNumber.getText().toString());
                        model.setCityName(selectedCity.getCityName());
                        model.setAreaName(selectedArea.getAreaName());
                        // The placeholder suburb has code "-1", which is non-empty. The name
                        // comparison with the select-suburb prompt is therefore what excludes it;
                        // in that case empty strings are sent.
                        if (selectedSuburb != null && selectedSuburb.getSuburbCode() != null && !selectedSuburb.getSuburbCode().isEmpty() &&
                                !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_select_suburb))) {
                            model.setSuburbCode(selectedSuburb.getSuburbCode());
                            model.setSuburbName(selectedSuburb.getSuburbName());
                        } else {
                            model.setSuburbCode("");
                            model.setSuburbName("");
                        }
                        model.setOwnershipNo(et_ownershipNumber.getText().toString());
                        // Request type, OS and empty coordinates are fixed values on this screen.
                        model.setRequestType("2");
                        model.setLatitude("");
                        model.setLongitude("");
                        model.setOS("11");
                        model.setTransactionNo(etTransactionNo.getText().toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Log4a.printException(ex);
                    }
                    LocationRentingAddAttachmentFragment screen = new LocationRentingAddAttachmentFragment();
                    Bundle args = new Bundle();
                    args.putSerializable(REQUEST_BUNDLE_TAG, model);
                    screen.setArguments(args);
                    // The next screen replaces this one in the request container and receives the
                    // model under REQUEST_BUNDLE_TAG.
                    getBaseActivity().switchScreen(screen, R.id.container_main_request_for_info);
                }
                break;
            case R.id.ib_clear:
                // Clearing drops the saved pick. editTextSelector then rewrites the field from
                // plotsList, showing the prompt if plots exist or the not-found text if none, and
                // it hides the clear button.
                etPlotNumber.setText("");
                selectedGovtPlotNo = null;
                editTextSelector(AddDetailsNeighbourhoodRequestForInfo.this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Placeholder entries carry code "-1". Picking one clears the dependent levels instead of
        // sending a query.
        switch (parent.getId()) {

            case R.id.sp_request_for_info_select_city:
                CityList data = cities.get(position);
                // A callback for the item already recorded as selected comes from a reloaded view.
                if (data == selectedCity) {
                    break;
                }
                // For a real city, suburbs are fetched and the dropdowns below are redrawn again
                // when the response arrives. The placeholder city empties both dependent lists, so
                // both dropdowns switch to their not-found text.
                if (!data.getCityCode().equalsIgnoreCase("-1")) {
                    getSuburbList(data.getCityCode());
                } else {
                    suburbs.clear();
                    areas.clear();
                }
                dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));

                // Any change of city, suburb or area empties plotsList and resets the plot field,
                // so a plot from an old area cannot stay selected.
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(AddDetailsNeighbourhoodRequestForInfo.this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));

                // selectedCity changes only after the work above, so the identity check at the top
                // always compares against the previous pick.
                selectedCity = data;
                selectedGovtPlotNo = null;
                break;
            case R.id.sp_request_for_info_select_suburb:
                SuburbList data1 = suburbs.get(position);
                if (data1 == selectedSuburb) {
                    break;
                }
                // There are three cases. A real suburb with a real city queries areas by both
                // codes. The suburb placeholder with a real city queries with an empty suburb
                // code. A placeholder city just clears the areas. selectedCity must be non-null
                // here.
                if (!data1.getSuburbCode().equalsIgnoreCase("-1")
                        && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), data1.getSuburbCode());

                } else if (data1.getSuburbCode().equalsIgnoreCase("-1")
                        && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), "");
                } else {
                    areas.clear();
                }
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(AddDetailsNeighbourhoodRequestForInfo.this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                selectedSuburb = data1;
                selectedGovtPlotNo = null;
                break;
            case R.id.sp_request_for_info_select_area:
                // The comparison runs before plotsList is touched, so reselecting the same area
                // keeps its plots.
                if (areas.get(position) == selectedArea) {
                    break;
                }
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(AddDetailsNeighbourhoodRequestForInfo.this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                AreaList data2 = areas.get(position);

                // Plot numbers are requested only for a real area. The placeholder leaves
                // plotsList empty and the field showing the not-found text.
                if (!data2.getAreaCode().equalsIgnoreCase("-1")) {
                    getPlotNumber(data2.getAreaCode());
                }
                selectedArea = data2;
                selectedGovtPlotNo = null;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Only logs; no selection state changes.
        Log4a.e("Hello ", "parent");
    }

    /**
     * Disabling greys the spinner's parent to 40% opacity. The parent must be a RelativeLayout or
     * the cast throws.
     */
    private void setSpinnerEnabled(View spinner, boolean isEnabled) {
        spinner.setEnabled(isEnabled);
        ((RelativeLayout) spinner.getParent()).setAlpha(isEnabled ? 1f : 0.4f);
    }

    /**
     * Unlike the other requests, this one shows the loader without checking the count. A throw
     * while sending hides the loader and logs the cause, or the exception itself when there is no
     * cause.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel model = new GetCityListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", model.toString());
        GetCityListRequest getCityListRequest = new GetCityListRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getCityListRequest;
    }

    private BaseNetworkRequest getSuburbList(String cityCode) {
        GetSuburbListRequestModel model = new GetSuburbListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setCityCode(cityCode);
        Log4a.d("getSuburbList ", model.toString());
        GetSuburbListRequest getSuburbListRequest = new GetSuburbListRequest(model);
        try {
            // The loader is shown only when its count is zero, so a request sent while a loader is
            // already up does not open another one.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            NetworkManager.getInstance().executeRequest(getSuburbListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getSuburbListRequest;
    }

    /**
     * An empty sbCode is sent when the suburb placeholder is picked, when a city has no suburbs,
     * and after a failed suburb request.
     */
    private BaseNetworkRequest getAreaList(String cityCode, String sbCode) {
        GetAreaListRequestModel model = new GetAreaListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setSuburbCode(sbCode);
        model.setCityCode(cityCode);
        Log4a.e("getAreaList ", model.toString());
        GetAreaListRequest getAreaListRequest = new GetAreaListRequest(model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            NetworkManager.getInstance().executeRequest(getAreaListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getAreaListRequest;
    }

    private BaseNetworkRequest getPlotNumber(String areaCode) {
        GetPlotsNumberRequestModel model = new GetPlotsNumberRequestModel();
        // Concatenating with "" turns a null areaCode into the text "null" instead of passing
        // null.
        model.setArea_Code("" + areaCode);
        Log4a.d("GetPlotsNumber", model.toString());
        GetPlotsNumberRequest getPlotsNumberRequest = new GetPlotsNumberRequest(model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            NetworkManager.getInstance().executeRequest(getPlotsNumberRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getPlotsNumberRequest;
    }

    /**
     * Builds a coordinate request from the selected area and the plot field's text, so
     * selectedArea must be non-null. The success branch for this request type does nothing with
     * the result.
     */
    private BaseNetworkRequest getLandCoordinateRequest() {
        GetLandCoordinateRequestModel model = new GetLandCoordinateRequestModel();
        model.setAreaCode("" + selectedArea.getAreaCode());
        model.setGovNum("" + etPlotNumber.getText().toString());
        Log4a.d("getCityList ", model.toString());
        GetLandCoordinateRequest getLandCoordinateRequest = new GetLandCoordinateRequest(model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            NetworkManager.getInstance().executeRequest(getLandCoordinateRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_LAND_COORDINATE);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getLandCoordinateRequest;
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum nre) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, nre);
                CommonActions.hideProgressLoader();
                switch (nre) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", ex.toString());
                        cities.clear();
                        // The error entry reuses code "-1", so anything that reads the pick treats
                        // it like the placeholder.
                        CityList emptyCityList = new CityList();
                        emptyCityList.setCityCode("-1");
                        emptyCityList.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(emptyCityList);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spCity, false);
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", ex.toString());
                        suburbs.clear();
                        SuburbList emptySuburbList = new SuburbList();
                        emptySuburbList.setSuburbCode("-1");
                        emptySuburbList.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(emptySuburbList);
                        spSuburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        // After a suburb failure, the areas for the whole city are still requested
                        // when the device is online; selectedCity must be set.
                        if (GlobalUtils.isConnected(context, false) == true) {
                            getAreaList(selectedCity.getCityCode(), "");
                        } else {
                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                        }
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", ex.toString());
                        areas.clear();
                        AreaList emptyAreaList = new AreaList();
                        emptyAreaList.setAreaCode("-1");
                        emptyAreaList.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(emptyAreaList);
                        spAreaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spArea, false);
                        break;
                    // A failed plot request leaves plotsList and the plot field unchanged.
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Shared by the three dropdowns. A non-empty list shows the spinner on the dropdown
     * background, enabled, at position 0. A null or empty list hides the spinner and shows
     * txtMessage on a disabled background, and any exception falls back to that case. Callers pass
     * the raw response list, so an empty response shows the not-found text.
     */
    public static void dropdownSelector(Spinner spList, TextView txtView, ArrayList list, String spMessage, String txtMessage) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) spList.getParent()).setBackground(spList.getResources().getDrawable(R.drawable.dropdown_bg));
                txtView.setVisibility(View.GONE);
                spList.setVisibility(View.VISIBLE);
                txtView.setText(spMessage);
                spList.setEnabled(true);
                // Position 0 holds the "-1" placeholder whenever successWithData built the list.
                spList.setSelection(0);
            } else {
                ((RelativeLayout) spList.getParent()).setBackground(spList.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                txtView.setVisibility(View.VISIBLE);
                spList.setVisibility(View.GONE);
                txtView.setText(txtMessage);
                spList.setEnabled(false);
            }
        } catch (Exception ex) {
            ((RelativeLayout) spList.getParent()).setBackground(spList.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            txtView.setVisibility(View.VISIBLE);
            spList.setVisibility(View.GONE);
            txtView.setText(txtMessage);
            spList.setEnabled(false);
        }
    }

    /**
     * With entries, the plot field becomes clickable and shows txtMessage in field colour. Without
     * entries, it shows txtPlaceHolder in placeholder colour and ignores clicks. Either way, the
     * field's earlier text is overwritten. The parent must be a RelativeLayout.
     */
    public static void editTextSelector(AddDetailsNeighbourhoodRequestForInfo context, ImageButton ibClear, TextView txtView, ArrayList list, String txtMessage, String txtPlaceHolder) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) txtView.getParent()).setBackground(txtView.getResources().getDrawable(R.drawable.background_white_bordered));
                txtView.setText(txtMessage);
                txtView.setOnClickListener(context);
                txtView.setTextColor(txtView.getResources().getColor(R.color.FIELD_TEXTCOLOR));
            } else {
                ((RelativeLayout) txtView.getParent()).setBackground(txtView.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                txtView.setText(txtPlaceHolder);
                txtView.setOnClickListener(null);
                txtView.setTextColor(txtView.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }
        } catch (Exception ex) {
            ((RelativeLayout) txtView.getParent()).setBackground(txtView.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            txtView.setText(txtPlaceHolder);
            txtView.setOnClickListener(null);
            txtView.setTextColor(txtView.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }
        // The clear button shows only for real content: non-empty text that differs, ignoring
        // case, from both the prompt and the placeholder. After either branch above, the text
        // equals one of those, so callers that restore a plot number set the visibility again
        // afterwards.
        if (txtView.getText().toString() != null && !txtView.getText().toString().equalsIgnoreCase(txtMessage) && !txtView.getText().toString().equalsIgnoreCase(txtPlaceHolder) && txtView.getText().toString().length() >= 1) {
            ibClear.setVisibility(View.VISIBLE);
        } else {
            ibClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum nre) {
        try {
            if (mainView != null) {
                super.successWithData(data, nre);
                CommonActions.hideProgressLoader();
                switch (nre) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel cityListResponse = GsonUtil.getObjectFromJsonObject(data, GetCityListResponseModel.class);
                        // A new city list resets all three levels, because the old suburbs and
                        // areas belonged to the previous cities.
                        cities.clear();
                        suburbs.clear();
                        areas.clear();
                        spCityAdapter.notifyDataSetChanged();
                        spSuburbAdapter.notifyDataSetChanged();
                        spAreaAdapter.notifyDataSetChanged();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", data.toString());
                        // The placeholder is prepended only when cities came back; for example, 5
                        // cities give a list of 6 with the placeholder at index 0.
                        if (cityListResponse.getCityList() != null && cityListResponse.getCityList().size() > 0) {
                            CityList selectLandGuideCity = new CityList();
                            selectLandGuideCity.setCityCode("-1");
                            selectLandGuideCity.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(selectLandGuideCity);
                            cities.addAll(cityListResponse.getCityList());
                            spCityAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(spCity, tvSelectCity, cityListResponse.getCityList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        GetSuburbListResponseModel suburbListResponse = GsonUtil.getObjectFromJsonObject(data, GetSuburbListResponseModel.class);
                        suburbs.clear();
                        spSuburbAdapter.notifyDataSetChanged();
                        if (suburbListResponse.getSuburbList() != null && suburbListResponse.getSuburbList().size() > 0) {
                            SuburbList selectLandGuideSuburb = new SuburbList();
                            selectLandGuideSuburb.setSuburbCode("-1");
                            selectLandGuideSuburb.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(selectLandGuideSuburb);
                            suburbs.addAll(suburbListResponse.getSuburbList());
                            spSuburbAdapter.notifyDataSetChanged();
                        } else {
                            // A city without suburbs goes straight to its areas, with an empty
                            // suburb code.
                            getAreaList(selectedCity.getCityCode(), "");
                        }
                        // Old areas are dropped whenever a suburb list arrives; the area dropdown
                        // itself is not redrawn here.
                        areas.clear();
                        dropdownSelector(spSuburb, tvSelectSuburb, suburbListResponse.getSuburbList(), getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel areaListResponse = GsonUtil.getObjectFromJsonObject(data, GetAreaListResponseModel.class);
                        areas.clear();
                        spAreaAdapter.notifyDataSetChanged();
                        if (areaListResponse.getAreaList() != null && areaListResponse.getAreaList().size() > 0) {
                            AreaList selectLandGuideArea = new AreaList();
                            selectLandGuideArea.setAreaCode("-1");
                            selectLandGuideArea.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(selectLandGuideArea);
                            areas.addAll(areaListResponse.getAreaList());
                            spAreaAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(spArea, tvSelectArea, areaListResponse.getAreaList(), getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                        break;
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel plotsNumberResponseModel = GsonUtil.getObjectFromJsonObject(data, GetPlotsNumberResponseModel.class);
                        // The list is replaced, not appended. A null Gov_Number list leaves it
                        // empty, so the field shows the not-found text.
                        plotsList.clear();
                        if (plotsNumberResponseModel.getGov_Number() != null) {
                            plotsList.addAll(plotsNumberResponseModel.getGov_Number());
                        }
                        editTextSelector(AddDetailsNeighbourhoodRequestForInfo.this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                        break;
                    case LAND_GUIDE_GET_LAND_COORDINATE:
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * A disabled field drops to 40% opacity, and the clear button turns INVISIBLE, keeping its
     * space, rather than GONE.
     */
    private void enableTextField(TextView textField, boolean isEnabled) {
        textField.setEnabled(isEnabled);
        if (isEnabled) {
            textField.setAlpha(1f);
            ibClear.setVisibility(View.VISIBLE);
        } else {
            textField.setAlpha(0.4f);
            ibClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                etPlotNumber.setText("" + data.getStringExtra("plot_number"));
                if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                    ibClear.setVisibility(View.VISIBLE);
                } else {
                    ibClear.setVisibility(View.GONE);
                }
                selectedGovtPlotNo = etPlotNumber.getText().toString();
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: mobile, ID,
     * request reason, city, area, plot number, then transaction number. It returns true only from
     * the transaction-number branch.
     */
    private boolean checkValidation() {
        // The mobile number is optional, but when given it must be an optional prefix, then one of
        // the listed codes, then exactly seven digits. For example, "0501234567" splits into
        // prefix "0", code "50" and "1234567".
        if (et_mobileNumber.getText() != null && et_mobileNumber.getText().toString().length() > 0 &&
                !Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(et_mobileNumber.getText().toString()).find()) {
            et_mobileNumber.setError(null);
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
            et_mobileNumber.requestFocus();
            return false;
        } else if (et_applicantEmiratedId.getText() != null && et_applicantEmiratedId.getText().toString().length() >= 1) {
            if (et_applicantEmiratedId.getText() != null && et_applicantEmiratedId.getText().toString().length() > 0 &&
                    et_applicantEmiratedId.getText().toString().length() != 15) {
                et_applicantEmiratedId.setError(null);
                GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_valid_id_number));
                et_applicantEmiratedId.requestFocus();
                return false;
            } else if (et_requestReason.getText() == null || et_requestReason.getText().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), getString(R.string.request_for_info_request_info_mandatory));
                et_requestReason.requestFocus();
                return false;
            } else if (selectedCity != null && selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
                return false;
            } else if (selectedArea != null && selectedArea.getAreaCode().equalsIgnoreCase("-1")) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_area_valid));
                return false;
            } else if (etPlotNumber.getText() != null && etPlotNumber.getText().toString().length() >= 1) {
                if (etPlotNumber.getText() != null && !isGovtPlotNoExist(etPlotNumber.getText().toString(), plotsList)) {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_invalid_govt_plot_number));
                    return false;
                } else if (etTransactionNo.getText() != null && etTransactionNo.getText().toString().length() >= 1) {
                    if (etTransactionNo.getText() != null && etTransactionNo.getText().length() > 0
                            && etTransactionNo.getText().length() < 16) {
                        GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.request_for_info_transaction_no_mandatory));
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.request_for_info_transaction_no_mandatory));
                    return false;
                }
            } else {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_enter_governmental_plot_no));
                return false;
            }

        } else {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_valid_id_number));
            et_applicantEmiratedId.requestFocus();
            return false;
        }
    }

    /**
     * A linear, case-insensitive search. Null text, or a null or empty list, gives false, and each
     * entry's getGovNumber must be non-null.
     */
    private boolean isGovtPlotNoExist(String govtPlotNo, ArrayList<Gov_Number> list) {
        if (govtPlotNo == null) {
            return false;
        } else if (list == null || !(list.size() >= 1)) {
            return false;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getGovNumber().equalsIgnoreCase(govtPlotNo)) {
                    return true;
                }
            }
        }
        return false;
    }
}
