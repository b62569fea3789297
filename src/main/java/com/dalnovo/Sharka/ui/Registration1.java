/*
 * Runs the first step of sign-up: it collects a username, password, confirmation, email and an
 * optional photo chosen from the gallery. A tap on Next reads the fields, checks them locally, and
 * builds a RegisterationModel. The server is then asked whether the username exists, and the move
 * to Registration2 with that model happens only in the reply handler. The chosen photo is kept in
 * imageObject, and the text of attachedPhotoTxt is what later decides whether the photo goes into
 * the model.
 */
package com.dalnovo.Sharka.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.models.ImageModel;
import com.dalnovo.Sharka.models.RegisterationModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.registration.CheckUserRequestModel;
import com.selbetor.networklayer.models.registration.CheckUserResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.registration.CheckUserRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class Registration1 extends Registration implements
        View.OnClickListener {

    /**
     * Request code for the gallery pick; onActivityResult matches on it to tell this result apart.
     */
    private static final int RESULT_LOAD_IMAGE = 0;
    private Button nextBtn;
    private EditText userNameTxt, passTxt, confirmPassTxt, emailTxt;
    private RelativeLayout attachedPhotoLayout;
    private TextView attachedPhotoTxt;
    private String userName, pass, confirmPass, email, attachedPhoto;
    private ScrollView scrollViewLayout;
    private ImageModel imageObject = new ImageModel();
    private boolean userImageFlag = false, isUserNameAvailable = false;
    /**
     * Built in onClick before the username check and read in successWithData, so it must be set
     * before the check's reply arrives.
     */
    RegisterationModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);

        init();
    }

    /**
     * Only a successful pick with this request code replaces imageObject. A cancelled pick keeps
     * the earlier image and label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK )
        {
            imageObject = GlobalUtils.getImageDescription(data, this);
            attachedPhotoTxt.setText(imageObject.getImageName());
        }
    }
    /**
     * Must run after setContentView, because every lookup here reads the registration layout.
     */
    private void init() {
        nextBtn = (Button) findViewById(R.id.reg_next_1_btn);
        userNameTxt = (EditText) findViewById(R.id.reg_username_txt);
        userNameTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        passTxt = (EditText) findViewById(R.id.reg_pass_txt);
        confirmPassTxt = (EditText) findViewById(R.id.reg_confirm_pass_txt);
        emailTxt = (EditText) findViewById(R.id.reg_email_txt);
        emailTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        attachedPhotoLayout = (RelativeLayout) findViewById(R.id.reg_attached_photo_layout);
        attachedPhotoTxt = (TextView) findViewById(R.id.reg_attached_photo);

        attachedPhotoLayout.setOnClickListener(this);
        nextBtn.setOnClickListener(this);

        scrollViewLayout =  (ScrollView) findViewById(R.id.scrollView);
        // Returning false lets the ScrollView still handle the touch, so the keyboard hides while
        // scrolling keeps working.
        scrollViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GlobalUtils.hideSoftKeyboard(Registration1.this, v);
                return false;
            }
        });
    }

    private boolean isWhiteSpaceFound(String strInput){
        if(strInput.contains(" "))
            return true;
        else
            return false;
    }

    /**
     * Its reply is handled under REGISTRATION_CHECK_USER_NEXT, and a free name there leads to
     * Registration2. If sending fails, the loader is hidden here because no callback will come.
     */
    private BaseNetworkRequest checkUserNameNext(String userName){
        CommonActions.showProgressLoader(this);
        CheckUserRequestModel checkUserRequestModel=new CheckUserRequestModel();
        checkUserRequestModel.setUsername(userName);

        CheckUserRequest checkUserRequest= new CheckUserRequest(checkUserRequestModel);
        try {
            NetworkManager.getInstance().executeRequest(checkUserRequest,this,NetworkRequestEnum.REGISTRATION_CHECK_USER_NEXT);
        }catch (Exception e){
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return checkUserRequest;
    }

    /**
     * Same request as checkUserNameNext, but its reply under REGISTRATION_CHECK_USER only updates
     * isUserNameAvailable and never moves to the next screen.
     */
    private BaseNetworkRequest checkUserNameData(String userName){
        CommonActions.showProgressLoader(this);
        CheckUserRequestModel checkUserRequestModel=new CheckUserRequestModel();
        checkUserRequestModel.setUsername(userName);

        CheckUserRequest checkUserRequest= new CheckUserRequest(checkUserRequestModel);
        try {
            NetworkManager.getInstance().executeRequest(checkUserRequest,this,NetworkRequestEnum.REGISTRATION_CHECK_USER);
        }catch (Exception e){
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return checkUserRequest;
    }

    /**
     * Both check types treat a server error as the name being unavailable. Any exception thrown
     * while handling is caught and logged.
     */
    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestEnum) {
        try {
            super.responseWithError(error,requestEnum);
            switch (requestEnum) {
                case REGISTRATION_CHECK_USER_NEXT:
                    GlobalUtils.showToast(this,getString(R.string.server_error));
                    isUserNameAvailable=false;
                    break;
                case REGISTRATION_CHECK_USER:
                    GlobalUtils.showToast(this,getString(R.string.server_error));
                    isUserNameAvailable=false;
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            Log4a.printException(e);
        }
    }

    /**
     * Status "1" means the name is taken. Any other status, including null, counts as available
     * and, for the Next check, opens Registration2 with the prepared model.
     */
    @Override
    public void successWithData(Object responseData, NetworkRequestEnum requestEnum) {
        try {
            super.successWithData(responseData,requestEnum);
            switch (requestEnum) {
                case REGISTRATION_CHECK_USER_NEXT:
                    CheckUserResponseModel checkUserResponseModelNext= GsonUtil.getObjectFromJsonObject(responseData,CheckUserResponseModel.class);
                    if (checkUserResponseModelNext.getStatus()!=null&&checkUserResponseModelNext.getStatus().equalsIgnoreCase("1")) {
                        GlobalUtils.showToast(this, getString(R.string.user_already_exist));
                        isUserNameAvailable=false;
                    }else {
                        isUserNameAvailable=true;
                        goNext(Registration2.class, model);
                    }
                    break;
                case REGISTRATION_CHECK_USER:
                    CheckUserResponseModel checkUserResponseModel= GsonUtil.getObjectFromJsonObject(responseData,CheckUserResponseModel.class);
                    if (checkUserResponseModel.getStatus()!=null&&checkUserResponseModel.getStatus().equalsIgnoreCase("1")) {
                        GlobalUtils.showToast(this, getString(R.string.user_already_exist));
                        isUserNameAvailable=false;
                    }else {
                        isUserNameAvailable=true;
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            Log4a.printException(e);
        }
    }
    // Check if all registration fields are valid
    private boolean checkRegistrationField() {

        // A non-empty photo label turns on userImageFlag. The checks then run in order and stop at
        // the first failure, which shows its own toast. Examples: username "ab12cd" passes,
        // "1abcde" fails on its first letter; password "pass1234" passes, "password" fails for
        // lacking a digit.
        if (!attachedPhoto.equals("")){
            userImageFlag = true;
        }
        if (userName.equals("") || pass.equals("")
                || confirmPass.equals("") || email.equals("")) {
            GlobalUtils.showToast(this,
                    getString(R.string.reg_missing_data));
            return false;
        }

        if (userName.length() < 6 || !Character.isLetter(userName.charAt(0))
                || !isEnglish(userName)|| isWhiteSpaceFound(userName)) {
            GlobalUtils.showToast(this,
                    getString(R.string.reg_username_validation));
            return false;
        }

        if (pass.length() < 8 || !Character.isLetter(pass.charAt(0))
                || !pass.matches(".*\\d.*")) {

            GlobalUtils.showToast(this,
                    getString(R.string.reg_password_validation));
            return false;
        }

        if (!pass.equals(confirmPass) || pass.equals("")) {

            GlobalUtils.showToast(this, getString(R.string.reg_invalid_pass));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            GlobalUtils.showToast(this,
                    getString(R.string.reg_mail_validation));
            return false;
        }

        return true;
    }

    /**
     * Whitespace is removed from the username and email but not from the passwords, so a space
     * typed in a password is kept and must match in the confirmation.
     */
    private void getValues() {
        userName = userNameTxt.getText().toString().replaceAll("\\s","");
        pass = passTxt.getText().toString();
        confirmPass = confirmPassTxt.getText().toString();
        email = emailTxt.getText().toString().replaceAll("\\s","");
        attachedPhoto = attachedPhotoTxt.getText().toString();
    }

    /**
     * getValues runs before the switch, so the fields are read on every click, including the photo
     * click.
     */
    @Override
    public void onClick(View v) {
        getValues();

        switch (v.getId()) {
            case R.id.reg_next_1_btn:

                if (checkRegistrationField()) {
                    if (userImageFlag){
                        // With a photo, the model takes the selected image and its label text.
                        // Without one, both are null and the flag is false.
                        model =new RegisterationModel(email,userName, pass, imageObject.getSelectedImage(), attachedPhoto,true);
                    }else {
                        model =new RegisterationModel(email,userName, pass, null, null,false);
                    }
                    checkUserNameNext(userName);
                }
                break;

            case R.id.reg_attached_photo_layout:
                Intent i = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
                startActivityForResult(i, RESULT_LOAD_IMAGE);
                break;

            default:
                break;
        }
    }
    /**
     * Returns true only if every character is in the Unicode Basic Latin block (U+0000 to U+007F).
     * For example "user01" passes and "usér01" fails. An empty string returns true.
     */
    private boolean isEnglish(String text)
    {
        char[] chars = text.toCharArray();
        for (char c : chars) {
            if (Character.UnicodeBlock.of(c) != Character.UnicodeBlock.BASIC_LATIN) {
                return false;
            }
        }
        return true;

    }

}
