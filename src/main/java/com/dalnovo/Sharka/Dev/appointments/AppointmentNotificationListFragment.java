/*
 * Shows the user's appointment notifications as a paged list. getListData requests page
 * currentPageNo, and each successful reply is appended to getLocalDataSource(), the list backing
 * the adapter, while totalRecordCount records the server's total. Pulling at the top reloads from
 * page 1, and pulling at the bottom asks for the next page until the loaded count equals the
 * total. Tapping a row opens the detail fragment with that entry. While the fragment is resumed, a
 * priority broadcast receiver intercepts notification broadcasts and clears the pending counts.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.Defines;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentNotificationListRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentNotificationListResponseModel;
import com.selbetor.networklayer.models.appointments.NotificationList;
import com.selbetor.networklayer.requests.appointments.ListNotificationRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class AppointmentNotificationListFragment extends BaseFragment implements
    SwipyRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {


  @InjectView(R.id.lv_appointments_notifications)
  ListView lvAppointments;
  @InjectView(R.id.swipyrefreshlayout_notification)
  SwipyRefreshLayout mSwipyRefreshLayout;
  @InjectView(R.id.tv_no_appointment_notifications)
  DsTpsTextView tvNoNotifications;
  //Adapters

  GeneralArrayAdapter adAppointments;
  //Others

  Integer currentPageNo = 1;
  /**
   * The total reported by the last successful reply. It is compared with the loaded row count to
   * decide whether a further page exists.
   */
  Integer totalRecordCount = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    mainView = inflater.inflate(R.layout.fragment_appointments_notification_list, null);
    setupFragment();
    setActionBarTitle(getString(R.string.title_appointment_notifications));

    // Opening the list counts as seeing the notifications, so the count is cleared both in the
    // notification manager and in the controller.
    SharkaNotificationManager.getInstance().clearNotificationCount();
    SharkaController.setPendingNotificationsCount(0);
    return mainView;
  }


  @Override
  public void initViews() {
    super.initViews();
    hideShowExtraItemActionBar(false);
    lvAppointments.invalidate();

  }

  @Override
  public void initObjects() {
    super.initObjects();
    // Each row inflates cell_appointment_notification_main into an
    // AppointmentNotificationMainCell. The adapter reads getLocalDataSource() directly, so every
    // change to that list is followed by notifyDataSetChanged().
    adAppointments = new GeneralArrayAdapter(getActivity(), R.layout
        .cell_appointment_notification_main, getLocalDataSource(),
        AppointmentNotificationMainCell.class);

  }

  @Override
  public void initNetworkCalls() {
    super.initNetworkCalls();
    CommonActions.showProgressLoader(mContext);
    getListData();
  }

  @Override
  public void initListenerOrAdapter() {
    super.initListenerOrAdapter();
    lvAppointments.setAdapter(adAppointments);
    lvAppointments.setOnItemClickListener(this);

    mSwipyRefreshLayout.setOnRefreshListener(this);

  }


  /**
   * The null check lets the error and success callbacks call this even after reset has cleared the
   * field.
   */
  private void showRefreshLoader(boolean enable) {
    if (mSwipyRefreshLayout != null) {
      mSwipyRefreshLayout.setRefreshing(enable);
    }
  }

  /**
   * Worked example for a bottom pull: with 20 of 35 rows loaded on page 2, page 3 is requested.
   * Once 35 of 35 are loaded, the spinner just stops. Callbacks after mainView is gone are
   * ignored.
   */
  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    Log4a.v("Notification List", "Refresh triggered at " + (direction == SwipyRefreshLayoutDirection
        .TOP ? "top" : "bottom"));
    if (mainView != null) {
      if (direction == SwipyRefreshLayoutDirection.TOP) {
        // The old rows are cleared first because the success callback appends, so page 1 would
        // otherwise be added after the old rows.
        getLocalDataSource().clear();
        adAppointments.notifyDataSetChanged();
        currentPageNo = 1;
        getListData();
        showRefreshLoader(true);
      } else {

        if (getLocalDataSource().size() != totalRecordCount) {
          currentPageNo = currentPageNo + 1;
          getListData();
          showRefreshLoader(true);
        } else {
          showRefreshLoader(false);
        }
      }
    }
  }


  /**
   * position indexes straight into the local data source. The entry is passed under
   * "notification_bean", the key the detail fragment reads.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    AppointmentNotificationDetailFragment fDetail = new AppointmentNotificationDetailFragment
        ();
    Bundle b = new Bundle();
    b.putParcelable("notification_bean", (NotificationList) getLocalDataSource().get(position));
    fDetail.setArguments(b);

    getBaseActivity().switchScreen(fDetail, R.id.container_main_appointments);
  }


  /**
   * With priority 2, this receiver sees the ordered broadcast before receivers of lower priority,
   * and abortBroadcast() stops it from reaching them. The counts are cleared because the user is
   * already viewing the list.
   */
  private BroadcastReceiver onNotification = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      abortBroadcast();
      SharkaNotificationManager.getInstance().clearNotificationCount();
      SharkaController.setPendingNotificationsCount(0);
    }
  };

  /**
   * Registers the receiver on every resume, paired with the unregister in onPause. It also cancels
   * the status-bar notification with the application's notification id.
   */
  @Override
  public void onResume() {
    super.onResume();
      /* Register event; Set priority so we can intercept broadcast; */
    IntentFilter filter = new IntentFilter("com.dalnovo.Sharka.services.FCMMsg" + ".BROADCAST");
    filter.setPriority(2);
    getActivity().registerReceiver(onNotification, filter);

    ((NotificationManager) SharkaController.getInstance().getApplicationContext()
        .getSystemService(Context.NOTIFICATION_SERVICE)).cancel(Defines.APPLICATION_NOTIFICATION_ID);

  }

  @Override
  public void onStop() {
    super.onStop();

  }

  @Override
  public void onPause() {
    super.onPause();
    getActivity().unregisterReceiver(onNotification);
  }


  //Networking
  private void getListData() {
    AppointmentNotificationListRequestModel params = new
        AppointmentNotificationListRequestModel();
    params.setUserId(UserManager.getInstance().getUserIDPreference());
    params.setCurrentPage(currentPageNo);
    params.setCurrentLanguage(SharkaController.getLangInteger());

    ListNotificationRequest iRequest = new ListNotificationRequest(params);

    try {
      NetworkManager.getInstance().executeRequest(iRequest, this,
          NetworkRequestEnum.APPOINTMENT_LIST_NOTIFICATION);
    } catch (Exception e) {
      Log4a.printException(e);
    }

  }

  @Override
  public void responseWithError(Exception ex, NetworkRequestEnum networkRequestEnum) {
    try {
      if (mainView != null) {
        super.responseWithError(ex, networkRequestEnum);
        switch (networkRequestEnum) {
          case APPOINTMENT_LIST_NOTIFICATION:
            // Undoes the page increment made by a bottom pull, so the next pull asks for the same
            // page again. For example, a failed page 3 returns to 2, while page 1 is never
            // lowered.
            if (currentPageNo > 1) {
              currentPageNo = currentPageNo - 1;
            }
            showRefreshLoader(false);
            listVisiblityTest();
            break;
        }
      }
    } catch (Exception e) {
      Log4a.printException(e);
    }
  }


  @Override
  public void successWithData(Object results, NetworkRequestEnum networkRequestEnum) {
    try {
      if (mainView != null) {
        super.successWithData(results, networkRequestEnum);

        switch (networkRequestEnum) {

          case APPOINTMENT_LIST_NOTIFICATION:
            AppointmentNotificationListResponseModel model =

                GsonUtil.getObjectFromJsonObject(results, AppointmentNotificationListResponseModel.class);
            if (model != null) {
              // The total is updated even when the reply has no list. In that case the rows stay
              // as they were, and only a non-null list is appended.
              totalRecordCount = model.getTotalCount();
              if (model.getNotificationList() != null) {
                getLocalDataSource().addAll(model.getNotificationList());
                adAppointments.notifyDataSetChanged();
              }
            }
            showRefreshLoader(false);
            listVisiblityTest();
            break;
        }
      }
    } catch (Exception e) {
      Log4a.printException(e);
    }
  }

  /**
   * Switches to the empty message when no items are held, and back to the list otherwise.
   */
  private void listVisiblityTest() {
    if (getLocalDataSource().size() < 1) {
      lvAppointments.setVisibility(View.GONE);
      tvNoNotifications.setVisibility(View.VISIBLE);
    } else {
      lvAppointments.setVisibility(View.VISIBLE);
      tvNoNotifications.setVisibility(View.GONE);
    }
  }
}
