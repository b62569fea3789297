/*
 * Shows the signed-in user's requests as a paged list, with a collapsible search form (request
 * number, from and to date, status spinner) and a barcode scan that fills the request number.
 * Loading runs two SOAP tasks in a chain: the transaction type list first, then the status list,
 * which fills the spinner and sends the first list request for page 1. List pages come back
 * through onResponse, which appends the parsed rows, moves pageNo on after a non-empty page and
 * redraws through initModel. Search, reset and a pull at the top clear the shared list and restart
 * at page 1, while a pull at the bottom asks for pageNo with the filters last sent. Tapping a row
 * hands that bean to MyRequestActivity and switches to the confirm payment fragment.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.Dev.barcode_scanner.IntentIntegrator;
import com.dalnovo.Sharka.Dev.barcode_scanner.IntentResult;
import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.Dev.web_services.STDPSService;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.adapters.GeneralArrayAdapter;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * Acts as its own listener in four roles: clicks on the barcode button and both date fields, taps
 * on list rows, service responses registered in initObjects, and swipe refreshes.
 */
public class MyRequestFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResponseListenerString, View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {


    @InjectView(R.id.ib_barcode)
    ImageButton ibBarcode;
    private SimpleDateFormat dateFormatter;


    @InjectView(R.id.select_application_lv_applications)
    ListView lvApplications;

    @InjectView(R.id.tv_no_data_found)
    DsTpsTextView tvNoDataFound;

    SoapParser parser;

    TransactionListAdaptor transactionListAdaptor;

    private TransparentProgressDialog progressDialog;

    STDPSService sdtpsService;

    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;

    /**
     * Page to request next. It starts at 1, onResponse adds one after each non-empty page, and
     * search, reset, a top pull and the status callback set it back to 1.
     */
    int pageNo = 1;
    /**
     * These four hold the filters of the last request sent, not what the form shows now, so a
     * bottom pull keeps paging the last search even if the user has since edited the fields.
     */
    String selectedTrxNo = "";
    String selectedFromDate = "";
    String selectedToDate = "";
    String selectedStatus = "";
    /**
     * Despite its name, this adapter is built over transactionStatusLists, so the spinner shows
     * statuses.
     */
    GeneralArrayAdapter transactionTypeAdapter = null;

    TransactionTypeBean selectedTransactionType = null;
    TransactionTypeBean selectedTransactionStatus = null;
    String selectedDate = null;

    private String app_language;

    /**
     * Backing list shared with transactionListAdaptor. It is only cleared or appended in place, so
     * the adapter keeps seeing it; replacing the reference would detach the adapter.
     */
    ArrayList<TransactionListBean> transactionListBeanList = new ArrayList<TransactionListBean>();
    String cachedTransactionListResponse = "";
    /**
     * Set when a row is tapped and cleared again in onResume.
     */
    boolean isNextClicked = false;
    String userName;
    CommonActions ca;

