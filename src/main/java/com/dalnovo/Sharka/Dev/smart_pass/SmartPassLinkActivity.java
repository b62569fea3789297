/*
 * Asks a SmartPass user whether to link to an existing account or create a new one, and reports a
 * login user name back to the caller. The SmartPass profile arrives as JSON in the user_info
 * extra. Yes opens SmartPassLinkLoginActivity with request code 5001 and forwards its
 * login_username result. No fills in the user name, gender, country code and password, checks
 * whether the user name is already taken, and sends a REGISTER_TO_SDTPS request only if it is not.
 * Both network replies come back through successWithData or responseWithError, switched on the
 * request enum.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.registration.CheckUserRequestModel;
import com.selbetor.networklayer.models.registration.CheckUserResponseModel;
import com.selbetor.networklayer.models.smartpass.SmartPassUserExistResponse;
import com.selbetor.networklayer.models.smartpass.SmartPassUserInfo;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.registration.CheckUserRequest;
import com.selbetor.networklayer.requests.smartpass.SmartPassRegisterToSdtps;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class SmartPassLinkActivity extends CustomActionBarActivity {
    @InjectView(R.id.yes)
    AppCompatButton btnYes;
    @InjectView(R.id.no)
    AppCompatButton btnNo;

    /**
     * Filled from the user_info extra in onCreate, and changed in place by noBtnAction before it
     * is sent for registration.
     */
    private SmartPassUserInfo userInfo= null;

    CommonActions ca;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartpass_ask_linking);
        setupActionbarViews();
        initObj();
         initView();
        // If user_info is missing, getStringExtra gives null and Gson's fromJson returns null for
        // it, so userInfo stays null.
        if(getIntent()!= null){
            String data=getIntent().getStringExtra("user_info");
            userInfo= (new Gson()).fromJson(data, SmartPassUserInfo.class);

        }

    }

    @Override
    public void initObj() {
        super.initObj();
        ca = new CommonActions(this);
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar)findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.LOGIN));

        getIbActionbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isBackPressed", true);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    private void initView(){
        ButterKnife.inject(this);
    }


    @OnClick(R.id.yes)
    protected void yesBtnAction(){

        Intent intent = new Intent(this, SmartPassLinkLoginActivity.class);
        // The profile is passed on as JSON under the same user_info key this screen read it from.
        if(userInfo!= null){
            intent.putExtra("user_info", (new Gson()).toJson(userInfo));
        }
        startActivityForResult(intent,5001);


    }

    @OnClick(R.id.no)
    protected void noBtnAction() {
        // The user name comes from idn first, then mobile; if both are null, the existing user
        // name is kept.
        if (userInfo.getIdn()!= null){
            userInfo.setUserName(userInfo.getIdn());
        }else if(userInfo.getMobile()!= null){
            userInfo.setUserName(userInfo.getMobile());
        }
        // Gender becomes a code: "male" in any case, or "1", gives "1", and everything else,
        // including null, gives "0". Example: "Male" gives "1", "female" gives "0".
        if(userInfo.getGender()!= null && (userInfo.getGender().equalsIgnoreCase("male") || userInfo.getGender().equals("1"))) {
            userInfo.setGender("1");
        }else{
            userInfo.setGender("0");
        }


        // Every registration from this screen uses a fixed country code and a fixed password.
        userInfo.setPassportCountryCode("1");
        userInfo.setPassword("<smartpass-default-password>");

        // Registration does not start here; successWithData starts it only after the check reports
        // that the user name is free.
        checkUserNameNext(userInfo.getUserName());
    }
    private BaseNetworkRequest registerUserInSDTPSForSmartPass(SmartPassUserInfo userInfo){

        // The progress indicator is hidden either in the catch below or in the success or error
        // callback for REGISTER_TO_SDTPS.
        ca.showProgress();
        SmartPassRegisterToSdtps request = new SmartPassRegisterToSdtps(userInfo);
        try {
            // The enum tag tells the callbacks which request is answering.
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.REGISTER_TO_SDTPS);
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK that carries a login_username is forwarded; any other result leaves
        // this screen open so the user can choose again.
        if((requestCode == 5001)&& resultCode == RESULT_OK && data!= null && data.getStringExtra("login_username")!= null){
            Intent intent = new Intent();
            intent.putExtra("login_username", data.getStringExtra("login_username"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private BaseNetworkRequest checkUserNameNext(String userName){

        ca.showProgress();
        CheckUserRequestModel checkUserRequestModel = new CheckUserRequestModel();
        checkUserRequestModel.setUsername(userName);

        CheckUserRequest request = new CheckUserRequest(checkUserRequestModel);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.REGISTRATION_CHECK_USER_NEXT);
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }


    @Override
    public void responseWithError(Exception e, NetworkRequestEnum RequestName) {

        try {
            ca.hideProgress();

            // Any other request enum falls through the switch, and only the progress indicator is
            // hidden.
            switch (RequestName) {

                case REGISTER_TO_SDTPS:
                    GlobalUtils.showToast(this,getString(R.string.error_appointnment_cancel));
                    break;

                case REGISTRATION_CHECK_USER_NEXT:
                    GlobalUtils.showToast(this, getString(R.string.server_error));
                    break;
            }
        } catch (Exception e1) {
            ca.hideProgress();
            Log4a.printException(e1);
        }

    }

    @Override
    public void successWithData(Object result, NetworkRequestEnum RequestName) {

        try {
            ca.hideProgress();

            switch (RequestName) {
                case REGISTER_TO_SDTPS:
                    SmartPassUserExistResponse responseObj = GsonUtil.getObjectFromJsonObject(result, SmartPassUserExistResponse.class);

                    // Status 1 or an unparsable reply counts as failure. Any other status
                    // succeeds, and the reply's message is returned as the login user name.
                    if(responseObj == null || responseObj.getStatus()== 1 /*status=error*/){
                        GlobalUtils.showErrorDialog(SmartPassLinkActivity.this, getString(R.string.registered_failed), getString(R.string.error));
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("login_username", responseObj.getMessage());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    break;

                case REGISTRATION_CHECK_USER_NEXT:
                    CheckUserResponseModel response= GsonUtil.getObjectFromJsonObject(result, CheckUserResponseModel.class);

                    // Status "1" means the user name is already taken; the no button is then
                    // unhooked and disabled, leaving yes as the only way on. Any other status,
                    // including null, goes on to registration with the prepared userInfo.
                    if(response.getStatus()!= null && response.getStatus().equalsIgnoreCase("1")){

                        //Already a sharka user: tell the user and disable the "no" button
                        GlobalUtils.showErrorDialog(SmartPassLinkActivity.this, getString(R.string.user_already_exist_smartpass), getString(R.string.alert));
                        btnNo.setOnClickListener(null);
                        btnNo.setEnabled(false);

                    }else{
                        //Not a sharka user, then go for registration in sdtps system through smartpass api

                        registerUserInSDTPSForSmartPass(userInfo);

                    }
                    break;

            }
        } catch (Exception e) {
            ca.hideProgress();
            Log4a.printException(e);
        }

    }



}
