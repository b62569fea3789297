/*
 * Asks the user one happiness question with three buttons (sad, neutral, happy), sends the chosen
 * option to the server and then leaves the screen. The question normally arrives ready-made in the
 * arguments as a serialized model. initObjects either shows it or shows an error dialog that
 * exits. Each button picks a fixed index in the model's options and calls submitFeedback, which
 * fills a request from UserManager data and runs it through NetworkManager with this fragment as
 * callback. successWithData and responseWithError then route out using isAppointment,
 * showMyServices and the show_land_info argument. getFeedbackQuestionMessage is the fetch path
 * whose reply lands in the HAPPINESS_GET_QUESTION cases.
 */
package com.dalnovo.Sharka.Dev.happiness_feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.land_info.MyLandInfoActivity;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.models.happiness.HappinessSubmitFeedbackRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessSubmitFeedbackResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.networklayer.requests.happiness.SubmitHappinessFeedbackRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class HappinessFeedbackFragment extends BaseFragment {

    /**
     * The four view fields are package-private because HappinessFeedbackFragment$$ViewInjector
     * assigns them directly and its reset nulls them.
     */
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.ib_hapinness_sad)
    ImageButton ibSad;
    @InjectView(R.id.ib_hapinness_neutral)
    ImageButton ibNeutral;
    @InjectView(R.id.ib_hapinness_happy)
    ImageButton ibHappy;


    /**
     * moduleId and transactionNumber come from the argument keys happiness_module_id and
     * trans_number and are copied into the outgoing requests; app_language is read from
     * LocaleSinglton in initObjects.
     */
    private String moduleId,transactionNumber,app_language;
    /**
     * These two flags choose the exit route shared by every dialog and callback. With
     * isAppointment, all fragments are popped and the activity stays open. Otherwise the activity
     * finishes, first opening MyRequestActivity when showMyServices is set.
     */
    private boolean showMyServices,isAppointment;

    /**
     * Holds the question text, its ID and the answer options. submitFeedback reads questionID and
     * options 0 to 2, so a click needs this to be non-null with at least three options.
     */
    HappinessQuestionResponseModel questionResponse;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout_* attributes are not
        // applied. mainView is also the guard the network callbacks check before touching views.
        mainView = inflater.inflate(R.layout.fragment_happiness_feedback, null);
        ca = new CommonActions(getActivity());

        setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Hides the toolbar back button while the question is shown; the error exits on the
        // appointment path make it visible again.
        getBaseActivity().getIbActionbarBack().setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();

        // No arguments at all reset every field to its fallback and the question model is empty;
        // a missing model argument leaves it null. Either way the error dialog below shows.
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();

        // Missing boolean keys read as false and missing strings as null without reaching the
        // catch. A value of another type under question_response_model throws ClassCastException,
        // which also lands in the catch.
        try{
            showMyServices = getArguments().getBoolean("show_my_services");
            isAppointment = getArguments().getBoolean("isAppointment");
            moduleId = getArguments().getString("happiness_module_id");
            transactionNumber = getArguments().getString("trans_number");
            questionResponse = (HappinessQuestionResponseModel) getArguments().getSerializable("question_response_model");
        }catch (Exception e){
            showMyServices = false;
            isAppointment = false;
            transactionNumber = "";
            moduleId = "";
            questionResponse = new HappinessQuestionResponseModel();
        }

        // A question is usable only when the status is "0" and the text is non-empty. Calling
        // equals on the literal keeps a null status from throwing. For example, status "0" with a
        // question shows the text, while status "1" shows the dialog.
        if(questionResponse != null && "0".equals(questionResponse.getStatus()) && !CommonObjects.testEmpty(questionResponse.getQuestion())){

            tvMessage.setText(""+questionResponse.getQuestion());
        }else{


            // The dialog cannot be cancelled, so the user must press OK, and that always leaves
            // the screen by the route set by isAppointment and showMyServices.
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.server_error))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                            if (isAppointment){
                                getBaseActivity().popAllFragment();
                                getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
                            }else{
                                if (showMyServices)
                                    gotoActivity(MyRequestActivity.class);

                                getBaseActivity().finish();
                            }
                        }
                    }).show();
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Builds the question request from the app's language integer and moduleId, shows the progress
     * loader, and starts the call with this fragment as callback. If executeRequest throws at
     * once, the loader is hidden and the error logged here. The request object is returned either
     * way.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage() {

        HappinessQuestionRequestModel request_Model = new HappinessQuestionRequestModel();
        request_Model.setCurrentLanguage(SharkaController.getLangInteger());
        request_Model.setModuleID(moduleId);

        Log4a.d("HAPPINESS_GET_QUESTION ", request_Model.toString());
        GetHappinessQuestionsRequest network_request = new GetHappinessQuestionsRequest(request_Model);
        try {

            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(network_request, this, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            // Logs the cause when there is one, otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return network_request;
    }

    /**
     * Fills the feedback request from moduleId, the current question's ID, the chosen option ID
     * and the stored user's device ID, user ID, name, email and phone. It then shows the loader
     * and starts the call, handling a thrown executeRequest the same way as
     * getFeedbackQuestionMessage. Throws NullPointerException if questionResponse is null.
     */
    private BaseNetworkRequest submitFeedback(String selected_option_id , String option_text) {

        HappinessSubmitFeedbackRequestModel request_Model = new HappinessSubmitFeedbackRequestModel();

        request_Model.setDeviceID(UserManager.getInstance().getDeviceUDID(getContext()));
        request_Model.setModuleID(moduleId);
        request_Model.setQuestionID(questionResponse.getQuestionID());
        request_Model.setSelectedOptionId(selected_option_id);
        request_Model.setUserID(UserManager.getInstance().getUserIDPreference());
        // A null username is sent as an empty string rather than null.
        if(UserManager.getInstance().getUsername() != null)
            request_Model.setUserName(""+UserManager.getInstance().getUsername());
        else
            request_Model.setUserName("");

        // With no stored profile, email and phone are both sent empty.
        if(UserManager.getInstance().getUserProfileJSON() != null){

            // Null or empty values become empty strings; the same rule applies to the phone number
            // below.
            if (UserManager.getInstance().getUserProfileJSON().getEmail() != null && !CommonObjects.testEmpty(UserManager.getInstance().getUserProfileJSON().getEmail()))
                request_Model.setUserEmail(""+UserManager.getInstance().getUserProfileJSON().getEmail());
            else
                request_Model.setUserEmail("");


            if (UserManager.getInstance().getUserProfileJSON().getMobileNumber() != null && !CommonObjects.testEmpty(UserManager.getInstance().getUserProfileJSON().getMobileNumber()))
                request_Model.setUserPhone(""+UserManager.getInstance().getUserProfileJSON().getMobileNumber());
            else
                request_Model.setUserPhone("");

        }else{

            request_Model.setUserEmail("");
            request_Model.setUserPhone("");
        }

        request_Model.setOS("11");
        // A non-empty transaction number is sent as is, anything else as an empty string.
        if (!CommonObjects.testEmpty(transactionNumber))
            request_Model.setTranscationNo(""+transactionNumber);
        else
            request_Model.setTranscationNo("");

        Log4a.e("HAPPINESS_SUBMIT_FEEDBACK ", request_Model.toString());
        SubmitHappinessFeedbackRequest network_request = new SubmitHappinessFeedbackRequest(request_Model);
        try {

            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(network_request,this, NetworkRequestEnum.HAPPINESS_SUBMIT_FEEDBACK);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return network_request;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        // The three buttons share one pattern: check connectivity, then submit the option at a
        // fixed index (sad 0, neutral 1, happy 2). This assumes the server lists options in that
        // order. Fewer than three options makes the matching click throw
        // ArrayIndexOutOfBoundsException. When offline, only the error dialog shows and nothing is
        // sent.
        ibSad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(getActivity(), false)) {

                    submitFeedback(questionResponse.getOptions()[0].getOptionId() , "Sad");
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });

        ibNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(getActivity(), false)) {

                    submitFeedback(questionResponse.getOptions()[1].getOptionId() , "Neutral");
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });

        ibHappy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(getActivity(), false)) {

                    submitFeedback(questionResponse.getOptions()[2].getOptionId() , "Happy");
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });
    }

    /**
     * Skips all handling once mainView is null. Any exception inside, such as a null status in a
     * parsed reply, falls to the outer catch, which shows the server error dialog with the usual
     * exit route.
     */
    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestType);
                switch (requestType) {
                    case HAPPINESS_GET_QUESTION:
                        Log4a.e("HAPPINESS_GET_QUESTION", response.toString());

                        // Replaces the model from the arguments, so later button clicks use the
                        // options just fetched.
                        questionResponse = GsonUtil.getObjectFromJsonObject(response, HappinessQuestionResponseModel.class);

                        // Unlike initObjects, this calls equals on the status itself, so a null
                        // status throws here and is handled by the outer catch's error dialog.
                        if(questionResponse.getStatus().equals("0") && !CommonObjects.testEmpty(questionResponse.getQuestion())){

                            tvMessage.setText(""+questionResponse.getQuestion());
                        }else{

                            new AlertDialog.Builder(getActivity())
                                    .setMessage(getString(R.string.server_error))
                                    .setCancelable(false)
                                    .setNegativeButton(getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();

                                            if (isAppointment){
                                                getBaseActivity().popAllFragment();
                                                getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
                                            }else{
                                                if (showMyServices)
                                                    gotoActivity(MyRequestActivity.class);

                                                getBaseActivity().finish();
                                            }
                                        }
                                    }).show();
                        }
                        break;

                    case HAPPINESS_SUBMIT_FEEDBACK:

                        // The reply is parsed only for logging; any successful submit moves on
                        // regardless of its content.
                        Log4a.e("HAPPINESS_SUBMIT_FEEDBACK", "" + GsonUtil.getObjectFromJsonObject(response, HappinessSubmitFeedbackResponseModel.class).toString());
                        try {
                            // show_land_info takes precedence over isAppointment: when true, it
                            // opens MyLandInfoActivity and finishes. A missing key reads false.
                            // Null arguments throw into the catch below, which repeats the routing
                            // without the land-info branch.
                            if(getArguments().getBoolean("show_land_info")) {
                                gotoActivity(MyLandInfoActivity.class);
                                getBaseActivity().finish();
                            }
                            else{
                                if (isAppointment){
                                    getBaseActivity().popAllFragment();
                                }else{
                                    if (showMyServices)
                                        gotoActivity(MyRequestActivity.class);

                                    getBaseActivity().finish();
                                }
                            }

                        }catch (Exception e){
                            if (isAppointment){
                                getBaseActivity().popAllFragment();
                            }else{
                                if (showMyServices)
                                    gotoActivity(MyRequestActivity.class);

                                getBaseActivity().finish();
                            }
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.server_error))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                            if (isAppointment){
                                getBaseActivity().popAllFragment();
                                getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
                            }else{
                                if (showMyServices)
                                    gotoActivity(MyRequestActivity.class);

                                getBaseActivity().finish();
                            }
                        }
                    }).show();
        }
    }

    /**
     * A failed question fetch shows the error dialog. A failed submit leaves at once without a
     * message, taking the same route as a successful submit minus the land-info branch, and
     * restores the back button on the appointment path. Exceptions raised while handling fall to
     * the same error dialog.
     */
    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, requestType);

                switch (requestType) {
                    case HAPPINESS_GET_QUESTION:
                        Log4a.e("HAPPINESS_GET_QUESTION", ex.toString());

                        new AlertDialog.Builder(getActivity())
                                .setMessage(getString(R.string.server_error))
                                .setCancelable(false)
                                .setNegativeButton(getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                        if (isAppointment){
                                            getBaseActivity().popAllFragment();
                                            getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
                                        }else{
                                            if (showMyServices)
                                                gotoActivity(MyRequestActivity.class);

                                            getBaseActivity().finish();
                                        }
                                    }
                                }).show();

                        break;
                    case HAPPINESS_SUBMIT_FEEDBACK:
                        if (isAppointment){
                            getBaseActivity().popAllFragment();
                            getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
                        }else{
                            if (showMyServices)
                                gotoActivity(MyRequestActivity.class);

                            getBaseActivity().finish();
                        }
                        break;
                }

            }

        }catch (Exception e){
            Log4a.printException(e);

            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.server_error))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                            if (isAppointment){
                                getBaseActivity().popAllFragment();
                                getBaseActivity().getIbActionbarBack().setVisibility(View.VISIBLE);
                            }else{
                                if (showMyServices)
                                    gotoActivity(MyRequestActivity.class);

                                getBaseActivity().finish();
                            }
                        }
                    }).show();
        }
    }
}