    /**
     * Writes the picked day into the from field as dd-MM-yyyy. The isShown check writes only while
     * the picker view is on screen.
     */
    DatePickerDialog.OnDateSetListener onDateSetFrom = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                etByDateFrom.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };
    /**
     * Same as onDateSetFrom but fills the to field.
     */
    DatePickerDialog.OnDateSetListener onDateSetTo = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                etByDateTo.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };
    /**
     * The two tasks are kept so the progress dialog's cancel handler and onStop can cancel them.
     */
    private SoapConnectivityTask transactionTypeTask;
    private SoapConnectivityTask transactionStatusTask;
    private CustomDatePickerDialog dpDialogFrom;
    private CustomDatePickerDialog dpDialogTo;
    @InjectView(R.id.myrequest_rlFilterBtn)
    RelativeLayout rlFilterBtn;
    @InjectView(R.id.myrequest_llSearchForm)
    LinearLayout llSearchForm;
    @InjectView(R.id.myrequest_etByReqNo)
    EditText etByReqNo;

    @InjectView(R.id.myrequest_spByReqType)
    Spinner spByReqType;
    @InjectView(R.id.myrequest_btSearch)
    ImageButton btSearch;
    @InjectView(R.id.myrequest_btReset)
    ImageButton btReset;
    private CustomDatePickerDialog rlDatePickerDialog;
    @InjectView(R.id.myrequest_ivDropDown)
    ImageView myRequestDropDown;

    /**
     * Maps from numeric type id and status id to the name in the current language. Both are handed
     * to the list parser to label rows.
     */
    private Map<Integer, String> transactionTypeList = new HashMap<Integer, String>();
    private Map<Integer, String> transactionStatusList = new HashMap<Integer, String>();
    @InjectView(R.id.myrequest_etByDateFrom)
    TextView etByDateFrom;
    @InjectView(R.id.myrequest_etByDateTo)
    TextView etByDateTo;
    /**
     * transactionStatusLists backs the spinner; once the status task has run, index 0 is a
     * placeholder whose id is the empty string.
     */
    private ArrayList<TransactionTypeBean> transactionTypeLists = new ArrayList<>();
    private ArrayList<TransactionTypeBean> transactionStatusLists = new ArrayList<>();
    /**
     * Starts true, so the first tap on the filter bar collapses the form.
     */
    private boolean isSearchShown = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ca, userName and app_language are set before setupFragment. The SOAP callbacks later
        // read app_language, and each list request sends userName.
        mainView = inflater.inflate(R.layout.fragment_my_request, null);
        ca = new CommonActions(getActivity());
        userName = UserManager.getInstance().getUsername();
        app_language = LocaleSinglton.getInstance(getActivity()).getLanguage();
        setupFragment();

        return mainView;
    }

    /**
     * monthOfYear is zero-based, as Calendar expects, so month index 0 prints as 01.
     * Locale.ENGLISH keeps the pattern's digits the same whatever the device locale is.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.setCalendar(calendar);
        return sdf.format(calendar.getTime());
    }

    @Override
    public void initViews() {
        super.initViews();

        // Both pickers are created once, starting at the current day, and are only shown again
        // later by onClick.
        dpDialogFrom = new CustomDatePickerDialog(getActivity(), onDateSetFrom, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        dpDialogTo = new CustomDatePickerDialog(getActivity(), onDateSetTo, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        ibBarcode.setOnClickListener(this);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        sdtpsService = new STDPSService(getActivity());
        parser = new SoapParser();
        SoapParser.init();
        sdtpsService.setResponseListnerString(this);

        // The loader can be cancelled. Cancelling it stops any running SOAP task and finishes the
        // hosting activity, so the screen is not left half loaded. It is dismissed when the status
        // list arrives, or if creating the status task throws.
        progressDialog = TransparentProgressDialog.show(getActivity(), null, null, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (transactionTypeTask != null)
                    transactionTypeTask.cancel(true);
                if (transactionStatusTask != null)
                    transactionStatusTask.cancel(true);
                getActivity().finish();
            }
        });
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Loading starts only when connected. Otherwise an error dialog is shown and nothing is
        // fetched, so the spinner and list stay empty until a later search, reset or pull.
        if (GlobalUtils.isConnected(this, false))
            getTransactionTypeListLoad();
        else
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The adapter is given the shared list itself, so notifyDataSetChanged is enough after
        // each clear or addAll.
        transactionListAdaptor = new TransactionListAdaptor(getActivity(), 0, transactionListBeanList);
        lvApplications.setAdapter(transactionListAdaptor);
        lvApplications.setOnItemClickListener(this);
        lvApplications.setTextFilterEnabled(true);
        mSwipyRefreshLayout.setOnRefreshListener(this);

        transactionTypeAdapter = new GeneralArrayAdapter(getActivity(), R.layout.cell_spinner_department_my_service, transactionStatusLists, DepartmentSpinnerCell.class);
        spByReqType.setAdapter(transactionTypeAdapter);

        spByReqType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes transactionStatusLists directly, which relies on the adapter
                // being built over that same list. Position 0 picks the placeholder with the empty
                // id.
                selectedTransactionStatus = transactionStatusLists.get(position);
                selectedStatus = selectedTransactionStatus.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The arrow icon changes at once, but the flag that chooses the branch only becomes false
        // at the end of the collapse animation. A second tap during that animation therefore
        // collapses again.
        rlFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearchShown()) {
                    collapse();
                    myRequestDropDown.setImageResource(R.drawable.ic_dropdownicn);
                    Log.d("isSearchShown", "false");
                } else {
                    expand();
                    myRequestDropDown.setImageResource(R.drawable.ic_dropdownicn_up);
                    Log.d("isSearchShown", "true");
                }
            }
        });

        etByDateFrom.setOnClickListener(this);
        etByDateTo.setOnClickListener(this);


        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(MyRequestFragment.this, false)) {
                    boolean isAppropriateDateRange = true;
                    if (!CommonObjects.testEmpty(etByDateFrom.getText().toString()) && !CommonObjects.testEmpty(etByDateFrom.getText().toString())) {
                        // Runs only when the from field has text. If either parse yields null, the
                        // range check is skipped and the search goes ahead.
                        Date d1 = DateUtil.getDateFromStringddMMyyyy(etByDateFrom.getText().toString());
                        Date d2 = DateUtil.getDateFromStringddMMyyyy(etByDateTo.getText().toString());
                        // the "to" date must not be earlier than the "from" date
                        if (d1 != null && d2 != null && DateUtil.getEarlierDate(d1, d2) == d2)
                            isAppropriateDateRange = false;
                    }
                    // A rejected range sends nothing and only shows a toast.
                    if (isAppropriateDateRange) {
                        CommonActions.hideKeyboard(getActivity());
                        // The pull spinner is stopped because this path shows the progress loader
                        // instead.
                        showRefreshLoader(false);
                        // Snapshot the filters into fields so later bottom pulls page through this
                        // same search.
                        selectedTrxNo = (etByReqNo.getText() != null) ? etByReqNo.getText().toString() : "";
                        selectedStatus = (selectedTransactionStatus != null) ? selectedTransactionStatus.getId() : "";
                        selectedFromDate = (etByDateFrom.getText() != null) ? etByDateFrom.getText().toString() : "";
                        selectedToDate = (etByDateTo.getText() != null) ? etByDateTo.getText().toString() : "";
                        pageNo = 1;
                        // Cleared before the request because onResponse appends. Without the
                        // clear, results of the new search would follow the old rows.
                        transactionListBeanList.clear();
                        transactionListAdaptor.notifyDataSetChanged();
                        CommonActions.showProgressLoader(getActivity());
                        // The page size sent is fixed at 25.
                        sdtpsService.getTransactionListMyRequest(userName, selectedStatus, selectedFromDate, selectedToDate, selectedTrxNo, "" + pageNo, "25");
                    } else {
                        ToastUtils.showToast(getActivity(), getString(R.string.please_select_appropriate_date_range));
                    }

                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });

        btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(MyRequestFragment.this, false)) {
                    CommonActions.hideKeyboard(getActivity());
                    showRefreshLoader(false);
                    // Empty the form, then derive the filters from the now empty fields. Index 0
                    // of the spinner is the placeholder.
                    etByReqNo.setText("");
                    etByDateFrom.setText("");
                    etByDateTo.setText("");
                    spByReqType.setSelection(0);
                    selectedTrxNo = (etByReqNo.getText() != null) ? etByReqNo.getText().toString() : "";
                    // Set directly instead of waiting for the spinner listener to report the new
                    // selection.
                    selectedStatus = "";
                    selectedFromDate = (etByDateFrom.getText() != null) ? etByDateFrom.getText().toString() : "";
                    selectedToDate = (etByDateTo.getText() != null) ? etByDateTo.getText().toString() : "";
                    CommonActions.showProgressLoader(getActivity());
                    pageNo = 1;
                    transactionListBeanList.clear();
                    transactionListAdaptor.notifyDataSetChanged();
                    sdtpsService.getTransactionListMyRequest(userName, selectedStatus, selectedFromDate, selectedToDate, selectedTrxNo, "" + pageNo, "25");
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });
    }

    public boolean isSearchShown() {
        return isSearchShown;
    }

    public void setSearchShown(boolean searchShown) {
        isSearchShown = searchShown;
    }

    private void expand() {
        //set Visible
        llSearchForm.setVisibility(View.VISIBLE);

        // Measuring with UNSPECIFIED specs gives the form's natural height, even while its layout
        // height is still 0 after a collapse.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llSearchForm.measure(widthSpec, heightSpec);

        // Animates from 0 up to that height, for example 0 to 300 px. Each frame is written into
        // the layout params by slideAnimator.
        ValueAnimator mAnimator = slideAnimator(0, llSearchForm.getMeasuredHeight());
        mAnimator.start();
        // isShown also checks the ancestors, so the flag becomes true only if the form and all its
        // parents are visible.
        setSearchShown(llSearchForm.isShown());
    }

    private void collapse() {
        // Starts from the current on-screen height and shrinks it to 0.
        int finalHeight = llSearchForm.getHeight();
        ValueAnimator mAnimator = slideAnimator(finalHeight, 0);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                llSearchForm.setVisibility(View.GONE);
                // The flag becomes false only here, after the height reaches 0 and the form is
                // GONE.
                setSearchShown(llSearchForm.isShown());
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mAnimator.start();
    }

    /**
     * Returns an unstarted animator. Every frame sets llSearchForm's layout height to the current
     * value; setLayoutParams makes the parent lay it out again, so the form grows or shrinks
     * smoothly.
     */
    private ValueAnimator slideAnimator(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llSearchForm.getLayoutParams();
                layoutParams.height = value;
                llSearchForm.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onResume() {
        super.onResume();
        isNextClicked = false;
    }

    /**
     * Second step of the loading chain, started only after the type list came back non-empty.
     * Fills the status spinner and, if any status arrived, dismisses the start-up dialog and
     * requests page 1 with the current filters. The try only covers constructing the task; the
     * callback runs later, outside it.
     */
    protected void mapTransactionStatusContent() {
        try {

            transactionStatusTask = new SoapConnectivityTask(getActivity(), "getStatusList", null, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject Response) {
                    if (Response != null) {

                        int count = Response.getPropertyCount();

                        // The list is cleared so a repeated load does not duplicate the options.
                        // The id map is not cleared, but put replaces entries with the same id.
                        transactionStatusLists.clear();

                        TransactionTypeBean selectType = new TransactionTypeBean();
                        selectType.setId("");
                        selectType.setTitle(getString(R.string.label_select_a_value_optional));
                        transactionStatusLists.add(selectType);

                        for (int i = 0; i < count; i++) {
                            SoapObject cs = (SoapObject) Response.getProperty(i);
                            TransactionTypeBean item = new TransactionTypeBean();
                            // The English names are used only when the language is en, ignoring
                            // case. Any other language takes the Arabic fields.
                            if (app_language.equalsIgnoreCase("en")) {
                                item.setTitle(cs.getProperty("statusNameEn").toString());
                                item.setId(cs.getProperty("statusId").toString());
                                // statusId must parse as an int, or Integer.parseInt throws
                                // NumberFormatException inside this callback.
                                transactionStatusList.put(Integer.parseInt(cs.getProperty("statusId").toString()), cs.getProperty("statusNameEn").toString());
                            } else {
                                item.setTitle(cs.getProperty("statusNameAr").toString());
                                item.setId(cs.getProperty("statusId").toString());
                                transactionStatusList.put(Integer.parseInt(cs.getProperty("statusId").toString()), cs.getProperty("statusNameAr").toString());
                            }
                            transactionStatusLists.add(item);
                        }
                        // Tests the id map rather than the spinner list. The list always holds at
                        // least the placeholder.
                        if (transactionStatusList.size() < 1) {
                            GlobalUtils.showToast(getActivity(), getString(R.string.server_error));
                            CommonActions.hideProgressLoader();
                        } else {
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            // Starts the first page from an empty list, with whatever filters are
                            // set, which are empty at start-up.
                            pageNo = 1;
                            transactionListBeanList.clear();
                            sdtpsService.getTransactionListMyRequest(userName, selectedStatus, selectedFromDate, selectedToDate, selectedTrxNo, "" + pageNo, "25");
                        }
                        transactionTypeAdapter.notifyDataSetChanged();
                    } else {
                        CommonActions.hideProgressLoader();
                        GlobalUtils.showToast(getActivity(), getString(R.string.server_error));
                    }
                }
            });
        } catch (Exception e) {
            if (progressDialog != null)
                progressDialog.dismiss();
            e.printStackTrace();
        }
        transactionStatusTask.execute();
    }

    /**
     * First step of the loading chain. It shows the progress loader and fetches the transaction
     * types, which fill transactionTypeList for the parser. Only a non-empty result goes on to
     * mapTransactionStatusContent; any other outcome hides the loader and stops the chain, leaving
     * the list unrequested.
     */
    protected void getTransactionTypeListLoad() {
        CommonActions.showProgressLoader(getActivity());

        try {

            transactionTypeTask = new SoapConnectivityTask(getActivity(), "getTrxTypeList", null, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject Response) {
                    if (Response != null) {
                        int count = Response.getPropertyCount();
                        // Items are appended to transactionTypeLists, which is not cleared first.
                        for (int i = 0; i < count; i++) {
                            SoapObject cs = (SoapObject) Response.getProperty(i);
                            TransactionTypeBean item = new TransactionTypeBean();
                            if (app_language.equalsIgnoreCase("en")) {
                                item.setTitle(cs.getProperty("trxTypeDescEn").toString());
                                item.setId(cs.getProperty("trxTypeId").toString());
                                transactionTypeList.put(Integer.parseInt(cs.getProperty("trxTypeId").toString()), cs.getProperty("trxTypeDescEn").toString());
                            } else {
                                item.setTitle(cs.getProperty("trxTypeDescAr").toString());
                                item.setId(cs.getProperty("trxTypeId").toString());
                                transactionTypeList.put(Integer.parseInt(cs.getProperty("trxTypeId").toString()), cs.getProperty("trxTypeDescAr").toString());
                            }
                            transactionTypeLists.add(item);
                        }
                        if (transactionTypeLists.size() < 1) {
                            CommonActions.hideProgressLoader();

                        } else {
                            mapTransactionStatusContent();

                        }
                        transactionTypeAdapter.notifyDataSetChanged();
                    } else {
                        CommonActions.hideProgressLoader();

                    }
                }
            });
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            e.printStackTrace();
        }
        transactionTypeTask.execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels both loading tasks whenever the fragment stops.
        if (transactionTypeTask != null)
            transactionTypeTask.cancel(true);
        if (transactionStatusTask != null)
            transactionStatusTask.cancel(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_barcode:
                // The scan result comes back through onActivityResult.
                new IntentIntegrator(this).initiateScan();
                break;
            case R.id.myrequest_etByDateFrom:
                // The isShowing guard keeps a quick second tap from opening the same picker twice.
                if (dpDialogFrom.isShowing() != true)
                    dpDialogFrom.show();
                break;
            case R.id.myrequest_etByDateTo:
                if (dpDialogTo.isShowing() != true)
                    dpDialogTo.show();
                break;
        }

    }

    /**
     * The pageNo parameter shadows the field, so the page sent is the string the caller passes.
     * The page size is always 25, whatever perPageCount holds.
     */
    private void getTransactionListRequest(String pageNo, String perPageCount) {
        sdtpsService.getTransactionListMyRequest(userName, selectedStatus, selectedFromDate, selectedToDate, selectedTrxNo, "" + pageNo, "25");
    }

    /**
     * mSwipyRefreshLayout is null after the views are reset, so the call is skipped then.
     */
    private void showRefreshLoader(boolean value) {
        if (mSwipyRefreshLayout != null)
            mSwipyRefreshLayout.setRefreshing(value);
    }

    /**
     * A pull at the top clears the list and asks for page 1 again. A pull at the bottom asks for
     * the page in pageNo, which the response handler advances. initModel clears the spinner once a
     * list response arrives.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log4a.v("Appointment List", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // mainView is null until onCreateView has run, and then the pull does nothing.
        if (mainView != null) {
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                if (ConnectivityUtils.isConnected(getActivity())) {
                    pageNo = 1;
                    // Clearing first makes page 1 replace the list instead of being appended to
                    // it.
                    transactionListBeanList.clear();
                    transactionListAdaptor.notifyDataSetChanged();
                    getTransactionListRequest("" + pageNo, "25");
                    showRefreshLoader(true);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    showRefreshLoader(false);
                }
            } else {
                if (ConnectivityUtils.isConnected(getActivity())) {
                    // Uses pageNo as onResponse left it. For example, after two non-empty pages it
                    // is 3. After an empty page it is unchanged, so the same page is asked for
                    // again.
                    getTransactionListRequest("" + pageNo, "25");
                    showRefreshLoader(true);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    showRefreshLoader(false);
                }
            }
        }
    }

    /**
     * Redraws the list from the shared bean list. It stops the pull spinner, notifies the adapter,
     * and shows either the list or the no-data text, depending on whether any rows are held. It is
     * skipped once the fragment has no activity.
     */
    private void initModel() {
        if (getActivity() != null) {
            showRefreshLoader(false);
            if (transactionListBeanList != null && transactionListBeanList.size() > 0) {
                transactionListAdaptor.notifyDataSetChanged();
                lvApplications.setVisibility(View.VISIBLE);
                tvNoDataFound.setVisibility(View.GONE);
            } else {
                transactionListAdaptor.notifyDataSetChanged();
                lvApplications.setVisibility(View.GONE);
                tvNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The connectivity check runs even though the tap itself sends no request.
        if (ConnectivityUtils.isConnected(getActivity())) {
            if (transactionListBeanList != null && transactionListBeanList.size() > 0) {
                isNextClicked = true;
                ((MyRequestActivity) getActivity()).setBeanTransactionList(transactionListBeanList.get(position));
                MyRequestActivity.switchContent(new MyRequestConfirmPaymentFragment(), getActivity());

            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.alert_error_title), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles service replies by flag. Replies that arrive after the fragment has lost its
     * activity, or with a null body, are ignored. Any exception thrown while handling a reply is
     * swallowed and the view is redrawn through initModel.
     */
    @Override
    public void onResponse(int flag, String response) {
        try {

            if (getActivity() != null && response != null) {

                switch (flag) {
                    case Tags.RESPONSE_GET_FEES:
                        // The fees reply is stored on the activity even when it has no total fee.
                        // The confirm page opens only when a non-empty total is present.
                        PaymentInfo paymentInfo = SoapParser.parseGetFeesResponse(response);
                        ((MyRequestActivity) getActivity()).setPaymentInfo(paymentInfo);

                        if (paymentInfo != null && !CommonObjects.testEmpty(paymentInfo.getTotalFee())) {
                            MyRequestActivity.switchContent(new MyRequestConfirmPaymentFragment(), getActivity());
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_payment_info_not_found), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case Tags.RESPONSE_GET_TRANSACTION:
                        // Calls hideProgressLoader as many times as getProgressLoaderCount
                        // reports. Search, reset and the start-up chain each show the loader
                        // before a list request.
                        for (int i = 0; i < CommonActions.getProgressLoaderCount(); i++) {
                            CommonActions.hideProgressLoader();
                        }
                        if (transactionListBeanList.size() < 1)
                            transactionListBeanList.clear();
                        ArrayList<TransactionListBean> taransactionBeansList = SoapParser.parseTransactionListMyServices(response, transactionTypeList, transactionStatusList, selectedDate, selectedTransactionType);
                        if (taransactionBeansList != null) {
                            if (taransactionBeansList.size() > 0) {
                                // pageNo moves on only after a non-empty page. For example, 25
                                // rows on page 2 make it 3, while 0 rows leave it at 2.
                                pageNo = pageNo + 1;
                            }
                        }
                        // A null parse result makes addAll throw; the catch below then redraws
                        // through initModel.
                        transactionListBeanList.addAll(taransactionBeansList);
                        initModel();
                        break;
                }
            }

        } catch (Exception e) {
            initModel();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a scan result whose contents are not null is written into the request-number field.
        // The search still has to be started with the search button.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                // handle scan result
                Log.d("Success", scanResult.toString());
                etByReqNo.setText(scanResult.getContents());

            }
        }

    }

    private void initObjs() {

    }
}
