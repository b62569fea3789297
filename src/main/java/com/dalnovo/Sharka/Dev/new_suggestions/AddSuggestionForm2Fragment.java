/*
 * Second step of the add-suggestion flow: collects name, email and mobile, copies them into the
 * shared AddSuggestionsActivity.suggestionBean and submits the whole suggestion through
 * JsonServiceCaller. onCreateView binds the views and creates the helpers before initView wires
 * the submit button and prefills the fields. The fields come either locked from the signed-in
 * profile or editable from preferences saved by an earlier submission. The reply arrives in
 * onResponseListener, which saves the returned user id and the inputs, shows the suggestion id,
 * then fetches a happiness question. It then either opens HappinessFeedbackFragment or finishes
 * the activity.
 */
package com.dalnovo.Sharka.Dev.new_suggestions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.planwithus.submitsuggestion.BaseSubmitSuggestionBean;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.ToastUtils;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Suggestion collection form 2 i.e. user data.
 */
public class AddSuggestionForm2Fragment extends Fragment implements JsonResponseListener {
    /**
     * Bound by ButterKnife.inject in initObjs, so these are unset until onCreateView has run.
     */
    @InjectView(R.id.add_suggestions_et_name) EditText etName;
    @InjectView(R.id.add_suggestions_et_email) EditText etEmail;
    @InjectView(R.id.add_suggestions_et_mobile_no) EditText etMobileNo;
    @InjectView(R.id.add_suggestions_b_submit_suggestion) Button bSubmitSuggestion;

