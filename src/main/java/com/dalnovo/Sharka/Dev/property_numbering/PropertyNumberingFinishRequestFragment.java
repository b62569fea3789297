/*
 * Shows the outcome of a property numbering payment or voucher request, then sends the user to a
 * feedback screen or away from the screen. The arguments decide the path: with call_from "btn_pay"
 * the result comes from the bundle's result code and transactionNo. With any other call_from
 * value, a submit-payment request is sent with the refnumber argument, and its reply, delivered to
 * successWithData, fills the success or failure block and the voucher URL. The OK button and the
 * my-services link both fetch happiness questions, then either open HappinessFeedbackFragment with
 * the shown transaction number or finish the activity, opening MyRequestActivity first when asked.
 * The voucher link downloads the PDF into app storage and hands it to a viewer through
 * FileProvider.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.InjectView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentResponse;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.models.property_numbering.SubmitPaymentPropertyNumberingModel;
import com.selbetor.networklayer.models.property_numbering.SubmitPaymentPropertyNumberingResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.networklayer.requests.property_numbering.SubmitPaymentPropertyNumberingRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Acts as listener for both the network manager's replies (successWithData) and the JSON web
 * service callback (onResponseListener). Network manager replies that arrive once mainView is null
 * are dropped, while onResponseListener has no such check.
 */
public class PropertyNumberingFinishRequestFragment extends BaseFragment implements JsonResponseListener {


