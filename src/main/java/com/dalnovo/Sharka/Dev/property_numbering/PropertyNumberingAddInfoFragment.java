/*
 * Drives the first step of a property numbering request: the user picks a city, an optional
 * suburb, an area, a government plot number, a land usage and a certificate type, and the step
 * ends by fetching a service fee and opening the attachment step. Choices cascade through network
 * calls: the city list loads first and its success requests land usages; picking a city fetches
 * suburbs, a suburb (or a city with no suburbs) fetches areas, and an area fetches plot numbers.
 * Every request names this fragment as its callback together with an enum that successWithData and
 * responseWithError switch on. Lists and selected items are kept in fields so
 * initListenerOrAdapter can rebuild adapters and reapply selections when isFragmentLoaded reports
 * an earlier load. Each list starts with an entry whose code is "-1" meaning nothing chosen, and
 * the checks compare against that code.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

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
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.landguide.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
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
import com.selbetor.networklayer.models.property_numbering.AddInfoRequestModel;
import com.selbetor.networklayer.models.property_numbering.CalculateServiceFeeResponseModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageListModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageModel;
import com.selbetor.networklayer.models.property_numbering.GetLandUsageRequestModel;
import com.selbetor.networklayer.models.property_numbering.PropertyNoCalculateServiceFeeRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.networklayer.requests.property_numbering.CalculateServiceFeeRequest;
import com.selbetor.networklayer.requests.property_numbering.GetLandUsageRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PropertyNumberingAddInfoFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    // TextViews
    @InjectView(R.id.tv_select_city)
    TextView tvSelectCity;
    @InjectView(R.id.tv_select_suburb)
    TextView tvSelectSuburb;
    @InjectView(R.id.tv_select_area)
    TextView tvSelectArea;
    @InjectView(R.id.tv_select_landusage)
    TextView tvSelectLandUsage;

    // Spinner Main
    @InjectView(R.id.sp_property_number_select_city)
    Spinner spCity;
    @InjectView(R.id.sp_property_number_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_property_number_select_area)
    Spinner spArea;

    // Edit Texts
    @InjectView(R.id.et_property_number_ownership_no)
    EditText etOwnershipNo;
    /**
     * A label rather than an input: tapping it opens the plot picker, and otherwise it shows the
     * select or not-found placeholder text.
     */
    @InjectView(R.id.tv_property_numbering_government_plot_no)
    TextView etPlotNumber;
    @InjectView(R.id.et_property_number_description)
    EditText etDescription;
    /**
     * Free-text record id read only by the service detail button.
     */
    @InjectView(R.id.et_record_id)
    EditText etRecordId;

    /**
     * Clear button for the plot number; its visibility is recomputed wherever the label's text is
     * changed.
     */
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;

    // Toggle
    @InjectView(R.id.switch_property_number_acceptance_certificate_type)
    ToggleButton tbAcceptanceCertificateType;

    // Spinner Land Usage
    @InjectView(R.id.sp_property_number_land_usage)
    Spinner spLandUsage;

    // Buttons
    @InjectView(R.id.btn_property_number_next)
    Button btnNext;
    @InjectView(R.id.btn_dummy_sevice_detail)
    Button btDummyServices;

    // Adapters
    private CityListSpinnerAdapter spCityAdapter;
    private SuburbListSpinnerAdapter spSuburbAdapter;
    private AreaListSpinnerAdapter spAreaAdapter;
    private GetLandUsageAdapter spLandUsageAdapter;
    // Data Containers
    private ArrayList<CityList> cities = new ArrayList<>();
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    private ArrayList<AreaList> areas = new ArrayList<>();
    // Land Usage
    private ArrayList<GetLandUsageModel> landUsages = new ArrayList<>();

    /**
     * Language code from LocaleSinglton, compared against "ar"; it is set in initObjects and must
     * be set before Next is handled, since onClick reads it.
     */
    private String app_language;

    // Selected Place Data
    private CityList selectedCity;
    /**
     * Stays null if no suburb was ever picked; onClick then records "-" for the suburb.
     */
    private SuburbList selectedSuburb;
    /**
     * Set on every area selection, including the placeholder; checkValidation rejects the
     * placeholder code but not a null value.
     */
    private AreaList selectedArea;
    // Land Usage
    private GetLandUsageModel selectedLandUsage;
    // English land usage descriptions by id, kept before they are replaced for display.
    private HashMap<String, String> landUsageDescriptionsEn = new HashMap<>();

    /**
     * Plot numbers for the selected area. Emptied on every city, suburb or area change and
     * refilled only by the plot number response; the picker and checkValidation both read it.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();
    /**
     * Last plot number returned by the picker, kept so initListenerOrAdapter can put it back; the
     * clear button sets it to null.
     */
    private String selectedGovtPlotNo;

    /**
     * Built when Next passes validation and read by getServiceFee and the fee success handler,
     * which hands it on; null until then.
     */
    AddInfoRequestModel currentScreenModel;
    /**
     * Mirrors isFragmentLoaded only while initListenerOrAdapter runs; that method sets it back to
     * false before returning.
     */
    boolean isAppDataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout params are not resolved against
        // container.
        mainView  = inflater.inflate(R.layout.fragment_property_number_add_info, null);
        ca = new CommonActions(getActivity());
        // Remaining setup goes through BaseFragment.setupFragment. The overrides below use the
        // injected view fields directly, so binding must happen before any of them runs.
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each of the four spinners hides the soft keyboard when touched and returns false,
        // leaving the touch unconsumed so the spinner still handles it.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        spSuburb.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spArea.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        spLandUsage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager)
                        getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // app_language decides the toggle's default here and how onClick maps the toggle state to
        // a certificate type.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // In Arabic the toggle starts checked, which onClick reads as new construction with id
        // "1"; in other languages the unchecked state means the same type.
        if (app_language.equals("ar")) {
            tbAcceptanceCertificateType.setChecked(true);
        }
        // Initializing Data Containers
        cities.clear();
        suburbs.clear();
        areas.clear();
        landUsages.clear();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Only the city list is requested here; its success handler requests land usages, so
        // without a connection neither list loads and the dialog is shown instead.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getCityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Initializing Adapters
        spCityAdapter = null;
        spSuburbAdapter = null;
        spAreaAdapter = null;
        spLandUsageAdapter = null;
        // Each adapter is given the field list; responses later change those lists in place and
        // call notifyDataSetChanged instead of creating new adapters. All four spinners then share
        // this fragment as their item listener, and onItemSelected tells them apart by view id.
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spSuburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        spLandUsageAdapter = new GetLandUsageAdapter(getBaseActivity(), landUsages);
        // Setting Adapters to Spinners
        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);
        spLandUsage.setAdapter(spLandUsageAdapter);
        // Setting onItemSelectedListener to Spinners
        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);
        spLandUsage.setOnItemSelectedListener(this);
        // Setting Action Listeners
        btnNext.setOnClickListener(this);
        etPlotNumber.setOnClickListener(this);
        btDummyServices.setOnClickListener(this);
        ibClear.setOnClickListener(this);

        // isFragmentLoaded comes from BaseFragment; when set, the lists and selections still held
        // in fields are put back onto the freshly bound views.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        if (isAppDataLoaded) {
            // Listeners are detached while saved selections are reapplied, because onItemSelected
            // clears the lists below each level and sends new requests, which should not happen
            // for selections that only restore earlier state.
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
            // City
            if(cities != null && cities.size() >0) {
                // dropdownSelector first selects position 0, then indexOf looks the saved item up
                // through equals. The saved object was taken from this same list, so it is found
                // while the list is unchanged; -1 leaves the placeholder at position 0 selected.
                dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                int index = cities.indexOf(selectedCity);
                if (index != -1) {
                    spCity.setSelection(index, true);
                }
            }
            if(suburbs != null && suburbs.size() >0) {
                // Suburb
                dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                int indexsuburb = suburbs.indexOf(selectedSuburb);
                if (indexsuburb != -1) {
                    spSuburb.setSelection(indexsuburb, true);
                }
            }

            if(areas != null && areas.size() >0) {
                // Area
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                int indexarea = areas.indexOf(selectedArea);
                if (indexarea != -1) {
                    spArea.setSelection(indexarea, true);
                }
            }

            if(landUsages != null && landUsages.size() >0) {
                // Land Usage
                dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));
                int indexLandUsage = landUsages.indexOf(selectedLandUsage);
                if (indexLandUsage != -1) {
                    spLandUsage.setSelection(indexLandUsage, true);
                }
            }
            // Gov Number different handle
            editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
            // editTextSelector has just reset the label to placeholder text, so the saved plot
            // number has to be written after it.
            if(selectedGovtPlotNo != null && selectedGovtPlotNo.length() >0) {
                etPlotNumber.setText(selectedGovtPlotNo);
            }
            if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                ibClear.setVisibility(View.VISIBLE);
            } else {
                ibClear.setVisibility(View.GONE);
            }


            // Restoration is over, so the flag and every listener detached above go back to their
            // normal state.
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
     * Switches a spinner between a usable state and a disabled label. A non-empty list shows the
     * spinner, hides tv and selects position 0; a null or empty list hides the spinner and shows
     * elseStr in tv. ifStr is only written into the hidden label. The spinner's parent must be a
     * RelativeLayout, whose background carries the enabled or disabled look. Only the list's size
     * is read, so callers pass either a field list or a raw response list.
     */
    public static void dropdownSelector(Spinner sp, TextView tv, ArrayList list, String ifStr, String elseStr) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.dropdown_bg));
                tv.setVisibility(View.GONE);
                sp.setVisibility(View.VISIBLE);
                tv.setText(ifStr);
                sp.setEnabled(true);
                // Position 0 is the placeholder entry that successWithData puts first.
                sp.setSelection(0);
            } else {
                ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                tv.setVisibility(View.VISIBLE);
                sp.setVisibility(View.GONE);
                tv.setText(elseStr);
                sp.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            tv.setVisibility(View.VISIBLE);
            sp.setVisibility(View.GONE);
            tv.setText(elseStr);
            sp.setEnabled(false);
        }
    }


    /**
     * Does for the plot number label what dropdownSelector does for spinners. With plots available
     * it shows ifStr in the field colour and makes the label clickable through the given fragment;
     * with none it shows elseStr in the placeholder colour and removes the click listener, so taps
     * do nothing. The label's parent must be a RelativeLayout. Both paths overwrite the text,
     * which drops any plot number being shown.
     */
    public static void editTextSelector(PropertyNumberingAddInfoFragment context, ImageButton imageButton, TextView tv, ArrayList list, String ifStr, String elseStr) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) tv.getParent()).setBackground(tv.getResources().getDrawable(R.drawable.background_white_bordered));
                tv.setText(ifStr);
                tv.setOnClickListener(context);
                tv.setTextColor(tv.getResources().getColor(R.color.FIELD_TEXTCOLOR));
            } else {
                ((RelativeLayout) tv.getParent()).setBackground(tv.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                tv.setText(elseStr);
                tv.setOnClickListener(null);
                tv.setTextColor(tv.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }
        } catch (Exception e) {
            ((RelativeLayout) tv.getParent()).setBackground(tv.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            tv.setText(elseStr);
            tv.setOnClickListener(null);
            tv.setTextColor(tv.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }

        // The clear button is shown only for non-empty text equal, ignoring case, to neither ifStr
        // nor elseStr. The branches above leave one of those two strings in the label, so on these
        // paths the button ends up hidden.
        if (tv.getText().toString() != null && !tv.getText().toString().equalsIgnoreCase(ifStr) && !tv.getText().toString().equalsIgnoreCase(elseStr) && tv.getText().toString().length() >= 1) {
            imageButton.setVisibility(View.VISIBLE);
        } else {
            imageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Enables or disables a view and gives its RelativeLayout parent the matching background;
     * unlike dropdownSelector it leaves visibility and labels as they are.
     */
    private void setSpinnerEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        ((RelativeLayout) v.getParent()).setBackground(enabled ?
                getResources().getDrawable(R.drawable.dropdown_bg) :
                getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * Same idea for a text field, but any parent type is accepted: a RelativeLayout parent gets
     * the background, otherwise the field itself does. Enabling also shows the clear button
     * whatever the field holds.
     */
    private void enableTextField(TextView tv, boolean enabled) {
        tv.setEnabled(enabled);
        if (tv.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) tv.getParent()).setBackground(enabled ?
                    getResources().getDrawable(R.drawable.background_white_bordered) :
                    getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else {
            tv.setBackground(enabled ?
                    getResources().getDrawable(R.drawable.background_white_bordered) :
                    getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }
        if (enabled) {
            ibClear.setVisibility(View.VISIBLE);
        } else {
            ibClear.setVisibility(View.GONE);
        }

    }

    /**
     * Requests the city list in the app's language. The progress loader is shown unconditionally;
     * if executeRequest throws, the loader is hidden here and the failure is only logged.
     */
    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel requestModel = new GetCityListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", requestModel.toString());
        GetCityListRequest getCityRequest = new GetCityListRequest(requestModel);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            // The enum passed here is the key successWithData and responseWithError switch on to
            // route the reply.
            NetworkManager.getInstance().executeRequest(getCityRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getCityRequest;
    }

    private BaseNetworkRequest getSuburbList(String cityCode) {
        GetSuburbListRequestModel requestModel = new GetSuburbListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        requestModel.setCityCode(cityCode);
        Log4a.d("getSuburbList ", requestModel.toString());
        GetSuburbListRequest getSuburbListRequest = new GetSuburbListRequest(requestModel);

        try {
            // The loader is opened only when the loader count is zero, so a request started while
            // another request's loader is still up does not add a second one.
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getSuburbListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getSuburbListRequest;
    }

    /**
     * An empty suburbCode asks for the whole city's areas; the suburb placeholder, an empty suburb
     * list and a failed suburb request all take that path.
     */
    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        GetAreaListRequestModel requestModel = new GetAreaListRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        requestModel.setSuburbCode(suburbCode);
        requestModel.setCityCode(cityCode);
        Log4a.e("getAreaList ", requestModel.toString());
        GetAreaListRequest getAreaListRequest = new GetAreaListRequest(requestModel);

        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getAreaListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getAreaListRequest;
    }

    private BaseNetworkRequest getPlotNumber(String areaCode) {
        GetPlotsNumberRequestModel requestmodel = new GetPlotsNumberRequestModel();
        // Concatenating with "" yields a String even for a null code, which becomes the text
        // "null".
        requestmodel.setArea_Code("" + areaCode);
        Log4a.d("GetPlotsNumber", requestmodel.toString());
        GetPlotsNumberRequest request = new GetPlotsNumberRequest(requestmodel);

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
     * Called only from the city list success handler, so a failed city request leaves the land
     * usage list unloaded. Like the city request it always shows the loader.
     */
    private BaseNetworkRequest getLandUsageList() {
        GetLandUsageRequestModel requestModel = new GetLandUsageRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", requestModel.toString());
        GetLandUsageRequest getlanduseusage = new GetLandUsageRequest(requestModel);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getlanduseusage, this, NetworkRequestEnum.PROPERTY_NUMBERING_LAND_USAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getlanduseusage;
    }


    /**
     * Routes clicks by view id: the service detail button, Next, the clear button and the plot
     * number label. Both screen switches target container_main_property_numbering.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dummy_sevice_detail:

                // Opens the service detail screen for whatever record id was typed, passed as the
                // record_id argument; an empty field passes an empty string.
                PropertyNumberingMyServiceDetail propertyAddInfoFragment = new PropertyNumberingMyServiceDetail();
                Bundle bundle_ = new Bundle();
                bundle_.putString("record_id", "" + etRecordId.getText().toString());
                propertyAddInfoFragment.setArguments(bundle_);
                getBaseActivity().switchScreen(propertyAddInfoFragment, R.id.container_main_property_numbering);
                break;
            case R.id.btn_property_number_next:
                // checkValidation shows its own toast on failure, so a failed check simply ends
                // the click.
                if (checkValidation()) {

                    // checkValidation lets a null selectedCity or selectedArea pass, so these
                    // calls depend on a city and an area having been selected before Next is
                    // pressed.
                    currentScreenModel = new AddInfoRequestModel();
                    // City
                    currentScreenModel.setSelectedCity(selectedCity.getCityName());
                    currentScreenModel.setSelectedCityCode(selectedCity.getCityCode());
                    // Suburb
                    if (selectedSuburb != null
                            && !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_select_suburb))
                            && !selectedSuburb.getSuburbName().equals(getString(R.string.land_guide_no_suburb_found))) {
                        // A real suburb is recorded with its code. No selection, the select
                        // placeholder or the no-suburb placeholder all fall back to "-" with an
                        // empty code, which getServiceFee then leaves out.
                        currentScreenModel.setSelectedSuburb(selectedSuburb.getSuburbName());
                        currentScreenModel.setSelectedSuburbCode(selectedSuburb.getSuburbCode());
                    } else {
                        currentScreenModel.setSelectedSuburb("-"); // Not filled
                        currentScreenModel.setSelectedSuburbCode(""); // Not filled
                    }
                    // Area.
                    currentScreenModel.setSelectedArea(selectedArea.getAreaName());
                    currentScreenModel.setSelectedAreaCode(selectedArea.getAreaCode());


                    // testEmpty decides whether the ownership number counts as blank; a blank one
                    // is stored as "-".
                    if (!CommonObjects.testEmpty(etOwnershipNo.getText().toString()))
                        currentScreenModel.setOwnerShipNo(etOwnershipNo.getText().toString());
                    else
                        currentScreenModel.setOwnerShipNo("-"); // Not filled
                    // Text only gets here after isGovtPlotNoExist found it, so it is one of the
                    // fetched plot numbers up to letter case.
                    currentScreenModel.setGovPlotNo(etPlotNumber.getText().toString());
                    // The toggle's meaning flips with the language. In Arabic, checked means new
                    // construction ("1") and unchecked means extension ("2"); otherwise checked
                    // means extension and unchecked means new construction. The id, not the label,
                    // is what getServiceFee sends as the request type.
                    if (app_language.equals("ar")) {
                        if (tbAcceptanceCertificateType.isChecked()) {
                            currentScreenModel.setAcceptanceCertificateType(getString(R.string.property_numbering_new_construction));
                            currentScreenModel.setAcceptanceCertificateTypeId("1");
                        } else {
                            currentScreenModel.setAcceptanceCertificateType(getString(R.string.property_numbering_extension));
                            currentScreenModel.setAcceptanceCertificateTypeId("2");
                        }
                    } else {
                        if (tbAcceptanceCertificateType.isChecked()) {
                            currentScreenModel.setAcceptanceCertificateType(getString(R.string.property_numbering_extension));
                            currentScreenModel.setAcceptanceCertificateTypeId("2");
                        } else {
                            currentScreenModel.setAcceptanceCertificateType(getString(R.string.property_numbering_new_construction));
                            currentScreenModel.setAcceptanceCertificateTypeId("1");
                        }
                    }
                    // Land Usage
                    currentScreenModel.setLandUsageId(selectedLandUsage != null ? selectedLandUsage.getLandUsageId() : "");
                    // Outside English the model's description already holds the Arabic text, so
                    // LandUsage carries the shown language, while LandUsageEn reads the map saved
                    // when the list loaded.
                    currentScreenModel.setLandUsage(selectedLandUsage != null ? selectedLandUsage.getLandUsageDescription() : "");
                    currentScreenModel.setLandUsageEn(selectedLandUsage != null ? getLandUsageDescriptionEn(selectedLandUsage) : "");
                    currentScreenModel.setLandUsageAr(selectedLandUsage != null ? selectedLandUsage.getLandUsageDescriptionAR() : "");
                    // Description
                    currentScreenModel.setDescription(etDescription.getText().toString());

                    // The fee request is the last step here; moving to the attachment screen
                    // happens in the fee success handler.
                    if (GlobalUtils.isConnected(getActivity(), false)) {
                        getServiceFee();
                    } else {
                        GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                    }


                }
                break;
            case R.id.ib_clear:
                // Clearing also forgets the saved plot number so a later restore won't bring it
                // back, and editTextSelector puts the placeholder text back.
                etPlotNumber.setText("");
                selectedGovtPlotNo = null;
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                break;
            case R.id.tv_property_numbering_government_plot_no:
                // The plot list goes to the picker as a Gson JSON string under plots_list; request
                // code 200 is the one onActivityResult checks for. With no plots an error dialog
                // is shown instead of opening the picker.
                if (plotsList != null && plotsList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("plots_list", new Gson().toJson(plotsList));
                    Intent plotNumberIntent = new Intent(getActivity(), PropertyNumberingPlotNumberActivity.class);
                    plotNumberIntent.putExtras(bundle);
                    this.startActivityForResult(plotNumberIntent, 200);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found), getActivity().getString(R.string.error));
                }

                break;
        }
    }


    /**
     * Builds the fee request from currentScreenModel, so it must run after onClick has filled that
     * model.
     */
    private BaseNetworkRequest getServiceFee() {
        PropertyNoCalculateServiceFeeRequestModel propertyNoCalculateServiceFeeRequestModel = new PropertyNoCalculateServiceFeeRequestModel();

        // The module id is the config_property_numbering integer resource as a string; the request
        // type is the certificate type id ("1" or "2"), and app type and transaction type are
        // fixed at "0".
        propertyNoCalculateServiceFeeRequestModel.setModuleID("" + getResources().getInteger(R.integer.config_property_numbering));
        propertyNoCalculateServiceFeeRequestModel.setRequestType(currentScreenModel.getAcceptanceCertificateTypeId());
        propertyNoCalculateServiceFeeRequestModel.setAppTypeID("0");

        propertyNoCalculateServiceFeeRequestModel.setAreaCode(currentScreenModel.getSelectedAreaCode());
        propertyNoCalculateServiceFeeRequestModel.setCityCode(currentScreenModel.getSelectedCityCode());
        propertyNoCalculateServiceFeeRequestModel.setGovNumber(currentScreenModel.getGovPlotNo());
        propertyNoCalculateServiceFeeRequestModel.setLandUsageID(currentScreenModel.getLandUsageId());

        // A skipped suburb has an empty code, so the suburb code setter is not called and the
        // request model keeps whatever value it was constructed with.
        if (currentScreenModel.getSelectedSuburbCode().length() > 0) {
            propertyNoCalculateServiceFeeRequestModel.setSuburbCode(currentScreenModel.getSelectedSuburbCode());
        }
        propertyNoCalculateServiceFeeRequestModel.setTrxTypeID("0");


        Log4a.d("getServiceFee ", propertyNoCalculateServiceFeeRequestModel.toString());
        CalculateServiceFeeRequest calculateServiceFeeRequest = new CalculateServiceFeeRequest(propertyNoCalculateServiceFeeRequestModel);

        try {
            // Shown unconditionally, like the city and land usage requests.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(calculateServiceFeeRequest, this, NetworkRequestEnum.PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return calculateServiceFeeRequest;
    }


    /**
     * Returns the English text saved for this id when the list loaded in another language;
     * otherwise the model's own description, which in English is already English. Example: in
     * Arabic, an id saved with "Residential" returns "Residential" even though the model now holds
     * the Arabic text.
     */
    private String getLandUsageDescriptionEn(GetLandUsageModel landUsage) {
        String en = landUsageDescriptionsEn.get(landUsage.getLandUsageId());
        return en != null ? en : landUsage.getLandUsageDescription();
    }

    /**
     * Case-insensitive linear search of the plot numbers. A null number, a null or empty list, or
     * no match returns false. Example: "a12" matches a plot whose number is "A12".
     */
    private boolean isGovtPlotNoExist(String numb, ArrayList<Gov_Number> plots) {

        if (numb == null) {
            return false;
        }
        if (plots != null && plots.size() >= 1) {
            for (int a = 0; a < plots.size(); a++) {
                if (plots.get(a).getGovNumber().equalsIgnoreCase(numb)) {
                    return true;

                }
            }
        }
        return false;
    }

    /**
     * Checks city, area, plot number and land usage in that order, shows a toast for the first
     * failure and stops there. City and area fail only when their placeholder (code "-1") is
     * selected; a null selection passes. Land usage fails when null or the placeholder. The suburb
     * is not checked.
     */
    private boolean checkValidation() {
        if (selectedCity != null && selectedCity.getCityCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), ("" + getString(R.string.land_guide_select_city_valid)));
            return false;
        }
        if (selectedArea != null && selectedArea.getAreaCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), ("" + getString(R.string.land_guide_select_area_valid)));
            return false;
        }

        // The label holds placeholder text whenever no plot was picked, so the length test alone
        // seldom fails; the membership test against plotsList is what rejects placeholder text,
        // unless a fetched plot number happens to equal it.
        if (etPlotNumber.getText() == null || etPlotNumber.getText().toString().length() < 1) {
            GlobalUtils.showToast(getBaseActivity(), ("" + getString(R.string.land_guide_enter_governmental_plot_no)));
            return false;
        } else if (etPlotNumber.getText() != null && !isGovtPlotNoExist(etPlotNumber.getText().toString(), plotsList)) {
            GlobalUtils.showToast(getBaseActivity(), ("" + getString(R.string.land_guide_invalid_govt_plot_number)));
            return false;
        }
        if (selectedLandUsage == null || selectedLandUsage.getLandUsageId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), ("" + getString(R.string.property_number_select_landusage_valid)));
            return false;
        }

        return true;
    }

    /**
     * Runs the cascade: each level resets the levels below it and fetches the next list. The
     * fetches are asynchronous, so the dropdownSelector calls that follow draw the lists as they
     * stand now, and the matching success handler redraws them once data arrives.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_property_number_select_city:
                // position indexes the field list directly, so 0 is the placeholder entry.
                CityList cityList = cities.get(position);
                // The placeholder city empties suburbs and areas locally instead of fetching, so
                // both spinners switch to their no-data labels.
                if (!cityList.getCityCode().equalsIgnoreCase("-1")) {
                    getSuburbList(cityList.getCityCode());
                } else {
                    suburbs.clear();
                    areas.clear();
                }
                dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                // The suburb handlers and the area requests read selectedCity, so a city selection
                // has to come before them.
                selectedCity = cityList;
                break;
            case R.id.sp_property_number_select_suburb:
                SuburbList suburbList = suburbs.get(position);
                // selectedCity must already be set here. A real suburb fetches its own areas; the
                // suburb placeholder with a real city fetches the whole city's areas with an empty
                // suburb code; with the city placeholder the areas are just cleared.
                if (!suburbList.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), suburbList.getSuburbCode());
                } else if (suburbList.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                    getAreaList(selectedCity.getCityCode(), "");
                } else {
                    areas.clear();
                }
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                selectedSuburb = suburbList;
                break;
            case R.id.sp_property_number_select_area:
                // Plots are cleared and the label reset before the new area's plots are requested,
                // so a plot number from the previous area is not left showing.
                if (plotsList != null) {
                    plotsList.clear();
                }
                editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                AreaList areaList = areas.get(position);
                if (!areaList.getAreaCode().equalsIgnoreCase("-1")) {
                    getPlotNumber(areaList.getAreaCode());
                }

                selectedArea = areaList;
                break;
            case R.id.sp_property_number_land_usage:
                // Land Usage
                if (landUsages != null && landUsages.size() > 0) {
                    // The placeholder is stored as a selection too; checkValidation rejects its
                    // "-1" id.
                    selectedLandUsage = landUsages.get(position);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Does anything only while mainView is non-null. For the list requests the list is replaced by
     * a single "-1" entry with not-found text and the dependent spinners are disabled; the other
     * request types show a server error toast. Any exception inside is logged and swallowed.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum networkRequest) {
        try {
            if (mainView != null) {
                super.responseWithError(error, networkRequest);
                switch (networkRequest) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", error.toString());
                        cities.clear();
                        CityList cityList = new CityList();
                        cityList.setCityCode("-1");
                        cityList.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(cityList);
                        spCityAdapter.notifyDataSetChanged();
                        // A failed city list disables all three place spinners, because suburb and
                        // area both depend on a city.
                        setSpinnerEnabled(spCity, false);
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", error.toString());
                        suburbs.clear();
                        SuburbList suburbList = new SuburbList();
                        suburbList.setSuburbCode("-1");
                        suburbList.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(suburbList);
                        spSuburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        // Even when suburbs fail, areas are still requested for the whole city
                        // with an empty suburb code; this reads selectedCity, which must be set.
                        getAreaList(selectedCity.getCityCode(), "");
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", error.toString());
                        areas.clear();
                        AreaList areaList = new AreaList();
                        areaList.setAreaCode("-1");
                        areaList.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(areaList);
                        spAreaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spArea, false);
                        break;
                    case LAND_GUIDE_GET_LAND_COORDINATE:
                        Log4a.e("LAND_GUIDE_GET_LAND_COORDINATE", error.toString());

                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    case LAND_GUIDE_RECORD_LAND_INFO_DATA:

                        Log4a.e("LAND_GUIDE_RECORD_LAND_INFO_DATA", error.toString());

                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", error.toString());
                        landUsages.clear();
                        GetLandUsageModel getLandUsageModel = new GetLandUsageModel();
                        getLandUsageModel.setLandUsageId("-1");
                        getLandUsageModel.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                        // The fallback entry carries the select text rather than not-found text,
                        // and the spinner is disabled right after.
                        landUsages.add(getLandUsageModel);
                        spLandUsageAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spLandUsage, false);
                        break;
                    case PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE:
                        Log4a.e("PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE", error.toString());
                        ToastUtils.showToast(getActivity(), R.string.server_error);

                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Parses each reply with GsonUtil into its response model and refreshes the matching list,
     * only while mainView is non-null. Exceptions, including one from a null response model, are
     * logged and swallowed.
     */
    @Override
    public void successWithData(Object jsonData, NetworkRequestEnum networkRequest) {
        try {
            if (mainView != null) {
                super.successWithData(jsonData, networkRequest);
                switch (networkRequest) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel city = GsonUtil.getObjectFromJsonObject(jsonData, GetCityListResponseModel.class);
                        // The "-1" placeholder is added only when the server returned cities: 3
                        // cities give 4 entries with the placeholder at 0. An empty or missing
                        // list leaves cities empty.
                        cities.clear();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", jsonData.toString());
                        if (city.getCityList() != null && city.getCityList().size() > 0) {
                            CityList tempCity = new CityList();
                            tempCity.setCityCode("-1");
                            tempCity.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(tempCity);
                            cities.addAll(city.getCityList());
                            spCityAdapter.notifyDataSetChanged();
                        }

                        // dropdownSelector gets the raw server list, so an empty reply shows the
                        // no-city label. Land usages are requested only after a successful city
                        // reply, so the two lists load one after the other.
                        dropdownSelector(spCity, tvSelectCity, city.getCityList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                        // Land Usage
                        getLandUsageList();
                        break;
                    case PROPERTY_NUMBERING_LAND_USAGE:
                        GetLandUsageListModel landUsageList = GsonUtil.getObjectFromJsonObject(jsonData, GetLandUsageListModel.class);
                        landUsages.clear();
                        if (landUsageList.getLandUsgaeList() != null && landUsageList.getLandUsgaeList().size() > 0) {
                            GetLandUsageModel tempLandUsage = new GetLandUsageModel();
                            tempLandUsage.setLandUsageId("-1");
                            tempLandUsage.setLandUsageDescription(getString(R.string.property_numbering_select_land_usage));
                            landUsages.add(tempLandUsage);
                            // For each item the English description is saved by id before the
                            // description is overwritten with the Arabic one, so the order of
                            // these two calls matters.
                            if (!SharkaController.isLanguageEnglish()) {
                                // Show the Arabic description for each land usage
                                for (int i = 0; i < landUsageList.getLandUsgaeList().size(); i++) {
                                    GetLandUsageModel landUsage = landUsageList.getLandUsgaeList().get(i);
                                    landUsageDescriptionsEn.put(landUsage.getLandUsageId(), landUsage.getLandUsageDescription());
                                    landUsage.setLandUsageDescription(landUsage.getLandUsageDescriptionAR());
                                }
                            }
                            landUsages.addAll(landUsageList.getLandUsgaeList());
                            spLandUsageAdapter.notifyDataSetChanged();
                        }
                        // The field list, including its placeholder, is passed here; it is
                        // non-empty exactly when the reply had entries.
                        dropdownSelector(spLandUsage, tvSelectLandUsage, landUsages, getString(R.string.property_numbering_select_land_usage), getString(R.string.property_numbering_no_land_usage_found));
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        GetSuburbListResponseModel suburb = GsonUtil.getObjectFromJsonObject(jsonData, GetSuburbListResponseModel.class);
                        suburbs.clear();
                        if (suburb.getSuburbList() != null && suburb.getSuburbList().size() > 0) {
                            SuburbList tempSurbub = new SuburbList();
                            tempSurbub.setSuburbCode("-1");
                            tempSurbub.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(tempSurbub);
                            suburbs.addAll(suburb.getSuburbList());
                            spSuburbAdapter.notifyDataSetChanged();
                        } else {
                            // A city with no suburbs goes straight to its own areas with an empty
                            // suburb code.
                            getAreaList(selectedCity.getCityCode(), "");
                        }
                        dropdownSelector(spSuburb, tvSelectSuburb, suburb.getSuburbList(), getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel area = GsonUtil.getObjectFromJsonObject(jsonData, GetAreaListResponseModel.class);
                        areas.clear();
                        if (area.getAreaList() != null && area.getAreaList().size() > 0) {
                            AreaList tempArea = new AreaList();
                            tempArea.setAreaCode("-1");
                            tempArea.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(tempArea);
                            areas.addAll(area.getAreaList());
                            spAreaAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(spArea, tvSelectArea, area.getAreaList(), getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                        break;
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel plotsNumberResponseModel = GsonUtil.getObjectFromJsonObject(jsonData, GetPlotsNumberResponseModel.class);
                        // plotsList is refilled in place; a null Gov_Number leaves it empty, and
                        // editTextSelector then shows the no-plot text and removes the label's
                        // click listener.
                        plotsList.clear();
                        if (plotsNumberResponseModel.getGov_Number() != null) {
                            plotsList.addAll(plotsNumberResponseModel.getGov_Number());
                        }
                        editTextSelector(this, ibClear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));

                        break;
                    case PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE:
                        Log4a.e("PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE", jsonData.toString());
                        CalculateServiceFeeResponseModel serviceFeeResponse = GsonUtil.getObjectFromJsonObject(jsonData, CalculateServiceFeeResponseModel.class);
                        if (serviceFeeResponse != null && serviceFeeResponse.getAmount() != null) {

                            try {
                                // The amount string is kept only when it parses to a positive
                                // float; zero or a negative value becomes "0" (e.g. "150.5" stays,
                                // "-3" becomes "0"). Text that doesn't parse throws and lands in
                                // the catch below with an error toast.
                                String feeAmount = Float.parseFloat(serviceFeeResponse.getAmount()) > 0 ? serviceFeeResponse.getAmount() : "0";
                                Bundle bundle = new Bundle();
                                // The attachment step receives the whole request model as a
                                // Serializable plus the fee amount, and nothing else from this
                                // screen.
                                bundle.putSerializable("add_info_request_model", currentScreenModel);
                                bundle.putString("fee_amount", feeAmount);
                                PropertyNumberingAttachmentFragment propertyNumberingAttachmentFragment = new PropertyNumberingAttachmentFragment();
                                propertyNumberingAttachmentFragment.setArguments(bundle);
                                getBaseActivity().switchScreen(propertyNumberingAttachmentFragment, R.id.container_main_property_numbering);

                            } catch (Exception e) {
                                ToastUtils.showToast(getActivity(), getResources().getString(R.string.transaction_process_error));
                            }

                        } else {
                            ToastUtils.showToast(getActivity(), getResources().getString(R.string.transaction_process_error));
                        }

                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Takes the picker's plot_number for request code 200 with an OK result; any other result
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Concatenating with "" turns a missing extra into the text "null". The value is also
            // saved in selectedGovtPlotNo for restoring, and the clear button is shown for any
            // non-empty text.
            etPlotNumber.setText("" + data.getStringExtra("plot_number"));
            selectedGovtPlotNo = etPlotNumber.getText().toString();
            if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                ibClear.setVisibility(View.VISIBLE);
            } else {
                ibClear.setVisibility(View.GONE);
            }

        }
    }

}
