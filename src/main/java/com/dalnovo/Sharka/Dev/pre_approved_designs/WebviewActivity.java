/*
 * Runs a card payment inside a WebView and returns the outcome to the calling activity. The
 * gateway URL is built from the intent extras read in initObj, then loaded by initWebview. The
 * WebViewClient watches each navigation, and once a URL carries the gateway response path, its
 * query values are packed with the stored reference number into a request sent through
 * NetworkManager. The network callbacks, the back key with no history left, and that request
 * failing all end in setResult plus finish. A shared progress loader is shown when navigation
 * starts and hidden when pages finish, except around the gateway host.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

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
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.SubmitPaymentPreapprovedRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

public class WebviewActivity extends CustomActionBarActivity {
    @InjectView(R.id.wvPage)
    WebView wvPage;
    Context mContext;
    CommonActions ca;
    /**
     * Only gateway return URLs whose query starts with StatusCode hold this path; matching
     * ignores case on both sides.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    String requesturl = "";
    String areaCode, govNum, appTypeId, totalFees, referenceNumber, name;
    // request data

    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * Set from the optional call_from_my_services extra; it only chooses the toolbar title.
     */
    boolean callFromMyServices = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharkaController.getLang().equalsIgnoreCase("ar"))
            SharkaController.setLocale(new Locale("ar"));

        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        ca = new CommonActions(this);
        mContext = this;
        // initViews must run before initWebview because it injects wvPage, and initObj must also
        // run before it because it builds requesturl.
        initViews();
        initObj();
        initWebview();

    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        try {
            // A missing extras bundle makes getExtras return null, so the exception is caught and
            // the flag falls back to false.
            callFromMyServices = getIntent().getExtras().getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }

        if (callFromMyServices) {
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        } else {
            setActionbarTitle(getResources().getString(R.string.title_pre_approved_designs));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        wvPage.getSettings();

    }

    private SubmitPaymentPreapprovedRequestModel getQueryStringData(String url) {
        SubmitPaymentPreapprovedRequestModel data = new SubmitPaymentPreapprovedRequestModel();
        // Each absent query parameter becomes an empty string. For example, a URL with only
        // StatusCode=0&ReceiptNo=12 gives StatusCode "0", ReceiptNo "12", and "" for payVCode,
        // PaymentDate and PayMethod.
        data.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        data.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        data.setReceiptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        data.setReceiptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        data.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        // The reference number comes from the intent, not the gateway URL, so the submitted record
        // ties back to the caller's reference.
        data.setReferenceNo(referenceNumber);
        return data;

    }

    @Override
    public void onBackPressed() {
        if (wvPage.canGoBack()) {
            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
            // Looks at the previous history entry. The loader is skipped when going back onto the
            // gateway host, because onPageFinished never hides it for that host.
            if (!mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au")) {
                CommonActions.showProgressLoader(mContext);
            }
            wvPage.goBack();
        } else {
            // With no page history left, leaving counts as a cancelled payment.
            pushDatatoParenetFailureActivity();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        // getExtras() is used without a null check, so this activity expects to be started with
        // the fees, refnumber, areaCode, govNum, appType and name extras.
        totalFees = getIntent().getExtras().getString("fees");
        referenceNumber = getIntent().getExtras().getString("refnumber");
        areaCode = getIntent().getExtras().getString("areaCode");
        govNum = getIntent().getExtras().getString("govNum");
        appTypeId = getIntent().getExtras().getString("appType");
        name = getIntent().getExtras().getString("name");
        Log4a.e("areaCode ", "" + areaCode);
        Log4a.e("govNum ", "" + govNum);
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);

    }

    /**
     * init web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        wvPage.getSettings().setJavaScriptEnabled(true); // enable javascript
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // History, form data, cache and SSL choices are cleared, and cookies are removed below, so
        // each payment starts without state from an earlier session.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 cookie removal is asynchronous and reports through the callback; older
            // releases use the synchronous call below.
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    Log4a.e("cookies Remove", "" + aBoolean);
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {

            // The dialog can't be dismissed and offers only cancel, which calls handler.cancel and
            // stops the load. A page with an SSL error therefore never proceeds.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
                builder.setMessage(R.string.error_message);
                builder.setCancelable(false);
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Both sides are lower-cased, so a match ignores case. The response URL triggers
                // the server-side record submission while the loader stays up until the network
                // callback finishes the activity.
                if (url.toLowerCase().contains(responseUrl.toLowerCase())) {
                    Log.d("string match", url);
                    CommonActions.showProgressLoader(mContext);
                    SubmitPaymentPreapprovedRequestModel data = getQueryStringData(url);
                    sendSubmitPaymentRecord(data);
                    // Returning false lets the WebView load the response URL itself; the other
                    // branches load it by hand and return true.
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
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                // Any exception from stopLoading is ignored so the back navigation below still
                // runs.
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }

                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    // Same rule as onBackPressed: no loader when stepping back onto the gateway
                    // host.
                    if (!mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl()
                            .toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase())) {
                        CommonActions.showProgressLoader(mContext);
                    }
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // The loader stays visible on the response URL, since the submit request is still
                // running, and on the gateway host, where it was never shown.
                if (!url.toLowerCase().contains(responseUrl.toLowerCase())
                        && !url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase()))
                    CommonActions.hideProgressLoader();
            }
        });

        // load the URL
        wvPage.loadUrl(requesturl);

    }

    private void sendSubmitPaymentRecord(SubmitPaymentPreapprovedRequestModel data) {
        Log4a.d("getServiceFee ", data.toString());
        SubmitPaymentPreapprovedRequest serviceFeeRequest = new SubmitPaymentPreapprovedRequest(data);
        // If executeRequest throws, no callback will arrive, so the loader is hidden here and the
        // activity stays open on the current page.
        try {
            NetworkManager.getInstance().executeRequest(serviceFeeRequest, this, NetworkRequestEnum.SUBMIT_PAYMENT_PRE_APPROVED_NEW);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

    }

    private String getRequestURLWithParameters() {
        String result = "";
        if (areaCode != null) result += "&areaCode=" + Uri.encode(areaCode);
        if (govNum != null) result += "&govNum=" + Uri.encode(govNum);


        // The fee is parsed as a double and truncated, not rounded, so "150.75" becomes
        // Amount=150. areaCode and govNum are added only when present, and text values go through
        // Uri.encode. totalFees must be a parseable number.
        String url = Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount=" + (int) Double.parseDouble(totalFees) + result
                + "&ServiceType=5&Language=" + SharkaController.getLang() + "&Name=" + Uri.encode(name)
                + "&RefNo=" + Uri.encode(referenceNumber) + "&RequestType=1&TrxTypeId=100&AppType=" + appTypeId;
        return url;
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum request) {
        super.successWithData(data, request);

        switch (request) {
            case SUBMIT_PAYMENT_PRE_APPROVED_NEW:
                Log4a.e("SUBMIT_PAYMENT_PRE_APPROVED", data.toString());
                SubmitPaymentPreapprovedResponseModel response = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPreapprovedResponseModel.class);
                // Only the status string "0" counts as success; a null or any other status returns
                // a cancelled result.
                if (response.getStatus() != null && response.getStatus().equals("0")) {
                    pushDatatoParenetSuccessActivity(response);
                } else {
                    pushDatatoParenetFailureActivity();
                }
                break;
        }
    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum request) {
        super.responseWithError(e, request);
        switch (request) {
            case SUBMIT_PAYMENT_PRE_APPROVED_NEW:
                Log4a.e("SUBMIT_PAYMENT_PRE_APPROVED", e.toString());
                pushDatatoParenetFailureActivity();
                break;
        }
    }

    /**
     * The caller always receives an empty transactionNo with RESULT_CANCELED.
     */
    private void pushDatatoParenetFailureActivity() {
        Intent intent = new Intent();
        intent.putExtra("transactionNo", "");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private void pushDatatoParenetSuccessActivity(SubmitPaymentPreapprovedResponseModel response) {
        Intent intent = new Intent();
        intent.putExtra("result", response);
        // Guests receive the receipt number as transactionNo, and logged-in users receive the
        // transaction number; the "" prefix turns a null into the text "null".
        if (!UserManager.getInstance().isUserLoggedIn())
            intent.putExtra("transactionNo", "" + response.getReceiptNo());
        else intent.putExtra("transactionNo", "" + response.getTransactionNo());
        setResult(RESULT_OK, intent);
        finish();
    }


}