    @InjectView(R.id.tv_transaction_status)
    TextView tvTransactionStatus;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @InjectView(R.id.tv_download_voucher)
    TextView tvDownloadVoucher;
    @InjectView(R.id.tv_message_two)
    TextView tvMessageTwo;
    @InjectView(R.id.tv_my_services)
    TextView tvMyServices;
    @InjectView(R.id.ib_ok)
    Button ibOk;
    /**
     * The three layouts act as switches: llMain hides the whole result until it is known, and
     * llSuccess and llFailure are toggled opposite each other by the setUp methods.
     */
    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    @InjectView(R.id.ll_header)
    LinearLayout llHeader;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_failure)
    LinearLayout llFailure;
    /**
     * docUrl stays empty until a submit reply with status "0" arrives, and the download link
     * appends the export suffix to it; app_language is filled in initObjects.
     */
    private String app_language, docUrl = "";
    /**
     * True when the arguments carry call_from_my_services. It hides the header, retitles the
     * action bar, selects the my-services module id for feedback, and hides the second message and
     * the my-services link after a bundle success.
     */
    boolean callFromMyServices = false;
    SubmitRecordPaymentRequest submitpaymentRequest;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so layout params meant for the container are not applied;
        // mainView also serves as the liveness check in the network callbacks.
        mainView = inflater.inflate(R.layout.fragment_property_number_finish_request, null);
        ca = new CommonActions(getActivity());
        setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // INVISIBLE rather than GONE keeps the back button's space in the action bar; the user
        // leaves this screen through the OK button or the my-services link instead.
        getBaseActivity().getIbActionbarBack().setVisibility(View.INVISIBLE);
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // A null arguments bundle throws here and is treated as false, and a bundle without the
        // key also yields false.
        try {
            callFromMyServices = getArguments().getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }

        if (callFromMyServices) {
            llHeader.setVisibility(View.GONE);
            getBaseActivity().setActionbarTitle(getString(R.string.title_my_services));
        }

        // A null bundle or a missing call_from throws into the catch below, which only prints the
        // trace, so llMain keeps its layout visibility and no request is sent.
        try {
            if (getArguments().getString("call_from").equals("btn_pay")) {
                llMain.setVisibility(View.VISIBLE);
                setUpUiFromBundle();
            } else {
                // Hidden until the submit reply arrives; successWithData makes it visible for any
                // parsed status.
                llMain.setVisibility(View.INVISIBLE);
                // The base model starts with blanks, and these lines override them, so the request
                // carries statusCode "0", isPaymentVoucherPay "1", a null receipt number, receipt
                // date, payment method and pay code, and the refnumber argument as its reference.
                SubmitPaymentPropertyNumberingModel model = getModelForSendSubmit();
                model.setStatusCode("0");
                model.setReceiptNo(null);
                model.setReceiptDate(null);
                model.setIsPaymentVoucherPay("1");
                model.setPaymentMethod(null);
                model.setPayVCode(null);
                // The call is asynchronous; the reply comes back through this fragment's
                // successWithData under PROPERTY_NUMBERING_SUBMIT_PAYMENT.
                sendSubmitPaymentRecord(model);
            }
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }


    /**
     * Builds the default submit model, with every payment field set to an empty string, the
     * voucher-pay flag set to "1", and the reference number taken from the refnumber argument,
     * which is null when that key is absent.
     */
    private SubmitPaymentPropertyNumberingModel getModelForSendSubmit() {
        SubmitPaymentPropertyNumberingModel model = new SubmitPaymentPropertyNumberingModel();
        model.setIsPaymentVoucherPay("1");
        model.setStatusCode("");
        model.setPayVCode("");
        model.setReceiptNo("");
        model.setReceiptDate("");
        model.setPaymentMethod("");
        model.setReferenceNo(getArguments().getString("refnumber"));
        return model;
    }

    /**
     * Shows the loader, then executes with this fragment as listener. If executing throws at once,
     * the loader is hidden and the error is only logged, so nothing is shown to the user and
     * llMain stays invisible.
     */
    private void sendSubmitPaymentRecord(SubmitPaymentPropertyNumberingModel submitPaymentModel) {
        Log4a.d("getServiceFee ", submitPaymentModel.toString());
        BaseNetworkRequest serviceFeeRequest = new SubmitPaymentPropertyNumberingRequest(submitPaymentModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(serviceFeeRequest, this, NetworkRequestEnum.PROPERTY_NUMBERING_SUBMIT_PAYMENT);
        } catch (Exception exception) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(exception.getCause() != null ? exception.getCause() : exception));
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // OK and the my-services link both go through the feedback lookup, and the flag only
        // decides whether MyRequestActivity opens before the activity finishes. When offline, an
        // error dialog shows and nothing else happens.
        ibOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(false);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });
        tvMyServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (GlobalUtils.isConnected(getActivity(), false)) {
                    getFeedbackQuestionMessage(true);
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
                }
            }
        });
        tvDownloadVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // docUrl is the base URL plus the voucher path from the reply, and
                // PDF_REPORT_EXPORT is appended here on each click.
                viewAttachment(docUrl + SoapUtil.PDF_REPORT_EXPORT);
            }
        });


    }

    /**
     * Picks the module id from the my-services or property-numbering integer resource, asks for
     * the active happiness question, and returns the request it built whether or not executing it
     * threw. Every callback outcome leaves this screen, either by replacing it with the feedback
     * fragment or by finishing the activity.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(final boolean showMyServices) {
        HappinessQuestionRequestModel requestModel = new HappinessQuestionRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());
        if (callFromMyServices)
            requestModel.setModuleID(getResources().getInteger(R.integer.config_my_services) + "");
        else
            requestModel.setModuleID(getResources().getInteger(R.integer.config_property_numbering) + "");

        Log4a.d("HAPPINESS_GET_QUESTION ", requestModel.toString());
        BaseNetworkRequest serviceFeeRequest = new GetHappinessQuestionsRequest(requestModel);
        try {
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(serviceFeeRequest, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
                    // On error, and again if handling the error throws, the user sees the server
                    // error toast and leaves the screen the same way as when no question is
                    // active; nothing is done once mainView is null.
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", ex.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            if (showMyServices) {
                                gotoActivity(MyRequestActivity.class);
                            }
                            getActivity().finish();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices) {
                            gotoActivity(MyRequestActivity.class);
                        }
                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object data, NetworkRequestEnum requestEnum) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", data.toString());
                            HappinessQuestionResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, HappinessQuestionResponseModel.class);
                            // A feedback form is shown only when the module is active and a
                            // question came back; otherwise the screen is left directly.
                            if (responseModel.getIsActive() && responseModel.getQuestion() != null) {
                                HappinessFeedbackFragment fragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", showMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // A transaction id that is empty or the "--" placeholder is passed
                                // as an empty string; for example "--" gives "" while "PN-12"
                                // passes through unchanged.
                                if (CommonObjects.testEmpty(tvTransactionId.getText().toString()) || tvTransactionId.getText().toString().equals("--"))
                                    bundle.putString("trans_number", "");
                                else
                                    bundle.putString("trans_number", tvTransactionId.getText().toString());
                                bundle.putString("happiness_module_id", requestModel.getModuleID());
                                bundle.putSerializable("question_response_model", responseModel);
                                fragment.setArguments(bundle);
                                // Replaces this fragment inside the property numbering container,
                                // so the host activity must hold that container.
                                getBaseActivity().switchScreen(fragment, R.id.container_main_property_numbering);
                            } else {
                                if (showMyServices) {
                                    gotoActivity(MyRequestActivity.class);
                                }
                                getActivity().finish();
                            }


                        }
                    } catch (Exception exception) {
                        // Parsing or view failures, such as a null response model, end here and
                        // leave the screen as in the no-question case.
                        exception.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (showMyServices) {
                            gotoActivity(MyRequestActivity.class);
                        }
                        getActivity().finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception exception) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(exception.getCause() != null ? exception.getCause() : exception));
        }
        return serviceFeeRequest;
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                super.successWithData(data, requestEnum);
                switch (requestEnum) {
                    case PROPERTY_NUMBERING_SUBMIT_PAYMENT:
                        Log4a.e("PROPERTY_NUMBERING_SUBMIT_PAYMENT", data.toString());
                        // A null status throws at the equals check below and ends in the catch,
                        // which shows the server error toast and leaves llMain as it was.
                        SubmitPaymentPropertyNumberingResponseModel submitPaymentResModel = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPropertyNumberingResponseModel.class);

                        // Only status "0" fills docUrl. Any status reveals llMain, with the success
                        // or the failure block.
                        if (submitPaymentResModel.getStatus().equals("0")) {
                            // The base URL and the voucher path are joined as they are, with no
                            // separator added.
                            docUrl = SoapUtil.PDF_REPORT_BASE_URL + submitPaymentResModel.getVoucherPDFUrl();
                        }
                        llMain.setVisibility(View.VISIBLE);
                        setUpUiFromModel(submitPaymentResModel);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            ToastUtils.showToast(getActivity(), R.string.server_error);
        }
    }

    @Override
    public void onResponseListener(int requestCode, Exception exception, JSONObject response) {
        ca.hideProgress();
        if (response != null) {
            // 19: payment transaction check
            if (requestCode == Tags.RESPONSE_SUBMIT_RECORD_PAYMENT) {
                // Stores the parsed reply in a static field of RenewalOfGrantedMapsActivity, so
                // any other code reading that field sees it; the screen is then built from that
                // same object.
                RenewalOfGrantedMapsActivity.basePayment = new BasePaymentResponse(response);
                Log.e("Transaction Complted = ", response.toString());
                llMain.setVisibility(View.VISIBLE);
                setUpUiFromModel(RenewalOfGrantedMapsActivity.basePayment);
            }
        }

    }

    /**
     * Only adds to the screen. A status below 1 with a non-empty transaction number shows the
     * download link and the voucher-generated title; anything else changes nothing, and llSuccess
     * and llFailure are never touched. For example, status 0 with "T1" updates the screen, while
     * status 1 does not.
     */
    private void setUpUiFromModel(BasePaymentResponse basePayment) {
        if (basePayment != null && basePayment.getStatus() < 1 && basePayment.getTransactionNo() != null && basePayment.getTransactionNo().length() > 0) {
            tvDownloadVoucher.setVisibility(View.VISIBLE);
            tvTransactionStatus.setText(getString(R.string.property_numbering_voucher_number_generated));

        }

    }

    /**
     * Success needs the status to be the string "0" and a non-empty transaction number; then the
     * success block, the download link, the tracking text and the number appear. Any other status,
     * an empty number or a null model shows the failure block and hides the id, the messages and
     * the my-services link. For example, status "0" with no number counts as failure, even though
     * successWithData has already set docUrl.
     */
    private void setUpUiFromModel(SubmitPaymentPropertyNumberingResponseModel basePayment) {
        if (basePayment != null) {
            if (basePayment.getStatus() != null && basePayment.getStatus().equals("0") && basePayment.getTransactionNo() != null && basePayment.getTransactionNo().length() > 0) {
                llSuccess.setVisibility(View.VISIBLE);
                llFailure.setVisibility(View.GONE);
                tvDownloadVoucher.setVisibility(View.VISIBLE);
                tvTransactionStatus.setText(getString(R.string.property_numbering_voucher_number_generated));
                tvMessage.setText(getString(R.string.property_numbering_your_tracking_number_is));
                tvTransactionId.setText(basePayment.getTransactionNo());

            } else {
                llSuccess.setVisibility(View.GONE);
                llFailure.setVisibility(View.VISIBLE);
                tvDownloadVoucher.setVisibility(View.GONE);
                tvTransactionStatus.setText(getString(R.string.property_numbering_request_not_submitted));
                tvTransactionId.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                tvMessageTwo.setVisibility(View.GONE);
                tvMyServices.setVisibility(View.GONE);
            }
        } else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
            tvDownloadVoucher.setVisibility(View.GONE);
            tvTransactionStatus.setText(getString(R.string.property_numbering_request_not_submitted));
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }

    }


    /**
     * Success needs RESULT_OK and a transaction number that is non-empty and not the text "null"
     * in any case, so "NULL" fails. A missing result reads as 0, which is not RESULT_OK. On
     * success the download link stays hidden and docUrl is not set on this path.
     */
    private void setUpUiFromBundle() {
        String transactionNo = getArguments().getString("transactionNo");
        if (getArguments().getInt("result") == Activity.RESULT_OK && transactionNo != null
                && transactionNo.length() > 0 && !transactionNo.equalsIgnoreCase("null")) {
            llSuccess.setVisibility(View.VISIBLE);
            llFailure.setVisibility(View.GONE);
            tvDownloadVoucher.setVisibility(View.GONE);
            tvTransactionStatus.setText(getString(R.string.physical_planning_payment_successful));
            tvTransactionId.setText(transactionNo);
            if (callFromMyServices) {
                tvMessageTwo.setVisibility(View.GONE);
                tvMyServices.setVisibility(View.GONE);
            }
        } else {
            llSuccess.setVisibility(View.GONE);
            llFailure.setVisibility(View.VISIBLE);
            tvDownloadVoucher.setVisibility(View.GONE);
            tvTransactionStatus.setText(getString(R.string.property_numbering_request_not_submitted));
            tvTransactionId.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);
            tvMessageTwo.setVisibility(View.GONE);
            tvMyServices.setVisibility(View.GONE);
        }

    }

    /**
     * Downloads the PDF at pdFurl into a new file named by a random UUID, so each click writes a
     * fresh file rather than reusing an earlier one, then opens it in an external viewer.
     */
    private void viewAttachment(String pdFurl) {
        Log4a.e("pdFurl", pdFurl);
        final Context context = getActivity();
        // Resolves to <files dir>/attachments. mkdirs also creates the files directory if it does
        // not exist yet.
        File cacheDir = new File(context.getFilesDir(), "attachments");

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        final File file = new File(cacheDir, UUID.randomUUID() + ".pdf");

        Log4a.e("filePath", "" + file.getAbsolutePath());

        if (!file.exists()) {//file do not exists
            try {
                // A false return shows the error toast and skips the download.
                if (file.createNewFile()) {
                    ca.showProgress();

                    // Ion writes the response body into the file and then calls onCompleted with
                    // either an exception or the file.
                    Ion.with(context)
                            .load(pdFurl)
                            .write(file)
                            .setCallback(new FutureCallback<File>() {
                                @Override
                                public void onCompleted(Exception e, File f) {
                                    if (f != null)
                                        Log.d("File Size: ", f.length() + "");
                                    ca.hideProgress();

                                    if (e != null) {
                                        Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        // Deleting on failure leaves no partial PDF in the
                                        // attachments folder.
                                        file.delete();
                                    } else {
                                        Toast.makeText(context, "File download complete", Toast.LENGTH_LONG).show();
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            String fileName = Uri.fromFile(file).toString();
                                            // The extension comes from the file name, which always
                                            // ends in .pdf here, so the type resolves to the PDF
                                            // MIME type.
                                            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
                                            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            // The authority is the package name, so a FileProvider
                                            // with that authority whose paths cover the
                                            // attachments folder must be declared; otherwise
                                            // getUriForFile throws into the catch below.
                                            Uri pdfURI = FileProvider.getUriForFile(context, "" + context.getPackageName(), file);
                                            intent.setDataAndType(pdfURI, type);
                                            // If no installed app can view the PDF, startActivity
                                            // throws and the catch shows the error toast.
                                            context.startActivity(intent);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                            });
                } else {
                    Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                Toast.makeText(context, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }
        } else {
            // A file already at this path is opened directly, in the same way as after a download.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String fileName = Uri.fromFile(file).toString();
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Uri pdfURI = FileProvider.getUriForFile(context, "" + context.getPackageName(), file);
            intent.setDataAndType(pdfURI, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }

    }
}
