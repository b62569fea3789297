/*
 * Shows the outcome of an investment submission or payment as a success or failure panel, then
 * leads into happiness feedback when OK is pressed. initObjects reads the result code, transaction
 * number and payment flag from the fragment arguments, then picks the panel and status text.
 * Pressing OK while online fetches a happiness question for this module. An active question opens
 * HappinessFeedbackFragment in the investment container. No question, or any error, finishes the
 * host activity. The fragment's own network callbacks do nothing beyond the base class.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class InvestmentDoneFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.ib_ok)
    Button ibOk;
    @InjectView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_failure)
    LinearLayout llFailure;
    @InjectView(R.id.tv_message_two)
    TextView tvMessageTwo;
    @InjectView(R.id.tv_my_services)
    TextView tvMyServices;


    /**
     * Taken from the "result" argument. Only Activity.RESULT_OK together with a non-empty
     * transaction number counts as success.
     */
    int resultCode;
    String transactionNo;
    /**
     * When true, the success panel hides the my-services prompt and the feedback request uses the
     * my-services module id instead of the investment contract one.
     */
    boolean callFromMyServices = false;

    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_investment_done, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Hides the add button that the contracts list may have shown, since this screen has no
        // add action.
        InvestmentActivity activity = (InvestmentActivity) getActivity();
        activity.showAddButton(false);
        activity.setCustomActionBarTitle(getString(R.string.lbl_investment_service));
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // getArguments() must be non-null here. A missing "result" key reads as 0, which is not
        // RESULT_OK (-1), so the failure panel is chosen.
        resultCode = getArguments().getInt("result");
        transactionNo = getArguments().getString("transactionNo");

        Log.e("resultCode", resultCode + " ");
        Log.e("transactionNo", transactionNo + " ");

        Boolean isPayment = false;
        try {
            // A missing "payment" key yields false, which selects the non-payment status strings.
            isPayment = getArguments().getBoolean("payment");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The payment and non-payment branches differ only in their success and failure status
        // strings.
        if (isPayment) {
            if (resultCode == Activity.RESULT_OK) {
                // Success also needs a transaction number. For example, RESULT_OK with a null or
                // empty number falls through to the failure panel below.
                if (transactionNo != null && !CommonObjects.testEmpty(transactionNo)) {
                    llSuccess.setVisibility(View.VISIBLE);
                    llFailure.setVisibility(View.GONE);

                    tvTransactionStatus.setText(getString(R.string.investment_paymentenable_submit));
                    tvTransactionId.setText(transactionNo);

                    if (callFromMyServices) {
                        tvMessageTwo.setVisibility(View.GONE);
                        tvMyServices.setVisibility(View.GONE);
                    }

                    // Returning skips the failure setup that follows.
                    return;
                }
            }
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);

            tvTransactionStatus.setText(getString(R.string.investment_paymentdisable_submit));
            // The transaction id view is hidden but keeps its layout text, which the feedback step
            // later reads.
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (transactionNo != null && !CommonObjects.testEmpty(transactionNo)) {
                    llSuccess.setVisibility(View.VISIBLE);
                    llFailure.setVisibility(View.GONE);

                    tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
                    tvTransactionId.setText(transactionNo);

                    if (callFromMyServices) {
                        tvMessageTwo.setVisibility(View.GONE);
                        tvMyServices.setVisibility(View.GONE);
                    }

                    return;
                }
            }
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);

            tvTransactionStatus.setText(getString(R.string.physical_planning_payment_unsuccessful));
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ibOk.setOnClickListener(this);
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnumType) {
        try {
            if (mainView != null) {
                // Only the base-class handling runs; the switch has nothing but a default.
                super.responseWithError(ex, requestEnumType);
                switch (requestEnumType) {
                    default:
                        break;
                }
            }
        } catch (Exception ex2) {
            Log4a.printException(ex2);
        }
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestEnumType) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestEnumType);
                switch (requestEnumType) {

                    default:
                        break;
                }
            }
        } catch (Exception ex2) {
            Log4a.printException(ex2);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_ok:
                // When offline, an error dialog is shown and the screen stays put.
                if(GlobalUtils.isConnected(getActivity(),false)) {
                    // Passing false means neither callback opens MyRequestActivity before
                    // finishing the activity.
                    getFeedbackQuestionMessage(false);
                }else{
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
                break;
        }
    }

    /**
     * Builds and sends the happiness question request, then returns it. The answer goes to the
     * anonymous IResponseProtocol below, not to this fragment's successWithData.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(boolean showMyServices) {
        HappinessQuestionRequestModel getHappinessQuestionRequestModel = new HappinessQuestionRequestModel();
        getHappinessQuestionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        if (callFromMyServices) {
            // The module id is sent as text; an integer resource of 7, for example, becomes "7".
            getHappinessQuestionRequestModel.setModuleID(getResources().getInteger(R.integer.config_my_services) + "");
        } else {
            getHappinessQuestionRequestModel.setModuleID(getResources().getInteger(R.integer.config_investment_contract) + "");
        }
        Log4a.d("HAPPINESS_GET_QUESTION ", getHappinessQuestionRequestModel.toString());
        GetHappinessQuestionsRequest happinessQuestionsRequest = new GetHappinessQuestionsRequest(getHappinessQuestionRequestModel);
        try {
            // The loader is shown only when the counter reads zero, so one already showing is not
            // stacked.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }

            NetworkManager.getInstance().executeRequest(happinessQuestionsRequest, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception ex, NetworkRequestEnum requestEnumType) {
                    try {
                        if (mainView != null) {
                            // On a request error the loader is hidden, a server-error toast is
                            // shown, and the host activity finishes.
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", ex.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            if (showMyServices) {
                                gotoActivity(MyRequestActivity.class);
                            }
                            getActivity().finish();
                        }

                    } catch (Exception e) {
                        // The catch repeats the same cleanup so a failure inside the handler still
                        // leaves the screen.
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices) {
                            gotoActivity(MyRequestActivity.class);
                        }
                        getActivity().finish();
                    }

                }

                @Override
                public void successWithData(Object response, NetworkRequestEnum requestEnumType) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", response.toString());
                            HappinessQuestionResponseModel getHappinessQuestionResponseModel = GsonUtil
                                    .getObjectFromJsonObject(response, HappinessQuestionResponseModel.class);
                            // Feedback opens only when the question is active and present.
                            // Otherwise the host activity finishes.
                            if (getHappinessQuestionResponseModel.getIsActive() && getHappinessQuestionResponseModel.getQuestion() != null) {
                                HappinessFeedbackFragment happinessFeedbackFragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", showMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // trans_number carries the displayed transaction id unless it is
                                // empty or the "--" placeholder. For example, "--" is sent as "".
                                if (!CommonObjects.testEmpty(tvTransactionId.getText().toString())
                                        && !tvTransactionId.getText().toString().equals("--")) {
                                    bundle.putString("trans_number", tvTransactionId.getText().toString());
                                } else {
                                    bundle.putString("trans_number", "");
                                }
                                // Passes on the module id this request used, so feedback is filed
                                // under the same module.
                                bundle.putString("happiness_module_id", getHappinessQuestionRequestModel.getModuleID() + "");
                                bundle.putSerializable("question_response_model", getHappinessQuestionResponseModel);
                                happinessFeedbackFragment.setArguments(bundle);
                                ((InvestmentActivity) mContext).switchScreen(happinessFeedbackFragment,
                                        R.id.container_main_investment);
                            } else {
                                if (showMyServices) {
                                    gotoActivity(MyRequestActivity.class);
                                }
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the answer hides the loader, shows a
                        // server-error toast and finishes the activity.
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices) {
                            gotoActivity(MyRequestActivity.class);
                        }
                        getActivity().finish();
                    }

                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);

        } catch (Exception e) {
            // If sending itself throws, the loader is hidden and the error logged, and the screen
            // stays open.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return happinessQuestionsRequest;
    }


}
