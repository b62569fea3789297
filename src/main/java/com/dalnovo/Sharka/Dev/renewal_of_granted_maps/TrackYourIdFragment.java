/*
 * Shows the outcome of a payment for the renewal module and then sends the user either to a
 * feedback question or out of the activity. On view creation it binds views and reads an
 * "image_attachment" argument. When that flag is set, it first posts a record-payment request,
 * whose answer arrives in onResponseListener and is stored in RenewalOfGrantedMapsActivity's
 * static basePayment; otherwise it renders straight from that static field. The OK button and the
 * My Services label both fetch happiness questions. An active question opens
 * HappinessFeedbackFragment; if there is none, or the fetch fails, the host activity finishes,
 * opening MyRequestActivity first when My Services was tapped.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.ReSubmission;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import org.json.JSONObject;

/**
 * Implements JsonResponseListener so that the SubmitRecordPaymentRequest created below can report
 * back through onResponseListener.
 */
public class TrackYourIdFragment extends Fragment implements JsonResponseListener {
    /**
     * Bind UI Element Region
     */
    @InjectView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @InjectView(R.id.ib_ok)
    Button ibOk;
    @InjectView(R.id.tv_second_message_transcation)
    TextView tvYouAreNow;
    @InjectView(R.id.tv_first_message_transcation)
    TextView tvYourTranscation;
    @InjectView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;
    @InjectView(R.id.tv_my_services)
    TextView tvMyServices;
    @InjectView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Inflated root. Both happiness callbacks require it to be non-null before touching the
     * screen.
     */
    View mainView;
    CommonActions ca;
    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * True only when the arguments hold "image_attachment" set to true. It decides whether a
     * record-payment request is posted before the result is shown.
     */
    private boolean imageAttachmentScenario;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied.
        // ButterKnife binds against this root in initObj.
        mainView = inflater.inflate(R.layout.fragment_track_your_id, null);
        // initObj must run first, because initViews reads imageAttachmentScenario and uses the
        // injected views.
        initObj();
        initViews();
        return mainView;
    }

    private void initObj() {
        ButterKnife.inject(this, mainView);
        ca = new CommonActions(getActivity());
        try {
            // A missing key yields false. A null arguments Bundle throws, and the catch also falls
            // back to false.
            imageAttachmentScenario = getArguments().getBoolean("image_attachment");
        } catch (Exception e) {
            imageAttachmentScenario = false;

        }

    }

    /**
     * Toggles the three extra labels together; setUpUi shows them only for a successful payment. A
     * null Boolean would throw when unboxed.
     */
    private void showExtraLabel(Boolean isVisible) {
        if (isVisible) {
            tvYouAreNow.setVisibility(View.VISIBLE);
            tvYourTranscation.setVisibility(View.VISIBLE);
            tvMyServices.setVisibility(View.VISIBLE);

        } else {

            tvYouAreNow.setVisibility(View.GONE);
            tvYourTranscation.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }
    }


    private void initViews() {
        // In this branch, setUpUi (the only place llMain is made visible) runs later, from
        // onResponseListener, once the submit request answers.
        if (imageAttachmentScenario) {
            sendSubmitPaymentRecord(getModelForSendSubmit());

        } else {
            setUpUi();
        }
        ((CustomActionBarActivity) getActivity()).getIbActionbarBack().setVisibility(View.INVISIBLE);
        // Passes false, so closing after feedback does not open MyRequestActivity.
        ibOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(getActivity(), false))
                    getFeedbackQuestionMessage(false);
                else
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

            }
        });
        // Passes true, so MyRequestActivity is started before the host activity finishes on every
        // exit path.
        tvMyServices.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(getActivity(), false))
                    getFeedbackQuestionMessage(true);
                else
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

            }
        });

    }

    /**
     * Builds a question request from the current language and the module id resource, which is
     * converted to a String by concatenating it with "". Runs it through NetworkManager with an
     * anonymous callback and returns the request object.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean isFromMyServices) {
        HappinessQuestionRequestModel happinessQuestionRequestModel = new HappinessQuestionRequestModel();
        happinessQuestionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        happinessQuestionRequestModel.setModuleID(getResources().getInteger(R.integer.config_renewal_of_maps) + "");
        Log4a.d("HAPPINESS_GET_QUESTION ", happinessQuestionRequestModel.toString());
        GetHappinessQuestionsRequest happinessQuestionsRequest = new GetHappinessQuestionsRequest(happinessQuestionRequestModel);
        try {
            // The loader is shown before execution. Each callback hides it when mainView is set,
            // and the outer catch hides it if executeRequest itself throws.
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(happinessQuestionsRequest, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception error, NetworkRequestEnum requestId) {
                    try {
                        // On a network error, the user sees a server-error toast and the screen is
                        // left, optionally via MyRequestActivity.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            if (isFromMyServices)
                                gotoActivity(MyRequestActivity.class);

                            getActivity().finish();
                        }
                    } catch (Exception ex) {
                        // If anything in the error handling throws, the same toast-and-leave
                        // sequence is repeated here.
                        ex.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (isFromMyServices)
                            gotoActivity(MyRequestActivity.class);

                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object data, NetworkRequestEnum
                        requestId) {

                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
                            // Converts the raw response object into HappinessQuestionResponseModel
                            // through Gson.
                            HappinessQuestionResponseModel responseModel_id = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);

                            // The feedback screen opens only when the question set is active and
                            // has a question; otherwise this falls through to leaving the
                            // activity.
                            if (responseModel_id.getIsActive() && responseModel_id.getQuestion() != null) {
                                HappinessFeedbackFragment happinessFeedbackFragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", isFromMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // "--" is the placeholder setUpUi writes for a failed or missing
                                // payment, so that value and empty text are both sent as an empty
                                // trans_number.
                                if (CommonObjects.testEmpty(tvTransactionId.getText().toString()) || tvTransactionId.getText().toString().equals("--"))
                                    bundle.putString("trans_number", "");
                                else
                                    bundle.putString("trans_number", tvTransactionId.getText().toString());

                                bundle.putString("happiness_module_id", getResources().getInteger(R.integer.config_renewal_of_maps) + "");
                                bundle.putSerializable("question_response_model", responseModel_id);
                                happinessFeedbackFragment.setArguments(bundle);
                                // Replaces the content through the activity's static
                                // switchContent, passing its tvDone view for both view arguments;
                                // the host must be a RenewalOfGrantedMapsActivity.
                                RenewalOfGrantedMapsActivity.switchContent(happinessFeedbackFragment, getActivity(), ((RenewalOfGrantedMapsActivity) getActivity()).tvDone, ((RenewalOfGrantedMapsActivity) getActivity()).tvDone);
                            } else {
                                if (isFromMyServices)
                                    gotoActivity(MyRequestActivity.class);

                                getActivity().finish();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (isFromMyServices)
                            gotoActivity(MyRequestActivity.class);

                        getActivity().finish();

                    }
                }


            }
                    , NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }
        return happinessQuestionsRequest;
    }

    /**
     * Progress is shown through ca, and this fragment is registered as listener, so
     * onResponseListener receives the result and hides the progress again.
     */
    private void sendSubmitPaymentRecord(BasePaymentRequestBean basePaymentRequest) {
        ca.showProgress();
        submitpaymentRequest = new SubmitRecordPaymentRequest(getActivity(), basePaymentRequest);
        submitpaymentRequest.setResponseListener(this);
        submitpaymentRequest.postRecordPayment();

    }


    /**
     * Status, voucher, receipt and method fields are sent blank. The reference number comes from
     * ca's stored "referenceNo", defaulting to "".
     */
    private BasePaymentRequestBean getModelForSendSubmit() {
        BasePaymentRequestBean basePaymentRequest = new BasePaymentRequestBean();

        basePaymentRequest.setStatusCode("");
        basePaymentRequest.setPayVCode("");
        basePaymentRequest.setRecieptNo("");
        basePaymentRequest.setRecieptDate("");
        basePaymentRequest.setPaymentMethod("");
        basePaymentRequest.setReferenceNo(ca.getValueString("referenceNo", ""));

        // Resubmission data is attached only when the arguments flag "reSubmission". It links the
        // current reference to the old transaction number from "transactionNo", while the old
        // reference stays empty.
        if (getArguments() != null && getArguments().getBoolean("reSubmission")) {
            String tran = getArguments().getString("transactionNo");

            ReSubmission reSubmission = new ReSubmission();
            reSubmission.setCreatedby(UserManager.getInstance().getUsername());
            reSubmission.setNewreferenceno(ca.getValueString("referenceNo", ""));
            reSubmission.setOldreferenceno("");
            reSubmission.setOldtrxno(tran);
            basePaymentRequest.setiReSubmission(reSubmission);

        }
        return basePaymentRequest;
    }

    /**
     * Renders from the static RenewalOfGrantedMapsActivity.basePayment. For example, status 0
     * shows the success text, its transaction number and the extra labels; status 1, or no payment
     * at all, shows the failure text, "--" and hides them.
     */
    private void setUpUi() {
        llMain.setVisibility(View.VISIBLE);
        if (RenewalOfGrantedMapsActivity.basePayment != null) {
            // Statuses below 1 count as success, so negative values also show as paid.
            if (RenewalOfGrantedMapsActivity.basePayment.getStatus() < 1) {
                tvTransactionStatus.setText(getActivity().getResources().getString(R.string.done_label_payment_success));
                tvTransactionId.setText(RenewalOfGrantedMapsActivity.basePayment.getTransactionNo());
                showExtraLabel(true);

            } else {
                tvTransactionStatus.setText(getActivity().getResources().getString(R.string.done_label_payment_unsucces));
                tvTransactionId.setText("--");
                showExtraLabel(false);

            }
        } else {
            tvTransactionStatus.setText(getActivity().getResources().getString(R.string.done_label_payment_unsucces));
            tvTransactionId.setText("--");
            showExtraLabel(false);

        }


    }

    /**
     * Always hides the progress first. A response with the submit serial replaces basePayment and
     * redraws. A response with any other serial changes nothing. A null response clears
     * basePayment, so the failure state is drawn; ex is not consulted.
     */
    @Override
    public void onResponseListener(int requestSerial, Exception ex, JSONObject response) {

        ca.hideProgress();
        if (response != null) {
            // 19 identifies the submit record payment request
            if (requestSerial == Tags.RESPONSE_SUBMIT_RECORD_PAYMENT) {
                RenewalOfGrantedMapsActivity.basePayment = new BasePaymentResponse(response);
                Log.e("Transaction Complted = ", response.toString());
                setUpUi();

            }
        } else {
            RenewalOfGrantedMapsActivity.basePayment = null;
            setUpUi();
        }

    }

    /**
     * Starts the given activity from the host activity with no extras.
     */
    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
