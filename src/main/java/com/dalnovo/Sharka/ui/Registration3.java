/*
 * Verifies a new user's contact details and then creates the account. The user picks a code
 * delivery type from a server list, enters a mobile number, and requests a code. The user then
 * confirms the four-digit code, either typed in or filled from an incoming SMS. Data from the
 * earlier step arrives as a RegisterationModel in the "registration_model" intent extra and is
 * read again by each request. Code requests and checks go through NetworkManager and come back
 * through successWithData or responseWithError, keyed by NetworkRequestEnum. The delivery-type
 * list and the final createUser call use SoapConnectivityTask, and onClick refreshes the mobileNum
 * and smsVerification snapshots before any validation or model building reads them.
 */
package com.dalnovo.Sharka.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.manager.RegistrationManager;
import com.dalnovo.Sharka.models.NotificationModel;
import com.dalnovo.Sharka.models.RegisterationModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.registration.GetVerificationCodeRequestModel;
import com.selbetor.networklayer.models.registration.GetVerificationCodeResponseModel;
import com.selbetor.networklayer.models.registration.VerfiyCodeRequestModel;
import com.selbetor.networklayer.models.registration.VerfiyCodeResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.registration.GetVerificationCodeRequest;
import com.selbetor.networklayer.requests.registration.VerfiyCodeRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class Registration3 extends Registration implements View.OnClickListener {

    private EditText mobileNumTxt, smsVerificationTxt;

    private RelativeLayout notificationLayout;
    private TextView notificationTxt;
    // "1" = SMS, "2" = e-mail, "3" = both
    private String notification = "1",appLanguage;

    private Button verifyBtn;
    /**
     * Snapshots of the two text fields, refreshed by getValues on every click; the SMS receiver
     * also writes smsVerification directly when it reads a code.
     */
    private String mobileNum, smsVerification;

    private Button btnGetCode;
    private LinearLayout linearLayout;

    private TransparentProgressDialog progressDialog;

    /**
     * Created on first use in viewNotificationDetails and then reused for later openings of the
     * list.
     */
    private Dialog showNotificationListDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_3);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // The parsed language is sent later as the preferred language of the new account and also
        // picks the labels for the notification list.
        appLanguage=GlobalUtils.parseLanguage(LocaleSinglton.getInstance(this).getLanguage());
        progressDialog = TransparentProgressDialog.show(this, null, null,
                true, true, new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });

        // The verify button starts disabled and dimmed to 0.4 alpha, and only the text watcher or
        // the SMS receiver enables it.
        verifyBtn = (Button) findViewById(R.id.reg_verify_btn);
        verifyBtn.setAlpha(0.4f);
        verifyBtn.setEnabled(false);

        btnGetCode = (Button) findViewById(R.id.reg_get_verify_code_btn);
        mobileNumTxt = (EditText) findViewById(R.id.reg_mobilenum_txt);
        smsVerificationTxt = (EditText) findViewById(R.id.reg_smsverification_txt);

        smsVerificationTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here count is the number of characters inserted by this one edit, so pasting
                // "1234" into an empty field gives 4. afterTextChanged runs next and recomputes
                // the state from the whole text, so its result is the one that stays.
                if (count == 4) {
                    verifyBtn.setAlpha(1.0f);
                    verifyBtn.setEnabled(true);
                } else {
                    verifyBtn.setAlpha(0.4f);
                    verifyBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only when the full field text is exactly four characters, for
                // example "1234", and disables it for any other length.
                if (smsVerificationTxt.getText().toString().length() == 4) {
                    verifyBtn.setAlpha(1.0f);
                    verifyBtn.setEnabled(true);
                } else {
                    verifyBtn.setAlpha(0.4f);
                    verifyBtn.setEnabled(false);
                }
            }
        });


        notificationLayout = (RelativeLayout) findViewById(R.id.notification_layout);
        notificationTxt = (TextView) findViewById(R.id.notification_value);

        verifyBtn.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to the views underneath after the
                // keyboard is hidden.
                GlobalUtils.hideSoftKeyboard(Registration3.this, v);
                return false;
            }
        });

        // filter is a field that is already built before onCreate runs, so only the action is
        // added here. The receiver itself is registered only after a code request succeeds with an
        // SMS delivery type.
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");



    }

    /**
     * Builds the code request from the stored registration model plus the current mobile text and
     * delivery type, then sends it with this activity as the listener. If reg is null, the request
     * model goes out with whatever defaults it has. If sending throws, the loader is hidden and
     * Get Code is re-enabled, because onClick disabled it before calling here.
     */
    private BaseNetworkRequest getVerificationData() {

        CommonActions.showProgressLoader(this);

        Bundle b = getIntent().getExtras();
        RegisterationModel reg = (RegisterationModel) b.getSerializable("registration_model");

        GetVerificationCodeRequestModel getVerificationCodeRequestModel=new GetVerificationCodeRequestModel();

        if(reg != null) {
            getVerificationCodeRequestModel.setUsername(reg.getUserName());
            getVerificationCodeRequestModel.setEmail(reg.getEmail());
            getVerificationCodeRequestModel.setMobileno(mobileNumTxt.getText().toString()!=null?mobileNumTxt.getText().toString():"");
            getVerificationCodeRequestModel.setNotificationType(notification);
            getVerificationCodeRequestModel.setName(reg.getFirstName());
            getVerificationCodeRequestModel.setPassword(reg.getUserPassword());
            getVerificationCodeRequestModel.setDeviceId(CommonObjects.fcm_token);
            // The integer language code is turned into a string by concatenating it with an empty
            // string.
            getVerificationCodeRequestModel.setLanguage(SharkaController.getCurrentLanguageIntegerForNotification()+"");
            getVerificationCodeRequestModel.setOS("11");
        }

        GetVerificationCodeRequest getVerificationCodeRequest=new GetVerificationCodeRequest(getVerificationCodeRequestModel);

        try
        {
            NetworkManager.getInstance().executeRequest(getVerificationCodeRequest,this, NetworkRequestEnum.REGISTRATION_GET_VERIFICATION_CODE);
        }
        catch (Exception exception)
        {
            Log4a.e("Request Error ", String.valueOf(exception.getCause() != null ? exception.getCause() : exception));
            CommonActions.hideProgressLoader();
            btnGetCode.setEnabled(true);
        }
        return getVerificationCodeRequest;
    }


    /**
     * Sends only the username and the typed code. reg is dereferenced without a null check, so
     * this step needs the "registration_model" extra to be present. On a send failure only the
     * loader is hidden.
     */
    private BaseNetworkRequest verifyCodeData() {

        CommonActions.showProgressLoader(this);

        Bundle b = getIntent().getExtras();
        RegisterationModel reg = (RegisterationModel) b.getSerializable("registration_model");

        VerfiyCodeRequestModel verfiyCodeRequestModel=new VerfiyCodeRequestModel();

        verfiyCodeRequestModel.setUsername(reg.getUserName());
        verfiyCodeRequestModel.setCode(smsVerificationTxt.getText().toString()!=null?smsVerificationTxt.getText().toString():"");

        VerfiyCodeRequest verfiyCodeRequest=new VerfiyCodeRequest(verfiyCodeRequestModel);

        try
        {
            NetworkManager.getInstance().executeRequest(verfiyCodeRequest,this, NetworkRequestEnum.REGISTRATION_VERIFY_CODE);
        }
        catch (Exception exception)
        {
            Log4a.e("Request Error ", String.valueOf(exception.getCause() != null ? exception.getCause() : exception));
            CommonActions.hideProgressLoader();
        }

        return verfiyCodeRequest;

    }

    /**
     * Calls the base handler first, then adds per-request handling. For a failed code request it
     * re-enables Get Code so the user can try again. Any exception thrown while handling is only
     * logged.
     */
    @Override
    public void responseWithError(Exception anError,NetworkRequestEnum networkRequestEnum)
    {

        try
        {
            super.responseWithError(anError,networkRequestEnum);

            switch(networkRequestEnum)
            {
                case REGISTRATION_GET_VERIFICATION_CODE:
                    GlobalUtils.showToast(this, getString(R.string.server_error));
                    btnGetCode.setEnabled(true);
                    break;

                case REGISTRATION_VERIFY_CODE:
                    GlobalUtils.showToast(this, getString(R.string.server_error));
                    break;

            }


        }
        catch (Exception exception)
        {
            Log4a.printException(exception);
        }


    }

    /**
     * Both responses are parsed from the raw object with GsonUtil, and a status of "0" counts as
     * success. A null status falls into the failure branch.
     */
    @Override
    public void successWithData(Object object, NetworkRequestEnum networkRequestEnum)
    {
        try
        {


            switch(networkRequestEnum)
            {
                case REGISTRATION_GET_VERIFICATION_CODE:
                    // The base success handler runs only for the code request; the verify branch
                    // manages the loader itself.
                    super.successWithData(object,networkRequestEnum);
                    btnGetCode.setEnabled(true);
                    GetVerificationCodeResponseModel getVerificationCodeResponseModel= GsonUtil.getObjectFromJsonObject(object,GetVerificationCodeResponseModel.class);
                    if(getVerificationCodeResponseModel.getStatus()!=null && getVerificationCodeResponseModel.getStatus().equalsIgnoreCase("0"))
                    {
                        // Types "1" and "3" include SMS, so the field is cleared and the receiver
                        // starts listening for the incoming code.
                        if(notification.equalsIgnoreCase("1") || notification.equalsIgnoreCase("3"))
                        {
                            GlobalUtils.showToast(this, getString(R.string.code_message_successful));
                            smsVerificationTxt.setText("");
                            // Registers the receiver with the shared filter; the unregister calls
                            // elsewhere are wrapped because this line may never have run.
                            registerReceiver(smsReceiver, filter);
                            CommonActions.showProgressLoader(this);
                            // The loader is shown for at most 10*1000 = 10000 ms. The receiver
                            // hides it earlier if a matching code arrives.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CommonActions.hideProgressLoader();
                                }
                            }, 10*1000);
                        }
                        else
                        {
                            GlobalUtils.showToast(this, getString(R.string.code_message_successful_email));
                        }
                    }
                    else
                        GlobalUtils.showToast(this, getString(R.string.code_message_error));
                    break;


                case REGISTRATION_VERIFY_CODE:

                    VerfiyCodeResponseModel verfiyCodeResponseModel=GsonUtil.getObjectFromJsonObject(object,VerfiyCodeResponseModel.class);
                    // The loader from verifyCodeData stays on screen through image reading and
                    // createUser, and is hidden in executeAsynctask's callback. The failure and
                    // offline branches hide it here instead.
                    if(verfiyCodeResponseModel.getStatus()!=null && verfiyCodeResponseModel.getStatus().equalsIgnoreCase("0")) {
                        Bundle b = getIntent().getExtras();
                        RegisterationModel reg = (RegisterationModel) b.getSerializable("registration_model");
                        // The final model combines the earlier step's data with the snapshots
                        // taken by getValues at the verify click and the chosen delivery type.
                        RegisterationModel r = new RegisterationModel(reg, smsVerification, mobileNum, notification);
                        r.setPreferedLanguage(appLanguage);

                        if(GlobalUtils.isConnected(this, false)){
                            convertImageToByte(reg.getImageByteUri(),reg.getUserImageByteUri(),r);
                        }
                        else {
                            CommonActions.hideProgressLoader();
                            GlobalUtils.showToast(this, getString(R.string.internetconnectionerror));
                        }
                    }
                    else {

                        CommonActions.hideProgressLoader();
                        GlobalUtils.showToast(this, getString(R.string.verify_code_message_error));
                        smsVerificationTxt.setText("");
                    }

                    break;

            }

        }
        catch (Exception exception)
        {
            Log4a.printException(exception);
        }


    }


    /**
     * An empty number shows the missing-data toast. Otherwise the number must be exactly 10
     * characters starting with "05": "0512345678" passes, while "512345678" or "0612345678" shows
     * the format toast.
     */
    private boolean validateFields() {
        if (mobileNum.equals("")) {
            GlobalUtils.showToast(this, getString(R.string.reg_missing_data));
            return false;
        } else if (!(mobileNum.length() == 10 && mobileNum.startsWith("05"))) {
            GlobalUtils.showToast(this, getString(R.string.reg_mobile_validation));
            return false;
        }
        return true;
    }

    /**
     * Returns false without any message. For example "" and "123" fail, while "1234" passes.
     */
    private boolean validateFieldsVerificationCode() {
        if (smsVerification.equals("")) {
            return false;
        } else if (!(smsVerification.length() == 4)) {
            return false;
        }
        return true;
    }

    private void getValues() {
        mobileNum = mobileNumTxt.getText().toString();
        smsVerification = smsVerificationTxt.getText().toString();

    }

    /**
     * Sends the "createUser" SOAP call with the model's complex map and both image arrays, either
     * of which may be null. The callback hides the loader shown since verifyCodeData.
     */
    private void executeAsynctask(RegisterationModel r, byte[] userPhoto, byte[] userIcon) {
    	SoapConnectivityTask soapConnectivityTask = null;
        try {
            soapConnectivityTask = new SoapConnectivityTask(this
                    ,"createUser",null,r.getComplexMapObject(r, userPhoto, userIcon),new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    CommonActions.hideProgressLoader();
                    if (result != null) {
                        // A numeric first property counts as a created account. The app then opens
                        // HomeActivityNew and finishes this screen, while any other value or a
                        // null result shows the failure toast.
                        if (GlobalUtils.isNumeric(result.getProperty(0).toString())) {
                            // show toast
                            GlobalUtils.showToast(Registration3.this, getString(R.string.create_user_success));
                            startActivity(new Intent(Registration3.this, HomeActivityNew.class));
                            finish();
                        }
                        else {
                            GlobalUtils.showToast(Registration3.this, getString(R.string.registered_failed));
                        }

                    }
                    else {
                        GlobalUtils.showToast(Registration3.this, getString(R.string.registered_failed));
                    }
                    System.out.println("result :" + result);
                }
            });
        }catch (Exception e){

            // Only the list progress dialog is dismissed here; the shared loader from
            // CommonActions is not touched.
            if(progressDialog != null){
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }
        soapConnectivityTask.execute();
    }


    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when no SMS code was requested or finish already removed it.
            // The catch absorbs that case.
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Runs first so every branch below sees the current text of both fields.
        getValues();
        switch (v.getId()) {
            case R.id.notification_layout:
                // When there is no connection the tap does nothing.
                if(GlobalUtils.isConnected(this, false))
                getNotificationListAsynctask();
                break;

            case R.id.reg_verify_btn:

                if (validateFieldsVerificationCode()) {

                    try {
                        // The receiver is unregistered before verifying so a late SMS cannot
                        // overwrite the code being checked.
                        unregisterReceiver(smsReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    verifyCodeData();
                }
                break;

            case R.id.reg_get_verify_code_btn:
                // With SMS involved ("1" or "3") the mobile number must pass validateFields. For
                // e-mail only, the request goes out without checking the number.
                if (notification.equalsIgnoreCase("1") ||
                        notification.equalsIgnoreCase("3")) {
                    if (validateFields()) {
                        btnGetCode.setEnabled(false);
                        getVerificationData();
                    }
                } else {
                    btnGetCode.setEnabled(false);
                    getVerificationData();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reads both images off the main thread in doTaskInBackground, then onTaskCompleted hands the
     * bytes to executeAsynctask. A null or empty URI leaves its array null.
     */
    private void convertImageToByte(final String selectedAttachmentImage, final String selectedUserPhoto, final RegisterationModel r) {

        OnBackgroundTask readImagesCallback = new OnBackgroundTask() {
            byte[] imageByte;
            byte[] userPhotoByte;

            @Override
            public void onTaskCompleted() {
                // The user-photo bytes go in the userPhoto position and the attachment bytes go in
                // the userIcon position.
                executeAsynctask(r, userPhotoByte, imageByte);
            }

            @Override
            public void doTaskInBackground() {
                // field attach image.
                if (selectedAttachmentImage != null && !selectedAttachmentImage.equals("")) {
                    imageByte = GlobalUtils.getAttachedImageByte(Uri.parse(selectedAttachmentImage), Registration3.this);
                }
                // field user photo
                if (selectedUserPhoto != null && !selectedUserPhoto.equals("")) {
                    userPhotoByte = GlobalUtils.getAttachedImageByte(Uri.parse(selectedUserPhoto), Registration3.this);
                }

            }
        };

        BackgroundTask mBackgroundTask = new BackgroundTask(readImagesCallback);
        mBackgroundTask.execute();
    }

    /**
     * Fetches the delivery types with no parameters. A non-null result is parsed and shown in the
     * picker, while a null result only shows the no-data toast.
     */
    private void getNotificationListAsynctask() {
        progressDialog.show();
        SoapConnectivityTask soapConnectivityTask = null;
        try {
            soapConnectivityTask = new SoapConnectivityTask(this, "getNotificationTypeList",null,null,new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    List<NotificationModel> notificationModels = new ArrayList<NotificationModel>();
                    if (result != null) {
                        List<NotificationModel> notificationModelsList = RegistrationManager.parseNotification(result);
                        viewNotificationDetails(notificationModelsList);
                    }
                    else {
                        GlobalUtils.showToast(Registration3.this, getString(R.string.no_data_found));
                    }
                }
            });
        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }
        soapConnectivityTask.execute();
    }

    /**
     * Reuses the single dialog and rebuilds its list only when it is not already showing, so a
     * second fast tap does not reset an open picker.
     */
    private void viewNotificationDetails(final List<NotificationModel> notificationModelList) {
        if (showNotificationListDialog == null) {
            showNotificationListDialog = new Dialog(this);
        }

        if (!showNotificationListDialog.isShowing()) {
            // Labels are built in the language chosen in init. The click handler maps positions
            // back to notificationModelList, so this array must keep the model list's order.
            String[] notificationArray = RegistrationManager.parseList(notificationModelList,appLanguage);

            showNotificationListDialog.setContentView(R.layout.identity_type_list_dialog);

            ListView listView = (ListView) showNotificationListDialog.findViewById(R.id.identity_type_list);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, notificationArray);

            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    notificationTxt.setText(listView.getItemAtPosition(position).toString());
                    // The chosen type id replaces notification and decides the later validation
                    // and SMS handling.
                    notification = notificationModelList.get(position).getNotificationTypeId();

                    // Types "1" and "3" show the mobile field, and every other id hides it. The
                    // field is cleared in every case, so a new number must be typed after each
                    // change.
                    if(notification.equalsIgnoreCase("1")){

                        mobileNumTxt.setVisibility(View.VISIBLE);
                        mobileNumTxt.setText("");
                    }else if(notification.equalsIgnoreCase("2")){
                        mobileNumTxt.setVisibility(View.GONE);
                        mobileNumTxt.setText("");

                    }else if(notification.equalsIgnoreCase("3")){
                        mobileNumTxt.setVisibility(View.VISIBLE);
                        mobileNumTxt.setText("");
                    }else{
                        mobileNumTxt.setVisibility(View.GONE);
                        mobileNumTxt.setText("");

                    }

                    System.out.println(notification + " notification");

                    showNotificationListDialog.dismiss();
                }
            });
            showNotificationListDialog.setCancelable(true);
            showNotificationListDialog
                    .setTitle(getString(R.string.reg_select_notification_type));
            showNotificationListDialog.show();
        }
    }

    /**
     * Created with the activity and registered only after a successful SMS code request. The
     * receiver ignores any action other than SMS_RECEIVED.
     */
    BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
                Bundle bundle = intent.getExtras();
                SmsMessage[] smsMessage = null;

                if (bundle != null) {
                    // Retrieve the SMS message received
                    try {
                        // The standard "pdus" extra holds one raw PDU per message part, and each
                        // part is parsed and checked on its own.
                        Object[] pdus = (Object[]) bundle.get("pdus");
                        smsMessage = new SmsMessage[pdus.length];
                        for (int i = 0; i < smsMessage.length; i++) {
                            smsMessage[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            String msgBody = smsMessage[i].getMessageBody();
                            // Only bodies containing "Verification Code:" are used. The digits
                            // pulled out by CommonObjects.extractDigits must be exactly four
                            // characters long before they fill the field and enable verify.
                            if (msgBody.contains("Verification Code:")) {
                                String code = CommonObjects.extractDigits(msgBody);
                                if (code != null && code.length() == 4) {
                                    if(notification.equalsIgnoreCase("1")  || notification.equalsIgnoreCase("3")) {
                                        // Hides the loader shown for up to ten seconds after the
                                        // code request.
                                        CommonActions.hideProgressLoader();
                                    }
                                    smsVerificationTxt.setText("" + code);
                                    smsVerification = code;
                                    verifyBtn.setAlpha(1.0f);
                                    verifyBtn.setEnabled(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any parsing failure is logged and the message is ignored.
                        Log.e("Exception caught", e.getMessage());
                    }
                }
            }
        }
    };
    IntentFilter filter = new IntentFilter();

    /**
     * Unregisters after finishing, and the catch covers the case where the receiver was never
     * registered or was already removed.
     */
    @Override
    public void finish() {
        super.finish();
        try {
            unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
