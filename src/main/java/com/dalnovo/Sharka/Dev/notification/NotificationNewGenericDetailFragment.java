/*
 * Shows the description text of a generic notification, which is passed in through the fragment's
 * arguments. On creation it inflates the layout, retitles the host activity's action bar and hides
 * the activity's filter button. initObjects reads the "id" and "description" arguments. When
 * connected, initNetworkCalls sends a notification-detail request with this fragment as the
 * listener, while the visible text comes only from the arguments bundle. initObjects has to run
 * before initListenerOrAdapter, because initListenerOrAdapter reads the description that
 * initObjects stores.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.notification_new.NotificationGetDetailRequestModel;
import com.selbetor.networklayer.requests.notification_new.GetNotificationNewDetailRequest;
import com.selbetor.utils.logger.Log4a;

public class NotificationNewGenericDetailFragment extends BaseFragment {

    @InjectView(R.id.tv_notification_description)
    TextView tvNotificationDescription;

    String recordDescription;
    String notificationId;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The host activity must be a NotificationNewActivity; the two casts that follow throw
        // ClassCastException under any other host.
        mainView = layoutInflater.inflate(R.layout.fragment_notification_generic, null);
        setupFragment();
        ((NotificationNewActivity) getActivity()).setActionBarTitle(getString(R.string.title_appointment_notification_detail));
        ((NotificationNewActivity)getActivity()).getIbFilter().setVisibility(View.INVISIBLE);
        return mainView;
    }


    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // getArguments() must return a bundle, or this throws a NullPointerException; missing keys
        // simply leave the fields null.
        notificationId = getArguments().getString("id");
        recordDescription=getArguments().getString("description");

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

        // Offline, only an error dialog is shown and no request is sent; the description still
        // appears, because it never depends on the network.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getNotificationDetailData();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
        }
    }



    private void getNotificationDetailData() {

        NotificationGetDetailRequestModel notificationGetDetailRequestModel = new NotificationGetDetailRequestModel();
        notificationGetDetailRequestModel.setId(notificationId);
        notificationGetDetailRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        // The "" + concatenation makes a null id print as "null" instead of failing.
        Log4a.e("notificationId", "" + notificationId);
        GetNotificationNewDetailRequest getNotificationNewDetailRequest = new GetNotificationNewDetailRequest(notificationGetDetailRequestModel);
        try {
            // Exceptions thrown while sending the request are only logged here, so the screen
            // keeps showing the argument description.
            NetworkManager.getInstance().executeRequest(getNotificationNewDetailRequest, this, NetworkRequestEnum.GET_NOTIFICATION_DETAIL);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

    }


    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // A missing "description" argument gives null, which TextView shows as empty text.
        tvNotificationDescription.setText(recordDescription);
    }

}
