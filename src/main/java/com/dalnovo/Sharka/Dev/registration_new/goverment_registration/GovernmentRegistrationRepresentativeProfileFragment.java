/*
 * Collects the representative's profile in the government registration flow: credentials, names,
 * occupation, gender, identity document, language and contacts. The dropdown lists load in a
 * chain, occupation, gender, identity types, then language, each success handler starting the next
 * request and prefixing a "-1" placeholder. Spinner picks go into the selected* fields, and an
 * identity type sets a length limit that a text watcher shows as a remaining count. Next runs
 * checkValidation, then a username check; only if the name is free are the values copied into the
 * model from the arguments and passed to the attachment screen.
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.content.Context;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as click listener for Next and item-selected listener for the four loaded spinners,
 * dispatching on view id. It is also passed as the callback to NetworkManager, whose results
 * arrive in successWithData and responseWithError keyed by NetworkRequestEnum.
 */
public class GovernmentRegistrationRepresentativeProfileFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private String app_language;

    /**
     * These fields are filled by the view injector from the layout; they are null before injection
     * and again after its reset.
     */
    @InjectView(R.id.et_government_registration_username)
    EditText et_government_registration_username;
    @InjectView(R.id.et_government_registration_password)
    EditText et_government_registration_password;
    @InjectView(R.id.et_government_registration_confirm_password)
    EditText et_government_registration_confirm_password;
    @InjectView(R.id.et_government_registration_firstname)
    EditText et_government_registration_firstname;
    @InjectView(R.id.et_government_registration_fathername)
    EditText et_government_registration_fathername;
    @InjectView(R.id.et_government_registration_grandfathername)
    EditText et_government_registration_grandfathername;
    @InjectView(R.id.et_government_registration_familyname)
    EditText et_government_registration_familyname;
    @InjectView(R.id.tv_select_occupation)
    TextView tv_select_occupation;
    @InjectView(R.id.sp_government_registration_occupation)
    Spinner sp_government_registration_occupation;
    @InjectView(R.id.tv_select_gender)
    TextView tv_select_gender;
    @InjectView(R.id.sp_government_registration_gender)
    Spinner sp_government_registration_gender;
    @InjectView(R.id.tv_select_id_type)
    TextView tv_select_id_type;
    @InjectView(R.id.sp_government_registration_id_type)
    Spinner sp_government_registration_id_type;
    @InjectView(R.id.et_government_registration_id_number)
    EditText et_government_registration_id_number;
    @InjectView(R.id.tv_reg_id_remaining)
    TextView tv_reg_id_remaining;

    @InjectView(R.id.tv_select_preferred_notification_type)
    TextView tv_select_preferred_notification_type;
    @InjectView(R.id.sp_government_registration_preferred_notification_type)
    Spinner sp_government_registration_preferred_notification_type;
    @InjectView(R.id.tv_select_preferred_language)
    TextView tv_select_preferred_language;
    @InjectView(R.id.sp_government_registration_preferred_language)
    Spinner sp_government_registration_preferred_language;
    @InjectView(R.id.et_government_registration_mobile_number)
    EditText et_government_registration_mobile_number;
    @InjectView(R.id.et_government_registration_phone_number)
    EditText et_government_registration_phone_number;
    @InjectView(R.id.et_government_registration_email)
    EditText et_government_registration_email;
    @InjectView(R.id.btn_government_registration_next)
    Button btn_government_registration_next;

    /**
     * Model received under the "model" argument from the previous step; the username success
     * handler writes this screen's values into it and passes the same object on.
     */
    GovernmentRegistrationModel currentScreenModel;

    /**
     * Each option list backs one adapter and is mutated in place by the response handlers, so the
     * adapter must keep working on this same list object and be notified after each change.
     */
    private ArrayList<Gender> genderList = new ArrayList<>();
    GenderListSpinnerAdapter genderAdapter = null;
    private ArrayList<IdentityTypes> idTypeList = new ArrayList<>();
    IdTypeListSpinnerAdapter idTypeAdapter = null;
    private ArrayList<Occupation> occupationList = new ArrayList<>();
    OccupationListSpinnerAdapter occupationAdapter = null;
    private ArrayList<Language> languageList = new ArrayList<>();
    PreferredLanguageListSpinnerAdapter languageAdapter = null;

    /**
     * Last item picked in each spinner; null until onItemSelected runs. checkValidation rejects
     * null the same way as the "-1" placeholder.
     */
    private Gender selectedGender;
    private IdentityTypes selectedIdType;
    private Occupation selectedOccupation;
    private Language selectedLanguage;

    /**
     * Only set and read inside initListenerOrAdapter, where it mirrors isFragmentLoaded and is
     * reset to false once the saved selections are put back.
     */
    boolean isAppDataLoaded = false;

    /**
     * Maximum ID-number length as text, copied from the tag of tv_reg_id_remaining. It is empty
     * while no ID type is chosen. The text watcher and checkValidation read it.
     */
    String tagLimit = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from a container are applied to the
        // root view.
        mainView = inflater.inflate(R.layout.fragment_government_registration_representative_profile, null);

        ca = new CommonActions(getActivity());
        // mainView and ca are assigned before setupFragment runs, so the base class setup can
        // already use them.
        setupFragment();

        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the title is restored whenever this screen
        // becomes active again.
        getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_government));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Touching the spinner hides the soft keyboard for mainView's window; returning false
        // leaves the touch unconsumed, so the spinner still handles it and opens its dropdown.
        sp_government_registration_gender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide keyboard
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        // Same keyboard hiding for the identity type spinner; the preferred notification type
        // spinner gets no such listener.
        sp_government_registration_id_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide keyboard
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_government_registration_occupation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide keyboard
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });

        sp_government_registration_preferred_language.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide keyboard
                InputMethodManager inputManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // The ID-number field starts disabled, empty and without its counter, and stays so until a
        // real identity type is chosen.
        enableIdNumberField(false);
        // The four option lists are emptied here and refilled only by the load chain's success or
        // error handlers.
        genderList.clear();
        idTypeList.clear();
        occupationList.clear();
        languageList.clear();
        // Requires arguments holding a GovernmentRegistrationModel under "model"; without
        // arguments getArguments() returns null and this line throws.
        currentScreenModel = (GovernmentRegistrationModel) getArguments().getSerializable("model");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Only the occupation request starts here; gender, identity types and language are each
        // started by the previous success handler. With no connection an error dialog shows and
        // none of the lists is requested.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getOccupationList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // Keeps tv_reg_id_remaining showing how many characters are left under tagLimit. Example:
        // tagLimit "15" with 10 characters typed gives 15 - 10 = 5; at exactly 15 the counter is
        // hidden. The LengthFilter set in onItemSelected keeps the text from going past the limit,
        // so the count never goes negative through typing.
        et_government_registration_id_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A disabled field still fires this watcher when enableIdNumberField(false) clears
                // its text; that path only hides the counter.
                if (et_government_registration_id_number.isEnabled()) {
                    if (!CommonObjects.testEmpty(tagLimit)) {
                        // tagLimit only ever holds "", "15" or "25" as set in onItemSelected, and
                        // the empty case goes to the else branch, so parseInt always gets a number
                        // here.
                        int maxLimit = Integer.parseInt(tagLimit);

                        int textLength = et_government_registration_id_number.getText().length();

                        if (textLength == maxLimit) {
                            tv_reg_id_remaining.setVisibility(View.GONE);
                        } else {
                            tv_reg_id_remaining.setVisibility(View.VISIBLE);
                            tv_reg_id_remaining.setText("" + (maxLimit - textLength));
                        }
                    } else {
                        // An enabled field without a limit means no identity type is in effect, so
                        // the field is disabled; that clears its text and re-enters this watcher
                        // through the disabled branch.
                        tv_reg_id_remaining.setVisibility(View.GONE);
                        enableIdNumberField(false);
                    }
                } else {
                    tv_reg_id_remaining.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each adapter wraps its option list and reports picks to this fragment. The response
        // handlers call notifyDataSetChanged on these adapters, so they must exist before any list
        // response arrives.
        genderAdapter = null;
        genderAdapter = new GenderListSpinnerAdapter(getBaseActivity(), genderList);
        sp_government_registration_gender.setAdapter(genderAdapter);
        sp_government_registration_gender.setOnItemSelectedListener(this);

        idTypeAdapter = null;
        idTypeAdapter = new IdTypeListSpinnerAdapter(getBaseActivity(), idTypeList);
        sp_government_registration_id_type.setAdapter(idTypeAdapter);
        sp_government_registration_id_type.setOnItemSelectedListener(this);

        occupationAdapter = null;
        occupationAdapter = new OccupationListSpinnerAdapter(getBaseActivity(), occupationList);
        sp_government_registration_occupation.setAdapter(occupationAdapter);
        sp_government_registration_occupation.setOnItemSelectedListener(this);

        languageAdapter = null;
        languageAdapter = new PreferredLanguageListSpinnerAdapter(getBaseActivity(), languageList);
        sp_government_registration_preferred_language.setAdapter(languageAdapter);
        sp_government_registration_preferred_language.setOnItemSelectedListener(this);

        // isFragmentLoaded comes from the base class; when it is set, any options still in the
        // lists are shown again and the saved selections are put back.
        if (isFragmentLoaded.get()) {
            isAppDataLoaded = true;
        } else {
            isAppDataLoaded = false;
        }

        // Listeners are detached while dropdownSelector resets each spinner to position 0 and the
        // saved item is reselected, and they are attached again at the end of this block.
        if (isAppDataLoaded) {
            sp_government_registration_gender.setOnItemSelectedListener(null);
            genderAdapter.notifyDataSetChanged();
            sp_government_registration_id_type.setOnItemSelectedListener(null);
            idTypeAdapter.notifyDataSetChanged();
            sp_government_registration_occupation.setOnItemSelectedListener(null);
            occupationAdapter.notifyDataSetChanged();
            sp_government_registration_preferred_language.setOnItemSelectedListener(null);
            languageAdapter.notifyDataSetChanged();

            if (genderList != null && genderList.size() > 0) {
                dropdownSelector(sp_government_registration_gender, tv_select_gender, genderList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                // indexOf matches using the item class's equals; -1, an item no longer in the list
                // or never chosen, leaves the spinner on the placeholder at position 0.
                int index = genderList.indexOf(selectedGender);
                if (index != -1) {
                    sp_government_registration_gender.setSelection(index, true);
                }
            }

            if (idTypeList != null && idTypeList.size() > 0) {
                dropdownSelector(sp_government_registration_id_type, tv_select_id_type, idTypeList, getString(R.string.registration_consultants_id_type), getString(R.string.registration_no_id_type_found));
                int index = idTypeList.indexOf(selectedIdType);
                if (index != -1) {
                    sp_government_registration_id_type.setSelection(index, true);
                }
            }

            if (occupationList != null && occupationList.size() > 0) {
                dropdownSelector(sp_government_registration_occupation, tv_select_occupation, occupationList, getString(R.string.registration_consultants_occupation), getString(R.string.registration_no_occupation_found));
                int index = occupationList.indexOf(selectedOccupation);
                if (index != -1) {
                    sp_government_registration_occupation.setSelection(index, true);
                }
            }

            if (languageList != null && languageList.size() > 0) {
                dropdownSelector(sp_government_registration_preferred_language, tv_select_preferred_language, languageList, getString(R.string.registration_consultants_preferred_language), getString(R.string.registration_no_language_found));
                int index = languageList.indexOf(selectedLanguage);
                if (index != -1) {
                    sp_government_registration_preferred_language.setSelection(index, true);
                }
            }
            isAppDataLoaded = false;
            sp_government_registration_gender.setOnItemSelectedListener(this);
            sp_government_registration_id_type.setOnItemSelectedListener(this);
            sp_government_registration_occupation.setOnItemSelectedListener(this);
            sp_government_registration_preferred_language.setOnItemSelectedListener(this);
        }

        // The Next button is wired last, after the spinners and the watcher are set up.
        btn_government_registration_next.setOnClickListener(this);
    }

    /**
     * Builds the gender request in the current app language, shows the progress loader and queues
     * it with this fragment as callback under GET_GENDER_LIST. If executeRequest throws, the
     * loader is hidden and the cause, or the exception itself when it has none, is logged; the
     * request object is returned either way. The other list requests and checkUserName follow the
     * same pattern.
     */
    private BaseNetworkRequest getGenderList() {
        GetGenderListRequestModel getGenderListRequestModel = new GetGenderListRequestModel();
        getGenderListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getEmiratesList ", getGenderListRequestModel.toString());

        GetGenderListRequest request = new GetGenderListRequest(getGenderListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_GENDER_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Third link of the load chain, started from the gender success handler.
     */
    private BaseNetworkRequest getIdentityTypesList() {
        GetIdentityTypesListRequestModel getIdentityTypesListRequestModel = new GetIdentityTypesListRequestModel();
        getIdentityTypesListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getIdentityTypesList ", getIdentityTypesListRequestModel.toString());

        GetIdentityTypesListRequest request = new GetIdentityTypesListRequest(getIdentityTypesListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_IDENTITY_TYPES_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * First link of the load chain, started from initNetworkCalls.
     */
    private BaseNetworkRequest getOccupationList() {
        GetOccupatonListRequestModel getOccupatonListRequestModel = new GetOccupatonListRequestModel();
        getOccupatonListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getOccupationList ", getOccupatonListRequestModel.toString());

        GetOccupationListRequest request = new GetOccupationListRequest(getOccupatonListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_OCCUPATION_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Last link of the load chain, started from the identity types success handler; its own
     * success handler starts nothing further.
     */
    private BaseNetworkRequest getLanguageList() {
        GetPreferredLanguageListRequestModel getPreferredLanguageListRequestModel = new GetPreferredLanguageListRequestModel();
        getPreferredLanguageListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getLanguageList ", getPreferredLanguageListRequestModel.toString());

        GetPreferredLanguageListRequest request = new GetPreferredLanguageListRequest(getPreferredLanguageListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_PREFERRED_LANGUAGE_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    /**
     * Switches a dropdown between its usable and empty states. A non-empty list shows and enables
     * the spinner at position 0, the placeholder the success handlers put first, and hides the
     * label. A null or empty list hides and disables the spinner and shows noDataFoundText in the
     * label. The spinner's parent must be a RelativeLayout, whose background marks the state.
     */
    public static void dropdownSelector(Spinner sp, TextView tv, ArrayList arrayList, String pleaseSelectText, String noDataFoundText) {
        try {
            if (arrayList != null && arrayList.size() > 0) {
                ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.dropdown_bg));
                tv.setVisibility(View.GONE);
                sp.setVisibility(View.VISIBLE);
                // The prompt text goes into the label while the label is hidden; only
                // noDataFoundText is visible to the user through this method.
                tv.setText(pleaseSelectText);
                sp.setEnabled(true);
                sp.setSelection(0);
            } else {
                ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                tv.setVisibility(View.VISIBLE);
                sp.setVisibility(View.GONE);
                tv.setText(noDataFoundText);
                sp.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            tv.setVisibility(View.VISIBLE);
            sp.setVisibility(View.GONE);
            tv.setText(noDataFoundText);
            sp.setEnabled(false);
        }
    }

    /**
     * Unlike dropdownSelector, keeps the spinner visible and only toggles its enabled state and
     * its RelativeLayout parent's background. The error handlers use it so the single "not found"
     * entry stays on screen but cannot be opened.
     */
    private void setSpinnerEnabled(View spinnerView, boolean enabled) {

        spinnerView.setEnabled(enabled);
        ((RelativeLayout) spinnerView.getParent()).setBackground(enabled ? getResources().getDrawable(R.drawable.dropdown_bg) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    /**
     * Puts the enabled or disabled background on the RelativeLayout around the view when there is
     * one, otherwise on the view itself, and toggles the view's enabled state to match.
     */
    private void enableTextField(TextView textView, boolean enabled) {
        textView.setEnabled(enabled);
        if (textView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) textView.getParent()).setBackground(enabled ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        } else {
            textView.setBackground(enabled ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        }
    }

    /**
     * Sends the username text exactly as typed, without trimming, under
     * REGISTRATION_CHECK_USERNAME_NEW; successWithData then decides whether the flow moves on to
     * the next screen.
     */
    private BaseNetworkRequest checkUserName() {
        CheckUsernameRequestModel checkUsernameRequestModel = new CheckUsernameRequestModel();
        checkUsernameRequestModel.setUsername(et_government_registration_username.getText().toString());
        Log4a.d("checkUserName ", checkUsernameRequestModel.toString());

        CheckUserNameRequest request = new CheckUserNameRequest(checkUsernameRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.REGISTRATION_CHECK_USERNAME_NEW);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    @Override
    public void onClick(View view) {
        // Only the Next button is handled; it reaches the network only after every check in
        // checkValidation passes.
        switch (view.getId()) {
            case R.id.btn_government_registration_next:
                if (checkValidation()) {
                    checkUserName();
                }
                break;
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure with an inline error and focus
     * for text fields or a toast for selections, returning false. Fields after the first failure
     * are not checked, so their earlier error marks stay as they were. True means every check
     * passed.
     */
    private boolean checkValidation() {

        if (CommonObjects.testEmpty(et_government_registration_username.getText().toString())) {
            et_government_registration_username.setError(getString(R.string.validation_field_required));
            et_government_registration_username.requestFocus();
            return false;
        } else {
            et_government_registration_username.setError(null);
        }

        if (et_government_registration_password.getText().toString().length() == 0) {
            et_government_registration_password.setError(getString(R.string.validation_field_required));
            et_government_registration_password.requestFocus();
            return false;
        } else if (et_government_registration_password.getText().toString().length() < 8 || !Character.isLetter(et_government_registration_password.getText().toString().charAt(0)) || !et_government_registration_password.getText().toString().matches(".*\\d.*")) {
            et_government_registration_password.setError(getString(R.string.reg_password_validation));
            et_government_registration_password.requestFocus();
            return false;
        } else if (!et_government_registration_password.getText().toString().equals(et_government_registration_confirm_password.getText().toString()) || et_government_registration_password.getText().toString().equals("")) {
            et_government_registration_password.setError(getString(R.string.reg_invalid_pass));
            et_government_registration_confirm_password.setError(getString(R.string.reg_invalid_pass));
            et_government_registration_password.requestFocus();
            return false;
        }

        if (CommonObjects.testEmpty(et_government_registration_firstname.getText().toString())) {
            et_government_registration_firstname.setError(getString(R.string.validation_field_required));
            et_government_registration_firstname.requestFocus();
            return false;
        } else {
            et_government_registration_firstname.setError(null);
        }

        if (CommonObjects.testEmpty(et_government_registration_fathername.getText().toString())) {
            et_government_registration_fathername.setError(getString(R.string.validation_field_required));
            et_government_registration_fathername.requestFocus();
            return false;
        } else {
            et_government_registration_fathername.setError(null);
        }

        // The grandfather name is optional and not checked; the success handler stores "" for it
        // when it is left empty.
        if (CommonObjects.testEmpty(et_government_registration_familyname.getText().toString())) {
            et_government_registration_familyname.setError(getString(R.string.validation_field_required));
            et_government_registration_familyname.requestFocus();
            return false;
        } else {
            et_government_registration_familyname.setError(null);
        }


        // A missing selection or the "-1" placeholder is rejected by these selection checks.
        if (selectedOccupation == null || selectedOccupation.getFieldID().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_select_occupation_valid) + "");
            return false;
        }

        if (selectedGender == null || selectedGender.getGenderCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_select_gender_valid) + "");
            return false;
        }

        // The identity type is checked before the number, since the number field stays disabled
        // and empty until a real type is chosen.
        if (selectedIdType == null || selectedIdType.getIdentityTypeId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_select_id_type_valid) + "");
            return false;
        }

        if (CommonObjects.testEmpty(et_government_registration_id_number.getText().toString())) {
            et_government_registration_id_number.setError(getResources().getString(R.string.validation_field_required));
            et_government_registration_id_number.requestFocus();
            return false;
        } else if (tagLimit.equals("15") && et_government_registration_id_number.getText().toString().length() != 15) {
            // An Emirates ID needs all 15 digits; the other types' limit is a maximum, which the length filter keeps.
            et_government_registration_id_number.setError(getResources().getString(R.string.registration_enter_id_number_valid));
            et_government_registration_id_number.requestFocus();
            return false;
        } else {
            et_government_registration_id_number.setError(null);
        }

        // Language is checked after the ID number, so an unchosen language is only reported once
        // the identity fields pass.
        if (selectedLanguage == null || selectedLanguage.getLanguageCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), getString(R.string.registration_select_language_valid) + "");
            return false;
        }

        if (CommonObjects.testEmpty(et_government_registration_mobile_number.getText().toString())) {
            et_government_registration_mobile_number.setError(getResources().getString(R.string.validation_field_required));
            et_government_registration_mobile_number.requestFocus();
            return false;
        } else {
            // Accepts an optional prefix of +971, 00971 or 0, then one of the listed two-digit
            // codes 50 to 59 or the single digits 2, 3, 4, 6, 7 or 9, then exactly 7 digits.
            // Example: "0501234567" splits as 0 + 50 + 1234567 and matches; "050123456" leaves
            // only 6 trailing digits and fails. The ^ and $ anchors make find() test the whole
            // text.
            Pattern p = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = p.matcher(et_government_registration_mobile_number.getText().toString());
            if (!m.find()) {
                et_government_registration_mobile_number.setError(getResources().getString(R.string.reg_mobile_validation));
                et_government_registration_mobile_number.requestFocus();
                return false;
            } else if (et_government_registration_mobile_number.getText().toString().equals(currentScreenModel.getOrganizationMobileNo())) {
                et_government_registration_mobile_number.setError(getResources().getString(R.string.registration_mobile_number_different_organization));
                et_government_registration_mobile_number.requestFocus();
                return false;
            } else {
                et_government_registration_mobile_number.setError(null);
            }
        }

        if (CommonObjects.testEmpty(et_government_registration_email.getText().toString())) {
            et_government_registration_email.setError(getResources().getString(R.string.validation_field_required));
            et_government_registration_email.requestFocus();
            return false;
        } else if (!CommonObjects.isEmailValid(et_government_registration_email.getText().toString())) {
            et_government_registration_email.setError(getResources().getString(R.string.reg_mail_validation));
            et_government_registration_email.requestFocus();
            return false;
        } else if (et_government_registration_email.getText().toString().equals(currentScreenModel.getOrganizationEmail())) {
            et_government_registration_email.setError(getResources().getString(R.string.registration_email_different_organization));
            et_government_registration_email.requestFocus();
            return false;
        } else {
            et_government_registration_email.setError(null);
        }

        return true;
    }

    /**
     * The position is used as an index into the list behind the spinner's adapter, so each list
     * and its adapter must stay in step. A "-1" placeholder is stored like any other item and only
     * rejected later by checkValidation.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.sp_government_registration_preferred_language:
                selectedLanguage = languageList.get(i);
                break;
            case R.id.sp_government_registration_gender:
                selectedGender = genderList.get(i);

                break;
            case R.id.sp_government_registration_id_type:
                selectedIdType = idTypeList.get(i);

                // The placeholder disables and clears the ID field and empties both the tag and
                // tagLimit, so the counter watcher has no limit to show.
                if (selectedIdType.getIdentityTypeId().equals("-1")) {
                    enableIdNumberField(false);
                    tv_reg_id_remaining.setTag("");
                    tagLimit = tv_reg_id_remaining.getTag().toString();
                } else {
                    enableIdNumberField(true);
                    // Each type gets a maximum length, mirrored as text in the counter's tag.
                    // Type "2" allows 15 characters; "1", "3", "4" and any other type allow 25.
                    InputFilter[] filters = new InputFilter[1];
                    switch (selectedIdType.getIdentityTypeId()) {
                        case "1":
                            filters[0] = new InputFilter.LengthFilter(25);
                            tv_reg_id_remaining.setTag("25");
                            break;
                        case "2":
                            filters[0] = new InputFilter.LengthFilter(15);
                            tv_reg_id_remaining.setTag("15");
                            break;
                        case "3":
                            filters[0] = new InputFilter.LengthFilter(25);
                            tv_reg_id_remaining.setTag("25");
                            break;
                        case "4":
                        default:
                            filters[0] = new InputFilter.LengthFilter(25);
                            tv_reg_id_remaining.setTag("25");
                            break;
                    }
                    // tagLimit must be set before setText("") below, because clearing the field
                    // runs the watcher, which reads tagLimit; with "25" and empty text it shows
                    // 25.
                    tagLimit = tv_reg_id_remaining.getTag().toString();
                    et_government_registration_id_number.setFilters(filters);
                    // Switching between two real identity types also discards the number typed so
                    // far.
                    et_government_registration_id_number.setText("");
                    tv_reg_id_remaining.setVisibility(View.VISIBLE);
                    // Shows the full limit directly, the same value the watcher computes for an
                    // empty field.
                    tv_reg_id_remaining.setText("" + tv_reg_id_remaining.getTag().toString());
                    System.out.println(selectedIdType.getIdentityTypeId() + " val");

                    Log.e("current Limit", "" + tv_reg_id_remaining.getTag().toString());
                }

                break;

            case R.id.sp_government_registration_occupation:
                selectedOccupation = occupationList.get(i);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Runs only while mainView exists; anything thrown inside is logged and not rethrown. A failed
     * list request replaces its list with one "-1" entry carrying the not-found text and keeps the
     * spinner visible but disabled, so checkValidation will reject that field. Error handlers
     * start no further request, so the lists after the failed one in the chain are not requested.
     */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum what) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, what);
                switch (what) {
                    case REGISTRATION_CHECK_USERNAME_NEW:
                        Log4a.d("REGISTRATION_CHECK_USERNAME_NEW", ex.toString());
                        // A failed username check only shows a toast; the user stays here and can
                        // press Next again.
                        GlobalUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                        break;
                    case GET_PREFERRED_LANGUAGE_LIST:
                        Log4a.d("GET_PREFERRED_LANGUAGE_LIST", ex.toString());
                        languageList.clear();
                        Language selectLanguage = new Language();
                        selectLanguage.setLanguageCode("-1");
                        selectLanguage.setLanguageDesc(getString(R.string.registration_no_language_found));
                        languageList.add(selectLanguage);
                        languageAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_government_registration_preferred_language, false);
                        break;
                    case GET_GENDER_LIST:
                        Log4a.d("GET_GENDER_LIST", ex.toString());
                        genderList.clear();
                        Gender gender = new Gender();
                        gender.setGenderCode("-1");
                        gender.setGenderDesc(getString(R.string.registration_no_gender_found));
                        genderList.add(gender);
                        genderAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_government_registration_gender, false);
                        break;
                    case GET_IDENTITY_TYPES_LIST:
                        Log4a.d("GET_IDENTITY_TYPES_LIST", ex.toString());
                        idTypeList.clear();
                        IdentityTypes idType = new IdentityTypes();
                        idType.setActive("1");
                        idType.setIdentityTypeId("-1");
                        idType.setIdentityType(getString(R.string.registration_no_id_type_found));
                        idTypeList.add(idType);
                        idTypeAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_government_registration_id_type, false);
                        break;
                    case GET_OCCUPATION_LIST:
                        Log4a.d("GET_OCCUPATION_LIST", ex.toString());
                        occupationList.clear();
                        Occupation occupation = new Occupation();
                        occupation.setFieldID("-1");
                        occupation.setFieldName(getString(R.string.registration_no_occupation_found));
                        occupationList.add(occupation);
                        occupationAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(sp_government_registration_occupation, false);
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum what) {
        try {
            if (mainView != null) {
                super.successWithData(data, what);
                switch (what) {
                    case REGISTRATION_CHECK_USERNAME_NEW:
                        Log4a.d("REGISTRATION_CHECK_USERNAME_NEW", data.toString());

                        CheckUsernameResponseModel checkUsernameResponseModel = GsonUtil.getObjectFromJsonObject(data, CheckUsernameResponseModel.class);

                        // An existing username only shows a toast; nothing is copied into the
                        // model and the screen stays.
                        if (checkUsernameResponseModel.getExist()) {
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.user_already_exist));
                        } else {
                            // Copies this screen's values into the shared model; the selected*
                            // fields are non-null here because checkValidation passed before the
                            // request was sent.
                            currentScreenModel.setUserName(et_government_registration_username.getText().toString());
                            currentScreenModel.setPassword(et_government_registration_password.getText().toString());
                            currentScreenModel.setConPassword(et_government_registration_confirm_password.getText().toString());
                            currentScreenModel.setFirstName(et_government_registration_firstname.getText().toString());
                            currentScreenModel.setFatherName(et_government_registration_fathername.getText().toString());
                            // Optional fields become "" rather than staying unset when left blank;
                            // the phone number below is handled the same way.
                            if (!CommonObjects.testEmpty(et_government_registration_grandfathername.getText().toString()))
                                currentScreenModel.setGrandFatherName(et_government_registration_grandfathername.getText().toString());
                            else
                                currentScreenModel.setGrandFatherName("");
                            currentScreenModel.setFamilyName(et_government_registration_familyname.getText().toString());
                            currentScreenModel.setOccupationId(selectedOccupation.getFieldID());
                            currentScreenModel.setGender(selectedGender.getGenderCode());
                            currentScreenModel.setIdentityTypeId(selectedIdType.getIdentityTypeId());
                            currentScreenModel.setIdentityNo(et_government_registration_id_number.getText().toString());
                            currentScreenModel.setRepPreferredLang(selectedLanguage.getLanguageCode());
                            currentScreenModel.setRepMobileNo(et_government_registration_mobile_number.getText().toString());
                            if (!CommonObjects.testEmpty(et_government_registration_phone_number.getText().toString()))
                                currentScreenModel.setRepPhoneNo(et_government_registration_phone_number.getText().toString());
                            else
                                currentScreenModel.setRepPhoneNo("");
                            currentScreenModel.setRepEmail(et_government_registration_email.getText().toString());

                            // The filled model goes to the attachment fragment under the same
                            // "model" key this screen read it from, and that fragment replaces the
                            // content of container_main_registration_new.
                            GovernmentRegistrationAttachmentFragment governmentRegistrationAttachmentFragment = new GovernmentRegistrationAttachmentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", currentScreenModel);
                            governmentRegistrationAttachmentFragment.setArguments(bundle);
                            getBaseActivity().switchScreen(governmentRegistrationAttachmentFragment, R.id.container_main_registration_new);
                        }
                        break;
                    case GET_OCCUPATION_LIST:
                        GetOccupatonListResponseModel getOccupatonListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetOccupatonListResponseModel.class);
                        occupationList.clear();
                        Log4a.d("GET_OCCUPATION_LIST", data.toString());
                        // With an empty or missing server list, occupationList stays empty, the
                        // adapter is not notified, and dropdownSelector below swaps in the
                        // not-found label instead of the spinner.
                        if (getOccupatonListResponseModel.getList() != null && getOccupatonListResponseModel.getList().size() > 0) {
                            Occupation selectOccupation = new Occupation();
                            selectOccupation.setFieldID("-1");
                            selectOccupation.setFieldName(getString(R.string.registration_consultants_occupation));
                            occupationList.add(selectOccupation);
                            occupationList.addAll(getOccupatonListResponseModel.getList());
                            occupationAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_government_registration_occupation, tv_select_occupation, occupationList, getString(R.string.registration_consultants_occupation), getString(R.string.registration_no_occupation_found));
                        // The chain continues to gender whether or not occupations were returned.
                        getGenderList();
                        break;
                    case GET_GENDER_LIST:
                        GetGenderListResponseModel getGenderListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetGenderListResponseModel.class);
                        genderList.clear();
                        Log4a.d("GET_GENDER_LIST", data.toString());
                        if (getGenderListResponseModel.getList() != null && getGenderListResponseModel.getList().size() > 0) {
                            Gender selectGender = new Gender();
                            selectGender.setGenderCode("-1");
                            selectGender.setGenderDesc(getString(R.string.registration_consultants_gender));
                            genderList.add(selectGender);
                            genderList.addAll(getGenderListResponseModel.getList());
                            genderAdapter.notifyDataSetChanged();

                        }
                        dropdownSelector(sp_government_registration_gender, tv_select_gender, genderList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                        // Next link: identity types, started after the gender dropdown is set up.
                        getIdentityTypesList();
                        break;
                    case GET_IDENTITY_TYPES_LIST:
                        GetIdentityTypesListResponseModel getIdentityTypesListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetIdentityTypesListResponseModel.class);
                        idTypeList.clear();
                        Log4a.d("GET_IDENTITY_TYPES_LIST", data.toString());
                        if (getIdentityTypesListResponseModel.getList() != null && getIdentityTypesListResponseModel.getList().size() > 0) {
                            IdentityTypes selectIdType = new IdentityTypes();
                            selectIdType.setIdentityTypeId("-1");
                            selectIdType.setActive("1");
                            selectIdType.setIdentityType(getString(R.string.registration_consultants_id_type));
                            idTypeList.add(selectIdType);
                            idTypeList.addAll(getIdentityTypesListResponseModel.getList());
                            idTypeAdapter.notifyDataSetChanged();
                        }
                        dropdownSelector(sp_government_registration_id_type, tv_select_id_type, idTypeList, getString(R.string.registration_consultants_id_type), getString(R.string.registration_no_id_type_found));
                        // Next link: the preferred language list.
                        getLanguageList();
                        break;
                    case GET_PREFERRED_LANGUAGE_LIST:
                        GetPreferredLanguageListResponseModel getPreferredLanguageListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetPreferredLanguageListResponseModel.class);
                        languageList.clear();
                        Log4a.d("GET_PREFERRED_LANGUAGE_LIST", data.toString());
                        if (getPreferredLanguageListResponseModel.getList() != null && getPreferredLanguageListResponseModel.getList().size() > 0) {
                            Language selectLang = new Language();
                            selectLang.setLanguageCode("-1");
                            selectLang.setLanguageDesc(getString(R.string.registration_consultants_preferred_language));
                            languageList.add(selectLang);
                            languageList.addAll(getPreferredLanguageListResponseModel.getList());
                            languageAdapter.notifyDataSetChanged();
                        }
                        // Language is the end of the chain; no further request starts after this
                        // dropdown is set up.
                        dropdownSelector(sp_government_registration_preferred_language, tv_select_preferred_language, languageList, getString(R.string.registration_consultants_preferred_language), getString(R.string.registration_no_language_found));
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Enabling shows the counter and the bordered background but leaves text and filters to the
     * caller. Disabling turns the field off before clearing its text, so the watcher fired by
     * setText("") sees a disabled field and only hides the counter.
     */
    private void enableIdNumberField(boolean enable) {
        if (enable) {
            tv_reg_id_remaining.setVisibility(View.VISIBLE);
            et_government_registration_id_number.setEnabled(true);
            et_government_registration_id_number.setBackground(getDrawableFromResId(R.drawable.background_white_bordered));
        } else {
            tv_reg_id_remaining.setVisibility(View.GONE);
            et_government_registration_id_number.setEnabled(false);
            et_government_registration_id_number.setText("");
            et_government_registration_id_number.setBackground(getDrawableFromResId(R.drawable.edittext_round_disable_bg));
        }
    }
}
