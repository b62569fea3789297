/*
 * Lets the user look up a transaction's status by its number and, once a lookup has been started,
 * asks for happiness feedback when leaving the screen. The number can be typed, returned by a
 * barcode scan through onActivityResult, or taken once from the "scan_barcode" shared preference
 * in onCreate. The track button checks the input and the network, sets showFeedback and runs a
 * SOAP "fetchTransactionStatus" task, whose callback writes the status in the current language.
 * onBackPressed depends on showFeedback: when it is set, a question is fetched through
 * NetworkManager, and the screen either opens HappinessFeedbackActivity or closes.
 */
package com.dalnovo.Sharka.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.models.TransactionModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
import com.dalnovo.Sharka.util.SharedPreferenceHelper;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TrackTransactionActivity extends BaseActivity {

    /**
     * Holds the transaction number. Its text is read both for the SOAP parameters and for the
     * feedback extras.
     */
    private EditText transactionNumTxt;

    private Button trackBtn;

    private Button scanBarCodeBtn;

    /**
     * Created once in onCreate and reused by every tracking call; its cancel listener also closes
     * the screen.
     */
    private TransparentProgressDialog progressDialog;

    /**
     * Replaced by a new map on each getMapObject call; holds the SOAP parameters of the latest
     * request.
     */
    private Map<String, String> mapObject;

    /**
     * The latest status task, kept so that canceling the progress dialog can cancel it.
     */
    private SoapConnectivityTask trackTransTask;

    private TextView transactionStatus;

    /**
     * Becomes true only after a valid lookup is started and is never reset here, so from then on
     * back leads to the feedback flow instead of simply closing.
     */
    private boolean showFeedback = false;

    private int resumeCount = 0;

    /**
     * Context used for toasts, network checks, the dialog and the SOAP task.
     */
    private Context context = this;

    /**
     * ========================================*
     * ------------LifeCycle-------------------*
     * ========================================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_transaction);

        setTitle(getResources().getString(R.string.track_title));
        transactionStatus = (TextView) findViewById(R.id.trak_status_txt);

        // Canceling the dialog cancels the task, if one was created, and finishes the activity.
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (trackTransTask != null)
                    trackTransTask.cancel(true);
                finish();

            }
        });
        scanBarCodeBtn = (Button) findViewById(R.id.track_barcode_btn);
        scanBarCodeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrackTransactionActivity.this, ScannedBarcodeActivity.class);
                // 555 is the request code that onActivityResult checks before it reads the scanned
                // value.
                startActivityForResult(intent, 555);

            }
        });

        transactionNumTxt = (EditText) findViewById(R.id.track_trans_num_txt);
        // A non-empty saved value fills the field and is then reset to "", so it fills the field
        // only once.
        if (!SharedPreferenceHelper.getRegisterKey("scan_barcode").equalsIgnoreCase("")) {
            transactionNumTxt.setText(SharedPreferenceHelper.getRegisterKey("scan_barcode"));
            SharedPreferenceHelper.setRegiterKey("scan_barcode", "");
        }
        trackBtn = (Button) findViewById(R.id.track_submit_btn);
        trackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: an empty field gives the "enter number" toast, fewer than
                // 16 characters gives the invalid toast, and only then is the network checked. For
                // example, 15 characters are rejected, while 16 or more pass, since there is no
                // upper limit.
                if (transactionNumTxt.getText() == null || transactionNumTxt.getText().length() == 0) {
                    GlobalUtils.showToast(context, getResources().getString(R.string.enter_trans_number));

                } else if (transactionNumTxt.getText().length() < 16) {
                    GlobalUtils.showToast(context, getResources().getString(R.string.invalid_transaction_num));

                } else if (GlobalUtils.isConnected(context, true)) {
                    // Set before the task runs, so even a lookup that finds nothing still routes
                    // the back action to feedback.
                    showFeedback = true;
                    executeAsyncTask();
                }
            }
        });

        // Sends the toolbar back button through onBackPressed, so it follows the same feedback
        // path as the system back key.
        getBackBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intet) {

        // Only a successful result for request 555 that carries data updates the field; a canceled
        // scan leaves the old text in place.
        if (requestCode == 555 && resultCode == RESULT_OK && intet != null) {
            transactionNumTxt.setText((intet.getStringExtra("bar_code_value")));

        }
    }

    /**
     * ===========================================*
     * -----------------Getters--------------------*
     * ===========================================
     */
    public static Intent getActivityIntent(Context context) {
        // Builds the intent other screens use to open this activity.
        return new Intent(context, TrackTransactionActivity.class);
    }

    /**
     * ============================================*
     * -----------------AsyncTask-------------------*
     * ============================================
     */
    private void executeAsyncTask() {

        // The shared dialog is shown before the task is built. It is dismissed in the callback, or
        // in the catch if building the task throws.
        progressDialog.show();

        try {
            // The parameter map is built at this moment, so it holds the field text as it is when
            // the button is pressed.
            trackTransTask = new SoapConnectivityTask(context, "fetchTransactionStatus", getMapObject(), null, new SoapConnectivityTask.OnPostExecuteListener() {

                @Override
                public void onPostExecute(SoapObject result) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    if (result != null) {
                        // Each property is parsed as one status record. With several valid
                        // records, each one overwrites the text, so the last one stays; for
                        // example, with two properties the second one's status is shown.
                        int x_cnt = result.getPropertyCount();

                        for (int i = 0; i < x_cnt; i++) {
                            SoapPrimitive property = (SoapPrimitive) result.getProperty(i);
                            TransactionModel model = new TransactionModel().parseSoapStatusObject(property);
                            // A record with neither an English nor an Arabic status counts as an
                            // unknown number: a toast appears and the previous status text is
                            // kept.
                            if (model.getTransactionStatusEN() == null && model.getTransactionStatusAR() == null)
                                GlobalUtils.showToast(context, getString(R.string.invalid_transaction_num));
                            else if (LocaleSinglton.getInstance(context).getLanguage().equalsIgnoreCase("en")) // if Language is English
                                transactionStatus.setText(model.getTransactionStatusEN());
                            else
                                transactionStatus.setText(model.getTransactionStatusAR());
                        }
                    } else
                        GlobalUtils.showToast(context, getString(R.string.no_data_found));
                }
            });
        } catch (Exception e) {
            // An error while building the task is only logged, and the dialog is closed.
            e.printStackTrace();
            if (progressDialog != null)
                progressDialog.dismiss();
        }
        trackTransTask.execute();
    }

    /**
     * Override On Back button to show Feedback to the user
     */
    @Override
    public void onBackPressed() {
        // While showFeedback is false, back behaves as usual.
        if (showFeedback) {
            // Online, the question request closes this activity on each of its response paths.
            // Offline, an error dialog is shown and the activity stays, so pressing back again
            // shows the dialog again.
            if (GlobalUtils.isConnected(this, false))
                getFeedbackQuestionMessage();
            else
                GlobalUtils.showErrorDialog(this, getString(R.string.internetconnectionerror), getString(R.string.no_network_access));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * @return the happiness questions request
     */
    private BaseNetworkRequest getFeedbackQuestionMessage() {
        // The request carries the controller's language integer and this module's id, turned from
        // a resource integer into a string.
        HappinessQuestionRequestModel objectRegisterAccount = new HappinessQuestionRequestModel();
        objectRegisterAccount.setCurrentLanguage(SharkaController.getLangInteger());
        objectRegisterAccount.setModuleID(getResources().getInteger(R.integer.config_track_your_transaction) + "");
        Log4a.d("HAPPINESS_GET_QUESTION ", objectRegisterAccount.toString());
        GetHappinessQuestionsRequest feedbackQuestionRequest = new GetHappinessQuestionsRequest(objectRegisterAccount);

        try {
            // The loader is shown before the request is sent, and each callback hides it first.
            CommonActions.showProgressLoader(this);
            NetworkManager.getInstance().executeRequest(feedbackQuestionRequest, new IResponseProtocol() {

                // On a failed request the error is logged, a server-error toast is shown and the
                // screen closes without any feedback.
                @Override
                public void responseWithError(Exception exception, NetworkRequestEnum enumRequest) {
                    //Network request failed
                    try {
                        if (TrackTransactionActivity.this != null) {
                            CommonActions.hideProgressLoader();

                            Log4a.e("HAPPINESS_GET_QUESTION", exception.toString());
                            ToastUtils.showToast(TrackTransactionActivity.this, getString(R.string.server_error));
                            finish();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtils.showToast(TrackTransactionActivity.this, getString(R.string.server_error));
                        finish();
                    }
                }

                @Override
                public void successWithData(Object object, NetworkRequestEnum enumRequest) {
                    try {
                        if (TrackTransactionActivity.this != null) {
                            CommonActions.hideProgressLoader();
                            // deSerializing the questions from the Model
                            Log4a.e("HAPPINESS_GET_QUESTION", object.toString());
                            // The raw response object is converted by GsonUtil into the question
                            // model.
                            HappinessQuestionResponseModel questionResponseModel = GsonUtil.getObjectFromJsonObject(object, HappinessQuestionResponseModel.class);
                            // Feedback opens only when the module is active and a question is
                            // present; otherwise the screen just closes.
                            if (questionResponseModel.getIsActive() && questionResponseModel.getQuestion() != null) {
                                Bundle pBundle = new Bundle();
                                pBundle.putString("action_bar_title", getResources().getString(R.string.track_title));
                                // The number looked up here goes with the answer.
                                pBundle.putString("trans_number", transactionNumTxt.getText().toString());
                                // The whole response model is passed as a Serializable extra,
                                // together with the title, the number and the module id.
                                pBundle.putSerializable("question_response_model", questionResponseModel);
                                pBundle.putString("happiness_module_id", getResources().getInteger(R.integer.config_track_your_transaction) + "");
                                Intent intent = new Intent(TrackTransactionActivity.this,
                                        HappinessFeedbackActivity.class);
                                intent.putExtras(pBundle);
                                startActivity(intent);
                                // Finishing after the feedback screen starts removes this screen
                                // from the back stack.
                                finish();

                            } else {
                                finish();
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception while parsing or building the intent shows a server-error
                        // toast and closes the screen.
                        ex.printStackTrace();
                        ToastUtils.showToast(TrackTransactionActivity.this, getString(R.string.server_error));
                        finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            // If the request cannot be dispatched, the loader is hidden and the cause is logged,
            // and the activity stays open.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause()));
        }

        // Returns the request object that was built.
        return feedbackQuestionRequest;
    }

    /**
     * ===============================================*
     * ----------------Helper Methods-----------------*
     * ===============================================
     */
    /*
     * Prepare params
     */
    private Map<String, String> getMapObject() {
        // A new map with the single key "transactionNo", holding the field text as typed.
        mapObject = new HashMap<String, String>();
        mapObject.put("transactionNo", transactionNumTxt.getText().toString());

        return mapObject;
    }
}
