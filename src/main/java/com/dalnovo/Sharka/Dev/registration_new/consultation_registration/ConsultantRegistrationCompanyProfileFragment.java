/*
 * Runs the first step of consultant registration: it collects company names, activity, licence,
 * emirate, city and contact details, checks them and hands them to the representative profile step
 * in a model. On start it requests three lookup lists in a chain: company activities, then
 * emirates once that succeeds, then cities. Each reply refills a list that backs a spinner, headed
 * by a "-1" prompt, or replaces it with a single "-1" not-found entry on failure. Spinner picks
 * land in the selected* fields, which onClick reads only after checkValidation has rejected null
 * or "-1" picks.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.registration_new.adapters.CompanyActivityListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.registration_new.adapters.EmirateListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.SoapConnectivityTask;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetCityListRequestModel;
import com.selbetor.networklayer.models.landguide.GetCityListResponseModel;
import com.selbetor.networklayer.models.registration.company_activity.CompanyActivity;
import com.selbetor.networklayer.models.registration.company_activity.GetCompanyActivityListRequestModel;
import com.selbetor.networklayer.models.registration.company_activity.GetCompanyActivityListResponseModel;
import com.selbetor.networklayer.models.registration.emirate.EmirateList;
import com.selbetor.networklayer.models.registration.emirate.GetEmiratesListRequestModel;
import com.selbetor.networklayer.models.registration.emirate.GetEmiratesListResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.registration.GetCompanyActivityListRequest;
import com.selbetor.networklayer.requests.registration.GetEmiratesListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as listener for its own spinners, the Next button and network replies. NetworkManager
 * results arrive in successWithData and responseWithError, keyed by NetworkRequestEnum.
 */
public class ConsultantRegistrationCompanyProfileFragment extends BaseFragment implements View.OnClickListener,  AdapterView.OnItemSelectedListener, ResponseListenerString {

    /**
     * The annotated fields are filled by the generated ViewInjector from these same ids and are
     * only usable while the inflated view exists.
     */
    @InjectView(R.id.et_consultant_registration_company_name_arabic)
    EditText et_consultant_registration_company_name_arabic;
    @InjectView(R.id.et_consultant_registration_company_name_english)
    EditText et_consultant_registration_company_name_english;
    @InjectView(R.id.tv_select_company_activity)
    TextView tv_select_company_activity;
    @InjectView(R.id.sp_consultant_registration_select_company_activity)
    Spinner sp_consultant_registration_select_company_activity;
    @InjectView(R.id.et_consultant_registration_company_license_number)
    EditText et_consultant_registration_company_license_number;
    @InjectView(R.id.tv_select_emirate)
    TextView tv_select_emirate;
    @InjectView(R.id.sp_consultant_registration_select_emirate)
    Spinner sp_consultant_registration_select_emirate;
    @InjectView(R.id.tv_select_city)
    TextView tvSelectCity;
    @InjectView(R.id.sp_consultant_registration_select_city)
    Spinner spCity;
    @InjectView(R.id.et_consultant_registration_additional_address_information)
    EditText et_consultant_registration_additional_address_information;
    @InjectView(R.id.et_consultant_registration_pobox)
    EditText et_consultant_registration_pobox;
    @InjectView(R.id.et_consultant_registration_email)
    EditText et_consultant_registration_email;
    @InjectView(R.id.et_consultant_registration_mobile_number)
    EditText et_consultant_registration_mobile_number;
    @InjectView(R.id.et_consultant_registration_phone_number)
    EditText et_consultant_registration_phone_number;
    @InjectView(R.id.et_consultant_registration_fax_number)
    EditText et_consultant_registration_fax_number;
    @InjectView(R.id.et_consultant_registration_website)
    EditText et_consultant_registration_website;

    @InjectView(R.id.btn_consultant_registration_next)
    Button btn_consultant_registration_next;

