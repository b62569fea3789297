package com.dalnovo.Sharka.Dev.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.vote_for_suggestion.VoteForSuggestionActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Form for user data to initialize his Id in the server.
         *After it he login to show his own suggestion and allow him to vote on suggestions other guests added
 */
public class RegisterUserActivity extends CustomActionBarActivity implements JsonResponseListener {

    @InjectView(R.id.add_suggestions_et_name)
    EditText etName;
    @InjectView(R.id.add_suggestions_et_email)
    EditText etEmail;
    @InjectView(R.id.add_suggestions_et_mobile_no)
    EditText etMobileNo;
    @InjectView(R.id.add_suggestions_b_submit_suggestion)
    Button bSubmitSuggestion;

    RegisterUserBean registerUserBean;
    RegisterUserResponseBean registerUserResponseBean;
    CommonActions ca;
    JsonServiceCaller jsonServiceCaller;

    /**
     * to setup whole activity on Activity creation called automatically from OS
     * @param savedInstanceState:
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_with_us_register_user);
        setupActionbarViews();
        initObjs();
        initViews();
    }

    /**
     * setting up of actionbar contents
     */
    private void setupActionbarViews() {

        // ini and setup custom actionbar
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));

        //set actionbar title
        setActionbarTitle(getResources().getString(R.string.actionbar_title_plan_with_us));

    }

    /**
     * Bind views and create helpers
     */
    private void initObjs() {
        ButterKnife.inject(this);
        ca = new CommonActions(this);
        jsonServiceCaller = new JsonServiceCaller(this);
    }

    /**
     * Initialize and apply initial configuration of form views
     */
    private void initViews() {
        bSubmitSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is built only from valid input, and the request is sent only when a
                // connection exists. When offline, a toast is shown and nothing is sent.
                if (validateForm()) {
                    storeDataIntoModel();
                    if(ConnectivityUtils.isConnected(RegisterUserActivity.this)) {
                        // The progress shown here is hidden first thing in onResponseListener,
                        // whatever the outcome.
                        ca.showProgress();
                        jsonServiceCaller.callAddNewUser(RegisterUserActivity.this, registerUserBean);
                    }else{
                        Toast.makeText(RegisterUserActivity.this,getResources().getString(R.string.internetconnectionerror),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Store the inserted data from user into the register user model sent to the server
     */
    private void storeDataIntoModel() {
        registerUserBean = new RegisterUserBean();
        registerUserBean.setName(etName.getText().toString());
        registerUserBean.setEmail(etEmail.getText().toString());
        registerUserBean.setMobile(etMobileNo.getText().toString());

    }

    /**
     * Validate the data entered in form views
     * @return boolean value to represent whether the input is valid or invalid
     */
    private boolean validateForm() {
        // Every field is checked without stopping early, so all invalid fields show their errors
        // at the same time.
        boolean isValid = true;
        /*
         * Name validation
         */
        if (CommonObjects.testEmpty(etName.getText().toString())) {
            etName.setError(getResources().getString(R.string.validation_field_required));
            isValid = false;
        } else {
            etName.setError(null);
        }
        /*
         * Email validation
         */
        if (CommonObjects.testEmpty(etEmail.getText().toString())) {
            etEmail.setError(getResources().getString(R.string.validation_field_required));
            isValid = false;
        } else if (CommonObjects.isEmailValid(etEmail.getText().toString())) {
            etEmail.setError(null);
        } else {
            etEmail.setError(getResources().getString(R.string.invalidEmail));
            isValid = false;
        }
        /*
         * Mobile Number validation
         */
        if (CommonObjects.testEmpty(etMobileNo.getText().toString())) {
            etMobileNo.setError(getResources().getString(R.string.validation_field_required));
            isValid = false;
        } else {
           // The number must match the whole string because of the ^ and $ anchors. It takes an
           // optional +971, 00971 or 0 prefix, one of the listed area or mobile codes, then
           // exactly 7 digits. For example, "+971501234567" is +971, then 50, then 1234567, and
           // "0501234567" also matches.
           Pattern pattern = Pattern.compile("^(?:\\+971|00971|0)?(?:50|51|52|53|54|55|56|57|58|59|2|3|4|6|7|9)\\d{7}$");
            Matcher m = pattern.matcher(etMobileNo.getText().toString());
            if(m.find()){
                etMobileNo.setError(null);
            }else{
                isValid = false;
                etMobileNo.setError(getResources().getString(R.string.validation_invalid_input));
            }

        }


        return isValid;
    }

    /**
     * Call back method to get the Json Object from external library
     * @param requestCode: A number which identify requested service
     * @param exc Error message
     * @param responseObj Object of JsonObject "NULLABLE"
     */
    @Override
    public void onResponseListener(int requestCode, Exception exc, JSONObject responseObj) {
        ca.hideProgress();
        if (responseObj != null) {
            // Request code 20 is the add-user reply. Other codes, and any status other than 0 or
            // 1, are ignored with no message after the progress is hidden.
            if (requestCode == Tags.RESPONSE_ADD_NEW_USER) {
                registerUserResponseBean = new RegisterUserResponseBean(responseObj);
                if (registerUserResponseBean.getStatus() == 0 || registerUserResponseBean.getStatus() == 1) {
                    // The id is stored twice: as an int under userId, and as a string under
                    // plan_with_us_id, which PlanWithUsActivity checks. The (int) cast drops any
                    // fraction.
                    ca.savePreferences("userId", (int) registerUserResponseBean.getUserId());
                    ca.saveUserPreferences("plan_with_us_id", "" + (int) registerUserResponseBean.getUserId());
                    // Reads the form fields again, so it has to run before finish().
                    storeInputDataIntoPreference();

                    startActivity(new Intent(this, VoteForSuggestionActivity.class));
                    // Finishing removes the form from the back stack, so Back from the vote screen
                    // skips it.
                    finish();
                }
            }
        }else {
            //show service error
            Toast.makeText(RegisterUserActivity.this,getResources().getString(R.string.toast_form_submission_failed) , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * to store inserted data from user in local storage
     */
    private void storeInputDataIntoPreference() {
        // The same values are saved under two sets of keys.
        ca.saveUserPreferences("name", etName.getText().toString());
        ca.saveUserPreferences("email", etEmail.getText().toString());
        ca.saveUserPreferences("mobile_no", etMobileNo.getText().toString());


        ca.saveUserPreferences("plan_with_us_username", etName.getText().toString());
        ca.saveUserPreferences("plan_with_us_email", etEmail.getText().toString());
        ca.saveUserPreferences("plan_with_us_mobile", etMobileNo.getText().toString());


    }

}
