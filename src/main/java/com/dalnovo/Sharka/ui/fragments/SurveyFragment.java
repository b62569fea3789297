/*
 * Fetches the active survey for this device, builds its question form at runtime, checks that
 * mandatory questions are answered, and packs the answers into a submit model for the next screen.
 * onCreateView checks connectivity and calls getActiveSurvey, which sends a network request with
 * this fragment as the callback; successWithData or responseWithError then either shows the "no
 * active survey" text or calls generateSurvey, which calls setUpSurvey. setUpSurvey stores
 * question ids and option ids as view ids, and questionIdMap records which questions are
 * mandatory. validateSurvey and getSurveyAnswerChoices read those ids back from the view tree, so
 * the form is the only record of the user's answers. The submit-response branch of successWithData
 * maps status codes to toasts and closes the activity on success.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.models.SurveyCacheModel;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.ui.PollActivity;
import com.dalnovo.Sharka.ui.SurveyActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.ValidationUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.survey.Options;
import com.selbetor.networklayer.models.survey.Questions;
import com.selbetor.networklayer.models.survey.SubmitSurveyQuestionsRequestModel;
import com.selbetor.networklayer.models.survey.SubmitSurveyQuestionsResponseModel;
import com.selbetor.networklayer.models.survey.Survey;
import com.selbetor.networklayer.models.survey.SurveyQuestionsRequestModel;
import com.selbetor.networklayer.models.survey.SurveyQuestionsResponseModel;
import com.selbetor.networklayer.requests.survey.GetSurveyQuestionsRequest;
import com.selbetor.networklayer.requests.survey.SubmitSurveyQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyFragment extends BaseFragment {

    /**
     * Host activity captured in onCreateView and used for toasts, dialogs and connectivity checks.
     */
    private Context context;
    /**
     * Question list from the last successful fetch; the submit click handler does nothing while
     * this is null or empty.
     */
    private List<Questions> surveyQuestions;
    /**
     * Survey from the last "0" response; its id goes into the submit model, so submitAnswer must
     * only run after a fetch has succeeded.
     */
    private Survey surveyWrapper;
    private LinearLayout questionsLayout;
    private RelativeLayout rlSurveyLayout;
    private Button submitBtn;
    private TransparentProgressDialog progressDialog;
    private BaseTask surveyTask;
    private SurveyCacheModel answer;
    private TextView noActiveSurveyTxt;
    private String app_language;
    /**
     * Holds only the ids of mandatory questions; the value is always true, and validateSurvey
     * tests only for the key. The ids must match the view ids set in setUpSurvey.
     */
    private Map<Integer, Boolean> questionIdMap = new HashMap<>();


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, so any
     * setup belongs in the lifecycle methods.
     */
    public SurveyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_survey, container, false);
        context = getActivity();
        submitBtn = (Button) rootView.findViewById(R.id.submitBtn);
        questionsLayout = (LinearLayout) rootView.findViewById(R.id.survey_layout);
        rlSurveyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_survey_layout);
        noActiveSurveyTxt = (TextView) rootView.findViewById(R.id.no_active_survey);
        // Cancelling this dialog cancels surveyTask when one is set and then finishes the host
        // activity, so backing out of loading leaves the whole survey screen.
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (null != surveyTask)
                            surveyTask.cancel(true);
                        getActivity().finish();
                    }
                });
        LocaleSinglton sighnltone = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext());
        app_language = sighnltone.getLanguage();
        // Without a connection no request is sent, and only the "no active survey" text is shown
        // under the toast.
        if (GlobalUtils.isConnected(context, false))
            loadSurvey();
        else {
            GlobalUtils.showToast(SharkaController.getInstance().getApplicationContext(), getString(R.string.no_connection));
            noActiveSurveyTxt.setVisibility(View.VISIBLE);
        }
        return rootView;
    }


    /**
     * Runs only after a successful fetch that has questions. The click listener is attached even
     * when there is nothing to render.
     */
    private void generateSurvey() {
        if (surveyWrapper != null && surveyWrapper.getQuestions() != null && surveyWrapper.getQuestions().size() > 0) {
            surveyQuestions = surveyWrapper.getQuestions();
            setUpSurvey(surveyQuestions);
        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard stops submission when no questions were loaded, so a click on an empty
                // form is silently ignored.
                if (surveyQuestions != null && !surveyQuestions.isEmpty()) {
                    if (validateSurvey()) {
                        submitAnswer();
                    } else {
                        GlobalUtils.showToast(context, getString(R.string.enter_mandatory_fields));
                    }
                }
            }
        });
    }

    /**
     * Walks every question view in display order and returns false at the first mandatory question
     * left unanswered. Questions whose id is not in questionIdMap are skipped. A radio group
     * counts as answered when any button is checked. A checkbox list needs at least one checked
     * box. A text field fails when ValidationUtils.isRequired reports true for its text. With no
     * mandatory questions the method returns true.
     */
    private boolean validateSurvey() {
        for (int i = 0; i < questionsLayout.getChildCount(); i++) {
            View questionsView = questionsLayout.getChildAt(i);
            int questionId = questionsView.getId();
            // validate mandatory questions only
            if (questionIdMap.containsKey(questionId)) {
                RadioGroup radioGroup = (RadioGroup) questionsView.findViewById(R.id.radiogroup);
                LinearLayout checkBoxGroup = (LinearLayout) questionsView.findViewById(R.id.choices);
                EditText editText = (EditText) questionsView.findViewById(R.id.edit_text);
                boolean checkBoxOptionSelected = false;
                // RadioGroup.getCheckedRadioButtonId returns -1 when nothing is checked, so a
                // visible group with no selection fails at once.
                if (radioGroup.getVisibility() == View.VISIBLE && radioGroup.getCheckedRadioButtonId() == -1)
                    return false;
                // A visible checkbox list takes priority, and the edit text is checked only when
                // that list is hidden.
                if (checkBoxGroup.getVisibility() == View.VISIBLE) {
                    for (int j = 0; j < checkBoxGroup.getChildCount(); j++) {
                        View checkBoxView = checkBoxGroup.getChildAt(j);
                        if (checkBoxView instanceof CheckBox) {
                            CheckBox checkBox = (CheckBox) checkBoxView;
                            if (checkBox.isChecked())
                                checkBoxOptionSelected = true;
                        }
                    }
                    if (!checkBoxOptionSelected)
                        return false;

                } else if (editText.getVisibility() == View.VISIBLE) {
                    Editable answer = editText.getText();
                    if (ValidationUtils.isRequired(answer)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sends the fetch request asynchronously. Its result comes back through successWithData or
     * responseWithError with SURVEY_GET_QUESTIONS as the key.
     */
    private void getActiveSurvey() {
        CommonActions.showProgressLoader(getActivity());
        SurveyQuestionsRequestModel model = new SurveyQuestionsRequestModel();
        // The device id is the FCM token followed by PollActivity.TEST_DEVICE_ID. submitAnswer
        // builds it the same way, so the fetch and the submit name the same device.
        model.setDeviceId(CommonObjects.fcm_token + PollActivity.TEST_DEVICE_ID);
        model.setCurrentLanguage(SharkaController.getLangInteger());
        GetSurveyQuestionsRequest request = new GetSurveyQuestionsRequest(model);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SURVEY_GET_QUESTIONS);
        } catch (Exception e) {
            Log4a.printException(e);
            responseWithError(e, NetworkRequestEnum.SURVEY_GET_QUESTIONS);
        }
    }

    /**
     * Does not contact the server itself. It collects the answers into a model and passes that
     * model to SurveyFragment2 under the key "survey_model". The host must be a SurveyActivity
     * with a container R.id.container_main_survey, or the cast fails.
     */
    private void submitAnswer() {
        SubmitSurveyQuestionsRequestModel model = new SubmitSurveyQuestionsRequestModel();
        model.setQuestions(getSurveyAnswerChoices());
        model.setSurveyId(surveyWrapper.getSurveyId());
        model.setDeviceId(CommonObjects.fcm_token + PollActivity.TEST_DEVICE_ID);
        SurveyFragment2 surveyFragment2 = new SurveyFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey_model", model);
        surveyFragment2.setArguments(bundle);
        ((SurveyActivity) getActivity()).switchScreen(surveyFragment2, R.id.container_main_survey);
    }

    /**
     * Builds one Questions entry for every question view, in display order, with the view id as
     * the question id. Example: question view 12 with checkboxes 40 and 41, where only 41 is
     * checked, produces questionId "12" and a single option {"41", title of 41}.
     */
    private ArrayList<Questions> getSurveyAnswerChoices() {
        ArrayList<Questions> questionsArrayList = new ArrayList<>();
        for (int i = 0; i < questionsLayout.getChildCount(); i++) {
            View questionsView = questionsLayout.getChildAt(i);
            Questions questions = new Questions();
            int questionId = questionsView.getId();
            String answerText = "";
            questions.setQuestionId(questionId + "");
            RadioGroup radioGroup = (RadioGroup) questionsView.findViewById(R.id.radiogroup);
            LinearLayout checkBoxGroup = (LinearLayout) questionsView.findViewById(R.id.choices);
            EditText editText = (EditText) questionsView.findViewById(R.id.edit_text);
            // single choice
            if (radioGroup.getVisibility() == View.VISIBLE) {
                ArrayList<Options> optionArrayList = new ArrayList<>();
                Options options = new Options();
                int optnId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioSelectedBtn = (RadioButton) radioGroup.findViewById(optnId);
                // When nothing is selected, findViewById(-1) finds no button and the entry is sent
                // with no options.
                if (null != radioSelectedBtn) {
                    options.setOptionId(optnId + "");
                    answerText = radioSelectedBtn.getText() != null ? radioSelectedBtn.getText().toString() : "";
                    options.setOptionTitle(answerText);
                    optionArrayList.add(options);
                    questions.setOptions(optionArrayList);
                }
            }
            // multi choices
            else if (checkBoxGroup.getVisibility() == View.VISIBLE) {
                ArrayList<Options> optionArrayList = new ArrayList<>();
                Options options = new Options();
                // Each checked box gets a new Options object, so entries are never shared. If no
                // box is checked, an empty list is still set.
                for (int j = 0; j < checkBoxGroup.getChildCount(); j++) {
                    options = new Options();
                    View checkBoxView = checkBoxGroup.getChildAt(j);
                    if (checkBoxView instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) checkBoxView;
                        if (checkBox.isChecked()) {
                            options.setOptionId(checkBox.getId() + "");
                            answerText = checkBox.getText() != null ? checkBox.getText().toString() : "";
                            options.setOptionTitle(answerText);
                            optionArrayList.add(options);
                        }
                    }
                }
                questions.setOptions(optionArrayList);
            }
            // free text
            else if (editText.getVisibility() == View.VISIBLE) {
                answerText = editText != null && "" != editText.toString() ? editText.getText().toString() : "";
                questions.setAnswerText(answerText);
            }
            questionsArrayList.add(questions);
        }
        return questionsArrayList;
    }

    /**
     * Sends an already built submit model and reports through successWithData under
     * SURVEY_SUBMIT_QUESTIONS. Unlike the fetch, a failure to start the request is only logged.
     */
    private void submitSurveyRequest(SubmitSurveyQuestionsRequestModel model) {
        CommonActions.showProgressLoader(getActivity());
        SubmitSurveyQuestionsRequest request = new SubmitSurveyQuestionsRequest(model);
        try {
            NetworkManager.getInstance()
                    .executeRequest(request, this, NetworkRequestEnum.SURVEY_SUBMIT_QUESTIONS);
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    private void loadSurvey() {
        getActiveSurvey();
    }

    /**
     * Inflates one survey_question view per question that can be answered. Type "3" (free text) is
     * always shown, and other questions are shown only when they have at least one option.
     * Option-less choice questions are therefore skipped and never reach validation or submission.
     */
    private void setUpSurvey(List<Questions> surveyQuestions) {

        if (surveyQuestions == null || surveyQuestions.isEmpty())
            return;

        final LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Add question and answers to survey view
        for (Questions question : surveyQuestions) {
            if (question.getQuestionType().equals("3") || (question.getOptions() != null && question.getOptions().size() > 0)) {
                View questionView = inflater.inflate(R.layout.survey_question, questionsLayout, false);
                // The question id becomes the view id. validateSurvey and getSurveyAnswerChoices
                // recover the question from this id alone, so it must stay in step with
                // questionIdMap.
                questionView.setId(question.getQuestionIdInt());
                TextView questionTextView = (TextView) questionView
                        .findViewById(R.id.question);
                TextView mandatoryTextView = (TextView) questionView
                        .findViewById(R.id.mandatory);
                questionTextView.setText(question.getQuestionTitle());

                // A mandatory value of "2", in any case, marks the question required. It shows the
                // marker and adds the id to questionIdMap.
                if (question.getMandatory() != null && question.getMandatory().equalsIgnoreCase("2")) {
                    mandatoryTextView.setVisibility(View.VISIBLE);
                    questionIdMap.put(question.getQuestionIdInt(), true);
                } else
                    mandatoryTextView.setVisibility(View.GONE);

                // Types 1, 2 and 3 fill in the radio, checkbox and text inputs. Any other type
                // keeps the layout's default input visibility.
                if (question.getQuestionTypeInt() > -1) {
                    switch (question.getQuestionTypeInt()) {
                        case 1:
                            // single choice type
                            questionView = createSingleSelectionView(questionView, question.getOptions());
                            break;
                        case 2:
                            // multiple choices type
                            questionView = createMultipleSelectionView(questionView, question.getOptions());
                            break;
                        case 3:
                            // text type
                            questionView = createTextInputView(questionView);
                            break;
                    }
                }
                questionsLayout.addView(questionView);
            }
        }
        // If every question was filtered out, the form is replaced by the "no active survey" text
        // and the submit button stays as laid out.
        if (questionsLayout.getChildCount() > 0) {
            submitBtn.setVisibility(View.VISIBLE);
        } else {
            noActiveSurveyTxt.setVisibility(View.VISIBLE);
            questionsLayout.setVisibility(View.GONE);
            rlSurveyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one radio button per option. Each button's id is the option id, which RadioGroup
     * reports as the checked id and which is later sent as the option id. The group becomes
     * visible only when at least one button is added, so an empty option list leaves the question
     * with no visible input.
     */
    private View createSingleSelectionView(View view, List<Options> options) {
        if (options == null || options.isEmpty())
            return view;

        RadioGroup otpGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
        for (Options choice : options) {
            // Inflating with a null parent means the XML layout params are dropped, which is why
            // full-size weighted LinearLayout params are set just below.
            RadioButton button = (RadioButton) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_radio_button, null);
            button.setId(choice.getOptionIdInt());
            button.setTextColor(getResources().getColor(R.color.gray));
            button.setText(choice.getOptionTitle());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            button.setLayoutParams(layoutParams);
            otpGroup.addView(button);
            otpGroup.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Same pattern as the radio version, with CheckBoxes in the choices layout. Each box's id is
     * its option id, and getSurveyAnswerChoices reads it back.
     */
    private View createMultipleSelectionView(View view, List<Options> options) {
        LinearLayout chkLayList = (LinearLayout) view.findViewById(R.id.choices);
        CheckBox cb;

        if (options == null || options.isEmpty())
            return view;

        for (Options choice : options) {
            cb = (CheckBox) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_checkbox, null);
            cb.setTextColor(getResources().getColor(R.color.gray));
            cb.setText(choice.getOptionTitle());
            cb.setId(choice.getOptionIdInt());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            cb.setLayoutParams(layoutParams);
            chkLayList.addView(cb);
            chkLayList.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Free-text questions only need the edit text shown. Its content is read back at submit time.
     */
    private View createTextInputView(View view) {
        EditText txtInput = (EditText) view.findViewById(R.id.edit_text);
        txtInput.setVisibility(View.VISIBLE);
        txtInput.setTextColor(getResources().getColor(R.color.gray));
        return view;
    }

    /**
     * Handles both request kinds. For a fetch, error code "0" with a survey that has questions
     * builds the form. Code "5" shows the already-submitted message. Anything else, including "0"
     * with no questions, shows the empty state. For a submit, status "0" shows success and
     * finishes the activity, "1" reports already submitted, and any other status or a null status
     * reports failure.
     */
    @Override
    public void successWithData(Object object, NetworkRequestEnum requestEnum) {
        super.successWithData(object, requestEnum);
        switch (requestEnum) {
            case SURVEY_GET_QUESTIONS:
                SurveyQuestionsResponseModel surveyQuestionsResponseModel = GsonUtil.getObjectFromJsonObject(object, SurveyQuestionsResponseModel.class);
                // The error code is null-checked before comparing, so a response without a code
                // falls through to the empty state rather than building the form.
                if (surveyQuestionsResponseModel.getErrorCode() != null
                        && surveyQuestionsResponseModel.getErrorCode().equalsIgnoreCase("0")
                        && surveyQuestionsResponseModel.getSurvey() != null) {
                    surveyWrapper = surveyQuestionsResponseModel.getSurvey();
                    // A survey with a null or empty question list is shown as no survey.
                    if (surveyWrapper.getQuestions() != null && !surveyWrapper.getQuestions().isEmpty()) {
                        noActiveSurveyTxt.setVisibility(View.GONE);
                        questionsLayout.setVisibility(View.VISIBLE);
                        rlSurveyLayout.setVisibility(View.VISIBLE);
                        generateSurvey();
                    } else {
                        noActiveSurveyTxt.setVisibility(View.VISIBLE);
                        questionsLayout.setVisibility(View.GONE);
                        rlSurveyLayout.setVisibility(View.GONE);
                    }
                } else if (surveyQuestionsResponseModel.getErrorCode() != null
                        && surveyQuestionsResponseModel.getErrorCode().equalsIgnoreCase("5")) {
                    noActiveSurveyTxt.setVisibility(View.VISIBLE);
                    questionsLayout.setVisibility(View.GONE);
                    rlSurveyLayout.setVisibility(View.GONE);
                    noActiveSurveyTxt.setText(getString(R.string.error_survey_already_submitted));
                } else {
                    noActiveSurveyTxt.setVisibility(View.VISIBLE);
                    questionsLayout.setVisibility(View.GONE);
                    rlSurveyLayout.setVisibility(View.GONE);
                }
                // The raw response is logged after the UI has been updated, whichever branch ran.
                Log4a.d("SURVEY_GET_QUESTIONS", object.toString());
                break;
            case SURVEY_SUBMIT_QUESTIONS:
                SubmitSurveyQuestionsResponseModel submitSurveyQuestionsResponseModel
                        = GsonUtil.getObjectFromJsonObject(object, SubmitSurveyQuestionsResponseModel.class);
                {
                    if (submitSurveyQuestionsResponseModel.getStatus() != null
                            && submitSurveyQuestionsResponseModel.getStatus().equalsIgnoreCase("0")) {
                        GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_success_submitted));
                        // Finishing the host closes the whole survey flow once the server accepts
                        // the answers.
                        getActivity().finish();
                    } else if (submitSurveyQuestionsResponseModel.getStatus() != null
                            && submitSurveyQuestionsResponseModel.getStatus().equalsIgnoreCase("1")) {
                        GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_already_submitted));
                    } else {
                        GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_failed_submitted));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum requestEnum) {
        super.responseWithError(exception, requestEnum);
        switch (requestEnum) {
            case SURVEY_GET_QUESTIONS:
                noActiveSurveyTxt.setVisibility(View.VISIBLE);
                questionsLayout.setVisibility(View.GONE);
                rlSurveyLayout.setVisibility(View.GONE);
                GlobalUtils.showToast(getActivity(), getString(R.string.server_error));
                break;
            case SURVEY_SUBMIT_QUESTIONS:
                Log4a.d("SURVEY_SUBMIT_QUESTIONS", exception.getMessage());
                GlobalUtils.showToast(getActivity(), getString(R.string.error_survey_failed_submitted));
                break;
            default:
                break;
        }
    }

}
