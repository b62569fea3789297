/*
 * Password recovery screen. The user enters a username or an email; pressing send reads both
 * fields, validates them and checks connectivity before running the SOAP method
 * "generateRandomPassword" through SoapConnectivityTask. choiceFlag is shared state:
 * validateFields sets it, and getMapObject and the reply callback read it. A toast then reports
 * the outcome. The progress dialog is created in onCreate; cancelling it cancels any running task
 * and closes the screen.
 */
package com.dalnovo.Sharka.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class ForgotPasswordActivity extends BaseActivity {

    private EditText userNameET, emailET;
    private ScrollView scrollViewLayout;
    private String username, email;
    private int choiceFlag;
    private static final int SEND_USERNAME = 1;
    private static final int SEND_EMAIL = 2;
    private TransparentProgressDialog progressDialog;
    SoapConnectivityTask runner = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        setTitle(getResources().getString(R.string.forgot_password));

        // The cancel listener ties the dialog to the request: backing out of the dialog stops the
        // task and leaves the screen.
        progressDialog = TransparentProgressDialog.show(ForgotPasswordActivity.this, null, null, true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (runner != null)
                    runner.cancel(true);
                finish();

            }
        });
        init();
    }

    /**
     * The username wins: if both fields are filled, choiceFlag becomes SEND_USERNAME and the email
     * is ignored. For example, an empty username and "a@b" give SEND_EMAIL. When both are empty a
     * toast is shown, false is returned and choiceFlag keeps its earlier value.
     */
    private boolean validateFields(String value1, String value2) {
        boolean result = true;
        if (value1.length() == 0 && value2.length() == 0) {
            GlobalUtils.showToast(ForgotPasswordActivity.this, getResources().getString(R.string.forgot_val_empty));
            result = false;
        } else {
            if (value1.length() != 0) {
                choiceFlag = SEND_USERNAME;
            } else if (value2.length() != 0) {
                choiceFlag = SEND_EMAIL;
            }
        }
        return result;

    }

    private void init() {
        userNameET = (EditText) findViewById(R.id.pass_username);
        emailET = (EditText) findViewById(R.id.pass_email);
        scrollViewLayout = (ScrollView) findViewById(R.id.login_form);
        // Touching the form hides the keyboard; returning false lets the scroll view still handle
        // the touch.
        scrollViewLayout.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GlobalUtils.hideSoftKeyboard(ForgotPasswordActivity.this, v);
                return false;
            }
        });

        Button sendPasswordBtn = (Button) findViewById(R.id.send_password_btn);
        sendPasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getValues();

                // Connectivity is checked only once validation passes, and validation must run
                // first because it sets choiceFlag for executeAsynctask.
                if (validateFields(username, email) &&
                        GlobalUtils.isConnected(ForgotPasswordActivity.this, false)) {
                    executeAsynctask();

                }


            }
        });
    }

    private void getValues() {
        username = userNameET.getText().toString();
        email = emailET.getText().toString();
    }

    private Map<String, String> getMapObject(int choice) {
        Map<String, String> objectMap = new HashMap<>();
        if (choice == SEND_USERNAME) {
            objectMap.put("userName", username);
        } else if (choice == SEND_EMAIL) {
            // The email is sent under the key "password". If the choice matches neither constant,
            // the map stays empty.
            objectMap.put("password", email);
        }
        return objectMap;
    }

    private void executeAsynctask() {
        // The dialog is shown before the task is built, so a cancel during the request reaches the
        // runner.
        progressDialog.show();
        try {

            runner = new SoapConnectivityTask(ForgotPasswordActivity.this, "generateRandomPassword", getMapObject(
                    choiceFlag), null, new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject soapObject) {
                    // The dialog is dismissed on every reply, whether it succeeded or not.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Any non-null reply counts as success.
                    if (soapObject != null) {
                        soapObject.getProperty(0).toString();
                        GlobalUtils.showToast(ForgotPasswordActivity.this, getResources().getString(R.string.send_successfully));
                    } else {
                        // A null reply gives the email error when the email was chosen, and the
                        // username error otherwise.
                        if (soapObject == null && choiceFlag == SEND_EMAIL) {
                            GlobalUtils.showToast(ForgotPasswordActivity.this, getResources().getString(R.string.email_error));
                        } else {
                            GlobalUtils.showToast(ForgotPasswordActivity.this, getResources().getString(R.string.username_error));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // If building the task throws, the dialog is dismissed here.
            if (progressDialog != null)
                progressDialog.dismiss();
            e.printStackTrace();
        }
        runner.execute();
    }

    private void sendSuccessfully(String message) {

    }
}
