/*
 * Collects investment contract details on one form screen, validates them, and passes the values
 * on to the attachment screen. Six lookup lists are requested when network calls are set up. Each
 * reply returns through successWithData or responseWithError, keyed by NetworkRequestEnum, is
 * parsed into a list with a placeholder at index 0, and is pushed into its spinner through
 * dropdownSelector. Location choices cascade: a city pick requests suburbs, a suburb pick requests
 * areas, and an area pick requests plot numbers, chosen in a separate activity that answers
 * through onActivityResult. The next button runs a fixed validation chain and, when every check
 * passes, copies the entries into public static fields before switching to
 * InvestmentAttachmentFragment.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.pre_approved_designs.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.pre_approved_designs.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.pre_approved_designs.SuburbListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.property_numbering.PropertyNumberingPlotNumberActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.GetLeaseAppTypeList_Request_Model;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.GetLeaseAppTypeList_Response_Model;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.GetTermsAndConditionsInvestmentRequestModel;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.GetTermsAndConditionsInvestmentResponseModel;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.InvestmentContractType_Response_Model;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.InvestmentUsageList_Response_Model;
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
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.GetContractTypeList;
import com.selbetor.networklayer.requests.investment.new_contracts.GetInvestmentPurposeListRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.GetInvestmentUsageListRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.GetLeaseAppTypeList;
import com.selbetor.networklayer.requests.investment.new_contracts.GetLeasingPeriodList;
import com.selbetor.networklayer.requests.investment.new_contracts.TermsAndConditionInvestmentRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The fragment is its own click listener and item-selected listener. onClick and onItemSelected
 * dispatch on the view id, so a widget wired to this instance does nothing unless one of those
 * switches has a case for its id.
 */
