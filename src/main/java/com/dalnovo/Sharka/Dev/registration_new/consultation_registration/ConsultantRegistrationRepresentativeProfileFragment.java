/*
 * Runs the registration step where a consultant's representative enters their profile. It loads
 * the occupation, gender, identity type and language lists from the server in turn, checks the
 * entered fields, asks whether the username is free, and passes the filled model to the attachment
 * step. The BaseFragment hooks prepare views, objects, requests and adapters. Results arrive in
 * successWithData or responseWithError keyed by NetworkRequestEnum. The spinners store choices in
 * the selected* fields, and the identity type also sets the ID length limit in tagLimit.
 */
package com.dalnovo.Sharka.Dev.registration_new.consultation_registration;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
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

import com.dalnovo.Sharka.Dev.registration_new.adapters.GenderListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.registration_new.adapters.IdTypeListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.registration_new.adapters.OccupationListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.registration_new.adapters.PreferredLanguageListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.registration.check_username.CheckUsernameRequestModel;
import com.selbetor.networklayer.models.registration.check_username.CheckUsernameResponseModel;
import com.selbetor.networklayer.models.registration.gender.Gender;
import com.selbetor.networklayer.models.registration.gender.GetGenderListRequestModel;
import com.selbetor.networklayer.models.registration.gender.GetGenderListResponseModel;
import com.selbetor.networklayer.models.registration.id_type.GetIdentityTypesListRequestModel;
import com.selbetor.networklayer.models.registration.id_type.GetIdentityTypesListResponseModel;
import com.selbetor.networklayer.models.registration.id_type.IdentityTypes;
import com.selbetor.networklayer.models.registration.occupation.GetOccupatonListRequestModel;
import com.selbetor.networklayer.models.registration.occupation.GetOccupatonListResponseModel;
import com.selbetor.networklayer.models.registration.occupation.Occupation;
import com.selbetor.networklayer.models.registration.preferred_language.GetPreferredLanguageListRequestModel;
import com.selbetor.networklayer.models.registration.preferred_language.GetPreferredLanguageListResponseModel;
import com.selbetor.networklayer.models.registration.preferred_language.Language;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.registration.CheckUserNameRequest;
import com.selbetor.networklayer.requests.registration.GetGenderListRequest;
import com.selbetor.networklayer.requests.registration.GetIdentityTypesListRequest;
import com.selbetor.networklayer.requests.registration.GetOccupationListRequest;
import com.selbetor.networklayer.requests.registration.GetPreferredLanguageListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * One instance is the click listener for the next button and the item listener for all four
 * spinners, and it dispatches by view ID. It also passes itself to NetworkManager, so every
 * request result comes back to this fragment.
 */
