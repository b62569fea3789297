/*
 * Shows the outcome of an appointment booking passed in the arguments as "result_appointmnet",
 * then moves on to a happiness survey. The status text is picked from the model's status and error
 * code when listeners are set up. Tapping next while online requests the survey question for the
 * appointments module; an active question opens HappinessFeedbackFragment in the appointments
 * container, while an inactive or missing question, or any error, pops all fragments. A progress
 * loader is shown while the request runs.
 */
package com.dalnovo.Sharka.Dev.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentAddResponseModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class AppointmentAddEndFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.ib_appointments_end_next)
    Button btnNext;
    @InjectView(R.id.tv_appointments_end_transactionno)
    DsTpsTextView tvTransactionNo;
    @InjectView(R.id.tv_appointments_end_middle)
    DsTpsTextView tvMiddle;
    @InjectView(R.id.tv_appointments_end_status)
    DsTpsTextView tvStatus;

    /**
     * Set only when the arguments carry the parcelable; initListenerOrAdapter reads it to fill the
     * labels.
     */
    AppointmentAddResponseModel currentModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle.
        mainView = inflater.inflate(R.layout.fragment_appointments_add_end, null);
        Bundle bundle = getArguments();

        if(bundle.getParcelable("result_appointmnet")!=null){
            currentModel = (AppointmentAddResponseModel) bundle.getParcelable("result_appointmnet");
        }

        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        hideShowExtraItemActionBar(false);
        // The toolbar back button is hidden on this screen, leaving the next button as the
        // on-screen way forward.
        getBaseActivity().getIbActionbarBack().setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        btnNext.setOnClickListener(this);
        // A null reference number hides the field, so the fallback text is set but not shown.
        tvTransactionNo.setText(currentModel.getReferenceNumber()!=null ? currentModel.getReferenceNumber() : getResources().getString(R.string.title_no_data_spinner));
        tvTransactionNo.setVisibility(currentModel.getReferenceNumber()!=null ? View.VISIBLE : View.GONE);

        // Status "0" is success and shows the middle text; otherwise the error code picks the
        // message. Example: status "1" with error code "2" shows the time-over message with the
        // middle text invisible.
        if(currentModel.getStatus() != null && currentModel.getStatus().equalsIgnoreCase("0")){
            tvStatus.setText(getResources().getString(R.string.message_appointment_successfully_submitted));
            tvMiddle.setVisibility(View.VISIBLE);
        }else{
            // Codes 0, 1, 2 and 7 each map to a message; any other non-empty code leaves tvStatus
            // and tvMiddle as the layout set them, and a null or empty code counts as not
            // submitted.
            if(currentModel.getErrorCode()!=null  && currentModel.getErrorCode().length() >0 ){
                if(currentModel.getErrorCode().equalsIgnoreCase("0")){
                    tvStatus.setText(getResources().getString(R.string.message_appointment_already_submitted));
                    tvMiddle.setVisibility(View.INVISIBLE);
                }else if(currentModel.getErrorCode().equalsIgnoreCase("1")){
                    tvStatus.setText(getResources().getString(R.string.message_appointment_not_submitted));
                    tvMiddle.setVisibility(View.INVISIBLE);
                }else if(currentModel.getErrorCode().equalsIgnoreCase("2")){
                    tvStatus.setText(getResources().getString(R.string.message_appointment_time_over));
                    tvMiddle.setVisibility(View.INVISIBLE);
                }else if(currentModel.getErrorCode().equalsIgnoreCase("7")){
                    tvStatus.setText(getResources().getString(R.string.message_appointment_slots_over));
                    tvMiddle.setVisibility(View.INVISIBLE);
                }
            }else{
                tvStatus.setText(getResources().getString(R.string.message_appointment_not_submitted));
                tvMiddle.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_appointments_end_next:
                // Offline, an error dialog appears and no request is sent.
                if(GlobalUtils.isConnected(getActivity(), false)){
                    getFeedbackQuestionMessage();
                }else{
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }

                break;


            default:
                break;
        }
    }

    /**
     * Builds the survey request from the current language integer and the appointments module id,
     * an integer resource turned into a string by concatenation, and sends it through
     * NetworkManager; the returned object is the request that was sent.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage() {
        HappinessQuestionRequestModel happinessQuestionRequestModel = new HappinessQuestionRequestModel();
        happinessQuestionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        happinessQuestionRequestModel.setModuleID(getResources().getInteger(R.integer.config_appointments_request)+"");
        Log4a.d("HAPPINESS_GET_QUESTION ", happinessQuestionRequestModel.toString());
        GetHappinessQuestionsRequest getHappinessQuestionsRequest = new GetHappinessQuestionsRequest(happinessQuestionRequestModel);
        try {
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(getHappinessQuestionsRequest, new IResponseProtocol() {

                @Override
                public void responseWithError(Exception error, NetworkRequestEnum requestName) {
                    try {
                        // Callbacks act only while mainView is set; on error the user sees a
                        // server-error toast and the fragment stack is cleared.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            getBaseActivity().popAllFragment();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getBaseActivity().popAllFragment();
                    }
                }

                @Override
                public void successWithData(Object responseData, NetworkRequestEnum requestName) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", responseData.toString());
                            HappinessQuestionResponseModel questionResponseModel = GsonUtil.getObjectFromJsonObject(responseData, HappinessQuestionResponseModel.class);
                            // Both an active flag and a non-null question are needed to open the
                            // survey; otherwise all fragments are popped.
                            if ((questionResponseModel.getIsActive() ) && questionResponseModel.getQuestion()!=null) {
                                //Go to feedback
                                HappinessFeedbackFragment happinessFeedbackFragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", false);
                                bundle.putBoolean("isAppointment", true);
                                bundle.putString("trans_number","");

                                // The same module id as the request is passed on, with an empty
                                // transaction number and isAppointment true.
                                bundle.putString("happiness_module_id", getResources().getInteger(R.integer.config_appointments_request)+"");
                                bundle.putSerializable("question_response_model", questionResponseModel);
                                happinessFeedbackFragment.setArguments(bundle);
                                getBaseActivity().switchScreen(happinessFeedbackFragment,R.id.container_main_appointments);
                            } else {
                                //Go to my service
                                getBaseActivity().popAllFragment();

                            }
                        }
                    } catch (Exception e) {
                        // A parse or navigation failure falls back to the same toast and pop as a
                        // network error.
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getBaseActivity().popAllFragment();

                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);

        } catch (Exception e) {
            // Reached only if executeRequest throws at once; the loader is hidden and the cause is
            // logged, or the exception itself when it has no cause.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getHappinessQuestionsRequest;
    }

}
