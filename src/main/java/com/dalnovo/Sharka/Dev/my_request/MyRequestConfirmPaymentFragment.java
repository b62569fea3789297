/*
 * Shows one request transaction and lets the user pay for it, resubmit it, open its payment
 * receipt, or download its final product. onCreateView builds a TransactionListBean from the
 * "full_data" argument when present and stores it on MyRequestActivity, then initViews binds the
 * views and initObjs reads the bean back from the activity to fill the views and set up the
 * buttons. Paying sends a save-payment request whose answer arrives in onResponseListener, which
 * opens WebviewActivity for a result. onActivityResult then replaces this screen with
 * MyRequestDoneFragment. The transactionListBean field and the progress dialog in ca are shared by
 * these steps.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.SaveApplicationDetailBean;
import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentResponse;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.RenewalOfGrantedMapsActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.Defines;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.models.myservices.MyServicesList;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class MyRequestConfirmPaymentFragment extends Fragment implements JsonResponseListener {
    @InjectView(R.id.tv_my_request_confirm_payment_trx_no)
    TextView tvTrxNo;
    @InjectView(R.id.tv_my_request_confirm_payment_trx_type)
    TextView tvTrxType;
    @InjectView(R.id.tv_my_request_confirm_payment_date)
    TextView tvDate;
    @InjectView(R.id.tv_my_request_confirm_payment_trx_status)
    TextView tvTrxStatus;
    @InjectView(R.id.tv_my_request_confirm_payment_exp_delivery_date)
    TextView tvExpDate;
    @InjectView(R.id.tv_my_request_confirm_payment_submission_date)
    TextView tvSubDate;
    @InjectView(R.id.ib_my_request_pay)
    Button ibPay;
    @InjectView(R.id.confirm_payment_tv_fees)
    TextView tvfees;
    @InjectView(R.id.tv_my_request_property_number)
    TextView tvPropertyNumber;
    @InjectView(R.id.tv_my_request_government_number)
    TextView tvGovNumber;
    @InjectView(R.id.ib_my_request_final_product)
    Button ibFinalProduct;
    @InjectView(R.id.ib_my_request_payment_receipt)
    Button ibPaymentReceipt;
    @InjectView(R.id.resubmitBtn)
    Button resubmitBtn;
    View mainView;
    CommonActions ca;
    /**
     * Filled in initObjs from the host activity, then read by the click listeners and by both
     * result callbacks; it is null when the activity holds no bean.
     */
    TransactionListBean transactionListBean;
    PaymentInfo paymentInfo;
    JsonServiceCaller jsonServiceCaller;
    JsonResponseListener responseListener;
    SaveApplicationDetailBean bSaveApplicationDetailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container's layout parameters are not
        // applied to the root view.
        mainView = inflater.inflate(R.layout.fragment_my_request_confirm_payment, null);


        // Both checks are needed: arguments may be absent, or present without the "full_data"
        // entry. In either case the bean already held by the activity is used unchanged.
        if (getArguments() != null && getArguments().getSerializable("full_data") != null) {
            MyServicesList bean = (MyServicesList) getArguments().getSerializable("full_data");

            TransactionListBean transactionListBean = new TransactionListBean();
            // Numeric fields arrive as strings, and a null one is parsed as "0". For example, a
            // null amount becomes 0.0, which later makes the pay button show the invalid-fee
            // toast. Non-numeric text is not caught and makes the parse throw.
            transactionListBean.setAmount(Double.parseDouble(bean.getSdtps().getAmount() != null ? bean.getSdtps().getAmount() : "0"));
            transactionListBean.setAppTypeId(Double.parseDouble(bean.getSdtps().getAppTypeId() != null ? bean.getSdtps().getAppTypeId() : "0"));
            transactionListBean.setAreaCode(bean.getSdtps().getAreaCode());
            transactionListBean.setCityCode(bean.getSdtps().getCityCode());
            transactionListBean.setExpectedDeliveryDate(bean.getSdtps().getExpectedDeliveryDate());
            transactionListBean.setFinalProductUrl(bean.getSdtps().getFinalProductUrl());
            transactionListBean.setGovNum(bean.getSdtps().getGovNum());
            transactionListBean.setLandUsageId(Double.parseDouble(bean.getSdtps().getLandUsageId() != null ? bean.getSdtps().getLandUsageId() : "0"));
            transactionListBean.setMobileNo(bean.getSdtps().getMobileNo());
            transactionListBean.setOrderNo(bean.getSdtps().getOrderNo());
            transactionListBean.setOwnerName(bean.getSdtps().getOwnerName());
            transactionListBean.setPaymentReceiptUrl(bean.getSdtps().getPaymentReceiptUrl());
            transactionListBean.setPlotArea(bean.getSdtps().getPlotArea());
            transactionListBean.setPropertyNo(bean.getSdtps().getPropertyNo());
            transactionListBean.setStatusId(Integer.parseInt(bean.getSdtps().getStatusId() != null ? bean.getSdtps().getStatusId() : "0"));
            // The label comes from the status list held by MyServicesFullFilterListFragment. An id
            // with no entry there, or a null id, yields an empty name.
            transactionListBean.setStatusName(getStatusText(bean.getSdtps().getStatusId()));
            transactionListBean.setSubmissionDate(bean.getSdtps().getSubmissionDate());
            transactionListBean.setSuburbCode(bean.getSdtps().getSuburbCode());
            transactionListBean.setTrxNo(bean.getSdtps().getTrxNo());
            transactionListBean.setTrxTypeId(Integer.parseInt(bean.getSdtps().getTrxTypeId() != null ? bean.getSdtps().getTrxTypeId() : "0"));
            transactionListBean.setTrxTypeName(getTypeText(bean.getSdtps().getTrxTypeId()));
            transactionListBean.setWorkflowStatusId(bean.getSdtps().getWorkflowStatusId());
            transactionListBean.setAlreadySubmitted(bean.getSdtps().getAlreadySubmitted());
            transactionListBean.setFeeDiff(bean.getSdtps().getFeeDiff());
            transactionListBean.setFeesToPayUrl(bean.getSdtps().getFeesToPayUrl());
            transactionListBean.setModuleID(bean.getSdtps().getModuleID());

            ((MyRequestActivity) getActivity()).setBeanTransactionList(transactionListBean);

        }
        // initViews must run first, because it injects the view fields that initObjs writes into.
        initViews();
        initObjs();

        return mainView;
    }

    /**
     * Module id 10 is the only case handled: it opens RenewalOfGrantedMapsActivity in resubmission
     * mode with the transaction number and fee difference. Any other module id does nothing. The
     * host activity is finished so that back navigation does not return to this screen.
     */
    private void openActivityByModuleId() {
        if ((transactionListBean.getModuleID() == 10)) {
            Intent intent=new Intent(getActivity(), RenewalOfGrantedMapsActivity.class);
            intent.putExtra("reSubmission",true);
            intent.putExtra("transactionNo",transactionListBean.getTrxNo());
            intent.putExtra("feeDiff",transactionListBean.getFeeDiff());
            startActivity(intent);
            getActivity().finish();
        }

    }


    private void initViews() {
        // Fills every view field and attaches the resubmit click listener through the generated
        // injector. It must run before any view field is touched.
        ButterKnife.inject(this, mainView);

        // This first listener opens the done screen with empty arguments. initObjs replaces it
        // with the payment listener whenever the device is online at setup time, so it stays in
        // place only when offline.
        ibPay.setOnClickListener(view -> {


            MyRequestDoneFragment f = new MyRequestDoneFragment();
            f.setArguments(new Bundle());
            MyRequestActivity.switchContent(f, getActivity());

        });

    }

    private void initObjs() {
        ca = new CommonActions(getActivity());
        jsonServiceCaller = new JsonServiceCaller(getActivity());
        bSaveApplicationDetailBean = new SaveApplicationDetailBean();

        transactionListBean = new TransactionListBean();
        paymentInfo = new PaymentInfo();

        // Payment info and the transaction bean both come from the host activity, which must be a
        // MyRequestActivity or the cast fails.
        paymentInfo = ((MyRequestActivity) getActivity()).getPaymentInfo();


        transactionListBean = ((MyRequestActivity) getActivity()).getBeanTransactionList();
        // When no bean exists, no view is filled and the visibility defaults from the layout
        // remain. The pay listener below still guards against the null bean.
        if (transactionListBean != null) {
            tvTrxNo.setText(transactionListBean.getTrxNo());
            tvTrxType.setText(transactionListBean.getTrxTypeName());
            tvGovNumber.setText(transactionListBean.getGovNum() + "");
            tvPropertyNumber.setText(transactionListBean.getPropertyNo() + "");
            // tvDate is used to display the owner name, masked by CommonActions, not a date.
            String name = CommonActions.getMaskedOwnerName(transactionListBean.getOwnerName());
            tvDate.setText(name);

            tvTrxStatus.setText(transactionListBean.getStatusName());
            tvfees.setText(transactionListBean.getAmountString() + "");
            // Both dates are stored as timestamps and are turned into display text by
            // CommonObjects using format code 4.
            tvExpDate.setText(CommonObjects.formatDate(4, CommonObjects.getFormattedDateFromTimestamp(transactionListBean.getExpectedDeliveryDate())));
            tvSubDate.setText(CommonObjects.formatDate(4, CommonObjects.getFormattedDateFromTimestamp(transactionListBean.getSubmissionDate())));
            // Resubmission is offered only when the request has not already been resubmitted (flag
            // 0) and its status id is 6. Any other combination hides the button.
            if(transactionListBean.getAlreadySubmitted() == 0 && transactionListBean.getStatusId()==6 ) {
                resubmitBtn.setVisibility(View.VISIBLE);
            }else{
                resubmitBtn.setVisibility(View.GONE);
            }

            // The pay button is visible only for the status that Defines marks as awaiting
            // payment.
            if (transactionListBean.getStatusId() == Defines.TRANSACTION_HISTORY_STATUS_PAYMENT) {
                ibPay.setVisibility(View.VISIBLE);
            } else {
                ibPay.setVisibility(View.GONE);

            }
            // New or under-review requests have no final product or receipt yet
            if (transactionListBean.getTrxTypeName().toLowerCase().equalsIgnoreCase("new request") || transactionListBean.getTrxTypeName().toLowerCase().equalsIgnoreCase("under review for the application")) {
                ibFinalProduct.setVisibility(View.GONE);
                ibPaymentReceipt.setVisibility(View.GONE);
            }
            // These two checks run after the type-name check and set each button outright, so a
            // button ends up shown exactly when its URL is not empty according to
            // CommonObjects.testEmpty.
            if (CommonObjects.testEmpty(transactionListBean.getFinalProductUrl()))
                ibFinalProduct.setVisibility(View.GONE);
            else ibFinalProduct.setVisibility(View.VISIBLE);
            if (CommonObjects.testEmpty(transactionListBean.getPaymentReceiptUrl()))
                ibPaymentReceipt.setVisibility(View.GONE);
            else ibPaymentReceipt.setVisibility(View.VISIBLE);

            ibPaymentReceipt.setOnClickListener(v -> {

                Bundle b = new Bundle();

                // The receipt is not downloaded. Its URL is appended to an embedded
                // document-viewer address, passed through NetworkUtil.getServerURL, and shown in
                // WebviewBrowsingActivity under the "url" extra.
                b.putString("url", NetworkUtil.getServerURL("https://docs.google.com/gview?embedded=true&url=" + transactionListBean.getPaymentReceiptUrl()));

                Intent receiptIntent = new Intent(getActivity(), WebviewBrowsingActivity.class);
                receiptIntent.putExtras(b);
                startActivity(receiptIntent);
            });

            ibFinalProduct.setOnClickListener(v -> {
                // The final product is downloaded to a local PDF file and handed to an external
                // viewer.
                viewAttachments(transactionListBean.getFinalProductUrl());

            });
        }


        // Connectivity is checked once, while the screen is being set up. Going offline afterwards
        // does not remove the payment listener, and coming online later does not install it.
        if (ConnectivityUtils.isConnected(getActivity())) {
            ibPay.setOnClickListener(view -> {
                if (transactionListBean != null) {
                    // Only a positive amount starts a payment. An amount of 0, including one
                    // parsed from a missing value, shows the invalid-fee toast instead.
                    if (transactionListBean.getAmount() > 0) {
                        transactionListBean.setUserName(UserManager.getInstance().getUsername());
                        // The current username is written into the bean before it is sent. The
                        // progress dialog shown next is hidden in onResponseListener, whatever the
                        // outcome.
                        jsonServiceCaller.callSaveAppliactionPayment(this, transactionListBean);
                        ca.showProgress();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.renewal_of_map_invalid_fee), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.resubmitBtn)
    void reSubmitRequestAction() {
        // This is reached through the listener set by the injector.
        if (ConnectivityUtils.isConnected(getActivity())) {
            openActivityByModuleId();
        } else {
            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onResponseListener(int callId, Exception error, JSONObject response) {
        // Progress is hidden first, so the dialog closes even for a null response or an unhandled
        // call id.
        ca.hideProgress();

        if (response != null) {
            switch (callId) {
                // Only the save-payment call is handled; results for other call ids are dropped
                // silently.
                case Tags.RESPONSE_GET_SAVE_APPLICATION_DETAIL:
                    bSaveApplicationDetailBean = new SaveApplicationDetailBean(response);

                    // A status of 0 continues to the payment page. Any other status ends here with
                    // no message to the user.
                    if (bSaveApplicationDetailBean.getStatus() == 0) {
                        Log.e("referenceNo", bSaveApplicationDetailBean.getReferenceNo());
                        Log.e("referenceNo", bSaveApplicationDetailBean.getApplicationPaymentId() + "");
                        Intent webView = new Intent(getActivity(), WebviewActivity.class);
                        webView.putExtra("ownerName", transactionListBean.getOwnerName());
                        webView.putExtra("areaCode", transactionListBean.getAreaCode());
                        webView.putExtra("govNum", transactionListBean.getGovNum());
                        webView.putExtra("orderNo", transactionListBean.getOrderNo());
                        // The fee is truncated to a whole number before being sent as text, for
                        // example 150.75 becomes "150".
                        webView.putExtra("fees", (int) transactionListBean.getAmount() + "");
                        webView.putExtra("refnumber", bSaveApplicationDetailBean.getReferenceNo() + "");
                        // These three values are read from the activity's bean rather than the
                        // field. onCreateView stores the bean on the activity and initObjs reads
                        // it back into the field, so both hold the same object unless the
                        // activity's bean is later replaced.
                        webView.putExtra("app_type", ((MyRequestActivity) getActivity()).getBeanTransactionList().getAppTypeId() + "");
                        webView.putExtra("trx_type", ((MyRequestActivity) getActivity()).getBeanTransactionList().getTrxTypeId() + "");
                        webView.putExtra("land_usage", ((MyRequestActivity) getActivity()).getBeanTransactionList().getLandUsageId() + "");

                        // Request code 190 marks the payment page, but onActivityResult reacts to
                        // every returning activity in the same way.
                        startActivityForResult(webView, 190);
                    }
                    break;
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.toast_unable_to_vote), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returning activity, whatever its request code, replaces this screen with the done
        // screen carrying the result code and, when the payment page sent one, its answer.
        MyRequestDoneFragment fragment = new MyRequestDoneFragment();
        Bundle args = new Bundle();
        args.putInt("result", resultCode);
        // A missing intent, or one without the "result" extra, leaves the done screen with only
        // the result code.
        SaveApplicationPaymentBean paid = data == null ? null : (SaveApplicationPaymentBean) data.getParcelableExtra("result");
        if (paid != null) {
            // The done screen reads the payment page's answer as a payment response of this transaction.
            BasePaymentResponse response = new BasePaymentResponse();
            response.setStatus(paid.getStatus());
            // The transaction number is passed only when the result is RESULT_OK; any other result
            // code leaves it null next to the page's status.
            response.setTransactionNo(resultCode == Activity.RESULT_OK ? transactionListBean.getTrxNo() : null);
            args.putParcelable("response", response);
        }
        fragment.setArguments(args);
        MyRequestActivity.switchContent(fragment, getActivity());
    }

    private void viewAttachments(String url) {
        // The name prefix is built from the current time in the pattern yyyyMMdd_HHmmss.
        // createTempFile then adds its own unique part and the ".pdf" suffix, so repeated
        // downloads never overwrite each other.
        String fileName = "SDTPS_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_";
        File outputDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = null;

        try {
            // The file is placed in the app's external pictures directory. If it cannot be
            // created, file stays null and the method ends without a message or a download.
            file = File.createTempFile(fileName, ".pdf", outputDir);


        } catch (IOException e) {
            e.printStackTrace();
        }

        if (file != null) {

            ca.showProgress();


            final File finalFile = file;
            // Ion streams the URL's body straight into the temp file, and the callback runs when
            // the transfer finishes or fails. The progress shown just before is hidden there on
            // both paths.
            Ion.with(getContext())
                    .load(url)
                    .write(file)
                    .setCallback(new FutureCallback<File>() {
                        @Override
                        public void onCompleted(Exception e, File file) {

                            ca.hideProgress();


                            if (e != null) {
                                Toast.makeText(getContext(), "" + getString(R.string.error), Toast.LENGTH_LONG).show();

                            } else {
                                // The file is shared through the app's FileProvider authority as a
                                // content URI. The read-grant flag lets the chosen viewer open it
                                // without storage permission.
                                Uri uri = FileProvider.getUriForFile(getContext(), "com.dalnovo.Sharka.fileprovider", finalFile);

                                try {
                                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                    pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The type is fixed to PDF whatever the server actually
                                    // returned, so only PDF viewers are offered.
                                    pdfIntent.setDataAndType(uri, "application/pdf");

                                    try {
                                        // With no installed app able to handle the PDF, the
                                        // exception is caught and a generic error toast is shown.
                                        startActivity(pdfIntent);
                                    } catch (ActivityNotFoundException exception) {
                                        Toast.makeText(getContext(), "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                    }

                                } catch (Exception ex) {
                                    Toast.makeText(getContext(), "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                }

                            }
                        }
                    });
        }
    }

    private void viewAttachment(String url) {
        Context c = getActivity();


        // The path is under the app's internal files directory. mkdirs below also creates the
        // files directory if it does not exist yet.
        File folder = new File(c.getFilesDir(), "attachments");


        boolean isDirectoryCreated = folder.exists();

        if (!isDirectoryCreated) {
            isDirectoryCreated = folder.mkdirs();

        }

        final File file = new File(folder, UUID.randomUUID().toString() + ".pdf");

        Log4a.e("filePath", "" + file.getAbsolutePath());

        if (!file.exists()) {
            try {
                boolean isFileCreated = file.createNewFile();
                if (isFileCreated) {
                    ca.showProgress();
                    Ion.with(c)
                            .load(url)
                            .write(file)
                            .setCallback((e, file1) -> {
                                if (file1 != null) {
                                    Log.d("File Size: ", "" + file1.length());
                                }

                                ca.hideProgress();

                                if (e != null) {
                                    Toast.makeText(c, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                    file.delete();

                                } else {
                                    Toast.makeText(c, "File download complete", Toast.LENGTH_LONG).show();


                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                                        String mimetype = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        intent.setDataAndType(FileProvider.getUriForFile(c, c.getPackageName() + "", file), mimetype);
                                        c.startActivity(intent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        Toast.makeText(c, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                                    }


                                }
                            });


                } else {
                    Toast.makeText(c, "" + getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {

                Toast.makeText(c, "" + getString(R.string.error), Toast.LENGTH_LONG).show();

                e.printStackTrace();
            }
        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);

            String extension = android.webkit.MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());

            String mimetype = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            intent.setDataAndType(FileProvider.getUriForFile(c, c.getPackageName() + "", file), mimetype);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            c.startActivity(intent);
        }


    }

    /**
     * Scans the shared status list and accepts a match on either the id or the name, returning the
     * entry's name. For example, "6" finds the entry whose id is "6", and a value already equal to
     * a name returns that same name. With no match, or any exception such as a missing list, it
     * returns an empty string.
     */
    private String getStatusText(String statusId) {
        try {


            for (int i = 0; i < MyServicesFullFilterListFragment.statusList.size(); i++) {
                if (MyServicesFullFilterListFragment.statusList.get(i).getStatusID().equals(statusId) || MyServicesFullFilterListFragment.statusList.get(i).getStatusName().equals(statusId)) {
                    return MyServicesFullFilterListFragment.statusList.get(i).getStatusName();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Works like getStatusText against the transaction-type list: it matches on id or name and
     * returns the type name. The empty string it returns on no match matters, because initObjs
     * calls toLowerCase on this name.
     */
    private String getTypeText(String trxTypeId) {
        try {


            for (int i = 0; i < MyServicesFullFilterListFragment.trxTypeList.size(); i++) {
                if (MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeID().equals(trxTypeId) || MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeName().equals(trxTypeId)) {
                    return MyServicesFullFilterListFragment.trxTypeList.get(i).getTrxTypeName();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

}
