/*
 * Runs a payment page inside a WebView and hands its result back to the activity that launched it.
 * onCreate reads the payment details from the launching Intent, builds a gateway request URL with
 * those details as query parameters, wipes earlier WebView history, cache and cookies, and loads
 * the URL. A custom WebViewClient watches each navigation. When a URL containing responseUrl
 * appears, its query parameters are parsed into a request model and submitted through
 * NetworkManager. The network callbacks then finish the activity with RESULT_OK and transaction
 * and receipt extras, or with RESULT_CANCELED. Back presses step through WebView history first and
 * cancel only once no history is left.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.physical_planning_statement.SubmitPaymentPhysicalPlanningRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.SubmitPaymentPhysicalPlanningResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.physical_planning_statement.SubmitPaymentPhysicalPlanningRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

public class WebviewActivity extends CustomActionBarActivity {

    String moduleId;
    String requestType;
    String refNo;
    String name;
    String amount;
    String language;
    String landUsageId;
    String appTypeId;
    String trxTypeId;
    String pramRegionCode;
    String pramLandNo;
    @InjectView(R.id.wvPage)
    WebView wvPage;
    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * Redirect marker: any URL containing this prefix followed by "?StatusCode" is treated as the
     * gateway's result page and triggers the server submission.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    CommonActions commonActions;

    /**
     * Held for the progress-loader calls made from inside the anonymous WebViewClient.
     */
    Context mContext;
    String requesturl = "";
    boolean callFromMyServices=false;// true when opened from my services


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale change it makes is already in place when the
        // layout is inflated.
        if (SharkaController.getLang().equalsIgnoreCase("ar"))
            SharkaController.setLocale(new Locale("ar"));
        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        commonActions = new CommonActions(this);
        mContext = this;
        // Order matters here. initViews injects wvPage, and initObj builds requesturl; initWebview
        // needs both before it can load the page.
        initViews();
        initObj();
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
         wvPage.getSettings();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        // getExtras() returns null when the Intent has no extras, and the resulting exception is
        // caught so the title falls back to the physical planning one.
        try {
            callFromMyServices = this.getIntent().getExtras().getBoolean("call_from_my_services");
        }
        catch (Exception e)
        {
            callFromMyServices=false;
        }
        if(callFromMyServices)
        {
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        }
        else
        {
            setActionbarTitle(getResources().getString(R.string.physical_planning_action_bar_title));
        }

    }

    @Override
    public void initObj() {
        super.initObj();
        // Unlike setupActionbarViews, this method needs the Intent to carry an extras bundle. Any
        // missing key simply leaves its field null.
        moduleId = getIntent().getExtras().getString("ModuleID");
        requestType = getIntent().getExtras().getString("RequestType");
        refNo = getIntent().getExtras().getString("RefNo");
        language = getIntent().getExtras().getString("Language");
        name = getIntent().getExtras().getString("Name");
        pramRegionCode = getIntent().getExtras().getString("PramRegionCode");
        pramLandNo = getIntent().getExtras().getString("PramLandNo");
        appTypeId = getIntent().getExtras().getString("AppTypeID");
        landUsageId = getIntent().getExtras().getString("LandUsageID");
        trxTypeId = getIntent().getExtras().getString("TrxTypeID");
        amount = getIntent().getExtras().getString("Amount");

        // Must run after every field above is assigned, because the URL is built from them.
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Each visit starts without history, form data, cache, stored SSL decisions or cookies
        // left from an earlier session.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();
        // API 21 and above clear cookies with the asynchronous call; older versions use the
        // synchronous one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log4a.e("cookies Remove", "" + value);
                }
            });
        } else
            CookieManager.getInstance().removeAllCookie();
        // Re-enabled after the wipe so the gateway pages can set fresh session cookies.
        CookieManager.getInstance().setAcceptCookie(true);
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The base WebViewClient implementation cancels the load. The dialog only informs
                // the user, and its single button just dismisses it.
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
                builder.setMessage(R.string.error_message);
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final android.app.AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the gateway redirected back with the payment result
                if (url.contains(responseUrl)) {
                    // Returning false lets the WebView load the result page itself while the
                    // parsed parameters are submitted in parallel.
                    Log.d("string match", url);
                    // onPageFinished skips hiding the loader for this URL, so it stays visible
                    // through the submission.
                    CommonActions.showProgressLoader(mContext);
                    SubmitPaymentPhysicalPlanningRequestModel submitPayment = getQueryStringData(url);
                    sendSubmitPaymentRecord(submitPayment);
                    return false;
                } else if (url.contains("https://migs.mastercard.com.au")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    // Every other URL is loaded manually and shows the loader, which
                    // onPageFinished hides again.
                    view.loadUrl(url);
                    CommonActions.showProgressLoader(mContext);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                // Any load failure hides the loader and, when history exists, steps back one page.
                CommonActions.hideProgressLoader(); //hide the progress dialog
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    // canGoBack() guarantees an entry before the current one, so getCurrentIndex()
                    // - 1 is never negative.
                    String backUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
                    // The loader is shown only when the page being returned to will hide it again
                    // in onPageFinished.
                    if (!backUrl.contains("https://migs.mastercard.com.au")) {
                        CommonActions.showProgressLoader(mContext);
                    }
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Mirrors the two cases in shouldOverrideUrlLoading that should keep or skip the
                // loader.
                if (!url.contains(responseUrl) && !url.contains("https://migs.mastercard.com.au")) {
                    CommonActions.hideProgressLoader();
                }
            }
        });
        wvPage.loadUrl(requesturl);
    }

    private String getRequestURLWithParameters() {
        String returnUrl = "";
        // ModuleID is always appended, while each other parameter is added only when it is
        // non-empty. With moduleId "5", refNo "R1" and the rest empty, the result is the base URL
        // plus "?ModuleID=5&RefNo=R1".
        returnUrl = Tags.NEW_PAYMENT_GATEWAY_REQUEST_URL + "?ModuleID=" + Uri.encode(moduleId);
        if (!CommonObjects.testEmpty(requestType))
            returnUrl += "&RequestType=" + Uri.encode(requestType);
        if (!CommonObjects.testEmpty(refNo))
            returnUrl += "&RefNo=" + Uri.encode(refNo);
        if (!CommonObjects.testEmpty(language))
            returnUrl += "&Language=" + Uri.encode(language);
        if (!CommonObjects.testEmpty(name))
            returnUrl += "&Name=" + Uri.encode(name);
        if (!CommonObjects.testEmpty(pramRegionCode))
            returnUrl += "&PramRegionCode=" + Uri.encode(pramRegionCode);
        if (!CommonObjects.testEmpty(pramLandNo))
            returnUrl += "&PramLandNo=" + Uri.encode(pramLandNo);
        if (!CommonObjects.testEmpty(appTypeId))
            returnUrl += "&AppTypeID=" + Uri.encode(appTypeId);
        if (!CommonObjects.testEmpty(landUsageId))
            returnUrl += "&LandUsageID=" + Uri.encode(landUsageId);
        if (!CommonObjects.testEmpty(trxTypeId))
            returnUrl += "&TrxTypeID=" + Uri.encode(trxTypeId);
        if (!CommonObjects.testEmpty(amount))
            returnUrl += "&Amount=" + Uri.encode(amount.replaceAll("\\.0*$", ""));
        return returnUrl;
    }

    /**
     * Only forwards to sendSubmitLandInfoData and discards the request object it returns.
     */
    private void sendSubmitPaymentRecord(SubmitPaymentPhysicalPlanningRequestModel submitPaymentRecordModel) {
        sendSubmitLandInfoData(submitPaymentRecordModel);
    }

    private BaseNetworkRequest sendSubmitLandInfoData(SubmitPaymentPhysicalPlanningRequestModel model) {
        Log4a.e("sendSubmitLandInfoData ", model.toString());
        BaseNetworkRequest baseNetworkRequest = null;
        try {
            baseNetworkRequest = new SubmitPaymentPhysicalPlanningRequest(model);
            // The answer arrives later through successWithData or responseWithError, tagged
            // SUBMIT_PAYMENT_PHYSICAL_PLANNING.
            NetworkManager.getInstance().executeRequest(baseNetworkRequest, this, NetworkRequestEnum.SUBMIT_PAYMENT_PHYSICAL_PLANNING);
        } catch (Exception e) {
            // Construction or dispatch failures are only logged here, preferring the exception's
            // cause when it has one.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return baseNetworkRequest;
    }

    private SubmitPaymentPhysicalPlanningRequestModel getQueryStringData(String QueryStrings) {
        SubmitPaymentPhysicalPlanningRequestModel submitPaymentRecord = new SubmitPaymentPhysicalPlanningRequestModel();
        // Each field copies one query parameter, and a missing parameter becomes an empty string.
        // Names must match exactly, since getQueryParameter is case-sensitive; for example
        // "...?StatusCode=0&ReceiptNo=9" yields status "0", receipt "9" and an empty payVCode.
        submitPaymentRecord.setStatusCode(Uri.parse(QueryStrings).getQueryParameter("StatusCode") != null ? Uri.parse(QueryStrings).getQueryParameter("StatusCode") + "" : "");
        submitPaymentRecord.setPayVCode(Uri.parse(QueryStrings).getQueryParameter("payVCode") != null ? Uri.parse(QueryStrings).getQueryParameter("payVCode") + "" : "");
        submitPaymentRecord.setReceiptNo(Uri.parse(QueryStrings).getQueryParameter("ReceiptNo") != null ? Uri.parse(QueryStrings).getQueryParameter("ReceiptNo") + "" : "");
        // The gateway's PaymentDate parameter fills the model's receipt date.
        submitPaymentRecord.setReceiptDate(Uri.parse(QueryStrings).getQueryParameter("PaymentDate") != null ? Uri.parse(QueryStrings).getQueryParameter("PaymentDate") + "" : "");
        submitPaymentRecord.setPaymentMethod(Uri.parse(QueryStrings).getQueryParameter("PayMethod") != null ? Uri.parse(QueryStrings).getQueryParameter("PayMethod") + "" : "");
        // The reference number comes from the launching Intent, not from the redirect URL.
        submitPaymentRecord.setReferenceNo(refNo);
        return submitPaymentRecord;
    }

    @Override
    public void onBackPressed() {
        if (wvPage.canGoBack()) {
            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
            // Same history step as in onReceivedError; the index is valid because canGoBack()
            // returned true.
            String backUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();
            if (!backUrl.contains("https://migs.mastercard.com.au")) {
                CommonActions.showProgressLoader(mContext);
            }
            wvPage.goBack();
        } else {
            Intent in = new Intent();
            // isBackPressed lets the caller tell a user cancel apart from a failed payment,
            // because the failure result does not carry this extra.
            in.putExtra("isBackPressed", true);
            setResult(Activity.RESULT_CANCELED, in);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestEnum) {
        super.successWithData(data, requestEnum);

        // Only the payment submission is handled; every other request type is left to the
        // superclass.
        switch (requestEnum) {
            case SUBMIT_PAYMENT_PHYSICAL_PLANNING:
                SubmitPaymentPhysicalPlanningResponseModel submitPaymentResult = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPhysicalPlanningResponseModel.class);
                Log.e("Transaction completed", "" + submitPaymentResult.toString());
                // Success requires status exactly "0" and a transaction number that is non-null
                // and passes testEmpty. Every other case, including a null status, is reported as
                // failure.
                if (submitPaymentResult.getStatus() != null && submitPaymentResult.getStatus().equals("0") && submitPaymentResult.getTransactionNo() != null && !CommonObjects.testEmpty(submitPaymentResult.getTransactionNo())) {
                    pushDatatoParenetSuccessActivity(submitPaymentResult);
                } else {
                    pushDatatoParenetFailureActivity();
                }
                break;
        }
    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum requestEnum) {
        super.responseWithError(exception, requestEnum);
        switch (requestEnum) {
            case SUBMIT_PAYMENT_PHYSICAL_PLANNING:
                Log4a.e("SUBMIT_PAYMENT_PHYSICAL_PLANNING", exception.toString());
                pushDatatoParenetFailureActivity();
                break;
        }
    }

    /**
     * Failure result: RESULT_CANCELED with empty transactionNo and receiptNo extras.
     */
    private void pushDatatoParenetFailureActivity() {
        Intent in = new Intent();
        in.putExtra("transactionNo", "");
        in.putExtra("receiptNo", "");
        setResult(Activity.RESULT_CANCELED, in);
        finish();
    }

    /**
     * Success result: RESULT_OK carrying the whole response plus its transaction and receipt
     * numbers as strings.
     */
    private void pushDatatoParenetSuccessActivity(SubmitPaymentPhysicalPlanningResponseModel submitPaymentResult) {
        Intent in = new Intent();//Send Back result to Parent Activity
        in.putExtra("result", submitPaymentResult);
        in.putExtra("transactionNo", ""+ submitPaymentResult.getTransactionNo());
        in.putExtra("receiptNo", ""+ submitPaymentResult.getReceiptNo());
        setResult(Activity.RESULT_OK, in);
        finish();
    }
}
