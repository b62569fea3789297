/*
 * Hosts the online payment page for a locating-interlock transaction in a WebView and reports the
 * outcome to the launching activity. onCreate builds the gateway URL from the intent's RefNo and
 * TrxTypeId, wipes WebView history, cache and cookies, and loads it. The WebViewClient watches
 * navigations for the gateway's response URL; when it appears, the query string is parsed into a
 * request model and submitted through NetworkManager. The network callbacks then finish the
 * activity with RESULT_OK plus the response model, or RESULT_CANCELED. A progress loader is shown
 * on navigation and hidden in onPageFinished, except for pages on the external payment host.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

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

import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.location_interlock.model.SubmitLocatingInterlockRequest;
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

    @InjectView(R.id.wvPage)
    WebView wvPage;

    /**
     * Matches only when StatusCode is the first query parameter directly after the response base
     * URL, because the base and "?StatusCode" are joined as one substring.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    String requesturl = "";
    Context mContext;
    CommonActions ca;
    String referenceNumber;
    /**
     * Set once in initObj from the "RefNo" extra; it is copied into every submitted model, since
     * the gateway's response query does not supply it.
     */
    SubmitRecordPaymentRequest submitpaymentRequest;
    String TrxTypeId;
    boolean callFromMyServices = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Arabic locale is applied before setContentView so the layout and string resources
        // inflate in Arabic.
        if (SharkaController.getLang().equalsIgnoreCase("ar")) {
            SharkaController.setLocale(new Locale("ar"));
        }
        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        ca = new CommonActions(this);
        mContext = this;
        // Order matters: initViews binds wvPage, and initObj must build requesturl before
        // initWebview loads it.
        initViews();
        initObj();
        initWebview();

    }

    private void setupActionbarViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        try {
            // If the intent has no extras, getExtras() returns null and the resulting exception
            // falls through to the default of false.
            callFromMyServices = getIntent().getExtras().getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }

        if (callFromMyServices) {
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        } else {
            setActionbarTitle(getResources().getString(R.string.heading_locating_interlock));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        wvPage.getSettings();
    }


    /**
     * Each missing parameter becomes an empty string rather than null. Example:
     * "...?StatusCode=0&ReceiptNo=77" gives StatusCode "0", ReceiptNo "77" and empty payVCode,
     * receipt date and payment method.
     */
    private SubmitPaymentPreapprovedRequestModel getQueryStringData(String query) {
        SubmitPaymentPreapprovedRequestModel model = new SubmitPaymentPreapprovedRequestModel();
        model.setPayVCode(Uri.parse(query).getQueryParameter("payVCode") != null ? Uri.parse(query).getQueryParameter("payVCode") : "");
        model.setStatusCode(Uri.parse(query).getQueryParameter("StatusCode") != null ? Uri.parse(query).getQueryParameter("StatusCode") : "");
        model.setReceiptNo(Uri.parse(query).getQueryParameter("ReceiptNo") != null ? Uri.parse(query).getQueryParameter("ReceiptNo") : "");
        // The gateway's PaymentDate and PayMethod parameters are stored as the receipt date and
        // payment method.
        model.setReceiptDate(Uri.parse(query).getQueryParameter("PaymentDate") != null ? Uri.parse(query).getQueryParameter("PaymentDate") : "");
        model.setPaymentMethod(Uri.parse(query).getQueryParameter("PayMethod") != null ? Uri.parse(query).getQueryParameter("PayMethod") : "");

        model.setReferenceNo(referenceNumber);
        return model;
    }

    @Override
    public void onBackPressed() {
        if (wvPage.canGoBack()) {
            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
            // canGoBack guarantees the current index is at least 1, so index - 1 is valid. The
            // loader is skipped for the external payment host because onPageFinished never hides
            // it there.
            if (!mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au")) {
                CommonActions.showProgressLoader(mContext);
            }
            wvPage.goBack();
        } else {
            // With no page history left, backing out is reported to the caller as a cancelled
            // payment.
            pushDatatoParenetFailureActivity();
        }
    }

    @Override
    public void initObj() {
        super.initObj();

        // Requires the launching intent to carry extras; unlike the title flag, these reads are
        // not guarded.
        referenceNumber = getIntent().getExtras().getString("RefNo");
        TrxTypeId = getIntent().getExtras().getString("TrxTypeId");
        requesturl = getRequestURLWithParameters();

        Log4a.e("Request url = ", requesturl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {


        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Clearing history, form data, cache, SSL choices and cookies before the first load keeps
        // earlier payment sessions from leaking into this one.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        //Clear Cookies
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, cookie removal is asynchronous and reports through this callback;
            // older versions use the synchronous call below.
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log4a.e("cookies Remove", "" + value);
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }

        // Cookies are re-enabled after the wipe so the gateway can keep its own session during
        // this payment.
        CookieManager.getInstance().setAcceptCookie(true);
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Certificate errors are reported to the user and the load is never allowed to proceed
                AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
                builder.setMessage(R.string.error_message);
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
                // Returning false here lets the WebView go on loading the response page while the
                // parsed result is submitted in parallel; the loader shown stays up until a
                // network callback finishes the activity.
                if (url.contains(responseUrl)) {
                    Log.d("string match", url);

                    CommonActions.showProgressLoader(mContext);
                    SubmitPaymentPreapprovedRequestModel model = getQueryStringData(url);
                    sendSubmitPaymentRecord(model);
                    return false;
                } else {
                    // Every other navigation is loaded by hand and consumed by returning true;
                    // only pages outside the external payment host get a loader, matching the rule
                    // in onPageFinished.
                    if (url.contains("https://migs.mastercard.com.au")) {
                        view.loadUrl(url);
                    } else {
                        view.loadUrl(url);
                        CommonActions.showProgressLoader(mContext);
                    }
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    if (!mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au")) {
                        CommonActions.showProgressLoader(mContext);
                    }
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The response page is skipped so the loader raised for the submission remains
                // visible until the network result arrives.
                if (!url.contains(responseUrl) && !url.contains("https://migs.mastercard.com.au")) {
                    CommonActions.hideProgressLoader();
                }
            }
        });

        wvPage.loadUrl(requesturl);
    }

    /**
     * The result arrives asynchronously in successWithData or responseWithError under
     * SUBMIT_LOCATION_INTERLOCK. If executeRequest throws at once, only the loader is hidden and
     * the activity stays open.
     */
    private void sendSubmitPaymentRecord(SubmitPaymentPreapprovedRequestModel model) {
        Log4a.d("Submit Interlock - Web View Activity ", model.toString());
        SubmitLocatingInterlockRequest request = new SubmitLocatingInterlockRequest(model);
        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SUBMIT_LOCATION_INTERLOCK);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Submit Interlock - Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }


    /**
     * RefNo and TrxTypeId are URL-encoded. Example: Lang "ar", RefNo "R1", TrxTypeId "5" gives
     * base + "?Lang=ar&RefNo=R1&TrxTypeId=5".
     */
    private String getRequestURLWithParameters() {
        return Tags.NEW_PAYMENT_GATEWAY_REQUEST_URL_NEW
                + "?Lang=" + SharkaController.getLang()
                + "&RefNo=" + Uri.encode(referenceNumber) + "&TrxTypeId=" + Uri.encode(TrxTypeId);
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestType) {

        super.successWithData(data, requestType);
        switch (requestType) {
            case SUBMIT_LOCATION_INTERLOCK:
                Log4a.e("SUBMIT_PAYMENT_LOCATING_INTERLOCK", data.toString());
                SubmitPaymentPreapprovedResponseModel submitPaymentPreapprovedResponseModel = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPreapprovedResponseModel.class);
                // Only a status of exactly "0" counts as success; a null or any other status
                // reports failure.
                if (submitPaymentPreapprovedResponseModel.getStatus() != null && submitPaymentPreapprovedResponseModel.getStatus().equals("0"))
                    pushDatatoParenetSuccessActivity(submitPaymentPreapprovedResponseModel);
                else
                    pushDatatoParenetFailureActivity();

                break;
        }
    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestType) {
        super.responseWithError(e, requestType);
        switch (requestType) {
            case SUBMIT_LOCATION_INTERLOCK:
                Log4a.e("SUBMIT_PAYMENT_LOCATING_INTERLOCK", e.toString());
                pushDatatoParenetFailureActivity();
                break;
        }
    }


    /**
     * Failure always returns an empty transaction number with RESULT_CANCELED.
     */
    private void pushDatatoParenetFailureActivity() {
        Intent intent = new Intent();
        intent.putExtra("transactionNo", "");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void pushDatatoParenetSuccessActivity(SubmitPaymentPreapprovedResponseModel submitPaymentPreapprovedResponseModel) {
        Intent intent = new Intent();
        intent.putExtra("result", submitPaymentPreapprovedResponseModel);
        // Guest users get the receipt number and logged-in users the transaction number. A null
        // value is concatenated into the text "null", not an empty string.
        if (!UserManager.getInstance().isUserLoggedIn())
            intent.putExtra("transactionNo", "" + submitPaymentPreapprovedResponseModel.getReceiptNo());
        else
            intent.putExtra("transactionNo", "" + submitPaymentPreapprovedResponseModel.getTransactionNo());
        setResult(RESULT_OK, intent);
        finish();

    }
}
