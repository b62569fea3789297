/*
 * Logs a user in by one of two routes and then hands control to a follow-up screen. The password
 * route sends a SOAP login call and, only when SoapParser accepts its answer, a second SOAP call
 * for the profile by the same username. The UAE PASS route runs through the SmartPassUtil
 * callbacks, then a SmartPassUserExistRequest whose answer either opens SmartPassLinkActivity for
 * a result or loads the profile by the account name it returns. Both routes meet in
 * loadUserDetails and then startSession, which stores the profile and login flags and finishes
 * this screen. The CommonActions progress indicator is kept up across chained calls and hidden
 * when a chain ends or fails.
 */
package com.dalnovo.Sharka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.registration_new.RegistrationNewActivity;
import com.dalnovo.Sharka.Dev.smart_pass.SmartPassLinkActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.SmartPassOpenIdConnectResponse;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.Defines;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.SmartPassUtil;
import com.dalnovo.Sharka.Dev.web_services.SoapParser;
import com.dalnovo.utils.CommonActions;
import com.dorsario.connections.SoapConnectivityTask;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.smartpass.SmartPassUserExistResponse;
import com.selbetor.networklayer.models.smartpass.SmartPassUserInfo;
import com.selbetor.networklayer.requests.smartpass.SmartPassUserExistRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;
import com.selbetor.utils.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * The login screen every gate opens. A user logs in with username and password (SOAP "login",
 * then "geUserDetail"), or through UAE PASS when the remote config enables it. The session is
 * stored through UserManager, then the "sender" screen opens with the same "selection_value".
 */
public class SingleLoginActivity extends BaseActivity implements SmartPassUtil.SmartPassResponseListener {

    /**
     * The UAE PASS logout page; it redirects to sdtps://uaepass.logout when done.
     */
    public static final String UAE_PASS_LOGOUT = NetworkUtil.getServerURL("https://id.uaepass.ae/idshub/logout?redirect_uri=sdtps://uaepass.logout");

    /**
     * Request code for SmartPassLinkActivity, matched in onActivityResult; both places must use
     * this constant for the link result to be picked up.
     */
    private static final int LINK_SMART_PASS = 5002;

