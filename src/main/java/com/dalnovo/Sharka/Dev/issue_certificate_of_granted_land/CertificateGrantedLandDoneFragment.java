/*
 * Shows the result of a granted-land certificate request and then sends the user on to a happiness
 * survey. The arguments choose the path. With hit_submit_service it sends a submit-payment request
 * keyed by reference_number and fills the screen from the reply in successWithData or
 * responseWithError. Without it, the screen is filled at once from the transactionNo and result
 * arguments. Both the ok button and the My Services text fetch survey questions: an active set
 * replaces this fragment with HappinessFeedbackFragment, and an inactive set, an error or a failed
 * parse closes the activity, opening MyRequestActivity first when My Services was tapped.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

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
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GrantedLandRequest;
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
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class CertificateGrantedLandDoneFragment extends BaseFragment {

    /**
     * Host activity cast, set in initViews. initObjects uses it when called from My Services, so
     * it must be set before then.
     */
    CertificateGrantedLandActivity mActivity;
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
    @InjectView(R.id.tv_failure)
    TextView tvFailure;

    /**
     * Read from the arguments in initObjects. When there is no arguments bundle, these defaults
     * stay in place.
     */
    boolean callFromMyServices = false;
    String referenceNumber = "";
    boolean hitService = false;

    private String app_language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainView also serves as the liveness check in every network callback here: replies are
        // acted on only while it is non-null.
        mainView = inflater.inflate(R.layout.fragment_cgl_done, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The back arrow is hidden while this screen shows. llMain stays invisible until one of
        // the two paths in initObjects has rendered a result.
        mActivity = (CertificateGrantedLandActivity) getActivity();
        mActivity.setActionBarTitle(getString(R.string.issuing_certificate_of_granted_land));
        mActivity.getIbActionbarBack().setVisibility(View.INVISIBLE);
        llMain.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // getArguments() is null when no bundle was set, and the catch turns that
        // NullPointerException into the default. A missing key gives null for the string and false
        // for the booleans without throwing.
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

        // From My Services the header is hidden and the toolbar title set in initViews is
        // replaced.
        if (callFromMyServices) {
            llHeader.setVisibility(View.GONE);
            mActivity.setActionBarTitle(getString(R.string.title_my_services));
        }

        // With hit_submit_service true, the outcome comes from the server, so llMain is shown only
        // when the reply is rendered. With it false, the payment result is already in the
        // arguments and is shown at once.
        if (hitService) {
            submitPaymentPreapproved();
        }else{
            llMain.setVisibility(View.VISIBLE);
            try{
               setUpUiFromBundle();
            }catch (Exception ex){

            }
        }
    }


    /**
     * Builds a submit request with status code "0" and the stored reference number, shows the
     * loader and sends it with this fragment as the listener. The reply therefore arrives in
     * successWithData or responseWithError as GRANTED_LAND_SUBMIT_PAYMENT. If executeRequest
     * throws, the loader is hidden and only a log line is written, so llMain stays invisible.
     */
    private BaseNetworkRequest submitPaymentPreapproved() {
        SubmitPaymentPreapprovedRequestModel submitPaymentPreapprovedRequestModel = new SubmitPaymentPreapprovedRequestModel();
        submitPaymentPreapprovedRequestModel.setStatusCode("0");
        submitPaymentPreapprovedRequestModel.setReferenceNo(referenceNumber);
        Log4a.d("submitLandDemarcation ", submitPaymentPreapprovedRequestModel.toString());

        GrantedLandRequest submitPaymentPreapprovedRequest = new GrantedLandRequest(submitPaymentPreapprovedRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(submitPaymentPreapprovedRequest, this,
                    NetworkRequestEnum.GRANTED_LAND_SUBMIT_PAYMENT);

        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return submitPaymentPreapprovedRequest;
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // Both controls check connectivity first. With no network an error dialog shows and the
        // user stays on this screen.
        ibOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(false);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });

        tvMyServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(true);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });
    }

    /**
     * Fetches the survey questions for this module and decides where to go next. showMyServices is
     * true for the My Services text and false for the ok button. It is final because the anonymous
     * listener below captures it.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean showMyServices) {
        HappinessQuestionRequestModel requestModel = new HappinessQuestionRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        // The module ID depends on the entry point: from My Services it uses config_my_services,
        // otherwise config_certificate_granted_land. The same ID is passed on to the feedback
        // screen.
        if (callFromMyServices) {
            requestModel.setModuleID("" + getResources().getInteger(R.integer.config_my_services));
        }else{
            requestModel.setModuleID("" + getResources().getInteger(R.integer.config_certificate_granted_land));
        }
        Log4a.d("HAPPINESS_GET_QUESTION ", requestModel.toString());
        GetHappinessQuestionsRequest getCityinfoRequest = new GetHappinessQuestionsRequest(requestModel);
        try {
            // The loader is shown only when the count is zero, so a second tap during a pending
            // request does not stack another loader.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            // The replies are handled by this anonymous listener, not by the fragment's own
            // successWithData and responseWithError.
            NetworkManager.getInstance().executeRequest(getCityinfoRequest, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception error, NetworkRequestEnum networkRequestEnum) {
                    try {
                        // On error the user sees a server-error toast and leaves the screen either
                        // way. The catch repeats the same steps.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            if (showMyServices) {
                                gotoActivity(MyRequestActivity.class);
                            }
                            getActivity().finish();
                        }
                    } catch (Exception e) {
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
                public void successWithData(Object data, NetworkRequestEnum networkRequestEnum) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
                            HappinessQuestionResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);
                            // A survey is shown only when the set is active and has a question.
                            // For example, isActive true with a null question still finishes the
                            // activity.
                            if (responseModel.getIsActive() && responseModel.getQuestion() != null) {
                                HappinessFeedbackFragment frag = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", showMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // The transaction id is forwarded only when it holds a value:
                                // empty text or the "--" placeholder is sent as an empty string.
                                if (!CommonObjects.testEmpty(tvTransactionId.getText().toString()) && !tvTransactionId.getText().toString().equals("--")) {
                                    bundle.putString("trans_number", tvTransactionId.getText().toString());
                                } else {
                                    bundle.putString("trans_number", "");
                                }
                                bundle.putString("happiness_module_id", "" + requestModel.getModuleID());
                                bundle.putSerializable("question_response_model", responseModel);
                                frag.setArguments(bundle);
                                ((CertificateGrantedLandActivity) mContext).switchScreen(frag, R.id.container_main_certificate_granted_land);

                            } else {
                                if (showMyServices) {
                                    gotoActivity(MyRequestActivity.class);
                                }
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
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

            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getCityinfoRequest;
    }

    /**
     * Renders the submit reply. Only status "0" counts as success and shows the returned
     * transaction number. Any other status, a null status or a null model shows the failure block
     * and hides the id, both messages and the My Services link, which leaves ok as the way on. For
     * example, status "1" takes the failure branch. llMain is made visible first, so either branch
     * is seen.
     */
    private void setUpUiAfterService(SubmitPaymentPreapprovedResponseModel submitPaymentPreapprovedResponseModel){
        llMain.setVisibility(View.VISIBLE);
        if (submitPaymentPreapprovedResponseModel != null) {
            if (submitPaymentPreapprovedResponseModel.getStatus() != null && submitPaymentPreapprovedResponseModel.getStatus().equals("0")) {
                llSuccess.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);
                tvTransactionStatus.setText(getString(R.string.pad_request_submitted_successfully));
                tvMessage.setText(getString(R.string.property_numbering_your_tracking_number_is));
                tvTransactionId.setText(submitPaymentPreapprovedResponseModel.getTransactionNo());
            }else{
                llSuccess.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                tvFailure.setText(getString(R.string.pad_request_failed));
                tvTransactionId.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                tvMessageTwo.setVisibility(View.GONE);
                tvMyServices.setVisibility(View.GONE);
            }
        }else{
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
     * Renders a result passed in the arguments. Success needs result equal to Activity.RESULT_OK
     * (-1) and a non-empty transactionNo. getInt returns 0, which is RESULT_CANCELED, for a
     * missing key, so a bundle without result shows the payment-failed block, as does a null or
     * empty transactionNo.
     */
    private void setUpUiFromBundle(){
        String transactionNumber = getArguments().getString("transactionNo");
        int result = getArguments().getInt("result");
        if (result == Activity.RESULT_OK && transactionNumber != null && !CommonObjects.testEmpty(transactionNumber)) {
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
            tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
            tvTransactionId.setText(transactionNumber);
            // From My Services, the second message and the link back to My Services are hidden.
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
     * Only the submit response is handled here. Happiness responses go to the listener in
     * getFeedbackQuestionMessage. A failure while parsing is logged and shows the failure layout.
     */
    @Override
    public void successWithData(Object data, NetworkRequestEnum requestType) {

        try {
            // Replies that arrive while mainView is null are dropped without touching any view.
            if (mainView != null) {
                super.successWithData(data, requestType);
                switch (requestType) {
                    case GRANTED_LAND_SUBMIT_PAYMENT:
                        Log4a.e("SUBMIT_GRANTED_LAND", data.toString());
                        // If parsing yields null, setUpUiAfterService still runs and shows the
                        // failure layout.
                        SubmitPaymentPreapprovedResponseModel submitPaymentPreapprovedResponseModel = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPreapprovedResponseModel.class);
                        setUpUiAfterService(submitPaymentPreapprovedResponseModel);
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            if (mainView != null && requestType == NetworkRequestEnum.GRANTED_LAND_SUBMIT_PAYMENT) {
                setUpUiAfterService(null);
            }

        }
    }

    /**
     * A submit error shows an alert with the exception message and then the failure layout. Other
     * request types reach only super. Any exception here is only logged, and if it is thrown
     * before setUpUiAfterService, llMain stays invisible.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(error, requestType);
                switch (requestType) {
                    case GRANTED_LAND_SUBMIT_PAYMENT:
                        CommonActions.alertDialogShow(mContext, "error", error.getMessage());
                        setUpUiAfterService(null);
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);

        }
    }
}
