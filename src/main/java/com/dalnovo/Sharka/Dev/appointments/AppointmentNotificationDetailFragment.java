/*
 * Shows one appointment notification. The list entry passed in under "notification_bean" fills the
 * title and date at once, and a detail request then fills the description and the optional reason
 * block. onCreateView stores that entry in currentModel before calling setupFragment(), and both
 * loadData and the request read it. The fragment is passed to NetworkManager as the listener, so
 * the reply comes back through successWithData or responseWithError under
 * APPOINTMENT_NOTIFICATION_DETAIL.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentNotificationDetailRequestModel;
import com.selbetor.networklayer.models.appointments.AppointmentNotificationDetailResponseModel;
import com.selbetor.networklayer.models.appointments.NotificationDetail;
import com.selbetor.networklayer.models.appointments.NotificationList;
import com.selbetor.networklayer.requests.appointments.GetNotificationDetailRequest;
import com.selbetor.utils.date.DateUtil;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class AppointmentNotificationDetailFragment extends BaseFragment {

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


  /**
   * The list entry received through the arguments. It supplies the notification id for the request
   * and the title and date; it stays null when the argument is absent.
   */
  NotificationList currentModel;

  /**
   * The detail part of the last parsed response. It is null when the response or its detail object
   * was missing.
   */
  NotificationDetail currentResponse;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    mainView = inflater.inflate(R.layout.fragment_appointments_notification_detail, null);

    // getArguments() is dereferenced without a check, so this fragment must be created with an
    // arguments Bundle, as the list fragment's onItemClick does.
    Bundle b = getArguments();
    if (b.getParcelable("notification_bean") != null) {
      currentModel = b.getParcelable("notification_bean");
    }
    setupFragment();
    setActionBarTitle(getString(R.string.title_appointment_notification_detail));
    return mainView;
  }


  @Override
  public void initViews() {
    super.initViews();
    hideShowExtraItemActionBar(false);
    getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
  }

  @Override
  public void initObjects() {
    super.initObjects();

  }

  @Override
  public void initNetworkCalls() {
    super.initNetworkCalls();
    CommonActions.showProgressLoader(mContext);
    getNotificationDetailData();
  }

  @Override
  public void initListenerOrAdapter() {
    super.initListenerOrAdapter();
    loadData();

  }


  /**
   * Fills only what the list entry already knows. The date is formatted with
   * DateUtil.getMonthDayYear, or left blank when null. Description and reason are set to empty, to
   * be filled by the detail response.
   */
  private void loadData() {
    if (currentModel != null) {
      tvNotificationTitle.setText(currentModel.getDescription());
      tvNotificationDate.setText(currentModel.getNotificationDate() != null ? DateUtil
          .getMonthDayYear(currentModel.getNotificationDate()) : "");
      tvNotificationDescription.setText("");
      tvReason.setText("");
    }
  }

  //Networking
  private void getNotificationDetailData() {
    AppointmentNotificationDetailRequestModel params = new
        AppointmentNotificationDetailRequestModel();
    // currentModel must be non-null here, since its id is read directly.
    params.setNotificationId(currentModel.getId());
    params.setCurrentLanguage(SharkaController.getLangInteger());

    GetNotificationDetailRequest iRequest = new GetNotificationDetailRequest(params);

    // A failure while submitting is only logged, using the cause when present and the exception
    // itself otherwise. Neither callback is then invoked from here.
    try {
      NetworkManager.getInstance().executeRequest(iRequest, this,
          NetworkRequestEnum.APPOINTMENT_NOTIFICATION_DETAIL);
    } catch (Exception e) {
      Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
    }
  }

  /**
   * Runs only while mainView exists, and passes the error to the base class first. For the detail
   * request it hides the reason block, so no empty reason section is left showing.
   */
  @Override
  public void responseWithError(Exception ex, NetworkRequestEnum networkRequestEnum) {
    try {
      if (mainView != null) {
        super.responseWithError(ex, networkRequestEnum);
        switch (networkRequestEnum) {
          case APPOINTMENT_NOTIFICATION_DETAIL:
            llReason.setVisibility(View.GONE);
            break;
        }
      }
    } catch (Exception e) {
      Log4a.printException(e);
    }
  }


  /**
   * Parses results into the response model with GsonUtil. A non-null description replaces the
   * empty text set by loadData. The reason block is shown only when a reason exists. For example,
   * description "X" with a null reason shows "X" and hides llReason, and a missing detail object
   * also hides it. Any exception is logged rather than thrown.
   */
  @Override
  public void successWithData(Object results, NetworkRequestEnum networkRequestEnum) {
    try {
      if (mainView != null) {
        super.successWithData(results, networkRequestEnum);

        switch (networkRequestEnum) {

          case APPOINTMENT_NOTIFICATION_DETAIL:
            AppointmentNotificationDetailResponseModel model =
                GsonUtil.getObjectFromJsonObject(results, AppointmentNotificationDetailResponseModel.class);

            currentResponse = model != null ? model.getNotificationDetail() : null;

            if (currentResponse != null) {
              if (model.getNotificationDetail().getDescription() != null) {
                tvNotificationDescription.setText(model.getNotificationDetail().getDescription());
              }
              if (model.getNotificationDetail().getReason() != null) {
                llReason.setVisibility(View.VISIBLE);
                tvReason.setText(model.getNotificationDetail().getReason());
              } else {
                llReason.setVisibility(View.GONE);
              }
            } else {
              llReason.setVisibility(View.GONE);
            }
            break;
        }

      }
    } catch (Exception e) {
      Log4a.printException(e);
    }
  }
}
