/*
 * Shows the user's service requests as a paged, pull-to-refresh list, filtered by a search form
 * with a request number, a date range, a status and a type, plus a barcode scan that fills the
 * request number. Filter edits, spinner choices, search and reset all write into the host
 * activity's currentFilterValue. Each list request sends that model as it is, with the page number
 * and the user stamped on. Network replies arrive through successWithData and responseWithError,
 * keyed by NetworkRequestEnum; on first load the status, type and city lookups are chained one
 * after another, and the city reply triggers the list request. Failed requests are resent once,
 * tracked in resentRequests.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.Dev.web_services.ResponseListenerString;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.GeneralBaseAdapter;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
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
import com.selbetor.networklayer.models.myservices.MyServicesFilterListRequestModel;
import com.selbetor.networklayer.models.myservices.MyServicesFilterListResponseModel;
import com.selbetor.networklayer.models.myservices.MyServicesFilterStatusRequestModel;
import com.selbetor.networklayer.models.myservices.MyServicesFilterStatusResponseModel;
import com.selbetor.networklayer.models.myservices.MyServicesFilterTrxTypeRequestModel;
import com.selbetor.networklayer.models.myservices.MyServicesFilterTrxTypeResponseModel;
import com.selbetor.networklayer.models.myservices.StatusList;
import com.selbetor.networklayer.models.myservices.TrxTypesList;
import com.selbetor.networklayer.requests.landguide.GetAreaListRequest;
import com.selbetor.networklayer.requests.landguide.GetCityListRequest;
import com.selbetor.networklayer.requests.myservices.GetMyServicesListRequest;
import com.selbetor.networklayer.requests.myservices.GetMyServicesTransactionStatusRequest;
import com.selbetor.networklayer.requests.myservices.GetMyServicesTransactionTypeRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Registers itself as the click and spinner-selection listener. Its own onRefresh, onItemClick and
 * onResponse are empty, because pull-to-refresh is handled by the anonymous listener set in
 * initListenerOrAdapter.
 */
