/*
 * Shows the outcome of a land guide payment and then leaves the flow through an optional happiness
 * feedback step. initObjects reads the transaction number and result code from the fragment
 * arguments. initListenerOrAdapter uses them to show either the success or the failure layout, so
 * it needs initObjects to have run first. Tapping OK or the land info link checks connectivity and
 * requests feedback questions. An active question opens HappinessFeedbackFragment in the land
 * guide container; otherwise, or on any error, the host activity finishes, after first opening
 * MyLandInfoActivity when the link was tapped.
 */
package com.dalnovo.Sharka.Dev.landguide;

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
import com.dalnovo.Sharka.Dev.land_info.MyLandInfoActivity;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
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

public class LandGuideResultFragment extends BaseFragment
implements View.OnClickListener{
    @InjectView(R.id.tv_land_guide_dear_customer)
    TextView tvDearCustomer;
    @InjectView(R.id.tv_land_guide_thank_you)
    TextView tvThankYou;
    @InjectView(R.id.tv_land_guide_success_status)
    TextView tvSucessStatus;
    @InjectView(R.id.tv_land_guide_your_transaction_no)
    TextView tvYourTranscationNo;
    @InjectView(R.id.tv_land_guide_transaction_no)
    TextView tvTransactionNo;
    @InjectView(R.id.tv_land_guide_under_study)
    TextView tvUnderStudy;
    @InjectView(R.id.btn_land_guide_ok)
    Button bOK;
    @InjectView(R.id.ll_land_guide_failure)
    LinearLayout llFailure;
    @InjectView(R.id.ll_land_guide_success)
    LinearLayout llSuccess;
    @InjectView(R.id.tv_land_info)
    TextView tvLandInfoRedirection;
    /**
     * Starts as an empty string and is replaced in initObjects; Bundle.getString gives null when
     * the "transactionNo" key is absent.
     */
    String transactionNo="";
    /**
     * Compared with Activity.RESULT_OK (-1); any other value shows the failure layout, including
     * 0, which Bundle.getInt returns when "result" is missing.
     */
    int resultCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainView is also the guard the network callbacks check before acting. Inflating with a
        // null root means the layout's own root layout parameters are not applied.
        mainView = inflater.inflate(R.layout.fragment_land_guide_result,null);
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((CustomActionBarActivity) getActivity()).getIbActionbarBack()
                .setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // getArguments() must be non-null, so this fragment has to be created with an arguments
        // Bundle.
        transactionNo=getArguments().getString("transactionNo");
        resultCode = getArguments().getInt("result");

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        bOK.setOnClickListener(this);
        tvLandInfoRedirection.setOnClickListener(this);
// Success case: show the transaction row with the number passed in.
if(resultCode== Activity.RESULT_OK) {
    llFailure.setVisibility(View.GONE);
    llSuccess.setVisibility(View.VISIBLE);
    tvTransactionNo.setText(transactionNo);
    tvSucessStatus.setText(getResources().getString(R.string.tv_land_info_payment_successful));
    // The same number is labelled as a transaction number for logged-in users and as a receipt
    // number otherwise.
    if(UserManager.getInstance().isUserLoggedIn()) {
tvYourTranscationNo.setText(""+getString(R.string.tv_land_info_transaction_no));
    }
    else{
        tvYourTranscationNo.setText(""+getString(R.string.tv_land_info_receipt_no));

    }
}
else{
    // Failure case: the greeting and transaction rows are hidden. Hiding tvTransactionNo also
    // makes the feedback request send an empty trans_number.
    llFailure.setVisibility(View.VISIBLE);
    llSuccess.setVisibility(View.GONE);
    tvDearCustomer.setVisibility(View.GONE);
    tvThankYou.setVisibility(View.GONE);
    tvYourTranscationNo.setVisibility(View.GONE);
    tvTransactionNo.setVisibility(View.GONE);
    tvUnderStudy.setVisibility(View.GONE);
}
    }

    @Override
    public void onClick(View view) {
        // Both clickable views run the same flow and differ only in whether MyLandInfoActivity is
        // opened before leaving.
        switch (view.getId()){
            case R.id.btn_land_guide_ok:
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(false);
                }else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
                break;
            case R.id.tv_land_info:
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(true);
                }else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }


                break;
        }
    }
    /***
     * Get happiness feedback questions
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean redirectLandInfo) {


        // Builds the question request from the current language and the land guide module id,
        // shows the progress loader and runs the request. onClick ignores the returned request
        // object.
        HappinessQuestionRequestModel req = new HappinessQuestionRequestModel();
        req.setCurrentLanguage(SharkaController.getLangInteger());
        // The module id is sent as text, so a config integer of 5 becomes "5".
        req.setModuleID(""+getResources().getInteger(R.integer.config_land_guide));

        Log4a.d("HAPPINESS_GET_QUESTION ", req.toString());

        GetHappinessQuestionsRequest mRespStateObj = new GetHappinessQuestionsRequest(req);
        try {
            CommonActions.showProgressLoader(getBaseActivity());

            NetworkManager.getInstance().executeRequest(mRespStateObj, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception e, NetworkRequestEnum networkRequestEnum) {

                    try {
                        // The callback does its work only while mainView is set.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", e.toString());
                            ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                            // A server error still leaves the screen: a toast, then the optional
                            // land info screen, then the activity finishes.
                            if(redirectLandInfo) {
                                gotoActivity(MyLandInfoActivity.class);

                            }
                            getBaseActivity().finish();


                        }
                    } catch (Exception ex) {
                        // Any exception inside the error handler falls back to the same exit path.
                        ex.printStackTrace();
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));

                        if(redirectLandInfo) {
                            gotoActivity(MyLandInfoActivity.class);

                        }
                        getBaseActivity().finish();
                    }

                }

                @Override
                public void successWithData(Object data, NetworkRequestEnum networkRequestEnum) {

                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());

                            HappinessQuestionResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data,HappinessQuestionResponseModel.class);

                            //Perform action based on status
                            if(responseModel.getIsActive()&&responseModel.getQuestion()!=null){

                                // Feedback is shown only when the response is active and carries a
                                // question; otherwise the else branch exits directly.
                                HappinessFeedbackFragment happinessFeedbackFragment = new HappinessFeedbackFragment();
                                Bundle mBundle = new Bundle();
                                mBundle.putBoolean("show_my_services",false);
                                mBundle.putBoolean("isAppointment",false);
                                mBundle.putSerializable("question_response_model",responseModel);
                                mBundle.putString("happiness_module_id",""+getResources().getInteger(R.integer.config_land_guide));





                                // Only the success layout shows the transaction number, so a
                                // failed payment passes an empty string.
                                if(tvTransactionNo.getVisibility()==View.VISIBLE ){
                                    mBundle.putString("trans_number",tvTransactionNo.getText().toString());
                                }
                                else
                                {
                                    mBundle.putString("trans_number","");
                                }
                                // Passes the link choice on, so the feedback screen receives the
                                // same redirect flag.
                                mBundle.putBoolean("show_land_info",redirectLandInfo);

                                happinessFeedbackFragment.setArguments(mBundle);
                                // Swaps the feedback fragment into R.id.container_main_land_guide
                                // in place of this result screen.
                                getBaseActivity().switchScreenWithoutStack(happinessFeedbackFragment, R.id.container_main_land_guide);
                            }
                            else {
                                if(redirectLandInfo) {
                                    gotoActivity(MyLandInfoActivity.class);

                                }
                                getBaseActivity().finish();
                            }
                        }
                    } catch (Exception ex) {
                        // Parsing or navigation failures end the same way as a server error.
                        ex.printStackTrace();
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));

                        if(redirectLandInfo) {
                            gotoActivity(MyLandInfoActivity.class);

                        }
                        getBaseActivity().finish();
                    }
                }

            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            // If the request cannot even be started, the loader is hidden and the cause logged,
            // but the user stays on this screen with no message.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return mRespStateObj;
    }
}
