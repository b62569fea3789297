/*
 * Shows a form for filtering the user's service requests, and keeps its state in the host
 * activity's currentFilterValue. Lists for city, area, status and type come from the fragment
 * arguments and feed the spinner adapters, and the form is then filled from currentFilterValue. A
 * spinner selection writes its code into the filter at once. Choosing a city also requests that
 * city's areas, and the reply rebuilds the area list with a "-1" placeholder at position 0. Text
 * and date fields are copied into the filter only when Search passes the date-range checks, and
 * then the screen is closed with onBackPressed. Reset replaces the filter with a new model set to
 * page "1".
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.barcode_scanner.IntentIntegrator;
import com.dalnovo.Sharka.Dev.landguide.AreaListSpinnerAdapter;
import com.dalnovo.Sharka.Dev.landguide.CityListSpinnerAdapter;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.AreaList;
import com.selbetor.networklayer.models.landguide.CityList;
import com.selbetor.networklayer.models.landguide.GetAreaListRequestModel;
import com.selbetor.networklayer.models.landguide.GetAreaListResponseModel;
import com.selbetor.networklayer.models.myservices.MyServicesFilterListRequestModel;
import com.selbetor.networklayer.models.myservices.StatusList;
import com.selbetor.networklayer.models.myservices.TrxTypesList;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The fragment is itself the click and spinner-selection listener, and both callbacks branch on
 * the view id.
 */
public class MyServicesFullFilterPopupFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * These fields are filled by the generated ViewInjector and set to null again by its reset, so
     * they are only valid while the injected view exists.
     */
    @InjectView(R.id.et_transaction_no)
    EditText et_transaction_no;
    @InjectView(R.id.tv_submission_date_from)
    TextView tv_submission_date_from;
    @InjectView(R.id.tv_submission_date_to)
    TextView tv_submission_date_to;
    @InjectView(R.id.sp_transaction_status)
    Spinner sp_transaction_status;
    @InjectView(R.id.sp_transaction_type)
    Spinner sp_transaction_type;
    @InjectView(R.id.et_owner_name)
    EditText et_owner_name;
    @InjectView(R.id.et_gov_no)
    EditText et_gov_no;
    @InjectView(R.id.sp_city)
    Spinner sp_city;
    @InjectView(R.id.sp_area)
    Spinner sp_area;
    @InjectView(R.id.et_property_no)
    EditText et_property_no;
    @InjectView(R.id.tv_payment_date_from)
    TextView tv_payment_date_from;
    @InjectView(R.id.tv_payment_date_to)
    TextView tv_payment_date_to;
    @InjectView(R.id.et_receipt_no)
    EditText et_receipt_no;
    @InjectView(R.id.iv_search)
    Button btSearch;
    @InjectView(R.id.iv_reset)
    Button btReset;
    @InjectView(R.id.ib_barcode)
    ImageButton ibBarcode;

    /**
     * One picker for each date field. Each is built in initViews on today's date, opened by
     * tapping its text view in onClick, and writes back through the matching OnDateSetListener
     * below.
     */
    private CustomDatePickerDialog dpDialogFromSubmission, dpDialogToSubmission, dpDialogFromPayment, dpDialogToPayment;

    /**
     * Cast from getBaseActivity in onCreateView. Its currentFilterValue is the filter state this
     * fragment reads in bindModelValues and writes in onItemSelected and onClick.
     */
    MyRequestActivity baseActivity;
    MyServicesFilterListRequestModel requestModel;

    /**
     * All four lists start empty. They are replaced from the arguments only when "applied_filter"
     * is present. onItemSelected reads the entry at the selected spinner position from these
     * lists. areaList is later cleared and refilled in place, followed by notifyDataSetChanged,
     * rather than being reassigned.
     */
    private ArrayList<CityList> cityList = new ArrayList<>();
    private ArrayList<AreaList> areaList = new ArrayList<>();
    private ArrayList<StatusList> statusList = new ArrayList<>();
    private ArrayList<TrxTypesList> trxTypeList = new ArrayList<>();

    private CityListSpinnerAdapter spCityAdapter;
    private AreaListSpinnerAdapter spAreaAdapter;
    TrxStatusSpinnerAdapter transactionStatusAdapter;
    TrxTypeSpinnerAdapter transactionTypeAdapter;

    /**
     * monthOfYear is zero-based, as DatePicker gives it, and getFormattedDate passes it on to
     * GregorianCalendar, which uses the same base. The isShown check skips any callback made while
     * the picker view is not on screen, so the field is only written when the date is set from a
     * visible picker.
     */
    DatePickerDialog.OnDateSetListener onDateSetFromSubmission = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (view.isShown()) {
                tv_submission_date_from.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };

    /**
     * Same pattern as above, writing the end of the submission range.
     */
    DatePickerDialog.OnDateSetListener onDateSetToSubmission = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (view.isShown()) {
                tv_submission_date_to.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };

    /**
     * Same pattern, writing the start of the payment range.
     */
    DatePickerDialog.OnDateSetListener onDateSetFromPayment = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (view.isShown()) {
                tv_payment_date_from.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };

    /**
     * Same pattern, writing the end of the payment range.
     */
    DatePickerDialog.OnDateSetListener onDateSetToPayment = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            if (view.isShown()) {
                tv_payment_date_to.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the layout params of its root are not resolved
        // against the container.
        mainView = inflater.inflate(R.layout.fragment_my_services_full_filter_popup, null);
        // Throws ClassCastException if the host activity is not a MyRequestActivity. All later
        // filter reads and writes go through this reference.
        baseActivity = (MyRequestActivity) getBaseActivity();

        try {
            // The lists are read only when an applied filter was passed as well. Without it, the
            // four empty lists stay in place and the spinners start empty. A failed cast is
            // logged, and any list assigned before the failure keeps its new value.
            if (getArguments() != null && getArguments().getSerializable("applied_filter") != null) {
                cityList = (ArrayList<CityList>) getArguments().getSerializable("cityList");
                areaList = (ArrayList<AreaList>) getArguments().getSerializable("areaList");
                statusList = (ArrayList<StatusList>) getArguments().getSerializable("statusList");
                trxTypeList = (ArrayList<TrxTypesList>) getArguments().getSerializable("trxTypeList");
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    /**
     * Sets the spinner touch handlers and builds the four date pickers. ibBarcode is wired here,
     * while the other click listeners are set in initListenerOrAdapter.
     */
    @Override
    public void initViews() {
        super.initViews();
        // Each touch handler hides the soft keyboard and returns false. The touch is therefore not
        // consumed, and the spinner still opens its dropdown.
        sp_transaction_status.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_transaction_type.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        sp_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
        // Every picker starts on the current date. Calendar.MONTH is zero-based, which is what
        // DatePickerDialog expects.
        dpDialogFromPayment = new CustomDatePickerDialog(getActivity(), onDateSetFromPayment,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE));

        dpDialogToPayment = new CustomDatePickerDialog(getActivity(), onDateSetToPayment,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE));

        dpDialogFromSubmission = new CustomDatePickerDialog(getActivity(), onDateSetFromSubmission,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE));

        dpDialogToSubmission = new CustomDatePickerDialog(getActivity(), onDateSetToSubmission,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE));
        ibBarcode.setOnClickListener(this);
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Builds the adapters over the current lists, then registers the listeners and fills the form.
     * The listeners are set before bindModelValues, so the selections it restores reach
     * onItemSelected. That call writes them back into currentFilterValue and, for a city, requests
     * its areas.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        tv_submission_date_from.setOnClickListener(this);
        tv_submission_date_to.setOnClickListener(this);
        tv_payment_date_from.setOnClickListener(this);
        tv_payment_date_to.setOnClickListener(this);
        btSearch.setOnClickListener(this);
        btReset.setOnClickListener(this);
        spCityAdapter = null;
        spAreaAdapter = null;
        transactionStatusAdapter = null;
        transactionTypeAdapter = null;
        spCityAdapter = new CityListSpinnerAdapter(getBaseActivity(), cityList);
        spAreaAdapter = new AreaListSpinnerAdapter(getBaseActivity(), areaList);
        transactionTypeAdapter = new TrxTypeSpinnerAdapter(getBaseActivity(), trxTypeList);
        transactionStatusAdapter = new TrxStatusSpinnerAdapter(getBaseActivity(), statusList);
        sp_city.setAdapter(spCityAdapter);
        sp_area.setAdapter(spAreaAdapter);
        sp_transaction_status.setAdapter(transactionStatusAdapter);
        sp_transaction_type.setAdapter(transactionTypeAdapter);
        sp_city.setOnItemSelectedListener(this);
        sp_area.setOnItemSelectedListener(this);
        sp_transaction_status.setOnItemSelectedListener(this);
        sp_transaction_type.setOnItemSelectedListener(this);

        // set values to ui
        bindModelValues();
    }

    /**
     * Copies currentFilterValue into the form. Each spinner is matched by scanning its list for
     * the first entry whose id equals the stored one. If the stored id is empty or not found, the
     * spinner keeps its current position. For example, with status ids "-1", "3", "5" and a stored
     * status of "5", the scan stops at index 2 and selects it.
     */
    private void bindModelValues() {
        et_transaction_no.setText(baseActivity.currentFilterValue.getTrxNo());
        tv_submission_date_to.setText(baseActivity.currentFilterValue.getSubmissionDateTo());
        tv_submission_date_from.setText(baseActivity.currentFilterValue.getSubmissionDateFrom());

        if (!CommonObjects.testEmpty(baseActivity.currentFilterValue.getStatusID())) {
            for (int i = 0; i < statusList.size(); i++) {
                if (statusList.get(i).getStatusID().equals(baseActivity.currentFilterValue.getStatusID())) {
                    sp_transaction_status.setSelection(i);
                    break;
                }
            }
        }

        if (!CommonObjects.testEmpty(baseActivity.currentFilterValue.getTrxTypeID())) {
            for (int j = 0; j < trxTypeList.size(); j++) {
                if (trxTypeList.get(j).getTrxTypeID().equals(baseActivity.currentFilterValue.getTrxTypeID())) {
                    sp_transaction_type.setSelection(j);
                    break;
                }
            }
        }

        et_owner_name.setText(baseActivity.currentFilterValue.getOwnerName());
        et_gov_no.setText(baseActivity.currentFilterValue.getGovNo());

        if (!CommonObjects.testEmpty(baseActivity.currentFilterValue.getCityCode())) {
            for (int k = 0; k < cityList.size(); k++) {
                if (cityList.get(k).getCityCode().equals(baseActivity.currentFilterValue.getCityCode())) {
                    sp_city.setSelection(k);
                    break;
                }
            }
        }

        // The area is matched against areaList as it stands now, which is the list passed in the
        // arguments. The list loaded after a city selection arrives later, in successWithData.
        if (!CommonObjects.testEmpty(baseActivity.currentFilterValue.getAreaCode())) {
            for (int l = 0; l < areaList.size(); l++) {
                if (areaList.get(l).getAreaCode().equals(baseActivity.currentFilterValue.getAreaCode())) {
                    sp_area.setSelection(l);
                    break;
                }
            }
        }

        et_property_no.setText(baseActivity.currentFilterValue.getPropertyNo());
        tv_payment_date_to.setText(baseActivity.currentFilterValue.getPaymentDateTo());
        tv_payment_date_from.setText(baseActivity.currentFilterValue.getPaymentDateFrom());
        et_receipt_no.setText(baseActivity.currentFilterValue.getReceiptNo());
    }

    /**
     * Fetches the areas for one city with an empty suburb code. The loader shown here is hidden
     * in the LAND_GUIDE_GET_AREA_LIST branches of responseWithError and successWithData, or at
     * once when the request can't be sent.
     */
    private void getAreaListRequest(String cityCode) {
        GetAreaListRequestModel model = new GetAreaListRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        model.setCityCode(cityCode);
        model.setSuburbCode("");

        GetAreaListRequest request = new GetAreaListRequest(model);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            // The fragment is passed as the callback, so the reply arrives in successWithData or
            // responseWithError under LAND_GUIDE_GET_AREA_LIST.
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception ex) {
            // Logs the cause when there is one, and the exception itself otherwise.
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * A code of "-1" marks the placeholder entry of a list. Selecting it stores null, which drops
     * that criterion from the filter, and any other entry stores its code. The position indexes
     * straight into the matching list, so the list must stay in the same order as its spinner's
     * items.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        switch (parent.getId()) {
            case R.id.sp_city: {
                CityList cityItem = cityList.get(position);
                if (!cityItem.getCityCode().equalsIgnoreCase("-1")) {
                    baseActivity.currentFilterValue.setCityCode(cityItem.getCityCode());
                    // Storing the code and requesting areas happen together. The area spinner is
                    // repopulated when the reply comes back.
                    getAreaListRequest(cityItem.getCityCode());
                } else {
                    // Going back to the city placeholder empties the area list and refreshes its
                    // spinner, so no areas from the previous city remain selectable.
                    baseActivity.currentFilterValue.setCityCode(null);
                    areaList.clear();
                    spAreaAdapter.notifyDataSetChanged();
                }
            }
            break;

            case R.id.sp_area: {
                AreaList area = areaList.get(position);
                if (!area.getAreaCode().equalsIgnoreCase("-1")) {
                    baseActivity.currentFilterValue.setAreaCode(area.getAreaCode());
                } else {
                    baseActivity.currentFilterValue.setAreaCode(null);
                }
            }
            break;

            case R.id.sp_transaction_status: {
                StatusList option = statusList.get(position);
                if (!option.getStatusID().equalsIgnoreCase("-1")) {
                    baseActivity.currentFilterValue.setStatusID(option.getStatusID());
                } else {
                    baseActivity.currentFilterValue.setStatusID(null);
                }
            }
            break;

            case R.id.sp_transaction_type: {
                TrxTypesList option = trxTypeList.get(position);
                if (!option.getTrxTypeID().equalsIgnoreCase("-1")) {
                    baseActivity.currentFilterValue.setTrxTypeID(option.getTrxTypeID());
                } else {
                    baseActivity.currentFilterValue.setTrxTypeID(null);
                }
            }
            break;
        }
    }

    /**
     * Switches a dropdown between two states, based on whether list has entries. With one or more
     * entries, the spinner is shown, enabled and reset to item 0, its RelativeLayout parent gets
     * the dropdown background, and the label is hidden with tvText. With a null or empty list, the
     * label is shown with spEmptyText and the spinner is hidden and disabled. Any exception falls
     * back to the disabled look. The spinner's parent is cast to RelativeLayout, so it must be
     * one.
     */
    public static void dropdownSelector(Spinner sp, TextView tv, ArrayList list, String tvText, String spEmptyText) {
        try {
            if (list != null && list.size() > 0) {
                ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.dropdown_bg));
                tv.setVisibility(View.GONE);
                sp.setVisibility(View.VISIBLE);
                tv.setText(tvText);
                sp.setEnabled(true);
                sp.setSelection(0);
            } else {
                ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                tv.setVisibility(View.VISIBLE);
                sp.setVisibility(View.GONE);
                tv.setText(spEmptyText);
                sp.setEnabled(false);
            }
        } catch (Exception ex) {
            ((RelativeLayout) sp.getParent()).setBackground(sp.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            tv.setVisibility(View.VISIBLE);
            sp.setVisibility(View.GONE);
            tv.setText(spEmptyText);
            sp.setEnabled(false);
        }
    }

    /**
     * Nothing is cleared here, so the filter keeps the last code written by onItemSelected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens a new instance of this fragment with the current filter and all four lists as
            // arguments. "applied_filter" is the key onCreateView checks before it reads the
            // lists.
            case R.id.myrequest_btAdvance:
                MyServicesFullFilterPopupFragment fragment = new MyServicesFullFilterPopupFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("applied_filter", baseActivity.currentFilterValue);
                bundle.putSerializable("cityList", cityList);
                bundle.putSerializable("areaList", areaList);
                bundle.putSerializable("statusList", statusList);
                bundle.putSerializable("trxTypeList", trxTypeList);
                fragment.setArguments(bundle);
                getBaseActivity().switchScreen(fragment, R.id.containerMain);
                break;

            case R.id.ib_barcode:
                // The integrator is bound to this fragment and starts a barcode scan.
                IntentIntegrator integrator = new IntentIntegrator(this);
                integrator.initiateScan();
                break;

            // Spinners are moved back to item 0 only when their list is non-empty. The text fields
            // are emptied, and the whole filter is replaced with a new model set to page "1". That
            // drops the spinner codes as well as the text criteria.
            case R.id.iv_reset: {
                try {
                    if (cityList.size() > 0) {
                        sp_city.setSelection(0);
                    }
                    if (areaList.size() > 0) {
                        sp_area.setSelection(0);
                    }
                    if (statusList.size() > 0) {
                        sp_transaction_status.setSelection(0);
                    }
                    if (trxTypeList.size() > 0) {
                        sp_transaction_type.setSelection(0);
                    }
                    et_transaction_no.setText("");
                    tv_submission_date_from.setText("");
                    tv_submission_date_to.setText("");
                    et_owner_name.setText("");
                    et_gov_no.setText("");
                    et_property_no.setText("");
                    tv_payment_date_from.setText("");
                    tv_payment_date_to.setText("");
                    et_receipt_no.setText("");
                    baseActivity.currentFilterValue = new MyServicesFilterListRequestModel();
                    baseActivity.currentFilterValue.setCurrentPage("1");
                } catch (Exception e) {
                    Log4a.printException(e);
                }
            }
            break;

            // Both ranges are checked before anything is saved. The parse only runs when the
            // from-field has text. If either date fails to parse, the range is accepted. If
            // getEarlierDate returns the to-date object, the range is rejected. For example, a
            // to-date three days before the from-date sets the flag false and shows the toast.
            case R.id.iv_search: {
                boolean isSubmissionDateCorrect = true;
                if (!(CommonObjects.testEmpty(tv_submission_date_from.getText().toString()) || CommonObjects.testEmpty(tv_submission_date_from.getText().toString()))) {
                    Date submissionFrom = DateUtil.getDateFromStringddMMyyyy(tv_submission_date_from.getText().toString());
                    Date submissionTo = DateUtil.getDateFromStringddMMyyyy(tv_submission_date_to.getText().toString());
                    if (!(submissionFrom == null || submissionTo == null))
                        if (DateUtil.getEarlierDate(submissionFrom, submissionTo) == submissionTo)
                            isSubmissionDateCorrect = false;
                }
                boolean isPaymentDateCorrect = true;
                // Same check as above, for the payment range.
                if (!(CommonObjects.testEmpty(tv_payment_date_from.getText().toString()) || CommonObjects.testEmpty(tv_payment_date_from.getText().toString()))) {
                    Date paymentFrom = DateUtil.getDateFromStringddMMyyyy(tv_payment_date_from.getText().toString());
                    Date paymentTo = DateUtil.getDateFromStringddMMyyyy(tv_payment_date_to.getText().toString());
                    if (!(paymentFrom == null || paymentTo == null))
                        if (DateUtil.getEarlierDate(paymentFrom, paymentTo) == paymentTo)
                            isPaymentDateCorrect = false;
                }
                if (isSubmissionDateCorrect && isPaymentDateCorrect) {
                    try {
                        // The text fields are copied in only here. Spinner codes were already
                        // stored by onItemSelected, so they are not read again.
                        baseActivity.currentFilterValue.setTrxNo("" + et_transaction_no.getText().toString());
                        baseActivity.currentFilterValue.setSubmissionDateFrom("" + tv_submission_date_from.getText().toString());
                        baseActivity.currentFilterValue.setSubmissionDateTo("" + tv_submission_date_to.getText().toString());
                        baseActivity.currentFilterValue.setOwnerName("" + et_owner_name.getText().toString());
                        baseActivity.currentFilterValue.setGovNo("" + et_gov_no.getText().toString());
                        baseActivity.currentFilterValue.setPropertyNo("" + et_property_no.getText().toString());
                        baseActivity.currentFilterValue.setPaymentDateFrom("" + tv_payment_date_from.getText().toString());
                        baseActivity.currentFilterValue.setPaymentDateTo("" + tv_payment_date_to.getText().toString());
                        baseActivity.currentFilterValue.setReceiptNo("" + et_receipt_no.getText().toString());
                        // Transaction type ids "102", "14" and "16" set both Sdtps flags to
                        // "false". Any other set type sets them to "true", and no type sets them
                        // to null. For example, a type of "14" gives "false" and "false".
                        if (baseActivity.currentFilterValue.getTrxTypeID() != null) {
                            if (baseActivity.currentFilterValue.getTrxTypeID().equals("102") || baseActivity.currentFilterValue.getTrxTypeID().equals("14")
                                    || baseActivity.currentFilterValue.getTrxTypeID().equals("16")) {
                                baseActivity.currentFilterValue.setSdtpsStatus("false");
                                baseActivity.currentFilterValue.setSdtpsTrxType("false");
                            } else {
                                baseActivity.currentFilterValue.setSdtpsStatus("true");
                                baseActivity.currentFilterValue.setSdtpsTrxType("true");
                            }
                        } else {
                            baseActivity.currentFilterValue.setSdtpsStatus(null);
                            baseActivity.currentFilterValue.setSdtpsTrxType(null);
                        }
                        // The model is marked as a search hit, and the form is emptied.
                        // onBackPressed then runs even when a copy step threw and only logged.
                        baseActivity.currentFilterValue.setSearchHit(true);
                        et_transaction_no.setText("");
                        tv_submission_date_from.setText("");
                        tv_submission_date_to.setText("");
                        et_owner_name.setText("");
                        et_gov_no.setText("");
                        et_property_no.setText("");
                        tv_payment_date_from.setText("");
                        tv_payment_date_to.setText("");
                        et_receipt_no.setText("");
                    } catch (Exception e) {
                        Log4a.printException(e);
                    }
                    baseActivity.onBackPressed();
                } else {
                    // On a rejected range, nothing is saved and the form stays open.
                    ToastUtils.showToast(getActivity(), getString(R.string.please_select_appropriate_date_range));
                }
            }
            break;

            // Each picker is shown only if it is not already open, so a repeated tap does not show
            // it twice.
            case R.id.tv_submission_date_from: {
                if (!dpDialogFromSubmission.isShowing())
                    dpDialogFromSubmission.show();
            }
            break;

            case R.id.tv_submission_date_to: {
                if (!dpDialogToSubmission.isShowing())
                    dpDialogToSubmission.show();
            }
            break;

            case R.id.tv_payment_date_from: {
                if (!dpDialogFromPayment.isShowing())
                    dpDialogFromPayment.show();
            }
            break;

            case R.id.tv_payment_date_to: {
                if (!dpDialogToPayment.isShowing())
                    dpDialogToPayment.show();
            }
            break;
        }
    }

    /**
     * Replies are ignored once mainView is null. The base handler runs first, and then an
     * area-list failure hides the loader that getAreaListRequest showed.
     */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, requestEnum);
                switch (requestEnum) {
                    case LAND_GUIDE_GET_AREA_LIST:
                        CommonActions.hideProgressLoader();
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Ignored once mainView is null, like the error path. For an area reply, the body is parsed
     * with Gson and areaList is rebuilt in place. A non-empty reply gets a "-1" "select area"
     * entry first, so position 0 maps to null in onItemSelected. For example, four areas become
     * five entries. An empty or missing list leaves areaList empty. An exception here is logged,
     * and the loader is not hidden.
     */
    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                super.successWithData(data, requestEnum);
                switch (requestEnum) {

                    case LAND_GUIDE_GET_AREA_LIST:
                        GetAreaListResponseModel getAreaListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetAreaListResponseModel.class);
                        areaList.clear();
                        if (getAreaListResponseModel.getAreaList() != null && getAreaListResponseModel.getAreaList().size() > 0) {
                            AreaList area = new AreaList();
                            area.setAreaCode("-1");
                            area.setAreaName(getString(R.string.land_guide_select_area));
                            areaList.add(area);
                            areaList.addAll(getAreaListResponseModel.getAreaList());
                        }
                        spAreaAdapter.notifyDataSetChanged();
                        CommonActions.hideProgressLoader();
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Builds the dd-MM-yyyy text that the date fields show and that Search parses back.
     * monthOfYear is zero-based, so day 7 with month index 0 gives "07" and "01" in the string.
     * Locale.ENGLISH keeps the digits from following the device locale.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        df.setCalendar(calendar);
        return df.format(calendar.getTime());
    }
}