    private EditText usernameET, passwordET;
    private CommonActions ca;
    private SmartPassUtil smartPassUtil;
    /**
     * Filled when the UAE PASS user info arrives, before the existence request is sent, and read
     * again in successWithData to hand the identity to the link screen as JSON.
     */
    private SmartPassUserInfo smartPassUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_login);
        setTitle(getResources().getString(R.string.LOGIN));
        ca = new CommonActions(this);
        // SmartPassUtil receives this activity both as its context and as its
        // SmartPassResponseListener, so its results come back to openConnectSuccess and
        // openConnectFailure below.
        smartPassUtil = new SmartPassUtil(this, this);

        usernameET = (EditText) findViewById(R.id.login_username);
        passwordET = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username is trimmed, but the password is passed exactly as typed, so leading
                // or trailing spaces in a password count.
                login(usernameET.getText().toString().trim(), passwordET.getText().toString());
            }
        });
        findViewById(R.id.forgot_password_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SingleLoginActivity.this, ForgotPasswordActivity.class));
            }
        });
        findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SingleLoginActivity.this, RegistrationNewActivity.class));
            }
        });

        View uaePassBtn = findViewById(R.id.uaepass_btn);
        // A missing key counts as false, so the UAE PASS button stays hidden until the flag has
        // been stored as true.
        boolean uaePassEnabled = getSharedPreferences(Defines.ALSHARQA_PREF, MODE_PRIVATE).getBoolean(Defines.UAE_PASS, false);
        uaePassBtn.setVisibility(uaePassEnabled ? View.VISIBLE : View.GONE);
        uaePassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the UAE PASS app installed the persistent authorization request is used;
                // without it the non-persistent one.
                if (SmartPassUtil.isPackageInstalled(SmartPassUtil.SMARTPASS_APP_PKG_NAME, getPackageManager())) {
                    smartPassUtil.persistentAuthorizationRequest();
                } else {
                    smartPassUtil.nonPersistentAuthorizationRequest();
                }
            }
        });
        // Checked here as well as in onNewIntent, so a callback intent is handled whether it
        // creates a new instance of this screen or reaches the running one.
        handleAuthorizationResponse(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAuthorizationResponse(intent);
    }

    /**
     * The UAE PASS authorization comes back as an intent with the custom tab callback action.
     */
    private void handleAuthorizationResponse(Intent intent) {
        // Any other action, including a normal launch with no action, is ignored.
        if (intent != null && SmartPassUtil.CUSTOM_CHROME_TAB_CALLBACK_ACTION.equals(intent.getAction())) {
            smartPassUtil.chromeTabCallBackAction(intent);
        }
    }

    private void login(final String username, String password) {
        // Checks run in order: empty username, empty password, then connectivity. The first one
        // that fails returns before progress is shown; isConnected shows its own toast.
        if (username.length() == 0) {
            GlobalUtils.showToast(this, getString(R.string.login_val_empty_username));
            return;
        }
        if (password.length() == 0) {
            GlobalUtils.showToast(this, getString(R.string.login_val_empty_password));
            return;
        }
        if (!GlobalUtils.isConnected(this, true)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(Defines.LOGIN_USERNAME, username);
        params.put(Defines.LOGIN_PASSWORD, password);
        // On success progress is not hidden here, because loadUserDetails shows it again and hides
        // it when the profile answer arrives.
        ca.showProgress();
        try {
            new SoapConnectivityTask(this, Defines.lOGIN, params, null, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject result) {
                    // The profile is looked up by the username captured above; the password is not
                    // needed again.
                    if (SoapParser.parseLoginResponse(result)) {
                        loadUserDetails(username, false);
                    } else {
                        ca.hideProgress();
                        GlobalUtils.showToast(SingleLoginActivity.this, getString(R.string.Login_failed));
                    }
                }
            }).execute();
        } catch (Exception e) {
            // If creating or starting the task throws, the exception is only logged and the user
            // sees no message.
            ca.hideProgress();
            Log4a.printException(e);
        }
    }

    /**
     * Reads the profile of an authenticated user and starts the session with it.
     */
    private void loadUserDetails(String username, final boolean smartPassLogin) {
        // Reached after a password login, with the account name from the existence check, or with
        // the username returned by the link screen; smartPassLogin records which route was taken.
        Map<String, String> params = new HashMap<>();
        params.put(Defines.USER_NAME, username);
        ca.showProgress();
        try {
            new SoapConnectivityTask(this, Defines.GET_USER_DETAILS, params, null, new SoapConnectivityTask.OnPostExecuteListener() {
                @Override
                public void onPostExecute(SoapObject result) {
                    ca.hideProgress();
                    // Only a SoapObject under "return" is parsed; a null result or any other
                    // property type is treated as a failed login.
                    if (result != null && result.getProperty("return") instanceof SoapObject) {
                        startSession(UserModel.parseSoapObject((SoapObject) result.getProperty("return")), smartPassLogin);
                    } else {
                        GlobalUtils.showToast(SingleLoginActivity.this, getString(R.string.Login_failed));
                    }
                }
            }).execute();
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.printException(e);
        }
    }

    private void startSession(UserModel user, boolean smartPassLogin) {
        // The profile, the user id and the login flag are all stored before the next screen is
        // started.
        UserManager.getInstance().cacheUserProfileJSON(user);
        UserManager.getInstance().setUserIDPreference(user.getUserID());
        GlobalUtils.setPreferenceKey(this, Defines.ALSHARQA_PREF, Defines.LOGIN_FLAG, "true");
        ca.savePreferences("is_smart_pass_login", smartPassLogin);
        // A missing email or mobile number is saved as an empty string rather than null.
        ca.saveUserPreferences("email", user.getEmail() != null ? user.getEmail() : "");
        ca.saveUserPreferences("mobile_no", user.getMobileNumber() != null ? user.getMobileNumber() : "");

        // The opener may pass the target activity class as a serializable "sender" extra;
        // "selection_value" is forwarded only when it is present, so its default of 0 is never
        // sent.
        Class<?> sender = (Class<?>) getIntent().getSerializableExtra("sender");
        Intent intent;
        if (sender != null) {
            intent = new Intent(this, sender);
            if (getIntent().hasExtra("selection_value")) {
                intent.putExtra("selection_value", getIntent().getIntExtra("selection_value", 0));
            }
        } else {
            // Without a target the home screen is rebuilt for the logged-in user.
            intent = new Intent(this, HomeActivityNew.class);
            // CLEAR_TOP removes any screens above an existing home screen in the task, so it comes
            // back as the top of the stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
        // Finishing removes the login screen, so Back from the next screen does not return to it.
        finish();
    }

    @Override
    public void openConnectSuccess(int responseCode, String response) {
        switch (responseCode) {
            // Only these two response codes are handled; any other code is ignored. The OIDC
            // answer is parsed with Gson and passed on for token verification, while the user info
            // answer starts the account check.
            case SmartPassUtil.OIDC_ENPOINT2_RESPONSE_CODE:
                smartPassUtil.JWTTokenVerify(new Gson().fromJson(response, SmartPassOpenIdConnectResponse.class));
                break;
            case SmartPassUtil.SMARTPASS_USERINFO_RESPONSE_CODE:
                // The UAE PASS identity is checked against the department's accounts.
                smartPassUserInfo = smartPassUtil.getSmartPassUserInfo();
                ca.showProgress();
                try {
                    NetworkManager.getInstance().executeRequest(new SmartPassUserExistRequest(smartPassUserInfo), this, NetworkRequestEnum.PROCESS_SMARTPASS_ATTRIBUTES);
                } catch (Exception e) {
                    ca.hideProgress();
                    Log4a.printException(e);
                }
                break;
        }
    }

    @Override
    public void openConnectFailure(int responseCode, Exception e, String response) {
        GlobalUtils.showErrorDialog(this, getString(R.string.smartpass_claims_error_msg), getString(R.string.error));
    }

    /**
     * Status 1: no account holds this identity yet, so the user links or creates one. Otherwise
     * the message names the linked account.
     */
    @Override
    public void successWithData(Object result, NetworkRequestEnum requestEnum) {
        ca.hideProgress();
        if (requestEnum == NetworkRequestEnum.PROCESS_SMARTPASS_ATTRIBUTES) {
            SmartPassUserExistResponse response = GsonUtil.getObjectFromJsonObject(result, SmartPassUserExistResponse.class);
            // Status 1 opens the link screen with the UAE PASS identity; any other status uses the
            // message as the username, so status 0 with message "ahmad" loads the profile of
            // "ahmad". A null response does nothing further, although progress has already been
            // hidden.
            if (response != null && response.getStatus() == 1) {
                Intent intent = new Intent(this, SmartPassLinkActivity.class);
                intent.putExtra("user_info", new Gson().toJson(smartPassUserInfo));
                startActivityForResult(intent, LINK_SMART_PASS);
            } else if (response != null) {
                loadUserDetails(response.getMessage(), true);
            }
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
        // Every failed request, whatever its enum, gets the same server-error toast.
        ca.hideProgress();
        GlobalUtils.showToast(this, getString(R.string.server_error));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flow continues only on RESULT_OK with a "login_username" extra; a cancelled link
        // screen leaves the user on this screen.
        if (requestCode == LINK_SMART_PASS && resultCode == RESULT_OK && data != null && data.getStringExtra("login_username") != null) {
            loadUserDetails(data.getStringExtra("login_username"), true);
        }
    }
}