public class ConsultantRegistrationRepresentativeProfileFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @InjectView(R.id.et_consultant_registration_username)
    EditText et_consultant_registration_username;
    @InjectView(R.id.et_consultant_registration_password)
    EditText et_consultant_registration_password;
    @InjectView(R.id.et_consultant_registration_confirm_password)
    EditText et_consultant_registration_confirm_password;
    @InjectView(R.id.et_consultant_registration_firstname)
    EditText et_consultant_registration_firstname;
    @InjectView(R.id.et_consultant_registration_fathername)
    EditText et_consultant_registration_fathername;
    @InjectView(R.id.et_consultant_registration_grandfathername)
    EditText et_consultant_registration_grandfathername;
    @InjectView(R.id.et_consultant_registration_familyname)
    EditText et_consultant_registration_familyname;
    @InjectView(R.id.tv_select_occupation)
    TextView tv_select_occupation;
    @InjectView(R.id.sp_consultant_registration_occupation)
    Spinner sp_consultant_registration_occupation;
    @InjectView(R.id.tv_select_gender)
    TextView tv_select_gender;
    @InjectView(R.id.sp_consultant_registration_gender)
    Spinner sp_consultant_registration_gender;
    @InjectView(R.id.tv_select_id_type)
    TextView tv_select_id_type;
    @InjectView(R.id.sp_consultant_registration_id_type)
    Spinner sp_consultant_registration_id_type;
    @InjectView(R.id.et_consultant_registration_id_number)
    EditText et_consultant_registration_id_number;
    /**
     * Shows how many characters are left for the ID number. Its tag holds the current maximum
     * length as text.
     */
    @InjectView(R.id.tv_reg_id_remaining)
    TextView tv_reg_id_remaining;
    @InjectView(R.id.tv_select_preferred_notification_type)
    TextView tv_select_preferred_notification_type;
    @InjectView(R.id.sp_consultant_registration_preferred_notification_type)
    Spinner sp_consultant_registration_preferred_notification_type;
    @InjectView(R.id.tv_select_preferred_language)
    TextView tv_select_preferred_language;
    @InjectView(R.id.sp_consultant_registration_preferred_language)
    Spinner sp_consultant_registration_preferred_language;
    @InjectView(R.id.et_consultant_registration_mobile_number)
    EditText et_consultant_registration_mobile_number;
    @InjectView(R.id.et_consultant_registration_phone_number)
    EditText et_consultant_registration_phone_number;
    @InjectView(R.id.et_consultant_registration_email)
    EditText et_consultant_registration_email;
    @InjectView(R.id.btn_consultant_registration_next)
    Button btn_consultant_registration_next;

    /**
     * Comes from the arguments under "model". Its company manager mobile and email are compared in
     * checkValidation, and successWithData fills it and forwards it under the same key.
     */
    ConsultantRegistrationModel currentScreenModel;
    /**
     * Stays null until onItemSelected first fires for that spinner. checkValidation rejects null
     * and "-1" choices before successWithData reads these fields.
     */
    private Gender selectedGender;
    private IdentityTypes selectedIdType;
    private Occupation selectedOccupation;
    private Language selectedLanguage;
    /**
     * Each list backs one adapter. The lists are cleared and refilled in place and never
     * reassigned, so the list object given to the adapter at creation is the one that changes.
     */
    private ArrayList<Gender> genderList = new ArrayList<>();
    GenderListSpinnerAdapter genderAdapter = null;
    private ArrayList<IdentityTypes> idTypeList = new ArrayList<>();
    IdTypeListSpinnerAdapter idTypeAdapter = null;
    private ArrayList<Occupation> occupationList = new ArrayList<>();
    OccupationListSpinnerAdapter occupationAdapter = null;
    private ArrayList<Language> languageList = new ArrayList<>();
    PreferredLanguageListSpinnerAdapter languageAdapter = null;
    private String app_language;
    /**
     * True only while initListenerOrAdapter restores the spinners for an already loaded fragment.
     */
    boolean isAppDataLoaded = false;
    /**
     * Empty while no identity type is chosen, otherwise "15" or "25". It is copied from
     * tv_reg_id_remaining's tag and read by the text watcher and by checkValidation.
     */
    String tagLimit="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the root is not attached here and the fragment's container
        // adds it.
        mainView = inflater.inflate(R.layout.fragment_consultant_registration_representative_profile, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title comes back when returning to this screen from a later
        // step.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_consultants));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Hides the soft keyboard when a spinner is touched. Returning false leaves the event
        // unconsumed, so the spinner still opens its dropdown.
        sp_consultant_registration_gender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_consultant_registration_id_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_consultant_registration_occupation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_consultant_registration_preferred_language.setOnTouchListener(new View.OnTouchListener() {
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
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // The cast assumes the caller stored a ConsultantRegistrationModel under "model". Missing
        // arguments would stop setup here.
        currentScreenModel = (ConsultantRegistrationModel) getArguments().getSerializable("model");
        // Starts from empty lists, so entries from an earlier load are not shown before the server
        // answers again.
        genderList.clear();
        idTypeList.clear();
        occupationList.clear();
        languageList.clear();
        // The ID number stays disabled, with no counter, until an identity type other than the
        // placeholder is chosen.
        enableIdNumberField(false);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Only the occupation request starts here. Gender, identity types and languages are each
        // requested from the previous success in successWithData. With no connection, an error
        // dialog is shown and no list is loaded.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getOccupationList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        et_consultant_registration_id_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows only while the field is enabled. Clearing the text of a
                // disabled field hides it instead.
                if (et_consultant_registration_id_number.isEnabled()) {
                    if (!CommonObjects.testEmpty(tagLimit)) {
                       // Example: for an ID type with limit "15", typing 10 characters shows "5",
                       // and reaching 15 hides the counter.
                       int inputLimit = Integer.parseInt(tagLimit);
                        int currentLength = et_consultant_registration_id_number.getText().length();
                        if (currentLength == inputLimit) {
                            tv_reg_id_remaining.setVisibility(View.GONE);
                        } else {
                            tv_reg_id_remaining.setVisibility(View.VISIBLE);
                            tv_reg_id_remaining.setText("" + (inputLimit - currentLength));
                        }
                    } else {
                        // An enabled field with no known limit means no valid ID type is chosen,
                        // so the field is switched off again.
                        tv_reg_id_remaining.setVisibility(View.GONE);
                        enableIdNumberField(false);
                    }
                } else {
                    tv_reg_id_remaining.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Each adapter is built over its backing list and given this fragment as the item listener
        // before any data arrives.
        genderAdapter = null;
        genderAdapter = new GenderListSpinnerAdapter(getBaseActivity(), genderList);
        sp_consultant_registration_gender.setAdapter(genderAdapter);
        sp_consultant_registration_gender.setOnItemSelectedListener(this);

        idTypeAdapter = null;
        idTypeAdapter = new IdTypeListSpinnerAdapter(getBaseActivity(), idTypeList);
        sp_consultant_registration_id_type.setAdapter(idTypeAdapter);
        sp_consultant_registration_id_type.setOnItemSelectedListener(this);

        occupationAdapter = null;
        occupationAdapter = new OccupationListSpinnerAdapter(getBaseActivity(), occupationList);
        sp_consultant_registration_occupation.setAdapter(occupationAdapter);
        sp_consultant_registration_occupation.setOnItemSelectedListener(this);


        languageAdapter = null;
        languageAdapter = new PreferredLanguageListSpinnerAdapter(getBaseActivity(), languageList);
        sp_consultant_registration_preferred_language.setAdapter(languageAdapter);
        sp_consultant_registration_preferred_language.setOnItemSelectedListener(this);

        // When the fragment was already loaded, the lists still hold the earlier data. The
        // spinners are refreshed from those lists instead of waiting for new requests.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }
        if (isAppDataLoaded) {

            // Listeners are detached while the adapters are refreshed and the earlier choices are
            // re-selected, and they are attached again afterwards.
            sp_consultant_registration_gender.setOnItemSelectedListener(null);
            genderAdapter.notifyDataSetChanged();
            sp_consultant_registration_id_type.setOnItemSelectedListener(null);
            idTypeAdapter.notifyDataSetChanged();
            sp_consultant_registration_occupation.setOnItemSelectedListener(null);
            occupationAdapter.notifyDataSetChanged();
            sp_consultant_registration_preferred_language.setOnItemSelectedListener(null);
            languageAdapter.notifyDataSetChanged();


            if (genderList != null && genderList.size() > 0) {
                // dropdownSelector first selects index 0. indexOf then finds the stored choice and
                // returns -1 when it is null or no longer in the list, in which case index 0 stays
                // selected.
                dropdownSelector(sp_consultant_registration_gender, tv_select_gender, genderList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                int pos = genderList.indexOf(selectedGender);
                if (pos != -1) {
                    sp_consultant_registration_gender.setSelection(pos, true);
                }
            }
            if (idTypeList != null && idTypeList.size() > 0) {
                dropdownSelector(sp_consultant_registration_id_type, tv_select_id_type, idTypeList, getString(R.string.registration_consultants_id_type), getString(R.string.registration_no_id_type_found));
                int pos = idTypeList.indexOf(selectedIdType);
                if (pos != -1) {
                    sp_consultant_registration_id_type.setSelection(pos, true);
                }
            }
            if (occupationList != null && occupationList.size() > 0) {
                dropdownSelector(sp_consultant_registration_occupation, tv_select_occupation, occupationList, getString(R.string.registration_consultants_occupation), getString(R.string.registration_no_occupation_found));
                int pos = occupationList.indexOf(selectedOccupation);
                if (pos != -1) {
                    sp_consultant_registration_occupation.setSelection(pos, true);
                }
            }
            if (languageList != null && languageList.size() > 0) {
                dropdownSelector(sp_consultant_registration_preferred_language, tv_select_preferred_language, languageList, getString(R.string.registration_consultants_preferred_language), getString(R.string.registration_no_language_found));
                int pos = languageList.indexOf(selectedLanguage);
                if (pos != -1) {
                    sp_consultant_registration_preferred_language.setSelection(pos, true);
                }
            }

            // Only this block reads the flag, so it is cleared once the restore is done.
            isAppDataLoaded = false;

            sp_consultant_registration_gender.setOnItemSelectedListener(this);
            sp_consultant_registration_id_type.setOnItemSelectedListener(this);
            sp_consultant_registration_occupation.setOnItemSelectedListener(this);
            sp_consultant_registration_preferred_language.setOnItemSelectedListener(this);

        }

        btn_consultant_registration_next.setOnClickListener(this);
    }

    /**
     * Requests the gender list in the app's current language. The answer reaches successWithData
     * or responseWithError as GET_GENDER_LIST.
     */
    private BaseNetworkRequest getGenderList() {
        BaseNetworkRequest reg = null;
        GetGenderListRequestModel get_gender_list_model = new GetGenderListRequestModel();
        get_gender_list_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getEmiratesList ", get_gender_list_model.toString());
        reg = new GetGenderListRequest(get_gender_list_model);

        // The progress loader is shown before the request. Here it is hidden only when starting
        // the request throws; the failure is logged and no result callback follows from this call.
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(reg, this, NetworkRequestEnum.GET_GENDER_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return reg;
    }

    /**
     * Requests identity types in the current language, under GET_IDENTITY_TYPES_LIST. It is called
     * only after the gender list loads successfully.
     */
    private BaseNetworkRequest getIdentityTypesList() {
        BaseNetworkRequest reg = null;
        GetIdentityTypesListRequestModel get_identityTypes_list_model = new GetIdentityTypesListRequestModel();
        get_identityTypes_list_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getIdentityTypesList ", get_identityTypes_list_model.toString());
        reg = new GetIdentityTypesListRequest(get_identityTypes_list_model);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(reg, this, NetworkRequestEnum.GET_IDENTITY_TYPES_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return reg;
    }

    /**
     * Requests occupations in the current language under GET_OCCUPATION_LIST. It is the first
     * request in the chain started from initNetworkCalls.
     */
    private BaseNetworkRequest getOccupationList() {
        BaseNetworkRequest reg = null;
        GetOccupatonListRequestModel get_occupation_list_model = new GetOccupatonListRequestModel();
        get_occupation_list_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getOccupationList ", get_occupation_list_model.toString());
        reg = new GetOccupationListRequest(get_occupation_list_model);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(reg, this, NetworkRequestEnum.GET_OCCUPATION_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return reg;
    }

    /**
     * Requests preferred languages under GET_PREFERRED_LANGUAGE_LIST. This is the last request in
     * the load chain.
     */
    private BaseNetworkRequest getLanguageList() {
        BaseNetworkRequest reg = null;
        GetPreferredLanguageListRequestModel get_language_list_model = new GetPreferredLanguageListRequestModel();
        get_language_list_model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getLanguageList ", get_language_list_model.toString());
        reg = new GetPreferredLanguageListRequest(get_language_list_model);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(reg, this, NetworkRequestEnum.GET_PREFERRED_LANGUAGE_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return reg;
    }

    /**
     * Switches one spinner between two looks. With entries, the spinner shows, is enabled and has
     * a dropdown background. With no entries or a null list, the prompt TextView shows
     * emptyMessage instead. Both the spinner's parent and the TextView are updated.
     */
    public static void dropdownSelector(Spinner spinner, TextView textView, ArrayList list, String activeMessage, String emptyMessage) {
        try {

            if (list != null && list.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                textView.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textView.setText(activeMessage);
                spinner.setEnabled(true);
                // Index 0 is the "-1" placeholder whenever successWithData built the list. On an
                // error the list holds only the "not found" entry.
                spinner.setSelection(0);
            } else {

                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textView.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textView.setText(emptyMessage);
                spinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            // Any exception during setup falls back to the same empty-list look as the else
            // branch.
            textView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textView.setText(emptyMessage);
            spinner.setEnabled(false);
        }
    }

    /**
     * Enables or disables a spinner and swaps its parent's background to match. It is used when a
     * list load fails.
     */
    private void setSpinnerEnabled(View view, boolean status) {
        view.setEnabled(status);
        ((RelativeLayout) view.getParent()).setBackground(status ? getResources().getDrawable(R.drawable.dropdown_bg) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * Like setSpinnerEnabled but for text fields. The background goes on the parent when that is a
     * RelativeLayout, and on the field itself otherwise.
     */
    private void enableTextField(TextView textView, boolean status) {
        textView.setEnabled(status);
        if (textView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) textView.getParent()).setBackground(status ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else {
            textView.setBackground(status ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_consultant_registration_next:
                // The username check is sent only after all local checks pass. Moving to the next
                // step happens later, in successWithData.
                if (checkValidation()) {
                    checkUserName();
                }
                break;
        }
    }

    /**
     * Sends only the username text. The answer arrives as REGISTRATION_CHECK_USERNAME_NEW.
     */
    private BaseNetworkRequest checkUserName() {
        BaseNetworkRequest reg = null;
        CheckUsernameRequestModel get_checkusername_model = new CheckUsernameRequestModel();
        get_checkusername_model.setUsername(et_consultant_registration_username.getText().toString());
        Log4a.d("checkUserName ", get_checkusername_model.toString());
        reg = new CheckUserNameRequest(get_checkusername_model);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(reg, this, NetworkRequestEnum.REGISTRATION_CHECK_USERNAME_NEW);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return reg;
    }

    /**
     * Checks fields in screen order and stops at the first failure, returning false. Text fields
     * get an inline error and focus, while spinner choices get a toast. The grandfather name and
     * phone number are optional and are not checked here.
     */
    private boolean checkValidation() {
        if (CommonObjects.testEmpty(et_consultant_registration_username.getText().toString())) {
            et_consultant_registration_username.setError(getString(R.string.validation_field_required));
            et_consultant_registration_username.requestFocus();
            return false;
        } else {
            et_consultant_registration_username.setError(null);
        }
        if (et_consultant_registration_password.getText().toString().length() == 0) {
            et_consultant_registration_password.setError(getString(R.string.validation_field_required));
            et_consultant_registration_password.requestFocus();
            return false;
        }
        // The password needs at least 8 characters, a letter first and at least one digit. For
        // example, "abc12345" passes, "1abcdefg" fails on its first character, and "abcdefgh"
        // fails for having no digit.
        if (et_consultant_registration_password.getText().toString().length() < 8 ||
                !Character.isLetter(et_consultant_registration_password.getText().toString().charAt(0)) ||
                !et_consultant_registration_password.getText().toString().matches(".*\\d.*")) {
            et_consultant_registration_password.setError(getString(R.string.reg_password_validation));
            et_consultant_registration_password.requestFocus();
            return false;
        }
        // The confirm field must match the password exactly, and both fields are marked when they
        // differ.
        if (!et_consultant_registration_password.getText().toString().equals(et_consultant_registration_confirm_password.getText().toString()) ||
                et_consultant_registration_password.getText().toString().equals("")) {
            et_consultant_registration_password.setError(getString(R.string.reg_invalid_pass));
            et_consultant_registration_confirm_password.setError(getString(R.string.reg_invalid_pass));
            et_consultant_registration_password.requestFocus();
            return false;
        }
        if (CommonObjects.testEmpty(et_consultant_registration_firstname.getText().toString())) {
            et_consultant_registration_firstname.setError(getString(R.string.validation_field_required));
            et_consultant_registration_firstname.requestFocus();
            return false;
        } else {
            et_consultant_registration_firstname.setError(null);
        }
        if (CommonObjects.testEmpty(et_consultant_registration_fathername.getText().toString())) {
            et_consultant_registration_fathername.setError(getString(R.string.validation_field_required));
            et_consultant_registration_fathername.requestFocus();
            return false;
        } else {
            et_consultant_registration_fathername.setError(null);
        }
        if (CommonObjects.testEmpty(et_consultant_registration_familyname.getText().toString())) {
            et_consultant_registration_familyname.setError(getString(R.string.validation_field_required));
            et_consultant_registration_familyname.requestFocus();
            return false;
        } else {
            et_consultant_registration_familyname.setError(null);
        }
        // "-1" marks the placeholder or the single "not found" entry, so either one blocks
        // submission. A null selection, left by an empty list, is rejected as well.
        if (selectedOccupation == null || selectedOccupation.getFieldID().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_occupation_valid));
            return false;
        }
        if (selectedGender == null || selectedGender.getGenderCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_gender_valid));
            return false;
        }
        if (selectedIdType == null || selectedIdType.getIdentityTypeId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_id_type_valid));
            return false;
        }
        if (CommonObjects.testEmpty(et_consultant_registration_id_number.getText().toString())) {
            et_consultant_registration_id_number.setError(getResources().getString(R.string.validation_field_required));
            et_consultant_registration_id_number.requestFocus();
            // For every other limit, the length filter already caps the input, so any non-empty
            // value passes.
            return false;
        } else if (tagLimit.equals("15") && et_consultant_registration_id_number.getText().toString().length() != 15) {
            // An Emirates ID needs all 15 digits; the other types' limit is a maximum, which the length filter keeps.
            et_consultant_registration_id_number.setError(getResources().getString(R.string.registration_enter_id_number_valid));
            et_consultant_registration_id_number.requestFocus();
            return false;
        } else {
            et_consultant_registration_id_number.setError(null);
        }
        if (selectedLanguage == null || selectedLanguage.getLanguageCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_select_language_valid));
            return false;
        }
        if (CommonObjects.testEmpty(et_consultant_registration_mobile_number.getText().toString())) {
            et_consultant_registration_mobile_number.setError(getResources().getString(R.string.validation_field_required));
            et_consultant_registration_mobile_number.requestFocus();
            return false;
        } else if (!Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(et_consultant_registration_mobile_number.getText().toString()).find()) {
            et_consultant_registration_mobile_number.setError(getResources().getString(R.string.reg_mobile_validation));
            et_consultant_registration_mobile_number.requestFocus();
            return false;
        } else if (et_consultant_registration_mobile_number.getText().toString().equals(currentScreenModel.getCompMangrMobileNo())) {
            et_consultant_registration_mobile_number.setError(getResources().getString(R.string.registration_mobile_number_different_company));
            et_consultant_registration_mobile_number.requestFocus();
            return false;
        } else {
            et_consultant_registration_mobile_number.setError(null);
        }
        if (CommonObjects.testEmpty(et_consultant_registration_email.getText().toString())) {
            et_consultant_registration_email.setError(getResources().getString(R.string.validation_field_required));
            et_consultant_registration_email.requestFocus();
            return false;
        } else if (!CommonObjects.isEmailValid(et_consultant_registration_email.getText().toString())) {
            et_consultant_registration_email.setError(getResources().getString(R.string.reg_mail_validation));
            et_consultant_registration_email.requestFocus();
            return false;
        } else if (et_consultant_registration_email.getText().toString().equals(currentScreenModel.getCompMangrEmail())) {
            et_consultant_registration_email.setError(getResources().getString(R.string.registration_email_different_company));
            et_consultant_registration_email.requestFocus();
            return false;
        } else {
            et_consultant_registration_email.setError(null);
        }
        return true;
    }

    /**
     * Handles a failed request only while mainView is set, and logs any exception thrown while
     * handling it. For list requests, the chain stops here, because no later list is requested.
     */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum nre) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, nre);
                switch (nre) {
                    case REGISTRATION_CHECK_USERNAME_NEW:
                        Log4a.d("REGISTRATION_CHECK_USERNAME_NEW", ex.toString());
                        // A failed username check leaves the user on this screen with a server
                        // error toast.
                        GlobalUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                        break;
                    case GET_PREFERRED_LANGUAGE_LIST:
                        Log4a.d("GET_PREFERRED_LANGUAGE_LIST", ex.toString());
                        // Replaces the list with one "-1" entry carrying the not-found text and
                        // disables the spinner. checkValidation then rejects this entry like the
                        // placeholder.
                        languageList.clear();
                        Language language = new Language();
                        language.setLanguageCode("-1");
                        language.setLanguageDesc(getString(R.string.registration_no_language_found));
                        languageList.add(language);
                        languageAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_consultant_registration_preferred_language, false);
                        break;
                    case GET_GENDER_LIST:
                        Log4a.d("GET_GENDER_LIST", ex.toString());
                        genderList.clear();
                        Gender gender = new Gender();
                        gender.setGenderCode("-1");
                        gender.setGenderDesc(getString(R.string.registration_no_gender_found));
                        genderList.add(gender);
                        genderAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_consultant_registration_gender, false);
                        break;
                    case GET_OCCUPATION_LIST:
                        Log4a.d("GET_OCCUPATION_LIST", ex.toString());
                        occupationList.clear();
                        Occupation occupation = new Occupation();
                        occupation.setFieldID("-1");
                        occupation.setFieldName(getString(R.string.registration_no_occupation_found));
                        occupationList.add(occupation);
                        occupationAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_consultant_registration_occupation, false);
                        break;
                    case GET_IDENTITY_TYPES_LIST:
                        Log4a.d("GET_IDENTITY_TYPES_LIST", ex.toString());
                        idTypeList.clear();
                        IdentityTypes idtype = new IdentityTypes();
                        // The single fallback entry is marked active like the placeholder in
                        // successWithData, so both are built the same way.
                        idtype.setActive("1");
                        idtype.setIdentityTypeId("-1");
                        idtype.setIdentityType(getString(R.string.registration_no_id_type_found));
                        idTypeList.add(idtype);
                        idTypeAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_consultant_registration_id_type, false);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Handles a result only while mainView is set. A malformed response that throws during parsing
     * is logged and leaves the screen as it was.
     */
    @Override
    public void successWithData(Object data, NetworkRequestEnum nre) {
        try {
            if (mainView != null) {
                super.successWithData(data, nre);
                switch (nre) {
                    case REGISTRATION_CHECK_USERNAME_NEW:
                        Log4a.d("REGISTRATION_CHECK_USERNAME_NEW", data.toString());
                        CheckUsernameResponseModel check_username_model = GsonUtil.getObjectFromJsonObject(data, CheckUsernameResponseModel.class);
                        // An existing username stops the flow with a toast. Otherwise every field
                        // is copied into currentScreenModel.
                        if (check_username_model.getExist()) {
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.user_already_exist));
                        } else {
                            currentScreenModel.setUserName(et_consultant_registration_username.getText().toString());
                            currentScreenModel.setPassword(et_consultant_registration_password.getText().toString());
                            currentScreenModel.setConPassword(et_consultant_registration_confirm_password.getText().toString());
                            currentScreenModel.setFirstName(et_consultant_registration_firstname.getText().toString());
                            currentScreenModel.setFatherName(et_consultant_registration_fathername.getText().toString());
                            // Optional fields are stored as "" when left empty rather than left
                            // unset.
                            if (!CommonObjects.testEmpty(et_consultant_registration_grandfathername.getText().toString())) {
                                currentScreenModel.setGrandFatherName(et_consultant_registration_grandfathername.getText().toString());
                             } else {
                                currentScreenModel.setGrandFatherName("");
                            }
                            currentScreenModel.setFamilyName(et_consultant_registration_familyname.getText().toString());
                            // The selected* fields are non-null here because checkValidation
                            // rejected null and "-1" choices before the request was sent.
                            currentScreenModel.setOccupationId(selectedOccupation.getFieldID());
                            currentScreenModel.setGender(selectedGender.getGenderCode());
                            currentScreenModel.setIdentityTypeId(selectedIdType.getIdentityTypeId());
                            currentScreenModel.setIdentityNo(et_consultant_registration_id_number.getText().toString());
                            // The same language code fills both the representative's and the
                            // user's preferred language.
                            currentScreenModel.setRepPreferredLang(selectedLanguage.getLanguageCode());
                            currentScreenModel.setUserPreferredLang(selectedLanguage.getLanguageCode());
                            currentScreenModel.setRepMobileNo(et_consultant_registration_mobile_number.getText().toString());
                            if (!CommonObjects.testEmpty(et_consultant_registration_phone_number.getText().toString())) {
                                currentScreenModel.setRepPhoneNo(et_consultant_registration_phone_number.getText().toString());
                            } else {
                                currentScreenModel.setRepPhoneNo("");
                            }
                            currentScreenModel.setRepEmail(et_consultant_registration_email.getText().toString());

                            // The model goes to the attachment step under "model", the same key
                            // that initObjects reads.
                            ConsultantRegistrationAttachmentFragment nextFragment = new ConsultantRegistrationAttachmentFragment();
                            Bundle args = new Bundle();
                            args.putSerializable("model", currentScreenModel);
                            nextFragment.setArguments(args);
                            getBaseActivity().switchScreen(nextFragment, R.id.container_main_registration_new);

                        }
                        break;
                    case GET_PREFERRED_LANGUAGE_LIST:
                        GetPreferredLanguageListResponseModel get_language_model = GsonUtil.getObjectFromJsonObject(data, GetPreferredLanguageListResponseModel.class);
                        languageList.clear();
                        Log4a.d("GET_PREFERRED_LANGUAGE_LIST", data.toString());
                        // The "-1" placeholder is added only when the server returns entries. With
                        // an empty or null list, the list stays empty and dropdownSelector shows
                        // the not-found message.
                        if (get_language_model.getList() != null && get_language_model.getList().size() > 0) {
                            Language language = new Language();
                            language.setLanguageCode("-1");
                            language.setLanguageDesc(getString(R.string.registration_consultants_preferred_language));
                            languageList.add(language);
                            languageList.addAll(get_language_model.getList());
                            languageAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_consultant_registration_preferred_language, tv_select_preferred_language, languageList, getString(R.string.registration_consultants_preferred_language), getString(R.string.registration_no_language_found));
                        break;
                    case GET_GENDER_LIST:
                        GetGenderListResponseModel get_gender_model = GsonUtil.getObjectFromJsonObject(data, GetGenderListResponseModel.class);
                        genderList.clear();
                        Log4a.d("GET_GENDER_LIST", data.toString());
                        if (get_gender_model.getList() != null && get_gender_model.getList().size() > 0) {
                            Gender gender = new Gender();
                            gender.setGenderCode("-1");
                            gender.setGenderDesc(getString(R.string.registration_consultants_gender));
                            genderList.add(gender);
                            genderList.addAll(get_gender_model.getList());
                            genderAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_consultant_registration_gender, tv_select_gender, genderList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                        // Requests the next list only after this one loads, keeping the order
                        // occupation, gender, identity type, language.
                        getIdentityTypesList();
                        break;
                    case GET_OCCUPATION_LIST:
                        GetOccupatonListResponseModel get_occupation_model = GsonUtil.getObjectFromJsonObject(data, GetOccupatonListResponseModel.class);
                        occupationList.clear();
                        Log4a.d("GET_OCCUPATION_LIST", data.toString());
                        if (get_occupation_model.getList() != null && get_occupation_model.getList().size() > 0) {
                            Occupation occupation = new Occupation();
                            occupation.setFieldID("-1");
                            occupation.setFieldName(getString(R.string.registration_consultants_occupation));
                            occupationList.add(occupation);
                            occupationList.addAll(get_occupation_model.getList());
                            occupationAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_consultant_registration_occupation, tv_select_occupation, occupationList, getString(R.string.registration_consultants_occupation), getString(R.string.registration_no_occupation_found));
                        getGenderList();
                        break;
                    case GET_IDENTITY_TYPES_LIST:
                        GetIdentityTypesListResponseModel get_identityTypes_model = GsonUtil.getObjectFromJsonObject(data, GetIdentityTypesListResponseModel.class);
                        idTypeList.clear();
                        Log4a.d("GET_IDENTITY_TYPES_LIST", data.toString());
                        if (get_identityTypes_model.getList() != null && get_identityTypes_model.getList().size() > 0) {
                            IdentityTypes idType = new IdentityTypes();
                            idType.setIdentityTypeId("-1");
                            idType.setActive("1");
                            idType.setIdentityType(getString(R.string.registration_consultants_id_type));
                            idTypeList.add(idType);
                            idTypeList.addAll(get_identityTypes_model.getList());
                            idTypeAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_consultant_registration_id_type, tv_select_id_type, idTypeList, getString(R.string.registration_consultants_id_type), getString(R.string.registration_no_id_type_found));
                        getLanguageList();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * The position indexes straight into the list backing the spinner's adapter, so each list must
     * match its adapter's contents.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.sp_consultant_registration_gender:
                selectedGender = genderList.get(position);
                break;
            case R.id.sp_consultant_registration_id_type:
                selectedIdType = idTypeList.get(position);
                // Choosing the placeholder disables and clears the ID number field and empties
                // tagLimit, so the counter stays hidden.
                if (selectedIdType.getIdentityTypeId().equals("-1")) {
                    enableIdNumberField(false);
                    tv_reg_id_remaining.setTag("");
                    tagLimit=tv_reg_id_remaining.getTag().toString();

                } else {
                    enableIdNumberField(true);

                    InputFilter[] filterArray = new InputFilter[1];

                    // Identity type "2" gets a 15-character limit. Types "1", "3", "4" and any
                    // unknown ID get 25.
                    switch (selectedIdType.getIdentityTypeId()) {
                        case "1":
                            filterArray[0] = new InputFilter.LengthFilter(25);
                            tv_reg_id_remaining.setTag("25");
                            break;
                        case "2":
                            filterArray[0] = new InputFilter.LengthFilter(15);
                            tv_reg_id_remaining.setTag("15");
                            break;
                        case "3":
                            filterArray[0] = new InputFilter.LengthFilter(25);
                            tv_reg_id_remaining.setTag("25");
                            break;
                        case "4":
                        default:
                            filterArray[0] = new InputFilter.LengthFilter(25);
                            tv_reg_id_remaining.setTag("25");
                            break;
                    }

                    // tagLimit must be updated before the text is cleared below. Clearing fires
                    // the text watcher, which reads tagLimit to show the counter.
                    tagLimit=tv_reg_id_remaining.getTag().toString();

                    et_consultant_registration_id_number.setFilters(filterArray);
                    // Clears any number typed under the previous type's limit. With limit 15, the
                    // counter then shows "15".
                    et_consultant_registration_id_number.setText("");
                    tv_reg_id_remaining.setVisibility(View.VISIBLE);
                    tv_reg_id_remaining.setText("" + tv_reg_id_remaining.getTag().toString());
                    System.out.println(selectedIdType.getIdentityTypeId() + " val");
                    Log.e("current Limit",""+tv_reg_id_remaining.getTag().toString());

                }
                break;
            case R.id.sp_consultant_registration_occupation:
                selectedOccupation = occupationList.get(position);
                break;
            case R.id.sp_consultant_registration_preferred_language:
                selectedLanguage = languageList.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Enabling shows the counter and an editable background. Disabling hides the counter, clears
     * the text and shows the disabled background.
     */
    private void enableIdNumberField(boolean status) {
        if (status) {
            tv_reg_id_remaining.setVisibility(View.VISIBLE);
            et_consultant_registration_id_number.setEnabled(true);
            et_consultant_registration_id_number.setBackground(getDrawableFromResId(R.drawable.background_white_bordered));
        } else {
            tv_reg_id_remaining.setVisibility(View.GONE);
            et_consultant_registration_id_number.setEnabled(false);
            // The field is disabled before its text is cleared, so the text watcher only hides the
            // counter.
            et_consultant_registration_id_number.setText("");
            et_consultant_registration_id_number.setBackground(getDrawableFromResId(R.drawable.edittext_round_disable_bg));
        }
    }
}
