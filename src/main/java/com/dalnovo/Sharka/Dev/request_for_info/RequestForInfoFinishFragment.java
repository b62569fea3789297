/*
 * Shows the result screen for a request-for-info submission and, when the user leaves it, asks the
 * server for a happiness question to decide where to go next. The fragment arguments carry
 * "transactionNo", "errorCode" and "call_from_my_services". initObjects reads the flag, then
 * setUpUiFromBundle chooses the success or failure layout. The OK button and the My Services link
 * both call getFeedbackQuestionMessage once the device is online. Its response either swaps in
 * HappinessFeedbackFragment or finishes the activity, first opening MyRequestActivity when the
 * link was tapped. requestInFlight keeps repeated taps from starting a second request while one is
 * pending.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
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

public class RequestForInfoFinishFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.ib_ok_request_for_info_finish)
    Button ib_okay;
    @InjectView(R.id.tv_my_services_request_for_info)
    DsTpsTextView tv_myServices;
    @InjectView(R.id.tv_able_to_track_transaction)
    DsTpsTextView tvAbleTo;
    @InjectView(R.id.tv_transaction_no_finish_request_for_info)
    DsTpsTextView tv_transactionNumber;
    @InjectView(R.id.tv_payment_success_message_finish_request_for_info)
    DsTpsTextView tv_successMessage;
    @InjectView(R.id.tv_your_transaction_no_is)
    DsTpsTextView tv_yourTransactionIs;

    @InjectView(R.id.ll_header)
    LinearLayout llHeader;

    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;

    @InjectView(R.id.ll_failure)
    LinearLayout llFailure;


    Context context;


    /**
     * Set from the "call_from_my_services" argument. When true it hides the header, the My
     * Services link and the tracking hint, and makes the request use the config_my_services module
     * id.
     */
    boolean callFromMyServices = false;

    /** True while a happiness question request is waiting for its response. */
    private boolean requestInFlight = false;

    /**
     * mainView is assigned here, and the network callbacks check it before touching the UI. The
     * back button is hidden, so the user leaves this screen only through the OK button or the My
     * Services link.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_request_for_info_finish, container, false);
        context = getActivity();
        ca = new CommonActions(getActivity());
        setupFragment();
        getBaseActivity().getIbActionbarBack().setVisibility(View.INVISIBLE);
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();

        // If the arguments are null, getBoolean throws and the catch sets the flag to false. If
        // the key is simply absent, getBoolean also returns false.
        try {
            callFromMyServices = getArguments().getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }

        if (callFromMyServices) {
            llHeader.setVisibility(View.GONE);
            getBaseActivity().setActionbarTitle(getString(R.string.title_my_services));
        }

        // Missing arguments or a missing "errorCode" make setUpUiFromBundle throw. That exception
        // is printed here, and the views keep their inflated visibility.
        try {
            setUpUiFromBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Both views share this fragment as their listener; onClick tells them apart by view id.
        ib_okay.setOnClickListener(this);
        tv_myServices.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The two branches differ only in the flag passed on, which later decides whether
        // MyRequestActivity opens before the activity finishes.
        if (id == R.id.ib_ok_request_for_info_finish) {

            if (GlobalUtils.isConnected(getActivity(), false)) {
                getFeedbackQuestionMessage(false);
            } else {
                GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
            }
        } else if (id == R.id.tv_my_services_request_for_info) {
            if (GlobalUtils.isConnected(getActivity(), false)) {
                getFeedbackQuestionMessage(true);
            } else {
                GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
            }
        }
    }


    /**
     * Returns null without doing anything while a request is pending; otherwise it returns the
     * request it started. The model carries the current language and a module id chosen by
     * callFromMyServices. The loader is shown only when its count is zero, so overlapping calls do
     * not stack loaders.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean showMyServices) {
        if (requestInFlight)
            return null;
        final HappinessQuestionRequestModel model = new HappinessQuestionRequestModel();
        model.setCurrentLanguage(SharkaController.getLangInteger());
        if (callFromMyServices) {
            // Concatenating with "" turns the integer resource into the string the model expects;
            // for example, 5 becomes "5".
            model.setModuleID("" + getResources().getInteger(R.integer.config_my_services));
        } else {
            model.setModuleID("" + getResources().getInteger(R.integer.config_request_info));
        }
        Log4a.d("HAPPINESS_GET_QUESTION ", model.toString());
        final BaseNetworkRequest request = new GetHappinessQuestionsRequest(model);
        try {
            requestInFlight = true;
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());

            NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception error, NetworkRequestEnum networkRequest) {
                    // The flag is cleared before anything else, so an exception further down
                    // cannot block the next tap.
                    requestInFlight = false;
                    try {
                        // If mainView is null, the error is dropped here: the loader stays up and
                        // no navigation happens.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            if (showMyServices)
                                gotoActivity(MyRequestActivity.class);
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // Same outcome as the normal error path, used when getActivity or
                        // getString fails inside it.
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices)
                            gotoActivity(MyRequestActivity.class);
                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object data, NetworkRequestEnum networkRequest) {
                    // Cleared first for the same reason as in responseWithError.
                    requestInFlight = false;
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
                            // If parsing yields null, getIsActive throws a NullPointerException,
                            // and the catch below treats it as a server error.
                            HappinessQuestionResponseModel questionResponseModel = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);
                            // The feedback screen appears only for an active questionnaire that
                            // has a question; otherwise the user leaves at once.
                            if (questionResponseModel.getIsActive() && questionResponseModel.getQuestion() != null) {
                                HappinessFeedbackFragment feedbackFragment = new HappinessFeedbackFragment();

                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", showMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // "--" is the placeholder shown when there is no transaction number
                                if (!CommonObjects.testEmpty(tv_transactionNumber.getText().toString()) && !tv_transactionNumber.getText().toString().equals("--"))
                                    bundle.putString("trans_number", tv_transactionNumber.getText().toString());
                                else
                                    bundle.putString("trans_number", "");
                                // model is the same final instance sent in the request, so the
                                // feedback screen receives the module id that was actually
                                // queried.
                                bundle.putString("happiness_module_id", model.getModuleID());

                                bundle.putSerializable("question_response_model", questionResponseModel);
                                feedbackFragment.setArguments(bundle);
                                // Replaces this fragment inside the request-for-info container
                                // instead of finishing, so the feedback screen takes over the
                                // navigation.
                                getBaseActivity().switchScreen(feedbackFragment, R.id.container_main_request_for_info);
                            } else {
                                if (showMyServices)
                                    gotoActivity(MyRequestActivity.class);
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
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
            // Reached only if executeRequest throws synchronously. The loader is hidden and the
            // flag reset without navigating, so the user can tap again.
            requestInFlight = false;
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    private void setUpUiFromBundle() {
        String tn_number = getArguments().getString("transactionNo");
        // True only for a non-null, non-empty value that is not the word "null" in any letter
        // case. For example, "NULL" gives false and the failure layout.
        boolean transactionNotNull = getArguments().getString("transactionNo") != null && !getArguments().getString("transactionNo").equalsIgnoreCase("null") && getArguments().getString("transactionNo").length() > 0;
        if (transactionNotNull) {
            // Success also needs errorCode to be exactly "0", so "1" leads to failure. A missing
            // errorCode makes equals throw, and initObjects catches that.
            if (getArguments().getString("transactionNo") != "null" && getArguments().getString("errorCode").equals("0")) {
                llSuccess.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);

                tv_successMessage.setText(getString(R.string.done_label_payment_success));
                tv_transactionNumber.setVisibility(View.VISIBLE);
                tv_transactionNumber.setText(getArguments().getString("transactionNo"));
                tv_yourTransactionIs.setVisibility(View.VISIBLE);
                // On success, the My Services link and the tracking hint show only when the screen
                // was not opened from My Services.
                if (!callFromMyServices) {
                    tv_myServices.setVisibility(View.VISIBLE);
                    tvAbleTo.setVisibility(View.VISIBLE);
                } else {
                    tv_myServices.setVisibility(View.GONE);
                    tvAbleTo.setVisibility(View.GONE);
                }
            } else {
                // The failure layout hides the transaction number, its label, the link and the
                // hint. It is identical to the branch for a missing transaction number.
                llSuccess.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);

                tv_successMessage.setText(getString(R.string.done_label_payment_unsucces));
                tv_transactionNumber.setVisibility(View.GONE);
                tv_myServices.setVisibility(View.GONE);
                tvAbleTo.setVisibility(View.GONE);
                tv_yourTransactionIs.setVisibility(View.GONE);
            }
        } else {
            // With no usable transaction number, errorCode is never read, and the failure layout
            // is shown.
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);

            tv_successMessage.setText(getString(R.string.done_label_payment_unsucces));
            tv_transactionNumber.setVisibility(View.GONE);
            tv_myServices.setVisibility(View.GONE);
            tvAbleTo.setVisibility(View.GONE);
            tv_yourTransactionIs.setVisibility(View.GONE);
        }
    }
}
