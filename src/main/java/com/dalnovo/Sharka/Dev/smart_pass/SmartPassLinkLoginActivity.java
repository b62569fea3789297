/*
 * Lets a user who arrives with SmartPass identity data either link it to an existing account by
 * logging in, or register a new account built from that data. onCreate parses the "user_info"
 * extra into userInfo, which both linkAccount and registerNow read. Each action shows progress and
 * sends one request through NetworkManager with this activity as the callback. successWithData and
 * responseWithError hide progress and branch on the request enum. Registration takes two requests,
 * a username check and then the register call, and a successful login or registration returns
 * RESULT_OK with "login_username" and closes the screen.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.ui.ForgotPasswordActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.registration.CheckUserRequestModel;
import com.selbetor.networklayer.models.registration.CheckUserResponseModel;
import com.selbetor.networklayer.models.smartpass.SmartPassLoginRequestModel;
import com.selbetor.networklayer.models.smartpass.SmartPassUserExistResponse;
import com.selbetor.networklayer.models.smartpass.SmartPassUserInfo;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.registration.CheckUserRequest;
import com.selbetor.networklayer.requests.smartpass.SmartPassRegisterToSdtps;
import com.selbetor.networklayer.requests.smartpass.SmartPassUserLoginRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class SmartPassLinkLoginActivity extends CustomActionBarActivity {

    @InjectView(R.id.username)
    EditText username;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.dont_have_account)
    TextView dont_have_account;
    /**
     * Shows and hides the progress indicator around every request; it is assigned in initObj
     * during onCreate.
     */
    CommonActions ca;
    /**
     * Parsed from the "user_info" JSON extra; the link and register click handlers both read it,
     * so they need it to be non-null.
     */
    private SmartPassUserInfo userInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartpass_link_login);
        setupActionbarViews();
        initObj();
        initView();
        // The extra holds SmartPassUserInfo as JSON, and Gson maps it onto that class by field
        // name.
        if (getIntent() != null) {
            String userInfoSrt = getIntent().getStringExtra("user_info");
            userInfo = new Gson().fromJson(userInfoSrt, SmartPassUserInfo.class);
        }
        // The "don't have an account" prompt is hidden when the language setting equals "0",
        // compared ignoring case.
        if (SharkaController.getLangInteger().equalsIgnoreCase("0")) {
            dont_have_account.setVisibility(View.GONE);
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        ca = new CommonActions(this);
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.LOGIN));
        // The toolbar back arrow reports RESULT_CANCELED with "isBackPressed" set to true, then
        // closes the screen.
        getIbActionbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isBackPressed", true);
                setResult(RESULT_CANCELED, returnIntent);
                finish();
            }
        });
    }

    private void initView() {
        // Runs the generated injector, so it must come after setContentView or the required-view
        // lookups fail.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.link_account)
    protected void linkAccount() {
        // Only empty input is rejected and nothing is trimmed, so a username of two spaces has
        // length 2 and passes.
        if (validateFields(username.getText().toString(), password.getText().toString())) {
            // The uuid and user type come from the SmartPass data; the typed credentials are read
            // again inside the login method.
            loginWithSmartPassInSDTPS(userInfo.getUuid(), userInfo.getUserType());
        }
    }

    @OnClick(R.id.forgetpass_btn)
    protected void forgotPassword() {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }


    @OnClick(R.id.register_btn)
    protected void registerNow() {
        // The identity number is preferred as the username and the mobile number is the fallback;
        // if both are null, userName keeps whatever value userInfo already had.
        if (userInfo.getIdn() != null) {
            userInfo.setUserName(userInfo.getIdn());
        } else if (userInfo.getMobile() != null) {
            userInfo.setUserName(userInfo.getMobile());
        }
        // Normalises gender to "1" for "male" in any case or for "1", and to "0" otherwise: "Male"
        // becomes "1" and "female" becomes "0". getGender must not be null here.
        if (userInfo.getGender().equalsIgnoreCase("male") || userInfo.getGender().equals("1")) {
            userInfo.setGender("1");
        } else {
            userInfo.setGender("0");
        }
        // The country code and password are set to fixed values on every registration from this
        // screen.
        userInfo.setPassportCountryCode("1");
        userInfo.setPassword("<DEFAULT_PASSWORD>");
        // Registration continues only in the REGISTRATION_CHECK_USER_NEXT branch of
        // successWithData, once the check has answered.
        checkUserNameNext(userInfo.getUserName());
    }

    /**
     * Check registerd username
     */
    private BaseNetworkRequest checkUserNameNext(String username) {
        // Progress is hidden by whichever callback answers, or at once if executeRequest throws
        // before the request is sent.
        ca.showProgress();
        CheckUserRequestModel model = new CheckUserRequestModel();
        model.setUsername(username);
        CheckUserRequest request = new CheckUserRequest(model);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.REGISTRATION_CHECK_USER_NEXT);
        } catch (Exception e) {
            ca.hideProgress();
            // Logs the exception's cause when one exists, otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;

    }

    /**
     * Sends the whole prepared userInfo as the registration. It is called only after the username
     * check returns a status other than "1".
     */
    private BaseNetworkRequest registerUserInSDTPSForSmartPass(SmartPassUserInfo userInfo) {
        ca.showProgress();

        SmartPassRegisterToSdtps model = new SmartPassRegisterToSdtps(userInfo);
        try {
            NetworkManager.getInstance().executeRequest(model, this, NetworkRequestEnum.REGISTER_TO_SDTPS);
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return model;

    }


    /**
     * The username is checked first, so when both fields are empty only the username toast
     * appears.
     */
    private boolean validateFields(String username, String password) {
        if (username.length() == 0) {
            GlobalUtils.showToast(this, getResources().getString(R.string.login_val_empty_username));
            return false;
        }
        if (password.length() == 0) {
            GlobalUtils.showToast(this, getResources().getString(R.string.login_val_empty_password));
            return false;
        }
        return true;
    }


    /**
     * Logs in with the entered credentials to link the SmartPass account
     */
    private BaseNetworkRequest loginWithSmartPassInSDTPS(String uuid, String userType) {
        // The typed username and password are sent together with the SmartPass uuid and user type
        // in a single login request.
        ca.showProgress();

        SmartPassLoginRequestModel model = new SmartPassLoginRequestModel();
        model.setUserName(username.getText().toString());
        model.setPassword(password.getText().toString());
        model.setUuid(uuid);

        model.setUserType(userType);
        SmartPassUserLoginRequest request = new SmartPassUserLoginRequest(model);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SMARTPASS_LOGIN_REQUEST);
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;

    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum nRequestEnum) {
        try {
            ca.hideProgress();
            // A login failure and a registration failure show the same message string, and a
            // failed username check shows the server-error string. Any other enum only hides
            // progress.
            switch (nRequestEnum) {
                case SMARTPASS_LOGIN_REQUEST:
                    GlobalUtils.showToast(this, getString(R.string.error_appointnment_cancel));
                    break;
                case REGISTER_TO_SDTPS:
                    GlobalUtils.showToast(this, getString(R.string.error_appointnment_cancel));
                    break;
                case REGISTRATION_CHECK_USER_NEXT:
                    GlobalUtils.showToast(this, getString(R.string.server_error));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Progress is hidden again in case the exception came before or during the first
            // hideProgress call.
            ca.hideProgress();
            Log4a.printException(e);
        }
    }

    @Override
    public void successWithData(Object result, NetworkRequestEnum nRequestEnum) {
        try {
            ca.hideProgress();
            switch (nRequestEnum) {
                case SMARTPASS_LOGIN_REQUEST:
                    SmartPassUserExistResponse model = GsonUtil.getObjectFromJsonObject(result, SmartPassUserExistResponse.class);
                    // A body that cannot be parsed, or status 1, counts as failure and sets the
                    // stored "login_flag" preference to "false". Any other status, for example 0,
                    // counts as success.
                    if (model == null || model.getStatus() == 1) {
                        GlobalUtils.setPreferenceKey(this, "com.dalnovo.Sharka", "login_flag", "false");
                        //Login Failed
                        GlobalUtils.showToast(this, getString(R.string.Login_failed));
                    } else {
                        Intent returnIntent = new Intent();
                        // The server's message field is handed back to the caller as the login
                        // username.
                        returnIntent.putExtra("login_username", model.getMessage());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    break;
                case REGISTER_TO_SDTPS:
                    SmartPassUserExistResponse response = GsonUtil.getObjectFromJsonObject(result, SmartPassUserExistResponse.class);
                    // Same status rule as the login branch, but a failure shows a dialog and the
                    // screen stays open.
                    if (response == null || response.getStatus() == 1) {
                        GlobalUtils.showErrorDialog(this, getString(R.string.registered_failed), getString(R.string.error));
                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("login_username", response.getMessage());
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    break;
                case REGISTRATION_CHECK_USER_NEXT:
                    CheckUserResponseModel userModel = GsonUtil.getObjectFromJsonObject(result, CheckUserResponseModel.class);
                    // Status "1", compared ignoring case, means the username is already taken. The
                    // register button then loses its listener and is disabled, so registration
                    // can't be retried from this screen.
                    if (userModel.getStatus() != null && userModel.getStatus().equalsIgnoreCase("1")) {
                        //show alertDialog
                        GlobalUtils.showErrorDialog(this, getString(R.string.user_already_exist_smartpass), getString(R.string.alert));
                        findViewById(R.id.register_btn).setOnClickListener(null);
                        findViewById(R.id.register_btn).setEnabled(false);
                    } else {
                        // The name is free, so the second step registers userInfo as prepared by
                        // registerNow.
                        registerUserInSDTPSForSmartPass(userInfo);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.printException(e);
        }
    }
}
