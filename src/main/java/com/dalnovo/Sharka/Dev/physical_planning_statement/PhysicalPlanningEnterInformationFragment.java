/*
 * Collects the location, plot and land-usage details for a physical planning request, gets its fee
 * from the server and then moves to the next step of the flow. The lookups are chained. The city
 * list loads first and then land usages. Choosing a city fetches suburbs, choosing a suburb (or
 * its placeholder) fetches areas, and choosing an area fetches government plot numbers; every
 * answer comes back through successWithData or responseWithError, keyed by NetworkRequestEnum. The
 * four spinner lists, the selected items and plotsList are state shared by those callbacks, the
 * item-selection handler and the Next button. A spinner list that holds data begins with a row
 * whose code is "-1", which validation rejects. A prepopulated site plan model preselects matching
 * rows as each list arrives, and a model from a previous screen restores fields and skips the
 * attachments step after the fee.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.landguide.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.LandUsageSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.SuburbListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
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
import com.selbetor.networklayer.models.physical_planning_statement.CalculateServiceFeeRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.CalculateServiceFeeResponseModel;
import com.selbetor.networklayer.models.physical_planning_statement.GetLandUsageRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.GetLandUsageResponseModel;
import com.selbetor.networklayer.models.physical_planning_statement.GetSitePlanDetailsPhysicalPlanningResponseModel;
import com.selbetor.networklayer.models.physical_planning_statement.LandUsgaeList;
import com.selbetor.networklayer.models.physical_planning_statement.RecordPaymentPhysicalPlanningRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.networklayer.requests.physical_planning_statement.CalculateServiceFeeRequest;
import com.selbetor.networklayer.requests.physical_planning_statement.GetLandUsageRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Passes itself as the click listener, the item-selected listener for all four spinners, and the
 * receiver of every network request's result.
 */
public class PhysicalPlanningEnterInformationFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Next runs validation, builds the request model and asks for the fee; its listener is
     * detached while the view state is being restored.
     */
    @InjectView(R.id.btn_physical_planning_next)
    Button btnNext;
    //----------tv_views-------------
    @InjectView(R.id.tv_select_suburb)
    TextView tvSelectSuburb;
    /**
     * Each tvSelect label takes its spinner's place when that list is empty and shows the
     * not-found message; dropdownSelector switches between the label and the spinner.
     */
    @InjectView(R.id.tv_select_area)
    TextView tvSelectArea;
    @InjectView(R.id.tv_select_landusage)
    TextView tvSelectLandUsage;
    @InjectView(R.id.tv_select_city)
    TextView tvSelectCity;
    /**
     * Shows the chosen government plot number. It is not typed in: a tap opens a picker activity
     * when plots exist, and the result is written back in onActivityResult.
     */
    @InjectView(R.id.tv_physical_planning_government_plot_no)
    TextView etPlotNumber;
    //----------spinners-------------
    @InjectView(R.id.sp_physical_planning_select_city)
    Spinner spCity;
    /**
     * Each spinner, spCity included, must sit directly inside a RelativeLayout, because
     * setSpinnerEnabled and dropdownSelector cast the parent to that type and restyle it.
     */
    @InjectView(R.id.sp_physical_planning_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_physical_planning_select_area)
    Spinner spArea;
    @InjectView(R.id.sp_physical_planning_land_usage)
    Spinner spLandUsage;
    //--------edit texts-----------------
    @InjectView(R.id.et_physical_planning_property_no)
    EditText etPropertyNo;
    /**
     * Plot area is free text. The only check before it is sent is that it is not empty; it is not
     * parsed as a number here.
     */
    @InjectView(R.id.et_physical_planning_plot_area)
    EditText etPlotArea;
    /**
     * Required only while visible, and it is visible only for a conditions request, as set by the
     * request type toggle.
     */
    @InjectView(R.id.et_physical_planning_ownership_name)
    EditText etOwnershipName;
    /**
     * Clears the plot number. Its visibility is recalculated whenever the plot field is reset or
     * filled.
     */
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;
    /**
     * What "checked" means depends on the language. In Arabic, checked means a conditions request;
     * in any other language, checked means a plot inquiry.
     */
    @InjectView(R.id.switch_physical_planning_request_type)
    ToggleButton tbRequestType;
    /**
     * Takes focus after the request type changes, so neither edit text is left with focus.
     */
    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Rebuilt in initListenerOrAdapter, each one wrapping one of the lists below.
     */
    private CityListSpinnerAdapter spCityAdapter;
    private SuburbListSpinnerAdapter spSuburbAdapter;
    private AreaListSpinnerAdapter spAreaAdapter;
    private LandUsageSpinnerAdapter spLandUsageAdapter;
    /**
     * The adapters are built on these same list instances, so the lists are always cleared and
     * refilled in place and then followed by notifyDataSetChanged. Replacing a list would leave
     * its adapter showing the old one.
     */
    private ArrayList<CityList> cities = new ArrayList<>();
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    private ArrayList<AreaList> areas = new ArrayList<>();
    private ArrayList<LandUsgaeList> landUsages = new ArrayList<>();
    /**
     * The current choices. Before any list arrives they can be stubs built from the prepopulated
     * model, holding only a code and an empty name; onItemSelected later replaces them with real
     * rows.
     */
    private CityList selectedCity;
    private SuburbList selectedSuburb;
    private AreaList selectedArea;
    private LandUsgaeList selectedLandUsage;
    // English land usage descriptions by id, kept before they are replaced for display.
    private HashMap<String, String> landUsageDescriptionsEn = new HashMap<>();
    /**
     * The plot number to show. It is seeded from the prepopulated model, updated when the picker
     * returns, and written back into the field after plots reload.
     */
    private String selectedGovtPlotNo;
    /**
     * The owner name from the prepopulated model in the current app language. It is written into
     * the ownership field only on the restore path of initListenerOrAdapter.
     */
    private String selectedOwnerName;

    /**
     * Government plot numbers for the selected area. The list is cleared whenever city, suburb or
     * area changes, refilled by the plot response, and used by validation to accept an entered
     * number.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();
    /**
     * Site plan details passed as the "prepop" argument. When present, they drive the preselection
     * of list rows and supply the transaction number and type ids sent for the fee.
     */
    GetSitePlanDetailsPhysicalPlanningResponseModel prepopulatedModel;
    /**
     * prevScreenModel comes from the "physical_planning_model" argument; when it is present, the
     * fee response skips the attachments screen. currentScreenModel is built when Next is tapped,
     * completed with the fee, and then passed on.
     */
    RecordPaymentPhysicalPlanningRequestModel prevScreenModel,currentScreenModel;


    /**
     * Language code read in initObjects. The request type toggle is interpreted by comparing it
     * with "ar".
     */
    private String app_language;
    /**
     * Set from isFragmentLoaded in initListenerOrAdapter to choose the restore path, then set back
     * to false once that path finishes.
     */
    boolean isAppDataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so layout parameters from a parent container are not applied
        // to the root view.
        mainView = inflater.inflate(R.layout.fragment_physical_planning_enter_information, null);
        ca = new CommonActions(getActivity());
        setupFragment();

        return mainView;
    }


    @Override
    public void initViews() {
        super.initViews();
        spCity.invalidate();
        spSuburb.invalidate();
        spArea.invalidate();
        spLandUsage.invalidate();

        // Each of the four touch listeners hides the soft keyboard as a spinner is touched. It
        // returns false so the spinner still handles the touch and opens.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spSuburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spLandUsage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // In Arabic the toggle starts checked, which in that language selects a conditions request
        // and so shows the ownership field.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        if (app_language.equals("ar")) {
            tbRequestType.setChecked(true);
        }
        // Only the four spinner lists are cleared here; plotsList and the map of English land
        // usage names keep their contents.
        cities.clear();
        suburbs.clear();
        areas.clear();
        landUsages.clear();
        // read the data passed from the previous screen
        try {
            // Either argument may be absent, which gives null. If the arguments bundle itself is
            // missing or a cast fails, the catch below resets both models.
            prevScreenModel = (RecordPaymentPhysicalPlanningRequestModel) getArguments().getSerializable("physical_planning_model");
            prepopulatedModel = (GetSitePlanDetailsPhysicalPlanningResponseModel) getArguments().getSerializable("prepop");

            if (prepopulatedModel != null && prepopulatedModel.getCityCode() != null) {
                // Each stub carries only the code. The response handlers match rows by code
                // against prepopulatedModel, not by these objects, and a stub is created only when
                // both the model and that code are present.
                selectedCity = new CityList();
                selectedCity.setCityCode(prepopulatedModel.getCityCode());
                selectedCity.setCityName("");
            }

            if (prepopulatedModel != null && prepopulatedModel.getSuburbCode() != null) {
                selectedSuburb = new SuburbList();
                selectedSuburb.setSuburbCode(prepopulatedModel.getSuburbCode());
                selectedSuburb.setSuburbName("");
            }

            if (prepopulatedModel != null && prepopulatedModel.getAreaCode() != null) {
                selectedArea = new AreaList();
                selectedArea.setAreaCode(prepopulatedModel.getAreaCode());
                selectedArea.setAreaName("");
            }

            if (prepopulatedModel != null && prepopulatedModel.getLandUsageId() != null) {
                selectedLandUsage = new LandUsgaeList();
                selectedLandUsage.setLandUsageId(prepopulatedModel.getLandUsageId());
                selectedLandUsage.setLandUsageDescription("");
            }

            // The plot number is not shown yet. It goes into the field after the plot list for the
            // area has arrived.
            if (prepopulatedModel != null && prepopulatedModel.getGovNum() != null) {
                selectedGovtPlotNo = prepopulatedModel.getGovNum();
            }

            // Set Owner name based on language
            if (SharkaController.isLanguageEnglish()){
                if (prepopulatedModel != null && prepopulatedModel.getOwnerNameEn() != null) {
                    selectedOwnerName = prepopulatedModel.getOwnerNameEn();
                }
            }
            else{
                if (prepopulatedModel != null && prepopulatedModel.getOwnerNameAr() != null) {
                    selectedOwnerName = prepopulatedModel.getOwnerNameAr();
                }
            }

        } catch (Exception e) {
            // After a failure the form behaves as a new entry: nothing is preselected, the fee
            // uses the fixed ids, and the attachments screen comes next.
            prevScreenModel = null;
            prepopulatedModel = null;
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Only the city list is requested here. The land usage request follows from the city
        // response, and suburbs, areas and plots follow from selections.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getCityList();

        } else
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        spCityAdapter = null;
        spSuburbAdapter = null;
        spAreaAdapter = null;
        spLandUsageAdapter = null;

        // Because the adapters wrap the existing lists, any rows already loaded show as soon as
        // they are set.
        spCityAdapter  = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spSuburbAdapter   = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter  = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        spLandUsageAdapter  = new LandUsageSpinnerAdapter(getBaseActivity(), landUsages);


        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);
        spLandUsage.setAdapter(spLandUsageAdapter);

        // Attached before the restore block below, which removes them and adds them back around
        // its own setSelection calls.
        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);
        spLandUsage.setOnItemSelectedListener(this);

        // The plot field starts out clickable, whatever plotsList holds; editTextSelector detaches
        // the listener whenever no plots are loaded.
        btnNext.setOnClickListener(this);

        etPlotNumber.setOnClickListener(this);

        tbRequestType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A visible ownership field always means a conditions request. Arabic shows it
                // when checked, other languages show it when unchecked. Showing it empties any
                // earlier text, and hiding it leaves the text in place, which onClick then
                // ignores.
                if (app_language.equals("ar")) {
                    if (buttonView.isChecked()) {
                        // for ARABIC & Conditions Request is Checked
                        etOwnershipName.setVisibility(View.VISIBLE);
                        etOwnershipName.setText("");
                    } else {
                        etOwnershipName.setVisibility(View.GONE);
                    }
                } else {
                    if (buttonView.isChecked()) {
                        // for English & Plot Inquiry is Checked
                        etOwnershipName.setVisibility(View.GONE);
                    } else {
                        etOwnershipName.setVisibility(View.VISIBLE);
                        etOwnershipName.setText("");
                    }
                }
                etOwnershipName.clearFocus();
                etPropertyNo.clearFocus();
                llMain.requestFocus();

            }
        });
        ibClear.setOnClickListener(this);
        // Restores the property number and plot area, and sets the request type by comparing the
        // saved description with the localized strings. A description equal to neither string
        // leaves the toggle and the ownership field as they were.
        if (prevScreenModel != null) {
            etPropertyNo.setText(prevScreenModel.getPropertyNo() != null ? prevScreenModel.getPropertyNo() : "");
            etPlotArea.setText(prevScreenModel.getPlotArea() != null ? prevScreenModel.getPlotArea() : "");

            if (prevScreenModel.getRequestTypeDescription() != null && !CommonObjects.testEmpty(prevScreenModel.getRequestTypeDescription())) {
                if (app_language.equals("ar")) {
                    if (prevScreenModel.getRequestTypeDescription().equals(getString(R.string.physical_planning_conditions_request))) {
                        // set conditions request selected
                        tbRequestType.setChecked(true);
                        etOwnershipName.setVisibility(View.VISIBLE);
                        etOwnershipName.setText(prevScreenModel.getOwnerShipName() != null ? prevScreenModel.getOwnerShipName() : "");
                    } else if (prevScreenModel.getRequestTypeDescription().equals(getString(R.string.physical_planning_plot_inquiry))) {
                        tbRequestType.setChecked(false);
                        etOwnershipName.setVisibility(View.GONE);
                    }
                } else {
                    if (prevScreenModel.getRequestTypeDescription().equals(getString(R.string.physical_planning_plot_inquiry))) {
                        tbRequestType.setChecked(true);
                        etOwnershipName.setVisibility(View.GONE);
                    } else if (prevScreenModel.getRequestTypeDescription().equals(getString(R.string.physical_planning_conditions_request))) {
                        tbRequestType.setChecked(false);
                        etOwnershipName.setVisibility(View.VISIBLE);
                        etOwnershipName.setText(prevScreenModel.getOwnerShipName() != null ? prevScreenModel.getOwnerShipName() : "");
                    }
                }
            }
        }

        // When isFragmentLoaded is set, the view is rebuilt from whatever the lists and selections
        // already hold instead of waiting for new responses.
        if (isFragmentLoaded.get())
            isAppDataLoaded = true;
        else
            isAppDataLoaded = false;

        if (isAppDataLoaded){
            //Remove the listeners from views
            spCity.setOnItemSelectedListener(null);
            spSuburb.setOnItemSelectedListener(null);
            spArea.setOnItemSelectedListener(null);
            spLandUsage.setOnItemSelectedListener(null);

            btnNext.setOnClickListener(null);

            etPlotNumber.setOnClickListener(null);

            //notify adapters for latest data
            spCityAdapter.notifyDataSetChanged();
            spSuburbAdapter.notifyDataSetChanged();
            spAreaAdapter.notifyDataSetChanged();
            spLandUsageAdapter.notifyDataSetChanged();

            if (cities != null && cities.size() > 0) {
                dropdownSelector(
                        spCity,
                        tvSelectCity,
                        cities,
                        getString(R.string.land_guide_select_city),
                        getString(R.string.land_guide_no_city_found)
                );
                // indexOf depends on the equals method of the list item type. With no match, the
                // spinner stays on position 0, which dropdownSelector has just selected.
                int cityPosition = cities.indexOf(selectedCity);
                if( cityPosition != -1) spCity.setSelection(cityPosition,true);
            }
            if (suburbs != null && suburbs.size() > 0) {
                dropdownSelector(
                        spSuburb,
                        tvSelectSuburb,
                        suburbs,
                        getString(R.string.land_guide_select_suburb),
                        getString(R.string.land_guide_no_suburb_found)
                );
                int suburbPosition = suburbs.indexOf(selectedSuburb);
                if( suburbPosition != -1) spSuburb.setSelection(suburbPosition,true);
            }
            if (areas != null && areas.size() > 0) {
                dropdownSelector(
                        spArea,
                        tvSelectArea,
                        areas,
                        getString(R.string.land_guide_select_area),
                        getString(R.string.land_guide_no_area_found)
                );
                int areaPosition = areas.indexOf(selectedArea);
                if( areaPosition != -1) spArea.setSelection(areaPosition,true);
            }

            if (landUsages != null && landUsages.size() > 0) {
                dropdownSelector(
                        spLandUsage,
                        tvSelectLandUsage,
                        landUsages,
                        getString(R.string.property_numbering_select_land_usage),
                        getString(R.string.property_numbering_no_land_usage_found)
                );
                int landusagePosition = landUsages.indexOf(selectedLandUsage);
                if( landusagePosition != -1) spLandUsage.setSelection(landusagePosition,true);
            }
            // Resets the plot field's look from plotsList. That call overwrites the text with a
            // message, so the saved plot number is put back afterwards.
            editTextSelector(
                    this,
                    ibClear,
                    etPlotNumber,
                    plotsList,
                    getString(R.string.et_land_info_plot_no),
                    getString(R.string.no_plot_number_found)
            );
            // Only a non-empty saved number is written back; otherwise the field keeps the message
            // from editTextSelector.
            if (selectedGovtPlotNo != null && selectedGovtPlotNo.length()>0)
                etPlotNumber.setText(selectedGovtPlotNo);
            if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                ibClear.setVisibility(View.VISIBLE);
            } else {
                ibClear.setVisibility(View.GONE);
            }
            // Written whatever the field's visibility, so a hidden field can hold text; onClick
            // only reads it while it is visible.
            if (selectedOwnerName != null && selectedOwnerName.length()>0)
                etOwnershipName.setText(selectedOwnerName);
            // Reset so the next pass through this method decides again from isFragmentLoaded.
            isAppDataLoaded = false;

            //------assign listeners-------

            spCity.setOnItemSelectedListener(this);
            // The listeners, spCity's included, come back only after every selection above has
            // been made.
            spSuburb.setOnItemSelectedListener(this);
            spArea.setOnItemSelectedListener(this);
            spLandUsage.setOnItemSelectedListener(this);

            btnNext.setOnClickListener(this);

            etPlotNumber.setOnClickListener(this);
        }
    }


    /**
     * When disabled, dims the spinner's RelativeLayout parent to 0.4 alpha so the whole dropdown
     * frame looks inactive; when enabled, restores it to full opacity.
     */
    private void setSpinnerEnabled(View spinner, boolean enabled) {

        spinner.setEnabled(enabled);
        RelativeLayout rl = (RelativeLayout) spinner.getParent();
        rl.setAlpha(enabled ? 1f : 0.4f);
    }

    /**
     * Shows ibClear only while the field is enabled, whatever text the field holds, and dims a
     * disabled field to 0.4 alpha.
     */
    private void enableTextField(TextView textField, boolean enabled) {

        textField.setEnabled(enabled);

        if (enabled) {
            textField.setAlpha(1);
            ibClear.setVisibility(View.VISIBLE);
        } else {
            textField.setAlpha(0.4f);
            ibClear.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the lookup chain: the response fills cities and then asks for land usages. The loader
     * is shown every time. If sending throws, the loader is hidden and the cause is logged, or the
     * exception itself when it has no cause; the request object is returned in both cases.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel requestModel = new GetCityListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", requestModel.toString());
        GetCityListRequest request = new GetCityListRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Shows a loader only when getProgressLoaderCount reports none, because chained requests can
     * start while another loader is still up. The response fills suburbs, and an empty list leads
     * on to a whole-city area request.
     */
    private BaseNetworkRequest getSuburbList(String cityCode) {
        GetSuburbListRequestModel getSuburbListRequestModel = new GetSuburbListRequestModel();
        getSuburbListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        getSuburbListRequestModel.setCityCode(cityCode);
        Log4a.d("getSuburbList ", getSuburbListRequestModel.toString());
        GetSuburbListRequest request = new GetSuburbListRequest(getSuburbListRequestModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * An empty suburb code asks for the areas of the whole city. The placeholder suburb, an empty
     * suburb list and a failed suburb call take this path.
     */
    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        GetAreaListRequestModel getAreaListRequestModel = new GetAreaListRequestModel();
        getAreaListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        getAreaListRequestModel.setSuburbCode(suburbCode);
        getAreaListRequestModel.setCityCode(cityCode);
        Log4a.e("getAreaList ", getAreaListRequestModel.toString());
        GetAreaListRequest request = new GetAreaListRequest(getAreaListRequestModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Unlike the other lookups, this request carries no language, only the area code as a string.
     * Its response refills plotsList and resets the plot field.
     */
    private BaseNetworkRequest getPlotNumber(String areaCode) {
        GetPlotsNumberRequestModel getPlotsNumberRequestModel = new GetPlotsNumberRequestModel();
        getPlotsNumberRequestModel.setArea_Code("" + areaCode);
        Log4a.d("GetPlotsNumber", getPlotsNumberRequestModel.toString());
        GetPlotsNumberRequest request = new GetPlotsNumberRequest(getPlotsNumberRequestModel);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Called only from a successful city response, so land usages load after cities. Like
     * getCityList, it always shows the loader.
     */
    private BaseNetworkRequest getLandUsageList() {
        GetLandUsageRequestModel requestModel = new GetLandUsageRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("GET_LAND_USAGE_PHYSICAL_PLANNING ", requestModel.toString());
        GetLandUsageRequest request = new GetLandUsageRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_LAND_USAGE_PHYSICAL_PLANNING);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }


    @Override
    public void onClick(View view) {
        // Handles three views by id. Next validates, builds currentScreenModel and asks for the
        // fee; the plot field opens the picker; the clear button empties the plot text.
        switch (view.getId()) {
            case R.id.btn_physical_planning_next:
                if (checkValidation()) {
                       // A new model on each tap, so values from an earlier attempt do not carry
                       // over. Fee values are added when the fee response arrives.
                       currentScreenModel = new RecordPaymentPhysicalPlanningRequestModel();

                        currentScreenModel.setCityCode(selectedCity.getCityCode());
                        currentScreenModel.setCityName(selectedCity.getCityName());
                        // The suburb is copied only when it is a real row, judged by comparing its
                        // name with the two placeholder strings. Otherwise empty strings are
                        // stored, which getServiceFee then sends as a null suburb code.
                        if (selectedSuburb != null && !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_select_suburb)) && !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_no_suburb_found))) {
                            currentScreenModel.setSuburbCode("" + selectedSuburb.getSuburbCode());
                            currentScreenModel.setSuburbName("" + selectedSuburb.getSuburbName());
                        } else {
                            currentScreenModel.setSuburbCode("");
                            currentScreenModel.setSuburbName("");
                        }
                        currentScreenModel.setAreaCode(selectedArea.getAreaCode());
                        currentScreenModel.setAreaName(selectedArea.getAreaName());
                        currentScreenModel.setPropertyNo("" + etPropertyNo.getText().toString());
                        // Turns the toggle back into a request type string, with the same
                        // language-dependent meaning used when restoring. A model saved here and
                        // passed back in therefore sets the toggle the same way.
                        if (app_language.equals("ar")) {
                            if (tbRequestType.isChecked()) {
                                currentScreenModel.setRequestTypeDescription(getString(R.string.physical_planning_conditions_request));
                            } else {
                                currentScreenModel.setRequestTypeDescription(getString(R.string.physical_planning_plot_inquiry));
                            }
                        } else {
                            if (!tbRequestType.isChecked()) {
                                currentScreenModel.setRequestTypeDescription(getString(R.string.physical_planning_conditions_request));
                            } else {
                                currentScreenModel.setRequestTypeDescription(getString(R.string.physical_planning_plot_inquiry));
                            }
                        }
                        // A visible field means a conditions request, so its text is sent. A
                        // hidden field sends an empty name, even if it still holds text.
                        if (etOwnershipName.getVisibility() == View.VISIBLE) {
                            currentScreenModel.setOwnerShipName("" + etOwnershipName.getText().toString());
                        } else {
                            currentScreenModel.setOwnerShipName("");
                        }

                        // An earlier application keeps its looked-up type ids, which getServiceFee
                        // prices; empty ones get the same fixed values it sends for a new entry.
                        if (prevScreenModel != null) {
                            currentScreenModel.setAppTypeId(prevScreenModel.getAppTypeId());
                            currentScreenModel.setTrxTypeId(prevScreenModel.getTrxTypeId());
                        }
                        // For example, a new entry with no previous model ends with app type "1"
                        // and transaction type "102". A previous model whose ids are null or empty
                        // gets the same values.
                        if (currentScreenModel.getAppTypeId()==null || currentScreenModel.getAppTypeId().length()<1)
                            currentScreenModel.setAppTypeId("1");
                        if (currentScreenModel.getTrxTypeId()==null || currentScreenModel.getTrxTypeId().length()<1)
                            currentScreenModel.setTrxTypeId("102");

                        currentScreenModel.setGovNumber("" + etPlotNumber.getText().toString());
                        currentScreenModel.setPlotArea("" + etPlotArea.getText().toString());
                        // When no land usage is selected, empty strings are stored. In non-English
                        // mode the description already holds the Arabic text, which was copied in
                        // when the land usage list loaded; the English one was kept by id.
                        currentScreenModel.setLandUsageId(selectedLandUsage != null ? selectedLandUsage.getLandUsageId() : "");
                        currentScreenModel.setLandUsageName(selectedLandUsage != null ? selectedLandUsage.getLandUsageDescription() : "");
                        // The English name is looked up by id in the map filled in non-English
                        // mode. In English mode nothing is added to the map, so the description,
                        // already in English, is used.
                        currentScreenModel.setLandUsageEn(selectedLandUsage != null ? (landUsageDescriptionsEn.containsKey(selectedLandUsage.getLandUsageId()) ? landUsageDescriptionsEn.get(selectedLandUsage.getLandUsageId()) : selectedLandUsage.getLandUsageDescription()) : "");
                        currentScreenModel.setLandUsageAr(selectedLandUsage != null ? selectedLandUsage.getLandUsageDescriptionAR() : "");

                        // The fee request is sent only when a connection exists. Its response
                        // fills in the fee and moves to the next screen.
                        if (GlobalUtils.isConnected(getActivity(), false))
                            getServiceFee();
                        else
                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
                break;
            case R.id.tv_physical_planning_government_plot_no:
                // The picker receives the plot list as JSON under "plots_list". Because the
                // fragment starts it with request code 200, the chosen "plot_number" comes back to
                // this fragment's onActivityResult.
                if (plotsList != null && plotsList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("plots_list",new Gson().toJson(plotsList));
                    Intent intent=new Intent(getActivity(),PhysicalPlanningPlotNumberActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,200);
                } else {
                    // With no plots loaded, the picker does not open and an error dialog shows
                    // instead.
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found),getActivity().getString(R.string.error));
                }
                break;

            case R.id.ib_clear:
                // Only the text is emptied. selectedGovtPlotNo keeps its value, so the next plot
                // response writes it back into the field.
                etPlotNumber.setText("");
                break;
        }
    }

    /**
     * Returns true if the given governmental plot number is in the list
     *
     * @param govtPlotNumber
     * @param govtNums
     * @return
     */
    private boolean isGovtPlotNoExist(String govtPlotNumber, ArrayList<Gov_Number> govtNums) {
        if (govtPlotNumber == null)
            return false;
        if (govtNums == null || govtNums.size() < 1)
            return false;
        // The comparison ignores case, so "a12" matches "A12". The first match returns true, and
        // reaching the end of the list returns false.
        for (int i = 0; i < govtNums.size(); i++) {
            if (govtNums.get(i).getGovNumber().equalsIgnoreCase(govtPlotNumber)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks all data entered in all available fields and return true if all validations are correct
     *
     * @return
     */
    private boolean checkValidation() {
        // The checks run in a fixed order and stop at the first failure, each showing one toast:
        // city, area, plot number present, plot number among the loaded plots, plot area, land
        // usage, then owner name when visible. A city, area or land usage that is still null
        // passes its check; only the "-1" placeholder is rejected.
        if (selectedCity != null && selectedCity.getCityCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
            return false;
        }
        if (selectedArea != null && selectedArea.getAreaCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_area_valid));
            return false;
        }


        if (etPlotNumber.getText() == null || etPlotNumber.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_enter_governmental_plot_no));
            return false;
        } else if (etPlotNumber.getText() != null && !isGovtPlotNoExist(etPlotNumber.getText().toString(), plotsList)) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_invalid_govt_plot_number));
            return false;
        } else if (CommonObjects.testEmpty(etPlotArea.getText().toString())) {
            // Focus moves to the empty field before the toast, so the user lands on the field that
            // needs input.
            etPlotArea.requestFocus();
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_plot_area_required));
            return false;
        }else if(selectedLandUsage !=null && selectedLandUsage.getLandUsageId().equalsIgnoreCase("-1")){
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.property_number_select_landusage_valid));
            return false;
        }else if (etOwnershipName.getVisibility() == View.VISIBLE && CommonObjects.testEmpty(etOwnershipName.getText().toString())) {
            etOwnershipName.requestFocus();
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_ownership_name_required));
            return false;
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Selections cascade downward. A new city clears plots and redraws the suburb and area
        // views, a new suburb does the same for areas, and a new area reloads plots. Each branch
        // stores the selection last.
        switch (adapterView.getId()) {
            case R.id.sp_physical_planning_select_city:
                // position indexes the list behind the adapter, which is the same list instance,
                // so the row positions match.
                CityList city = cities.get(position);
                // A real city requests its suburbs, while the placeholder empties suburbs and
                // areas. In both cases the suburb and area views are redrawn at once from the
                // current lists. For a real city those lists still hold the earlier rows until the
                // suburb response replaces them.
                if (!city.getCityCode().equalsIgnoreCase("-1") ) {
                    getSuburbList(city.getCityCode());
                } else {
                    suburbs.clear();
                    areas.clear();
                }
                dropdownSelector(
                        spSuburb,
                        tvSelectSuburb,
                        suburbs,
                        getString(R.string.land_guide_select_suburb),
                        getString(R.string.land_guide_no_suburb_found)
                );
                dropdownSelector(
                        spArea,
                        tvSelectArea,
                        areas,
                        getString(R.string.land_guide_select_area),
                        getString(R.string.land_guide_no_area_found)
                );
                // Any city change makes the loaded plots obsolete, so plotsList is cleared and the
                // plot field shows its no-data look until an area is chosen.
                if (plotsList != null)
                    plotsList.clear();
                editTextSelector(
                        this,
                        ibClear,
                        etPlotNumber,
                        plotsList,
                        getString(R.string.et_land_info_plot_no),
                        getString(R.string.no_plot_number_found)
                );
                // The suburb branch reads selectedCity for its area request, and the suburb
                // response reads it for the whole-city fallback.
                selectedCity = city;
                break;
            case R.id.sp_physical_planning_select_suburb:
                SuburbList suburb = suburbs.get(position);
                // There are three cases. A real suburb in a real city loads that suburb's areas.
                // The placeholder suburb in a real city loads every area of the city, using an
                // empty suburb code. Any other case, such as city "-1", empties the areas.
                if (!suburb.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1") ) {
                    getAreaList(selectedCity.getCityCode(), suburb.getSuburbCode());
                } else if(suburb.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1"))
                {
                    getAreaList(selectedCity.getCityCode(), "");
                }else {
                    areas.clear();
                }
                dropdownSelector(
                        spArea,
                        tvSelectArea,
                        areas,
                        getString(R.string.land_guide_select_area),
                        getString(R.string.land_guide_no_area_found)
                );
                if (plotsList != null)
                    plotsList.clear();
                editTextSelector(
                        this,
                        ibClear,
                        etPlotNumber,
                        plotsList,
                        getString(R.string.et_land_info_plot_no),
                        getString(R.string.no_plot_number_found)
                );
                selectedSuburb = suburb;
                break;
            case R.id.sp_physical_planning_land_usage:
                // If the list is empty, nothing changes. Otherwise the row at position becomes the
                // selection, the placeholder included, and validation rejects the placeholder
                // later.
                if (landUsages != null && landUsages.size() > 0) {
                    selectedLandUsage = landUsages.get(position);
                }
                break;
            case R.id.sp_physical_planning_select_area:
                // Plots are cleared and the field reset before the new area's plots are requested,
                // so validation cannot accept a number from the previous area while that request
                // is pending.
                if (plotsList != null && plotsList.size() > 0)
                    plotsList.clear();
                editTextSelector(
                        this,
                        ibClear,
                        etPlotNumber,
                        plotsList,
                        getString(R.string.et_land_info_plot_no),
                        getString(R.string.no_plot_number_found)
                );
                AreaList area = areas.get(position);
                // The placeholder area requests nothing, so plotsList stays empty and the picker
                // will not open.
                if (!area.getAreaCode().equalsIgnoreCase("-1") ) {
                    getPlotNumber(area.getAreaCode());
                }
                selectedArea = area;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestType) {
        // Does nothing once mainView is gone. A failed list lookup replaces its list with a single
        // "-1" row carrying the not-found message and disables the spinner; other failures only
        // show a server error toast. Any exception in here is logged rather than thrown.
        try {
            if (mainView != null) {
                super.responseWithError(ex, requestType);

                switch (requestType) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", ex.toString() + "");
                        // Without cities nothing below can be chosen, so the suburb and area
                        // spinners are disabled too. Land usages are not requested on this path,
                        // because only a successful city response asks for them.
                        cities.clear(); //clear previous cities if any
                        CityList df = new CityList();
                        df.setCityCode("-1");
                        df.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(df);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spCity, false); // disabling the View
                        setSpinnerEnabled(spSuburb,false);
                        setSpinnerEnabled(spArea,false);
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", ex.toString() + "");
                        suburbs.clear(); //clear previous suburbs if any
                        SuburbList df1 = new SuburbList();
                        df1.setSuburbCode("-1");
                        df1.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(df1);
                        spSuburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spSuburb, false); // disabling the View
                        // The area spinner is disabled here, but a successful whole-city area
                        // response turns it back on through dropdownSelector's setEnabled call.
                        setSpinnerEnabled(spArea,false);
                        //get  area list for empty suburb
                        getAreaList(selectedCity.getCityCode(), "");
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", ex.toString() + "");
                        areas.clear(); //clear previous areas if any
                        AreaList df2 = new AreaList();
                        df2.setAreaCode("-1");
                        df2.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(df2);
                        spAreaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spArea, false); // disabling the View
                        break;
                    // These two cases only show a toast and leave the lists as they are.
                    case LAND_GUIDE_GET_LAND_COORDINATE:
                        Log4a.e("LAND_GUIDE_GET_LAND_COORDINATE", ex.toString() + "");
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    case LAND_GUIDE_RECORD_LAND_INFO_DATA:
                        Log4a.e("LAND_GUIDE_RECORD_LAND_INFO_DATA", ex.toString() + "");
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;

                    case GET_LAND_USAGE_PHYSICAL_PLANNING:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", ex.toString() + "");
                        // Follows the same single-row pattern as the other lists, and only the
                        // land usage spinner is disabled.
                        landUsages.clear(); //clear previous land usages if any
                        LandUsgaeList df55 = new LandUsgaeList();
                        df55.setLandUsageId("-1");
                        df55.setLandUsageDescription(getString(R.string.property_numbering_no_land_usage_found));
                        landUsages.add(df55);
                        spLandUsageAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spLandUsage, false); // disabling the View
                        break;
                    // The form stays as it is, so tapping Next again sends a new fee request.
                    case GET_CALCULATE_FEE_PHYSICAL_PLANNING:
                        Log4a.e("GET_CALCULATE_FEE_PHYSICAL_PLANNING", ex.toString() + "");
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Switches a dropdown between two looks. With data, the spinner shows, the label hides and the
     * first row (the prompt) is selected. With a null or empty list, or if anything throws, the
     * spinner hides and the label shows the empty message on a disabled background. Callers pass
     * either the raw response list or the padded list; these are empty or non-empty together,
     * because padding is only added to a non-empty response.
     */
    public static void dropdownSelector(Spinner spinner, TextView textField, ArrayList list, String successMsg, String emptyListMsg) {
        try {
            if (list != null && list.size() > 0) {
                RelativeLayout rl = (RelativeLayout) spinner.getParent();
                rl.setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                textField.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textField.setText(successMsg);
                spinner.setEnabled(true);
                spinner.setSelection(0);
            } else {
                RelativeLayout rl = (RelativeLayout) spinner.getParent();
                rl.setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textField.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textField.setText(emptyListMsg);
                spinner.setEnabled(false);

            }
        } catch (Exception e) {
            RelativeLayout rl = (RelativeLayout) spinner.getParent();
            rl.setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textField.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textField.setText(emptyListMsg);
            spinner.setEnabled(false);
        }
    }

    /**
     * Sets the plot field's look from the plot list. With plots, it becomes clickable with the
     * prompt text; without them, it shows the no-data message in placeholder colour and ignores
     * clicks. Both paths overwrite the text, so callers put a chosen number back afterwards.
     */
    public static void editTextSelector(PhysicalPlanningEnterInformationFragment fragment, ImageButton ibClear, TextView textField, ArrayList list, String successMsg, String noDataMsg) {
        try {
            if (list != null && list.size() > 0) {
                RelativeLayout rl = (RelativeLayout) textField.getParent();
                rl.setBackground(textField.getResources().getDrawable(R.drawable.background_white_bordered));
                textField.setText(successMsg);
                textField.setOnClickListener(fragment);
                textField.setTextColor(textField.getResources().getColor(R.color.FIELD_TEXTCOLOR));
            } else {
                RelativeLayout rl = (RelativeLayout) textField.getParent();
                rl.setBackground(textField.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textField.setText(noDataMsg);
                textField.setOnClickListener(null);
                textField.setTextColor(textField.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }
        } catch (Exception e) {
            RelativeLayout rl = (RelativeLayout) textField.getParent();
            rl.setBackground(textField.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textField.setText(noDataMsg);
            textField.setOnClickListener(null);
            textField.setTextColor(textField.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }

        // The clear button shows only for text that matches neither message, ignoring case. Both
        // branches above write one of the messages, so after a normal run the button ends hidden
        // until a real number is written.
        if (textField.getText().toString() != null && !textField.getText().toString().equalsIgnoreCase(successMsg) && !textField.getText().toString().equalsIgnoreCase(noDataMsg) && textField.getText().toString().length() >= 1) {
            ibClear.setVisibility(View.VISIBLE);
        } else {
            ibClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void successWithData(Object result, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(result, requestType);
                switch (requestType) {


                    // The placeholder row is added only when the response has cities. An empty
                    // response leaves cities empty, and dropdownSelector shows the not-found
                    // label.
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel cityModel = GsonUtil.getObjectFromJsonObject(result, GetCityListResponseModel.class);
                        cities.clear(); //clear previous cities if any
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", result.toString() + "");
                        if (cityModel.getCityList() != null && cityModel.getCityList().size() > 0) {
                            CityList df = new CityList();
                            df.setCityCode("-1");
                            df.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(df);
                            // The placeholder comes first and the server's rows follow in order,
                            // so position 0 is always the prompt when data exists.
                            cities.addAll(cityModel.getCityList());
                            spCityAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(
                                spCity,
                                tvSelectCity,
                                cityModel.getCityList(),
                                getString(R.string.land_guide_select_city),
                                getString(R.string.land_guide_no_city_found)
                        );


                        // With a prepopulated city, the last row whose code matches, ignoring
                        // case, becomes fromEmiratesItemPosition. Selecting that row runs
                        // onItemSelected, which loads its suburbs and replaces the stub
                        // selectedCity with the real row.
                        try {
                            if(selectedCity != null && prepopulatedModel != null) {
                                int fromEmiratesItemPosition = -1;
                                for (int x = 0; x < cities.size(); x++) {
                                    if( cities.get(x).getCityCode().equalsIgnoreCase(prepopulatedModel.getCityCode()))
                                    {
                                        fromEmiratesItemPosition =x;
                                    }
                                }
                                if (fromEmiratesItemPosition != -1)
                                    spCity.setSelection(fromEmiratesItemPosition);
                            }
                        }catch (Exception e){
                            Log4a.printException(e);
                        }
                        // Requested here, so land usages load in sequence after cities rather than
                        // in parallel with them.
                        getLandUsageList();
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        GetSuburbListResponseModel model = GsonUtil.getObjectFromJsonObject(result, GetSuburbListResponseModel.class);
                        suburbs.clear(); //clear previous suburbs if any
                        // An empty suburb list goes straight on to the whole-city area request
                        // with an empty suburb code, and selectedCity must already be set when
                        // this response arrives.
                        if (model.getSuburbList() != null && model.getSuburbList().size() > 0) {
                            SuburbList df = new SuburbList();
                            df.setSuburbCode("-1");
                            df.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(df);
                            suburbs.addAll(model.getSuburbList());
                            spSuburbAdapter.notifyDataSetChanged();
                        } else {
                            getAreaList(selectedCity.getCityCode(), "");
                        }
                        dropdownSelector(
                                spSuburb,
                                tvSelectSuburb,
                                model.getSuburbList(),
                                getString(R.string.land_guide_select_suburb),
                                getString(R.string.land_guide_no_suburb_found)
                        );

                        try {
                            // Uses the same last-match preselection as cities. Selecting the
                            // suburb then requests its areas through onItemSelected.
                            if(selectedSuburb != null && prepopulatedModel != null) {
                                int fromEmiratesItemPosition = -1;
                                for (int x = 0; x < suburbs.size(); x++) {
                                    if( suburbs.get(x).getSuburbCode().equalsIgnoreCase(prepopulatedModel.getSuburbCode()))
                                    {
                                        fromEmiratesItemPosition =x;
                                    }
                                }
                                if (fromEmiratesItemPosition != -1)
                                    spSuburb.setSelection(fromEmiratesItemPosition);
                            }
                        }catch (Exception e){
                            Log4a.printException(e);
                        }
                        break;
                    // For an empty or failed suburb list this response comes from the whole-city
                    // area request.
                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel aModal = GsonUtil.getObjectFromJsonObject(result, GetAreaListResponseModel.class);
                        areas.clear(); //clear previous areas if any
                        // Uses the same padding rule as cities. A prepopulated area code is then
                        // selected, which requests that area's plot numbers through
                        // onItemSelected.
                        if (aModal.getAreaList() != null && aModal.getAreaList().size() > 0) {
                            AreaList df = new AreaList();
                            df.setAreaCode("-1");
                            df.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(df);
                            areas.addAll(aModal.getAreaList());
                            spAreaAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(
                                spArea,
                                tvSelectArea,
                                aModal.getAreaList(),
                                getString(R.string.land_guide_select_area),
                                getString(R.string.land_guide_no_area_found)
                        );
                        try {
                            if(selectedArea != null && prepopulatedModel != null) {
                                int fromEmiratesItemPosition = -1;
                                for (int x = 0; x < areas.size(); x++) {
                                    if( areas.get(x).getAreaCode().equalsIgnoreCase(prepopulatedModel.getAreaCode()))
                                    {
                                        fromEmiratesItemPosition =x;
                                    }
                                }
                                if (fromEmiratesItemPosition != -1)
                                    spArea.setSelection(fromEmiratesItemPosition);
                            }
                        }catch (Exception e){
                            Log4a.printException(e);
                        }
                        break;

                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel getPlotsNumberResponseModel = GsonUtil.getObjectFromJsonObject(result, GetPlotsNumberResponseModel.class);
                        // Refilled from the response without a placeholder row, so each entry is a
                        // real plot number the picker can offer.
                        plotsList.clear();
                        if (getPlotsNumberResponseModel.getGov_Number() != null)
                            plotsList.addAll(getPlotsNumberResponseModel.getGov_Number());
                        // editTextSelector overwrites this text right away, so the saved number is
                        // written back afterwards only when a prepopulated model exists; otherwise
                        // the field keeps the message.
                        etPlotNumber.setText(selectedGovtPlotNo);
                        editTextSelector(
                                this,
                                ibClear,
                                etPlotNumber,
                                plotsList,
                                getString(R.string.et_land_info_plot_no),
                                getString(R.string.no_plot_number_found)
                        );

                        try {
                            if(selectedGovtPlotNo != null && prepopulatedModel != null) {
                                etPlotNumber.setText(selectedGovtPlotNo);
                            }
                        }catch (Exception e){
                            Log4a.printException(e);
                        }
                        break;

                    case GET_LAND_USAGE_PHYSICAL_PLANNING:
                        GetLandUsageResponseModel landUsageModal = GsonUtil.getObjectFromJsonObject(result, GetLandUsageResponseModel.class);
                        landUsages.clear(); //clear previous land usages if any
                        if (landUsageModal.getLandUsgaeList() != null && landUsageModal.getLandUsgaeList().size() > 0) {
                            LandUsgaeList df = new LandUsgaeList();
                            df.setLandUsageId("-1");
                            df.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                            landUsages.add(df);

                            // In non-English mode the description is overwritten in place with the
                            // Arabic text before the rows are added, after its English text is kept
                            // by id. From then on, getLandUsageDescription returns the Arabic text
                            // for these rows.
                            if (!SharkaController.isLanguageEnglish()){
                                for(int i=0 ; i<landUsageModal.getLandUsgaeList().size() ; i++){
                                    LandUsgaeList currentLandUsage = landUsageModal.getLandUsgaeList().get(i);
                                    landUsageDescriptionsEn.put(currentLandUsage.getLandUsageId(), currentLandUsage.getLandUsageDescription());
                                    currentLandUsage.setLandUsageDescription(currentLandUsage.getLandUsageDescriptionAR());
                                }
                            }

                            // The placeholder row keeps the localized prompt and gets no entry in
                            // the English map, so a selected placeholder falls back to its own
                            // description.
                            landUsages.addAll(landUsageModal.getLandUsgaeList());
                            spLandUsageAdapter.notifyDataSetChanged();
                        }
                        // Unlike the other handlers, this one passes the padded list, which is
                        // non-empty exactly when the response had rows.
                        dropdownSelector(
                                spLandUsage,
                                tvSelectLandUsage,
                                landUsages,
                                getString(R.string.property_numbering_select_land_usage),
                                getString(R.string.property_numbering_no_land_usage_found)
                        );

                        try {
                            // Rows are matched against prepopulatedModel's id, as for the other
                            // lists, and the selection then replaces the stub selectedLandUsage
                            // through onItemSelected.
                            if(selectedLandUsage != null && prepopulatedModel != null) {
                                int landusagePosition = -1;
                                for (int x = 0; x < landUsages.size(); x++) {
                                    if( landUsages.get(x).getLandUsageId().equalsIgnoreCase(prepopulatedModel.getLandUsageId()))
                                    {
                                        landusagePosition =x;
                                    }
                                }
                                if (landusagePosition != -1)
                                    spLandUsage.setSelection(landusagePosition);
                            }
                        }catch (Exception e){
                            Log4a.printException(e);
                        }
                        break;
                    case GET_CALCULATE_FEE_PHYSICAL_PLANNING:
                        CalculateServiceFeeResponseModel responseModel = GsonUtil.getObjectFromJsonObject(result, CalculateServiceFeeResponseModel.class);
                        // Both status and amount are needed to go on; otherwise a toast shows and
                        // the screen stays. An amount that parses to zero or less stores "0" for
                        // both fee fields, so "0.00" becomes "0". An amount that cannot be parsed
                        // is stored as received.
                        if (responseModel.getStatus() != null && responseModel.getAmount() != null) {
                            try {
                                // Check if fee is greater than zero
                                if(Float.parseFloat(responseModel.getAmount())>0){
                                    currentScreenModel.setFeeAmount(responseModel.getAmount());
                                    currentScreenModel.setServiceFees(responseModel.getServiceFee());
                                } else {
                                    currentScreenModel.setFeeAmount("0");
                                    currentScreenModel.setServiceFees("0");
                                }
                            }catch (Exception e){
                                currentScreenModel.setFeeAmount(responseModel.getAmount());
                                currentScreenModel.setServiceFees(responseModel.getServiceFee());
                            }

                            // A new entry goes to the attachments screen. With a previous screen's
                            // model, the attachment fields are emptied and the flow jumps to
                            // payment information.
                            if (prevScreenModel == null){
                                PhysicalPlanningAttachmentsFragment myFragment = new PhysicalPlanningAttachmentsFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("physical_planning_model", currentScreenModel);
                                myFragment.setArguments(bundle);
                                // Both next steps receive currentScreenModel under the same
                                // "physical_planning_model" key that this screen reads, and they
                                // replace it in the same container.
                                getBaseActivity().switchScreen(myFragment, R.id.container_main_physical_planning);

                            }
                            // in edit mode skip the attachments screen and go to payment information
                            else {
                                currentScreenModel.setSitePlanAttachments("");
                                currentScreenModel.setEmiratesIdAttachments("");
                                currentScreenModel.setOtherAttachments("");
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("physical_planning_model", currentScreenModel);
                                PhysicalPlanningPaymentInformationFragment myFragment = new PhysicalPlanningPaymentInformationFragment();
                                myFragment.setArguments(bundle);
                                getBaseActivity().switchScreen(myFragment, R.id.container_main_physical_planning);
                            }
                        } else {
                            ToastUtils.showToast(getBaseActivity(), getString(R.string.toast_payment_info_not_found));
                        }
                        break;
                }
            }

        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK is used. The chosen number is stored in
        // selectedGovtPlotNo so later plot reloads can write it back.
        if(requestCode == 200){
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
     * Picks the list from which spinner was passed and selects the first row whose code equals the
     * given one exactly. This match is case-sensitive, unlike the response handlers. An unknown
     * spinner or code leaves the selection unchanged.
     */
    private void setSpinnerValue(Spinner spinner, String code){
        int position = -1;

        if (spinner == spCity){
            for(int i=0 ; i<cities.size() ; i++){
                if (cities.get(i).getCityCode().equals(code)){
                    position = i;
                    break;
                }
            }
        }

        else if (spinner == spSuburb){
            for(int i=0 ; i<suburbs.size() ; i++){
                if (suburbs.get(i).getSuburbCode().equals(code)){
                    position = i;
                    break;
                }
            }
        }

        else if (spinner == spArea){
            for(int i=0 ; i<areas.size() ; i++){
                if (areas.get(i).getAreaCode().equals(code)){
                    position = i;
                    break;
                }
            }
        }

        else if (spinner == spLandUsage){
            for(int i=0 ; i<landUsages.size() ; i++){
                if (landUsages.get(i).getLandUsageId().equals(code)){
                    position = i;
                    break;
                }
            }
        }

        if (position != -1)
            spinner.setSelection(position);
    }

    /**
     * Reads currentScreenModel, so it must run after onClick has built it. The request type is "3"
     * for a conditions request and "2" otherwise, and it is written to both the fee request and
     * currentScreenModel.
     */
    private BaseNetworkRequest getServiceFee() {
        CalculateServiceFeeRequestModel getServiceFeeRequestModel = new CalculateServiceFeeRequestModel();
        getServiceFeeRequestModel.setModuleID("" + getResources().getInteger(R.integer.config_physical_planning));
        if (currentScreenModel.getRequestTypeDescription().equals(getString(R.string.physical_planning_conditions_request))){
            getServiceFeeRequestModel.setRequestType("3");
            currentScreenModel.setRequestType("3");

        }
        else{
            getServiceFeeRequestModel.setRequestType("2");
            currentScreenModel.setRequestType("2");
        }
        getServiceFeeRequestModel.setCityCode(currentScreenModel.getCityCode());

        // Send the suburb code only if it is not empty
        if (!CommonObjects.testEmpty(currentScreenModel.getSuburbCode()))
            getServiceFeeRequestModel.setSuburbCode("" + currentScreenModel.getSuburbCode());
        else
            getServiceFeeRequestModel.setSuburbCode(null);

        getServiceFeeRequestModel.setAreaCode(currentScreenModel.getAreaCode());
        getServiceFeeRequestModel.setGovNumber(currentScreenModel.getGovNumber());
        getServiceFeeRequestModel.setPlotArea(currentScreenModel.getPlotArea());
        getServiceFeeRequestModel.setLandUsageID(currentScreenModel.getLandUsageId());
        // With a prepopulated model, the transaction number and type ids come from that model
        // rather than from currentScreenModel, and the suburb code is cleared when no suburb was
        // ever selected. Without one, the transaction number is null and the fixed ids "102" and
        // "1" are sent.
        if (prepopulatedModel != null) {
            getServiceFeeRequestModel.setTransactionNo(prepopulatedModel.getTrxNo());
            getServiceFeeRequestModel.setTrxTypeID(prepopulatedModel.getTrxTypeId());
            getServiceFeeRequestModel.setAppTypeID(prepopulatedModel.getAppTypeId());
            if (selectedSuburb==null){
                getServiceFeeRequestModel.setSuburbCode(null);
            }
        } else {
            getServiceFeeRequestModel.setTransactionNo(null);
            getServiceFeeRequestModel.setTrxTypeID("102");
            getServiceFeeRequestModel.setAppTypeID("1");
        }

        Log4a.d("getServiceFee ", getServiceFeeRequestModel.toString());
        CalculateServiceFeeRequest request = new CalculateServiceFeeRequest(getServiceFeeRequestModel);
        try {
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_CALCULATE_FEE_PHYSICAL_PLANNING);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }
}
