/*
 * Shows the appointment requests for the user id stored by UserManager as a paged list with
 * pull-to-refresh, and opens a detail screen when a row is tapped. The init overrides bind views,
 * the adapter and listeners, and fetch page one and the notification count through NetworkManager
 * with this fragment as callback. successWithData and responseWithError route each reply by its
 * NetworkRequestEnum tag. Rows pile up in getLocalDataSource(), which is given to the adapter and
 * drives the empty-state check. currentPageNo and totalRecordCount decide whether a bottom pull
 * asks for more.
 */
package com.dalnovo.Sharka.Dev.my_request_old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.dalnovo.Sharka.Dev.appointments.AppointmentDetailTabFragment;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.GeneralArrayAdapter;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentNotificationCountRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentNotificationCountResponseModel;
import com.selbetor.networklayer.models.appointments.AppointmentRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentResponseModel;
import com.selbetor.networklayer.models.appointments.Appointments;
import com.selbetor.networklayer.requests.appointments.GetAppointmentNotificationCountRequest;
import com.selbetor.networklayer.requests.appointments.ListAppointmentRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

/**
 * Must be hosted by MyRequestOldActivity, since initViews casts the host to it and both reply
 * handlers update that activity's action bar.
 */
public class MyRequestListOldFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener {

    @InjectView(R.id.lv_appointments)
    ListView lvAppointments;
    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @InjectView(R.id.tv_no_appointments)
    DsTpsTextView tvNoAppointments;
    GeneralArrayAdapter adAppointments;

    /**
     * Page to request next; starts at 1, returns to 1 on a top pull and rises by one on each
     * bottom pull that still has rows to fetch.
     */
    Integer currentPageNo = new Integer(1);
    /**
     * Server's total row count, 0 until the first list reply; compared with the loaded row count
     * to decide when paging stops.
     */
    Integer totalRecordCount = new Integer(0);

    MyRequestOldActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root view gets no layout params from container.
        this.mainView = inflater.inflate(R.layout.fragment_appointments_lists, null);
        setupFragment();
        setActionBarTitle(getString(R.string.title_my_request));
        return mainView;
    }


    @Override
    public void initViews() {
        super.initViews();
        // Throws ClassCastException if another activity hosts this fragment; passing true shows
        // the activity's add and notification buttons.
        mActivity = (MyRequestOldActivity) getActivity();
        mActivity.hideShowExtraItemActionBar(true);
        lvAppointments.invalidate();

    }

    @Override
    public void initObjects() {
        super.initObjects();

        int localCellLayoutId = com.dalnovo.Sharka.R.layout.cell_my_request_main;
        // Each row is drawn by a MyRequestMainOldCell from cell_my_request_main, over the rows
        // returned by getLocalDataSource().
        adAppointments = new GeneralArrayAdapter(getActivity(), localCellLayoutId, getLocalDataSource(), MyRequestMainOldCell.class);

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The first page is loaded under the common progress loader; refreshes use the swipe
        // spinner through showRefreshLoader instead.
        CommonActions.showProgressLoader(this.mContext);
        getListData();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        lvAppointments.setAdapter(adAppointments);
        lvAppointments.setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(this);
        // The badge count is fetched only here; neither a top nor a bottom pull in onRefresh asks
        // for it again.
        getNotificationCountData();


    }

    private void showRefreshLoader(boolean show) {
        // The null check lets a reply call this without failing when the swipe layout field is not
        // bound.
        if (mSwipyRefreshLayout != null) {
            mSwipyRefreshLayout.setRefreshing(show);

        }

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {

        Log4a.v("Appointment List", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        // With no view there is nothing to update, so the pull is ignored.
        if (mainView != null) {
            if (direction == SwipyRefreshLayoutDirection.TOP) {

                // A top pull starts over: the rows are cleared and the adapter notified first, so
                // the list empties before page 1 is fetched again.
                getLocalDataSource().clear();
                adAppointments.notifyDataSetChanged();
                currentPageNo = 1;
                getListData();
                showRefreshLoader(true);
            } else {

                // Fetches the next page only while the loaded row count differs from the server
                // total; with 20 of 25 loaded, currentPageNo goes from 2 to 3, while 25 of 25 only
                // stops the spinner.
                if (getLocalDataSource().size() != totalRecordCount) {
                    currentPageNo++;
                    getListData();
                    showRefreshLoader(true);
                } else {
                    showRefreshLoader(false);
                }
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        AppointmentDetailTabFragment appointmentdetailFragment = new AppointmentDetailTabFragment();
        Bundle extras = new Bundle();
        // position indexes getLocalDataSource() directly, and the cast requires every stored item
        // to be an Appointments; the detail screen reads it under the key appointment_bean.
        extras.putParcelable("appointment_bean", (Appointments) getLocalDataSource().get(position));
        appointmentdetailFragment.setArguments(extras);
        getBaseActivity().switchScreen(appointmentdetailFragment, R.id.container_main_appointments);

    }

    /**
     * Requests page currentPageNo for the stored user id in the current language; the reply
     * returns tagged APPOINTMENT_LIST_APPOINTMENTS. A failure to send is only logged.
     */
    private void getListData() {
        AppointmentRequestModel requestModel = new AppointmentRequestModel();
        requestModel.setUserId(UserManager.getInstance().getUserIDPreference());
        requestModel.setCurrentPage(currentPageNo);
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());

        ListAppointmentRequest request = new ListAppointmentRequest(requestModel);

        try {
            NetworkManager.getInstance().executeRequest(request, this,
                    NetworkRequestEnum.APPOINTMENT_LIST_APPOINTMENTS);
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Requests the notification count for the stored user id; the reply returns tagged
     * APPOINTMENT_NOTIFICATION_COUNT.
     */
    private void getNotificationCountData() {
        AppointmentNotificationCountRequestModel model = new AppointmentNotificationCountRequestModel();
        model.setUserId(UserManager.getInstance().getUserIDPreference());

        GetAppointmentNotificationCountRequest request = new GetAppointmentNotificationCountRequest(model);

        try {
            NetworkManager.getInstance().executeRequest(request, this,
                    NetworkRequestEnum.APPOINTMENT_NOTIFICATION_COUNT);
        } catch (Exception e) {
            Log4a.printException(e);
        }

    }

    @Override
    public void responseWithError(Exception errorMessage, NetworkRequestEnum networkRequestEnum) {
        try {

            // Replies that arrive after the view is gone are dropped before the base handler runs.
            if (mainView != null) {
                super.responseWithError(errorMessage, networkRequestEnum);

                switch (networkRequestEnum) {

                    case APPOINTMENT_LIST_APPOINTMENTS:
                        // The failed page is asked for again on the next bottom pull.
                        if (currentPageNo > 1) {
                            // Page 1 is never decremented, so a failed first page leaves
                            // currentPageNo at 1, while a failed page 3 drops it to 2.
                            currentPageNo--;
                        }
                        showRefreshLoader(false);
                        // update to check list emptiness
                        listVisiblityTest();
                        break;

                    case APPOINTMENT_NOTIFICATION_COUNT:
                        // null makes the activity show a badge of 0.
                        mActivity.setNotificationBadgeCount(null);
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }

    }

    @Override
    public void successWithData(Object result, NetworkRequestEnum networkRequestEnum) {
        try {
            if (mainView != null) {
                super.successWithData(result, networkRequestEnum);
                AppointmentResponseModel model;
                AppointmentNotificationCountResponseModel notCountModel;
                switch (networkRequestEnum) {

                    case APPOINTMENT_LIST_APPOINTMENTS:
                        model = GsonUtil.getObjectFromJsonObject(result,
                                AppointmentResponseModel.class);
                        if (model != null) {
                            // Every list reply overwrites the total, so the latest server count
                            // decides when bottom pulls stop.
                            totalRecordCount = model.getTotalCount();
                            if (model.getAppointments() != null) {

                                // Rows are appended, not replaced: a top pull has already cleared
                                // the list, and each later page adds to its end.
                                getLocalDataSource().addAll(model.getAppointments());
                                adAppointments.notifyDataSetChanged();

                            }
                        }

                        showRefreshLoader(false);

                        // update to check list emptiness
                        listVisiblityTest();

                        break;

                    case APPOINTMENT_NOTIFICATION_COUNT:
                        notCountModel = GsonUtil.getObjectFromJsonObject(
                                result, AppointmentNotificationCountResponseModel.class);
                        if (notCountModel != null) {
                            // The count is passed as text; the activity shows any value above 99
                            // as 99.
                            mActivity.setNotificationBadgeCount(notCountModel.getCount());
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }

    }

    private void listVisiblityTest() {
        // Called after every list reply, good or failed, so the empty text appears whenever no
        // rows are loaded, including after a failed top pull.
        if (getLocalDataSource().size() < 1) {
            lvAppointments.setVisibility(View.GONE);
            tvNoAppointments.setVisibility(View.VISIBLE);
        } else {
            lvAppointments.setVisibility(View.VISIBLE);
            tvNoAppointments.setVisibility(View.GONE);
        }
    }

}