    /**
     * Preference and progress helper for the host activity; created in initObjs, so it is usable
     * only after onCreateView.
     */
    CommonActions ca;
    View mainView;
    /**
     * Parsed reply of the last successful submission; its user id goes to preferences and its
     * suggestion id into the confirmation message.
     */
    BaseSubmitSuggestionBean bSubmitSuggestionBean;
    JsonServiceCaller jsonServiceCaller;
    /**
     * Profile snapshot taken when the view is created; a non-null user with a non-empty email
     * counts as signed in, both for prefill and for the submit rules.
     */
    UserModel user;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_add_suggestion_form2, null);
        // initObjs must run before initView, because initView uses the bound views, ca and user.
        initObjs();
        initView();
        return mainView;
    }

    private void initView() {
        bSubmitSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Signed in with an email: the fields are locked to the profile, so validation is
                // skipped and the form is sent as shown.
                if (user != null && !CommonObjects.testEmpty(user.getEmail())) {

                    storeDataIntoModel();
                    // Every submit path checks connectivity first; when offline it only shows a
                    // toast and leaves the form as it is for another try.
                    if (ConnectivityUtils.isConnected(getActivity()))
                        submitSuggestion();
                    else
                        Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                } else if (CommonObjects.testEmpty(ca.getValueString("plan_with_us_mobile", ""))
                        && CommonObjects.testEmpty(etMobileNo.getText().toString())
                        && !CommonObjects.testEmpty(ca.getValueString("plan_with_us_id", ""))) {
                    // Reached when no mobile is saved, the mobile field is empty and an earlier
                    // submission left a plan_with_us_id: the stored id identifies the user, so the
                    // form is sent without validation.
                    storeDataIntoModel();
                    if (ConnectivityUtils.isConnected(getActivity()))
                        submitSuggestion();
                    else
                        Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                } else if (validateForm()) {

                    // Valid form and neither a saved mobile nor a saved id, i.e. no earlier guest
                    // submission: send it as entered.
                    if (CommonObjects.testEmpty(ca.getValueString("plan_with_us_mobile", ""))
                            && CommonObjects.testEmpty(ca.getValueString("plan_with_us_id", ""))) {
                        storeDataIntoModel();
                        if (ConnectivityUtils.isConnected(getActivity()))
                            submitSuggestion();
                        else
                            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    } else if (ca.getValueString("plan_with_us_mobile", "").equals(etMobileNo.getText().toString())) {
                        // The typed mobile equals the one saved after the last submission, so the
                        // stored id still belongs to this number.
                        storeDataIntoModel();
                        if (ConnectivityUtils.isConnected(getActivity()))
                            submitSuggestion();

                        else
                            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
                    } else {
                        // The typed mobile differs from the saved one, or none was saved but an id
                        // was. Example: saved 0501234567 and typed 0559876543 reaches this dialog,
                        // which asks before submitting.
                        dialogMobileNumChange();
                    }


                }


            }
        });

        // Signed in: show the profile values grayed and non-focusable so they cannot be edited; a
        // missing mobile shows as an empty field.
        if (user != null && !CommonObjects.testEmpty(user.getEmail())) {
            etName.setText("" + user.getUsername());
            etName.setFocusable(false);
            etName.setClickable(false);
            etName.setTextColor(getActivity().getResources().getColor(R.color.gray));

            etEmail.setText("" + user.getEmail());
            etEmail.setFocusable(false);
            etEmail.setClickable(false);
            etEmail.setTextColor(getActivity().getResources().getColor(R.color.gray));

            if (user.getMobileNumber() != null)
                etMobileNo.setText("" + user.getMobileNumber());
            else
                etMobileNo.setText("");

            etMobileNo.setFocusable(false);
            etMobileNo.setClickable(false);
            etMobileNo.setTextColor(getActivity().getResources().getColor(R.color.gray));

        } else {
            // Guest: prefill from the plan_with_us_* preferences written by
            // storeInputDataIntoPreference after a successful submission, leaving the fields
            // editable; on first use they are empty.
            etName.setText(ca.getValueString("plan_with_us_username", ""));
            etName.setTextColor(getActivity().getResources().getColor(R.color.black));

            etEmail.setText(ca.getValueString("plan_with_us_email", ""));
            etEmail.setTextColor(getActivity().getResources().getColor(R.color.black));

            etMobileNo.setText(ca.getValueString("plan_with_us_mobile",""));
            etMobileNo.setTextColor(getActivity().getResources().getColor(R.color.black));

        }

    }


    /**
     * Both buttons end in a submission; they differ only in which number is sent and whether the
     * stored id is kept.
     */
    private void dialogMobileNumChange() {

        new AlertDialog.Builder(getActivity())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.warning)
                .setMessage(R.string.new_suggestion_mobile_number_change)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Yes: forget the stored id so the new number is not sent under the old
                        // number's id; submitSuggestion then falls back to the signed-in id or to
                        // an empty string.
                        ca.saveUserPreferences("plan_with_us_id", "");

                        storeDataIntoModel();
                        if (ConnectivityUtils.isConnected(getActivity()))
                            submitSuggestion();
                        else
                            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();

                    }

                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No: put the saved number back into the field before copying the form, so
                        // the bean carries the number that matches the stored id.
                        etMobileNo.setText(ca.getValueString("plan_with_us_mobile", ""));
                        storeDataIntoModel();
                        if (ConnectivityUtils.isConnected(getActivity()))
                            submitSuggestion();
                        else
                            Toast.makeText(getActivity(), getActivity().getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();

                    }
                })
                .show();

    }


    /**
     * Submit suggestion by calling the web service.
     */

    private void submitSuggestion() {
        // Both names come from the current profile and stay empty for a guest or when the profile
        // lacks them.
        String firstName = "", fatherName = "";
        UserModel userModel = UserManager.getInstance().getUserProfileJSON();
        if (userModel != null && userModel.getFirstName() != null && !CommonObjects.testEmpty(userModel.getFirstName())) {
            firstName = "" + userModel.getFirstName();
        }
        if (userModel != null && userModel.getFatherName() != null && !CommonObjects.testEmpty(userModel.getFatherName())) {
            fatherName = "" + userModel.getFatherName();
        }
        // Submitted under the id My suggestions and voting ask by: the account's when signed in.
        String userId = UserManager.getInstance().getUserIDPreference();
        // The signed-in id wins; otherwise the id saved from the last submission is used, which is
        // empty for a first guest submission.
        if (userId == null || userId.length() == 0)
            userId = ca.getValueString("plan_with_us_id", "");
        // Category, location, description and images are read from the shared bean as set before
        // this step. Name, email and mobile are copied in by storeDataIntoModel, so that must run
        // first. This fragment is the listener, so the reply reaches onResponseListener.
        jsonServiceCaller.callAddSuggestion(this
                , AddSuggestionsActivity.suggestionBean.getSuggestionCategoryId()
                , AddSuggestionsActivity.suggestionBean.getCity()
                , AddSuggestionsActivity.suggestionBean.getArea()
                , AddSuggestionsActivity.suggestionBean.getAddress()
                , AddSuggestionsActivity.suggestionBean.getNearestLandMark()
                , AddSuggestionsActivity.suggestionBean.getDesc()
                , String.valueOf(AddSuggestionsActivity.suggestionBean.getLongitude())
                , String.valueOf(AddSuggestionsActivity.suggestionBean.getLatitude())
                , AddSuggestionsActivity.suggestionBean.getImagesList()
                , AddSuggestionsActivity.suggestionBean.getName()
                , AddSuggestionsActivity.suggestionBean.getEmail()
                , AddSuggestionsActivity.suggestionBean.getMobile(), userId, firstName, fatherName);
        // Shown after the call is issued and hidden again at the top of onResponseListener.
        ca.showProgress();
    }


    private void initObjs() {
        // Binds the @InjectView fields through AddSuggestionForm2Fragment$$ViewInjector; it must
        // come before anything touches them.
        ButterKnife.inject(this, mainView);

        ca = new CommonActions(getActivity());
        user = UserManager.getInstance().getUserProfileJSON();
        jsonServiceCaller = new JsonServiceCaller(getActivity());
    }

    /**
     * Copies the form into the shared bean. The bean's user id stays empty; submitSuggestion
     * sends the user's identity itself.
     */
    private void storeDataIntoModel() {
        AddSuggestionsActivity.suggestionBean.setName(etName.getText().toString());
        AddSuggestionsActivity.suggestionBean.setEmail(etEmail.getText().toString());
        AddSuggestionsActivity.suggestionBean.setMobile(etMobileNo.getText().toString());
        AddSuggestionsActivity.suggestionBean.setUserId("");
    }

    /**
     * Validate form.
     *
     * @return true, if successful
     */
    private boolean validateForm() {
        // All three checks run even after a failure, so every invalid field shows its error at
        // once, and fields that pass have any earlier error cleared.
        boolean valid = true;
        if (CommonObjects.testEmpty(etName.getText().toString())) {
            valid = false;
            etName.setError(getResources().getString(R.string.validation_field_required));
        } else {
            etName.setError(null);
        }

        if (CommonObjects.testEmpty(etEmail.getText().toString())) {
            valid = false;
            etEmail.setError(getResources().getString(R.string.validation_field_required));
        } else {
            if (CommonObjects.isEmailValid(etEmail.getText().toString())) {
                etEmail.setError(null);
            } else {
                valid = false;
                etEmail.setError(getResources().getString(R.string.invalidEmail));
            }
        }

        if (CommonObjects.testEmpty(etMobileNo.getText().toString())) {
            valid = false;
            etMobileNo.setError(getResources().getString(R.string.validation_field_required));
        } else if (!Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$").matcher(etMobileNo.getText().toString()).find()) {
            // The anchors make the whole input match: an optional +971, 00971 or 0 prefix, then 50
            // to 59 or a single 2, 3, 4, 6, 7 or 9, then exactly seven digits. 0501234567 passes
            // as 0, 50 and 1234567, while 050123456 fails with only six digits left.
            valid = false;
            etMobileNo.setError(getResources().getString(R.string.validation_invalid_input));
        } else {
            etMobileNo.setError(null);
        }

        return valid;
    }

    /**
     * Storing input data in shared preference so just in case no need to type again each time.
     */

    private void storeInputDataIntoPreference() {
        // Called only after a successful submit. The plan_with_us_* keys are what initView
        // prefills from and what the click rules compare against, so the typed mobile becomes the
        // saved one for the next attempt.
        ca.saveUserPreferences("name", etName.getText().toString());
        ca.saveUserPreferences("email", etEmail.getText().toString());
        ca.saveUserPreferences("mobile_no", etMobileNo.getText().toString());


        ca.saveUserPreferences("plan_with_us_username", "" + etName.getText().toString());
        ca.saveUserPreferences("plan_with_us_email", "" + etEmail.getText().toString());
        ca.saveUserPreferences("plan_with_us_mobile", "" + etMobileNo.getText().toString());


    }

    @Override
    public void onResponseListener(int requestCode, Exception ex, JSONObject obj) {
        // Does nothing once the fragment is detached, since every step needs the activity.
        if (getActivity() != null) {
            ca.hideProgress();
            if (obj != null) {
                // Only the add-suggestion reply is handled; any other request code only hides the
                // progress.
                switch (requestCode) {

                    // add suggestion call
                    case Tags.RESPONSE_ADD_SUGGESTION:
                        bSubmitSuggestionBean = new BaseSubmitSuggestionBean(obj);
                        // The returned id is stored both as an int preference and as text under
                        // plan_with_us_id, which submitSuggestion and the click rules read for
                        // later guest submissions.
                        ca.savePreferences("userId", (int) bSubmitSuggestionBean.getUserId());
                        ca.saveUserPreferences("plan_with_us_id", "" + (int) bSubmitSuggestionBean.getUserId());

                        storeInputDataIntoPreference();
                        Log.d("Response", obj.toString());

                        // Non-cancelable confirmation that shows the new suggestion id. Its button
                        // is the only way on, either to the happiness question fetch or to a
                        // no-network error dialog.
                        CommonActions.showAlertDialogWithNoCancelable(getActivity(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (GlobalUtils.isConnected(getActivity(), false))
                                            getFeedbackQuestionMessage();
                                        else
                                            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));

                                    }
                                }, ""
                                , getActivity().getResources().getString(R.string.alert_suggestion_submission_msg)
                                + getActivity().getResources().getString(R.string.suggestion_details_label_suggestion_id)
                                + (int) bSubmitSuggestionBean.getSuggestionId()
                                , true);

                        break;

                }
            } else {
                // A null reply only shows a toast; the form stays filled for a retry.
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.toast_unable_to_submit_suggestion), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the happiness question for this module in the current language, showing a loader
     * that each callback path hides.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage() {

        HappinessQuestionRequestModel happinessQuestionRequestModel = new HappinessQuestionRequestModel();
        happinessQuestionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        happinessQuestionRequestModel.setModuleID("" + getResources().getInteger(R.integer.config_plan_with_us));
        Log4a.d("HAPPINESS_GET_QUESTION ", happinessQuestionRequestModel.toString());
        GetHappinessQuestionsRequest request = new GetHappinessQuestionsRequest(happinessQuestionRequestModel);
        try {
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception e, NetworkRequestEnum requestType) {
                    try {
                        // Callbacks act only while mainView is set; a server error shows a toast
                        // and ends the activity.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", e.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            getActivity().finish();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object o, NetworkRequestEnum requestType) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", o.toString());
                            HappinessQuestionResponseModel happinessQuestionResponseModel = GsonUtil.getObjectFromJsonObject(o, HappinessQuestionResponseModel.class);
                            // An active question opens HappinessFeedbackFragment on the back
                            // stack, where the activity then blocks back; otherwise the flow is
                            // done and the activity finishes.
                            if (happinessQuestionResponseModel.getIsActive() && happinessQuestionResponseModel.getQuestion() != null) {
                                HappinessFeedbackFragment fragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", false);
                                bundle.putBoolean("isAppointment", false);
                                bundle.putString("trans_number", "");
                                bundle.putString("happiness_module_id", "" + getResources().getInteger(R.integer.config_plan_with_us));
                                bundle.putSerializable("question_response_model", happinessQuestionResponseModel);
                                fragment.setArguments(bundle);
                                AddSuggestionsActivity.switchContent(fragment, getActivity());
                            } else {
                                getActivity().finish();
                            }

                        }
                    } catch (Exception e) {
                        // Any failure while parsing the reply or switching fragments ends the
                        // activity, the same way as a server error.
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getActivity().finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            // When executeRequest itself throws, the loader is hidden and the cause is logged,
            // leaving the user on the current screen.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

}
