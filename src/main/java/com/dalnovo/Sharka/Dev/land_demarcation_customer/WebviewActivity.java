/*
 * Runs a card payment for a land demarcation request inside a WebView and reports the outcome back
 * to the calling activity. onCreate binds the view, reads RefNo and TrxTypeId from the intent to
 * build the gateway request URL, then wipes the WebView's stored state and loads that URL. The
 * WebViewClient watches navigation for the gateway response URL; when it appears, its query
 * parameters become a payment model that is submitted through NetworkManager. The network
 * callbacks then finish the activity with RESULT_OK and the server's result, or with
 * RESULT_CANCELED, which backing out with no page history also produces.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.SubmitLandDemarcationRequest;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment.SubmitPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.submit_payment.SubmitPaymentPreapprovedResponseModel;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

public class WebviewActivity extends CustomActionBarActivity {
    CommonActions ca;

    /**
     * Marks the gateway's return page. Navigation is matched by case-insensitive substring, so any
     * URL containing the response address followed by "?StatusCode" triggers the submission.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    /**
     * Full gateway request URL, built in initObj from the intent extras and loaded by initWebview.
     */
    String requesturl = "";


    /**
     * Read from the intent's RefNo extra. It is sent in the request URL and is also copied
     * unchanged into ReferenceNo of the submitted model, rather than being taken from the gateway
     * reply.
     */
    String referenceNumber;
    @InjectView(R.id.wvPage)
    WebView wvPage;
    /**
     * Only chooses the toolbar title. It falls back to false when the extra or the extras bundle
     * is missing.
     */
    boolean callFromMyServices = false;


    /**
     * Context handed to the shared progress loader from inside the WebViewClient callbacks.
     */
    Context mContext;
    SubmitRecordPaymentRequest submitpaymentRequest;
    String TrxTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Arabic locale is applied before setContentView, so it is set before the layout is
        // inflated.
        if (SharkaController.getLang().equalsIgnoreCase("ar"))
            SharkaController.setLocale(new Locale("ar"));

        setContentView(R.layout.activity_webview);
        ca = new CommonActions(this);
        mContext = this;
        // Order matters: initViews must bind wvPage and initObj must build requesturl before
        // initWebview uses both.
        setupActionbarViews();
        initViews();
        initObj();
        initWebview();


    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));

        // Any failure while reading the extra, including an absent extras bundle, leads to the
        // land demarcation title.
        try {
            callFromMyServices = getIntent().getExtras().getBoolean("call_from_my_services");
        } catch (Exception e) {
            callFromMyServices = false;
        }
        if (callFromMyServices) {
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        } else {
            setActionbarTitle(getResources().getString(R.string.heading_land_demarcation));
        }
    }

    private void setupCustomActionBar() {
        initActionbarListeners();
    }

    public void setActionBarTitle(String title) {
        tvActionbarTitle.setText(title);

    }

    @Override
    protected void initActionbarListeners() {
        ibActionbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        // Binds wvPage through the generated view injector; this must happen before any use of the
        // web view.
        ButterKnife.inject(this);
        wvPage.getSettings();
    }

    /**
     * Parses the gateway return URL into the submit model by mapping payVCode, StatusCode,
     * ReceiptNo, PaymentDate and PayMethod, and turns any absent parameter into an empty string.
     * For example, a URL ending in ?StatusCode=0&ReceiptNo=55 yields status "0", receipt "55", and
     * an empty code, date and method.
     */
    private SubmitPaymentPreapprovedRequestModel getQueryStringData(String url) {

        SubmitPaymentPreapprovedRequestModel submitPaymentrequest = new SubmitPaymentPreapprovedRequestModel();
        submitPaymentrequest.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        submitPaymentrequest.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        submitPaymentrequest.setReceiptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        submitPaymentrequest.setReceiptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        submitPaymentrequest.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        submitPaymentrequest.setReferenceNo(referenceNumber);
        return submitPaymentrequest;
    }


    @Override
    public void onBackPressed() {


        // With history, the view goes back one page and shows the loader unless that previous page
        // is on the hard-coded card gateway host. With no history, the payment counts as abandoned
        // and the activity finishes as a failure.
        if (wvPage.canGoBack()) {
            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
            // Because canGoBack is true, an entry exists at currentIndex - 1; it is the page that
            // goBack will show.
            String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
            if (!historyUrl.contains("https://migs.mastercard.com.au"))
                CommonActions.showProgressLoader(mContext);
            wvPage.goBack();
        } else {
            pushDatatoParenetFailureActivity();
        }


    }

    @Override
    public void initObj() {
        super.initObj();

        // RefNo and TrxTypeId are read without a guard, so the starting intent must carry an
        // extras bundle holding them.
        referenceNumber = getIntent().getExtras().getString("RefNo");
        TrxTypeId = getIntent().getExtras().getString("TrxTypeId");
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {


        // JavaScript is enabled for the gateway pages. The calls below drop history, form data,
        // cache, SSL choices and cookies left from an earlier session, all before the first load.
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        // From API 21 onward, cookies are removed asynchronously and the callback only logs the
        // result; older versions use the synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log4a.e("cookies Remove", "" + value);
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        // Cookies are accepted again after the wipe, so the gateway pages can set them during this
        // payment.
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Inform the user of the certificate error; the page is not loaded over an untrusted connection
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
                builder.setMessage(R.string.error_message);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // There are three cases. The return URL is submitted and then left for the WebView
                // to load itself (false). The gateway host and every other URL are loaded here
                // (true), with the loader shown only for pages off the gateway host.
                if (url.toLowerCase().contains(responseUrl.toLowerCase())) {
                    Log.d("string match", url);
                    // The loader stays up through the submission, because onPageFinished does not
                    // hide it for the return URL; the network callbacks then end the activity.
                    CommonActions.showProgressLoader(mContext);
                    SubmitPaymentPreapprovedRequestModel requestModel = WebviewActivity.this.getQueryStringData(url);
                    Log.e("query string model", new Gson().toJson(requestModel));
                    sendSubmitPaymentRecord(requestModel);
                    return false;
                } else if (url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase())) {
                    view.loadUrl(url);
                } else {
                    view.loadUrl(url);
                    CommonActions.showProgressLoader(mContext);
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error, the loader is hidden, loading is stopped, and the view steps
                // back one page when it can, showing the loader again unless that page is on the
                // gateway host. With no history, the error page stays.
                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                try {
                    // Exceptions from stopLoading are swallowed so that the back step still runs.
                    wvPage.stopLoading();
                } catch (Exception e) {

                }


                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
                    if (!historyUrl.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase()))
                        CommonActions.showProgressLoader(mContext);
                    wvPage.goBack();
                }

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loader is kept for the return URL, where the submission is in flight, and
                // for gateway host pages; every other finished page hides it.
                if (!url.toLowerCase().contains(responseUrl.toLowerCase()) && !url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase()))
                    CommonActions.hideProgressLoader();

            }
        });


        wvPage.loadUrl(requesturl);
    }


    private void sendSubmitPaymentRecord(SubmitPaymentPreapprovedRequestModel requestModel) {
        Log4a.d("getServiceFee ", requestModel.toString());

        // The result arrives in successWithData or responseWithError tagged
        // SUBMIT_LAND_DEMARCATION, because this activity is passed as the listener.
        SubmitLandDemarcationRequest request = new SubmitLandDemarcationRequest(requestModel);
        try {
            NetworkManager.getInstance()
                    .executeRequest(request, this, NetworkRequestEnum.SUBMIT_LAND_DEMARCATION);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }


    /**
     * Builds the gateway start URL. Lang is appended as is, while RefNo and TrxTypeId are
     * percent-encoded, so a RefNo of "A 1" becomes "A%201".
     */
    private String getRequestURLWithParameters() {
        return Tags.NEW_PAYMENT_GATEWAY_REQUEST_URL_NEW
                + "?Lang=" + SharkaController.getLang()
                + "&RefNo=" + Uri.encode(referenceNumber)
                + "&TrxTypeId=" + Uri.encode(TrxTypeId);


    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestType) {
        super.successWithData(data, requestType);
        switch (requestType) {
            case SUBMIT_LAND_DEMARCATION:

                Log4a.e("SUBMIT_PAYMENT_PRE_APPROVED", data.toString());
                SubmitPaymentPreapprovedResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPreapprovedResponseModel.class);

                Log.e("SubmitLandDemarcation", new Gson().toJson(responseModel));


                // Only a status of exactly "0" counts as success; a null or any other status
                // finishes as a failure.
                if (responseModel.getStatus() != null && responseModel.getStatus().equals("0")) {
                    pushDatatoParenetSuccessActivity(responseModel);
                } else {
                    pushDatatoParenetFailureActivity();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestType) {
        super.responseWithError(error, requestType);
        switch (requestType) {
            case SUBMIT_LAND_DEMARCATION:

                Log4a.e("SUBMIT_PAYMENT_PRE_APPROVED", error.toString());
                // Any network error for the submission ends the activity as cancelled.
                pushDatatoParenetFailureActivity();
                break;
            default:
                break;
        }

    }

    /**
     * Finishes with RESULT_CANCELED and an empty transactionNo; the result is the same whether the
     * user backed out or the submission failed.
     */
    private void pushDatatoParenetFailureActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("transactionNo", "");
        setResult(RESULT_CANCELED, returnIntent);
        finish();

    }

    /**
     * Finishes with RESULT_OK, the full response under "result", and a transactionNo chosen by
     * login state: the receipt number for guests and the transaction number for logged-in users.
     * String concatenation turns a null number into the text "null".
     */
    private void pushDatatoParenetSuccessActivity(SubmitPaymentPreapprovedResponseModel responseModel) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", responseModel);
        if (!UserManager.getInstance().isUserLoggedIn())
            returnIntent.putExtra("transactionNo", "" + responseModel.getReceiptNo());
        else
            returnIntent.putExtra("transactionNo", "" + responseModel.getTransactionNo());
        setResult(RESULT_OK, returnIntent);
        finish();

    }
}
