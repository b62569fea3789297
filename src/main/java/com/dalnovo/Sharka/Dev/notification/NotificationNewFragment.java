/*
 * Shows the stored user's notifications in a paged list, with a collapsible filter panel for a
 * date range and a module. Loads start from hitInitialNotificationService, the Search button or a
 * swipe, which reset or advance currentPageNo, filterText, fromDate and toDate and then call
 * getListData. The network layer answers in successWithData or responseWithError, which append the
 * page to the shared data source and switch between the list and the empty text. currentPageNo and
 * totalRecordCount tie these steps together: a bottom swipe fetches another page only while fewer
 * items are loaded than the server's total. Date pickers fill the date fields, and the filter
 * panel opens and shuts by animating its height.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.dalnovo.Sharka.Dev.my_request.CustomDatePickerDialog;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.GeneralArrayAdapter;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.GeneralBaseAdapter;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.MarginDecorationRecyclerView;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.configuration.GetConfigurationRequestModel;
import com.selbetor.networklayer.models.configuration.GetConfigurationResponseModel;
import com.selbetor.networklayer.models.configuration.Modules;
import com.selbetor.networklayer.models.notification_new.NotificationListRequestModel;
import com.selbetor.networklayer.models.notification_new.NotificationListResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.configuration.GetConfigurationsRequest;
import com.selbetor.networklayer.requests.notification_new.GetNotificationAllRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Also serves as the click listener for the two date fields, through onClick.
 */
