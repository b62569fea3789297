/*
 * Runs a payment inside a WebView and reports the outcome to the calling activity. The payment
 * fields are read from the intent extras and built into the gateway request URL. The WebView's
 * cookies, cache and history are then wiped and the URL is loaded. When navigation reaches the
 * response URL, its query string is parsed into a SubmitPaymentRequestInfoRequestModel and posted
 * through NetworkManager with this activity as the callback. successWithData or responseWithError
 * then closes the activity with RESULT_OK and the response, or with RESULT_CANCELED and errorCode
 * "-1". A progress loader is shown on navigation and hidden when pages finish or fail, except
 * around gateway-host pages.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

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

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.request_info.SubmitPaymentRequestInfoRequestModel;
import com.selbetor.networklayer.models.request_info.SubmitPaymentRequestInfoResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.request_for_info.SubmitPaymentRequestInfoRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

public class WebViewActivityRequestForInfo extends CustomActionBarActivity {

    CommonActions ca;

    Context mContext;

    @InjectView(R.id.wvPage)
    WebView wvPage;

    String refNo, amount, moduleId, requestType;
    /**
     * Matching uses contains, so only a response URL whose first query parameter is StatusCode
     * takes the submit path. For example, the base followed by "?StatusCode=0&ReceiptNo=12"
     * matches, while the base followed by "?ReceiptNo=12&StatusCode=0" does not.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";

    String language, name, pramRegionCode, pramLandNo, landUsageId;

    String requesturl = "";

    /**
     * Only picks the toolbar title, and stays false when the extra is absent.
     */
    boolean callFromMyServices = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Arabic locale is set before setContentView, so it is in place before the layout is
        // inflated.
        if (SharkaController.getLang().equalsIgnoreCase("ar")) {
            SharkaController.setLocale(new Locale("ar"));
        }

        setContentView(R.layout.activity_webview);

        setupActionbarViews();

        ca = new CommonActions(this);
        mContext = this;
        // Order matters here: initViews binds wvPage, initObj builds requesturl, and initWebview
        // then loads that URL into wvPage.
        initViews();
        initObj();
        initWebview();
    }


    private void setupActionbarViews() {
        super.setupCustomActionbar((Toolbar) WebViewActivityRequestForInfo.this.findViewById(R.id.toolbar));
        try {
            // getBoolean gives false for a missing key, and the catch covers an intent that has no
            // extras at all.
            callFromMyServices = getIntent().getExtras().getBoolean("call_from_my_services");
        } catch (Exception e) {
            callFromMyServices = false;
        }
        if (callFromMyServices)
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        else
            setActionbarTitle(getResources().getString(R.string.request_for_info_actionbar_title));
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        wvPage.getSettings();

    }


    @Override
    public void initObj() {
        super.initObj();
        // All nine values come from intent extras, and getString yields null for any key the
        // caller did not put.
        moduleId = getIntent().getExtras().getString("ModuleID");
        requestType = getIntent().getExtras().getString("RequestType");
        refNo = getIntent().getExtras().getString("RefNo");
        language = getIntent().getExtras().getString("Language");
        name = getIntent().getExtras().getString("Name");
        pramRegionCode = getIntent().getExtras().getString("PramRegionCode");
        pramLandNo = getIntent().getExtras().getString("PramLandNo");
        landUsageId = getIntent().getExtras().getString("LandUsageID");
        amount = getIntent().getExtras().getString("Amount");
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }


    /**
     * ModuleID is always sent. Every other parameter is appended only when not empty. Each value
     * is URL-encoded.
     */
    private String getRequestURLWithParameters() {
        String url = Tags.NEW_PAYMENT_GATEWAY_REQUEST_URL + "?ModuleID=" + Uri.encode(moduleId);
        if (!CommonObjects.testEmpty(requestType))
            url += "&RequestType=" + Uri.encode(requestType);
        if (!CommonObjects.testEmpty(refNo))
            url += "&RefNo=" + Uri.encode(refNo);
        if (!CommonObjects.testEmpty(language))
            url += "&Language=" + Uri.encode(language);
        if (!CommonObjects.testEmpty(name))
            url += "&Name=" + Uri.encode(name);
        if (!CommonObjects.testEmpty(pramRegionCode))
            url += "&PramRegionCode=" + Uri.encode(pramRegionCode);
        if (!CommonObjects.testEmpty(pramLandNo))
            url += "&PramLandNo=" + Uri.encode(pramLandNo);
        if (!CommonObjects.testEmpty(landUsageId))
            url += "&LandUsageID=" + Uri.encode(landUsageId);
        // The regex drops a trailing dot and any zeros after it. So "150.00" and "150." become
        // "150", while "150.50" and "150" pass through unchanged.
        if (!CommonObjects.testEmpty(amount))
            url += "&Amount=" + Uri.encode(amount.replaceAll("\\.0*$", ""));
        return url;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Clearing history, form data, cache, SSL choices and cookies means each payment starts
        // without state left in this WebView by an earlier session.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();
        // On API 21 and later, cookie removal is asynchronous and reports through the callback,
        // which only logs. Older versions use the synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    Log4a.e("cookies Remove", aBoolean + "");
                }
            });

        else
            CookieManager.getInstance().removeAllCookie();
        // Cookies are accepted again after the wipe, for the pages loaded from here on.
        CookieManager.getInstance().setAcceptCookie(true);


        wvPage.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling stops the load of the page with the certificate error. The dialog's
                // button only dismisses the dialog, leaving the activity open on its current page.
                handler.cancel();
                CommonActions.hideProgressLoader();
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivityRequestForInfo.this);
                builder.setMessage(R.string.error_message);
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView go on to load the response page itself while
                // the parsed result is submitted to the server.
                if (url.contains(responseUrl)) {
                    Log.d("string match", url);
                    CommonActions.showProgressLoader(mContext);
                    SubmitPaymentRequestInfoRequestModel model = getQueryStringData(url);
                    sendSubmitPaymentRecord(model);
                    return false;
                } else if (url.contains("https://migs.mastercard.com.au")) {
                    view.loadUrl(url);
                } else {
                    // Other URLs show the loader, which onPageFinished hides. Returning true below
                    // marks these loads as handled here.
                    view.loadUrl(url);
                    CommonActions.showProgressLoader(mContext);
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the loader is hidden and loading stops. When the history allows,
                // the view then steps back one page.
                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList webBackForwardList = wvPage.copyBackForwardList();

                    // The loader is shown again only if the previous page is not on the gateway
                    // host. onPageFinished never hides it for gateway pages, so it would otherwise
                    // stay up.
                    if (!webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au"))
                        CommonActions.showProgressLoader(mContext);
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Nothing is hidden for the response URL, so the loader shown on entering it is
                // not dismissed here. Gateway pages never had it shown.
                if (url.contains(responseUrl)) {
                } else if (url.contains("https://migs.mastercard.com.au")) {
                } else
                    CommonActions.hideProgressLoader();
            }
        });

        wvPage.loadUrl(requesturl);
    }


    private SubmitPaymentRequestInfoRequestModel getQueryStringData(String url) {
        SubmitPaymentRequestInfoRequestModel submitPaymentRequestModel = new SubmitPaymentRequestInfoRequestModel();

        // The language comes from the app's locale setting, while the reference number and request
        // type come from the launching intent rather than the URL.
        submitPaymentRequestModel.setCurrentLanguage(LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage());
        submitPaymentRequestModel.setReferenceNo(refNo);
        // Each query parameter missing from the URL becomes "". For
        // "...?StatusCode=0&ReceiptNo=77", the model gets status "0" and receipt "77", with an
        // empty date, verification code and method.
        submitPaymentRequestModel.setRecieptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        submitPaymentRequestModel.setRecieptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        submitPaymentRequestModel.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        submitPaymentRequestModel.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        submitPaymentRequestModel.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        submitPaymentRequestModel.setRequestType(requestType);

        return submitPaymentRequestModel;
    }


    private void sendSubmitPaymentRecord(SubmitPaymentRequestInfoRequestModel submitPaymentRequestModel) {
        requestForInfoSubmitPaymentRequestModel(submitPaymentRequestModel);
    }


    private BaseNetworkRequest requestForInfoSubmitPaymentRequestModel(SubmitPaymentRequestInfoRequestModel submitPaymentRequestModel) {
        Log4a.e("SUBMIT_PAYMENT_REQUEST_INFO ", submitPaymentRequestModel.toString());
        // If the request constructor throws, executeRequest is never called and null is returned.
        // Any exception from building or sending is only logged.
        SubmitPaymentRequestInfoRequest baseNetworkRequest = null;
        try {
            baseNetworkRequest = new SubmitPaymentRequestInfoRequest(submitPaymentRequestModel);
            // The enum tags the request, so its outcome comes back to successWithData or
            // responseWithError under SUBMIT_PAYMENT_REQUEST_INFO.
            NetworkManager.getInstance().executeRequest(baseNetworkRequest, this, NetworkRequestEnum.SUBMIT_PAYMENT_REQUEST_INFO);
        } catch (Exception e) {
            Log4a.e("Request Error ", e.getCause() != null ? e.getCause().toString() : e.toString());
        }
        return baseNetworkRequest;
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        super.successWithData(data, requestEnum);
        switch (requestEnum) {
            case SUBMIT_PAYMENT_REQUEST_INFO:
                // The raw response data is mapped into the response model with Gson before its
                // status is read.
                SubmitPaymentRequestInfoResponseModel model = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentRequestInfoResponseModel.class);
                Log.e("Transaction completed", model.toString() + "");

              /*status 0 means the payment succeeded*/
                if (model.getStatus() != null && (model.getStatus().equals("0"))) {
                    pushDatatoParenetSuccessActivity(model);
                } else if (model.getStatus() != null && model.getStatus().equals("-1")) {
                    // Status "-1" and, below, a null status or any other value all end with the
                    // same failure result.
                    pushDatatoParenetFailureActivity();
                } else {
                    pushDatatoParenetFailureActivity();
                }
                break;
        }

    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
        super.responseWithError(ex, requestEnum);
        switch (requestEnum) {
            case SUBMIT_PAYMENT_REQUEST_INFO:
                Log4a.e("SUBMIT_PAYMENT_REQUEST_INFO", ex.toString());
                // A failed submit closes the activity the same way as a non-zero status.
                pushDatatoParenetFailureActivity();
                break;
        }

    }


    private void pushDatatoParenetSuccessActivity(SubmitPaymentRequestInfoResponseModel model) {
        Intent i = new Intent();
        // The whole response model travels as "result". Appending "" turns a null transaction
        // number or error code into the text "null".
        i.putExtra("result", model);
        i.putExtra("transactionNo", model.getTransactionNo() + "");
        i.putExtra("errorCode", model.getErrorCode() + "");
        setResult(RESULT_OK, i);
        finish();
    }

    private void pushDatatoParenetFailureActivity() {
        Intent i = new Intent();
        // This failure result always carries an empty transaction number and errorCode "-1".
        i.putExtra("transactionNo", "");
        i.putExtra("errorCode", "-1");
        setResult(RESULT_CANCELED, i);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, with the same loader rule as onReceivedError.
        if (wvPage.canGoBack()) {
            WebBackForwardList webBackForwardList = wvPage.copyBackForwardList();

            if (!webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au"))
                CommonActions.showProgressLoader(mContext);
            wvPage.goBack();
        } else {
            Intent i = new Intent();
            // With no history left, the result is RESULT_CANCELED with isBackPressed true. This
            // sets it apart from the failure result, which carries errorCode "-1" instead.
            i.putExtra("isBackPressed", true);
            setResult(RESULT_CANCELED, i);
            finish();
            super.onBackPressed();
        }

    }
}