    /**
     * Built fresh on each valid press of Next and passed on to the next screen.
     */
    ConsultantRegistrationModel currentScreenModel;
    /**
     * These list objects are handed to the spinner adapters and refilled in place by the response
     * handlers. After a successful load, index 0 is a prompt entry with code "-1"; after a failed
     * one, the only entry is a "-1" not-found item.
     */
    private ArrayList<CityList> cities = new ArrayList<CityList>();
    /**
     * These stay null until a spinner reports a selection, then hold the chosen list entry;
     * checkValidation and onClick read them.
     */
    private CityList selectedCity;
    private CompanyActivity selectedCompanyActivity;
    private EmirateList selectedEmirate;

//For Data
    STDPSService sdtpsService;
    SoapParser parser;

    private SoapConnectivityTask emirateListTask;

    /**
     * True only during the restore pass in initListenerOrAdapter; it is copied from
     * isFragmentLoaded and cleared again at the end of that pass.
     */
    boolean isAppDataLoaded = false;
    private ArrayList<EmirateList> emirateListBeanArrayList = new ArrayList<EmirateList>();
    EmirateListSpinnerAdapter emirateAdapter = null;

    private ArrayList<CompanyActivity> companyActivityList = new ArrayList<CompanyActivity>();
    CompanyActivityListSpinnerAdapter companyActivityAdapter = null;
    private CityListSpinnerAdapter spCityAdapter;

    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView and ca are set before setupFragment is called, so the setup it performs can use
        // both.
        mainView = inflater.inflate(R.layout.fragment_consultant_registration_company_profile, null);
        ca = new CommonActions(getActivity());
        setupFragment();

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume so the title is restored when the user returns to this screen.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_consultants));

    }

    @Override
    public void initViews() {
        super.initViews();

        // Each spinner hides the soft keyboard when touched; returning false leaves the touch
        // unconsumed, so the spinner still opens its dropdown.
        spCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager im = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_consultant_registration_select_emirate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager im = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_consultant_registration_select_company_activity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager im = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void initObjects() {
        super.initObjects();

        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // Emptying these lists empties what the spinners show once their adapters are notified;
        // the success and error handlers refill them.
        cities.clear();
        emirateListBeanArrayList.clear();
        companyActivityList.clear();

        // The SOAP service reports string responses to onResponse, whose body is empty; the lookup
        // lists come through NetworkManager instead.
        sdtpsService = new STDPSService(getActivity());
        parser = new SoapParser();
        SoapParser.init();
        sdtpsService.setResponseListnerString(this);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Only the company activity list is requested here; emirates and cities follow from
        // successWithData. Without a connection an error dialog is shown and no request starts, so
        // all three lists stay empty.
        boolean connection = GlobalUtils.isConnected(getActivity(), false);
        if (connection) {
            getCompanyActivityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access));
        }
    }


    /**
     * Sends the emirates lookup in the current language with this fragment as listener. A progress
     * loader is shown first and is hidden here only if executeRequest throws, in which case the
     * exception's cause, or the exception itself, is logged. The request object is returned either
     * way.
     */
    private BaseNetworkRequest getEmiratesList() {
        GetEmiratesListRequestModel getEmiratesListRequestModel = new GetEmiratesListRequestModel();
        getEmiratesListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getEmiratesList ", getEmiratesListRequestModel.toString());
        GetEmiratesListRequest getEmiratesListRequest = new GetEmiratesListRequest(getEmiratesListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getEmiratesListRequest, this, NetworkRequestEnum.GET_EMIRATES_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return getEmiratesListRequest;
    }

    /**
     * Follows the same pattern as getEmiratesList for the company activity list; its reply, tagged
     * GET_COMPANY_ACTIVITY_LIST, drives the rest of the chain.
     */
    private BaseNetworkRequest getCompanyActivityList() {
        GetCompanyActivityListRequestModel getEmiratesListRequestModel = new GetCompanyActivityListRequestModel();
        getEmiratesListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getEmiratesList ", getEmiratesListRequestModel.toString());
        GetCompanyActivityListRequest getEmiratesListRequest = new GetCompanyActivityListRequest(getEmiratesListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getEmiratesListRequest, this, NetworkRequestEnum.GET_COMPANY_ACTIVITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return getEmiratesListRequest;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();


        // Each adapter is built over its shared list, and all three spinners route selection to
        // onItemSelected, which tells them apart by view id.
        emirateAdapter = null;
        emirateAdapter = new EmirateListSpinnerAdapter(getBaseActivity(), this.emirateListBeanArrayList);
        sp_consultant_registration_select_emirate.setAdapter(emirateAdapter);
        sp_consultant_registration_select_emirate.setOnItemSelectedListener(this);

        companyActivityAdapter = null;
        companyActivityAdapter = new CompanyActivityListSpinnerAdapter(getBaseActivity(), this.companyActivityList);
        sp_consultant_registration_select_company_activity.setAdapter(companyActivityAdapter);
        sp_consultant_registration_select_company_activity.setOnItemSelectedListener(this);

        spCityAdapter = null;
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spCity.setAdapter(spCityAdapter);
        spCity.setOnItemSelectedListener(this);
        // isFragmentLoaded comes from the base class; when it is set, the block below redraws the
        // spinners from the lists already held instead of waiting for network replies.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        if (isAppDataLoaded) {
            // Selection listeners are detached while adapters refresh and saved picks are
            // reapplied, and reattached at the end of the block.
            spCity.setOnItemSelectedListener(null);
            sp_consultant_registration_select_emirate.setOnItemSelectedListener(null);
            sp_consultant_registration_select_company_activity.setOnItemSelectedListener(null);

            spCityAdapter.notifyDataSetChanged();
            emirateAdapter.notifyDataSetChanged();
            companyActivityAdapter.notifyDataSetChanged();

            if (cities != null && cities.size() > 0) {
                // dropdownSelector selects position 0, then the saved pick is looked up and
                // reselected. indexOf gives -1 when selectedCity is null or not in the list, which
                // leaves the prompt selected. Example: with cities [prompt, A, B] and B saved, pos
                // is 2.
                dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                int pos = cities.indexOf(selectedCity);
                if (pos != -1)
                    spCity.setSelection(pos, true);
            }
            if (emirateListBeanArrayList != null && emirateListBeanArrayList.size() > 0) {
                dropdownSelector(sp_consultant_registration_select_emirate, tv_select_emirate, emirateListBeanArrayList, getString(R.string.registration_consultants_emirate), getString(R.string.registration_no_emirate_found));
                int pos = emirateListBeanArrayList.indexOf(selectedEmirate);
                if (pos != -1)
                    sp_consultant_registration_select_emirate.setSelection(pos, true);
            }
            if (companyActivityList != null && companyActivityList.size() > 0) {
                dropdownSelector(sp_consultant_registration_select_company_activity, tv_select_company_activity, companyActivityList, getString(R.string.registration_consultants_company_activity), getString(R.string.registration_no_company_activity_found));
                int pos = companyActivityList.indexOf(selectedCompanyActivity);
                if (pos != -1)
                    sp_consultant_registration_select_company_activity.setSelection(pos, true);
            }


            // Cleared here so the flag marks only this one restore pass.
            isAppDataLoaded = false;
            spCity.setOnItemSelectedListener(this);
            sp_consultant_registration_select_emirate.setOnItemSelectedListener(this);
            sp_consultant_registration_select_company_activity.setOnItemSelectedListener(this);
        }


        btn_consultant_registration_next.setOnClickListener(this);
    }

    /**
     * Switches a spinner between a usable and an empty state. With a non-empty list, the spinner's
     * RelativeLayout parent gets the dropdown background, the placeholder is hidden, and the
     * spinner is shown, enabled and set to position 0. With a null or empty list, the parent gets
     * the disabled background, the placeholder shows emptyMessage, and the spinner is hidden and
     * disabled. An exception in the first branch, such as a parent that is not a RelativeLayout,
     * falls through to the empty state.
     */
    public static void dropdownSelector(Spinner mSpinner, TextView placeholderText, ArrayList<? extends Object> list, String placholder, String emptyMessage) {
        try {
            if (list != null && list.size() > 0) {

                ((RelativeLayout) mSpinner.getParent()).setBackground(mSpinner.getResources().getDrawable(R.drawable.dropdown_bg));

                placeholderText.setVisibility(View.GONE);
                mSpinner.setVisibility(View.VISIBLE);
                // The placeholder text is set while it is hidden, so it already reads placholder
                // if it becomes visible later.
                placeholderText.setText(placholder);
                mSpinner.setEnabled(true);
                mSpinner.setSelection(0);
            } else {
                ((RelativeLayout) mSpinner.getParent()).setBackground(mSpinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));

                placeholderText.setVisibility(View.VISIBLE);
                mSpinner.setVisibility(View.GONE);
                placeholderText.setText(emptyMessage);
                mSpinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) mSpinner.getParent()).setBackground(mSpinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            placeholderText.setVisibility(View.VISIBLE);
            mSpinner.setVisibility(View.GONE);
            placeholderText.setText(emptyMessage);
            mSpinner.setEnabled(false);
        }
    }

    /**
     * Only toggles the enabled flag and the parent's background; unlike dropdownSelector, it
     * leaves visibility and the placeholder text as they are. The parent must be a RelativeLayout,
     * or the cast throws.
     */
    private void setSpinnerEnabled(Spinner spinnerView, boolean enable){
        spinnerView.setEnabled(enable);
        RelativeLayout layout = (RelativeLayout)spinnerView.getParent();

        layout.setBackground(enable ? getResources().getDrawable(R.drawable.dropdown_bg) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * Does the same for text views, but puts the background on the RelativeLayout parent when
     * there is one and on the view itself otherwise.
     */
    private void enableTextField(TextView editTextView, boolean enable){
        editTextView.setEnabled(enable);
        if(editTextView.getParent() instanceof  RelativeLayout) {
            RelativeLayout layout = (RelativeLayout) editTextView.getParent();
            layout.setBackground(enable ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }else{
            editTextView.setBackground(enable? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }
    }
     /**
      * Sends the city lookup tagged LAND_GUIDE_GET_CITY_LIST, the last step of the chain, started
      * from the emirates reply.
      */
     private BaseNetworkRequest getCityList() {
        GetCityListRequestModel getCityListRequestModel = new GetCityListRequestModel();
        getCityListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", getCityListRequestModel.toString());
        GetCityListRequest getCityListRequest = new GetCityListRequest(getCityListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getCityListRequest;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_consultant_registration_next:
                // checkValidation ensures the three selected entries are non-null and not "-1"
                // before their ids are read below.
                if (checkValidation()) {

                    currentScreenModel = new ConsultantRegistrationModel();

                    currentScreenModel.setOS("11");
                    currentScreenModel.setDeviceID(CommonObjects.fcm_token);


                    // Names and licence number are copied exactly as typed.
                    currentScreenModel.setCompNameAr(et_consultant_registration_company_name_arabic.getText().toString());
                    currentScreenModel.setCompNameEn(et_consultant_registration_company_name_english.getText().toString());
                    currentScreenModel.setCompTypeId(selectedCompanyActivity.getFieldID());
                    currentScreenModel.setCompLicenseNo(et_consultant_registration_company_license_number.getText().toString());


                    currentScreenModel.setEmiratesId(selectedEmirate.getEmiratesId());

                    currentScreenModel.setCityCode(selectedCity.getCityCode());
                    currentScreenModel.setCityDescEn(selectedCity.getCityName());
                    currentScreenModel.setCityDescAr(selectedCity.getCityName());


                    // When testEmpty judges an optional field empty, the model gets "" instead of
                    // the field's text; the same rule applies to PO box, phone, fax and website
                    // below.
                    if (!CommonObjects.testEmpty(et_consultant_registration_additional_address_information.getText().toString())) {
                        currentScreenModel.setAdditionalAddInfo(et_consultant_registration_additional_address_information.getText().toString());
                    } else {
                        currentScreenModel.setAdditionalAddInfo("");
                    }
                    if (!CommonObjects.testEmpty(et_consultant_registration_pobox.getText().toString())) {
                        currentScreenModel.setPoBox(et_consultant_registration_pobox.getText().toString());
                    } else {
                        currentScreenModel.setPoBox("");
                    }

                    // The single email and mobile entered on this screen fill both the user and
                    // the company manager fields; phone is handled the same way below.
                    currentScreenModel.setUserEmail(et_consultant_registration_email.getText().toString());
                    currentScreenModel.setCompMangrEmail(et_consultant_registration_email.getText().toString());
                    currentScreenModel.setUserMobileNo(et_consultant_registration_mobile_number.getText().toString());
                    currentScreenModel.setCompMangrMobileNo(et_consultant_registration_mobile_number.getText().toString());
                    if (!CommonObjects.testEmpty(et_consultant_registration_phone_number.getText().toString())) {
                        currentScreenModel.setUserPhoneNo(et_consultant_registration_phone_number.getText().toString());
                        currentScreenModel.setCompMangrPhoneNo(et_consultant_registration_phone_number.getText().toString());
                    } else {
                        currentScreenModel.setUserPhoneNo("");
                        currentScreenModel.setCompMangrPhoneNo("");
                    }
                    if (!CommonObjects.testEmpty(et_consultant_registration_fax_number.getText().toString())) {
                        currentScreenModel.setCompMangrFaxNo(et_consultant_registration_fax_number.getText().toString());
                    } else {
                        currentScreenModel.setCompMangrFaxNo("");
                    }
                    if (!CommonObjects.testEmpty(et_consultant_registration_website.getText().toString())) {
                        currentScreenModel.setCompWebsite(et_consultant_registration_website.getText().toString());
                    } else {
                        currentScreenModel.setCompWebsite("");
                    }


                    // The model travels under the key "model" via putSerializable, so
                    // ConsultantRegistrationModel must be Serializable. The new fragment is shown
                    // through switchScreen in the container_main_registration_new container.
                    ConsultantRegistrationRepresentativeProfileFragment fragment = new ConsultantRegistrationRepresentativeProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", currentScreenModel);
                    fragment.setArguments(bundle);
                    getBaseActivity().switchScreen(fragment, R.id.container_main_registration_new);
                }
                break;
        }
    }


    /**
     * Checks fields in screen order and returns false at the first failure. Text fields get an
     * inline error and focus; dropdown failures show a toast instead. A field's earlier error is
     * cleared only when the checks reach that field and it passes. PO box, additional address,
     * phone, fax and website are never checked.
     */
    private boolean checkValidation() {

        if (CommonObjects.testEmpty(et_consultant_registration_company_name_arabic.getText().toString())) {
            et_consultant_registration_company_name_arabic.setError(getString(R.string.validation_field_required));
            et_consultant_registration_company_name_arabic.requestFocus();
            return false;
        } else {
            et_consultant_registration_company_name_arabic.setError(null);
        }

        if (CommonObjects.testEmpty(et_consultant_registration_company_name_english.getText().toString())) {
            et_consultant_registration_company_name_english.setError(getString(R.string.validation_field_required));
            et_consultant_registration_company_name_english.requestFocus();
            return false;
        } else {
            et_consultant_registration_company_name_english.setError(null);
        }

        // Dropdowns are rejected when nothing, the "-1" prompt or the "not found" entry is selected.
        if (selectedCompanyActivity == null || selectedCompanyActivity.getFieldID().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_company_activity_valid));
            return false;
        }


        if (CommonObjects.testEmpty(et_consultant_registration_company_license_number.getText().toString())) {
            et_consultant_registration_company_license_number.setError(getString(R.string.validation_field_required));
            et_consultant_registration_company_license_number.requestFocus();
            return false;
        } else {
            et_consultant_registration_company_license_number.setError(null);
        }


        // A failed emirates request leaves only the "-1" not-found entry, so the form cannot pass
        // until a real emirate is loaded and picked; the city check below works the same way.
        if (selectedEmirate == null || selectedEmirate.getEmiratesId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_emirate_valid));
            return false;
        }
        if (selectedCity == null || selectedCity.getCityCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
            return false;
        }


        if (CommonObjects.testEmpty(et_consultant_registration_email.getText().toString())) {
            et_consultant_registration_email.setError(getResources().getString(R.string.validation_field_required));
            et_consultant_registration_email.requestFocus();
            return false;
        } else if (!CommonObjects.isEmailValid(et_consultant_registration_email.getText().toString())) {
            et_consultant_registration_email.setError(getResources().getString(R.string.reg_mail_validation));
            et_consultant_registration_email.requestFocus();
            return false;
        } else {
            et_consultant_registration_email.setError(null);
        }

        // 1. Check for mobile
        if (CommonObjects.testEmpty(et_consultant_registration_mobile_number.getText().toString())) {
            et_consultant_registration_mobile_number.setError(getResources().getString(R.string.validation_field_required));
            et_consultant_registration_mobile_number.requestFocus();
            return false;

        } else {
            // 2. Check the mobile number against the UAE number format
            String password = et_consultant_registration_mobile_number.getText().toString();
            // Accepts an optional prefix of +971, 00971 or 0, then 50–59 or one of 2, 3, 4, 6, 7,
            // 9, then exactly seven digits. The ^ and $ anchors make find() cover the whole text.
            // Example: "0501234567" passes as prefix 0, code 50, digits 1234567; "050123456" fails
            // because only six digits follow.
            Pattern pattern = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher matcher = pattern.matcher(password);

            if (!matcher.find()) {
                et_consultant_registration_mobile_number.setError(getResources().getString(R.string.reg_mobile_validation));
                et_consultant_registration_mobile_number.requestFocus();
                return false;
            } else {
                et_consultant_registration_mobile_number.setError(null);
            }
        }

        return true;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_consultant_registration_select_city:
                selectedCity = cities.get(position);
                break;
            case R.id.sp_consultant_registration_select_emirate:
                selectedEmirate = emirateListBeanArrayList.get(position);
                break;
            case R.id.sp_consultant_registration_select_company_activity:
                selectedCompanyActivity = companyActivityList.get(position);
                break;
        }
    }

    /**
     * The previous selection is kept unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Receives the SOAP string callback registered in initObjects; nothing here handles it.
     */
    @Override
    public void onResponse(int methodID, String resp) {

    }

    @Override
    public void responseWithError(final Exception exception,final NetworkRequestEnum requestName) {
        // Replies are handled only while mainView is set, and any exception raised while handling
        // is logged rather than rethrown.
        try {
            if (mainView != null) {
                super.responseWithError(exception, requestName);
                switch (requestName) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", exception.toString());

                        // On failure the list is replaced by one "-1" not-found entry and the
                        // spinner is disabled but not hidden. No further request is started, so a
                        // failed step ends the chain.
                        cities.clear();
                        CityList cityListBean = new CityList();
                        cityListBean.setCityCode("-1");
                        cityListBean.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(cityListBean);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spCity, false);



                        break;
                    case GET_EMIRATES_LIST:
                        Log4a.d("GET_EMIRATES_LIST", exception.toString());
                        // The emirates failure path mirrors the city one, using the no-emirate
                        // text.
                        emirateListBeanArrayList.clear();
                        EmirateList emirateList1 = new EmirateList();
                        emirateList1.setEmiratesId("-1");
                        emirateList1.setEmiratesName(getString(R.string.registration_no_emirate_found));
                        emirateListBeanArrayList.add(emirateList1);
                        emirateAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_consultant_registration_select_emirate, false);

                        break;
                    case GET_COMPANY_ACTIVITY_LIST:
                        Log4a.d("GET_COMPANY_ACTIVITY_LIST", exception.toString());
                        companyActivityList.clear();
                        CompanyActivity companyActivity1 = new CompanyActivity();
                        companyActivity1.setFieldID("-1");
                        companyActivity1.setFieldName(getString(R.string.registration_no_company_activity_found));
                        companyActivityList.add(companyActivity1);
                        companyActivityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_consultant_registration_select_company_activity, false);

                        break;


                }
            }

        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object jsonObject,final NetworkRequestEnum requestName) {
        try {
            if (mainView != null) {
                super.successWithData(jsonObject, requestName);
                switch (requestName) {
                    case LAND_GUIDE_GET_CITY_LIST:
                        // The "-1" prompt is added only when the reply contains cities, then
                        // dropdownSelector shows or empties the spinner based on the reply's own
                        // list.
                        GetCityListResponseModel cityListResponse = GsonUtil.getObjectFromJsonObject(jsonObject, GetCityListResponseModel.class);
                        cities.clear();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", jsonObject.toString());

                        if( cityListResponse.getCityList()!=null && cityListResponse.getCityList().size()>0) {

                            CityList selectCity = new CityList();
                            selectCity.setCityCode("-1");
                            selectCity.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(selectCity);
                            cities.addAll(cityListResponse.getCityList());
                            spCityAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(spCity, tvSelectCity, cityListResponse.getCityList(),
                                getString(R.string.land_guide_select_city),getString(R.string.land_guide_no_city_found));

                        break;
                    case GET_EMIRATES_LIST:
                        GetEmiratesListResponseModel objectFromJsonObject = GsonUtil.getObjectFromJsonObject(jsonObject, GetEmiratesListResponseModel.class);
                        emirateListBeanArrayList.clear();
                        Log4a.d("GET_EMIRATES_LIST", jsonObject.toString());
                        // The emirate prompt reuses the placeholder string passed to
                        // dropdownSelector, so the first spinner row and the hidden placeholder
                        // read the same.
                        if (objectFromJsonObject.getList() != null && objectFromJsonObject.getList().size() > 0) {
                            EmirateList emirateList1 = new EmirateList();
                            emirateList1.setEmiratesId("-1");
                            emirateList1.setEmiratesName(getString(R.string.registration_consultants_emirate));
                            emirateListBeanArrayList.add(emirateList1);
                            emirateListBeanArrayList.addAll(objectFromJsonObject.getList());
                            emirateAdapter.notifyDataSetChanged();
                        }

                        dropdownSelector(sp_consultant_registration_select_emirate, tv_select_emirate, emirateListBeanArrayList,
                                getString(R.string.registration_consultants_emirate), getString(R.string.registration_no_emirate_found));

                        // The emirates reply starts the city request even when the emirate list
                        // came back empty.
                        getCityList();
                        break;
                    case GET_COMPANY_ACTIVITY_LIST:
                         GetCompanyActivityListResponseModel companyActivityListResponseModel1 = GsonUtil.getObjectFromJsonObject(jsonObject, GetCompanyActivityListResponseModel.class);
                        companyActivityList.clear();
                        Log4a.d("GET_COMPANY_ACTIVITY_LIST", jsonObject.toString());
                        if (companyActivityListResponseModel1.getList() != null && companyActivityListResponseModel1.getList().size() > 0) {
                            CompanyActivity companyActivity1 = new CompanyActivity();
                            companyActivity1.setFieldID("-1");
                            companyActivity1.setFieldName(getString(R.string.registration_consultants_company_activity));
                            companyActivityList.add(companyActivity1);
                            companyActivityList.addAll(companyActivityListResponseModel1.getList());
                            companyActivityAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_consultant_registration_select_company_activity, tv_select_company_activity, companyActivityList,
                                getString(R.string.registration_consultants_company_activity), getString(R.string.registration_no_company_activity_found));

                        // The company activity reply starts the emirates request, again whether or
                        // not any activities came back.
                        getEmiratesList();
                        break;
                }
            }

        } catch (Exception e) {
            Log4a.printException(e);
        }
    }
}
