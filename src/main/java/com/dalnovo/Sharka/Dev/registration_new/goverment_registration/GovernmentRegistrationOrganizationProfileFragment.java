/*
 * Collects the organization part of a government registration: Arabic and English names, activity,
 * emirate, city, address and contact details, then hands them to the representative screen.
 * Dropdown data loads as a chain: initNetworkCalls asks for the organization activity list, its
 * success asks for emirates, and that success asks for cities, so a failed step stops the later
 * ones. Each loaded list gets a "-1" placeholder at index 0, and onItemSelected copies the chosen
 * item into a selected field. checkValidation rejects a null or "-1" selection. When Next passes
 * validation, onClick packs everything into a GovernmentRegistrationModel passed in a Bundle under
 * "model".
 */
package com.dalnovo.Sharka.Dev.registration_new.goverment_registration;

import android.content.Context;
import android.content.res.Resources;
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
import com.dalnovo.Sharka.Dev.registration_new.adapters.EmirateListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.registration_new.adapters.OrganizationActivityListSpinnerAdapter;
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
import com.selbetor.networklayer.models.registration.emirate.EmirateList;
import com.selbetor.networklayer.models.registration.emirate.GetEmiratesListRequestModel;
import com.selbetor.networklayer.models.registration.emirate.GetEmiratesListResponseModel;
import com.selbetor.networklayer.models.registration.organization_activity.GetOrganizationActivityListRequestModel;
import com.selbetor.networklayer.models.registration.organization_activity.GetOrganizationActivityListResponseModel;
import com.selbetor.networklayer.models.registration.organization_activity.OrganizationActivity;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.registration.GetEmiratesListRequest;
import com.selbetor.networklayer.requests.registration.GetOrganizationActivityListRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The fragment is its own click listener, spinner selection listener and network callback.
 * successWithData and responseWithError receive NetworkManager results. onResponse is the string
 * callback registered with the SOAP service.
 */
