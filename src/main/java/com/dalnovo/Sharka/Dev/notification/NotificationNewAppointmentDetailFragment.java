/*
 * Shows the detail of one appointment notification. It reads the notification id and description
 * from its arguments and starts with the "no detail" placeholder visible. If a network connection
 * exists, it requests the detail from the server. A successful reply fills the description,
 * reason, title and date and swaps the placeholder for the main layout. An error or an empty reply
 * leaves the placeholder showing. Both network callbacks touch views only while mainView is
 * non-null.
 */
package com.dalnovo.Sharka.Dev.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.notification_new.Appointment;
import com.selbetor.networklayer.models.notification_new.NotificationGetDetailAppointmentResponseModel;
import com.selbetor.networklayer.models.notification_new.NotificationGetDetailRequestModel;
import com.selbetor.networklayer.requests.notification_new.GetNotificationNewDetailRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class NotificationNewAppointmentDetailFragment extends BaseFragment {


    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    @InjectView(R.id.tv_no_appointment_detail_found)
    TextView tvNoAppointmentDetail;

    @InjectView(R.id.tv_notification_detail_title)
    DsTpsTextView tvNotificationTitle;
    @InjectView(R.id.tv_notification_detail_date)
    DsTpsTextView tvNotificationDate;
    @InjectView(R.id.tv_notification_detail_desc_description)
    DsTpsTextView tvNotificationDescription;
    @InjectView(R.id.tv_notification_detail_reason_description)
    DsTpsTextView tvReason;
    @InjectView(R.id.ll_appointment_notification_detail_reason)
    LinearLayout llReason;
    String notificationId,recordDescription;
    Appointment currentResponse;
    /**
     * The layout is inflated with no parent, so attributes on its root that depend on a parent
     * layout are ignored. The activity cast means this fragment must be hosted by
     * NotificationNewActivity. INVISIBLE hides the filter button but keeps its space in the
     * toolbar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_appointments_notification_detail, null);
        setupFragment();
       ((NotificationNewActivity) getActivity()).setActionBarTitle(getString(R.string.title_appointment_notification_detail));


        ((NotificationNewActivity) getActivity()).getIbFilter().setVisibility(View.INVISIBLE);

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The placeholder stays visible until a successful reply calls showDataLayout(true).
        showDataLayout(false);


    }

    @Override
    public void initObjects() {
        super.initObjects();
        // The arguments come from the Bundle built by NotificationCell.onClick. "description" may
        // be null there, because it is passed unchecked for type "11".
        notificationId = getArguments().getString("id");
        recordDescription = getArguments().getString("description");
    }


    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // When offline, no request is sent and no loader is shown. Only an error dialog appears,
        // and the placeholder stays.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            CommonActions.showProgressLoader(mContext);
            getNotificationDetailData();
        }
        else
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();


    }
    /**
     * Load data
     */
    private void loadData() {
// The date is formatted only when present; otherwise it is blank. The title is set from the reply
// and then set again from recordDescription. That last line runs whether or not a reply exists, so
// the argument text is what shows.
if (currentResponse!=null){
        tvNotificationTitle.setText(currentResponse.getDescription());
        tvNotificationDate.setText(currentResponse.getCreatedDate()!=null?DateUtil.getMonthDayYear(currentResponse.getCreatedDate()):"");}
    tvNotificationTitle.setText(recordDescription);

    }

    /**
     * Get notification detail from server
     */
    private void getNotificationDetailData() {
        // The request carries the notification id and the current language as an integer.
        NotificationGetDetailRequestModel requestModel = new NotificationGetDetailRequestModel();
        requestModel.setId(notificationId);
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());


         Log4a.e("notificationId", ""+notificationId);

        GetNotificationNewDetailRequest request = new GetNotificationNewDetailRequest(requestModel);

        // A failure thrown while sending is routed to responseWithError, so the screen ends in the
        // same state as after a failed reply.
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_NOTIFICATION_DETAIL);
        } catch (Exception e) {
            Log4a.e("Request Error " , String.valueOf(e.getCause() != null ? e.getCause() : e));
            responseWithError(e, NetworkRequestEnum.GET_NOTIFICATION_DETAIL);
        }
    }

    /**
     * On a failed detail request, the reason section is hidden and the placeholder is shown. Other
     * request types change nothing here.
     */
    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestEnum) {

        try {
            if (mainView != null) {
                super.responseWithError(e, requestEnum);
                switch (requestEnum) {
                    case GET_NOTIFICATION_DETAIL:

                        llReason.setVisibility(View.GONE);
                        showDataLayout(false);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
           Log4a.printException(ex);
        }
    }

    /**
     * The reply is parsed into the appointment model. A missing reply or a missing appointment
     * keeps the placeholder. The description view is written only when the description is
     * non-null. The reason row appears only when a reason exists. The case then falls through to
     * default, which only breaks.
     */
    @Override
    public void successWithData(Object object, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                super.successWithData(object, requestEnum);
                NotificationGetDetailAppointmentResponseModel detailResponse;

                switch (requestEnum) {
                    case GET_NOTIFICATION_DETAIL:
                        detailResponse = GsonUtil.getObjectFromJsonObject(object, NotificationGetDetailAppointmentResponseModel.class);
                        if (detailResponse != null && detailResponse.getAppointment() != null) {
                            currentResponse = detailResponse.getAppointment();
                            if (detailResponse.getAppointment().getDescription() != null)
                                tvNotificationDescription.setText(detailResponse.getAppointment().getDescription());


                            if (detailResponse.getAppointment().getReason() != null) {
                                llReason.setVisibility(View.VISIBLE);
                                tvReason.setText(detailResponse.getAppointment().getReason());
                            } else
                                llReason.setVisibility(View.GONE);

                        loadData();
                            showDataLayout(true);
                        }
                        else
                            showDataLayout(false);

                    default:
                        break;
                }
            }
        } catch (Exception e) {
          Log4a.printException(e);

        }
    }

    /**
     * Exactly one of the two views is visible at a time: the main layout when true, the "no
     * detail" text when false.
     */
    private void showDataLayout(boolean mustVisible) {
        if (mustVisible) {
            llMain.setVisibility(View.VISIBLE);
            tvNoAppointmentDetail.setVisibility(View.GONE);
        } else {
            llMain.setVisibility(View.GONE);
            tvNoAppointmentDetail.setVisibility(View.VISIBLE);
        }
    }

}
