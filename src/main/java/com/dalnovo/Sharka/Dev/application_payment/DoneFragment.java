/*
 * Shows the result screen after an application fee payment and, when the user leaves, asks the
 * server whether a satisfaction question is active. onCreateView reads the result flag, inflates
 * the layout, binds the views and fills them from the "response" and "url" arguments. The OK
 * button and the my-services link both call getFeedbackQuestionMessage; they differ only in
 * whether the user is then sent to MyRequestActivity. A reply with an active question replaces
 * this fragment with HappinessFeedbackFragment inside ApplicationPaymentActivity, and the other
 * outcomes that reach navigation finish the activity instead. The hidden transaction-id view also
 * stores the transaction number passed on to the feedback screen.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.my_request.WebviewBrowsingActivity;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentResponse;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;
import com.selbetor.utils.network.NetworkUtil;

public class DoneFragment extends Fragment {

  @InjectView(R.id.tv_transaction_status)
  TextView tvPaymentStatus;
  @InjectView(R.id.tv_transaction_id)
  TextView tvTransactionId;
  @InjectView(R.id.tv_transaction_payment_receipt)
  TextView tvPaymentReceipt;
  @InjectView(R.id.tv_message_two)
  TextView tvMessageTwo;
  @InjectView(R.id.tv_my_services)
  TextView tvMyServices;
  @InjectView(R.id.ib_ok)
  Button ibOK;
  @InjectView(R.id.ib_fee_payment_receipt)
  Button ibPaymentReceipt;
  /**
   * Payment result from the "result" argument. A value of 0 switches the status text to the
   * unsuccessful label, and any other value keeps the layout's text.
   */
  public int status = 0;
  View mainView;
  /**
   * Payment reply parcel from the "response" argument, set only when that argument is present.
   */
  BasePaymentResponse selectedModel;
  CommonActions ca;
  /**
   * Receipt address from the "url" argument, used when the receipt button is clicked.
   */
  String url;
  ViewGroup container;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceData) {
    // status must be set before initViews, which reads it. getArguments() must return non-null or
    // this line throws.
    status = getArguments().getInt("result");
    mainView = inflater.inflate(R.layout.fragment_done, null);
    // initViews binds the views, so it has to run before initObjs, which writes to them.
    initViews();
    initObjs();
    this.container = container;
    return mainView;
  }


  private void initViews() {
    ButterKnife.inject(this, mainView);
    // Stays hidden in every case, yet fillScreenData still sets its text and the feedback request
    // reads it back as the transaction number.
    tvTransactionId.setVisibility(View.GONE);
    ((CustomActionBarActivity) getActivity()).getIbActionbarBack().setVisibility(View.INVISIBLE);
    if (status == 0) {
      tvPaymentStatus.setText(getResources().getString(R.string.done_label_payment_unsucces));
    }
    ibOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Without a connection no request is sent; the user stays on this screen and sees an error
        // dialog.
        if (GlobalUtils.isConnected(getActivity(), false)) {
          getFeedbackQuestionMessage(false);
        } else {
          GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror)
                          , getActivity().getString(R.string.no_network_access));
        }
      }
    });

    tvMyServices.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (GlobalUtils.isConnected(getActivity(), false)) {
          getFeedbackQuestionMessage(true);
        } else {
          GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror)
                          , getActivity().getString(R.string.no_network_access));
        }
      }
    });
  }

  /**
   * Requests the feedback question for the fee-payment module and routes the user by the reply.
   * isMyService decides whether MyRequestActivity starts before the host activity finishes. The
   * loader is shown before the call and hidden on each callback path that passes the mainView
   * check. Returns the request object built here.
   */
  private BaseNetworkRequest getFeedbackQuestionMessage(final boolean isMyService) {
    HappinessQuestionRequestModel data = new HappinessQuestionRequestModel();
    data.setCurrentLanguage(SharkaController.getLangInteger());
    // The module id is sent as text, made by concatenating the integer resource with an empty
    // string.
    data.setModuleID(getResources().getInteger(R.integer.config_fee_payment) + "");

    Log4a.d("HAPPINESS_GET_QUESTION ", data.toString());
    BaseNetworkRequest obj = new GetHappinessQuestionsRequest(data);
    try {
      CommonActions.showProgressLoader(getActivity());
      NetworkManager.getInstance().executeRequest(obj, new IResponseProtocol() {
        @Override
        public void responseWithError(Exception e, NetworkRequestEnum networkRequestEnum) {
          try {
            // While mainView is null this callback does nothing, so the loader stays up and no
            // navigation happens.
            if (mainView != null) {
              CommonActions.hideProgressLoader();
              Log4a.e("HAPPINESS_GET_QUESTION", e.toString());
              ToastUtils.showToast(getActivity(), getString(R.string.server_error));
              if (isMyService) {
                gotoActivity(MyRequestActivity.class);
              }
              getActivity().finish();
            }
          } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
            if (isMyService) {
              gotoActivity(MyRequestActivity.class);
            }
            getActivity().finish();
          }
        }

        @Override
        public void successWithData(Object requestObjectName, NetworkRequestEnum networkRequestEnum) {
          try {
            if (mainView != null) {
              CommonActions.hideProgressLoader();
              Log4a.e("HAPPINESS_GET_QUESTION", requestObjectName.toString());
              final HappinessQuestionResponseModel objModel = GsonUtil
                              .getObjectFromJsonObject(requestObjectName, HappinessQuestionResponseModel.class);
              // Only an active reply carrying a question opens the feedback screen. An inactive
              // reply or a null question ends the flow as a plain exit.
              if (objModel.getIsActive() && objModel.getQuestion() != null) {
                HappinessFeedbackFragment objHappinessFeedbackFragment = new HappinessFeedbackFragment();
                Bundle args = new Bundle();
                args.putBoolean("show_my_services", isMyService);
                args.putBoolean("isAppointment", false);
                // Empty text and the "--" placeholder both become an empty trans_number; for
                // example, a failed payment showing "--" sends "".
                if (!CommonObjects.testEmpty(tvTransactionId.getText().toString()) && !tvTransactionId.getText().toString().equals("--")) {
                  args.putString("trans_number", tvTransactionId.getText().toString());
                } else {
                  args.putString("trans_number", "");
                }
                args.putString("happiness_module_id", getResources().getInteger(R.integer.config_fee_payment) + "");
                args.putSerializable("question_response_model", objModel);
                objHappinessFeedbackFragment.setArguments(args);
                // The host's tvDone is passed twice, and the casts require the host to be
                // ApplicationPaymentActivity.
                ApplicationPaymentActivity.switchContent(objHappinessFeedbackFragment, getActivity(),
                                ((ApplicationPaymentActivity) getActivity()).tvDone,
                                ((ApplicationPaymentActivity) getActivity()).tvDone);
              } else {
                if (isMyService) {
                  gotoActivity(MyRequestActivity.class);
                }
                getActivity().finish();
              }

            }
          } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
            if (isMyService) {
              gotoActivity(MyRequestActivity.class);
            }
            getActivity().finish();
          }
        }
      }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
    } catch (Exception e) {
      CommonActions.hideProgressLoader();
      // Logs the cause when there is one, otherwise the exception itself.
      Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
    }
    return obj;
  }

  protected void gotoActivity(Class<?> mClass) {
    startActivity(new Intent(getActivity(), mClass));
  }


  /**
   * Builds the receipt label span, reads the receipt url and fills the screen. This needs the
   * views already bound by initViews.
   */
  private void initObjs() {
    ca = new CommonActions(getActivity());
    SpannableString ss = new SpannableString(getString(R.string.done_payment_label_you_can_download));
    ImageSpan imgSpan = new ImageSpan(getActivity(), R.drawable.btn_app_payment_here);
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        Log.d("main", "textview clicked");
      }
    };
    // The image and click spans run from index 43 to the end. The label string must therefore be
    // at least 43 characters long, or setSpan throws an IndexOutOfBoundsException.
    ss.setSpan(imgSpan, 43, ss.length(), 0);
    ss.setSpan(clickableSpan, 43, ss.length(), 0);
    // The receipt label starts hidden; fillScreenData reveals the receipt button, not this label.
    tvPaymentReceipt.setVisibility(View.GONE);
    tvPaymentReceipt.setText(ss);
    // LinkMovementMethod is what lets the ClickableSpan receive taps.
    tvPaymentReceipt.setMovementMethod(LinkMovementMethod.getInstance());
    url = getArguments().getString("url");
    fillScreenData();
  }

  /**
   * There are three outcomes. A non-zero reply status shows "--" and hides the follow-up views.
   * Status 0 with a non-empty transaction number shows that number and reveals the receipt button
   * and messages. Status 0 without a number falls back to the "--" case. Without a "response"
   * argument nothing is changed.
   */
  private void fillScreenData() {
    if (getArguments().getParcelable("response") != null) {
      selectedModel = getArguments().getParcelable("response");
      // For example, a status of 2 takes this first branch, while 0 moves on to the
      // transaction-number check.
      if (!(selectedModel.getStatus() == 0 || selectedModel.getStatus() == 0.0)) {
        tvTransactionId.setText("--");
        tvPaymentReceipt.setVisibility(View.GONE);
        tvMessageTwo.setVisibility(View.GONE);
        tvMyServices.setVisibility(View.GONE);
      } else if (selectedModel.getTransactionNo() != null && !selectedModel.getTransactionNo().isEmpty()) {
        tvTransactionId.setText(selectedModel.getTransactionNo());
        ibPaymentReceipt.setVisibility(View.VISIBLE);
        ibPaymentReceipt.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Bundle webviewBundle = new Bundle();
            // The receipt url is wrapped in an embedded document-viewer address and passed through
            // NetworkUtil.getServerURL before WebviewBrowsingActivity opens it.
            webviewBundle.putString("url", NetworkUtil.getServerURL("https://docs.google.com/gview?embedded=true&url=" + url));
            Intent webviewIntent = new Intent(getActivity(), WebviewBrowsingActivity.class);
            webviewIntent.putExtras(webviewBundle);
            startActivity(webviewIntent);
          }
        });
        tvMessageTwo.setVisibility(View.VISIBLE);
        tvMyServices.setVisibility(View.VISIBLE);

      } else {
        tvTransactionId.setText("--");
        tvPaymentReceipt.setVisibility(View.GONE);
        tvMessageTwo.setVisibility(View.GONE);
        tvMyServices.setVisibility(View.GONE);
      }
    }
  }
}
