/*
 * Shows one lease contract, taken by position from the list fragment's static list, in text views
 * and an installment list, and drives signing of its document. Viewing downloads the PDF to a new
 * file and opens an external viewer. Signing launches CustomSignatureWebView; a returned document
 * URL is downloaded without viewing, which starts helper callbacks in order: access token (1),
 * sign process shown in a web dialog (2), then fetch of the signed file (3). That file is
 * uploaded, an approval model is submitted, and on success the signed PDF is opened. Fields carry
 * the state between these asynchronous steps.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.dalnovo.Sharka.Dev.land_demarcation.model.ViewDocumentListener;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.base.GeneralBaseAdapter;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.SmartPassOpenIdConnectResponse;
import com.dalnovo.Sharka.models.digital_signature.Pending;
import com.dalnovo.Sharka.models.digital_signature.SignProcessResponse;
import com.dalnovo.Sharka.util.DigitalSignatureHelper;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.IDigitalSignature;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.Sharka.util.MarginDecorationRecyclerView;
import com.dalnovo.utils.CommonActions;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.LeaseAttachments;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.MyContractList;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Receives view clicks through ButterKnife bindings, digital-signature helper results through
 * IDigitalSignature keyed by an api call number, and document taps from the documents adapter
 * through ViewDocumentListener.
 */
