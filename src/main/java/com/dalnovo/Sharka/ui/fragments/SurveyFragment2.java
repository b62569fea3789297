/*
 * Collects optional contact details for a survey and submits it. The survey request model arrives
 * in the fragment arguments, and the form is prefilled from saved preferences. Either button fills
 * the model's email, name and mobile number before sending it: Submit checks the fields first and
 * saves what was typed to preferences, while Skip sends all three as empty strings. The network
 * result comes back to successWithData or responseWithError, which show a toast, and a status of
 * "0" closes the activity.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.planwithus.submitsuggestion.BaseSubmitSuggestionBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.new_suggestions.AddSuggestionsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.survey.SubmitSurveyQuestionsRequestModel;
import com.selbetor.networklayer.models.survey.SubmitSurveyQuestionsResponseModel;
import com.selbetor.networklayer.requests.survey.SubmitSurveyQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.regex.Pattern;

public class SurveyFragment2 extends BaseFragment {

    @InjectView(R.id.add_suggestions_et_name)
    EditText etName;
    @InjectView(R.id.add_suggestions_et_email)
    EditText etEmail;
    @InjectView(R.id.add_suggestions_et_mobile_no)
    EditText etMobileNo;
    @InjectView(R.id.btn_submit)
    Button bSubmitSuggestion;
    @InjectView(R.id.btn_skip)
    Button bSkip;


    View mainView;
    JsonServiceCaller jsonServiceCaller;
    BaseSubmitSuggestionBean bSubmitSuggestionBean;
    CommonActions ca;

    /**
     * Request model read from the "survey_model" argument; both buttons write the contact fields
     * into it and send it.
     */
    SubmitSurveyQuestionsRequestModel currentModel;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_survey_form2, null);
        getBundle();
        // Runs before initView, which needs the views bound by ButterKnife and the CommonActions
        // instance created here.
        initObjs();
        initView();
        return mainView;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle.getSerializable("survey_model") != null) {
            currentModel = (SubmitSurveyQuestionsRequestModel) bundle.getSerializable("survey_model");
        }
    }

    private void initView() {
        // Prefills from the same preference keys the submit handler writes, with an empty default,
        // so values typed once appear on the next survey.
        etName.setText(ca.getValueString("name", ""));
        etEmail.setText(ca.getValueString("email", ""));
        etMobileNo.setText(ca.getValueString("mobile_no", ""));

        bSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skipping sends the survey with empty email, name and mobile number.
                currentModel.setEmail("");
                currentModel.setUsername("");
                currentModel.setMobileNo("");
                submitSurveyRequest(currentModel);

            }
        });

        bSubmitSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // validateForm rejects only non-empty fields with a bad format, so a form left
                // blank still passes and is submitted with empty strings.
                if (validateForm()) {

                    String email = etEmail.getText() != null ? etEmail.getText().toString() : "";
                    String name = etName.getText() != null ? etName.getText().toString() : "";
                    String mobileNo = etMobileNo.getText() != null ? etMobileNo.getText().toString() : "";
                    // Saved before the request is sent, so the values are kept for prefilling
                    // whatever the server answers.
                    ca.saveUserPreferences("name", etName.getText() != null ? etName.getText().toString() : "");
                    ca.saveUserPreferences("email", etEmail.getText() != null ? etEmail.getText().toString() : "");
                    ca.saveUserPreferences("mobile_no", etMobileNo.getText() != null ? etMobileNo.getText().toString() : "");

                    currentModel.setEmail(email);
                    currentModel.setUsername(name);
                    currentModel.setMobileNo(mobileNo);
                    submitSurveyRequest(currentModel);
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.enter_mandatory_fields), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void submitSurveyRequest(SubmitSurveyQuestionsRequestModel currentModel) {
        CommonActions.showProgressLoader(getActivity());
        SubmitSurveyQuestionsRequest request = new SubmitSurveyQuestionsRequest(currentModel);
        try {
            // This fragment is the listener, so the answer arrives in successWithData or
            // responseWithError tagged SURVEY_SUBMIT_QUESTIONS.
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SURVEY_SUBMIT_QUESTIONS);
        } catch (Exception e) {
            // An exception here is logged and then handled like a failed response.
            Log4a.printException(e);
            responseWithError(e, NetworkRequestEnum.SURVEY_SUBMIT_QUESTIONS);
        }
    }


    private void initObjs() {
        // Fills the @InjectView fields from mainView, so the layout must already be inflated.
        ButterKnife.inject(this, mainView);
        ca = new CommonActions(getActivity());
        jsonServiceCaller = new JsonServiceCaller(getActivity());
    }

    private void storeDataIntoModel() {
        AddSuggestionsActivity.suggestionBean.setName(etName.getText().toString());
        AddSuggestionsActivity.suggestionBean.setEmail(etEmail.getText().toString());
        AddSuggestionsActivity.suggestionBean.setMobile(etMobileNo.getText().toString());
    }

    private boolean validateForm() {
        boolean flag = true;
        // Email fails only when text is present and isEmailValid rejects it; an empty field clears
        // any earlier error.
        if ((!CommonObjects.isEmailValid(etEmail.getText().toString())) && (etEmail.getText().toString().length() > 0)) {
            etEmail.setError(getResources().getString(R.string.invalidEmail));
            flag = false;
        } else {
            etEmail.setError(null);
        }

        // Optional prefix +971, 00971 or 0, then 50 to 59 or one of 2, 3, 4, 6, 7 or 9, then
        // exactly seven digits. For example, 0501234567 splits into 0, 50 and 1234567 and matches,
        // while 5012345678 leaves eight digits after 50 and fails. The anchors make find match the
        // whole text.
        Pattern pattern = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
        // As with email, an empty mobile number passes.
        if (!pattern.matcher(etMobileNo.getText().toString()).find() && etMobileNo.getText().toString().length() > 0) {
            etMobileNo.setError(getResources().getString(R.string.validation_invalid_input));
            flag = false;
        } else {
            etMobileNo.setError(null);
        }
        // Both checks always run, so each invalid field shows its own error.
        return flag;
    }

    private void storeInputDataIntoPreference() {
        ca.saveUserPreferences("name", etName.getText().toString());
        ca.saveUserPreferences("email", etEmail.getText().toString());
        ca.saveUserPreferences("mobile_no", etMobileNo.getText().toString());

    }

    /**
     * Parses the response into SubmitSurveyQuestionsResponseModel and branches on its status text,
     * ignoring case. "0" shows the success toast and finishes the activity, and "1" reports an
     * earlier submission and keeps the screen open. Null or any other value reports a failure.
     */
    public void successWithData(Object response, NetworkRequestEnum requestId) {
        super.successWithData(response, requestId);

        switch (requestId) {

            case SURVEY_SUBMIT_QUESTIONS:
                SubmitSurveyQuestionsResponseModel responseModel = GsonUtil.getObjectFromJsonObject(response, SubmitSurveyQuestionsResponseModel.class);

                if (responseModel.getStatus() != null && responseModel.getStatus().equalsIgnoreCase("0")) {
                    GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_success_submitted));
                    getActivity().finish();
                } else if (responseModel.getStatus() != null && responseModel.getStatus().equalsIgnoreCase("1")) {
                    GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_already_submitted));
                } else {
                    GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_failed_submitted));
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestId) {
        super.responseWithError(error, requestId);

        switch (requestId) {


            case SURVEY_SUBMIT_QUESTIONS:
                Log4a.d("SURVEY_SUBMIT_QUESTIONS", error.getMessage());
                GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_failed_submitted));
                break;

            default:
                break;
        }
    }
}
