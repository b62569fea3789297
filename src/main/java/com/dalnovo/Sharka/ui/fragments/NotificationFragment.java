/*
 * Shows the notification list inside NotificationActivity. Cached messages for the current
 * language are loaded first and marked seen. Messages fetched from the server, using the last
 * message id the manager holds, are then put in front of them and cached. Each load ends by
 * building a new NotificationAdapter over the shared notifications list and attaching the
 * swipe-to-dismiss listener and the empty view. Pull-to-refresh and the FCMMsg broadcast both go
 * through refreshNotificationsList. The receiver is registered in onResume and unregistered in
 * onPause, so those two calls must stay paired.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnovo.Sharka.Dev.notification.NotificationActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.adapters.NotificationAdapter;
import com.dalnovo.Sharka.exception.NoDataException;
import com.dalnovo.Sharka.listeners.SwipeDismissListViewTouchListener;
import com.dalnovo.Sharka.manager.SharkaNotificationManager;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.ui.NotificationWrapper;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.notification.MessagesRequestModel;
import com.selbetor.networklayer.models.notification.MessagesResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.notification.MessagesRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment {
    /**
     * The list behind the adapter. It is filled from the cache and then has server results
     * prepended. It stays null when the cache returns nothing and no successful response has
     * arrived yet.
     */
    private List<NotificationWrapper> notifications;
    private ListView notification_list;
    private Context context;
    private NotificationAdapter notiAdapter;
    private BaseTask notificationTask;
    private SwipeDismissListViewTouchListener touchListener;
    private TransparentProgressDialog progressDialog;
    private TextView emptyText;
    private SwipeRefreshLayout swipeContainer;
    private float historicX;
    private float historicY;
    private static final float DELTA = 10;
    private String app_language;
    private Type listType;
    /**
     * Set to true by refreshNotificationsList and never reset here. After the first refresh,
     * loadNotifications no longer shows the progress dialog, and the no-data toast becomes
     * possible.
     */
    private boolean refreshing = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ((NotificationActivity) getActivity()).setActivityTitle(getString(R.string.NOTIFICATIONS));
        context = getActivity();
        app_language = LocaleSinglton.getInstance(context).getLanguage();
        // Cancelling this dialog cancels notificationTask when one is set and finishes the hosting
        // activity, so backing out of the spinner leaves the screen.
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true,
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (notificationTask != null) {
                            notificationTask.cancel(true);
                        }
                        getActivity().finish();
                    }
                });

        // Opening the screen sets both the manager's unread count and the controller's pending
        // count to zero.
        SharkaNotificationManager.getInstance().clearNotificationCount();
        SharkaController.setPendingNotificationsCount(0);

        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        notification_list = (ListView) view.findViewById(R.id.notifications_list);
        emptyText = (TextView) view.findViewById(R.id.emptyElement);
        // Passing true lets the offline path and the no-data path show their toasts.
        loadNotifications(true);
        touchListener =
                new SwipeDismissListViewTouchListener(
                        notification_list,
                        new SwipeDismissListViewTouchListener.DismissCallbacks() {
                            @Override
                            public boolean canDismiss(int position) {
                                return true;
                            }

                            @Override
                            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                                // Each dismissed item is deleted from the manager's store and then
                                // removed from the adapter. Handling positions from highest to
                                // lowest, as the parameter name says they arrive, keeps the
                                // positions still waiting valid while earlier items are removed.
                                for (int position : reverseSortedPositions) {
                                    SharkaNotificationManager.getInstance().deleteNotification(notiAdapter.getItem(position));
                                    notiAdapter.remove(notiAdapter.getItem(position));
                                }
                                notiAdapter.notifyDataSetChanged();
                                // Re-attaching the empty view lets the empty text appear once the
                                // last item is swiped away.
                                notification_list.setEmptyView(emptyText);
                            }
                        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNotificationsList(true);
            }
        });

        notification_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Swipe-to-dismiss is turned off while the user is dragging the list, so a
                // vertical scroll is not read as a dismiss gesture.
                touchListener.setEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only at the very top of the list: either the first
                // visible item is position 0 and its view's top is flush with the list, or there
                // are no children. For example, a first item scrolled up by 5 px has getTop() ==
                // -5, so refresh is disabled and an upward drag scrolls the list instead.
                if (firstVisibleItem == 0 && (visibleItemCount == 0 || view.getChildAt(0).getTop() == 0)) {
                    // check if the first item of the list is visible
                    swipeContainer.setEnabled(true);
                } else {
                    // check if the first item of the list is not visible
                    swipeContainer.setEnabled(false);
                }
            }
        });

        return view;
    }

    private void loadNotifications(final boolean showToast) {
        // The dialog is shown only before the first refresh; later loads rely on the
        // SwipeRefreshLayout spinner.
        if (!refreshing)
            progressDialog.show();

        // Cached messages for the current language are used even when offline. Every cached
        // wrapper is marked seen in memory.
        notifications = SharkaNotificationManager.getInstance().getCachedNotifications(app_language);

        if (notifications != null) {
            for (NotificationWrapper message : notifications)
                message.setSeen(true);
        }

        // The server is asked only when a connection is reported; otherwise only the cached list
        // is shown.
        if (GlobalUtils.isConnected(context, false)) {
            MessagesRequestModel model = new MessagesRequestModel();
            model.setLang(app_language);
            // The request carries the language, the last message id held by the manager and the
            // device serial number.
            model.setLast_message_id(SharkaNotificationManager.getInstance().getLastMessageId());
            model.setSerial_number(UserManager.getInstance().getSerialNumber(context));

            Log4a.d("Notifications Request ", model.toString());

            MessagesRequest request = new MessagesRequest(model);
            try {
                NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
                    @Override
                    public void responseWithError(Exception error, NetworkRequestEnum request) {
                        // On error the cached list is still shown. The no-notifications toast
                        // appears only for a NoDataException during a refresh that asked for
                        // toasts.
                        if (progressDialog != null)
                            progressDialog.dismiss();

                        if (error instanceof NoDataException) {
                            if (refreshing && showToast)
                                GlobalUtils.showToast(context, getString(R.string.no_notifications));
                        }

                        // With no cached list, no new adapter is set, so the list keeps whatever
                        // adapter it already had.
                        if (notifications != null) {
                            notiAdapter = new NotificationAdapter(context, notifications);
                            notification_list.setAdapter(notiAdapter);
                            notification_list.setOnTouchListener(touchListener);
                            notification_list.setEmptyView(emptyText);
                        }
                    }

                    @Override
                    public void successWithData(Object response, NetworkRequestEnum request) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // Each server message is copied into a wrapper. A type that does not parse
                        // as an int, such as "abc" or null, becomes 0 instead of failing the whole
                        // response.
                        List<NotificationWrapper> newNotifications = new ArrayList<>();
                        MessagesResponseModel responseModel = GsonUtil.getObjectFromJsonObject(response, MessagesResponseModel.class);
                        if (responseModel.getNMessageList() != null && responseModel.getNMessageList().size() > 0) {
                            for (int z = 0; z < responseModel.getNMessageList().size(); z++) {
                                NotificationWrapper wrapper = new NotificationWrapper();
                                wrapper.setNotificationId(responseModel.getNMessageList().get(z).getId());
                                wrapper.setDate(responseModel.getNMessageList().get(z).getDate());
                                wrapper.setFile(responseModel.getNMessageList().get(z).getFile());
                                wrapper.setMessage_ar(responseModel.getNMessageList().get(z).getMessage_ar());
                                wrapper.setMessage_en(responseModel.getNMessageList().get(z).getMessage_en());
                                wrapper.setTime(responseModel.getNMessageList().get(z).getTime());
                                try {
                                    wrapper.setType(Integer.parseInt(responseModel.getNMessageList().get(z).getType()));
                                } catch (Exception e) {
                                    wrapper.setType(0);
                                }
                                newNotifications.add(wrapper);
                            }
                        }

                        // A fresh list is created so that a cache miss still gives the adapter
                        // something to hold.
                        if (notifications == null) {
                            notifications = new ArrayList<>();
                        }

                        // Only the new batch is cached, and it is inserted at index 0 so it
                        // appears above the cached messages. With 3 cached and 2 new, positions
                        // 0–1 hold the new ones and 2–4 the cached ones.
                        if (!newNotifications.isEmpty()) {
                            SharkaNotificationManager.getInstance().cacheNotifications(app_language, newNotifications);
                            notifications.addAll(0, newNotifications);
                        }

                        // A new adapter is built on every load because notifications may now be a
                        // different list object than the one the old adapter held.
                        notiAdapter = new NotificationAdapter(context, notifications);
                        notification_list.setAdapter(notiAdapter);
                        notification_list.setOnTouchListener(touchListener);
                        notification_list.setEmptyView(emptyText);

                    }
                }, NetworkRequestEnum.GET_MESSAGES);
            } catch (Exception e) {
                // A failure thrown synchronously by executeRequest lands here. The
                // no-notifications toast is shown whatever showToast says.
                Log4a.e("Request Error ", String.valueOf(e.getCause()));
                if (progressDialog != null)
                    progressDialog.dismiss();

                GlobalUtils.showToast(context, getString(R.string.no_notifications));

                if (notifications != null) {
                    notiAdapter = new NotificationAdapter(context, notifications);
                    notification_list.setAdapter(notiAdapter);
                    notification_list.setOnTouchListener(touchListener);
                    notification_list.setEmptyView(emptyText);
                }
            }
        } else {
            // Offline, the cached list is shown and the swipe listener and empty view are not
            // attached again. The toast appears only when showToast is set, so broadcast-triggered
            // refreshes stay silent.
            if (progressDialog != null)
                progressDialog.dismiss();

            if (notifications != null) {
                notiAdapter = new NotificationAdapter(context, notifications);
                notification_list.setAdapter(notiAdapter);
            }
            if (showToast)
                GlobalUtils.showToast(context, getString(R.string.no_connection));
        }
    }

    protected void refreshNotificationsList(boolean showToast) {
        // The flag must be set before loading so that loadNotifications skips the progress dialog.
        // The pull spinner is stopped as soon as loadNotifications returns.
        refreshing = true;
        loadNotifications(showToast);
        swipeContainer.setRefreshing(false);
    }

    /**
     * Refreshes silently when the broadcast arrives. abortBroadcast stops lower-priority receivers
     * of an ordered broadcast from getting it. The counts are then cleared because the user is
     * already looking at the list.
     */
    private BroadcastReceiver onNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshNotificationsList(false);
            abortBroadcast();
            SharkaNotificationManager.getInstance().clearNotificationCount();
            SharkaController.setPendingNotificationsCount(0);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("com.dalnovo.Sharka.services.FCMMsg.BROADCAST");
        // Priority 2 places this receiver ahead of lower-priority receivers of the same action, so
        // its abortBroadcast takes effect on them.
        filter.setPriority(2);
        getActivity().registerReceiver(onNotification, filter);

        NotificationManager notificationManager = (NotificationManager) SharkaController.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the system notification posted under id 1 whenever this screen resumes.
        notificationManager.cancel(1);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (notificationTask != null)
            notificationTask.cancel(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        getActivity().unregisterReceiver(onNotification);
    }
}
