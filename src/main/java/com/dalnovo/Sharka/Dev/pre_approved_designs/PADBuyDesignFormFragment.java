/*
 * Collects applicant, owner and plot details for buying a pre-approved design, then hands the
 * filled payment request to PADAttachmentFragment. The location fields are filled by a chain of
 * requests. The city response picks the city matching the design request and asks for its suburbs.
 * The suburb response picks its match, or falls back to the whole city, and asks for areas. The
 * area response asks for plot numbers, and the plot response asks for the terms text. Each preset
 * match is selected and its spinner locked, and onItemSelected only drives the chain for a level
 * whose preset code is null. On Next, checkValidation must pass before prepareModel writes the
 * form into the payment model that came in the arguments.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.request_for_info.RequestForInfoPlotNumberActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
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
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.template_list.GetTemplateListRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.terms_and_conditions.GetTermsAndConditionsPreApprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.terms_and_conditions.GetTermsAndConditionsPreApprovedResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.landguide.GetPlotsNumberRequest;
import com.selbetor.networklayer.requests.landguide.GetSuburbListRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.TermsAndConditionsPreapprovedRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance serves as click listener for the Next button, the clear button and the plot field,
 * and as item listener for all three spinners; both callbacks switch on the view id.
 */
public class PADBuyDesignFormFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Payment request read from the "record_payment" argument. prepareModel writes the form values
     * into this same object and passes it to the next screen.
     */
    RecordPaymentPreapprovedRequestModel recordPaymentModel;
    @InjectView(R.id.tv_pad_design_name)
    TextView tv_pad_design_name;
    @InjectView(R.id.et_pad_applicant_name)
    EditText et_pad_applicant_name;
    @InjectView(R.id.et_pad_applicant_mobile)
    EditText et_pad_applicant_mobile;
    @InjectView(R.id.et_pad_owner_name)
    EditText et_pad_owner_name;
    @InjectView(R.id.et_pad_owner_emirates_id)
    EditText et_pad_owner_emirates_id;

    /**
     * Backing lists of the three spinner adapters. After a successful load, index 0 holds a
     * placeholder with code "-1", so a server item at index i sits at spinner position i + 1.
     */
    private ArrayList<CityList> cities = new ArrayList<>();
    private ArrayList<SuburbList> suburbs = new ArrayList<>();
    private ArrayList<AreaList> areas = new ArrayList<>();
    @InjectView(R.id.tv_select_city)
    TextView tvSelectCity;
    @InjectView(R.id.tv_select_suburb)
    TextView tvSelectSuburb;
    @InjectView(R.id.tv_select_area)
    TextView tvSelectArea;
    @InjectView(R.id.sp_select_city)
    Spinner spCity;
    @InjectView(R.id.sp_select_suburb)
    Spinner spSuburb;
    @InjectView(R.id.sp_select_area)
    Spinner spArea;
    @InjectView(R.id.et_pad_gov_number)
    TextView etPlotNumber;
    @InjectView(R.id.ib_clear)
    ImageButton ib_clear;
    @InjectView(R.id.et_pad_plot_area)
    EditText et_pad_plot_area;
    @InjectView(R.id.cb_pad_buy_design)
    CheckBox cb_pad_buy_design;
    @InjectView(R.id.ib_pad_next)
    Button ib_pad_next;
    /**
     * Plot numbers for the selected area. A non-empty list makes the plot field tappable through
     * editTextSelectorHint, and it is sent to the picker screen as JSON.
     */
    ArrayList<Gov_Number> plotsList = new ArrayList<>();
    /**
     * Copied from isFragmentLoaded in initListenerOrAdapter and put back to false once the restore
     * block has run, so it only marks that restore pass.
     */
    boolean isAppDataLoaded = false;

    /**
     * Current choices. checkValidation requires selectedCity and selectedArea to be set and not
     * the "-1" placeholder, and prepareModel reads their codes.
     */
    private SuburbList selectedSuburb;
    private AreaList selectedArea;
    private CityList selectedCity;
    /**
     * Last plot number returned by the picker, kept so the restore block can put it back into the
     * plot field.
     */
    private String selectedGovtPlotNo;
    /**
     * Parsed from the "designListRequestModel" argument. It supplies the plot area shown in the
     * form and the city, suburb and area codes that each list response looks for.
     */
    GetTemplateListRequestModel designListRequestModel;
    /**
     * Kept so a restored view can put the terms text back on the checkbox without waiting for
     * another request.
     */
    String termsConditionsText = "";
    /**
     * Preset codes taken from the arguments. A non-null code makes onItemSelected ignore
     * selections on that spinner, and each list response overwrites its code with the matching
     * entry's code.
     */
    String selectCityCode, selectSuburbCode, selectAreaCode, plotArea;
    /**
     * Inclusive bounds for the plot area check, kept as strings and parsed as doubles only in
     * checkValidation.
     */
    String areaFrom,areaTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_pad_buy_design_form, container, false);
        ca = new CommonActions(getBaseActivity());
        setupFragment();
        // All three spinners start disabled and grey until their lists arrive. dropdownSelector
        // re-enables a spinner with items, and the preset matching in successWithData locks it
        // again.
        setSpinnerEnabled(spArea, false);
        setSpinnerEnabled(spCity, false);
        setSpinnerEnabled(spSuburb, false);
        return mainView;
    }

    @Override
    public void onResume() {
        // Hides the host activity's add button each time this form becomes visible again.
        super.onResume();
        ((PADesignsActivity) getActivity()).showAddButton(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The host must be a PADesignsActivity; the casts here, in onResume and in onClick depend
        // on it.
        PADesignsActivity main_activity = (PADesignsActivity) getActivity();
        main_activity.showConsultantButton(false);
        main_activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
        // Each touch listener hides the soft keyboard and returns false. Returning false lets the
        // spinner still receive the touch and open its dropdown.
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
        CommonActions.hideKeyboard(getBaseActivity());
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Both arguments are needed. Gson returns null for a missing JSON string, and then the
        // setText call on the next line throws.
        recordPaymentModel = (RecordPaymentPreapprovedRequestModel) getArguments().getSerializable("record_payment");
        designListRequestModel = new Gson().fromJson(getArguments().getString("designListRequestModel"), GetTemplateListRequestModel.class);
        // The plot area comes from the design request and is locked against editing, so the range
        // check in checkValidation tests the design's size against areaFrom and areaTo.
        et_pad_plot_area.setText(designListRequestModel.getAreaSize());
        et_pad_plot_area.setEnabled(false);

        // The location lists start empty here and are filled only by the list responses and the
        // error fallbacks.
        cities.clear();
        suburbs.clear();
        areas.clear();
        // When a username exists, the applicant name is built from the profile's first name plus
        // father name with a space between. initListenerOrAdapter later makes this field
        // read-only.
        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty()) {
            et_pad_applicant_name.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
        }
        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !UserManager.getInstance().getUserProfileJSON().getMobileNumber().isEmpty()) {
            et_pad_applicant_mobile.setText(UserManager.getInstance().getUserProfileJSON().getMobileNumber());
        }
        // When getLang returns "en", the English template name is shown; any other language shows
        // getTemplateAr.
        if (SharkaController.getLang().equals("en")){
            tv_pad_design_name.setText(""+recordPaymentModel.getTemplateEn());
        }else{
            tv_pad_design_name.setText(""+recordPaymentModel.getTemplateAr());
        }

        // Each code is null when its argument is absent. A null code leaves that spinner under the
        // user's control in onItemSelected.
        selectCityCode = getArguments().getString("city_code");
        selectSuburbCode = getArguments().getString("suburb_code");
        selectAreaCode = getArguments().getString("area_code");
        plotArea = getArguments().getString("plot_area");
        areaFrom = getArguments().getString("areaFrom");
        areaTo = getArguments().getString("areaTo");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Only the city list is requested here; every later list request starts from the previous
        // response. Offline, an error dialog shows and nothing loads.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getCityList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Puts back terms text already received, for example when the views are rebuilt after the
        // terms response arrived.
        if (!CommonObjects.testEmpty(termsConditionsText)) {
            cb_pad_buy_design.setText(termsConditionsText);
        }
        ib_pad_next.setOnClickListener(this);
        ib_clear.setOnClickListener(this);
        // Removing the key listeners makes applicant name and mobile read-only, while setText can
        // still fill them from the profile.
        et_pad_applicant_name.setKeyListener(null);
        et_pad_applicant_mobile.setKeyListener(null);
        spCityAdapter = null;
        spSuburbAdapter = null;
        spAreaAdapter = null;
        // The adapters wrap the field lists directly, so the handlers change the lists and then
        // call notifyDataSetChanged. The adapters must exist before any list response or error
        // arrives.
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cities);
        spSuburbAdapter = new SuburbListSpinnerAdapter(getBaseActivity(), suburbs);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areas);
        spCity.setAdapter(spCityAdapter);
        spSuburb.setAdapter(spSuburbAdapter);
        spArea.setAdapter(spAreaAdapter);
        spCity.setOnItemSelectedListener(this);
        spSuburb.setOnItemSelectedListener(this);
        spArea.setOnItemSelectedListener(this);
        etPlotNumber.setOnClickListener(this);
        // isFragmentLoaded comes from the base class. When it is set, the lists and selections
        // kept in fields are pushed back into the freshly injected views.
        if (isFragmentLoaded.get())
            isAppDataLoaded = true;
        else
            isAppDataLoaded = false;
        if (isAppDataLoaded) {
            // Listeners are detached during the restore so setSelection does not re-run
            // onItemSelected and start new list requests or clear plots. They are attached again
            // at the end of the block.
            spCity.setOnItemSelectedListener(null);
            spSuburb.setOnItemSelectedListener(null);
            spArea.setOnItemSelectedListener(null);
            etPlotNumber.setOnClickListener(null);
            spCityAdapter.notifyDataSetChanged();
            spSuburbAdapter.notifyDataSetChanged();
            spAreaAdapter.notifyDataSetChanged();

            // Finds the city whose code matches the design request; with several matches, the last
            // one wins. dropdownSelector resets the spinner to position 0 before the saved index
            // is selected, so the order of these steps matters.
            CityList selectedSite = null;
            if (cities != null && cities.size() > 0) {
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getCityCode().equalsIgnoreCase(designListRequestModel.getCityCode())) {
                        selectedSite = (CityList) spCity.getItemAtPosition(i);
                    }
                }
                dropdownSelector(spCity, tvSelectCity, cities, getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                int pos = cities.indexOf(selectedSite);
                if (pos != -1)
                    spCity.setSelection(pos, true);
            }
            if (suburbs != null && suburbs.size() > 0) {
                dropdownSelector(spSuburb, tvSelectSuburb, suburbs, getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                // Suburb and area positions come from the saved selections. indexOf gives -1 when
                // no element equals the saved object, and then the selection step is skipped.
                int pos = suburbs.indexOf(selectedSuburb);
                if (pos != -1)
                    spSuburb.setSelection(pos, true);
            }
            if (areas != null && areas.size() > 0) {
                dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                int pos = areas.indexOf(selectedArea);
                if (pos != -1)
                    spArea.setSelection(pos, true);
            }

            // The plot field state is rebuilt from plotsList first, then the picked number is put
            // back. After that the clear button is shown whenever the field has any text.
            editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
            if (selectedGovtPlotNo != null && selectedGovtPlotNo.length() > 0) {
                etPlotNumber.setText(selectedGovtPlotNo);
            }

            if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                ib_clear.setVisibility(View.VISIBLE);
            } else {
                ib_clear.setVisibility(View.GONE);
            }

            isAppDataLoaded = false;

            spCity.setOnItemSelectedListener(this);
            spSuburb.setOnItemSelectedListener(this);
            spArea.setOnItemSelectedListener(this);
            etPlotNumber.setOnClickListener(this);
            ib_pad_next.setOnClickListener(this);


        }
    }

    /*
        Check Validation
     */
    private boolean checkValidation() {

        // Checks run from top to bottom and stop at the first failure. A failing field gets an
        // error message and focus; city, area and terms failures show a toast instead. Fields that
        // pass have their error cleared.
        if (CommonObjects.testEmpty(et_pad_applicant_name.getText().toString())) {
            et_pad_applicant_name.setError(getString(R.string.validation_field_required));
            et_pad_applicant_name.requestFocus();
            return false;
        } else {
            et_pad_applicant_name.setError(null);
        }

        if (CommonObjects.testEmpty(et_pad_applicant_mobile.getText().toString())) {
            et_pad_applicant_mobile.setError(getResources().getString(R.string.validation_field_required));
            et_pad_applicant_mobile.requestFocus();
            return false;
        } else {
            // The mobile pattern is an optional prefix of +971, 00971 or 0, then a two-digit code
            // from 50 to 59 or a single digit 2, 3, 4, 6, 7 or 9, then exactly seven digits. For
            // example, "0501234567" splits into "0", "50" and "1234567" and passes, while
            // "050123456" leaves only six trailing digits and fails.
            Pattern RegexPattern = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher pmatcher = RegexPattern.matcher(et_pad_applicant_mobile.getText().toString());

            if (!pmatcher.find()) {
                et_pad_applicant_mobile.setError(getResources().getString(R.string.reg_mobile_validation));
                et_pad_applicant_mobile.requestFocus();
                return false;
            } else {
                et_pad_applicant_mobile.setError(null);
            }
        }

        if (CommonObjects.testEmpty(et_pad_owner_name.getText().toString())) {
            et_pad_owner_name.setError(getString(R.string.validation_field_required));
            et_pad_owner_name.requestFocus();
            return false;
        } else {
            et_pad_owner_name.setError(null);
        }

        if (CommonObjects.testEmpty(et_pad_owner_emirates_id.getText().toString())) {
            et_pad_owner_emirates_id.setError(getString(R.string.validation_field_required));
            et_pad_owner_emirates_id.requestFocus();
            return false;
        } else {
            // Only the length is checked: exactly 15 characters of any kind.
            if (et_pad_owner_emirates_id.getText().toString().length() != 15) {
                et_pad_owner_emirates_id.setError(getString(R.string.reg_valid_id_number));
                et_pad_owner_emirates_id.requestFocus();
                return false;
            } else {
                et_pad_owner_emirates_id.setError(null);
            }
        }

        // The "-1" code marks placeholder entries, so leaving "Select city" or "Select area"
        // chosen counts as no choice. The suburb is not checked; prepareModel sends an empty
        // suburb instead.
        if (selectedCity == null || selectedCity.getCityCode().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_city_valid));
            return false;
        } else {
            if (selectedArea == null || selectedArea.getAreaCode().equalsIgnoreCase("-1")) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.land_guide_select_area_valid));
                return false;
            } else {

                if (CommonObjects.testEmpty(etPlotNumber.getText().toString())) {
                    etPlotNumber.setError(getString(R.string.validation_field_required));
                    etPlotNumber.requestFocus();
                    return false;
                } else {
                    etPlotNumber.setError(null);
                }
                if (CommonObjects.testEmpty(et_pad_plot_area.getText().toString())) {
                    et_pad_plot_area.setError(getString(R.string.validation_field_required));
                    et_pad_plot_area.requestFocus();
                    return false;
                } else {
                    et_pad_plot_area.setError(null);
                    // The bounds are inclusive: with areaFrom "200" and areaTo "500", 200 and 500
                    // pass and 600 fails. If any of the three values cannot be parsed, including a
                    // null bound, the exception is printed and the range check is skipped rather
                    // than failed.
                    try {
                        Double enterdArea = Double.parseDouble(et_pad_plot_area.getText().toString());
                        Double minArea = Double.parseDouble(areaFrom);
                        Double maxArea = Double.parseDouble(areaTo);
                        if (enterdArea >= minArea && enterdArea <= maxArea) {
                            et_pad_plot_area.setError(null);
                        } else {
                            et_pad_plot_area.setError(getString(R.string.validation_field_from)+" "+areaFrom+" "+getString(R.string.validation_field_to)+" "+areaTo);
                            et_pad_plot_area.requestFocus();
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The terms checkbox is checked last, only after every field and location check
                // has passed.
                if (!cb_pad_buy_design.isChecked()) {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.pad_please_agree_to_terms_and_conditions));
                    return false;
                }
            }
        }

        return true;
    }

    private RecordPaymentPreapprovedRequestModel prepareModel() {
        // model is the same object as recordPaymentModel, so the field itself is updated.
        // checkValidation must have passed first, because selectedArea and selectedCity are read
        // here without null checks.
        RecordPaymentPreapprovedRequestModel model = recordPaymentModel;
        model.setAreaId(selectedArea.getAreaCode());
        model.setCityId(selectedCity.getCityCode());
        model.setEmiratesId(et_pad_owner_emirates_id.getText().toString());
        model.setGovNo(etPlotNumber.getText().toString());
        model.setOwnerName(et_pad_owner_name.getText().toString());
        model.setPlotArea(et_pad_plot_area.getText().toString());

        model.setApplicantName(et_pad_applicant_name.getText().toString());
        // A missing suburb, or the "-1" placeholder, is sent as an empty string.
        if (selectedSuburb != null && !selectedSuburb.getSuburbCode().equals("-1"))
            model.setSuburbId(selectedSuburb.getSuburbCode());
        else
            model.setSuburbId("");
        model.setMobile(et_pad_applicant_mobile.getText().toString());

        return model;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The next screen is built only after validation passes. The filled payment model
            // travels in its arguments under "record_payment", and the host activity swaps it into
            // container_main_pad.
            case R.id.ib_pad_next:
                if (checkValidation()) {
                    PADAttachmentFragment nxtFrag = new PADAttachmentFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("record_payment", prepareModel());
                    nxtFrag.setArguments(bundle);
                    ((PADesignsActivity) mContext).switchScreen(nxtFrag, R.id.container_main_pad);
                }
                break;
            case R.id.et_pad_gov_number:
                // The plot list goes to the picker as JSON under "plots_list", and request code
                // 200 is the value onActivityResult checks. With no plots, an error dialog shows
                // instead.
                if (plotsList != null && plotsList.size() > 0) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(getActivity(), RequestForInfoPlotNumberActivity.class);
                    bundle.putString("plots_list", new Gson().toJson(plotsList));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                } else
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.no_plot_number_found), getActivity().getString(R.string.error));

                break;
            case R.id.ib_clear:
                // Clearing also reruns editTextSelectorHint, so the hint and the clear button
                // match the now empty field.
                etPlotNumber.setText("");
                editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                break;
        }
    }

    // <editor-fold defaultstate="collapsed" desc=" Error Receiving Code" >
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum networkRequestEnum) {

        try {
            // Errors that arrive after mainView is null are ignored. Exceptions thrown inside this
            // handler are logged, not rethrown.
            if (mainView != null) {
                super.responseWithError(ex, networkRequestEnum);
                switch (networkRequestEnum) {
                    case TERMS_CONDITIONS_PRE_APPROVED: {
                        // A failed terms request only shows a server error toast, and the checkbox
                        // keeps whatever text it had.
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                    }
                    break;
                    case LAND_GUIDE_GET_AREA_LIST: {
                        // A failed area load leaves a single "-1" entry labelled as no area found,
                        // which checkValidation treats as no area chosen.
                        Log4a.d("LAND_GUIDE_GET_AREA_LIST", ex.toString());
                        areas.clear();
                        AreaList itemHit = new AreaList();
                        itemHit.setAreaCode("-1");
                        itemHit.setAreaName(getString(R.string.land_guide_no_area_found));
                        areas.add(itemHit);
                        spAreaAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spArea, false);
                    }
                    break;
                    case LAND_GUIDE_GET_SUBURB_LIST: {
                        // After a suburb failure, the area list is requested for the whole city
                        // with an empty suburb code. selectedCity must already be set for this
                        // call.
                        Log4a.d("LAND_GUIDE_GET_SUBURB_LIST", ex.toString());
                        suburbs.clear();
                        SuburbList itemHit = new SuburbList();
                        itemHit.setSuburbCode("-1");
                        itemHit.setSuburbName(getString(R.string.land_guide_no_suburb_found));
                        suburbs.add(itemHit);
                        spSuburbAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                        getAreaList(selectedCity.getCityCode(), "");
                    }
                    break;
                    case LAND_GUIDE_GET_CITY_LIST: {
                        // A failed city load disables all three levels, because nothing further
                        // can be requested without a city.
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", ex.toString());
                        cities.clear();
                        CityList itemHit = new CityList();
                        itemHit.setCityCode("-1");
                        itemHit.setCityName(getString(R.string.land_guide_no_city_found));
                        cities.add(itemHit);
                        spCityAdapter.notifyDataSetChanged();
                        setSpinnerEnabled(spCity, false);
                        setSpinnerEnabled(spSuburb, false);
                        setSpinnerEnabled(spArea, false);
                    }
                    break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);

        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Data Receiving Code" >

    @Override
    public void successWithData(Object data, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView != null) {
                super.successWithData(data, networkRequestEnum);

                switch (networkRequestEnum) {
                    case TERMS_CONDITIONS_PRE_APPROVED:
                        GetTermsAndConditionsPreApprovedResponseModel response_OBJ = GsonUtil.getObjectFromJsonObject(data, GetTermsAndConditionsPreApprovedResponseModel.class);
                        Log4a.d("TERMS_CONDITIONS_PRE_APPROVED", data.toString());
                        // Status "0" marks a usable response. The text is also kept in
                        // termsConditionsText so a restored view can reuse it.
                        if (response_OBJ.getStatus().equals("0")) {
                            termsConditionsText = response_OBJ.getText();
                            cb_pad_buy_design.setText(termsConditionsText);
                        }
                        break;
                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel city_OBJ = GsonUtil.getObjectFromJsonObject(data, GetCityListResponseModel.class);
                        cities.clear();
                        Log4a.d("LAND_GUIDE_GET_CITY_LIST", data.toString());
                        // A placeholder with code "-1" goes first, so server item i sits at
                        // spinner position i + 1.
                        if (city_OBJ.getCityList() != null && city_OBJ.getCityList().size() > 0) {
                            CityList itemHit = new CityList();
                            itemHit.setCityCode("-1");
                            itemHit.setCityName(getString(R.string.land_guide_select_city));
                            cities.add(itemHit);
                            cities.addAll(city_OBJ.getCityList());
                            spCityAdapter.notifyDataSetChanged();

                            // Looks for the design's city code in the padded list. On a match it
                            // replaces selectCityCode with that entry's code; without a match, the
                            // argument value stays.
                            for (int i = 0; i < cities.size(); i++) {
                                if (cities.get(i).getCityCode().equalsIgnoreCase(designListRequestModel.getCityCode())) {
                                    CityList citi = (CityList) spCity.getItemAtPosition(i);
                                    Log.e("city",citi.getCityName());
                                    selectCityCode = citi.getCityCode();

                                }
                            }
                        }
                        // dropdownSelector resets the spinner to position 0, so it must run before
                        // the loop selects the preset. For example, the server returns cities A, B
                        // and C and the preset matches B at i = 1; cities is then [placeholder, A,
                        // B, C], and setSelection(2) shows B.
                        dropdownSelector(spCity, tvSelectCity, city_OBJ.getCityList(), getString(R.string.land_guide_select_city), getString(R.string.land_guide_no_city_found));
                        for (int i = 0; i < city_OBJ.getCityList().size(); i++) {
                            if (selectCityCode.equalsIgnoreCase(city_OBJ.getCityList().get(i).getCityCode())) {
                                Log.e("selectCityCode " + i + " ", city_OBJ.getCityList().get(i).getCityCode() + " " + city_OBJ.getCityList().get(i).getCityName());
                                // On a match, the city is selected, locked, stored as selectedCity
                                // and used to request its suburbs. With no match, nothing further
                                // is requested.
                                spCity.setSelection(i + 1);
                                setSpinnerEnabled(spCity, false);
                                selectedCity = city_OBJ.getCityList().get(i);
                                getSuburbList(city_OBJ.getCityList().get(i).getCityCode());
                            }
                        }
                        break;
                    case LAND_GUIDE_GET_SUBURB_LIST:
                        GetSuburbListResponseModel suburb_OBJ = GsonUtil.getObjectFromJsonObject(data, GetSuburbListResponseModel.class);
                        suburbs.clear();

                        if (suburb_OBJ.getSuburbList() != null && suburb_OBJ.getSuburbList().size() > 0) {
                            SuburbList itemHit = new SuburbList();
                            itemHit.setSuburbCode("-1");
                            itemHit.setSuburbName(getString(R.string.land_guide_select_suburb));
                            suburbs.add(itemHit);
                            suburbs.addAll(suburb_OBJ.getSuburbList());
                            spSuburbAdapter.notifyDataSetChanged();
                            // Same matching as for cities: the design's suburb code, when found,
                            // replaces selectSuburbCode.
                            for (int i = 0; i < suburbs.size(); i++) {
                                if (suburbs.get(i).getSuburbCode().equalsIgnoreCase(designListRequestModel.getSuburbCode())) {
                                    SuburbList subrb = (SuburbList) spSuburb.getItemAtPosition(i);
                                    Log.e("subrub",subrb.getSuburbName());
                                    selectSuburbCode = subrb.getSuburbCode();
                                }
                            }
                        }
                        Log.e("suburb", selectSuburbCode + " ");
                        dropdownSelector(spSuburb, tvSelectSuburb, suburb_OBJ.getSuburbList(), getString(R.string.land_guide_select_suburb), getString(R.string.land_guide_no_suburb_found));
                        // With no suburbs, areas are loaded for the whole selected city.
                        if (suburb_OBJ.getSuburbList() == null || suburb_OBJ.getSuburbList().size() == 0) {
                            getAreaList(selectedCity.getCityCode(), "");
                            break;
                        }
                        for (int i = 0; i < suburb_OBJ.getSuburbList().size(); i++) {
                            if (selectSuburbCode.equalsIgnoreCase(suburb_OBJ.getSuburbList().get(i).getSuburbCode())) {
                                Log.e("selectSubrub " + i + " ", suburb_OBJ.getSuburbList().get(i).getSuburbCode() + " " + suburb_OBJ.getSuburbList().get(i).getSuburbName());
                                // Position i + 1 skips the placeholder. The area request pairs
                                // selectCityCode with this suburb's code.
                                spSuburb.setSelection(i + 1);
                                setSpinnerEnabled(spSuburb, false);
                                selectedSuburb = suburb_OBJ.getSuburbList().get(i);
                                getAreaList(selectCityCode, suburb_OBJ.getSuburbList().get(i).getSuburbCode());
                            }
                        }
                        break;
                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel area_OBJ = GsonUtil.getObjectFromJsonObject(data, GetAreaListResponseModel.class);
                        areas.clear();
                        if (area_OBJ.getAreaList() != null && area_OBJ.getAreaList().size() > 0) {
                            AreaList itemHit = new AreaList();
                            itemHit.setAreaCode("-1");
                            itemHit.setAreaName(getString(R.string.land_guide_select_area));
                            areas.add(itemHit);
                            areas.addAll(area_OBJ.getAreaList());
                            spAreaAdapter.notifyDataSetChanged();
                            for (int i = 0; i < areas.size(); i++) {
                                if (areas.get(i).getAreaCode().equalsIgnoreCase(designListRequestModel.getAreaCode())) {
                                    // This local selectedArea hides the field. The loop only
                                    // updates selectAreaCode; the field is assigned in the next
                                    // loop.
                                    AreaList selectedArea = (AreaList) spArea.getItemAtPosition(i);
                                    Log.e("area",selectedArea.getAreaName());
                                    selectAreaCode = selectedArea.getAreaCode();
                                }
                            }
                        }
                        dropdownSelector(spArea, tvSelectArea, area_OBJ.getAreaList(), getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                        for (int i = 0; i < area_OBJ.getAreaList().size(); i++) {
                            if (selectAreaCode.equalsIgnoreCase(area_OBJ.getAreaList().get(i).getAreaCode())) {
                                Log.e("selectareaname " + i + " ", area_OBJ.getAreaList().get(i).getAreaCode() + " " + area_OBJ.getAreaList().get(i).getAreaName());
                                // On a match, the area is locked and its plot numbers are
                                // requested. Until that response arrives, the plot field reflects
                                // the current plotsList.
                                spArea.setSelection(i + 1);
                                setSpinnerEnabled(spArea, false);
                                selectedArea = area_OBJ.getAreaList().get(i);
                                editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                                getPlotNumber(area_OBJ.getAreaList().get(i).getAreaCode());
                            }
                        }
                        break;
                    case LAND_GUIDE_GET_PLOTS_NUMBER:
                        GetPlotsNumberResponseModel plotsNumberResponseModel = GsonUtil.getObjectFromJsonObject(data, GetPlotsNumberResponseModel.class);
                        // The plot list is replaced, not merged. A null Gov_Number array leaves it
                        // empty, which makes the plot field non-clickable. The terms request that
                        // follows ends the chain.
                        plotsList.clear();
                        if (plotsNumberResponseModel.getGov_Number() != null) {
                            plotsList.addAll(plotsNumberResponseModel.getGov_Number());
                        }
                        editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                        getTermsAndConditionsPreapproved();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);

        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Events Handling" >

    private CityListSpinnerAdapter spCityAdapter = null;
    /**
     * Created in initListenerOrAdapter; the list handlers assume these are non-null.
     */
    private SuburbListSpinnerAdapter spSuburbAdapter = null;
    private AreaListSpinnerAdapter spAreaAdapter = null;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.sp_select_city:
                // A non-null selectCityCode means the city was preset, so selections on this
                // spinner are ignored. Otherwise a real city requests its suburbs, and the
                // placeholder empties the suburb and area lists.
                if (selectCityCode == null) {
                    CityList cityItem = cities.get(i);
                    if (!cityItem.getCityCode().equalsIgnoreCase("-1")) {
                        getSuburbList(cityItem.getCityCode());
                    } else {
                        suburbs.clear();
                        areas.clear();
                        spSuburbAdapter.notifyDataSetChanged();
                        spAreaAdapter.notifyDataSetChanged();
                    }
                    editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                    selectedCity = cityItem;
                }
                break;
            case R.id.sp_select_suburb:
                if (selectSuburbCode == null) {
                    SuburbList suburbItem = suburbs.get(i);
                    // There are three cases. A real suburb in a real city loads that suburb's
                    // areas. The placeholder suburb in a real city loads areas for the whole city,
                    // using an empty suburb code. Anything else empties the areas. In every case
                    // the area dropdown and plots are reset, because the old area no longer
                    // applies.
                    if (!suburbItem.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                        getAreaList(selectedCity.getCityCode(), suburbItem.getSuburbCode());
                    } else if (suburbItem.getSuburbCode().equalsIgnoreCase("-1") && !selectedCity.getCityCode().equalsIgnoreCase("-1")) {
                        getAreaList(selectedCity.getCityCode(), "");

                    } else {
                        areas.clear();
                    }
                    Log.e("selectSuburbCode ff", selectSuburbCode + " ");
                    dropdownSelector(spArea, tvSelectArea, areas, getString(R.string.land_guide_select_area), getString(R.string.land_guide_no_area_found));
                    if (plotsList != null) {
                        plotsList.clear();
                    }
                    editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));
                    selectedSuburb = suburbItem;
                }
                break;
            case R.id.sp_select_area:
                // Any area change drops the previous plot numbers. Only a real area, one whose
                // code is not "-1", requests new ones.
                if (selectAreaCode == null) {
                    if (plotsList != null) {
                        plotsList.clear();
                    }
                    editTextSelectorHint(this, ib_clear, etPlotNumber, plotsList, getString(R.string.et_land_info_plot_no), getString(R.string.no_plot_number_found));

                    AreaList areaItem = areas.get(i);
                    if (!areaItem.getAreaCode().equalsIgnoreCase("-1")) {
                        getPlotNumber(areaItem.getAreaCode());
                    }
                    selectedArea = areaItem;
                }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }
// </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Requests Code" >

    private BaseNetworkRequest getTermsAndConditionsPreapproved() {
        GetTermsAndConditionsPreApprovedRequestModel model = new GetTermsAndConditionsPreApprovedRequestModel();


        // The terms are requested in the app's current language number; the response sets the
        // checkbox text.
        model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getTermsAndConditionsPreapproved ", model.toString());
        TermsAndConditionsPreapprovedRequest _request = new TermsAndConditionsPreapprovedRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(_request, this, NetworkRequestEnum.TERMS_CONDITIONS_PRE_APPROVED);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return _request;
    }

    private BaseNetworkRequest getCityList() {
        GetCityListRequestModel model = new GetCityListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getCityList ", model.toString());
        GetCityListRequest _request = new GetCityListRequest(model);
        try {
            // The city request shows the loader unconditionally. If submitting the request throws,
            // the loader is hidden and the error is logged.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(_request, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return _request;
    }

    private BaseNetworkRequest getSuburbList(String cityCode) {
        GetSuburbListRequestModel model = new GetSuburbListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setCityCode(cityCode);

        Log4a.d("getSuburbList ", model.toString());
        GetSuburbListRequest _request = new GetSuburbListRequest(model);
        try {
            // The loader is shown only when none is counted yet, so the chained requests do not
            // stack loaders. Every caller here ignores the returned request.
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(_request, this, NetworkRequestEnum.LAND_GUIDE_GET_SUBURB_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return _request;
    }

    private BaseNetworkRequest getAreaList(String cityCode, String suburbCode) {
        GetAreaListRequestModel model = new GetAreaListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        // An empty suburb code asks for all areas of the city.
        model.setSuburbCode(suburbCode);
        model.setCityCode(cityCode);

        Log4a.e("getAreaList ", model.toString());
        GetAreaListRequest _request = new GetAreaListRequest(model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(_request, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return _request;
    }

    private BaseNetworkRequest getPlotNumber(String areaCode) {
        GetPlotsNumberRequestModel model = new GetPlotsNumberRequestModel();
        // Plot numbers are requested by area code alone, with no language set.
        model.setArea_Code("" + areaCode);

        Log4a.d("GetPlotsNumber", model.toString());
        GetPlotsNumberRequest _request = new GetPlotsNumberRequest(model);
        try {
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(_request, this, NetworkRequestEnum.LAND_GUIDE_GET_PLOTS_NUMBER);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return _request;
    }
// </editor-fold>

    public static void dropdownSelector(Spinner spinner, TextView textField, ArrayList arrayList, String blankText, String emptyText) {
        try {
            // A non-empty list shows, enables and resets the spinner to position 0, and hides the
            // text field. A null or empty list, or any exception, hides and disables the spinner
            // and shows emptyText in the text field. The spinner's parent must be a
            // RelativeLayout.
            if (arrayList != null && arrayList.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                textField.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                textField.setText(blankText);
                spinner.setEnabled(true);
                spinner.setSelection(0);
            } else {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textField.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                textField.setText(emptyText);
                spinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textField.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            textField.setText(emptyText);
            spinner.setEnabled(false);
        }
    }

    public static void editTextSelectorHint(PADBuyDesignFormFragment mFragment, ImageButton clearButton, TextView textView, ArrayList arrayList, String blankText, String emptyText) {
        try {
            // With plots, the field gets a bordered background, the choose hint and mFragment as
            // its click listener. Without plots, it gets a disabled look, the "none found" hint
            // and no click listener, so tapping it does nothing.
            if (arrayList != null && arrayList.size() > 0) {
                ((RelativeLayout) textView.getParent()).setBackground(textView.getResources().getDrawable(R.drawable.background_white_bordered));
                textView.setHint(blankText);
                textView.setOnClickListener(mFragment);
                textView.setTextColor(textView.getResources().getColor(R.color.FIELD_TEXTCOLOR));
            } else {
                ((RelativeLayout) textView.getParent()).setBackground(textView.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                textView.setHint(emptyText);
                textView.setOnClickListener(null);
                textView.setTextColor(textView.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
            }
        } catch (Exception e) {
            ((RelativeLayout) textView.getParent()).setBackground(textView.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            textView.setHint(emptyText);
            textView.setOnClickListener(null);
            textView.setTextColor(textView.getResources().getColor(R.color.FIELD_PLACEHOLDER_TEXTCOLOR));
        }
        // The clear button shows only for real text: non-empty and not equal, ignoring case, to
        // either hint string. For example, "" hides it and "1234" shows it.
        if (textView.getText().toString() != null && !textView.getText().toString().equalsIgnoreCase(blankText) && !textView.getText().toString().equalsIgnoreCase(emptyText) && textView.getText().toString().length() >= 1) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    private void setSpinnerEnabled(View view, boolean enabled) {
        // Only the enabled state and the parent RelativeLayout's background change; visibility is
        // left as it is.
        view.setEnabled(enabled);
        RelativeLayout parentLayout = ((RelativeLayout) view.getParent());

        parentLayout.setBackground(enabled ? getResources().getDrawable(R.drawable.dropdown_bg) :
                getResources().getDrawable(R.drawable.edittext_round_disable_bg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the plot picker's request code 200 with RESULT_OK is handled. The picked number
        // fills the field, decides the clear button and is saved in selectedGovtPlotNo for later
        // restores.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            etPlotNumber.setText("" + data.getStringExtra("plot_number"));

            if (etPlotNumber.getText().toString() != null && etPlotNumber.getText().toString().length() >= 1) {
                ib_clear.setVisibility(View.VISIBLE);
            } else {
                ib_clear.setVisibility(View.GONE);
            }
            selectedGovtPlotNo = etPlotNumber.getText().toString();
        }
    }

}