public class NotificationNewFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.notifications_list)
    RecyclerView notification_list;
    @InjectView(R.id.emptyElement)
    TextView emptyText;
    @InjectView(R.id.swipeContainer)
    SwipyRefreshLayout mSwipyRefreshLayout;

    LinearLayoutManager llManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    GeneralBaseAdapter<NotificationCell> notificationAdapter;
    private Context context;
    /**
     * Pages count from 1. Every fresh load sets this back to 1, a bottom swipe raises it, and a
     * failed load lowers it again but never below 1.
     */
    Integer currentPageNo = new Integer(1);
    /**
     * Total reported in the last response. With 25 here and 20 items loaded, a bottom swipe asks
     * for the next page; once 25 are loaded, the swipe only stops the spinner.
     */
    Integer totalRecordCount = new Integer(0);
    /**
     * Module ID sent as the request filter, where empty means no module filter. It takes the
     * spinner's choice only when Search is pressed.
     */
    String filterText = "";

    @InjectView(R.id.notification_llSearchForm)
    LinearLayout llSearchForm;
    @InjectView(R.id.notification_rlFilterBtn)
    RelativeLayout rlFilterBtn;
    @InjectView(R.id.notification_etByDateFrom)
    TextView etByDateFrom;
    @InjectView(R.id.notification_etByDateTo)
    TextView etByDateTo;
    @InjectView(R.id.notification_spByReqType)
    Spinner spModuleType;
    @InjectView(R.id.notification_btSearch)
    Button btSearch;
    @InjectView(R.id.notification_btReset)
    Button btReset;
    @InjectView(R.id.notification_ivDropDown)
    ImageView myRequestDropDown;

    private String app_language;
    private CustomDatePickerDialog rlDatePickerDialog;
    /**
     * Starts true, so the first tap on the filter button collapses the panel. expand and collapse
     * update it from the panel's actual visibility.
     */
    private boolean isSearchShown = true;
    private CustomDatePickerDialog dpDialogFrom, dpDialogTo;
    private SimpleDateFormat dateFormatter;
    /**
     * Date range sent with each request. Search copies it from the date fields, and
     * hitInitialNotificationService clears it.
     */
    String fromDate = "", toDate = "";
    /**
     * Module ID of the spinner's current item. It is updated on each selection but not applied
     * until Search.
     */
    String selectedModule = "";

    /**
     * Writes the picked start date as dd-MM-yyyy into the start field, but only while the picker
     * view is on screen.
     */
    DatePickerDialog.OnDateSetListener onDateSetFrom = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                etByDateFrom.setText(getFormattedDate(dayOfMonth,monthOfYear,year));
            }
        }
    };

    /**
     * Same as onDateSetFrom, but it fills the end field.
     */
    DatePickerDialog.OnDateSetListener onDateSetTo = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown()) {
                etByDateTo.setText(getFormattedDate(dayOfMonth,monthOfYear,year));
            }
        }
    };

    GeneralArrayAdapter moduleListAdapter = null;
    /**
     * Spinner entries; the adapter is built over this list, and the configuration response adds to
     * it before notifyDataSetChanged.
     */
    ArrayList<Modules> moduleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent. mainView is also what the network callbacks and the swipe
        // listener check before touching views.
        mainView = inflater.inflate(R.layout.fragment_notifications_new, null);
        context = getActivity();
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        notification_list.setHasFixedSize(true);
        llManager = new LinearLayoutManager(getBaseActivity());
        notification_list.setLayoutManager(llManager);
        // Adds spacing to each row through the last of the four margin arguments; the other three
        // are zero.
        notification_list.addItemDecoration(new MarginDecorationRecyclerView(getBaseActivity(), 0, 0, 0, (int) getResources().getDimension(R.dimen.two)));

        // Both pickers open on today's date, read from the current calendar.
        dpDialogFrom = new CustomDatePickerDialog(getActivity(), onDateSetFrom, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        dpDialogTo = new CustomDatePickerDialog(getActivity(), onDateSetTo, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        filterText = "";
        //set Notifications count to 0 on notifications screen.
        SharkaNotificationManager.getInstance().clearNotificationCount();
        SharkaController.setPendingNotificationsCount(0);
        // The adapter is built over getLocalDataSource(), the list that every load clears or
        // appends to, so each change to it is followed by notifyDataSetChanged.
        notificationAdapter = new GeneralBaseAdapter<>(getActivity(), R.layout.list_item_notification_new, NotificationCell.class, getLocalDataSource());
    }

    /**
     * The host must be a NotificationNewActivity, because the title and filter-icon calls cast
     * getActivity(). INVISIBLE hides the activity's filter icon but keeps its layout space.
     */
    @Override
    public void onResume() {
        super.onResume();
        // for setting actionBar title.
        ((NotificationNewActivity) getActivity()).setActionBarTitle(getString(R.string.NOTIFICATIONS));
        ((NotificationNewActivity) getActivity()).getIbFilter().setVisibility(View.INVISIBLE);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // hitInitialNotificationService repeats this clearing and also empties the filters, so the
        // first load is unfiltered.
        getLocalDataSource().clear();
        currentPageNo = new Integer(1);
        totalRecordCount = new Integer(0);

        // Offline, the list stays empty and only the error dialog appears.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            hitInitialNotificationService();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }

    /**
     * Requests the module configuration for this device while the progress loader shows. Its
     * answer arrives in successWithData, which adds the modules to the spinner and then loads
     * notifications. If executing throws, the loader is hidden and the cause is logged.
     */
    private BaseNetworkRequest getConfigurationService() {
        GetConfigurationRequestModel getConfigurationRequestModel = new GetConfigurationRequestModel();

        getConfigurationRequestModel.setDeviceID(UserManager.getInstance().getDeviceUDID(this.getContext()) + "");
        getConfigurationRequestModel.setOS("11");
        Log4a.d("GET_CONFIGURATIONS_REQUEST ", getConfigurationRequestModel.toString());

        GetConfigurationsRequest getConfigurationsRequest = new GetConfigurationsRequest(getConfigurationRequestModel);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getConfigurationsRequest, this, NetworkRequestEnum.GET_CONFIGURATIONS_REQUEST);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getConfigurationsRequest;
    }


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Uses the adapter created in initObjects, so that method has to have run first.
        notification_list.setAdapter(notificationAdapter);

        rlFilterBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Toggles the panel from the stored flag and swaps the arrow icon to match the new
                // state.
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

        // The spinner starts from the fixed list, whose first entry has an empty ID and stands for
        // no module.
        moduleList = getTemporaryModuleList();
        moduleListAdapter = new GeneralArrayAdapter(getActivity(), R.layout.cell_spinner_department_my_service, moduleList, ModuleSpinnerCell.class);
        spModuleType.setAdapter(moduleListAdapter);

        spModuleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes moduleList, the same list the adapter was built over.
                selectedModule = moduleList.get(position).getModuleID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedModule = "";
            }
        });

        btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the fields and selects the no-module entry, then reloads from page 1.
                // hitInitialNotificationService also empties filterText, fromDate and toDate.
                etByDateFrom.setText("");
                etByDateTo.setText("");
                spModuleType.setSelection(0);
                filterText = "";
                hitInitialNotificationService();
            }
        });

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check stays true unless the range test below rejects the dates; when it is
                // false, a toast replaces the load.
                boolean check = true;
                // the range is rejected only when both dates parse and the end date lies before the start date
                if (!CommonObjects.testEmpty(etByDateFrom.getText().toString()) && !CommonObjects.testEmpty(etByDateFrom.getText().toString())) {
                    Date startDate = DateUtil.getDateFromStringddMMyyyy(etByDateFrom.getText().toString());
                    Date endDate = DateUtil.getDateFromStringddMMyyyy(etByDateTo.getText().toString());
                    if (startDate != null && endDate != null && DateUtil.getEarlierDate(startDate, endDate) == endDate) {
                        check = false;
                    }
                }

                if (check) {
                    // A new search starts over at page 1 with an empty list, then takes the dates
                    // as typed and the chosen module as the filter.
                    getLocalDataSource().clear();
                    currentPageNo = new Integer(1);
                    totalRecordCount = new Integer(0);
                    fromDate = etByDateFrom.getText().toString();
                    toDate = etByDateTo.getText().toString();
                    // The emptied list shows at once, before the first page arrives.
                    notificationAdapter.notifyDataSetChanged();
                    filterText = selectedModule;

                    if (GlobalUtils.isConnected(getActivity(), false)) {
                        CommonActions.showProgressLoader(mContext);
                        getListData();
                    } else {
                        GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                    }
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.please_select_appropriate_date_range));
                }

            }
        });

        // TOP reloads page 1 with the current filters kept; BOTTOM loads the next page with the
        // same filters.
        mSwipyRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                Log4a.v("Notification List", "Refresh triggered at " + ((direction == SwipyRefreshLayoutDirection.TOP) ? "top" : "bottom"));
                if (mainView != null) {
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        if (GlobalUtils.isConnected(getActivity(), false)) {
                            getLocalDataSource().clear();
                            currentPageNo = new Integer(1);
                            totalRecordCount = new Integer(0);
                            notificationAdapter.notifyDataSetChanged();
                            // Unlike Search, this path shows no progress loader. The swipe spinner
                            // is the indicator until successWithData or responseWithError stops
                            // it.
                            getListData();
                        } else {
                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                            showRefreshLoader(false);
                        }
                    } else {
                        if (getLocalDataSource() != null && totalRecordCount != null) {
                            // The Integer is unboxed, so values are compared; the null check above
                            // keeps the unboxing from throwing.
                            if (getLocalDataSource().size() != totalRecordCount) {
                                if (GlobalUtils.isConnected(getActivity(), false)) {
                                    // The page number is raised before the request and is
                                    // lowered again if that request fails.
                                    currentPageNo++;
                                    getListData();
                                } else {
                                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                                    showRefreshLoader(false);
                                }
                            } else {
                                // All items are loaded and there is nothing to fetch, so only the
                                // spinner stops.
                                showRefreshLoader(false);
                            }
                        } else {
                            showRefreshLoader(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the spinner's fixed entries: an empty-ID entry first, then module IDs paired with
     * labels. Several labels share ID 13, so choosing any of them sends the same filter.
     */
    private ArrayList<Modules> getTemporaryModuleList() {
        ArrayList<Modules> moduleList = new ArrayList<>();

        Modules module = new Modules();
        module.setModuleID("");
        module.setModuleName(getString(R.string.label_select_a_value_optional));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("11");
        module.setModuleName(getString(R.string.actionbar_title_appointments));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("12");
        module.setModuleName(getString(R.string.aboutus_label_plan_with_us));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("13");
        module.setModuleName(getString(R.string.title_my_services));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("13");
        module.setModuleName(getString(R.string.actionbar_title_application_payment));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("13");
        module.setModuleName(getString(R.string.aboutus_label_renewal_of_granted_maps));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("15");
        module.setModuleName(getString(R.string.land_guide_action_bar_title));
        moduleList.add(module);

        module = new Modules();
        module.setModuleID("14");
        module.setModuleName(getString(R.string.planning_related_suggestion_item_label_others));
        moduleList.add(module);

        return moduleList;
    }

    /**
     * Sends one page request built from the current page, language, module filter and date range.
     * The response comes back through successWithData or responseWithError under
     * GET_NOTIFICATION_ALL. A throw while executing is only logged.
     */
    private void getListData() {
        NotificationListRequestModel getNotificationModal = new NotificationListRequestModel();
        getNotificationModal.setUserId(UserManager.getInstance().getUserIDPreference());
        getNotificationModal.setCurrentPage(currentPageNo);
        getNotificationModal.setCurrentLanguage(SharkaController.getLangInteger());
        getNotificationModal.setFilter(filterText);
        getNotificationModal.setStartDate(fromDate);
        getNotificationModal.setEndDate(toDate);
        Log4a.e("Notification Request Model", getNotificationModal.toString());

        GetNotificationAllRequest getNotificationRequest = new GetNotificationAllRequest(getNotificationModal);
        try {
            NetworkManager.getInstance().executeRequest(getNotificationRequest, this, NetworkRequestEnum.GET_NOTIFICATION_ALL);
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void successWithData(Object obj, NetworkRequestEnum nre) {
        try {
            // A null mainView means the view is gone, so the response is ignored.
            if (mainView != null) {
                super.successWithData(obj, nre);
                switch (nre) {
                    case GET_NOTIFICATION_ALL:
                        Log4a.e("Notifcation response", "" + obj.toString());
                        NotificationListResponseModel notificationListResponseModel = GsonUtil.getObjectFromJsonObject(obj, NotificationListResponseModel.class);
                        if (notificationListResponseModel != null) {
                            // Each response replaces the total, while pages are appended: page 2's
                            // items are added after page 1's.
                            totalRecordCount = notificationListResponseModel.getTotal();
                            if (notificationListResponseModel.getNotificationList() != null) {
                                getLocalDataSource().addAll(Arrays.asList(notificationListResponseModel.getNotificationList()));
                                notificationAdapter.notifyDataSetChanged();
                                Log4a.e("noticationListSize", "" + getLocalDataSource().size());
                            }
                        }
                        // Runs even when parsing gave null, so the spinner stops and the empty
                        // text reflects the list.
                        showRefreshLoader(false);
                        listVisiblityTest();
                        break;
                    case GET_CONFIGURATIONS_REQUEST:
                        Log4a.e("GET_CONFIGURATIONS_REQUEST respons", "" + obj.toString());
                        GetConfigurationResponseModel getConfigrationResponseModel = GsonUtil.getObjectFromJsonObject(obj, GetConfigurationResponseModel.class);
                        // A default empty-ID entry is added before the server's modules. When the
                        // module array is missing or empty, the spinner keeps its entries.
                        if (getConfigrationResponseModel.getModules() != null && getConfigrationResponseModel.getModules().length > 0) {
                            Modules defaultModules = new Modules();
                            defaultModules.setModuleID("");
                            defaultModules.setModuleName(getString(R.string.label_select_a_value_optional));
                            moduleList.add(defaultModules);

                            moduleList.addAll(Arrays.asList(getConfigrationResponseModel.getModules()));
                            moduleListAdapter.notifyDataSetChanged();
                        }
                        // Notifications load after the configuration step whether or not modules
                        // came back.
                        hitInitialNotificationService();
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception while handling the response is logged here and goes no further.
            Log4a.printException(e);
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum nre) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, nre);
                switch (nre) {
                    case GET_NOTIFICATION_ALL:
                        // Undoes the bottom swipe's page increase, so the next swipe asks for the
                        // same page again; page 1 stays 1.
                        if (currentPageNo != null && currentPageNo > 1) {
                            currentPageNo--;
                        }
                        showRefreshLoader(false);
                        listVisiblityTest();
                        break;

                    case GET_CONFIGURATIONS_REQUEST:
                        Log4a.e("GET_CONFIGURATIONS_REQUEST", ex.toString());
                        // A configuration failure shows a toast and loads no notifications.
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * The null check keeps this from failing after reset has cleared the view fields.
     */
    private void showRefreshLoader(boolean show) {
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(show);
        }
    }

    /**
     * Shows the empty text instead of the list when no items are loaded; it runs after each
     * notification response or error.
     */
    private void listVisiblityTest() {
        if (getLocalDataSource().size() < 1) {
            notification_list.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            notification_list.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notification_etByDateFrom:
                // The isShowing check prevents a second show while the dialog is open.
                if (!dpDialogFrom.isShowing()) {
                    dpDialogFrom.show();
                }
                break;
            case R.id.notification_etByDateTo:
                if (!dpDialogTo.isShowing()) {
                    dpDialogTo.show();
                }
                break;
        }
    }

    /**
     * DatePicker months are zero-based, as are GregorianCalendar's, so monthOfYear passes straight
     * through, and month index 0 prints as 01 under dd-MM-yyyy. Locale.ENGLISH keeps the digits
     * ASCII whatever the app language.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        fmt.setCalendar(calendar);
        return fmt.format(calendar.getTime());
    }

    public boolean isSearchShown() {
        return isSearchShown;
    }

    public void setSearchShown(boolean isSearchShown) {
        this.isSearchShown = isSearchShown;
    }

    /**
     * Measures the panel with unspecified specs to get its natural height, then animates from 0 up
     * to that height. The flag is set at once, since the panel is already visible.
     */
    private void expand() {
        llSearchForm.setVisibility(View.VISIBLE);

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        llSearchForm.measure(widthSpec, heightSpec);

        ValueAnimator mAnimator = slideAnimator(0, llSearchForm.getMeasuredHeight());
        mAnimator.start();
        setSearchShown(llSearchForm.isShown());
    }

    /**
     * Animates from the current height down to 0, and only at the end hides the panel and updates
     * the flag. Until then the flag stays true, so a tap during the animation collapses again.
     */
    private void collapse() {
        int finalHeight = llSearchForm.getHeight();

        ValueAnimator mAnimator = slideAnimator(finalHeight, 0);

        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationEnd(Animator arg0) {
                llSearchForm.setVisibility(View.GONE);
                setSearchShown(llSearchForm.isShown());
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationStart(Animator arg0) {
            }
        });
        mAnimator.start();
    }

    /**
     * Each frame writes the animated value as the panel's height in pixels. After expand, the
     * height stays fixed at the measured value.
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
     * Resets the list, both counters and all three filters, then loads page 1 with the progress
     * loader. The date fields and the spinner keep their contents; only the Reset button clears
     * them.
     */
    private void hitInitialNotificationService() {
        getLocalDataSource().clear();
        currentPageNo = new Integer(1);
        totalRecordCount = new Integer(0);
        filterText = "";
        notificationAdapter.notifyDataSetChanged();
        fromDate = "";
        toDate = "";

        if (GlobalUtils.isConnected(getActivity(), false)) {
            CommonActions.showProgressLoader(mContext);
            getListData();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }
}