public class InvestmentContractsDetailFragment extends BaseFragment implements View.OnClickListener, IDigitalSignature, ViewDocumentListener {
    /**
     * Starts empty but is replaced in initObjects by the contract's own payment collection, which
     * may be null.
     */
    ArrayList<MyContractList.PaymentCollection> installmentList = new ArrayList<>();
    @InjectView(R.id.tv_contract_name)
    DsTpsTextView tv_contract_name;
    @InjectView(R.id.tv_investor_name)
    DsTpsTextView tv_investor_name;
    @InjectView(R.id.tv_contract_type)
    DsTpsTextView tv_contract_type;
    @InjectView(R.id.tv_amount)
    DsTpsTextView tv_amount;
    @InjectView(R.id.tv_status)
    DsTpsTextView tv_status;
    @InjectView(R.id.tv_contract_start_date)
    DsTpsTextView tv_contract_start_date;
    @InjectView(R.id.tv_contract_end_date)
    DsTpsTextView tv_contract_end_date;
    @InjectView(R.id.tv_comments)
    DsTpsTextView tv_comments;
    @InjectView(R.id.rv_contract_installments)
    RecyclerView rv_contract_installments;
    @InjectView(R.id.tv_no_detail_found)
    TextView tv_no_detail_found;
    @InjectView(R.id.tv_transactionNo)
    TextView tv_transactionNo;
    @InjectView(R.id.tv_purpose_of_location)
    TextView tv_purpose_of_location;
    @InjectView(R.id.tv_area)
    TextView tv_area;
    @InjectView(R.id.tvApplicantName)
    TextView tvApplicantName;
    @InjectView(R.id.llDigitalSignatureButtons)
    LinearLayout llDigitalSignatureButtons;
    @InjectView(R.id.llLeaseListHeader)
    LinearLayout llLeaseListHeader;
    @InjectView(R.id.cardDocuments)
    CardView cardDocuments;
    private String app_language;
    GeneralBaseAdapter<InstallmentCell> installmentAdapter;
    private MyContractList cObj;
    @InjectView(R.id.rvDocuments)
    RecyclerView rvDocuments;
    @InjectView(R.id.btnViewDocument)
    Button btnViewDocument;
    @InjectView(R.id.btnSignDocument)
    Button btnSignDocument;
    AlertDialog webViewAlertDialog;
    private WebView webView;
    private SmartPassOpenIdConnectResponse responseAccessToken;
    private SignProcessResponse processResponse;
    DigitalSignatureHelper digitalSignatureHelper;
    /**
     * The most recent download target. Each download creates a new randomly named file, and the
     * access-token step (case 1) only signs when this is non-null.
     */
    private File file;
    /**
     * Local path of the signed file delivered in callback 3; it is opened once the submit request
     * succeeds.
     */
    private File signedDocument;
    /**
     * Starts empty and changes only when onActivityResult receives a newDocumentURL. Both buttons
     * pass its current value on.
     */
    private String documentURL = "";
    InvestmentDocumentsAdapter documentsAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The helper is created here, before setupFragment, so it already exists when a click or a
        // download callback reaches callGetAccessToken.
        mainView = inflater.inflate(R.layout.fragment_investment_contract_detail, null);
        ca = new CommonActions(getActivity());
        digitalSignatureHelper = new DigitalSignatureHelper(getContext());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host activity to be an InvestmentActivity; any other host throws
        // ClassCastException here on resume.
        InvestmentActivity obj = (InvestmentActivity) getActivity();
        obj.showAddButton(false);
        obj.setCustomActionBarTitle(getString(R.string.lbl_investment_service));
    }

    @Override
    public void initViews() {
        super.initViews();
        rv_contract_installments.setHasFixedSize(true);
        rv_contract_installments.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The decoration passes zero for three of its margin arguments and the two dimension for
        // the last, separating installment rows.
        rv_contract_installments.addItemDecoration(new MarginDecorationRecyclerView((getBaseActivity()), 0, 0, 0, (int) getResources().getDimension(R.dimen.two)));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // Reads the contract from the static list in the list fragment using the "pos" argument.
        // The arguments must contain that key and the list must still hold the index, otherwise
        // this throws before any view is filled.
        cObj = InvestmentContractsListFragment.cList.get(getArguments().getInt("pos"));
        tv_contract_name.setText(cObj.getLeaseUsageEn());
        tv_investor_name.setText(cObj.getTextAttribute3());
        // An "ar" language selects the Arabic getters for type and purpose, and any other language
        // selects English ones. The contract name always uses the English usage text.
        if (SharkaController.getLang().equals("ar")) {
            tv_contract_type.setText(cObj.getContractTypeAr());
            tv_purpose_of_location.setText(cObj.getPurposeOfLocationAr() != null ? cObj.getPurposeOfLocationAr() : "-");
        } else {
            tv_purpose_of_location.setText(cObj.getPurposeOfLocationEn() != null ? cObj.getPurposeOfLocationEn() : "-");
            tv_contract_type.setText(cObj.getContractTypeEn());
        }
        // Null area, applicant name and transaction number are shown as "-" rather than left
        // blank.
        tv_area.setText(cObj.getReqArea() != null ? cObj.getReqArea() : "-");
        tvApplicantName.setText(cObj.getApplicantName() != null ? cObj.getApplicantName() : "-");
        tv_transactionNo.setText(cObj.getTrxNo() != null ? cObj.getTrxNo() : "-");
        // The amount view is filled with the lease duration in months.
        tv_amount.setText(cObj.getLeaseDurationInMonths());
        if (SharkaController.getLang().equals("ar")) {
            tv_status.setText(cObj.getStatusAr());
        } else {
            tv_status.setText(cObj.getStatusEn());
        }
        tv_contract_start_date.setText(cObj.getDurationDateFrom());
        // The end date comes from the fragment arguments rather than the contract object; a
        // missing "endDate" leaves the view empty.
        if (getArguments().getString("endDate") != null) {
            tv_contract_end_date.setText(getArguments().getString("endDate").toString());
        } else {
            tv_contract_end_date.setText("");
        }
        tv_comments.setText(cObj.getRemarks());
        installmentList = cObj.getLeasePaymentCollection();
        // The adapter is built here but only attached in initListenerOrAdapter, so that method
        // needs this one to have run first.
        installmentAdapter = new GeneralBaseAdapter<>(getActivity(), R.layout.list_item_investment_installment, InstallmentCell.class, installmentList);
        // The header is hidden only for a non-null empty list; a null collection leaves it
        // visible.
        if (installmentList != null && installmentList.size() == 0) {
            llLeaseListHeader.setVisibility(View.GONE);
        }
        // Without attachments, rvDocuments never gets an adapter or layout manager.
        if (cObj.getLeaseAttachments() != null) {
            populateDocuments(cObj.getLeaseAttachments());
        }

    }

    /**
     * Passes this fragment as the listener, so tapping a row calls onDocumentView with that
     * attachment's link.
     */
    private void populateDocuments(ArrayList<LeaseAttachments> leaseAttachments) {
        rvDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        documentsAdapter=new InvestmentDocumentsAdapter(getContext(),leaseAttachments,this);
        rvDocuments.setAdapter(documentsAdapter);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        rv_contract_installments.setAdapter(installmentAdapter);
        // Gives the list a fixed height of count × (thirty + two) in pixels, matching one row plus
        // its decoration margin each. For example, if thirty resolves to 60 px and two to 4 px,
        // three rows give 3×60 + 3×4 = 192 px.
        int size = installmentAdapter.getItemCount() * (int) getResources().getDimension(R.dimen.thirty) + (int) getResources().getDimension(R.dimen.two) * installmentAdapter.getItemCount();
        rv_contract_installments.getLayoutParams().height = size;
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestID) {
        // The loader is hidden first so it closes even when the view is gone. The rest runs only
        // while mainView is set, and any exception is only logged.
        try {
            CommonActions.hideProgressLoader();
            if (mainView != null) {
                super.responseWithError(error, requestID);
                switch (requestID) {
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void successWithData(Object output, NetworkRequestEnum requestID) {
        try {
            CommonActions.hideProgressLoader();
            if (mainView != null) {
                super.successWithData(output, requestID);
                switch (requestID) {
                    // Step after callback 3: the signed file is now on the server, so its returned
                    // file name, the contract's transaction number and status, and the current
                    // user go into the approval model.
                    case APPOINTMENT_UPLOAD_IMAGE:
                        AppointmentUploadResponse appointmentUploadResponse = GsonUtil.getObjectFromJsonObject(output, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", String.valueOf(appointmentUploadResponse));
                        if (appointmentUploadResponse != null && appointmentUploadResponse.getFileName() != null) {
                            String fileUrl = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + appointmentUploadResponse.getFileName();
                            DigitalSignatureMergeAndAcceptApprovalModel model = new DigitalSignatureMergeAndAcceptApprovalModel();
                            model.setAttachmentTypeId(53);
                            model.setDocumentUrl(appointmentUploadResponse.getFileName());
                            model.setTrxNo(cObj.getTrxNo());
                            model.setStatusId(cObj.getStatusId());
                            model.setUsername(UserManager.getInstance().getUsername());
                            // A non-numeric user id makes parseInt throw; the outer catch only
                            // logs it, and nothing is submitted.
                            model.setUserId(Integer.parseInt(UserManager.getInstance().getUserProfileJSON().getUserID()));
                            // The loader was hidden at the top of this method, so it is shown
                            // again while the submit request runs; the next success or error
                            // callback hides it.
                            CommonActions.showProgressLoader(getContext());
                            Log.e("SignatureSubmitModel", new Gson().toJson(model));
                            submitSignedDocumentToServer(model);
                        }
                        break;
                    // Final step: the signed PDF is opened through the app's FileProvider with
                    // read permission granted to the viewer app.
                    case DIGITAL_SIGNATURE_SIGNED_DOCUMENT_SUBMIT:
                        Log.e("SIGNED_DOCUMENT_SUBMIT", new Gson().toJson(output));
                        Uri photoURI = FileProvider.getUriForFile(getContext(), "com.dalnovo.Sharka", signedDocument);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(photoURI, "application/pdf");
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Log.d("openPdfReaderApps", e.getMessage());
                        }
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Opens the signing web activity with the transaction number and current document URL. Its
     * result comes back to onActivityResult under request code 5000.
     */
    @OnClick({R.id.btnSignDocument})
    void doAuthorization() {
        Intent intent = new Intent(getContext(), CustomSignatureWebView.class);
        intent.putExtra("trxNo", cObj.getTrxNo());
        intent.putExtra("documentURL", documentURL);
        startActivityForResult(intent, 5000);
    }

    @OnClick({R.id.btnViewDocument})
    void viewDocument() {
        downloadAndViewAttachment(getContext(), documentURL, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on request 5000 with a non-null newDocumentURL; resultCode is not checked. The
        // new URL is stored and downloaded with needToview false, which then starts the signing
        // chain.
        if (requestCode == 5000 && data != null && data.getStringExtra("newDocumentURL") != null) {
            documentURL = data.getStringExtra("newDocumentURL");
            downloadAndViewAttachment(getContext(), documentURL, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDigitalSignatureResponseSuccess(int apiCall, String output) {
        CommonActions.hideProgressLoader();
        switch (apiCall) {
            // Signing goes ahead only with a token and a downloaded file. The process string uses
            // type 0 when the profile's surveyor value contains "2", and type 1 otherwise.
            case 1:
                Log.e("DigitalSignatureSuccess", "Access token response received");
                responseAccessToken = new Gson().fromJson(output, SmartPassOpenIdConnectResponse.class);
                if (responseAccessToken != null && responseAccessToken.getAccess_token() != null) {
                    if (file != null) {
                        CommonActions.showProgressLoader(getContext());
                        if (UserManager.getInstance().getUserProfileJSON() != null && UserManager.getInstance().getUserProfileJSON().getIsSurveyor() != null && (UserManager.getInstance().getUserProfileJSON().getIsSurveyor().contains("2"))) {
                            digitalSignatureHelper.callSignProcess(this, responseAccessToken.getAccess_token(), file, DigitalSignatureHelper.getProcessStringByType(0));
                        } else {
                            digitalSignatureHelper.callSignProcess(this, responseAccessToken.getAccess_token(), file, DigitalSignatureHelper.getProcessStringByType(1));
                        }
                    }
                } else {
                    GlobalUtils.showErrorDialog(getActivity(), getResources().getString(R.string.smartpass_claims_error_msg), getResources().getString(R.string.error));
                }
                break;
            // Opens the first pending task's URL in the web dialog. With no pending tasks nothing
            // further happens, and the loader is already hidden.
            case 2:
                this.processResponse = new Gson().fromJson(output, SignProcessResponse.class);
                if (this.processResponse != null) {
                    if (this.processResponse != null && this.processResponse.getTasks() != null && this.processResponse.getTasks().getPending() != null) {
                        ArrayList<Pending> pendings = this.processResponse.getTasks().getPending();
                        if (pendings.size() > 0) {
                            openWebView(pendings.get(0).getUrl());
                        }
                    }
                }
                break;
            // The output is used as a local file path. The upload and the delete request are both
            // started without waiting for each other.
            case 3:
                // File Fetched
                signedDocument = new File(output);
                if (signedDocument != null) {
                    try {
                        Attachment attachment = new Attachment(signedDocument.getName(), signedDocument.getPath());
                        uploadImageData(attachment);
                        callDeleteDocument();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Unable to open the document." + getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                    }

                }
                break;
        }
    }

    /**
     * The upload's result arrives in successWithData as APPOINTMENT_UPLOAD_IMAGE. Exceptions from
     * executeRequest are only logged, and the request is returned either way.
     */
    private BaseNetworkRequest uploadImageData(Attachment mAttachmentObj) {
        UploadImageiOSRequest request = new UploadImageiOSRequest(mAttachmentObj.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception fc) {
            Log4a.e("Request Error ", String.valueOf(fc.getCause() != null ? fc.getCause() : fc));
        }
        return request;
    }

    /**
     * The result arrives in successWithData as DIGITAL_SIGNATURE_SIGNED_DOCUMENT_SUBMIT, which
     * opens the signed PDF; any failure to start the request is only logged.
     */
    private BaseNetworkRequest submitSignedDocumentToServer(Object requestObject) {
        DigitalSignatureSubmirRequest request = new DigitalSignatureSubmirRequest(requestObject);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.DIGITAL_SIGNATURE_SIGNED_DOCUMENT_SUBMIT);
        } catch (Exception fc) {
            Log4a.e("Request Error ", String.valueOf(fc.getCause() != null ? fc.getCause() : fc));
        }
        return request;
    }

    @Override
    public void onDigitalSignatureResponseFail(int apiCall, String error) {
        CommonActions.hideProgressLoader();
        Log.e("DigitalSignatureError", error);
        GlobalUtils.showErrorDialog(getContext(), getResources().getString(R.string.smartpass_claims_error_msg), getResources().getString(R.string.error));
    }

    /**
     * Needs responseAccessToken from case 1 and processResponse with at least one document from
     * case 2. Calling it before either is set throws.
     */
    private void callDeleteDocument() {
        digitalSignatureHelper.deleteDocument(this, responseAccessToken.getAccess_token(), processResponse.getDocuments().get(0).getId());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void openWebView(String url) {
        if (LocaleSinglton.getInstance(getContext()).getLanguage().equalsIgnoreCase("ar")) {
            DigitalSignatureHelper.localeSettings(getActivity());
        }
        CookieManager.getInstance().removeAllCookie();
        webViewAlertDialog = new AlertDialog.Builder(getContext()).create();
        webViewAlertDialog.setTitle(null);
        if (LocaleSinglton.getInstance(getContext()).getLanguage().equalsIgnoreCase("ar")) {
            DigitalSignatureHelper.localeSettings(getActivity());
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.uaepass_login, null);
        webViewAlertDialog.setView(layout);
        webViewAlertDialog.setCancelable(true);
        webView = (WebView) layout.findViewById(R.id.webView);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webView.clearCache(true);
        webView.clearHistory();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
        if (LocaleSinglton.getInstance(getContext()).getLanguage().equalsIgnoreCase("ar")) {
            DigitalSignatureHelper.localeSettings(getActivity());
        }
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The signing flow redirects to localhost once the signer is done
                if (url.contains("localhost")) {
                    String status_key = DigitalSignatureHelper.getQueryParameterValue(url, "status");
                    String signer_process_id = DigitalSignatureHelper.getQueryParameterValue(url, "signer_process_id");

                    if (status_key.contains("finished")) {
                        if (processResponse != null && processResponse.getDocuments() != null && processResponse.getDocuments().size() > 0) {
                            // Fetches the first process document's content; its result returns as
                            // callback 3.
                            callFetchDocument(processResponse.getDocuments().get(0).getContent());
                            webViewAlertDialog.cancel();
                        }
                    }

                    return true;
                } else {
                    return false;
                }
            }

            /**
             * Notify the host application that a page has started loading.
             * This method is called once for each main frame load so a page with
             * iframes or framesets will call onPageStarted one time for the
             * main frame. This also means that onPageStarted will not be called
             * when the contents of an embedded frame changes, i.e. clicking a link
             * whose target is an iframe.
             *
             * @param view    The Webview that is initiating the callback.
             * @param url     The url to be loaded.
             * @param favicon The favicon for this page if it already exists in the
             *                database.
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            /**
             * Notify the host application that a page has finished loading.
             * This method is called only for main frame. When onPageFinished() is called,
             * the rendering picture may not be updated yet. To get the notification for
             * the new Picture, use {@link WebView.PictureListener#onNewPicture}.
             *
             * @param view The Webview that is initiating the callback.
             * @param url  The url of the page.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        };
        webView.setWebViewClient(webViewClient);
        EditText e = layout.findViewById(R.id.editText);
        e.setFocusable(true);
        e.requestFocus();
        webView.loadUrl(url);
        webViewAlertDialog.show();
    }

    /**
     * Shows a loader that onDigitalSignatureResponseSuccess or Fail hides when the fetch
     * completes.
     */
    private void callFetchDocument(String documentContent) {
        CommonActions.showProgressLoader(getContext());
        digitalSignatureHelper.callFetchDocument(this, responseAccessToken.getAccess_token(), documentContent, getActivity());
    }

    @Override
    public void onDocumentView(String pdfLink) {
        downloadAndViewAttachment(getContext(), pdfLink, true);
    }

    /**
     * Each call picks a new random name, so the download branch normally runs and the exists
     * branches only matter on a name clash. After an Ion download, an error shows a toast and
     * deletes the partial file. With needToview the PDF opens in a viewer; without it, the access
     * token is requested, which starts the signing chain for this.file.
     */
    private void downloadAndViewAttachment(Context paramContext, String pdfLink, boolean needToview) {
        // The path is <files dir>/attachments. mkdirs also creates any missing parent levels,
        // and its result is not checked.
        File localFile1 = new File(paramContext.getFilesDir(), "attachments");
        if (!localFile1.exists())
            localFile1.mkdirs();
        this.file = new File(localFile1, UUID.randomUUID() + ".pdf");

        Log4a.e("filePath", "" + this.file.getAbsolutePath());
        if (!this.file.exists()) {
            try {
                // If createNewFile returns false, no download is started and only an error toast
                // is shown.
                if (this.file.createNewFile()) {
                    CommonActions.showProgressLoader(paramContext);
                    Ion.with(paramContext).load(pdfLink).write(this.file).setCallback((e, aVoid) -> {
                        CommonActions.hideProgressLoader();
                        if (aVoid != null)
                            Log.d("File Size: ", "" + aVoid.length());
                        if (e != null) {
                            Toast.makeText(paramContext, "" + (paramContext.getResources().getString(R.string.error)), Toast.LENGTH_LONG).show();
                            this.file.delete();
                        } else {
                            if (needToview) {
                                try {
                                    Uri photoURI = FileProvider.getUriForFile(getContext(), "com.dalnovo.Sharka", this.file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setDataAndType(photoURI, "application/pdf");
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException ex) {
                                        Log.d("openPdfReaderApps", ex.getMessage());
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(paramContext, "" + (getString(R.string.error)), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                digitalSignatureHelper.callGetAccessToken(this);
                            }
                        }
                    });
                } else {
                    Toast.makeText(paramContext, "" + (paramContext.getResources().getString(R.string.error)), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                Toast.makeText(paramContext, "" + (paramContext.getResources().getString(R.string.error)), Toast.LENGTH_LONG).show();
            }
        } else if(needToview) {
            Uri photoURI = FileProvider.getUriForFile(getContext(), "com.dalnovo.Sharka", this.file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(photoURI, "application/pdf");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Log.d("openPdfReaderApps", ex.getMessage());
            }
        }else{
            digitalSignatureHelper.callGetAccessToken(this);
        }
    }
}
