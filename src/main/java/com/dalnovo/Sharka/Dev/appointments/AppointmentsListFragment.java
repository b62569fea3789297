/*
 * Shows the user's appointments as a paged list in a SwipyRefreshLayout. It fetches pages and the
 * notification count through NetworkManager, with this fragment as the callback, and sorts the
 * replies by NetworkRequestEnum. Pulling from the top reloads page 1, and pulling from the bottom
 * fetches the next page until the loaded count reaches the server's total. If the arguments carry
 * a push payload, it switches to the notification list instead of loading. Tapping a row opens
 * AppointmentDetailTabFragment for that appointment.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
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

public class AppointmentsListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener
{
    // Variables for pagination
    Integer currentPageNo = new Integer(1);
    /**
     * The server's total comes from each list response and decides whether a bottom pull requests
     * another page.
     */
    Integer totalRecordCount = new Integer(0);

    /**
     * The adapter wraps getLocalDataSource(), so adding to or clearing that list and then calling
     * notifyDataSetChanged is how the rows change.
     */
    GeneralArrayAdapter adAppointments;

    /**
     * Set from getArguments() in onCreateView.
     */
    Bundle currentArgs;
    /**
     * Holds the host activity, cast to AppointmentsActivity so the fragment can reach the badge
     * and add-button methods.
     */
    AppointmentsActivity mActivity;


    @InjectView(R.id.lv_appointments)
    ListView lvAppointments;
    @InjectView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyRefreshLayout;
    @InjectView(R.id.tv_no_appointments)
    DsTpsTextView tvNoAppointments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the container.
        mainView = inflater.inflate(R.layout
                .fragment_appointments_lists, null);
        currentArgs = getArguments();
        setupFragment();
        setActionBarTitle(getString(R.string.title_appointments));
        return mainView;
    }

    public void initViews()
    {
        super.initViews();
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = ((AppointmentsActivity) getActivity());
        mActivity.hideShowExtraItemActionBar(true);
        getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);

        lvAppointments.invalidate();
    }

    public void initObjects()
    {
        super.initObjects();
        // Each row is drawn by an AppointmentMainCell built from the cell_appointment_main layout.
        adAppointments = new GeneralArrayAdapter(getActivity(), R.layout.cell_appointment_main,
                getLocalDataSource(), AppointmentMainCell.class);
    }

    public void initNetworkCalls()
    {
        super.initNetworkCalls();

    }

    public void initListenerOrAdapter()
    {
        super.initListenerOrAdapter();
        lvAppointments.setAdapter(adAppointments);
        lvAppointments.setOnItemClickListener(this);
        mSwipyRefreshLayout.setOnRefreshListener(AppointmentsListFragment.this);

        // The first visit with a push payload redirects to the notification list and returns
        // before anything is loaded. The braced block below is not part of either if; it runs on
        // every other path.
        Bundle bundle = getArguments();
        if (bundle != null)
            if (bundle.getParcelable("appointment_push_key") != null && !isFragmentLoaded.get())
            {
                AppointmentNotificationListFragment appointmentnotificationsFragment = new AppointmentNotificationListFragment();
                getBaseActivity().switchScreen(appointmentnotificationsFragment, R.id.container_main_appointments);
                return;
            }
        {
            // A full reload: the page resets to 1 with an empty list, and the loader is shown
            // before both requests start.
            getLocalDataSource().clear();
            currentPageNo = 1;
            CommonActions.showProgressLoader(mContext);
            getListData();
            getNotificationCountData();
        }
    }

    /**
     * The null check covers calls made while the view is unbound.
     */
    private void showRefreshLoader(boolean show)
    {
        if (mSwipyRefreshLayout != null)
        {
            mSwipyRefreshLayout.setRefreshing(show);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View cellView, int position, long id)
    {
        AppointmentDetailTabFragment appointmentDetailFragment = new AppointmentDetailTabFragment();
        Bundle bundle = new Bundle();
        // The position indexes the data source directly, which holds only because the ListView has
        // no header rows.
        bundle.putParcelable("appointment_bean", (Appointments) getLocalDataSource().get(position));

        appointmentDetailFragment.setArguments(bundle);
        getBaseActivity().switchScreen(appointmentDetailFragment, R.id.container_main_appointments);
    }

    /**
     * Requests the page in currentPageNo for the stored user and current language. The reply
     * arrives in successWithData or responseWithError, tagged APPOINTMENT_LIST_APPOINTMENTS. A
     * dispatch exception is only logged.
     */
    private void getListData()
    {
        AppointmentRequestModel requestModel = new AppointmentRequestModel();
        requestModel.setUserId(UserManager.getInstance().getUserIDPreference());
        requestModel.setCurrentPage(currentPageNo);
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());

        ListAppointmentRequest request = new ListAppointmentRequest(requestModel);
        try
        {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum
                    .APPOINTMENT_LIST_APPOINTMENTS);
        } catch (Exception e)
        {
            Log4a.printException(e);
        }
    }

    /**
     * The reply arrives tagged APPOINTMENT_NOTIFICATION_COUNT and sets the activity's badge.
     */
    private void getNotificationCountData()
    {
        AppointmentNotificationCountRequestModel requestModel = new AppointmentNotificationCountRequestModel();
        requestModel.setUserId(UserManager.getInstance().getUserIDPreference());

        GetAppointmentNotificationCountRequest request = new GetAppointmentNotificationCountRequest(requestModel);
        try
        {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_NOTIFICATION_COUNT);
        } catch (Exception e)
        {
            Log4a.printException(e);
        }
    }


    /**
     * Replies that arrive after the view is gone (mainView null) are ignored. Any exception thrown
     * while handling is logged.
     */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestType)
    {
        try
        {
            if (mainView != null)
            {
                super.responseWithError(ex, requestType);
                switch (requestType)
                {
                    case APPOINTMENT_LIST_APPOINTMENTS:

                        // The page number is rolled back so the next bottom pull retries the same
                        // page. A failure on page 3 sets it to 2, and the next pull asks for 3
                        // again; page 1 stays 1.
                        if (currentPageNo > 1)
                            currentPageNo = currentPageNo - 1;
                        adAppointments.notifyDataSetChanged();
                        showRefreshLoader(false);
                        listVisiblityTest();
                        break;
                    case APPOINTMENT_NOTIFICATION_COUNT:
                        // A failed count shows "0" on the badge.
                        mActivity.setNotificationBadgeCount(null);
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception ec)
        {
            Log4a.printException(ec);
        }
    }

    /**
     * List pages are appended, not replaced, so the top refresh clears the source before asking
     * for page 1.
     */
    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType)
    {
        try
        {
            if (mainView != null)
            {
                super.successWithData(response, requestType);
                switch (requestType)
                {
                    case APPOINTMENT_LIST_APPOINTMENTS:

                        AppointmentResponseModel appointmentResponseModel = GsonUtil.getObjectFromJsonObject(response, AppointmentResponseModel.class);
                        Log4a.e("APPOINTMENT_LIST_APPOINTMENTS", String.valueOf(appointmentResponseModel));
                        if (appointmentResponseModel != null)
                        {
                            // The total is updated on every page, and the next bottom pull
                            // compares it with the loaded size.
                            totalRecordCount = appointmentResponseModel.getTotalCount();
                            if (appointmentResponseModel.getAppointments() != null)
                            {
                                getLocalDataSource().addAll(appointmentResponseModel.getAppointments());
                                adAppointments.notifyDataSetChanged();
                            }
                        }
                        // The loader is hidden and the empty-state label recomputed even when the
                        // response does not parse.
                        showRefreshLoader(false);
                        listVisiblityTest();
                        break;

                    case APPOINTMENT_NOTIFICATION_COUNT:
                        AppointmentNotificationCountResponseModel appointmentNotificationCountResponseModel = GsonUtil.getObjectFromJsonObject(response, AppointmentNotificationCountResponseModel.class);
                        if (appointmentNotificationCountResponseModel != null)
                        {
                            mActivity.setNotificationBadgeCount(appointmentNotificationCountResponseModel.getCount());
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
     * With no braces, the else belongs to the direction check, so nothing at all happens while
     * mainView is null.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction)
    {
        Log4a.v("Appointment List", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection.TOP ? "top" : "bottom"));
        if(mainView != null)
        if (direction == SwipyRefreshLayoutDirection.TOP)
        {
            // The list is cleared and redrawn before page 1 is requested, so stale rows never mix
            // with the new ones.
            getLocalDataSource().clear();
            adAppointments.notifyDataSetChanged();
            currentPageNo = 1;
            getListData();
            getNotificationCountData();
            showRefreshLoader(true);
        } else
        {
            // With 20 rows loaded and a total of 45, the page number goes up by one and the next
            // page is requested. With 45 of 45 loaded, the spinner is simply hidden.
            if (getLocalDataSource().size() != totalRecordCount)
            {
                currentPageNo = currentPageNo + 1;
                getListData();
                showRefreshLoader(true);
            } else
            {
                showRefreshLoader(false);
            }
        }
    }

    /**
     * An empty source hides the list and shows the no-appointments label, any other shows the list.
     */
    private void listVisiblityTest()
    {
        if (getLocalDataSource().size() < 1)
        {
            lvAppointments.setVisibility(View.GONE);
            tvNoAppointments.setVisibility(View.VISIBLE);
        } else
        {
            lvAppointments.setVisibility(View.VISIBLE);
            tvNoAppointments.setVisibility(View.GONE);
        }
    }
}