public class GovernmentRegistrationOrganizationProfileFragment extends BaseFragment
    implements
    View.OnClickListener,
    AdapterView.OnItemSelectedListener, ResponseListenerString {
  @InjectView(R.id.et_government_registration_organization_name_arabic)
  EditText et_government_registration_organization_name_arabic;

  @InjectView(R.id.et_government_registration_organization_name_english)
  EditText et_government_registration_organization_name_english;

  @InjectView(R.id.tv_select_organization_activity)
  TextView tv_select_organization_activity;

  @InjectView(R.id.sp_government_registration_select_organization_activity)
  Spinner sp_government_registration_select_organization_activity;

  @InjectView(R.id.tv_select_emirate)
  TextView tv_select_emirate;

  @InjectView(R.id.sp_government_registration_select_emirate)
  Spinner sp_government_registration_select_emirate;

  /**
   * The field name does not follow the id it is bound to; ButterKnife matches by the id in the
   * annotation.
   */
  @InjectView(R.id.tv_select_city)
  TextView tvSelectCity;

  @InjectView(R.id.sp_government_registration_select_city)
  Spinner spCity;

  @InjectView(R.id.et_government_registration_additional_address_information)
  EditText et_government_registration_additional_address_information;

  @InjectView(R.id.et_government_registration_pobox)
  EditText et_government_registration_pobox;

  @InjectView(R.id.et_government_registration_email)
  EditText et_government_registration_email;

  @InjectView(R.id.et_government_registration_mobile_number)
  EditText et_government_registration_mobile_number;

  @InjectView(R.id.et_government_registration_phone_number)
  EditText et_government_registration_phone_number;

  @InjectView(R.id.et_government_registration_fax_number)
  EditText et_government_registration_fax_number;

  @InjectView(R.id.et_government_registration_website)
  EditText et_government_registration_website;

  @InjectView(R.id.btn_government_registration_next)
  Button btn_government_registration_next;
  SoapParser parser;
  /**
   * Its string responses come back to onResponse because initObjects registers this fragment as
   * the listener.
   */
  STDPSService sdtpsService;
  /**
   * Set only by onItemSelected from cities. It stays null until the city spinner reports a
   * selection, which checkValidation treats as no choice.
   */
  private CityList selectedCity;
  private String app_language;
  /**
   * Backing list for spCityAdapter, filled in place with clear and addAll and followed by
   * notifyDataSetChanged. After a failed request it holds a single "-1" entry.
   */
  private ArrayList<CityList> cities = new ArrayList<>();
  /**
   * Rebuilt from the form on every Next click that passes validation.
   */
  GovernmentRegistrationModel currentScreenModel;
  /**
   * True only inside initListenerOrAdapter while an already loaded fragment redraws its lists and
   * selections. It is reset to false at the end of that block.
   */
  boolean isAppDataLoaded = false;

  /**
   * Backing list for emirateAdapter, with a "-1" prompt at index 0 when loaded.
   */
  private ArrayList<EmirateList> emirateListBeanArrayList =
      new ArrayList<>();
  EmirateListSpinnerAdapter emirateAdapter = null;

  /**
   * Backing list for organizationActivityAdapter, with a "-1" prompt at index 0 when loaded.
   */
  private ArrayList<OrganizationActivity> organizationActivityList =
      new ArrayList<>();
  OrganizationActivityListSpinnerAdapter organizationActivityAdapter = null;

  /**
   * Last emirate chosen in the spinner. Kept on the instance so initListenerOrAdapter can select
   * it again.
   */
  private EmirateList selectedEmirate;
  /**
   * Last organization activity chosen. Its field id becomes the model's organization type id.
   */
  private OrganizationActivity selectedOrganizationActivty;
  private CityListSpinnerAdapter spCityAdapter;
  private SoapConnectivityTask emirateListTask;

  /**
   * Inflates with a null parent, so container does not supply the root's layout params.
   * setupFragment from BaseFragment runs only after mainView and ca are set, so anything it calls
   * can use both.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    mainView = inflater.inflate(
        R.layout.fragment_government_registration_organization_profile, null);
    ca = new CommonActions(getActivity());
    setupFragment();
    return mainView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Set on every resume, so the title is put back whenever this fragment returns to the
    // foreground.
    getBaseActivity().setActionbarTitle(getResources().getString(R.string.registration_government));
  }

  @Override
  public void initViews() {
    super.initViews();
    // Each of the three spinners gets the same keyboard-hiding touch listener. Returning false
    // leaves the touch unconsumed, so the spinner still opens its dropdown.
    spCity.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Hide the keyboard when the dropdown is touched
        InputMethodManager imm =
            (InputMethodManager) getBaseActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
        return false;
      }
    });

    sp_government_registration_select_emirate.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm =
            (InputMethodManager) getBaseActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
        return false;
      }
    });

    sp_government_registration_select_organization_activity.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm =
            (InputMethodManager) getBaseActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
        return false;
      }
    });
  }

  @Override
  public void initObjects() {
    super.initObjects();
    app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
    // Empties all three backing lists before any request fills them. Repeated init therefore never
    // appends a second copy of a list.
    cities.clear();
    emirateListBeanArrayList.clear();
    organizationActivityList.clear();

    sdtpsService = new STDPSService(getActivity());
    parser = new SoapParser();
    SoapParser.init();
    // Registers this fragment with the SOAP service; its string results land in the empty
    // onResponse.
    sdtpsService.setResponseListnerString(this);
  }

  @Override
  public void initNetworkCalls() {
    super.initNetworkCalls();
    // With no connection no request is sent, so none of the three lists is loaded and only the
    // error dialog is shown.
    if (GlobalUtils.isConnected(getActivity(), false)) {
      getOrganizationActivityList();
    } else {
      GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
    }
  }

  /**
   * Second step of the load chain, called from the activity-list success case. The loader is shown
   * before executeRequest. If executeRequest throws, the loader is hidden here and the cause
   * logged, no callback follows, and the city step is never reached. Callers ignore the returned
   * request.
   */
  private BaseNetworkRequest getEmiratesList() {
    GetEmiratesListRequestModel request = new GetEmiratesListRequestModel();
    request.setCurrentLanguage(SharkaController.getLangInteger());
    Log4a.d("getEmiratesList ", request.toString());
    GetEmiratesListRequest getEmiratesListRequest =
        new GetEmiratesListRequest(request);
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
   * First step of the chain, started by initNetworkCalls, with the same loader and exception
   * handling as getEmiratesList.
   */
  private BaseNetworkRequest getOrganizationActivityList() {
    GetOrganizationActivityListRequestModel request = new GetOrganizationActivityListRequestModel();
    request.setCurrentLanguage(SharkaController.getLangInteger());
    Log4a.d("getOrganizationActivityList ", request.toString());
    GetOrganizationActivityListRequest organizationActivityListRequest =
        new GetOrganizationActivityListRequest(request);
    try {

      CommonActions.showProgressLoader(getBaseActivity());
      NetworkManager.getInstance().executeRequest(organizationActivityListRequest, this, NetworkRequestEnum.GET_ORGANIZATION_ACTIVITY_LIST);
    } catch (Exception e) {
      CommonActions.hideProgressLoader();
      Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
    }
    return organizationActivityListRequest;
  }

  /**
   * Binds a new adapter over each shared list field and sets this fragment as the selection
   * listener. When the base class reports the fragment as already loaded, lists and saved
   * selections are redrawn from the fields kept on this instance.
   */
  @Override
  public void initListenerOrAdapter() {
    super.initListenerOrAdapter();
    emirateAdapter = null;
    emirateAdapter =
        new EmirateListSpinnerAdapter(getBaseActivity(), emirateListBeanArrayList);
    sp_government_registration_select_emirate.setAdapter(emirateAdapter);
    sp_government_registration_select_emirate.setOnItemSelectedListener(this);

    organizationActivityAdapter = null;
    organizationActivityAdapter =
        new OrganizationActivityListSpinnerAdapter(getBaseActivity(),
            organizationActivityList);
    sp_government_registration_select_organization_activity.setAdapter(organizationActivityAdapter);
    sp_government_registration_select_organization_activity.setOnItemSelectedListener(this);

    spCityAdapter = null;
    spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
    spCity.setAdapter(spCityAdapter);
    spCity.setOnItemSelectedListener(this);

    // Equivalent to assigning isFragmentLoaded.get() to isAppDataLoaded.
    if (isFragmentLoaded.get()) {
      isAppDataLoaded = true;
    } else {
      isAppDataLoaded = false;
    }

    if (isAppDataLoaded) {
      // The three selection listeners are off from here to the end of the block. During that time
      // dropdownSelector resets each spinner to index 0 and the saved selection is set back.
      spCity.setOnItemSelectedListener(null);
      sp_government_registration_select_emirate.setOnItemSelectedListener(null);
      sp_government_registration_select_organization_activity.setOnItemSelectedListener(null);
      spCityAdapter.notifyDataSetChanged();
      emirateAdapter.notifyDataSetChanged();
      organizationActivityAdapter.notifyDataSetChanged();
      if (cities != null && cities.size() > 0)
        {
        dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city),
            getString(R.string.land_guide_no_city_found));

        // Looks up the saved selection in the current list. If it is not there, indexOf gives -1
        // and the spinner stays at index 0 from dropdownSelector.
        int index = cities.indexOf(selectedCity);
        if (index != -1) {
          spCity.setSelection(index, true);
        }
      }
      if (emirateListBeanArrayList != null && emirateListBeanArrayList.size() > 0)
        {
        dropdownSelector(sp_government_registration_select_emirate, tv_select_emirate, emirateListBeanArrayList, getString(R.string.registration_consultants_emirate),
            getString(R.string.registration_no_emirate_found));

        int index = emirateListBeanArrayList.indexOf(selectedEmirate);
        if (index != -1) {
          sp_government_registration_select_emirate.setSelection(index, true);
        }
      }
      if (organizationActivityList != null && organizationActivityList.size() > 0)
        {
        dropdownSelector(sp_government_registration_select_organization_activity, tv_select_organization_activity, organizationActivityList, getString(R.string.registration_government_organization_activity),
            getString(R.string.registration_no_organization_activity_found));

        int index = organizationActivityList.indexOf(selectedOrganizationActivty);
        if (index != -1) {
          sp_government_registration_select_organization_activity.setSelection(index, true);
        }
      }
      // Clears the flag again so it marks only the restore, then puts the listeners back.
      isAppDataLoaded = false;
      spCity.setOnItemSelectedListener(this);
      sp_government_registration_select_emirate.setOnItemSelectedListener(this);
      sp_government_registration_select_organization_activity.setOnItemSelectedListener(this);
    }
    btn_government_registration_next.setOnClickListener(this);
  }

  /**
   * Shows either the spinner or the text view inside the same RelativeLayout parent. A non-empty
   * list enables the spinner, selects index 0 and hides the text view. A null or empty list hides
   * and disables the spinner and shows zeroData. initialData is written to the text view only
   * while it is hidden. It takes a raw ArrayList, so any item type works, but the spinner's parent
   * must be a RelativeLayout for the cast.
   */
  public static void dropdownSelector(Spinner spinner, TextView textView, ArrayList list,String initialData,String zeroData)
  {
    try
    {
      if (list!= null && list.size()>0)
      {
        ((RelativeLayout)spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
        textView.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);
        textView.setText(initialData);
        spinner.setEnabled(true);
        spinner.setSelection(0);
      } else
      {
        ((RelativeLayout)spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
        textView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        textView.setText(zeroData);
        spinner.setEnabled(false);
      }
    }
    catch (Exception e)
    {
      ((RelativeLayout)spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
      // An exception in either branch above applies the same disabled, no-data state as the
      // empty-list case.
      textView.setVisibility(View.VISIBLE);
      spinner.setVisibility(View.GONE);
      textView.setText(zeroData);
      spinner.setEnabled(false);
    }
  }

  /**
   * Changes only the enabled flag and the parent's background, and leaves visibility and the text
   * view alone. responseWithError uses it to grey out a spinner holding its single placeholder.
   * The spinner's parent must be a RelativeLayout.
   */
  private void setSpinnerEnabled(View spinner, boolean enabled)
  {
    spinner.setEnabled(enabled);
    RelativeLayout parent = (RelativeLayout) spinner.getParent();
    Resources resources = getResources();
    parent.setBackground(enabled ? resources.getDrawable(R.drawable.dropdown_bg) : resources.getDrawable(R.drawable.edittext_round_disable_bg));
  }

  /**
   * Sets the enabled flag and a bordered or disabled background. The background goes on the parent
   * when it is a RelativeLayout and on the text view itself otherwise.
   */
  private void enableTextField(TextView tvSelectFieldOfInterest, boolean enabled)
  {

    tvSelectFieldOfInterest.setEnabled(enabled);
    if (tvSelectFieldOfInterest.getParent() instanceof  RelativeLayout)
    {
      ((RelativeLayout)tvSelectFieldOfInterest.getParent()).setBackground(enabled ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    } else
    {
      tvSelectFieldOfInterest.setBackground(enabled ? getResources().getDrawable(R.drawable.background_white_bordered) : getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }
  }

  /**
   * Last step of the chain, called after the emirate list succeeds. Only the language goes into
   * the request, so the returned cities do not depend on the chosen emirate.
   */
  private BaseNetworkRequest getCityList() {
    GetCityListRequestModel request = new GetCityListRequestModel();
    request.setCurrentLanguage(SharkaController.getLangInteger());
    Log4a.d("getCityList ", request.toString());
    GetCityListRequest getCityListRequest = new GetCityListRequest(request);
    try {

      CommonActions.showProgressLoader(getBaseActivity());
      NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
    } catch (Exception e) {
      CommonActions.hideProgressLoader();
      Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
    }
    return getCityListRequest;
  }

  /**
   * Only the Next button is handled. Once checkValidation passes, all three selected fields are
   * non-null and not the placeholder, so their ids are read without further checks.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_government_registration_next:
        if (checkValidation()) {
          currentScreenModel = new GovernmentRegistrationModel();
          currentScreenModel.setOS("11");
          currentScreenModel.setDeviceID(CommonObjects.fcm_token);
          currentScreenModel.setOrgaNameAr(et_government_registration_organization_name_arabic.getText().toString());
          currentScreenModel.setOrgaNameEn(et_government_registration_organization_name_english.getText().toString());
          currentScreenModel.setOrgaTypeId(selectedOrganizationActivty.getFieldID());
          currentScreenModel.setEmiratesId(selectedEmirate.getEmiratesId());
          currentScreenModel.setCityCode(selectedCity.getCityCode());
          // Additional info, PO box, phone, fax and website are optional and stored as "" when
          // testEmpty reports them empty. Email and mobile are stored as typed, because
          // checkValidation already required them.
          if (!CommonObjects.testEmpty(et_government_registration_additional_address_information.getText().toString())) {
            currentScreenModel.setAdditionalInfo(et_government_registration_additional_address_information.getText().toString());
          } else {
            currentScreenModel.setAdditionalInfo("");
          }
          if (!CommonObjects.testEmpty(et_government_registration_pobox.getText().toString())) {
            currentScreenModel.setPoBox(et_government_registration_pobox.getText().toString());
          } else {
            currentScreenModel.setPoBox("");
          }
          currentScreenModel.setOrganizationEmail(et_government_registration_email.getText().toString());
          currentScreenModel.setOrganizationMobileNo(et_government_registration_mobile_number.getText().toString());
          if (!CommonObjects.testEmpty(et_government_registration_phone_number.getText().toString())) {
            currentScreenModel.setOrganizationPhoneNo(et_government_registration_phone_number.getText().toString());
          } else {
            currentScreenModel.setOrganizationPhoneNo("");
          }
          if (!CommonObjects.testEmpty(et_government_registration_fax_number.getText().toString())) {
            currentScreenModel.setOrganizationFaxNo(et_government_registration_fax_number.getText().toString());
          } else {
            currentScreenModel.setOrganizationFaxNo("");
          }
          if (!CommonObjects.testEmpty(et_government_registration_website.getText().toString())) {
            currentScreenModel.setOrgaWebsite(et_government_registration_website.getText().toString());
          } else {
            currentScreenModel.setOrgaWebsite("");
          }
          GovernmentRegistrationRepresentativeProfileFragment governmentRepresentative =
              new GovernmentRegistrationRepresentativeProfileFragment();
          Bundle b = new Bundle();
          b.putSerializable("model", currentScreenModel);
          governmentRepresentative.setArguments(b);
          getBaseActivity().switchScreen(governmentRepresentative, R.id.container_main_registration_new);
        }
        break;

      default:
        break;
    }
  }

  /**
   * Checks fields in screen order and stops at the first failure: Arabic name, English name,
   * activity, emirate, city, email, mobile. Text fields get an inline error and focus, while
   * dropdown failures show a toast. A field that passes has its error cleared; fields after a
   * failure keep any old error until a later run reaches them. Phone, fax, website, PO box and
   * additional info are never checked.
   */
  private boolean checkValidation() {
    if (CommonObjects.testEmpty(et_government_registration_organization_name_arabic.getText().toString()))
        {
      et_government_registration_organization_name_arabic.setError(getString(R.string.validation_field_required));
      et_government_registration_organization_name_arabic.requestFocus();
      return false;
    } else {
      et_government_registration_organization_name_arabic.setError(null);
    }
    if (CommonObjects.testEmpty(et_government_registration_organization_name_english.getText().toString()))
        {
      et_government_registration_organization_name_english.setError(getString(R.string.validation_field_required));
      et_government_registration_organization_name_english.requestFocus();
      return false;
    } else {
      et_government_registration_organization_name_english.setError(null);
    }


    // A null selection and the "-1" placeholder are both rejected.
    if (selectedOrganizationActivty == null || selectedOrganizationActivty.getFieldID().equalsIgnoreCase("-1")) {
      GlobalUtils.showToast(getBaseActivity(), ""
          + getString(R.string.registration_select_company_activity_valid));
      return false;
    }

    // Same null-or-placeholder rule as the activity check, applied to the emirate and below to the
    // city.
    if (selectedEmirate == null || selectedEmirate.getEmiratesId().equalsIgnoreCase("-1")) {
      GlobalUtils.showToast(getBaseActivity(), ""
          + getString(R.string.registration_select_emirate_valid));
      return false;
    }

    if (selectedCity == null || selectedCity.getCityCode().equalsIgnoreCase("-1")) {
      GlobalUtils.showToast(getBaseActivity(), ""
          + getString(R.string.land_guide_select_city_valid));
      return false;
    }

    // Email must be non-empty and pass CommonObjects.isEmailValid, and each failure shows its own
    // message.
    if (CommonObjects.testEmpty(et_government_registration_email.getText().toString())) {
      et_government_registration_email.setError(getResources().getString(R.string.validation_field_required));
      et_government_registration_email.requestFocus();
      return false;
    } else if (!CommonObjects.isEmailValid(et_government_registration_email.getText()
        .toString())) {
      et_government_registration_email.setError(getResources().getString(R.string.reg_mail_validation));
      et_government_registration_email.requestFocus();
      return false;
    } else {
      et_government_registration_email.setError(null);
    }
    if (CommonObjects.testEmpty(et_government_registration_mobile_number.getText()
        .toString())) {
      et_government_registration_mobile_number.setError(getResources().getString(R.string.validation_field_required));
      et_government_registration_mobile_number.requestFocus();
      return false;
    } else {
      // UAE mobile or landline number, with optional country or trunk prefix
      final Pattern regex =
          Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
      // find() on a pattern anchored at both ends acts as a full match. For example, "0501234567"
      // matches as prefix 0, code 50, digits 1234567, and "+97141234567" matches as +971, code 4,
      // digits 1234567. "050123456" leaves only six trailing digits and fails.
      if (!regex.matcher(et_government_registration_mobile_number.getText().toString())
          .find()) {
        et_government_registration_mobile_number.setError(getResources().getString(R.string.reg_mobile_validation));
        et_government_registration_mobile_number.requestFocus();
        return false;
      } else {
        et_government_registration_mobile_number.setError(null);
      }
    }
    return true;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position,
                             long id) {
    // The spinner id picks which list to index, and position maps straight into that list.
    // Position 0 of a loaded list is the "-1" prompt, which checkValidation rejects.
    switch (parent.getId()) {
      case R.id.sp_government_registration_select_emirate:
        selectedEmirate = emirateListBeanArrayList.get(position);
        break;

      case R.id.sp_government_registration_select_organization_activity:
        selectedOrganizationActivty = organizationActivityList.get(position);
        break;

      case R.id.sp_government_registration_select_city:
        selectedCity = cities.get(position);
        break;

      default:
        break;
    }
  }

  /**
   * Leaves the previous selection in place.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Acts only while mainView exists, after passing the error to the base class. The failed
   * request's list is replaced by a single "-1" entry labelled as not found, and the spinner is
   * greyed through setSpinnerEnabled. No next request starts, so after a failed activity or
   * emirate call the later lists stay unloaded. Any exception here is logged and swallowed.
   */
  @Override
  public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {

    try {
      if (null != mainView) {
        super.responseWithError(ex, requestEnum);
        switch (requestEnum) {
          case GET_EMIRATES_LIST: {
            Log4a.d("GET_EMIRATES_LIST", ex.toString());
            emirateListBeanArrayList.clear();
            EmirateList model = new EmirateList();
            model.setEmiratesId("-1");
            model.setEmiratesName(getString(R.string.registration_no_emirate_found));
            emirateListBeanArrayList.add(model);
            emirateAdapter.notifyDataSetChanged();
            setSpinnerEnabled(sp_government_registration_select_emirate, false);
          }
          break;

          case GET_ORGANIZATION_ACTIVITY_LIST: {
            Log4a.d("GET_ORGANIZATION_ACTIVITY_LIST", ex.toString());
            organizationActivityList.clear();
            OrganizationActivity model = new OrganizationActivity();
            model.setFieldID("-1");
            model.setFieldName(getString(R.string.registration_no_organization_activity_found));
            organizationActivityList.add(model);
            organizationActivityAdapter.notifyDataSetChanged();
            setSpinnerEnabled(sp_government_registration_select_organization_activity, false);
          }
          break;


          case LAND_GUIDE_GET_CITY_LIST: {
            Log4a.d("LAND_GUIDE_GET_CITY_LIST", ex.toString());
            cities.clear();
            CityList model = new CityList();
            model.setCityCode("-1");
            model.setCityName(getString(R.string.land_guide_no_city_found));
            cities.add(model);
            spCityAdapter.notifyDataSetChanged();
            setSpinnerEnabled(spCity, false);
          }
          break;

          default:
            break;
        }
      }
    } catch (Exception e)
    {
      Log4a.printException(e);
    }
  }

  /**
   * Parses the response into the model for the request type. When the server list is non-empty,
   * the matching list is rebuilt with a "-1" prompt at index 0, and dropdownSelector then sets
   * visibility. Activity success starts the emirate request, and emirate success starts the city
   * request. An exception thrown before the next request is logged and swallowed, and the chain
   * stops there.
   */
  @Override
  public void successWithData(Object response, NetworkRequestEnum requestEnum) {

    try {
      if (null != mainView) {
        super.successWithData(response, requestEnum);
        switch (requestEnum) {
          case GET_EMIRATES_LIST: {
            final GetEmiratesListResponseModel emirateListresponse = GsonUtil.getObjectFromJsonObject(response, GetEmiratesListResponseModel.class);
            emirateListBeanArrayList.clear();
            Log4a.d("GET_EMIRATES_LIST", response.toString());
            // For example, a server list of 7 emirates gives 8 entries: the prompt at 0 and the
            // emirates at 1 to 7. A null or empty server list leaves the local list empty, so
            // dropdownSelector shows the no-emirate text.
            if (null != emirateListresponse.getList() && emirateListresponse.getList().size() > 0) {
              EmirateList firstBean = new EmirateList();
              firstBean.setEmiratesId("-1");
              firstBean.setEmiratesName(getString(R.string.registration_consultants_emirate));
              emirateListBeanArrayList.add(firstBean);
              emirateListBeanArrayList.addAll(emirateListresponse.getList());
              emirateAdapter.notifyDataSetChanged();
            }
            dropdownSelector(sp_government_registration_select_emirate, tv_select_emirate, emirateListBeanArrayList, getString(R.string.registration_consultants_emirate),
                getString(R.string.registration_no_emirate_found));
            // The city request starts even when the emirate list came back empty.
            getCityList();
          }
          break;


          case GET_ORGANIZATION_ACTIVITY_LIST: {
            final GetOrganizationActivityListResponseModel organizationsListresponse = GsonUtil.getObjectFromJsonObject(response, GetOrganizationActivityListResponseModel.class);
            organizationActivityList.clear();
            Log4a.d("GET_ORGANIZATION_ACTIVITY_LIST", response.toString());
            if (null != organizationsListresponse.getList() && organizationsListresponse.getList().size() > 0) {
              OrganizationActivity firstBean = new OrganizationActivity();
              firstBean.setFieldID("-1");
              firstBean.setFieldName(getString(R.string.registration_government_organization_activity));
              organizationActivityList.add(firstBean);
              organizationActivityList.addAll(organizationsListresponse.getList());
              organizationActivityAdapter.notifyDataSetChanged();
            }
            dropdownSelector(sp_government_registration_select_organization_activity, tv_select_organization_activity, organizationActivityList, getString(R.string.registration_government_organization_activity),
                getString(R.string.registration_no_organization_activity_found));
            // The emirate request starts even when the activity list came back empty.
            getEmiratesList();
          }
          break;

          case LAND_GUIDE_GET_CITY_LIST:
          {
            final GetCityListResponseModel cityListresponse = GsonUtil.getObjectFromJsonObject(response, GetCityListResponseModel.class);
            cities.clear();
            Log4a.d("LAND_GUIDE_GET_CITY_LIST", response.toString());
            if (null != cityListresponse.getCityList() && cityListresponse.getCityList().size() > 0)
            {
              CityList model = new CityList();
              model.setCityCode("-1");
              model.setCityName(getString(R.string.land_guide_select_city));
              cities.add(model);
              cities.addAll(cityListresponse.getCityList());
              spCityAdapter.notifyDataSetChanged();
            }
            // Unlike the other two cases, visibility here depends on the server list rather than
            // cities, so a null server list takes the no-city branch.
            dropdownSelector(spCity, tvSelectCity, cityListresponse.getCityList(), getString(R.string.land_guide_select_city),
                getString(R.string.land_guide_no_city_found));
          }
          break;

          default:
            break;
        }
      }
    }catch (Exception e)
    {
      Log4a.printException(e);
    }
  }

  /**
   * String callback registered in initObjects; anything arriving here is ignored.
   */
  @Override
  public void onResponse(int service, String response)
  {

  }
}
