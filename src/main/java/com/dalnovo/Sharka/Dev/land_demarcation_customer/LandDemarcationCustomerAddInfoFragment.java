/*
 * Runs the first step of a customer land demarcation request: it collects applicant, location,
 * plot and usage details and then hands them as JSON to the visit-details fragment. Data loading
 * is a chain of server calls whose replies come back to successWithData or responseWithError by
 * request tag: the type list leads to the city list, the city reply starts the land usage request
 * and, for a prefilled record, the suburb request, and suburb and area choices fetch the next
 * level down to plot numbers. Each spinner adapter wraps one of the fragment's lists, which are
 * cleared and refilled in place with a "-1" placeholder row first. A prefilled details model
 * passed in the arguments selects matching values and locks those fields.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.AttachmentType;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.AttachmentTypeBean;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.GetLDAttachmentTypeRequest;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.GetLDTypeRequest;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.GetLandDemarcationDetailsModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationType;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationTypesBean;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.RecordLandDemarcations;
import com.dalnovo.Sharka.Dev.landguide.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.SuburbListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.property_numbering.GetLandUsageAdapter;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoPlotNumberActivity;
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
import java.util.regex.Pattern;

/**
 * Serves as its own spinner selection listener, click listener and network callback, so every
 * handler switches on the view id or the request tag to tell its sources apart.
 */
public class LandDemarcationCustomerAddInfoFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Bundle keys under which the next screen receives the request model and the attachment types;
     * onClick writes the same literal strings, so these constants and those literals must stay
     * equal.
     */
    public static final String REQUEST_BUNDLE_TAG = "ld_requestObject";
    public static final String REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG = "ld_attachmentType";
    @InjectView(R.id.et_applicant_designation_ld)
    EditText et_applicantDesignation;
    @InjectView(R.id.et_applicant_mobile_no_ld)
    EditText et_mobileNumber;
    @InjectView(R.id.et_applicant_name_ld)
    EditText et_applicantName;
    @InjectView(R.id.sp_ld_select_city)
    Spinner spCity;
    @InjectView(R.id.sp_ld_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_ld_select_area)
    Spinner spArea;
    @InjectView(R.id.sp_land_demarcation_type)
    Spinner spType;
    @InjectView(R.id.tv_select_city)
    TextView tvSelectCity;
    @InjectView(R.id.tv_select_suburb)
    TextView tvSelectSuburb;
    @InjectView(R.id.tv_select_area)
    TextView tvSelectArea;
    @InjectView(R.id.tv_select_type)
    TextView tvSelectType;
    /**
     * Not typed into: tapping it opens the plot number picker when plots are loaded, and its text
     * is checked against plotsList on submit.
     */
    @InjectView(R.id.et_ld_area_of_plot)
    TextView etPlotNumber;
    @InjectView(R.id.et_ld_owner_name_add_info)
    EditText et_OwnerName;
    @InjectView(R.id.et_ld_consultant_name_add_info)
    EditText et_consultantName;
    @InjectView(R.id.et_ld_building_permit_no_add_info)
    EditText et_buildingPermitNo;
    @InjectView(R.id.btn_next_ld_add_info)
    Button btnNext;
    /**
     * Clears the chosen plot number; editTextSelector and the plot handlers show or hide it
     * depending on whether the plot field holds a real value.
     */
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;
    @InjectView(R.id.et_ld_property_number)
    EditText et_propertyNumber;
    @InjectView(R.id.et_ld_plot_area_add_info)
    EditText etPlotArea;

    @InjectView(R.id.sp_ld_land_usage)
    Spinner spLandUsage;
    @InjectView(R.id.tv_select_landusage)
    TextView tvSelectLandUsage;

    /**
     * Set from getActivity() in onCreateView and later used for the connectivity check when a
     * suburb request fails.
     */
    Context context;
    /**
     * These list instances are the ones the spinner adapters wrap, so they are always cleared and
     * refilled in place, never reassigned; a new list would leave the adapter showing the old
     * data.
     */
    private ArrayList<CityList> cities = new ArrayList<>();
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    private ArrayList<AreaList> areas = new ArrayList<>();

    /**
     * Filled from the application type reply; index 0 is a "-1" placeholder whenever the server
     * returned any types.
     */
    private ArrayList<LandDemarcationType> types = new ArrayList<>();

    /**
     * Read from the "REQUEST_MODEL" argument written by newInstance; a failed cast is only logged
     * and leaves it null.
     */
    RequestForInfoModel selectedData;
    /**
     * Read from the "land_demarcation_model" argument in initObjects, and set back to null if
     * anything in that method throws.
     */
    RecordLandDemarcations prevScreenModel;

    /**
     * Plot numbers for the chosen area; refilled by the plot reply and emptied on each city,
     * suburb or area change, so validation only accepts plots of the current area.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();

    /**
     * True only while initListenerOrAdapter replays saved selections, and set back to false at the
     * end of that block.
     */
    boolean isAppDataLoaded = false;

    /**
     * Each adapter is created over the matching list field, so notifyDataSetChanged after changing
     * the list is enough to refresh the spinner.
     */
    private CityListSpinnerAdapter spCityAdapter;
    private SuburbListSpinnerAdapter spSuburbAdapter;
    private AreaListSpinnerAdapter spAreaAdapter;

    private GetLandUsageAdapter spLandUsageAdapter;
    private LandDemarcationTypeAdapter spTypeAdapter;

    /**
     * Details of an earlier record passed in the "prepop" argument; when present, replies select
     * the values it names and disable those controls.
     */
    GetLandDemarcationDetailsModel prepopulatedModel;
    /**
     * Current choices; when built in initObjects from the prefilled model they carry only a code
     * or id with an empty name until a reply replaces them with the server's entry.
     */
    private AreaList selectedArea;
    private SuburbList selectedSuburb;
    private CityList selectedCity;
    /**
     * Plot number chosen in the picker or taken from the prefilled model; reapplied to the plot
     * field when saved views are restored.
     */
    private String selectedGovtPlotNo;
    private GetLandUsageModel selectedLandUsage;
    private LandDemarcationType selectedType;

    /**
     * Stays null until an attachment type reply with status 0 and a non-empty list arrives; it is
     * passed on as JSON to the next screen.
     */
    private AttachmentTypeBean attachmentTypeBean;
    private LandDemarcationTypesBean landDemarcationTypesBean;
    private ArrayList<GetLandUsageModel> landUsages = new ArrayList<>();

    /**
     * The model goes in as a Serializable under "REQUEST_MODEL", which onCreateView reads back;
     * the other arguments read in initObjects are not set here.
     */
    public static LandDemarcationCustomerAddInfoFragment newInstance(RequestForInfoModel selectedData) {
        LandDemarcationCustomerAddInfoFragment fragment = new LandDemarcationCustomerAddInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("REQUEST_MODEL", selectedData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests the land usage list in the current language; the reply comes back to
     * successWithData or responseWithError under PROPERTY_NUMBERING_LAND_USAGE.
     */
    private BaseNetworkRequest getLandUsageList() {
        // 0.Creating Request Model and Request Object...
        GetLandUsageRequestModel reqModel = new GetLandUsageRequestModel();
        reqModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", reqModel.toString());
        GetLandUsageRequest request = new GetLandUsageRequest(reqModel);

        // The loader is started only when its count is zero, so several requests in flight share
        // one loader; each reply handler hides it.
        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getBaseActivity());
            }

            // 2.Making request to server...

            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE);

        } catch (Exception e) {

            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();


            // If sending fails, the loader is hidden and only the cause is logged, so no reply
            // arrives and the land usage spinner keeps its previous state.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        // 3. returning request to activity...
        return request;
    }

    /**
     * Each time the fragment becomes visible again the soft keyboard is closed.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.e("onresume", "hide keyboard");
        CommonActions.hideKeyboard(getContext());
    }

    /**
     * Arguments are read before inflating so selectedData is ready when setupFragment runs the
     * base init steps on the new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            try {
                // A payload of another type throws ClassCastException here; it is logged and
                // selectedData stays null.
                selectedData = (RequestForInfoModel) getArguments().getSerializable("REQUEST_MODEL");
            } catch (Exception ex) {
                Log4a.printException(ex);
            }
        }
        // mainView also serves as the "view exists" check in both network callbacks and as the
        // window token source for hiding the keyboard.
        mainView = inflater.inflate(R.layout.fragment_land_demarcation_customer_add_info, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        // Called only after mainView, ca and context are set, since the init steps use all three.
        setupFragment();
        return mainView;
    }

    /**
     * Fills the applicant fields from the stored user profile and makes the spinners close the
     * keyboard when touched.
     */
    @Override
    public void initViews() {
        super.initViews();

        // The name is built only for a logged-in user with a non-empty username; a missing first
        // or father name becomes an empty string.
        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty()) {
            String firstName = "";

            if (UserManager.getInstance().getUserProfileJSON().getFirstName() == null) {
                firstName = "";
            } else {
                firstName = UserManager.getInstance().getUserProfileJSON().getFirstName();
            }

            String fatherName = "";

            if (UserManager.getInstance().getUserProfileJSON().getFatherName() != null) {
                fatherName = UserManager.getInstance().getUserProfileJSON().getFatherName();
            }

            // Example: first name "Ali" and no father name give "Ali " with a trailing space.
            et_applicantName.setText(firstName + " " + fatherName);
        }

        // The mobile number is copied only when the profile exists and holds a non-empty number;
        // otherwise the field keeps its layout text.
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !UserManager.getInstance().getUserProfileJSON().getMobileNumber().isEmpty()) {
            et_mobileNumber.setText(UserManager.getInstance().getUserProfileJSON().getMobileNumber());
        }

        spCity.invalidate();
        spSuburb.invalidate();
        spArea.invalidate();
        spType.invalidate();

        // The five touch listeners below are identical: they hide the keyboard from the fragment's
        // window before the dropdown opens.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown.
                return false;
            }
        });

        spSuburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spLandUsage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    /**
     * Resets the data lists and reads the prefilled record, creating code-only selections that the
     * network replies later match by code.
     */
    @Override
    public void initObjects() {
        super.initObjects();
        // Types are not cleared here, unlike the other lists.
        cities.clear();
        suburbs.clear();
        areas.clear();
        landUsages.clear();

        // if previous screen model has details then show those details
        try {
            // Both casts run inside the try, so a wrong argument type sends control to the catch
            // and leaves both models null.
            prevScreenModel = (RecordLandDemarcations) getArguments().getSerializable("land_demarcation_model");

            prepopulatedModel = (GetLandDemarcationDetailsModel) getArguments().getSerializable("prepop");

            // Each selection is built only when the prefilled model names that value; the empty
            // name is replaced once the reply supplies the real entry.
            if (prepopulatedModel != null && prepopulatedModel.getCityCode() != null) {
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
                selectedLandUsage = new GetLandUsageModel();
                selectedLandUsage.setLandUsageId(prepopulatedModel.getLandUsageId());
                selectedLandUsage.setLandUsageDescription("");
            }


            if (prepopulatedModel != null && prepopulatedModel.getAppTypeId() != null) {
                selectedType = new LandDemarcationType();
                selectedType.setID(prepopulatedModel.getAppTypeId());
                selectedType.setName("");
            }

            // These steps read the prefilled model without a null check; with no "prepop" argument
            // they throw, the catch runs, and the owner, property and plot area fields stay
            // editable.
            et_OwnerName.setText(prepopulatedModel.getOwnerName());
            et_propertyNumber.setText(prepopulatedModel.getPropertyNo());

            // The plot area text is parsed as a float and cut to an int, so "250.75" shows as 250;
            // text that is not a number throws and sends control to the catch.
            int pArea = (int) Float.parseFloat(prepopulatedModel.getPlotArea());
            etPlotArea.setText("" + pArea);

            et_OwnerName.setEnabled(false);
            et_OwnerName.setBackgroundResource(R.drawable.edittext_round_disable_bg);

            et_propertyNumber.setEnabled(false);
            et_propertyNumber.setBackgroundResource(R.drawable.edittext_round_disable_bg);

            etPlotArea.setEnabled(false);
            etPlotArea.setBackgroundResource(R.drawable.edittext_round_disable_bg);

        } catch (Exception ex) {
            // Any failure above drops both models, so later code treats the screen as a fresh,
            // unprefilled request.
            prevScreenModel = null;
            prepopulatedModel = null;
        }
    }

    /**
     * Creates fresh adapters over the shared lists and wires all listeners; when the fragment was
     * already loaded it then replays saved choices onto the rebuilt views.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // Old adapters are dropped before new ones are built for the recreated spinners.
        spCityAdapter = null;
        spSuburbAdapter = null;
        spAreaAdapter = null;
        spLandUsageAdapter = null;
        spTypeAdapter = null;

        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spSuburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        spLandUsageAdapter = new GetLandUsageAdapter(getBaseActivity(), landUsages);
        spTypeAdapter = new LandDemarcationTypeAdapter(getBaseActivity(), types);

        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);
        spLandUsage.setAdapter(spLandUsageAdapter);
        spType.setAdapter(spTypeAdapter);

        // One listener serves all five spinners; onItemSelected tells them apart by view id.
        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);
        spLandUsage.setOnItemSelectedListener(this);
        spType.setOnItemSelectedListener(this);

        // The plot field, next button and clear button share onClick, which switches on view id.
        etPlotNumber.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ibClear.setOnClickListener(this);

        //Applicatnt 1st and last name is always taken from profile and is disabled
        et_applicantName.setKeyListener(null);

        //Applicatnt mobile no is always taken from profile and is disabled
        et_mobileNumber.setKeyListener(null);

        // isFragmentLoaded comes from the base fragment; true here means the lists and selections
        // already hold data from an earlier view, so the block below restores them.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        if (isAppDataLoaded) {

            // Listeners are detached while selections are replayed, so setSelection calls do not
            // trigger suburb, area, plot or attachment requests again.
            spCity.setOnItemSelectedListener(null);
            spSuburb.setOnItemSelectedListener(null);
            spArea.setOnItemSelectedListener(null);
            spLandUsage.setOnItemSelectedListener(null);
            spType.setOnItemSelectedListener(null);

            btnNext.setOnClickListener(null);
            etPlotNumber.setOnClickListener(null);

            // The new adapters are told the shared lists already have content, so the spinners
            // show the earlier data at once.
            spCityAdapter.notifyDataSetChanged();
            spSuburbAdapter.notifyDataSetChanged();
            spAreaAdapter.notifyDataSetChanged();
            spLandUsageAdapter.notifyDataSetChanged();
            spTypeAdapter.notifyDataSetChanged();

            // Region >>> Apply selected value to Spinner/Dropdown

            if (prepopulatedModel != null && prepopulatedModel.getCityCode() != null && cities != null && cities.size() > 0) {
                // indexOf relies on the list element's equals; when nothing equals selectedCity
                // the result is -1 and no selection is applied.
                int position = cities.indexOf(selectedCity);
                dropdownSelectorDisable(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found), position);
                // For a prefilled city the spinner is shown but disabled at that position, so the
                // user cannot change it.
                if(position != -1) {
                    spCity.setSelection(position, true);
                }
            } else if (cities != null && cities.size() > 0){
                // Without a prefilled city the spinner is re-enabled at index 0 first, then moved
                // to the earlier choice if it is still in the list.
                dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                int position = cities.indexOf(selectedCity);
                if(position != -1) {
                    spCity.setSelection(position, true);
                }
            }

            if (prepopulatedModel != null && prepopulatedModel.getSuburbCode() != null && suburbs != null && suburbs.size() > 0) {
                int position = suburbs.indexOf(selectedSuburb);
                dropdownSelectorDisable(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found), position);
                if (position != -1){
                    spSuburb.setSelection(position, true);
                }
            } else if (suburbs != null && suburbs.size() > 0){
                dropdownSelector(spSuburb,tvSelectSuburb,suburbs,getString(R.string.land_guide_select_suburb),getString(R.string.land_guide_no_suburb_found));
                int position = suburbs.indexOf(selectedSuburb);
                if(position != -1){
                    spSuburb.setSelection(position,true);
                }
            }

            if (prepopulatedModel != null && prepopulatedModel.getAreaCode() != null && areas != null && areas.size() > 0) {
                int position = areas.indexOf(selectedArea);
                dropdownSelectorDisable(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found), position);
                if(position != -1){
                    spArea.setSelection(position, true);
                }
            } else if(areas != null && areas.size() > 0){
                dropdownSelector(spArea,tvSelectArea,areas,getString(R.string.land_guide_select_area),getString(R.string.land_guide_no_area_found));
                int position = areas.indexOf(selectedArea);
                if(position != -1){
                    spArea.setSelection(position,true);
                }
            }

            if (prepopulatedModel != null && prepopulatedModel.getLandUsageId() != null && landUsages != null && landUsages.size() > 0) {
                int position = landUsages.indexOf(selectedLandUsage);
                dropdownSelectorDisable(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found), position);
                if(position != -1){
                    spLandUsage.setSelection(position, true);
                }
            } else if(landUsages != null && landUsages.size() > 0){
                dropdownSelector(spLandUsage,tvSelectLandUsage,landUsages,getString(R.string.property_numbering_select_land_usage),getString(R.string.property_numbering_no_land_usage_found));
                int position = landUsages.indexOf(selectedLandUsage);
                if(position != -1){
                    spLandUsage.setSelection(position,true);
                }
            }

            // Types are always restored as editable; the prefilled type is not locked here.
            if (types != null && types.size() > 0){
                dropdownSelector(spType,tvSelectType,types,getString(R.string.property_numbering_select_land_usage),getString(R.string.property_numbering_no_land_usage_found));
                int position = types.indexOf(selectedType);
                if(position != -1){
                    spType.setSelection(position, true);
                }
            }

            // A prefilled plot number is shown fixed: the field is disabled and the clear button
            // hidden.
            if (prepopulatedModel != null && prepopulatedModel.getGovNum() != null) {
                selectedGovtPlotNo = "" + prepopulatedModel.getGovNum();

                if (selectedGovtPlotNo != null && selectedGovtPlotNo.length() > 0) {
                    etPlotNumber.setText(selectedGovtPlotNo);
                    etPlotNumber.setEnabled(false);
                    ibClear.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the field is reset to its prompt or "no plots" state, and then any
                // earlier choice is written back over it.
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                if (selectedGovtPlotNo != null && selectedGovtPlotNo.length() > 0) {
                    etPlotNumber.setText(selectedGovtPlotNo);
                }

                // The clear button is shown only when the field ends up with text.
                if (etPlotNumber.getText().toString() == null || etPlotNumber.getText().toString().length() < 1) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            // Prefilled owner, property number and plot area are rewritten into the new views and
            // locked, with the same float-to-int cut as in initObjects.
            if(prepopulatedModel != null){

                et_OwnerName.setText(prepopulatedModel.getOwnerName());
                et_propertyNumber.setText(prepopulatedModel.getPropertyNo());

                int pArea = (int) Float.parseFloat(prepopulatedModel.getPlotArea());
                etPlotArea.setText("" + pArea);

                et_OwnerName.setEnabled(false);
                et_OwnerName.setBackgroundResource(R.drawable.edittext_round_disable_bg);

                et_propertyNumber.setEnabled(false);
                et_propertyNumber.setBackgroundResource(R.drawable.edittext_round_disable_bg);

                etPlotArea.setEnabled(false);
                etPlotArea.setBackgroundResource(R.drawable.edittext_round_disable_bg);

            }

            // The restore phase ends here, before the listeners are reattached.
            isAppDataLoaded = false;

            // From here on, user changes to the spinners again trigger the cascading requests.
            spCity.setOnItemSelectedListener(this);
            spSuburb.setOnItemSelectedListener(this);
            spArea.setOnItemSelectedListener(this);
            spLandUsage.setOnItemSelectedListener(this);
            spType.setOnItemSelectedListener(this);

            btnNext.setOnClickListener(this);
            etPlotNumber.setOnClickListener(this);
        }

    }

    /**
     * The first load starts with the type list only; its reply then starts the city request, which
     * in turn leads to land usage.
     */
    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // With no connection no request is made and the spinners stay as the init steps left them.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            callTypeList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    /**
     * Requests the attachment types for the chosen application type; the reply is kept in
     * attachmentTypeBean for the next screen.
     */
    private BaseNetworkRequest callAttachmentTypeList() {
        // 0.Creating Request Model and Request Object...
        AttachmentType reqModel = new AttachmentType();
        // The type id is sent only for a real type, not for the "-1" placeholder.
        if (selectedType != null && !selectedType.getID().equalsIgnoreCase("-1")) {
            reqModel.setAppTypeID(selectedType.getID());
        }

        Log4a.d("GetAttachmentTypesList ", reqModel.toString());
        GetLDAttachmentTypeRequest request = new GetLDAttachmentTypeRequest(reqModel);

        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getBaseActivity());
            }

            // 2.Making request to server...
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_DEMARCATION_ATTACHMENT_TYPE);

        } catch (Exception e) {

            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();


            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        // 3. returning request to activity...
        return request;
    }

    /**
     * Requests the application type list; the request model is the city list model, used only to
     * carry the current language.
     */
    private BaseNetworkRequest callTypeList() {
        // 0.Creating Request Model and Request Object...
        GetCityListRequestModel reqModel = new GetCityListRequestModel();
        reqModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("GetApplicationTypesList ", reqModel.toString());
        GetLDTypeRequest request = new GetLDTypeRequest(reqModel);

        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getBaseActivity());
            }

            // 2.Making request to server...
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_DEMARCATION_GET_TYPE_LIST);
        } catch (Exception e) {
            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();

            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        // 3. returning request to activity...
        return request;
    }



    /**
     * Handles the clear button, the plot number picker and the next button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing empties the plot field and then restores the prompt or "no plots" text for
            // the current plots list.
            case R.id.ib_clear:

                etPlotNumber.setText("");
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                break;
            // The plot field opens the picker only when the current area has plots; otherwise an
            // error dialog is shown.
            case R.id.et_ld_area_of_plot: {
                if (plotsList != null && plotsList.size() > 0) {
                    Bundle intentBundle = new Bundle();
                    // The plots go to the picker as a JSON string under "plots_list".
                    String plots = new Gson().toJson(plotsList);
                    intentBundle.putString("plots_list", plots);
                    Intent intent = new Intent(getActivity(), RequestForInfoPlotNumberActivity.class);
                    intent.putExtras(intentBundle);
                    // Request code 200 is the one onActivityResult checks to read back the chosen
                    // plot number.
                    startActivityForResult(intent, 200);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found), getActivity().getString(R.string.error));
                }
                break;
            }
            // Builds the request model only when checkValidation passes, then switches to the
            // visit details screen.
            case R.id.btn_next_ld_add_info:
                if (checkValidation()) {
                    RecordLandDemarcations data = new RecordLandDemarcations();
                    try {
                        data.setApplicantName(et_applicantName.getText().toString());
                        data.setApplicantMobileNo(et_mobileNumber.getText().toString());
                        data.setApplicantDesignation(et_applicantDesignation.getText().toString());
                        // Everything is filled inside one try: if any getter throws, later fields
                        // stay unset, the error is logged, and the screen still switches with a
                        // partly filled model.
                        data.setCityCode(selectedCity.getCityCode());
                        data.setAreaCode(selectedArea.getAreaCode());
                        data.setGovNum(etPlotNumber.getText().toString());
                        data.setApplicantType(selectedType.getID().toString());
                        data.setApplicantTypeName(selectedType.getName().toString());
                        data.setLandUsageId(selectedLandUsage.getLandUsageId());
                        data.setConsultantName(et_consultantName.getText().toString());
                        data.setBuildingPermitNo(et_buildingPermitNo.getText().toString());

                        if (prepopulatedModel != null && prepopulatedModel.getOldTrxNo() != null) {
                            data.setOldTransactionNo(prepopulatedModel.getOldTrxNo());
                        }

                        // Language code "0" takes the English land usage description; any other
                        // code takes the Arabic one.
                        if (SharkaController.getLangInteger().equalsIgnoreCase("0")) {
                            data.setLandUsageName(selectedLandUsage.getLandUsageDescription());
                        } else {
                            data.setLandUsageName(selectedLandUsage.getLandUsageDescriptionAR());
                        }

                        // The suburb code is sent only when a real suburb is chosen; the
                        // placeholder, whose name is the "select suburb" text, or a missing suburb
                        // sends an empty string.
                        if (selectedSuburb != null && selectedSuburb.getSuburbCode() != null && !selectedSuburb.getSuburbCode().isEmpty() && !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_select_suburb))) {
                            data.setSuburbCode(selectedSuburb.getSuburbCode());
                        } else {
                            data.setSuburbCode("");
                        }

                        // Owner, property number and plot area are trimmed; the "" prefix keeps
                        // each a String.
                        data.setPropertyNo("" + et_propertyNumber.getText().toString().trim());
                        data.setPlotArea("" + etPlotArea.getText().toString().trim());
                        data.setOwnerName("" + et_OwnerName.getText().toString().trim());

                        if (UserManager.getInstance().getUserProfileJSON().getUsername() != null) {
                            data.setUserName(UserManager.getInstance().getUserProfileJSON().getUsername());
                        }

                        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getEmail() != null) {
                            data.setApplicantEmail(UserManager.getInstance().getUserProfileJSON().getEmail());
                        }
                    } catch (Exception ex) {
                        // The error is both printed and logged, and navigation below still runs.
                        ex.printStackTrace();
                        Log4a.printException(ex);
                    }

                    Log.e("record land demarcation", new Gson().toJson(data));
                    LandDemarcationCustomerVisitDetailsFragment fragment = new LandDemarcationCustomerVisitDetailsFragment();
                    Bundle intentBundle = new Bundle();
                    String model = new Gson().toJson(data);
                    intentBundle.putString("ld_requestObject", model);
                    // With no attachment types stored, Gson writes the text null for this entry.
                    String attachmentType = new Gson().toJson(attachmentTypeBean);
                    intentBundle.putString("ld_attachmentType", attachmentType);
                    fragment.setArguments(intentBundle);
                    // The next fragment replaces this one in the land demarcation container and
                    // reads the two JSON strings from its arguments.
                    getBaseActivity().switchScreen(fragment, R.id.container_main_land_demarcation);

                }
                break;
        }
    }

    /**
     * Cascades a selection to the levels below it: city fetches suburbs, suburb fetches areas,
     * area fetches plots, and type fetches attachment types.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()) {

            // A city change always resets the suburb and area spinners and the plots list, even
            // before the suburb reply arrives.
            case R.id.sp_ld_select_city:
                CityList city = cities.get(i);
                // A real city code starts the suburb request; picking the "-1" placeholder empties
                // suburbs and areas instead.
                if (!city.getCityCode().equalsIgnoreCase("-1")) {
                    getSuburbList(city.getCityCode());
                } else {
                    suburbs.clear();
                    areas.clear();
                }

                // Clear Suburb List
                dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                // Clear Area List
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                // Clear Plots List
                if (plotsList != null) {
                    plotsList.clear();
                }
                // With plotsList emptied, the plot field shows the "no plots" text and stops
                // opening the picker.
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                // selectedCity is set last, so the suburb branch below uses it once the user picks
                // a suburb.
                selectedCity = city;
                break;
            // Areas are fetched for the city plus suburb, or for the whole city with an empty
            // suburb code when the placeholder is picked; a "-1" city empties the areas.
            case R.id.sp_ld_select_suburb:
                SuburbList suburb = suburbs.get(i);
                // Example: suburb "12" under city "3" requests areas for 3 and 12, while the
                // placeholder suburb under city 3 requests areas for 3 with "".
                if (!suburb.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), suburb.getSuburbCode());
                } else if (suburb.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), "");
                } else {
                    areas.clear();
                }
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                // Clear Plots List
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                selectedSuburb = suburb;
                break;
            case R.id.sp_ld_select_area:
                // A hidden spinner can still report its old selection after the areas were emptied.
                if (i >= areas.size()) {
                    break;
                }
                // Clear Plots List
                if (plotsList != null) {
                    // Plots are emptied before the new request, so the picker cannot offer plots
                    // of the previous area while the reply is pending.
                    plotsList.clear();
                }
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                AreaList area = areas.get(i);
                // Plots are requested only for a real area; the "-1" placeholder just leaves the
                // list empty.
                if (!area.getAreaCode().equalsIgnoreCase("-1")) {
                    getPlotNumber(area.getAreaCode());
                }
                selectedArea = area;
                break;
            // Any position, including the "-1" placeholder at 0, becomes selectedLandUsage;
            // validation rejects the placeholder later.
            case R.id.sp_ld_land_usage:
                if (landUsages != null && landUsages.size() > 0) {
                    selectedLandUsage = landUsages.get(i);
                }
                break;

            // Choosing a real type starts the attachment type request; the placeholder is stored
            // as selectedType but fetches nothing.
            case R.id.sp_land_demarcation_type:
                if (types != null && types.size() > 0) {
                    selectedType = types.get(i);
                    if (selectedType != null && !selectedType.getID().equalsIgnoreCase("-1")) {
                        callAttachmentTypeList();
                    }
                }
                break;
        }
    }

    /**
     * No action is taken when a spinner loses its selection; earlier selections stay in the
     * fields.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Log4a.e("Hello ", "parent");
    }

    /**
     * The spinner's parent must be a RelativeLayout, since the dimming is applied to it; a
     * disabled spinner's parent is drawn at 40 percent opacity.
     */
    private void setSpinnerEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        ((RelativeLayout) view.getParent()).setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * Requests the city list in the current language; the reply resets cities, suburbs and areas
     * and then starts the land usage request.
     */
    private BaseNetworkRequest getCityList() {
        // 0.Creating Request Model and Request Object...
        GetCityListRequestModel reqModel = new GetCityListRequestModel();
        reqModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", reqModel.toString());
        GetCityListRequest request = new GetCityListRequest(reqModel);

        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getBaseActivity());
            }

            // 2.Making request to server...

            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);

        } catch (Exception e) {

            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();


            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        // 3. returning request to activity...
        return request;
    }

    /**
     * Requests the suburbs of one city; the reply refills suburbs, empties areas and, for a
     * prefilled suburb, requests its areas.
     */
    private BaseNetworkRequest getSuburbList(String cityId) {
        // 0.Creating Request Model and Request Object...
        GetSuburbListRequestModel reqModel = new GetSuburbListRequestModel();
        reqModel.setCurrentLanguage(SharkaController.getLangInteger());
        reqModel.setCityCode(cityId);
        Log4a.d("getSuburbList ", reqModel.toString());
        GetSuburbListRequest request = new GetSuburbListRequest(reqModel);

        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getActivity());
            }

            // 2.Making request to server...
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);

        } catch (Exception e) {

            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();

            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        // 3. returning request to activity...
        return request;
    }

    /**
     * Requests areas for a city and suburb; an empty suburb code is used when there is no suburb
     * to narrow by.
     */
    private BaseNetworkRequest getAreaList(String cityId, String suburbId) {
        // 0.Creating Request Model and Request Object...
        GetAreaListRequestModel reqModel = new GetAreaListRequestModel();
        reqModel.setCurrentLanguage(SharkaController.getLangInteger());
        reqModel.setSuburbCode(suburbId);
        reqModel.setCityCode(cityId);

        Log4a.e("getAreaList ", reqModel.toString());
        GetAreaListRequest request = new GetAreaListRequest(reqModel);

        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getActivity());
            }

            // 2.Making request to server...
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);

        } catch (Exception e) {

            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();


            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        // 3. returning request to activity...
        return request;
    }

    /**
     * Requests the government plot numbers of one area; the reply refills plotsList.
     */
    private BaseNetworkRequest getPlotNumber(String areaCode) {
        // 0.Creating Request Model and Request Object...
        GetPlotsNumberRequestModel reqModel = new GetPlotsNumberRequestModel();
        // The "" prefix turns a null area code into the text null instead of passing null.
        reqModel.setArea_Code("" + areaCode);
        Log4a.d("GetPlotsNumber", reqModel.toString());
        GetPlotsNumberRequest request = new GetPlotsNumberRequest(reqModel);

        try {

            // 1.Show progress loader if it is not already visible...
            if (CommonActions.getProgressLoaderCount() == 0) {
                // Start loader if it is not showing already...
                CommonActions.showProgressLoader(getActivity());
            }

            // 2.Making request to server...
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);

        } catch (Exception e) {

            // 2.1 Hide progress loader if exception occurred...
            CommonActions.hideProgressLoader();


            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        // 3. returning request to activity...
        return request;
    }

    /**
     * On a failed request, the affected list is replaced by one "-1" entry naming the failure, and
     * that spinner and the ones below it are dimmed.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum tag) {
        try {
            // A null mainView means the view is gone, so the reply is ignored and the views are
            // not touched.
            if (mainView != null) {
                super.responseWithError(error, tag);
                // The loader is hidden for every failed tag, matching the one hide call in each
                // success branch.
                CommonActions.hideProgressLoader();

                switch (tag) {
                    // A failed city list dims all three location spinners, since suburbs and areas
                    // depend on a city.
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", error.toString());

                        if (cities != null) {
                            cities.clear();
                        }
                        // The single "-1" entry shows the "no city found" text in the spinner and
                        // is rejected by validation like the placeholder.
                        CityList city = new CityList();
                        city.setCityCode("-1");
                        city.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(city);
                        spCityAdapter.notifyDataSetChanged();

                        // if failed to load city list then disable city dropdown
                        setSpinnerEnabled(spCity, false);
                        // if failed to load city list then disable suburb dropdown as well
                        setSpinnerEnabled(spSuburb, false);
                        // if failed to load city list then disable area dropdown as well
                        setSpinnerEnabled(spArea, false);
                        break;

                    // After a suburb failure the areas of the whole selected city are still
                    // requested when online, so the user can go on without a suburb.
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", error.toString());
                        if (suburbs != null) {
                            suburbs.clear();
                        }
                        SuburbList suburb = new SuburbList();
                        suburb.setSuburbCode("-1");
                        suburb.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(suburb);
                        spSuburbAdapter.notifyDataSetChanged();

                        // if failed to load suburb list then disable suburb dropdown
                        setSpinnerEnabled(spSuburb, false);
                        // if failed to load suburb list then disable area dropdown as well
                        setSpinnerEnabled(spArea, false);

                        // This reads selectedCity.getCityCode(); a null selectedCity throws, which
                        // the outer catch logs before hiding the loader.
                        if (GlobalUtils.isConnected(context, false)) {
                            getAreaList(selectedCity.getCityCode(), "");
                        } else {
                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                        }
                        break;

                    // Only the area spinner is dimmed; the city and suburb choices stay usable for
                    // a retry.
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", error.toString());
                        if (areas != null) {
                            areas.clear();
                        }
                        AreaList area = new AreaList();
                        area.setAreaCode("-1");
                        area.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(area);
                        spAreaAdapter.notifyDataSetChanged();

                        // if failed to load area list then disable area dropdown
                        setSpinnerEnabled(spArea, false);
                        break;

                    // The failure entry uses the "select land usage" text with id "-1", so
                    // validation still asks for a land usage.
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", error.toString());

                        if (landUsages != null) {
                            landUsages.clear();
                        }
                        GetLandUsageModel landuse = new GetLandUsageModel();
                        landuse.setLandUsageId("-1");
                        landuse.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                        landUsages.add(landuse);
                        spLandUsageAdapter.notifyDataSetChanged();

                        // if failed to load land usage list then disable land usage dropdown
                        setSpinnerEnabled(spLandUsage, false);
                        break;

                    // With no type list the spinner holds only the "-1" entry and is dimmed, so
                    // checkValidation always stops at the type check.
                    case LAND_DEMARCATION_GET_TYPE_LIST:
                        if (types != null) {
                            types.clear();
                        }
                        LandDemarcationType type = new LandDemarcationType();
                        type.setID("-1");
                        type.setName(getString(R.string.property_numbering_select_land_usage));
                        types.add(type);
                        spTypeAdapter.notifyDataSetChanged();

                        // if failed to load type list then disable type dropdown
                        setSpinnerEnabled(spType, false);
                        break;
                    // Clearing selectedType on an attachment type failure makes checkValidation
                    // reject the form until another type is picked and its attachment types load.
                    case LAND_DEMARCATION_ATTACHMENT_TYPE:
                        selectedType = null;
                        break;
                }
            }

        } catch (Exception e) {
            Log4a.printException(e);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Static helper that switches a dropdown between a usable spinner and a message label; a null
     * or empty list shows the message and hides the spinner.
     */
    public static void dropdownSelector(Spinner spinner, TextView textView, ArrayList array, String dropdownString, String msgString) {

        try {

            // Example: a list of 4 shows the spinner with the normal background and selects index
            // 0; an empty list hides it and shows msgString instead.
            if (array != null && array.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources()
                        .getDrawable(R.drawable.dropdown_bg));
                textView.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textView.setText(dropdownString);
                spinner.setEnabled(true);
                // Selecting index 0 resets the dropdown to its first row, which is the placeholder
                // whenever the list was padded.
                spinner.setSelection(0);
            } else {

                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources()
                        .getDrawable(R.drawable.edittext_round_disable_bg));
                // The catch path gives the same look as an empty list, so any failure, such as a
                // parent that is not a RelativeLayout, leaves a disabled message state.
                textView.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textView.setText(msgString);
                spinner.setEnabled(false);
            }

        } catch (Exception ex) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources()
                    .getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(msgString);
            spinner.setEnabled(false);
        }
    }

    /**
     * Same as dropdownSelector except that a non-empty list shows the spinner disabled, on the
     * disabled background, at the given position, so a prefilled value stays visible but fixed.
     */
    public static void dropdownSelectorDisable(Spinner spinner, TextView textView, ArrayList array, String dropdownString, String msgString, int position) {

        try {

            if (array != null && array.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources()
                        .getDrawable(R.drawable.edittext_round_disable_bg));
                textView.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textView.setText(dropdownString);
                // Disabling comes before selecting the given position, and the background already
                // marks it locked.
                spinner.setEnabled(false);
                spinner.setSelection(position);
            } else {

                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources()
                        .getDrawable(R.drawable.edittext_round_disable_bg));
                textView.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textView.setText(msgString);
                spinner.setEnabled(false);
            }

        } catch (Exception ex) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources()
                    .getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(msgString);
            spinner.setEnabled(false);
        }
    }

    /**
     * Static helper that turns the plot field into a tappable picker when plots exist, or a greyed
     * "no plots" label otherwise, then sets the clear button to match.
     */
    public static void editTextSelector(LandDemarcationCustomerAddInfoFragment fragment, ImageButton ibClear, TextView textView, ArrayList arrayList, String msgString, String data) {

        try {

            // With plots, the field shows the prompt msgString in normal text colour and gets the
            // fragment as its click listener; without plots it shows data in placeholder colour
            // and its click listener is removed.
            if (arrayList != null && arrayList.size() > 0) {
                ((RelativeLayout) textView.getParent()).setBackground(textView.getResources()
                        .getDrawable(R.drawable.background_white_bordered));
                textView.setText(msgString);
                textView.setOnClickListener(fragment);
                textView.setTextColor(textView.getResources()
                        .getColor(R.color.FIELD_TEXTCOLOR));
            } else {

                ((RelativeLayout) textView.getParent()).setBackground(textView.getResources()
                        .getDrawable(R.drawable.edittext_round_disable_bg));
                // Here data is the "no plots" message, not a plot value.
                textView.setText(data);
                textView.setOnClickListener(null);
                textView.setTextColor(textView.getResources()
                        .getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }

        } catch (Exception ex) {
            ((RelativeLayout) textView.getParent()).setBackground(textView.getResources()
                    .getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setText(data);
            textView.setOnClickListener(null);
            textView.setTextColor(textView.getResources()
                    .getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }

        // Clear button visible or gone...
        if (textView.getText().toString() == null || textView.getText().toString().equalsIgnoreCase(msgString) || textView.getText().toString().equalsIgnoreCase(data) || textView.getText().toString().length() < 1) {
            // The clear button is hidden when the field shows either fixed text or nothing; only a
            // chosen plot number, which differs from both messages, makes it visible.
            ibClear.setVisibility(View.GONE);
        } else {
            ibClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles each successful reply by tag, refilling the matching list in place and continuing
     * the request chain.
     */
    @Override
    public void successWithData(Object data, NetworkRequestEnum tag) {
        try {
            // Replies that arrive after the view is gone are dropped without touching the lists.
            if (mainView != null) {
                super.successWithData(data, tag);

                switch (tag) {
                    // The city reply empties all three location lists first, so suburbs and areas
                    // from an earlier city never remain.
                    case LAND_GUIDE_GET_CITY_LIST:
                        CommonActions.hideProgressLoader();
                        // Any parse or null error in this branch goes to the outer catch, which
                        // logs it and hides the loader.
                        GetCityListResponseModel reqModel = GsonUtil.getObjectFromJsonObject(data, GetCityListResponseModel.class);
                        if (cities != null)
                            cities.clear();
                        if (suburbs != null)
                            suburbs.clear();
                        if (areas != null)
                            areas.clear();
                        spCityAdapter.notifyDataSetChanged();
                        spSuburbAdapter.notifyDataSetChanged();
                        spAreaAdapter.notifyDataSetChanged();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", data.toString());
                        // The "-1" placeholder is added only when the server sent cities, so an
                        // empty reply leaves cities empty.
                        if (reqModel.getCityList() != null && reqModel.getCityList().size() > 0) {
                            CityList city = new CityList();
                            city.setCityCode("-1");
                            city.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(city);
                            cities.addAll(reqModel.getCityList());
                            spCityAdapter.notifyDataSetChanged();
                        }
                        // The raw server list decides the look: example, 5 cities give a usable
                        // spinner over 6 rows with the placeholder selected, while none give the
                        // "no city found" label.
                        dropdownSelector(spCity, tvSelectCity, reqModel.getCityList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                        try {
                            // For a prefilled record, the city with the same code, compared
                            // ignoring case, replaces the code-only selection; if several match,
                            // the last one wins.
                            if (prepopulatedModel != null) {
                                int position = -1;
                                for (int i = 0; i < cities.size(); i++) {
                                    CityList c = cities.get(i);
                                    if (c.getCityCode().equalsIgnoreCase(prepopulatedModel.getCityCode())) {
                                        selectedCity = c;
                                        position = i;
                                    }
                                }
                                // The matched city is selected and locked, and its suburbs are
                                // requested so the rest of the prefilled location can be applied
                                // in turn.
                                if (position != -1) {
                                    spCity.setSelection(position);
                                    spCity.setEnabled(false);
                                    dropdownSelectorDisable(spCity, tvSelectCity, reqModel.getCityList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found), position);
                                    getSuburbList(selectedCity.getCityCode());
                                }
                            }
                        } catch (Exception ex) {
                            Log4a.printException(ex);
                        }

                        // Land usage is requested after every city reply, whether or not a city
                        // was matched.
                        getLandUsageList();

                        break;

                    // The suburb reply refills suburbs and always empties areas, since areas
                    // depend on the suburb.
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        CommonActions.hideProgressLoader();
                        GetSuburbListResponseModel suburbListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetSuburbListResponseModel.class);

                        if (suburbs != null) {
                            suburbs.clear();
                        }
                        spSuburbAdapter.notifyDataSetChanged();
                        // With suburbs, the "-1" placeholder comes first; with none, areas are
                        // requested for the whole city so the area step is not blocked.
                        if (suburbListResponseModel.getSuburbList() != null && suburbListResponseModel.getSuburbList().size() > 0) {
                            SuburbList suburb = new SuburbList();
                            suburb.setSuburbCode("-1");
                            suburb.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(suburb);
                            suburbs.addAll(suburbListResponseModel.getSuburbList());
                            spSuburbAdapter.notifyDataSetChanged();
                        } else {
                            // This uses selectedCity, which the city selection or prefilled match
                            // has already set.
                            getAreaList(selectedCity.getCityCode(), "");
                        }
                        // Clear Area List
                        if (areas != null) {
                            areas.clear();
                        }
                        spAreaAdapter.notifyDataSetChanged();
                        dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                        dropdownSelector(spSuburb, tvSelectSuburb, suburbListResponseModel.getSuburbList(), getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));

                        // Only a prefilled suburb code is matched; on a match the suburb is locked
                        // and its areas are requested with the city code.
                        try {
                            if (prepopulatedModel != null && prepopulatedModel.getSuburbCode() != null) {
                                int position = -1;
                                for (int i = 0; i < suburbs.size(); i++) {
                                    SuburbList suburb = suburbs.get(i);
                                    if (suburb.getSuburbCode().equalsIgnoreCase(prepopulatedModel.getSuburbCode())) {
                                        selectedSuburb = suburb;
                                        position = i;
                                    }
                                }
                                if (position != -1) {
                                    spSuburb.setSelection(position);
                                    spSuburb.setEnabled(false);
                                    dropdownSelectorDisable(spSuburb, tvSelectSuburb, suburbListResponseModel.getSuburbList(), getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found), position);
                                    getAreaList(selectedCity.getCityCode(), selectedSuburb.getSuburbCode());
                                }
                            }
                        } catch (Exception ex) {
                            Log4a.printException(ex);
                        }

                        break;

                    // The area reply refills areas; a prefilled area is then selected and locked,
                    // and no further request is started here.
                    case LAND_GUIDE_GET_AREA_LIST:
                        CommonActions.hideProgressLoader();
                        GetAreaListResponseModel areaListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetAreaListResponseModel.class);

                        if (areas != null) {
                            areas.clear();
                        }
                        spAreaAdapter.notifyDataSetChanged();
                        // The placeholder is added only for a non-empty reply, so an empty reply
                        // shows the "no area found" label.
                        if (areaListResponseModel.getAreaList() != null && areaListResponseModel.getAreaList().size() > 0) {
                            AreaList area = new AreaList();
                            area.setAreaCode("-1");
                            area.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(area);
                            areas.addAll(areaListResponseModel.getAreaList());
                            spAreaAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(spArea, tvSelectArea, areaListResponseModel.getAreaList(), getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                        try {
                            if (prepopulatedModel != null && prepopulatedModel.getAreaCode() != null) {
                                int position = -1;
                                for (int i = 0; i < areas.size(); i++) {
                                    AreaList area = areas.get(i);
                                    if (area.getAreaCode().equalsIgnoreCase(prepopulatedModel.getAreaCode())) {
                                        selectedArea = area;
                                        position = i;
                                    }
                                }
                                if (position != -1) {
                                    spArea.setSelection(position);
                                    spArea.setEnabled(false);
                                    dropdownSelectorDisable(spArea, tvSelectArea, areaListResponseModel.getAreaList(), getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found), position);
                                }
                            }
                        } catch (Exception ex) {
                            Log4a.printException(ex);
                        }
                        break;

                    // Plots from the reply replace plotsList; a null plot list in the reply leaves
                    // it empty.
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        CommonActions.hideProgressLoader();
                        GetPlotsNumberResponseModel plotNumberResponse = GsonUtil.getObjectFromJsonObject(data, GetPlotsNumberResponseModel.class);
                        plotsList.clear();
                        if (plotNumberResponse.getGov_Number() != null)
                            plotsList.addAll(plotNumberResponse.getGov_Number());

                        // A prefilled plot number is written straight into the field with the
                        // clear button hidden; otherwise editTextSelector sets the prompt or "no
                        // plots" state.
                        if (prepopulatedModel != null && prepopulatedModel.getGovNum() != null) {
                            selectedGovtPlotNo = prepopulatedModel.getGovNum();
                            etPlotNumber.setText(selectedGovtPlotNo);
                            ibClear.setVisibility(View.GONE);
                        } else {
                            editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                        }

                        break;

                    // The land usage reply refills landUsages with a "-1" placeholder first when
                    // the server sent any.
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        CommonActions.hideProgressLoader();

                        GetLandUsageListModel res = GsonUtil.getObjectFromJsonObject(data, GetLandUsageListModel.class);
                        if (landUsages != null) {
                            landUsages.clear();
                        }
                        if (res.getLandUsgaeList() != null && res.getLandUsgaeList().size() > 0) {
                            GetLandUsageModel item = new GetLandUsageModel();
                            item.setLandUsageId("-1");
                            item.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                            landUsages.add(item);

                            // For languages other than English the Arabic description is copied
                            // into the main description field, so the adapter and the prefilled
                            // match read one field in either language.
                            if (!SharkaController.isLanguageEnglish()) {
                                for (int i = 0; i < res.getLandUsgaeList().size(); i++) {
                                    GetLandUsageModel landUsage = res.getLandUsgaeList().get(i);
                                    landUsage.setLandUsageDescription(landUsage.getLandUsageDescriptionAR());
                                }
                            }

                            landUsages.addAll(res.getLandUsgaeList());
                            spLandUsageAdapter.notifyDataSetChanged();
                        }
                        // Unlike the city and suburb branches, the padded list is passed here,
                        // which is non-empty whenever the reply had items.
                        dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));

                        try {
                            // A prefilled land usage is matched by id, ignoring case, then
                            // selected and locked.
                            if (prepopulatedModel != null && prepopulatedModel.getLandUsageId() != null) {
                                int position = -1;
                                for (int i = 0; i < landUsages.size(); i++) {
                                    GetLandUsageModel landUsage = landUsages.get(i);
                                    if (landUsage.getLandUsageId().equalsIgnoreCase(prepopulatedModel.getLandUsageId())) {
                                        selectedLandUsage = landUsage;
                                        position = i;
                                    }
                                }
                                if (position != -1) {
                                    spLandUsage.setSelection(position);
                                    spLandUsage.setEnabled(false);
                                    dropdownSelectorDisable(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found), position);
                                }
                            }

                        } catch (Exception ex) {
                            Log4a.printException(ex);
                        }

                        break;

                    // The type reply refills types with a language-specific placeholder and then
                    // starts the city request, so cities always load after types.
                    case LAND_DEMARCATION_GET_TYPE_LIST:
                        CommonActions.hideProgressLoader();
                        LandDemarcationTypesBean res1 = GsonUtil.getObjectFromJsonObject(data, LandDemarcationTypesBean.class);

                        // The list is emptied and the adapter refreshed before refilling, so the
                        // spinner never shows old types mixed with new ones.
                        if (types != null) {
                            types.clear();
                            spTypeAdapter.notifyDataSetChanged();
                        }
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", data.toString());
                        if (res1.getApplicationTypesList() != null && res1.getApplicationTypesList().size() > 0) {
                            LandDemarcationType appType = new LandDemarcationType();
                            appType.setID("-1");
                            // The placeholder text is chosen by the language code "ar" rather than
                            // by a string resource.
                            if (SharkaController.getLang().equals("ar"))
                                appType.setName("إختار نوع الطلب *");
                            else
                                appType.setName("Select type *");
                            types.add(appType);
                            types.addAll(res1.getApplicationTypesList());
                            spTypeAdapter.notifyDataSetChanged();
                        }
                        // The raw server list decides whether the spinner or the message label is
                        // shown.
                        dropdownSelector(spType, tvSelectType, res1.getApplicationTypesList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                        try {
                            // The prefilled type is applied only when initObjects built a
                            // selectedType from it; the spinner stays enabled, so the user can
                            // still change the type.
                            if (selectedType != null && prepopulatedModel != null) {
                                int position = -1;
                                for (int i = 0; i < types.size(); i++) {
                                    LandDemarcationType type = types.get(i);
                                    if (type.getID().equalsIgnoreCase(prepopulatedModel.getAppTypeId())) {
                                        selectedType = type;
                                        position = i;
                                    }
                                }
                                if (position != -1) {
                                    spType.setSelection(position);
                                }
                            }
                        } catch (Exception ex) {
                            Log4a.printException(ex);
                        }

                        // Called even when the type list was empty, so the location data still
                        // loads.
                        getCityList();

                        break;

                    // An attachment reply is stored only when its status is 0 and it lists at
                    // least one type; otherwise any earlier attachmentTypeBean is kept.
                    case LAND_DEMARCATION_ATTACHMENT_TYPE:
                        CommonActions.hideProgressLoader();
                        AttachmentTypeBean res2 = GsonUtil.getObjectFromJsonObject(data, AttachmentTypeBean.class);

                        if (res2.getStatus() == 0 && res2.getAttachmentTypesList() != null && res2.getAttachmentTypesList().size() > 0) {
                            attachmentTypeBean = res2;
                        }

                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Dims a text field to 40 percent opacity when disabled and makes the clear button INVISIBLE,
     * which keeps its space in the layout, unlike the GONE used elsewhere.
     */
    private void enableTextField(TextView textView, boolean enable) {
        textView.setEnabled(enable);
        if (enable) {
            textView.setAlpha(1.0f);
            ibClear.setVisibility(View.VISIBLE);
        } else {
            textView.setAlpha(0.4f);
            ibClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives the plot number chosen in the picker opened from onClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK changes anything; a cancelled pick leaves the field
        // as it was.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // The "" prefix means a missing "plot_number" extra shows the text null rather
                // than throwing.
                etPlotNumber.setText("" + data.getStringExtra("plot_number"));

                // Clear button visible or gone...
                if (etPlotNumber.getText().toString() == null || etPlotNumber.getText().toString().length() < 1) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
                // The chosen number is kept so it can be reapplied when the views are restored.
                selectedGovtPlotNo = etPlotNumber.getText().toString();
            }
        }
    }

    /**
     * Checks the form in a fixed order and shows a toast for the first failed rule, returning
     * false; true only when every rule passes.
     */
    private boolean checkValidation() {

        // Example: "0501234567" matches as prefix "0", code "50" and seven digits; "+97121234567"
        // matches as "+971", "2" and seven digits; "050123456" fails with only six digits after
        // the code.
        String mobilePatternEG = "^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$";


        Pattern mobPatEG = Pattern.compile(mobilePatternEG);

        // MOBILE NUMBER

        if (et_mobileNumber.getText() != null && et_mobileNumber.getText()
                .toString().length() > 0) {
            // The mobile number is checked only when the field is non-empty; an empty number
            // passes this step.
            if (!mobPatEG.matcher(et_mobileNumber.getText().toString()).find()) {
                et_mobileNumber.setError(null);
                GlobalUtils.showToast(getBaseActivity(), getString(R.string.reg_mobile_validation));
                et_mobileNumber.requestFocus();
                return false;
            }
        }
        // Every later rule sits inside this branch, so with no type or the "-1" placeholder the
        // only message shown is the "select type" one.
        if (selectedType != null && !selectedType.getID()
                .equalsIgnoreCase("-1")) {
            // The city and area checks fail only when the "-1" entry is the current selection.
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
            } else if (et_OwnerName.getText() == null || et_OwnerName.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), getString(R.string.physical_planning_ownership_name_required));
                et_OwnerName.requestFocus();
                return false;
            }
        } else {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.ld_select_type_valid));
            return false;
        }

        // Reaching here means a real type is chosen and every field rule above passed.
        return true;
    }

    /**
     * Returns false for a null number or an empty list; otherwise scans the list in order and
     * returns true at the first match.
     */
    private boolean isGovtPlotNoExist(String govtPlotNumber, ArrayList<Gov_Number> plotsList) {
        if (govtPlotNumber == null)
            return false;

        if (plotsList != null && plotsList.size() >= 1) {
            for (int i = 0; i < plotsList.size(); i++) {
                // Matching ignores case, so "a12" matches a plot stored as "A12".
                if (plotsList.get(i).getGovNumber().equalsIgnoreCase(govtPlotNumber)) {
                    return true;
                }
            }
        }

        return false;
    }
}