public class MyServicesFullFilterListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, ResponseListenerString, View.OnClickListener,
        SwipyRefreshLayout.OnRefreshListener, AdapterView.OnItemSelectedListener {


    @InjectView(R.id.sp_transaction_type)
    Spinner sp_transaction_type;

    @InjectView(R.id.tv_no_data_found)
    TextView tv_no_data_found;

    @InjectView(R.id.myrequest_trxStatus)
    Spinner spTrxStatus;

    /**
     * Declared as TextView and filled by the date pickers, bindValuesFromModel and reset. The
     * search button reads these strings back for its range check and copies them into the filter.
     */
    @InjectView(R.id.myrequest_etByDateFrom)
    TextView etByDateFrom;

    @InjectView(R.id.myrequest_etByDateTo)
    TextView etByDateTo;

    @InjectView(R.id.myrequest_llSearchForm)
    LinearLayout llSearchForm;

    @InjectView(R.id.myrequest_etByReqNo)
    EditText etByReqNo;

    @InjectView(R.id.myrequest_rlFilterBtn)
    RelativeLayout rlFilterBtn;

    @InjectView(R.id.srl_myservices)
    SwipyRefreshLayout srlMyServices;

    @InjectView(R.id.rv_myservices)
    RecyclerView rvMyServices;


    @InjectView(R.id.myrequest_btAdvance)
    Button bAdvance;

    @InjectView(R.id.myrequest_btSearch)
    Button bSearch;

    @InjectView(R.id.myrequest_btReset)
    Button bReset;

    @InjectView(R.id.ib_barcode)
    ImageButton ibBarcode;

    @InjectView(R.id.myrequest_ivDropDown)
    ImageView myRequestDropDown;

    LinearLayoutManager llManager;

    /**
     * Renders getLocalDataSource(), the rows of every page loaded so far, with one
     * MyServicesFullFilterListCell per item. Code that changes that list must call
     * notifyDataSetChanged afterwards.
     */
    GeneralBaseAdapter<MyServicesFullFilterListCell> baseAdapter;
    /**
     * Host activity, set by the cast in onCreateView. Its currentFilterValue holds the filter that
     * is read and written throughout this class, and reset replaces it outright.
     */
    MyRequestActivity baseActivity;
    /**
     * The 1-based page sent in the next list request. A top pull, a search or a reset sets it to
     * 1, a bottom pull adds 1, and a list request that fails twice steps it back with a floor of
     * 1.
     */
    Integer currentPageNo = new Integer(1);
    /**
     * A bottom pull requests another page only while the loaded row count differs from this value.
     * A top pull resets it to 0.
     */
    Integer totalRecordCount = new Integer(0);

    /**
     * Static, so these lists outlive this instance; onItemSelected indexes into them by position.
     * The spinner adapters hold whichever list objects exist when initListenerOrAdapter runs,
     * which is why the status and type replies clear and refill the lists in place instead of
     * assigning new ones. Index 0 is the "-1" placeholder whenever the server returned any
     * entries.
     */
    public static ArrayList<StatusList> statusList = new ArrayList<>();
    public static ArrayList<TrxTypesList> trxTypeList = new ArrayList<>();

    TrxStatusSpinnerAdapter transactionStatusAdapter;
    TrxTypeSpinnerAdapter transactionTypeAdapter;
    private CustomDatePickerDialog dpDialogFrom, dpDialogTo;

    /**
     * Filled by the city and area replies, each with a "-1" placeholder first, and passed to the
     * advanced filter screen.
     */
    private ArrayList<CityList> cityList = new ArrayList<>();
    private ArrayList<AreaList> areaList = new ArrayList<>();

    /**
     * The request types resent after a failure whose resend is not answered yet, so a failed
     * request is resent once, not again and again.
     */
    private final EnumSet<NetworkRequestEnum> resentRequests = EnumSet.noneOf(NetworkRequestEnum.class);

    /**
     * Whether the search form counts as open. It starts true; expand updates it at once, but
     * collapse updates it only when its animation ends.
     */
    private boolean isSearchShown = true;

    /**
     * Writes the chosen day into etByDateFrom only while the picker view is on screen, so a
     * callback from a picker that is not shown changes nothing.
     */
    DatePickerDialog.OnDateSetListener onDateSetFrom = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                etByDateFrom.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };
    /**
     * Same as onDateSetFrom, but for etByDateTo.
     */
    DatePickerDialog.OnDateSetListener onDateSetTo = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                etByDateTo.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root. The response callbacks and the refresh listener skip their work while mainView is
        // null.
        mainView = inflater.inflate(R.layout.fragment_my_services_full_filter_list, null);
        // The cast ties this fragment to MyRequestActivity; any other host throws
        // ClassCastException here.
        baseActivity = (MyRequestActivity) getBaseActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both pickers open on today's date and report through the two listeners above.
        dpDialogFrom = new CustomDatePickerDialog(getActivity(), onDateSetFrom,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        dpDialogTo = new CustomDatePickerDialog(getActivity(), onDateSetTo,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        // Fixed size tells the RecyclerView that its own size does not depend on the adapter
        // contents, so content changes do not remeasure it.
        rvMyServices.setHasFixedSize(true);
        llManager = new LinearLayoutManager(getBaseActivity());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvMyServices.setLayoutManager(llManager);

        ibBarcode.setOnClickListener(this);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Replaces the shared static lists with new empty ones. An empty statusList is what makes
        // initListenerOrAdapter request the status, type and city lookups.
        statusList = new ArrayList<>();
        trxTypeList = new ArrayList<>();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        etByDateFrom.setOnClickListener(this);
        etByDateTo.setOnClickListener(this);

        // Toggles the form based on isSearchShown: an open form collapses and shows the down
        // arrow, a closed one expands and shows the up arrow. Because collapse updates the flag
        // only at its end, a tap during a collapse still sees true and starts another collapse
        // from the current height.
        rlFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSearchShown())
                {
                    collapse();
                    myRequestDropDown.setImageResource(R.drawable.ic_dropdownicn);
                    Log.d("isSearchShown", "false");
                }
                else
                {
                    expand();
                    myRequestDropDown.setImageResource(R.drawable.ic_dropdownicn_up);
                    Log.d("isSearchShown", "true");
                }
            }
        });

        bAdvance.setOnClickListener(this);
        bSearch.setOnClickListener(this);
        bReset.setOnClickListener(this);

        // Both spinners wrap the static lists by reference and send every selection to
        // onItemSelected, which writes it into currentFilterValue.
        transactionStatusAdapter = new TrxStatusSpinnerAdapter(getBaseActivity(), statusList);
        spTrxStatus.setAdapter(transactionStatusAdapter);
        spTrxStatus.setOnItemSelectedListener(this);

        transactionTypeAdapter = new TrxTypeSpinnerAdapter(getBaseActivity(), trxTypeList);
        sp_transaction_type.setAdapter(transactionTypeAdapter);
        sp_transaction_type.setOnItemSelectedListener(this);

        baseAdapter = new GeneralBaseAdapter<>(getActivity(), R.layout.item_select_application, MyServicesFullFilterListCell.class, getLocalDataSource());
        rvMyServices.setAdapter(baseAdapter);

        // A top pull reloads from page 1; a bottom pull loads the next page. When offline, or when
        // there is nothing more to load, each path hides the spinner itself, since no response
        // will arrive to hide it.
        srlMyServices.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                Log4a.v("Notification List", "Refresh triggered at "
                        + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
                if (mainView != null) {
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        if (GlobalUtils.isConnected(getActivity(), false)) {
                            // Rows and counters are reset before the request, so the page-1 rows
                            // of the reply replace the list instead of being appended to it.
                            getLocalDataSource().clear();
                            currentPageNo = new Integer(1);
                            totalRecordCount = new Integer(0);
                            baseAdapter.notifyDataSetChanged();
                            // The page number is stored on the filter as a string, for example
                            // "1".
                            baseActivity.currentFilterValue.setCurrentPage(currentPageNo + "");
                            getMyServicesFilterListRequest(baseActivity.currentFilterValue);

                        } else {
                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                                    getActivity().getString(R.string.no_network_access));
                            showRefreshLoader(false);
                        }
                    } else {
                        // The null checks guard the unboxing of totalRecordCount. When the counts
                        // match, for example 40 rows loaded and 40 expected, no request is sent
                        // and the spinner is hidden below.
                        if (getLocalDataSource() != null && totalRecordCount != null
                                && getLocalDataSource().size() != totalRecordCount) {
                            if (GlobalUtils.isConnected(getActivity(), false)) {
                                // The page is advanced before the request. If the request fails,
                                // responseWithError resends it once with this same page, and steps
                                // the page back if that fails too.
                                currentPageNo++;
                                baseActivity.currentFilterValue.setCurrentPage(currentPageNo + "");
                                getMyServicesFilterListRequest(baseActivity.currentFilterValue);
                            } else {
                                GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                                        getActivity().getString(R.string.no_network_access));
                                showRefreshLoader(false);
                            }
                        } else {
                            showRefreshLoader(false);
                        }
                    }
                }
            }
        });


        // When the host has flagged a pending search, the form is refilled from the filter and
        // page 1 is requested at once. The flag is then cleared so the same search does not run
        // again the next time this method runs.
        if (baseActivity.currentFilterValue.isSearchHit())
        {
            currentPageNo = 1;
            getLocalDataSource().clear();
            baseAdapter.notifyDataSetChanged();
            baseActivity.currentFilterValue.setCurrentPage(currentPageNo + "");
            bindValuesFromModel();
            getMyServicesFilterListRequest(baseActivity.currentFilterValue);
            baseActivity.currentFilterValue.setSearchHit(false);
        }

        // Starts the lookup chain: the status reply requests the types, the type reply requests
        // the cities, and the city reply requests page currentPageNo of the list.
        if (statusList.size() < 1) {
            if (GlobalUtils.isConnected(this, false)) {
                getTransactionStatusListRequest();
            } else {
                GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                        getActivity().getString(R.string.no_network_access));
            }
        }
    }

    /**
     * Copies currentFilterValue back into the form so the fields match the search being run. The
     * dates are set directly, while the request number is posted to the view's queue so it is
     * applied after the view's pending work.
     */
    private void bindValuesFromModel() {

        etByDateTo.setText(baseActivity.currentFilterValue.getSubmissionDateTo());
        etByDateFrom.setText(baseActivity.currentFilterValue.getSubmissionDateFrom());

        etByReqNo.post(new Runnable() {
            @Override
            public void run() {
                etByReqNo.setText(baseActivity.currentFilterValue.getTrxNo());

            }
        });

        if (!CommonObjects.testEmpty(baseActivity.currentFilterValue.getStatusID()))
        {
                // Linear search for the filter's status ID. finalPosition exists because the
                // posted Runnable can capture only an effectively final local. With no match, pos
                // stays -1 and the spinner keeps its position.
                int pos = -1;
                for (int j = 0; j < statusList.size(); j++) {
                    StatusList modelTemp = statusList.get(j);
                    if (modelTemp.getStatusID().equals(baseActivity.currentFilterValue.getStatusID())) {
                        pos = j;
                        break;
                    }
                }
                int finalPosition = pos;
            if(pos != -1)
            {
                spTrxStatus.post(new Runnable() {
                    @Override
                    public void run() {
                        spTrxStatus.setSelection(finalPosition);

                    }
                });
            }
        }
        else {
            // An empty status ID selects position 0, which is the "-1" placeholder when the list
            // is filled; onItemSelected turns that back into a null status.
            spTrxStatus.post(new Runnable() {
                @Override
                public void run() {
                    spTrxStatus.setSelection(0);
                }
            });
        }

        // Posted like the status, so the spinner's restored position does not override it. An ID
        // missing from the list leaves it unchanged, and an empty ID does nothing.
        if (!CommonObjects.testEmpty(baseActivity.currentFilterValue.getTrxTypeID()))
        {
            int pos = -1;
            for (int j = 0; j < trxTypeList.size(); j++) {
                TrxTypesList modelTemp = trxTypeList.get(j);
                if (modelTemp.getTrxTypeID().equals(baseActivity.currentFilterValue.getTrxTypeID())) {
                    pos = j;
                    break;
                }
            }
            int finalPosition = pos;
            if (pos != -1) {
                sp_transaction_type.post(new Runnable() {
                    @Override
                    public void run() {
                        sp_transaction_type.setSelection(finalPosition);
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Spinner choices go straight into currentFilterValue, with position indexing the static list
     * the adapter wraps. Choosing the "-1" placeholder clears the ID to null, so the next search
     * sends no value for it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int viewId = parent.getId();
        switch (viewId) {
            case R.id.sp_transaction_type:
                // The local variable hides the static list of the same name, so the
                // class-qualified name is used to index the list.
                TrxTypesList trxTypeList = MyServicesFullFilterListFragment.trxTypeList.get(position);

                if (!trxTypeList.getTrxTypeID().equalsIgnoreCase("-1")) {
                    baseActivity.currentFilterValue.setTrxTypeID(trxTypeList.getTrxTypeID());
                    // setSdtpsStatus receives the type's isSDTPS value whatever it is, but
                    // setSdtpsTrxType is called only when that value is "true" in any letter case.
                    // A type whose value is not "true" leaves sdtpsTrxType as it was; only the
                    // placeholder clears it.
                    baseActivity.currentFilterValue.setSdtpsStatus(trxTypeList.getIsSDTPS());
                    if (trxTypeList.getIsSDTPS() != null && trxTypeList.getIsSDTPS().equalsIgnoreCase("true")) {
                        baseActivity.currentFilterValue.setSdtpsTrxType(trxTypeList.getIsSDTPS());
                    }
                } else {
                    baseActivity.currentFilterValue.setTrxTypeID(null);
                    baseActivity.currentFilterValue.setSdtpsTrxType(null);
                }
                break;

            case R.id.myrequest_trxStatus:
                StatusList statasModel = statusList.get(position);

                if (!statasModel.getStatusID().equalsIgnoreCase("-1")) {
                    baseActivity.currentFilterValue.setStatusID(statasModel.getStatusID());
                } else {
                    baseActivity.currentFilterValue.setStatusID(null);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Null-checked so callbacks can call it after reset has cleared the view fields.
     */
    private void showRefreshLoader(boolean isShow) {
        if (srlMyServices != null)
            srlMyServices.setRefreshing(isShow);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

    }


    /**
     * Creates Filtered Request
     */
    private void getMyServicesFilterListRequest(MyServicesFilterListRequestModel filterModel) {

        // The user's name and ID are written into the filter model passed in, usually the
        // activity's shared one, so every list request carries the current user whatever the
        // caller set. The ID is sent as its decimal string.
        UserModel userModel = UserManager.getInstance().getUserProfileJSON();
        filterModel.setUsername(userModel.getUsername());
        filterModel.setUserId(userModel.getUserID() + "");

        GetMyServicesListRequest getMyServicesListRequest = new GetMyServicesListRequest(filterModel);
        try {
            // The loader shown here is hidden by successWithData or responseWithError for this
            // request type, or at once when the request can't be sent.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getMyServicesListRequest, this, NetworkRequestEnum.MY_SERVICES_GET_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            // Logs the cause when there is one, otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * Creates Transaction Status Request
     */
    private void getTransactionStatusListRequest() {
        // Sends only the current language. The reply fills statusList in successWithData, which
        // then requests the types.
        MyServicesFilterStatusRequestModel filterTrxStatusModel = new MyServicesFilterStatusRequestModel();
        filterTrxStatusModel.setCurrentLanguage(SharkaController.getLangInteger());
        GetMyServicesTransactionStatusRequest getMyServicesTrxStatusRequest = new GetMyServicesTransactionStatusRequest(filterTrxStatusModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getMyServicesTrxStatusRequest, this, NetworkRequestEnum.MY_SERVICES_GET_STATUS_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * Creates Transaction Type Request
     */
    private void getTransactionTypeListRequest() {
        // Requested by the status reply; its own reply requests the city list.
        MyServicesFilterTrxTypeRequestModel filterTrxTypeModel = new MyServicesFilterTrxTypeRequestModel();
        filterTrxTypeModel.setCurrentLanguage(SharkaController.getLangInteger());
        GetMyServicesTransactionTypeRequest getMyServicesTrxTypeRequest = new GetMyServicesTransactionTypeRequest(filterTrxTypeModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getMyServicesTrxTypeRequest, this, NetworkRequestEnum.MY_SERVICES_GET_TRAX_TYPE_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * Requests the area list
     */
    private void getAreaListRequest() {
        // Asks for all areas with empty city and suburb codes. It shows no progress loader, so the
        // catch branch has none to hide.
        GetAreaListRequestModel getAreaListRequestModel = new GetAreaListRequestModel();
        getAreaListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        getAreaListRequestModel.setCityCode("");
        getAreaListRequestModel.setSuburbCode("");
        GetAreaListRequest getAreaListRequest = new GetAreaListRequest(getAreaListRequestModel);
        try {
            NetworkManager.getInstance().executeRequest(getAreaListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_AREA_LIST);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }


    /**
     * Requests the city list
     */
    private void getCityListRequest() {
        // Third link of the lookup chain: its reply fills cityList and then requests the list
        // page.
        GetCityListRequestModel getCityListRequestModel = new GetCityListRequestModel();
        getCityListRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        GetCityListRequest getCityListRequest = new GetCityListRequest(getCityListRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getCityListRequest, this, NetworkRequestEnum.LAND_GUIDE_GET_CITY_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }


    @Override
    public void onResponse(int requestType, String response) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each date field opens its own picker; the isShowing check keeps a second tap from
            // showing it again while it is open.
            case R.id.myrequest_etByDateFrom:
                if (!dpDialogFrom.isShowing()) {
                    dpDialogFrom.show();
                }
                break;
            case R.id.myrequest_etByDateTo:
                if (!dpDialogTo.isShowing()) {
                    dpDialogTo.show();
                }
                break;
            case R.id.myrequest_btAdvance:
                // Hands the current filter and all four lookup lists to the advanced filter screen
                // as serialized arguments, then shows it in containerMain.
                MyServicesFullFilterPopupFragment myServicesFullFilterPopupFragment = new MyServicesFullFilterPopupFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("applied_filter", baseActivity.currentFilterValue);
                bundle.putSerializable("cityList", cityList);
                bundle.putSerializable("areaList", areaList);
                bundle.putSerializable("statusList", statusList);
                bundle.putSerializable("trxTypeList", trxTypeList);
                myServicesFullFilterPopupFragment.setArguments(bundle);
                getBaseActivity().switchScreen(myServicesFullFilterPopupFragment, R.id.containerMain);
                break;
            case R.id.myrequest_btSearch:
                if (GlobalUtils.isConnected(this, false)) {
                    // the range is rejected only when both dates are given and "to" is earlier than "from"
                    boolean isValid = true;
                    if (!CommonObjects.testEmpty(etByDateFrom.getText().toString())
                            && !CommonObjects.testEmpty(etByDateTo.getText().toString())) {

                        // A date that yields null skips the comparison, so the search still runs.
                        // For example, "from" the 10th and "to" the 1st of the same month makes
                        // getEarlierDate return date2, and the toast is shown instead.
                        Date date1 = DateUtil.getDateFromStringddMMyyyy(etByDateFrom.getText().toString());
                        Date date2 = DateUtil.getDateFromStringddMMyyyy(etByDateTo.getText().toString());
                        if (date1 != null && date2 != null) {
                            if (DateUtil.getEarlierDate(date1, date2) == date2) {
                                isValid = false;
                            }
                        }
                    }
                    if (isValid) {
                        // A valid search clears the loaded rows, copies the three text fields into
                        // currentFilterValue and restarts at page 1. The spinner values are
                        // already in the filter from onItemSelected.
                        getLocalDataSource().clear();
                        baseAdapter.notifyDataSetChanged();
                        baseActivity.currentFilterValue.setTrxNo("" + etByReqNo.getText().toString());
                        baseActivity.currentFilterValue.setSubmissionDateFrom("" + etByDateFrom.getText().toString());
                        baseActivity.currentFilterValue.setSubmissionDateTo("" + etByDateTo.getText().toString());
                        currentPageNo = new Integer(1);
                        baseActivity.currentFilterValue.setCurrentPage(currentPageNo + "");
                        getMyServicesFilterListRequest(baseActivity.currentFilterValue);
                    } else {
                        ToastUtils.showToast(getActivity(), getString(R.string.please_select_appropriate_date_range));
                    }
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                            getActivity().getString(R.string.no_network_access));
                }
                break;
            case R.id.myrequest_btReset:
                // Empties the form, moves the spinners to their first entry and replaces
                // currentFilterValue with a new model, so every filter field is dropped, including
                // ones this form has no control for. It then loads page 1 unfiltered.
                if (GlobalUtils.isConnected(this, false)) {
                    getLocalDataSource().clear();
                    baseAdapter.notifyDataSetChanged();
                    etByReqNo.setText("");
                    etByDateFrom.setText("");
                    etByDateTo.setText("");
                    spTrxStatus.setSelection(0);
                    // The type spinner is moved only when its list has entries.
                    if (trxTypeList.size() > 0) {
                        sp_transaction_type.setSelection(0);
                    }
                    currentPageNo = new Integer(1);
                    baseActivity.currentFilterValue = new MyServicesFilterListRequestModel();
                    baseActivity.currentFilterValue.setCurrentPage(currentPageNo + "");
                    baseActivity.currentFilterValue.setTrxTypeID(null);
                    getMyServicesFilterListRequest(baseActivity.currentFilterValue);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                            getActivity().getString(R.string.no_network_access));
                }
                break;

            case R.id.ib_barcode:
                // Request code 555 is matched in onActivityResult, which puts the scanned value
                // into the request number field.
                startActivityForResult(new Intent(getContext(), ScannedBarcodeActivity.class), 555);
                break;
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestType) {
        try {
            // Replies that arrive while mainView is null are dropped without a resend.
            if (mainView != null) {
                super.responseWithError(ex, requestType);
                Log4a.e("webservice error=>", ex.toString());

                // After hiding its loader, a failed request is sent again immediately with the
                // same arguments, once: a failed resend is left to the user. A failed area request
                // has no case here, so it is not resent.
                boolean resend = resentRequests.add(requestType);
                // A second failure finds the type already in the set, so add returns false.
                // Removing it gives up now and lets a later failure of this type resend once
                // again. For example, in fail, resend, fail, the first add returns true and the
                // second returns false.
                if (!resend) resentRequests.remove(requestType);
                switch (requestType) {
                    case MY_SERVICES_GET_LIST:
                        // Each case first hides the loader its request showed, then decides
                        // whether to resend.
                        CommonActions.hideProgressLoader();
                        if (resend) {
                            getMyServicesFilterListRequest(baseActivity.currentFilterValue);
                        } else {
                            // Given up: the pull ends, and the next bottom pull asks for this page again.
                            showRefreshLoader(false);
                            // Page 3 failing twice becomes 2; page 1 stays 1 because of the floor.
                            currentPageNo = Math.max(1, currentPageNo - 1);
                        }
                        break;

                    case LAND_GUIDE_GET_CITY_LIST:
                        CommonActions.hideProgressLoader();
                        if (resend) getCityListRequest();
                        break;

                    case MY_SERVICES_GET_STATUS_LIST:
                        CommonActions.hideProgressLoader();
                        if (resend) getTransactionStatusListRequest();
                        break;

                    case MY_SERVICES_GET_TRAX_TYPE_LIST:
                        CommonActions.hideProgressLoader();
                        if (resend) getTransactionTypeListRequest();
                        break;
                }
            }
        } catch (Exception e) {
            // Exceptions thrown while handling the failure are logged, not passed back into the
            // network callback.
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(data, requestType);
                // A success clears the resend mark, so the next failure of this type gets its own
                // single resend.
                resentRequests.remove(requestType);
                switch (requestType) {
                    case MY_SERVICES_GET_LIST:
                        Log.e("MY_SERVICES_GET_LIST", data + "");
                        // Rows are appended, not replaced: callers clear the list before
                        // requesting page 1, and each later page adds to it.
                        MyServicesFilterListResponseModel myServicesFilterListResponseModel = GsonUtil.getObjectFromJsonObject(data, MyServicesFilterListResponseModel.class);

                        if (myServicesFilterListResponseModel.getMyServicesList() != null){
                            getLocalDataSource().addAll(myServicesFilterListResponseModel.getMyServicesList());
                            baseAdapter.notifyDataSetChanged();
                        }

                        // The no-data text depends on all rows loaded so far, not only on this
                        // page.
                        if (getLocalDataSource().size() > 0)
                        {
                            tv_no_data_found.setVisibility(View.GONE);
                        }
                        else
                        {
                            tv_no_data_found.setVisibility(View.VISIBLE);
                        }
                        // Hides both the pull spinner and the progress loader, since either one
                        // may have started this request.
                        showRefreshLoader(false);
                        CommonActions.hideProgressLoader();
                        break;

                    case LAND_GUIDE_GET_CITY_LIST:
                        GetCityListResponseModel getCityListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetCityListResponseModel.class);
                        // Each lookup list is cleared first and gets its "-1" placeholder only
                        // when the reply has entries, so an empty reply leaves an empty list.
                        cityList.clear();
                        if (getCityListResponseModel.getCityList() != null && getCityListResponseModel.getCityList().size() > 0) {
                            CityList city = new CityList();
                            city.setCityCode("-1");
                            city.setCityName(getString(R.string.land_guide_select_city));
                            cityList.add(city);
                            cityList.addAll(getCityListResponseModel.getCityList());
                        }
                        CommonActions.hideProgressLoader();
                        // Ends the lookup chain by clearing the loaded rows and requesting page
                        // currentPageNo of the list with the current filter.
                        getLocalDataSource().clear();
                        baseActivity.currentFilterValue.setCurrentPage(currentPageNo + "");
                        getMyServicesFilterListRequest(baseActivity.currentFilterValue);
                        break;

                    case LAND_GUIDE_GET_AREA_LIST:
                        // Built the same way as the city list, but this reply starts no further
                        // request.
                        GetAreaListResponseModel getAreaListResponseModel = GsonUtil.getObjectFromJsonObject(data, GetAreaListResponseModel.class);
                        areaList.clear();
                        if (getAreaListResponseModel.getAreaList() != null && getAreaListResponseModel.getAreaList().size() > 0) {
                            AreaList area = new AreaList();
                            area.setAreaCode("-1");
                            area.setAreaName(getString(R.string.land_guide_select_area));
                            areaList.add(area);
                            areaList.addAll(getAreaListResponseModel.getAreaList());
                        }
                        break;

                    case MY_SERVICES_GET_STATUS_LIST:
                        MyServicesFilterStatusResponseModel myServicesFilterStatusResponseModel = GsonUtil.getObjectFromJsonObject(data, MyServicesFilterStatusResponseModel.class);
                        statusList.clear();
                        if (myServicesFilterStatusResponseModel.getStatusList() != null && myServicesFilterStatusResponseModel.getStatusList().size() > 0)
                        {
                            StatusList status = new StatusList();
                            status.setStatusID("-1");
                            status.setStatusName(getString(R.string.my_service_select_status));
                            statusList.add(status);
                            statusList.addAll(myServicesFilterStatusResponseModel.getStatusList());
                        }
                        // Notifying the adapter is enough because it wraps statusList itself. The
                        // selection then follows the filter's status ID; a null ID matches no
                        // entry, and the spinner keeps its position.
                        transactionStatusAdapter.notifyDataSetChanged();
                        for (int j = 0; j < statusList.size(); j++) {
                            if (statusList.get(j).getStatusID().equals(baseActivity.currentFilterValue.getStatusID())) {
                                spTrxStatus.setSelection(j);
                                break;
                            }
                        }
                        CommonActions.hideProgressLoader();
                        // Chains to the type lookup.
                        getTransactionTypeListRequest();
                        break;

                    case MY_SERVICES_GET_TRAX_TYPE_LIST:
                        MyServicesFilterTrxTypeResponseModel myServicesFilterTrxTypeResponseModel = GsonUtil.getObjectFromJsonObject(data, MyServicesFilterTrxTypeResponseModel.class);
                        trxTypeList.clear();
                        if (myServicesFilterTrxTypeResponseModel.getTrxTypesList() != null && myServicesFilterTrxTypeResponseModel.getTrxTypesList().size() > 0) {
                            TrxTypesList trxTypesList = new TrxTypesList();
                            trxTypesList.setTrxTypeID("-1");
                            trxTypesList.setTrxTypeName(getString(R.string.my_service_select_type));
                            trxTypeList.add(trxTypesList);
                            trxTypeList.addAll(myServicesFilterTrxTypeResponseModel.getTrxTypesList());
                        }
                        transactionTypeAdapter.notifyDataSetChanged();
                        for (int j = 0; j < trxTypeList.size(); j++) {
                            if (trxTypeList.get(j).getTrxTypeID().equals(baseActivity.currentFilterValue.getTrxTypeID())) {
                                sp_transaction_type.setSelection(j);
                                break;
                            }
                        }
                        CommonActions.hideProgressLoader();
                        // Chains to the city lookup, whose reply loads the list.
                        getCityListRequest();
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the barcode request code; a cancelled scan or missing data leaves the field
        // unchanged. The scanned value is only written into the field, and no search is started.
        if (requestCode == 555) {
            MyRequestActivity context = (MyRequestActivity) getContext();
            if (resultCode == context.RESULT_OK) {
                if (data != null) {
                    etByReqNo.setText(data.getStringExtra("bar_code_value"));
                }
            }
        }
    }
    public boolean isSearchShown() {
        return isSearchShown;
    }

    public void setSearchShown(boolean searchShown) {
        isSearchShown = searchShown;
    }

    /**
     * Makes the form visible, measures its full height with no size limits and animates its height
     * from 0 up to that value. isSearchShown is set at once rather than at the end of the
     * animation.
     */
    private void expand() {
        //set Visible
        llSearchForm.setVisibility(View.VISIBLE);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llSearchForm.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, llSearchForm.getMeasuredHeight());
        mAnimator.start();
        setSearchShown(llSearchForm.isShown());
    }

    /**
     * Animates from the current height down to 0, then hides the form and updates isSearchShown
     * only when the animation ends.
     */
    private void collapse() {
        int finalHeight = llSearchForm.getHeight();

        ValueAnimator mAnimator = slideAnimator(finalHeight, 0);

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                //Height=0, but it set visibility to GONE
                llSearchForm.setVisibility(View.GONE);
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
     * Writes each animated value into the form's layout height and reapplies the params, which
     * requests a relayout on every frame. The last value stays as the form's fixed pixel height.
     */
    private ValueAnimator slideAnimator(int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = llSearchForm.getLayoutParams();
                layoutParams.height = value;
                llSearchForm.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * monthOfYear is zero-based in both DatePicker and GregorianCalendar, so no adjustment is
     * needed: day 5 with month 0 gives "05-01-" followed by the four-digit year. The English
     * locale keeps the digits Western whatever the device language.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.setCalendar(cal);
        return sdf.format(cal.getTime());
    }
}