public class InvestmentAddInfoFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Holds the chosen governmental plot number, but editTextSelector also writes hint text into
     * it. Its text is therefore not always a real plot number, which is why the next button checks
     * it against plotsList.
     */
    @InjectView(R.id.tv_physical_planning_government_plot_no)
    TextView etPlotNumber;

    /**
     * Clears the plot number. Its visibility is recomputed by editTextSelector and
     * onActivityResult from whether the plot field holds something other than a hint.
     */
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    @InjectView(R.id.et_applicant_name)
    EditText et_applicant_name;
    @InjectView(R.id.et_mobile)
    EditText et_mobile;
    @InjectView(R.id.et_email)
    EditText et_email;
    @InjectView(R.id.iv_Applicatnt_profile_Pic)
    ImageView iv_Applicatnt_profile_Pic;
    @InjectView(R.id.et_inverstorName)
    EditText et_inverstorName;
    @InjectView(R.id.et_investor_mob)
    EditText et_investor_mob;

    /**
     * Each dropdown pairs a hint TextView with a Spinner. dropdownSelector makes exactly one of
     * the two visible, the spinner for a filled list and the text for an empty one.
     */
    @InjectView(R.id.tv_select_leasingPeriod)
    TextView tv_select_leasingPeriod;
    @InjectView(R.id.sp_leasingPeriod)
    Spinner sp_leasingPeriod;

    @InjectView(R.id.tv_select_leasingType)
    TextView tv_select_leasingType;
    @InjectView(R.id.sp_leasingType)
    Spinner sp_leasingType;

    @InjectView(R.id.tv_select_investmentPurpose)
    TextView tv_select_investmentPurpose;
    @InjectView(R.id.sp_investmentPurpose)
    Spinner sp_investmentPurpose;

    @InjectView(R.id.tv_select_investmentusages)
    TextView tv_select_investmentusages;
    @InjectView(R.id.sp_investmentusages)
    Spinner sp_investmentusages;

    @InjectView(R.id.tv_select_investment_City)
    TextView tv_select_investment_City;
    @InjectView(R.id.sp_investment_City)
    Spinner sp_investment_City;

    @InjectView(R.id.tv_select_investment_Suburb)
    TextView tv_select_investment_Suburb;
    @InjectView(R.id.sp_investment_Suburb)
    Spinner sp_investment_Suburb;

    @InjectView(R.id.tv_select_investment_Area)
    TextView tv_select_investment_Area;
    @InjectView(R.id.sp_investment_Area)
    Spinner sp_investment_Area;


    @InjectView(R.id.tv_select_contractType)
    TextView tv_select_contractType;
    @InjectView(R.id.sp_contractType)
    Spinner sp_contractType;
    /**
     * Codes of the last city, suburb and area picked with a real code (not -1). They are static,
     * so all instances share them. They are not cleared when a parent choice changes; picking a
     * new city leaves suburbCode and areaCode at their older values until new picks overwrite
     * them.
     */
    public static String cityCode = "";
    public static String suburbCode = "";
    public static String areaCode = "";

    /**
     * Returns the current city choice. It may be null before any city is picked, and it can hold
     * the -1 placeholder entry if the user picked it.
     */
    public CityList getSelectedCity() {
        return selectedCity;
    }

    /**
     * Returns null before a suburb pick and again after each city pick, which resets it.
     */
    public SuburbList getSelectedSuburb() {
        return selectedSuburb;
    }

    /**
     * Returns null until an area is picked, and again after a city or suburb pick resets it.
     */
    public AreaList getSelectedArea() {
        return selectedArea;
    }

    @InjectView(R.id.btn_investment_info_next)
    Button btn_investment_info_next;

    @InjectView(R.id.et_description_investment_add_info)
    EditText et_description_investment_add_info;
    @InjectView(R.id.cb_investment_add_info)
    CheckBox cb_investment_add_info;
    @InjectView(R.id.et_startdate)
    EditText et_startdate;

    @InjectView(R.id.ed_select_endmonth)
    EditText ed_select_endmonth;

    @InjectView(R.id.et_areasize)
    EditText et_areasize;

    /**
     * Static form results. govNo, desc, InvestorName, startdate, invsetor_mob, areasize and
     * endmonth are written only by the next button's success path. type, period, purpose, usage
     * and contracttypeId are written by onItemSelected as the dropdowns change. Being static, they
     * outlive this instance and are readable through the class. desc, InvestorName, type, period,
     * purpose and usage start as null; the others start as empty strings.
     */
    public static String govNo = "", desc, InvestorName, startdate = "", invsetor_mob = "", type, period, purpose, usage, contracttypeId = "", endmonth = "", areasize = "";
    /**
     * Holds the chosen start date. It starts at the current time, and because the picker opens at
     * the date stored here, reopening it shows the previous choice.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView is inherited state. Both network callbacks check it before touching any view.
        mainView = inflater.inflate(R.layout.fragment_investment_add_info, container, false);
        ca = new CommonActions(getBaseActivity());
        setupFragment();
        myCalendar = Calendar.getInstance();
        // Writes the picked day into myCalendar and then redraws the start date field. DatePicker
        // months are 0-based like Calendar.MONTH, so monthOfYear is stored unchanged; a value of 2
        // is March and later prints as 03.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an InvestmentActivity, otherwise this cast throws ClassCastException.
        InvestmentActivity i = (InvestmentActivity) getActivity();
        i.showAddButton(false);
        i.setCustomActionBarTitle(getString(R.string.lbl_investment_service));
        // User info is reapplied on every resume, so profile changes made elsewhere show up when
        // the screen returns.
        SetUserInfo();
        // Reapplies the last fetched terms text. It stays empty until a
        // TERMS_CONDITIONS_INVESTMENT reply with status 0 arrives, so before that the checkbox
        // label is cleared here.
        cb_investment_add_info.setText(termsConditionsText);
    }

    @Override
    public void initViews() {
        super.initViews();

        // Touching a dropdown hides the soft keyboard
        sp_investment_City.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm1 = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the spinner still opens its list
                // after the keyboard is hidden.
                return false;
            }
        });


        // The same keyboard hiding is applied to the suburb, area, usage, lease type and lease
        // period dropdowns. The purpose and contract type spinners get no touch listener.
        sp_investment_Suburb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm1 = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_investment_Area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm1 = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_investmentusages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm1 = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_leasingType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm1 = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_leasingPeriod.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm1 = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        // Asks the three location spinners to redraw with whatever adapter state they currently
        // have.
        sp_investment_City.invalidate();
        sp_investment_Suburb.invalidate();
        sp_investment_Area.invalidate();

        CommonActions.hideKeyboard(getBaseActivity());
    }

    /**
     * Enables or disables a location spinner through setEnabled only. The parent's alpha is set to
     * full opacity in both cases, so the parent itself applies no dimming. The spinner must sit
     * directly inside a RelativeLayout, otherwise the cast throws.
     */
    private void setSpinnerEnabled(View v, boolean isEnabled) {
        v.setEnabled(isEnabled);
        ((RelativeLayout) v.getParent()).setAlpha((float) 1.0);
    }

    private String app_language;

    @Override
    public void initObjects() {
        super.initObjects();
        // Reads the current language from the locale singleton via the application context.
        // Request models below take their language from SharkaController instead.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        SetUserInfo();
        // Empties the location lists in place. The adapters built in initListenerOrAdapter wrap
        // these same list objects, so they must be cleared rather than replaced.
        cities.clear();
        suburbs.clear();
        areas.clear();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Without a connection, none of the six lookups is sent and only an error dialog appears.
        // The spinners keep whatever state they already had.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            // Of these six requests, only getCityList shows the progress loader. The usage,
            // purpose, period, lease type and contract type requests run without one.
            getCityList();
            getInvestmentUsageList();
            getInvestmentPurposeList();
            getLeasingPeriod();
            getLeasingType();
            getContractType();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    /**
     * The location lists are owned by this fragment and shared by reference with their adapters.
     * Every reply mutates them and then calls notifyDataSetChanged.
     */
    private ArrayList<CityList> cities = new ArrayList<>();
    CityListSpinnerAdapter spCityAdapter = null;
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    SuburbListSpinnerAdapter sp_pad_select_suburbAdapter = null;
    private ArrayList<AreaList> areas = new ArrayList<>();
    AreaListSpinnerAdapter sp_pad_select_areaAdapter = null;

    /**
     * The usage, purpose and lease period lists all use the same model type with Id and Name. Once
     * filled, each holds a placeholder with Id -1 at index 0.
     */
    private ArrayList<InvestmentUsageList_Response_Model> usageList = new ArrayList<>();
    private ArrayList<InvestmentUsageList_Response_Model> purposeList = new ArrayList<>();

    /**
     * Lease types and contract types use their own models and adapters, but follow the same rule
     * of a -1 placeholder at index 0.
     */
    private ArrayList<GetLeaseAppTypeList_Response_Model> apptypeList = new ArrayList<>();
    private ArrayList<InvestmentUsageList_Response_Model> periodList = new ArrayList<>();
    private ArrayList<InvestmentContractType_Response_Model> CTypeList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();

    private CityList selectedCity;
    private SuburbList selectedSuburb;
    private AreaList selectedArea;
    /**
     * The plot number last returned by the picker activity. It is reset to null on every city,
     * suburb or area pick and when the clear button is pressed.
     */
    private String selectedGovtPlotNo;


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Making the field non-focusable but clickable means a tap reaches onClick and opens the
        // date picker, instead of showing the keyboard.
        et_startdate.setFocusable(false);
        et_startdate.setClickable(true);
        et_startdate.setOnClickListener(this);
        btn_investment_info_next.setOnClickListener(this);
        etPlotNumber.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        spCityAdapter = null;
        // The adapter wraps the cities list object itself. Later replies refill that same list and
        // call notifyDataSetChanged, rather than building a new city adapter.
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        sp_investment_City.setAdapter(spCityAdapter);
        sp_investment_City.setOnItemSelectedListener(this);

        sp_pad_select_suburbAdapter = null;
        sp_pad_select_suburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        sp_investment_Suburb.setAdapter(sp_pad_select_suburbAdapter);
        sp_investment_Suburb.setOnItemSelectedListener(this);

        sp_pad_select_areaAdapter = null;
        sp_pad_select_areaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        sp_investment_Area.setAdapter(sp_pad_select_areaAdapter);
        sp_investment_Area.setOnItemSelectedListener(this);
        spUsageAdapter = null;
        spUsageAdapter = new UsageListAdapter(getBaseActivity(), usageList);

        // isAppDataLoaded mirrors the inherited isFragmentLoaded flag. When it is set, the block
        // below rebuilds the views from lists this instance already holds, instead of waiting for
        // replies.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        /**
         * Restore the already loaded lists and the previous selections
         * without triggering the selection listeners.
         */
        if (isAppDataLoaded) {
            // Listeners are detached first because dropdownSelector and setSelection change
            // selections, which would otherwise run onItemSelected. That would reset child choices
            // and fire new suburb, area and plot requests.
            sp_investment_City.setOnItemSelectedListener(null);
            spCityAdapter.notifyDataSetChanged();
            sp_investment_Suburb.setOnItemSelectedListener(null);
            sp_pad_select_suburbAdapter.notifyDataSetChanged();
            sp_investment_Area.setOnItemSelectedListener(null);
            sp_pad_select_areaAdapter.notifyDataSetChanged();
            etPlotNumber.setOnClickListener(null);

            // dropdownSelector resets the spinner to index 0, so the saved choice is applied after
            // it. indexOf uses the models' equals and yields -1 when the saved object is not in
            // the list, which leaves the placeholder selected.
            if (cities != null && cities.size() > 0) {
                dropdownSelector(sp_investment_City, tv_select_investment_City, cities,
                        getString(R.string.pad_title_dropdown_select_city),
                        getString(R.string.land_guide_no_city_found));
                int position = cities.indexOf(selectedCity);
                if (position != -1)
                    sp_investment_City.setSelection(position, true);
            }
            if (suburbs != null && suburbs.size() > 0) {
                dropdownSelector(sp_investment_Suburb, tv_select_investment_Suburb, suburbs,
                        getString(R.string.pad_title_dropdown_select_suburb),
                        getString(R.string.land_guide_no_suburb_found));
                int position = suburbs.indexOf(selectedSuburb);
                if (position != -1)
                    sp_investment_Suburb.setSelection(position, true);
            }
            if (areas != null && areas.size() > 0) {
                dropdownSelector(sp_investment_Area, tv_select_investment_Area, areas,
                        getString(R.string.pad_title_dropdown_select_area),
                        getString(R.string.land_guide_no_area_found));
                int position = areas.indexOf(selectedArea);
                if (position != -1)
                    sp_investment_Area.setSelection(position, true);
            }

            // editTextSelector writes its hint into the plot field, so the saved plot number is
            // put back right after, when one exists.
            InvestmentAddInfoFragment.editTextSelector(InvestmentAddInfoFragment.this, ibClear, etPlotNumber, plotsList,
                    getString(R.string.et_land_info_plot_no),
                    getString(R.string.et_land_info_plot_no));
            if (selectedGovtPlotNo != null && selectedGovtPlotNo.length() > 0)
                etPlotNumber.setText(selectedGovtPlotNo);

            // getText().toString() never returns null, so only the length decides the clear
            // button. Any restored plot number makes it visible.
            if (null != etPlotNumber.getText().toString() && etPlotNumber.getText().toString().length() >= 1)
                ibClear.setVisibility(View.VISIBLE);
            else ibClear.setVisibility(View.GONE);

            // The flag is cleared and every listener is reattached, so choices made after the
            // restore trigger the normal cascade again.
            isAppDataLoaded = false;
            sp_investment_City.setOnItemSelectedListener(this);
            sp_investment_Suburb.setOnItemSelectedListener(this);
            sp_investment_Area.setOnItemSelectedListener(this);
            etPlotNumber.setOnClickListener(this);
            ibClear.setOnClickListener(this);
        }
    }

    boolean isAppDataLoaded = false;
    /**
     * The last terms text accepted from the server. onResume copies it onto the checkbox label.
     */
    String termsConditionsText = "";
    /**
     * Plot numbers for the current area. The plots reply fills it, city and suburb picks empty it,
     * and the next button checks the entered number against it.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();

    /**
     * Requests the plot numbers of one area; the reply arrives as LAND_GUIDE_GET_PLOTS_NUMBER. The
     * loader is shown only when none is already showing, so chained location requests do not stack
     * loaders. If executeRequest throws, the loader is hidden and the cause, or the exception
     * itself, is logged.
     */
    private BaseNetworkRequest getPlotNumber(String Area_Code) {
        GetPlotsNumberRequestModel request_model = new GetPlotsNumberRequestModel();
        // Concatenating with an empty string turns a null code into the text "null" rather than
        // passing null.
        request_model.setArea_Code("" + Area_Code);
        Log4a.d("GetPlotsNumber", request_model.toString());
        GetPlotsNumberRequest get_plots_number_request = new GetPlotsNumberRequest(request_model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            NetworkManager.getInstance().executeRequest(get_plots_number_request, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return get_plots_number_request;
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum tag) {
        try {
            if (mainView != null) {
                super.responseWithError(error, tag);

                switch (tag) {
                    // After a city failure the list holds only the no-city entry at index 0, so
                    // the city check in the next button's chain cannot pass. The suburb and area
                    // spinners are disabled as well.
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", error.toString());
                        cities.clear();
                        CityList city = new CityList();
                        city.setCityCode("-1");
                        city.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(city);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_investment_City, false);
                        setSpinnerEnabled(sp_investment_Suburb, false);
                        setSpinnerEnabled(sp_investment_Area, false);
                        break;

                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", error.toString());
                        suburbs.clear();
                        SuburbList suburb = new SuburbList();
                        suburb.setSuburbCode("-1");
                        suburb.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(suburb);
                        sp_pad_select_suburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_investment_Suburb, false);
                        setSpinnerEnabled(sp_investment_Area, false);
                        // Even after a suburb failure, areas are still requested for the city with
                        // an empty suburb code. selectedCity is set at this point, because suburbs
                        // are only requested after a real city pick stores it.
                        getAreaList(selectedCity.getCityCode(), "");
                        break;

                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", error.toString());
                        areas.clear();
                        AreaList area = new AreaList();
                        area.setAreaCode("-1");
                        area.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(area);
                        sp_pad_select_areaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_investment_Area, false);
                        break;

                    // A terms failure only shows a toast. The checkbox keeps whatever text it had.
                    case TERMS_CONDITIONS_INVESTMENT:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;

                    default:
                        break;
                }

            }
        } catch (Exception e) {
            // Exceptions thrown while handling an error reply are logged and swallowed, so the
            // screen stays up.
            Log4a.printException(e);
        }
    }

    /**
     * Dispatches each reply by its tag and does nothing once mainView is null. The five JSON list
     * cases share one shape: parse the named array into models, insert a -1 placeholder at index
     * 0, build a new adapter, and hand the list to dropdownSelector, which selects the
     * placeholder.
     */
    @Override
    public void successWithData(Object dataObject, NetworkRequestEnum tag) {
        try {
            if (mainView != null) {
                super.successWithData(dataObject, tag);

                GetCityListResponseModel response_City;
                GetSuburbListResponseModel response_Suburb;
                GetAreaListResponseModel response_Area;
                switch (tag) {
                    case TERMS_CONDITIONS_INVESTMENT:
                        GetTermsAndConditionsInvestmentResponseModel response = GsonUtil.getObjectFromJsonObject(dataObject, GetTermsAndConditionsInvestmentResponseModel.class);
                        Log.e("TERMS_CONDITIONS", dataObject.toString() + " ");
                        // Only status "0" is accepted. Any other status keeps the previous terms
                        // text on the checkbox.
                        if (response.getStatus().equals("0")) {
                            termsConditionsText = response.getTermsandConditions();
                            cb_investment_add_info.setText(termsConditionsText);
                        }
                        break;
                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTUSAGE:
                        // The reply is parsed again from its string form. If the
                        // InvestmentUsageList key is missing, getJSONArray throws JSONException
                        // after the list was cleared, and the outer catch only logs it.
                        JSONObject jsonres = new JSONObject(dataObject.toString());
                        usageList.clear();
                        Gson gson = new Gson();
                        // getJSONArray is called again on every pass. Each element is turned back
                        // into text and mapped to the model by Gson.
                        for (int i = 0; i < jsonres.getJSONArray("InvestmentUsageList").length(); i++)
                            usageList.add((gson.fromJson(jsonres.getJSONArray("InvestmentUsageList").getJSONObject(i).toString(), InvestmentUsageList_Response_Model.class)));

                        InvestmentUsageList_Response_Model m = new InvestmentUsageList_Response_Model();
                        m.Id = "-1";
                        m.Name = getString(R.string.Investment_please_contract_appinfo_select_usage_optional);
                        // The placeholder goes in front of the server items. With two server items
                        // the list becomes [placeholder, a, b], so position 0 means nothing
                        // chosen, and the next button rejects it.
                        usageList.add(0, m);

                        spUsageAdapter = new UsageListAdapter(getContext(), usageList);
                        // The listener is set before the adapter. A callback for the placeholder
                        // at position 0 is skipped by the position > 0 check in onItemSelected, so
                        // no usage id is recorded until a real pick.
                        sp_investmentusages.setOnItemSelectedListener(this);
                        sp_investmentusages.setAdapter(spUsageAdapter);
                        dropdownSelector(sp_investmentusages, tv_select_investmentusages, usageList,
                                getString(R.string.Investment_please_contract_appinfo_select_usage_optional),
                                getString(R.string.Investment_please_contract_appinfo_usage_found));
                        break;

                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTPURPOSE:
                        Log.e("PURPOSE RES", dataObject.toString() + " ");
                        // Same parse, placeholder and adapter steps as the usage list, reading the
                        // InvestmentPurposeList array.
                        JSONObject json = new JSONObject(dataObject.toString());
                        purposeList.clear();
                        Gson gson1 = new Gson();
                        for (int i = 0; i < json.getJSONArray("InvestmentPurposeList").length(); i++)
                            purposeList.add((gson1.fromJson(json.getJSONArray("InvestmentPurposeList").getJSONObject(i).toString(), InvestmentUsageList_Response_Model.class)));
                        InvestmentUsageList_Response_Model m1 = new InvestmentUsageList_Response_Model();
                        m1.Id = "-1";
                        m1.Name = getString(R.string.Investment_please_contract_appinfo_purpose_optional);
                        purposeList.add(0, m1);

                        spPurposeAdapter = new UsageListAdapter(getContext(), purposeList);
                        sp_investmentPurpose.setOnItemSelectedListener(this);
                        sp_investmentPurpose.setAdapter(spPurposeAdapter);
                        dropdownSelector(sp_investmentPurpose, tv_select_investmentPurpose, purposeList,
                                getString(R.string.Investment_please_contract_appinfo_purpose_optional),
                                getString(R.string.Investment_please_contract_appinfo_no_purose_found));
                        break;
                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeasingPeriodList:
                        Log.e("Lease Period RES", dataObject.toString() + " ");
                        // Lease periods are read from the LeasingPeriodList array into the same
                        // model type as usages.
                        JSONObject json1 = new JSONObject(dataObject.toString());
                        periodList.clear();
                        Gson gson2 = new Gson();
                        for (int i = 0; i < json1.getJSONArray("LeasingPeriodList").length(); i++)
                            periodList.add((gson2.fromJson(json1.getJSONArray("LeasingPeriodList").getJSONObject(i).toString(), InvestmentUsageList_Response_Model.class)));

                        InvestmentUsageList_Response_Model m2 = new InvestmentUsageList_Response_Model();
                        m2.Id = "-1";
                        m2.Name = getString(R.string.Investment_please_contract_appinfo_leaseperiod_optional);
                        periodList.add(0, m2);
                        spPeriodAdapter = new UsageListAdapter(getContext(), periodList);
                        sp_leasingPeriod.setOnItemSelectedListener(this);
                        sp_leasingPeriod.setAdapter(spPeriodAdapter);
                        dropdownSelector(sp_leasingPeriod, tv_select_leasingPeriod, periodList,
                                getString(R.string.Investment_please_contract_appinfo_leaseperiod_optional),
                                getString(R.string.Investment_please_contract_appinfo_no_leaseperiod_found));
                        break;
                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeaseAppTypeList:
                        Log.e("Lease Type RES", dataObject.toString() + " ");
                        // Lease types come from the leaseAppTypeList array and use appTypeId and
                        // appTypeName, so their placeholder sets those fields instead of Id and
                        // Name.
                        JSONObject json3 = new JSONObject(dataObject.toString());
                        apptypeList.clear();
                        Gson gson3 = new Gson();
                        for (int i = 0; i < json3.getJSONArray("leaseAppTypeList").length(); i++)
                            apptypeList.add((gson3.fromJson(json3.getJSONArray("leaseAppTypeList").getJSONObject(i).toString(), GetLeaseAppTypeList_Response_Model.class)));
                        GetLeaseAppTypeList_Response_Model m3 = new GetLeaseAppTypeList_Response_Model();
                        m3.appTypeId = "-1";
                        m3.appTypeName = getString(R.string.Investment_please_contract_appinfo_leasetype_optional);
                        apptypeList.add(0, m3);
                        spAppTypeAdapter = new LeaseTypeListAdapter(getContext(), apptypeList);
                        sp_leasingType.setOnItemSelectedListener(this);
                        sp_leasingType.setAdapter(spAppTypeAdapter);
                        dropdownSelector(sp_leasingType, tv_select_leasingType, apptypeList,
                                getString(R.string.Investment_please_contract_appinfo_leasetype_optional),
                                getString(R.string.Investment_please_contract_appinfo_no_leasetype_found));
                        break;

                    case TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeaseContractTypeList:
                        Log.e("COntract Type RES", dataObject.toString() + " ");
                        // Contract types come from the contractTypeList array. Their placeholder
                        // sets contractTypeId to -1, which the next button rejects by checking
                        // position 0.
                        JSONObject json4 = new JSONObject(dataObject.toString());
                        CTypeList.clear();
                        Gson gson4 = new Gson();
                        for (int i = 0; i < json4.getJSONArray("contractTypeList").length(); i++)
                            CTypeList.add((gson4.fromJson(json4.getJSONArray("contractTypeList").getJSONObject(i).toString(), InvestmentContractType_Response_Model.class)));
                        InvestmentContractType_Response_Model m4 = new InvestmentContractType_Response_Model();
                        m4.contractTypeId = "-1";
                        m4.contractType = getString(R.string.Investment_please_contract_appinfo_contracttype_optional);
                        CTypeList.add(0, m4);
                        spCTypeAdapter = new ContractTypeListAdapter(getContext(), CTypeList);
                        sp_contractType.setOnItemSelectedListener(this);
                        sp_contractType.setAdapter(spCTypeAdapter);
                        dropdownSelector(sp_contractType, tv_select_contractType, CTypeList,
                                getString(R.string.Investment_please_contract_appinfo_contracttype_optional),
                                getString(R.string.Investment_please_contract_appinfo_no_contracttype_found));
                        break;


                    case LAND_GUIDE_GET_CITY_LIST:
                        response_City = GsonUtil.getObjectFromJsonObject(dataObject, GetCityListResponseModel.class);
                        cities.clear();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", dataObject.toString());
                        // Unlike the JSON cases, the placeholder is added only when the server
                        // list is non-empty. An empty or missing city list leaves cities empty,
                        // and dropdownSelector then shows the no-city text and disables the
                        // spinner.
                        if (response_City.getCityList() != null && response_City.getCityList().size() > 0) {
                            CityList city = new CityList();
                            city.setCityCode("-1");
                            city.setCityName(getString(R.string.land_guide_select_city_optional));
                            cities.add(city);
                            cities.addAll(response_City.getCityList());
                        }
                        spCityAdapter.notifyDataSetChanged();

                        dropdownSelector(sp_investment_City, tv_select_investment_City, cities,
                                getString(R.string.land_guide_select_city_optional),
                                getString(R.string.land_guide_no_city_found));
                        // Terms are requested only after a successful city reply. When the city
                        // request fails, the terms text is never fetched and the checkbox label
                        // stays empty.
                        getTermsAndConditionsPreapproved();
                        break;

                    case LAND_GUIDE_GET_SUBURB_LIST:
                        response_Suburb = GsonUtil.getObjectFromJsonObject(dataObject, GetSuburbListResponseModel.class);
                        suburbs.clear();
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", dataObject.toString());
                        if (response_Suburb.getSuburbList() != null && response_Suburb.getSuburbList().size() > 0) {
                            SuburbList suburb = new SuburbList();
                            suburb.setSuburbCode("-1");
                            suburb.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(suburb);
                            suburbs.addAll(response_Suburb.getSuburbList());
                            // The suburb spinner is re-enabled only when suburbs exist. The city
                            // pick disabled it before this request went out.
                            setSpinnerEnabled(sp_investment_Suburb, true);
                        }
                        sp_pad_select_suburbAdapter.notifyDataSetChanged();
                        dropdownSelector(sp_investment_Suburb, tv_select_investment_Suburb, suburbs,
                                getString(R.string.pad_title_dropdown_select_suburb),
                                getString(R.string.land_guide_no_suburb_found));
                        // After suburbs load, areas are requested for the city with an empty
                        // suburb code. The area list can therefore fill before any suburb is
                        // chosen, and a later suburb pick requests areas again with that suburb's
                        // code.
                        getAreaList(selectedCity.getCityCode(), "");
                        break;

                    case LAND_GUIDE_GET_AREA_LIST:
                        response_Area = GsonUtil.getObjectFromJsonObject(dataObject, GetAreaListResponseModel.class);
                        areas.clear();
                        Log4a.e("LAND_GUIDE_GET_AREA_LIST", dataObject.toString());
                        if (response_Area.getAreaList() != null && response_Area.getAreaList().size() > 0) {

                            AreaList area = new AreaList();
                            area.setAreaCode("-1");
                            area.setAreaName(getString(R.string.land_guide_select_area_optional));
                            areas.add(area);
                            areas.addAll(response_Area.getAreaList());
                            // The area spinner is enabled only for a non-empty reply. An empty one
                            // leaves it disabled, with the no-area text shown.
                            setSpinnerEnabled(sp_investment_Area, true);
                        }
                        sp_pad_select_areaAdapter.notifyDataSetChanged();

                        dropdownSelector(sp_investment_Area, tv_select_investment_Area, areas,
                                getString(R.string.land_guide_select_area_optional),
                                getString(R.string.land_guide_no_area_found));
                        break;
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel get_plot_no_response = GsonUtil.getObjectFromJsonObject(dataObject, GetPlotsNumberResponseModel.class);
                        // A reply without Gov_Number leaves plotsList empty, which
                        // editTextSelector below shows as a disabled field with no click listener.
                        plotsList.clear();
                        if (get_plot_no_response.getGov_Number() != null)
                            plotsList.addAll(get_plot_no_response.getGov_Number());

                        // The field is first set to the saved number, but editTextSelector then
                        // overwrites it with its hint. The saved number is therefore written again
                        // afterwards when it is not null; a null saved number leaves the hint
                        // showing.
                        this.etPlotNumber.setText(selectedGovtPlotNo);
                        InvestmentAddInfoFragment.editTextSelector(InvestmentAddInfoFragment.this, ibClear, etPlotNumber, plotsList,
                                getString(R.string.et_land_info_plot_no),
                                getString(R.string.et_land_info_plot_no));
                        try {
                            if (selectedGovtPlotNo != null) {
                                etPlotNumber.setText(selectedGovtPlotNo);
                            }
                        } catch (Exception e) {
                            Log4a.printException(e);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The next button's checks run in a fixed order and stop at the first failure with one
        // toast, so the user sees a single error at a time.
        switch (v.getId()) {
            case R.id.btn_investment_info_next:
                if (CommonObjects.testEmpty(et_inverstorName.getText().toString())) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_fill_investor);
                } else if (CommonObjects.testEmpty(et_investor_mob.getText().toString())) {
                    ToastUtils.showToast(getContext(), R.string.reg_mobile_validation);
                } else if (!Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(et_investor_mob.getText().toString()).find()) {
                    ToastUtils.showToast(getContext(), R.string.reg_mobile_validation);
                } else if (sp_contractType.getSelectedItemPosition() == 0) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_contracttype_error);
                } else if (CommonObjects.testEmpty(et_startdate.getText().toString())) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_startdate_error);
                } else if (CommonObjects.testEmpty(ed_select_endmonth.getText().toString())) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_endmonth_error);
                } else if (sp_leasingType.getSelectedItemPosition() == 0) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_leasingtype_error);

                } else if (sp_investmentPurpose.getSelectedItemPosition() == 0) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_purpose_error);

                } else if (sp_investmentusages.getSelectedItemPosition() == 0) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_usage_error);

                } else if (sp_investment_City.getSelectedItemPosition() == 0) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_contractcity_error);

                } else if (sp_investment_Suburb.getSelectedItemPosition() == 0) {
                    ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_contractsuburb_error);

                } else if (null != etPlotNumber.getText() && etPlotNumber.getText().toString().length() >= 1) {
                    // The text must equal a number in plotsList, ignoring case. The hint text left
                    // by editTextSelector is non-empty, so it reaches this check and is rejected
                    // unless a plot number has the same text.
                    if (etPlotNumber.getText() != null && !isGovtPlotNoExist(etPlotNumber.getText().toString(), plotsList)) {
                        ToastUtils.showToast(getContext(), R.string.land_guide_invalid_govt_plot_number);
                    } else if (CommonObjects.testEmpty(et_areasize.getText().toString())) {
                        ToastUtils.showToast(getContext(), R.string.lbl_investment_applicant_areasize_error);
                    } else if (CommonObjects.testEmpty(et_description_investment_add_info.getText().toString())) {
                        ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_contractdesc_error);
                    } else if (!cb_investment_add_info.isChecked()) {
                        ToastUtils.showToast(getContext(), R.string.Investment_please_contract_appinfo_terms_error);
                    } else {

                        // The entries are copied into the static fields before the screen switch,
                        // so they remain readable through the class after this fragment's views go
                        // away.
                        govNo = etPlotNumber.getText().toString();
                        desc = et_description_investment_add_info.getText().toString();
                        InvestorName = et_inverstorName.getText().toString();
                        startdate = et_startdate.getText().toString();
                        invsetor_mob = et_investor_mob.getText().toString();
                        areasize = et_areasize.getText().toString();
                        endmonth = ed_select_endmonth.getText().toString();
                        // mContext is inherited and must be the InvestmentActivity host, or the
                        // cast on the next line throws.
                        InvestmentAttachmentFragment attachmentFragment = new InvestmentAttachmentFragment();
                        ((InvestmentActivity) mContext).switchScreen(attachmentFragment, R.id.container_main_investment);
                    }
                } else {
                    ToastUtils.showToast(getContext(), R.string.land_guide_enter_governmental_plot_no);
                }
                break;
            case R.id.et_startdate:
                // Opens at the date stored in myCalendar, which is today until a date has been
                // picked.
                new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ib_clear:
                // Clearing also drops the saved plot number, so later list refreshes do not
                // restore it.
                etPlotNumber.setText("");
                selectedGovtPlotNo = null;
                break;
            case R.id.tv_physical_planning_government_plot_no:
                // The plot list travels as JSON text under the key plots_list. Request code 200
                // links this launch to the branch in onActivityResult that reads plot_number back.
                if (null != plotsList && plotsList.size() > 0) {
                    Bundle bundle = new Bundle();
                    String plotsListStr = new Gson().toJson(plotsList);
                    bundle.putString("plots_list", plotsListStr);
                    Intent i = new Intent(getActivity(), PropertyNumberingPlotNumberActivity.class);
                    i.putExtras(bundle);
                    startActivityForResult(i, 200);
                } else {
                    // With no plot numbers loaded, tapping only shows an error dialog. This
                    // happens before any area is picked, or when an area has no plots.
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found), getActivity().getString(R.string.error));
                }
                break;
        }

    }

    /**
     * Fills the applicant fields from the signed-in user's profile. Each field is overwritten only
     * when its profile value is present and non-empty. It runs from initObjects and again on every
     * resume.
     */
    private void SetUserInfo() {

        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty()) {
            // Joins first name and father name with one space. This branch checks only the
            // username, so it expects a profile object to exist whenever a username is set.
            et_applicant_name.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
        }

        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !UserManager.getInstance().getUserProfileJSON().getMobileNumber().isEmpty()) {
            et_mobile.setText(UserManager.getInstance().getUserProfileJSON().getMobileNumber());
        }

        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getEmail() != null && !UserManager.getInstance().getUserProfileJSON().getEmail().isEmpty()) {
            et_email.setText(UserManager.getInstance().getUserProfileJSON().getEmail());
        }

        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getProfilePictureUrl() != null && !UserManager.getInstance().getUserProfileJSON().getProfilePictureUrl().isEmpty()) {
            // The profile picture is delivered as a Base64 encoded image
            String profileImage = UserManager.getInstance().getUserProfileJSON().getProfilePictureUrl();

            if (profileImage != null && !profileImage.equals("")) {
                // The picture value is decoded with Base64.DEFAULT from its raw bytes, then turned
                // into a bitmap.
                byte[] imageByteMain = Base64.decode(profileImage.getBytes(), Base64.DEFAULT);
                if (imageByteMain != null) {
                    // decodeByteArray returns null for bytes it cannot read, which leaves the
                    // current image unchanged.
                    Bitmap bmp = BitmapFactory.decodeByteArray(imageByteMain, 0, imageByteMain.length);
                    if (bmp != null)
                        iv_Applicatnt_profile_Pic.setImageBitmap(Bitmap.createScaledBitmap(bmp, (int) getResources().getDimension(R.dimen.hundred), (int) getResources().getDimension(R.dimen.hundred), false));
                }
            }
        }
    }

    /**
     * These adapters are replaced with new instances on each list reply, since the replies build
     * fresh adapters rather than refreshing the old ones.
     */
    LeaseTypeListAdapter spAppTypeAdapter;
    ContractTypeListAdapter spCTypeAdapter;
    ContractTypeListAdapter spMonth;
    UsageListAdapter spPeriodAdapter;
    UsageListAdapter spPurposeAdapter;
    UsageListAdapter spUsageAdapter;

    /**
     * Shows a list with at least one item as an enabled spinner on its first item. A null or empty
     * list becomes a visible, disabled hint text carrying the empty message. A list holding only a
     * placeholder still counts as filled. Both branches, and the fallback in the catch, cast the
     * spinner's parent to RelativeLayout, so every spinner passed in must sit directly inside one.
     */
    public static void dropdownSelector(Spinner spinner,
                                        TextView textView,
                                        ArrayList list, String hint_message,
                                        String empty_hint_message) {

        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                textView.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                // The hint is written even though the text view is hidden in this branch, so it is
                // ready if the list later empties.
                textView.setText(hint_message);
                spinner.setEnabled(true);
                // Selecting index 0 points at the placeholder, so every refresh drops any earlier
                // choice in this spinner.
                spinner.setSelection(0);
            } else {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textView.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textView.setText(empty_hint_message);
                spinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(empty_hint_message);
            spinner.setEnabled(false);
        }
    }

    /**
     * Requests the city list in the current language. Unlike the suburb, area and plot requests,
     * which show the loader only when none is showing, this one always calls showProgressLoader.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel get_city_request_model = new GetCityListRequestModel();
        get_city_request_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", get_city_request_model.toString());
        GetCityListRequest get_city_request = new GetCityListRequest(get_city_request_model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(get_city_request, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return get_city_request;
    }

    /**
     * Requests the suburbs of one city; it is called only from the city pick, with a code other
     * than -1.
     */
    private BaseNetworkRequest getSuburbList(String city_code) {
        GetSuburbListRequestModel request_model = new GetSuburbListRequestModel();
        request_model.setCurrentLanguage(SharkaController.getLangInteger());
        request_model.setCityCode(city_code);
        Log4a.d("getSuburbList ", request_model.toString());
        GetSuburbListRequest get_suburb_request = new GetSuburbListRequest(request_model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getBaseActivity());
            }
            NetworkManager.getInstance().executeRequest(get_suburb_request, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return get_suburb_request;
    }

    /**
     * Requests areas for a city and suburb. It is called with an empty suburb code after the
     * suburb reply or failure, and with the chosen suburb's code after a suburb pick.
     */
    private BaseNetworkRequest getAreaList(String city_code, String suburb_code) {
        GetAreaListRequestModel request_model = new GetAreaListRequestModel();
        request_model.setCurrentLanguage(SharkaController.getLangInteger());
        request_model.setSuburbCode(suburb_code);
        request_model.setCityCode(city_code);
        Log4a.e("getAreaList ", request_model.toString());
        GetAreaListRequest get_area_request = new GetAreaListRequest(request_model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getBaseActivity());
            }
            NetworkManager.getInstance().executeRequest(get_area_request, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return get_area_request;
    }

    /**
     * Requests the terms text, using the fixed application type id "1", the lease usage id "7" and
     * the locale from SharkaController. A reply with status 0 becomes the checkbox label.
     */
    private BaseNetworkRequest getTermsAndConditionsPreapproved() {
        GetTermsAndConditionsInvestmentRequestModel request_model = new GetTermsAndConditionsInvestmentRequestModel();
        request_model.setappTypeId("1");
        request_model.setLeaseUsageId("7");
        request_model.setlocale(SharkaController.getLang());
        Log4a.d("getTermsAndConditionsPreapproved ", request_model.toString());
        TermsAndConditionInvestmentRequest get_area_request = new TermsAndConditionInvestmentRequest(request_model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(get_area_request, this, NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return get_area_request;
    }

    /**
     * The usage request reuses the city list request model, with only the current language set
     * here. Its reply is handled in the INVESTMENTUSAGE case of successWithData.
     */
    private BaseNetworkRequest getInvestmentUsageList() {
        GetCityListRequestModel usage_request_model = new GetCityListRequestModel();
        usage_request_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getUsageList ", usage_request_model.toString());
        GetInvestmentUsageListRequest usage_request = new GetInvestmentUsageListRequest(usage_request_model);
        try {
            NetworkManager.getInstance().executeRequest(usage_request, this, NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTUSAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return usage_request;
    }

    /**
     * Same pattern as the usage request, for the purpose list; the reply is handled in the
     * INVESTMENTPURPOSE case.
     */
    private BaseNetworkRequest getInvestmentPurposeList() {
        GetCityListRequestModel city_request_model = new GetCityListRequestModel();
        city_request_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getPurposeList ", city_request_model.toString());
        GetInvestmentPurposeListRequest city_request = new GetInvestmentPurposeListRequest(city_request_model);
        try {
            NetworkManager.getInstance().executeRequest(city_request, this, NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_INVESTMENTPURPOSE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return city_request;
    }

    /**
     * Requests lease periods with a language-only model. No loader is shown, and failures are only
     * logged.
     */
    private BaseNetworkRequest getLeasingPeriod() {
        GetCityListRequestModel city_request_model = new GetCityListRequestModel();
        city_request_model.setCurrentLanguage(SharkaController.getLangInteger());
        GetLeasingPeriodList city_request = new GetLeasingPeriodList(city_request_model);
        try {
            NetworkManager.getInstance().executeRequest(city_request, this, NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeasingPeriodList);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return city_request;
    }

    /**
     * Lease types and contract types are both requested with leaseUsageId fixed to "1" and the
     * current language.
     */
    private BaseNetworkRequest getLeasingType() {
        GetLeaseAppTypeList_Request_Model city_request_model = new GetLeaseAppTypeList_Request_Model();
        city_request_model.CurrentLanguage = SharkaController.getLangInteger();
        city_request_model.leaseUsageId = "1";
        GetLeaseAppTypeList city_request = new GetLeaseAppTypeList(city_request_model);
        try {
            NetworkManager.getInstance().executeRequest(city_request, this, NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeaseAppTypeList);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return city_request;
    }

    /**
     * Same request model as the lease types, sent as a contract type lookup. The reply fills
     * CTypeList.
     */
    private BaseNetworkRequest getContractType() {
        GetLeaseAppTypeList_Request_Model city_request_model = new GetLeaseAppTypeList_Request_Model();
        city_request_model.CurrentLanguage = SharkaController.getLangInteger();
        city_request_model.leaseUsageId = "1";
        GetContractTypeList city_request = new GetContractTypeList(city_request_model);
        try {
            NetworkManager.getInstance().executeRequest(city_request, this, NetworkRequestEnum.TERMS_CONDITIONS_INVESTMENT_CONTRACT_APPINFO_GetLeaseContractTypeList);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return city_request;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The location cases reset the choices below them and fire the next request. The other
     * dropdowns only record the chosen id in a static field, skipping position 0, which is the
     * placeholder.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {

            case R.id.sp_investment_City:
                // The child spinners go back to their first item and stay disabled until fresh
                // data arrives. Plot data is dropped because it belonged to the old location.
                sp_investment_Suburb.setSelection(0);
                sp_investment_Area.setSelection(0);
                setSpinnerEnabled(sp_investment_Suburb, false);
                setSpinnerEnabled(sp_investment_Area, false);
                selectedSuburb = null;
                selectedArea = null;
                selectedGovtPlotNo = null;
                plotsList.clear();
                if (cities != null && cities.size() > 0) {
                    CityList city = cities.get(position);
                    if (city.getCityCode() != null) {
                        selectedCity = city;
                        // Picking the placeholder with code -1 still stores it as selectedCity but
                        // sends no request, so the suburbs stay disabled.
                        if (!selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                            getSuburbList(city.getCityCode());
                            cityCode = city.getCityCode();
                        }
                    }
                }
                // With plotsList just emptied, editTextSelector gives the plot field its disabled
                // look, writes the hint and detaches the click listener.
                InvestmentAddInfoFragment.editTextSelector(InvestmentAddInfoFragment.this, ibClear, etPlotNumber, plotsList,
                        getString(R.string.et_land_info_plot_no),
                        getString(R.string.et_land_info_plot_no));
                break;
            case R.id.sp_investment_Suburb:
                sp_investment_Area.setSelection(0);
                setSpinnerEnabled(sp_investment_Area, false);
                selectedArea = null;
                selectedGovtPlotNo = null;
                plotsList.clear();
                if (suburbs != null && suburbs.size() > 0) {
                    SuburbList suburb = suburbs.get(position);
                    if (suburb.getSuburbCode() != null) {
                        selectedSuburb = suburb;
                        if (!selectedSuburb.getSuburbCode().equalsIgnoreCase("-1")) {
                            // Areas are requested for the stored city plus this suburb.
                            // selectedCity is set here because suburbs only load after a real city
                            // pick.
                            getAreaList(selectedCity.getCityCode(), suburb.getSuburbCode());
                            suburbCode = suburb.getSuburbCode();
                        }
                    }
                }
                InvestmentAddInfoFragment.editTextSelector(InvestmentAddInfoFragment.this, ibClear, etPlotNumber, plotsList,
                        getString(R.string.et_land_info_plot_no),
                        getString(R.string.et_land_info_plot_no));
                break;
            case R.id.sp_investment_Area:
                if (areas != null && areas.size() > 0) {
                    AreaList area = areas.get(position);
                    // plotsList is not cleared in this case. editTextSelector below works with
                    // whatever list is current, and the plots reply replaces it later.
                    selectedGovtPlotNo = null;
                    if (area.getAreaCode() != null) {
                        selectedArea = area;
                        if (!area.getAreaCode().equalsIgnoreCase("-1"))
                            areaCode = area.getAreaCode();
                    }

                    InvestmentAddInfoFragment.editTextSelector(InvestmentAddInfoFragment.this, ibClear, etPlotNumber, plotsList,
                            getString(R.string.et_land_info_plot_no),
                            getString(R.string.et_land_info_plot_no));
                    // Plot numbers are fetched only for a real area, never for the -1 placeholder.
                    if (!area.getAreaCode().equalsIgnoreCase("-1")) {
                        getPlotNumber(area.getAreaCode());
                    }
                }
                break;
            case R.id.sp_contractType:
                if (position > 0) {
                    // Reads the model at the spinner's current position, the same index as
                    // position here. Index 0, the placeholder, never reaches this line.
                    InvestmentContractType_Response_Model s = CTypeList.get(sp_contractType.getSelectedItemPosition());
                    contracttypeId = s.contractTypeId;
                }
                break;

            case R.id.sp_leasingType:
                if (position > 0) {
                    GetLeaseAppTypeList_Response_Model s1 = apptypeList.get(sp_leasingType.getSelectedItemPosition());
                    type = s1.appTypeId;
                }
                break;
            case R.id.sp_leasingPeriod:
                if (position > 0) {

                    InvestmentUsageList_Response_Model s2 = periodList.get(sp_leasingPeriod.getSelectedItemPosition());
                    period = s2.Id;
                }
                break;

            case R.id.sp_investmentusages:
                if (position > 0) {
                    InvestmentUsageList_Response_Model s3 = usageList.get(sp_investmentusages.getSelectedItemPosition());
                    usage = s3.Id;
                }
                break;
            case R.id.sp_investmentPurpose:
                if (position > 0) {

                    InvestmentUsageList_Response_Model s4 = purposeList.get(sp_investmentPurpose.getSelectedItemPosition());
                    purpose = s4.Id;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK is handled, so a cancelled pick leaves the field as
        // it was. The "" prefix turns a missing plot_number extra into the text "null" rather than
        // null.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                etPlotNumber.setText("" + data.getStringExtra("plot_number"));
                if (null != etPlotNumber.getText().toString() && etPlotNumber.getText().toString().length() >= 1)
                    ibClear.setVisibility(View.VISIBLE);
                else ibClear.setVisibility(View.GONE);
                // Saving the text lets later refreshes write it back after editTextSelector
                // replaces it with the hint.
                selectedGovtPlotNo = etPlotNumber.getText().toString();
            }
        }
    }


    /**
     * Styles the plot field by whether plot numbers exist. With items, it gets the bordered
     * background, the hint, the fragment as click listener and the normal text colour. With none,
     * or on any error, it gets the disabled look, the empty hint and no listener. The text is
     * replaced in every case, so callers restore a saved value afterwards.
     */
    public static void editTextSelector(InvestmentAddInfoFragment context,
                                        ImageButton ibClear,
                                        TextView editText,
                                        ArrayList listObjects, String hint_message,
                                        String empty_hint_message) {
        try {
            if (listObjects != null && listObjects.size() > 0) {
                ((RelativeLayout) editText.getParent()).setBackground(editText.getResources().getDrawable(R.drawable.background_white_bordered));
                editText.setText(hint_message);
                editText.setOnClickListener(context);
                editText.setTextColor(editText.getResources().getColor(R.color.FIELD_TEXTCOLOR));
            } else {
                ((RelativeLayout) editText.getParent()).setBackground(editText.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                editText.setText(empty_hint_message);
                editText.setOnClickListener(null);
                editText.setTextColor(editText.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }
        } catch (Exception e) {
            ((RelativeLayout) editText.getParent()).setBackground(editText.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            editText.setText(empty_hint_message);
            editText.setOnClickListener(null);
            editText.setTextColor(editText.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }

        // The clear button shows only for real content: empty text, or text equal to either hint
        // ignoring case, keeps it hidden. Since both branches above just wrote a hint, this call
        // on its own hides the button, unless a hint is empty.
        if (editText.getText().toString() != null && !editText.getText().toString().equalsIgnoreCase(hint_message) && !editText.getText().toString().equalsIgnoreCase(empty_hint_message)
                && editText.getText().toString().length() >= 1)
            ibClear.setVisibility(View.VISIBLE);
        else ibClear.setVisibility(View.GONE);
    }

    /**
     * A case-insensitive linear search through plotsList. Null text, a null list or an empty list
     * gives false.
     */
    private boolean isGovtPlotNoExist(String str, ArrayList<Gov_Number> plotsList) {
        if (str == null) {
            return false;
        }
        if (plotsList != null && plotsList.size() >= 1) {
            for (int i = 0; i < plotsList.size(); i++) {
                if (plotsList.get(i).getGovNumber().equalsIgnoreCase(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Formats the stored date as day, month and year with dashes. Locale.US keeps the output
     * independent of the device locale, and month index 2 prints as 03.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        et_startdate.setText(sdf.format(myCalendar.getTime()));
    }
}
