/*
 * Shows the outcome of a pre-approved design request, then sends the user on to happiness feedback
 * or out of the activity. When the "hit_submit_service" argument is set, it submits the payment
 * for the given reference number and draws the success or failure panel from the server reply.
 * Otherwise it draws that panel from the "result" and "transactionNo" arguments. Both the OK
 * button and the My Services link fetch feedback questions. An active question opens
 * HappinessFeedbackFragment in the host; no question or an error reply finishes the activity,
 * first opening MyRequestActivity if My Services was tapped. initObjects uses mActivity and the
 * injected views, so it needs initViews and view binding done first.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment.SubmitPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment.SubmitPaymentPreapprovedResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.SubmitPaymentPreapprovedRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class PadDoneFragment extends BaseFragment {

    @InjectView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @InjectView(R.id.tv_message_two)
    TextView tvMessageTwo;
    @InjectView(R.id.tv_my_services)
    TextView tvMyServices;
    @InjectView(R.id.ib_ok)
    ImageButton ibOk;
    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    @InjectView(R.id.ll_header)
    LinearLayout llHeader;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_failure)
    LinearLayout llFailure;
    @InjectView(R.id.tv_failure)
    TextView tvFailure;

    /**
     * Host activity, cast from getActivity() in initViews. Later calls on it assume the host is a
     * PADesignsActivity.
     */
    PADesignsActivity mActivity;
    /**
     * Read from the "call_from_my_services" argument. When true, the header is hidden and the
     * title becomes My Services. Feedback then uses the my-services module id, and a successful
     * bundle result also hides the second message and the My Services link.
     */
    boolean callFromMyServices = false;
    /**
     * Sent as the reference number of the payment submission. It comes from the "reference_number"
     * argument.
     */
    String referenceNumber = "";
    /**
     * Picks the path in initObjects. True submits the payment and waits for the reply; false draws
     * the result at once from the arguments.
     */
    boolean hitService = false;
    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in mainView. Both network callbacks check mainView before they
        // touch any views.
        mainView = inflater.inflate(R.layout.fragment_pad_done, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        // Hides the host's add button every time the fragment resumes. The cast throws
        // ClassCastException if the fragment is hosted by any other activity.
        super.onResume();
        ((PADesignsActivity) getActivity()).getAddButton().setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        super.initViews();
        mActivity = (PADesignsActivity) getActivity();
        mActivity.showConsultantButton(false);
        mActivity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
        // INVISIBLE rather than GONE, so the back button still takes its space in the action bar.
        mActivity.getIbActionbarBack().setVisibility(View.INVISIBLE);
        // Hidden until a result is ready. initObjects shows it at once on the bundle path, and
        // setUpUiAfterService shows it when the reply arrives on the submit path.
        llMain.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // Each read has its own try, so a null arguments bundle falls back to the default. A
        // bundle that only lacks the key never reaches the catch: getString then gives null and
        // getBoolean gives false.
        try {
            referenceNumber = getArguments().getString("reference_number");
        } catch (Exception ex) {
            referenceNumber = "";
        }
        try {
            hitService = getArguments().getBoolean("hit_submit_service");
        } catch (Exception ex) {
            hitService = false;
        }
        try {
            callFromMyServices = getArguments().getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }
        // Must run after the argument reads, and relies on mActivity having been set in initViews.
        if (callFromMyServices) {
            llHeader.setVisibility(View.GONE);
            mActivity.setCustomActionBarTitle(getString(R.string.title_my_services));
        }
        if (hitService) {
            submitPaymentPreapproved();
        } else {
            llMain.setVisibility(View.VISIBLE);
            // Any exception while drawing is dropped, and the panels stay as the layout defines
            // them.
            try {
                setUpUiFromBundle();
            } catch (Exception ex) {

            }
        }

    }

    /**
     * to submit payment for preApproved
     */

    private BaseNetworkRequest submitPaymentPreapproved() {
        // Builds the submission from status code "0" and the stored reference number. Passing this
        // fragment and SUBMIT_PAYMENT_PRE_APPROVED_NEW routes the reply to the switch in
        // successWithData or responseWithError. If executeRequest throws, the loader is hidden and
        // llMain stays hidden. The cause is logged, or the exception itself when it has no cause.
        // The returned request is ignored by initObjects.
        SubmitPaymentPreapprovedRequestModel paymentPreapprovedRequestModel = new SubmitPaymentPreapprovedRequestModel();
        paymentPreapprovedRequestModel.setStatusCode("0");
        paymentPreapprovedRequestModel.setReferenceNo(referenceNumber);
        Log4a.d("submitPaymentPreapproved ", paymentPreapprovedRequestModel.toString());
        SubmitPaymentPreapprovedRequest request = new SubmitPaymentPreapprovedRequest(paymentPreapprovedRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request,
                    this, NetworkRequestEnum.SUBMIT_PAYMENT_PRE_APPROVED_NEW);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Both buttons run the same connectivity check. ibOk asks for feedback with showMyServices
        // false and the My Services link with true; that flag decides whether MyRequestActivity
        // opens before the activity finishes.
        ibOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(false);
                } else {
                    // A tap while offline only shows an error dialog and leaves the screen as it
                    // is.
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                            getActivity().getString(R.string.no_network_access));
                }
            }
        });

        tvMyServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(true);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                            getActivity().getString(R.string.no_network_access));
                }
            }
        });
    }


    /**
     * Asks the server whether a happiness question is active for this module. The reply goes to an
     * inline callback, not to this fragment's own handlers. showMyServices is captured so that
     * every exit path knows whether to open MyRequestActivity.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean showMyServices) {
        HappinessQuestionRequestModel happinessQuestionRequestModel = new HappinessQuestionRequestModel();
        happinessQuestionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        // The module id is sent as a string built from an integer resource. It is the my-services
        // id when the screen was opened from My Services, and the pre-approved design id
        // otherwise.
        if (callFromMyServices) {
            happinessQuestionRequestModel.setModuleID(getResources().getInteger(R.integer.config_my_services) + "");
        } else {
            happinessQuestionRequestModel.setModuleID(getResources().getInteger(R.integer.config_preapproved_design) + "");
        }

        // Final copy, so the callback can pass the same module id on to the feedback screen.
        final HappinessQuestionRequestModel model = happinessQuestionRequestModel;

        Log4a.d("HAPPINESS_GET_QUESTION ", model.toString());
        GetHappinessQuestionsRequest request = new GetHappinessQuestionsRequest(model);

        try {
            // Shows a loader only when none is already counted, so it does not stack a second one
            // on a loader that is still showing.
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception error, NetworkRequestEnum requestType) {
                    try {
                        // Once mainView is null, the callback does nothing: no loader change, no
                        // toast, no navigation.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));

                            if (showMyServices)
                                gotoActivity(MyRequestActivity.class);
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // A failure inside the error handling repeats the same exit: hide the
                        // loader, show a toast, optionally open MyRequestActivity, then finish.
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));

                        if (showMyServices)
                            gotoActivity(MyRequestActivity.class);
                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object data, NetworkRequestEnum requestType) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
                            final HappinessQuestionResponseModel feedbackResponseModel;
                            feedbackResponseModel = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);

                            // Feedback is offered only when the question is marked active and is
                            // present. Otherwise the flow exits as on error, but without a toast.
                            if (feedbackResponseModel.getIsActive() && feedbackResponseModel.getQuestion() != null) {
                                HappinessFeedbackFragment fragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", showMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // The displayed transaction number is forwarded unless it is empty
                                // or the placeholder "--". For example, "--" is sent as "", while
                                // a number shown after success is sent unchanged.
                                if (!CommonObjects.testEmpty(tvTransactionId.getText().toString()) && !tvTransactionId.getText().toString().equals("--")) {
                                    bundle.putString("trans_number", tvTransactionId.getText().toString());
                                } else {
                                    bundle.putString("trans_number", "");
                                }
                                // The same module id the question was requested for, so the
                                // answers are recorded against that module.
                                bundle.putString("happiness_module_id", model.getModuleID() + "");
                                bundle.putSerializable("question_response_model", feedbackResponseModel);
                                // The feedback fragment replaces this one in container_main_pad
                                // through the host. This requires mContext to be a
                                // PADesignsActivity.
                                fragment.setArguments(bundle);
                                ((PADesignsActivity) mContext).switchScreen(fragment, R.id.container_main_pad);
                            } else {
                                if (showMyServices)
                                    gotoActivity(MyRequestActivity.class);
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        // Also catches parse failures and a null reply, which take the same exit
                        // as the error callback.
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));

                        if (showMyServices)
                            gotoActivity(MyRequestActivity.class);
                        getActivity().finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));

        }
        return request;
    }

    /**
     * to set up ui after return from service
     */

    private void setUpUiAfterService(SubmitPaymentPreapprovedResponseModel model) {
        // Shows llMain first, so that whichever panel is chosen becomes visible. Only a status of
        // exactly "0" counts as success, and then the transaction number from the reply is shown.
        // Any other status, a null status or a null model shows the failure panel and hides the
        // id, both messages and the My Services link. For example, status "1" goes to failure.
        llMain.setVisibility(View.VISIBLE);
        if (model != null) {
            if (model.getStatus() != null && model.getStatus().equals("0")) {
                llSuccess.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);
                tvTransactionStatus.setText(getString(R.string.pad_request_submitted_successfully));
                tvMessage.setText(getString(R.string.property_numbering_your_tracking_number_is));
                tvTransactionId.setText(model.getTransactionNo());
            } else {
                llSuccess.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                tvFailure.setText(getString(R.string.pad_request_failed));
                tvTransactionId.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                tvMessageTwo.setVisibility(View.GONE);
                tvMyServices.setVisibility(View.GONE);
            }
        } else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
            tvFailure.setText(getString(R.string.pad_request_failed));
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }
    }


    /**
     * Success needs the "result" argument to equal Activity.RESULT_OK (-1) and "transactionNo" to
     * be non-empty per CommonObjects.testEmpty. A missing "result" reads as 0, which is
     * RESULT_CANCELED, so it shows failure; so does RESULT_OK with an empty number. On success
     * tvMessage keeps its layout text. A null arguments bundle throws here, and initObjects
     * catches it.
     */
    private void setUpUiFromBundle() {
        String transactionNo = getArguments().getString("transactionNo");
        if (getArguments().getInt("result") == Activity.RESULT_OK && transactionNo != null && !CommonObjects.testEmpty(transactionNo)) {
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
            tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
            tvTransactionId.setText(transactionNo);
            if (callFromMyServices) {
                tvMessageTwo.setVisibility(View.GONE);
                tvMyServices.setVisibility(View.GONE);
            }
        } else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
            tvFailure.setText(getString(R.string.physical_planning_payment_unsuccessful));
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }
    }

    /**
     * Handles replies to requests that named this fragment as callback, and acts only on the
     * payment submission. Other request codes do nothing after super runs. If parsing throws, the
     * error is logged and llMain stays hidden.
     */
    @Override
    public void successWithData(final Object successData, final NetworkRequestEnum requestCode) {
        try {

            if (mainView != null) {
                super.successWithData(successData, requestCode);
                switch (requestCode) {
                    case SUBMIT_PAYMENT_PRE_APPROVED_NEW: {
                        Log4a.e("SUBMIT_PAYMENT_PRE_APPROVED", successData.toString());
                        final SubmitPaymentPreapprovedResponseModel submitPaymentPreapprovedResponseModel = GsonUtil.getObjectFromJsonObject(successData, SubmitPaymentPreapprovedResponseModel.class);
                        setUpUiAfterService(submitPaymentPreapprovedResponseModel);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    /**
     * An error reply to the submission shows an alert with the exception message. It then draws
     * the failure panel by passing a null model.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestCode) {
        try {
            if (mainView != null) {
                super.responseWithError(error, requestCode);
                switch (requestCode) {
                    case SUBMIT_PAYMENT_PRE_APPROVED_NEW:
                        CommonActions.alertDialogShow(mContext, "error", error.getMessage());
                        setUpUiAfterService(null);
                        break;

                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }

    }
}
