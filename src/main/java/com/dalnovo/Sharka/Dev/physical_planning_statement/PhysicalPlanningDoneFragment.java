/*
 * Shows the outcome of a physical-planning payment, and when the user taps OK or My Services, asks
 * the server whether a happiness feedback question is active before moving on. The arguments carry
 * the result code, the transaction number and whether the screen was opened from My Services;
 * initObjects reads them and setUpUiFromBundle chooses between the success and failure panels.
 * Both buttons call getFeedbackQuestionMessage, passing false or true to say whether
 * MyRequestActivity should be opened afterwards. If a question is active,
 * HappinessFeedbackFragment is shown with the transaction and module id; otherwise, or on an error
 * in a callback, the host activity finishes.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.app.Activity;
import android.os.Bundle;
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

public class PhysicalPlanningDoneFragment extends BaseFragment {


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
    Button ibOk;

    @InjectView(R.id.ll_main)
    LinearLayout llMain;

    @InjectView(R.id.ll_header)
    LinearLayout llHeader;

    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_failure)
    LinearLayout llFailure;


    /**
     * Set from the call_from_my_services argument. It hides the header, changes the title, hides
     * the My Services link on success and selects the my-services module id for the feedback
     * request.
     */
    boolean callFromMyServices = false;
    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container. mainView is the inherited field that the response callbacks later check.
        mainView = inflater.inflate(R.layout.fragment_physical_planning_done, null);
        ca = new CommonActions(getActivity());

        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back arrow is made invisible rather than gone, so the action bar keeps its space.
        getBaseActivity().getIbActionbarBack().setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // getArguments() returns null when the fragment was created without a bundle; the
        // resulting exception is caught and treated as not coming from My Services.
        try {
            callFromMyServices = getArguments().getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }
        // This dereferences llHeader and llMain, so those views must already be bound when
        // initObjects runs.
        if (callFromMyServices) {
            llHeader.setVisibility(View.GONE);
            getBaseActivity().setActionbarTitle(getString(R.string.title_my_services));
        }
        llMain.setVisibility(View.VISIBLE);
        // Must run after callFromMyServices is set, because its success branch reads the flag.
        setUpUiFromBundle();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ibOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons check connectivity first; when offline, an error dialog is shown
                // and the screen stays open. OK passes false, so no My Services screen is opened
                // afterwards.
                if (GlobalUtils.isConnected(PhysicalPlanningDoneFragment.this.getActivity(), false)) {
                    getFeedbackQuestionMessage(false);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });
        tvMyServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.isConnected(PhysicalPlanningDoneFragment.this.getActivity(), false)) {
                    // true makes the no-question and error paths open MyRequestActivity before
                    // finishing, and is forwarded to the feedback fragment as show_my_services.
                    getFeedbackQuestionMessage(true);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }

            }
        });
    }

    /**
     * Builds the request in the app's current language, shows the progress loader and hands the
     * request to NetworkManager with a callback. All navigation happens inside that callback.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean showMyServices) {

        final HappinessQuestionRequestModel requestModel = new HappinessQuestionRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        // The module id is the integer resource turned into a string; for example, a value of 7
        // becomes "7". My Services and physical planning use different resources.
        if (callFromMyServices) {
            requestModel.setModuleID("" + getResources().getInteger(R.integer.config_my_services));
        } else {
            requestModel.setModuleID("" + getResources().getInteger(R.integer.config_physical_planning));
        }
        Log4a.d("HAPPINESS_GET_QUESTION ", requestModel.toString());
        GetHappinessQuestionsRequest getHappinessQuestionsRequest = new GetHappinessQuestionsRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getActivity());

            NetworkManager.getInstance().executeRequest(getHappinessQuestionsRequest, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception e, NetworkRequestEnum inetworkEnum) {
                    try {
                        // Nothing is done when mainView is null.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", e.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            if (showMyServices) {
                                gotoActivity(MyRequestActivity.class);
                            }
                            // On a failed request the user sees a server-error toast and the host
                            // activity finishes, opening MyRequestActivity first when
                            // showMyServices is true.
                            getActivity().finish();
                        }
                    } catch (Exception ex) {
                        // Any exception while handling the error falls back to the same toast, the
                        // optional navigation and finish.
                        ex.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices) {
                            gotoActivity(MyRequestActivity.class);
                        }
                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object jsonObject, NetworkRequestEnum inetworkEnum) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", jsonObject.toString());
                            // Converts the raw response to HappinessQuestionResponseModel; a
                            // conversion failure lands in the catch below.
                            HappinessQuestionResponseModel getHappinessQuestionResponseModel = GsonUtil.getObjectFromJsonObject(jsonObject, HappinessQuestionResponseModel.class);
                            // Feedback is shown only when the question is both active and present.
                            // Otherwise the screen exits the same way as when no feedback is
                            // configured.
                            if (getHappinessQuestionResponseModel.getIsActive() && getHappinessQuestionResponseModel.getQuestion() != null) {
                                HappinessFeedbackFragment happinessFeedbackFragment = new HappinessFeedbackFragment();
                                Bundle bd = new Bundle();
                                bd.putBoolean("show_my_services", showMyServices);
                                bd.putBoolean("isAppointment", false);
                                // The displayed id is forwarded unless it is empty or "--"; for
                                // example, "--" is sent as an empty trans_number.
                                if (!CommonObjects.testEmpty(tvTransactionId.getText().toString()) && !tvTransactionId.getText().toString().equals("--")) {
                                    bd.putString("trans_number", tvTransactionId.getText().toString());
                                } else {
                                    bd.putString("trans_number", "");
                                }

                                // requestModel is final, so the callback reuses the same module id
                                // that was sent.
                                bd.putString("happiness_module_id", requestModel.getModuleID() + "");
                                bd.putSerializable("question_response_model", getHappinessQuestionResponseModel);
                                happinessFeedbackFragment.setArguments(bd);
                                // The feedback fragment is shown in
                                // container_main_physical_planning through switchScreen; this path
                                // does not finish the activity.
                                getBaseActivity().switchScreen(happinessFeedbackFragment, R.id.container_main_physical_planning);
                            } else {
                                if (showMyServices) {
                                    gotoActivity(MyRequestActivity.class);
                                }
                                getActivity().finish();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices) {
                            gotoActivity(MyRequestActivity.class);
                        }
                        getActivity().finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            // If executing the request throws, the loader is hidden and only the cause (or the
            // exception itself) is logged. No navigation happens, so the screen stays open.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));

        }
        return getHappinessQuestionsRequest;
    }

    private void setUpUiFromBundle() {
        String transactionNo = getArguments().getString("transactionNo");
        // Success needs result equal to Activity.RESULT_OK and a non-empty transaction number;
        // RESULT_OK with a null or empty number still shows the failure panel.
        if (getArguments().getInt("result") == Activity.RESULT_OK && transactionNo != null && !CommonObjects.testEmpty(transactionNo)) {
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
            tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
            tvTransactionId.setText(transactionNo);
            // From My Services, the second message and the My Services link are hidden, leaving OK
            // as the remaining button.
            if (callFromMyServices) {
                tvMessageTwo.setVisibility(View.GONE);
                tvMyServices.setVisibility(View.GONE);
            }
        } else {
            // The transaction id text is not set here, so the feedback request later forwards
            // whatever text the layout holds, unless it is empty or "--".
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
            tvTransactionStatus.setText(getString(R.string.physical_planning_payment_unsuccessful));
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }
    }
}
