/*
 * Hosts a payment gateway page in a WebView and reports the outcome to the calling activity.
 * onCreate reads the intent extras into fields, builds the gateway request URL from them, wipes
 * WebView history, cache and cookies, then loads that URL. The WebViewClient watches each
 * navigation; when a URL carries the gateway response prefix with StatusCode, its query parameters
 * are copied into a BasePaymentRequestBean and posted through SubmitRecordPaymentRequest.
 * onResponseListener turns the server reply into a SaveApplicationPaymentBean and finishes with
 * RESULT_OK or RESULT_CANCELED under the extra "result". A progress loader covers most navigations
 * and is hidden when ordinary pages finish.
 */
package com.dalnovo.Sharka.Dev.application_payment;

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
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentRequestBean;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.selbetor.utils.logger.Log4a;

import java.util.Locale;

import org.json.JSONObject;

/**
 * The activity registers itself as the listener of its own submit request, so the server reply
 * arrives in onResponseListener.
 */
public class WebviewActivity extends CustomActionBarActivity implements JsonResponseListener {


    String appType, trxTypeId, landUsageId;
    int appTypeInt, landUsageIdInt;
    String areaCode;
    String govNum;
    String ownerName;
    String orderNo;
    String totalFees;
    String referenceNumber;

    Context mContext;
    CommonActions ca;
    @InjectView(R.id.wvPage)
    WebView wvPage;

    String requesturl = "";

    SubmitRecordPaymentRequest submitpaymentRequest;

    //Response query sring url to check parsed...
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";


    /**
     * The order matters: initViews binds wvPage, initObj fills the fields and requesturl from the
     * intent, and initWebview then configures wvPage and loads requesturl; running initWebview
     * before initObj would load the empty initial URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is changed only when the stored language is "ar", and before the layout is
        // inflated.
        if (SharkaController.lang.equalsIgnoreCase("ar"))
            SharkaController.setLocale(new Locale("ar"));
        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        ca = new CommonActions(this);
        mContext = this;
        initViews();
        initObj();
        initWebview();
    }


    private void setupActionbarViews() {
        //Setup custom actionbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        setActionbarTitle(getResources().getString(R.string.actionbar_title_application_payment));
        ImageButton ibback = (ImageButton) toolbar.findViewById(R.id.actionbar_ib_back);
        // With the toolbar back button hidden, leaving this screen goes through onBackPressed or
        // through a finished payment.
        ibback.setVisibility(View.GONE);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        final WebSettings webSettings = wvPage.getSettings();

    }


    /**
     * The reply reaches onResponseListener because this activity is set as listener before the
     * post is started.
     */
    private void sendSubmitPaymentRecord(BasePaymentRequestBean submitRecordBean) {


        submitpaymentRequest = new SubmitRecordPaymentRequest(this, submitRecordBean);
        submitpaymentRequest.setResponseListener(this);
        submitpaymentRequest.postsaveApplicationPayment();
    }

    /**
     * Each gateway parameter missing from the URL becomes an empty string rather than null, and
     * the reference number comes from the intent, not the URL. Example: a query
     * "?StatusCode=0&ReceiptNo=77" gives status "0", receipt "77" and empty payVCode, date and
     * method.
     */
    private BasePaymentRequestBean getQueryStringData(String url) {

        BasePaymentRequestBean submitRecordBean = new BasePaymentRequestBean();
        submitRecordBean.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        submitRecordBean.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        submitRecordBean.setRecieptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        submitRecordBean.setRecieptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        submitRecordBean.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        submitRecordBean.setReferenceNo(referenceNumber);

        return submitRecordBean;
    }

    @Override 
    public void onBackPressed() {

        if (wvPage.canGoBack()) {


            WebBackForwardList history = wvPage.copyBackForwardList();
            // The entry one before the current index is the page goBack will show; the loader is
            // shown for it unless it is on the gateway host, because onPageFinished never hides
            // the loader for gateway-host pages.
            int lastItemIndex = history.getCurrentIndex() - 1;
            WebHistoryItem lastBackItem = history.getItemAtIndex(lastItemIndex);

            String url = lastBackItem.getUrl();


            if (!url.contains("https://migs.mastercard.com.au")) {

                CommonActions.showProgressLoader(mContext);
            }

            wvPage.goBack();
        } else {
            // With no history left, the caller gets RESULT_CANCELED with isBackPressed true, which
            // tells a user exit apart from a failed payment, whose result carries the "result"
            // bean instead.
            Intent i = new Intent();
            i.putExtra("isBackPressed", true);
            setResult(RESULT_CANCELED, i);
            finish();
            super.onBackPressed();
        }

    }

    @Override
    public void initObj() {
        super.initObj();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        areaCode = getIntent().getExtras().getString("areaCode");
        govNum = getIntent().getExtras().getString("govNum");
        ownerName = getIntent().getExtras().getString("ownerName");
        orderNo = getIntent().getExtras().getString("orderNo");
        totalFees = getIntent().getExtras().getString("fees");
        referenceNumber = getIntent().getExtras().getString("refnumber");

        appType = getIntent().getExtras().getString("app_type");
        // The value is parsed as a double and truncated, so "3" and "3.0" both give 3; a missing
        // or non-numeric value throws and onCreate fails.
        appTypeInt = new Double(appType).intValue();

        trxTypeId = getIntent().getExtras().getString("trx_type");

        landUsageId = getIntent().getExtras().getString("land_usage");
        landUsageIdInt = new Double(landUsageId).intValue();

        // Built here because it reads every field set above.
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        final WebSettings webSettings = wvPage.getSettings();
        // JavaScript is turned on so gateway pages can run their scripts.
        webSettings.setJavaScriptEnabled(true);

        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // History, form data, cache and SSL choices are cleared before the first load, so nothing
        // from an earlier session carries over and canGoBack starts false.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();


        // removeAllCookies with a callback exists from API 21; older devices use the synchronous
        // removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // api level >= 21


            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {

                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    Log4a.e("cookies Remove", aBoolean + "");
                }
            });

        } else {

            CookieManager.getInstance().removeAllCookie();
        }


        // Cookies are accepted again after the wipe so the gateway session can set its own.
        CookieManager.getInstance().setAcceptCookie(true);
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // The base implementation cancels the load, so the page with the certificate error
                // is not shown; the dialog only informs the user, and the loader started by the
                // navigation is hidden.
                super.onReceivedSslError(view, handler, error);
                CommonActions.hideProgressLoader();

                final AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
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


                // A URL containing the response prefix plus "?StatusCode" means the gateway has
                // redirected back with the outcome; the loader stays up until onResponseListener
                // hides it, since onPageFinished skips this URL.
                if (url.contains(responseUrl)) {

                    Log.d("string match", url);
                    CommonActions.showProgressLoader(mContext);
                    BasePaymentRequestBean submitRecordBean = getQueryStringData(url);
                    sendSubmitPaymentRecord(submitRecordBean);


                    // Returning false lets the WebView load the response URL itself while the
                    // submit request runs.
                    return false;
                } else if (url.contains("https://migs.mastercard.com.au")) {

                    // Gateway-host URLs load without a loader, matching onPageFinished, which
                    // never hides it for them.
                    view.loadUrl(url);

                } else {
                    view.loadUrl(url);
                    CommonActions.showProgressLoader(mContext);
                }


                // True tells the WebView this navigation is already handled by the loadUrl calls
                // above.
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                // Exceptions from stopLoading are ignored so the step back below still runs.
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }

                // Same step back as in onBackPressed, leaving the failed page for the previous
                // entry; with no history the failed page stays, with the loader hidden.
                if (wvPage.canGoBack()) {


                    WebBackForwardList history = wvPage.copyBackForwardList();
                    int lastItemIndex = history.getCurrentIndex() - 1;
                    WebHistoryItem lastBackItem = history.getItemAtIndex(lastItemIndex);

                    String url = lastBackItem.getUrl();

                    if (!url.contains("https://migs.mastercard.com.au")) {


                        CommonActions.showProgressLoader(mContext);
                    }

                    wvPage.goBack();
                }

            }

            @Override

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The loader is hidden only for ordinary pages; on the response URL it stays until
                // the submit reply, and gateway-host pages load without one.
                if (!url.contains(responseUrl)) {

                    if (!url.contains("https://migs.mastercard.com.au")) {

                        CommonActions.hideProgressLoader();
                    }
                }


            }
        });
        //Load webview
        wvPage.loadUrl(requesturl);
    }


    /**
     * areaCode and govNum are added only when non-null. areaCode, govNum, ownerName and orderNo
     * are URI-encoded. Example: fees "150", AppType 3, TrxTypeId "5", LandUsageId 1, no areaCode gives
     * "?Amount=150&ServiceType=3&AppType=3&TrxTypeId=5&LandUsageId=1&Language=…&Name=…&RefNo=…".
     */
    private String getRequestURLWithParameters() {
        StringBuilder stringBuilder = new StringBuilder();


        // Collected first so they land between TrxTypeId and LandUsageId; areaCode "A 1" becomes
        // "&areaCode=A%201".
        if (areaCode != null) {
            stringBuilder.append("&areaCode=" + Uri.encode(areaCode));
        }
        if (govNum != null) {
            stringBuilder.append("&govNum=" + Uri.encode(govNum));
        }


        // Amount and TrxTypeId go in unencoded, and AppType and LandUsageId use the truncated int
        // values from initObj.
        return Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount=" + totalFees + "&ServiceType=3&AppType=" + appTypeInt + "&TrxTypeId=" + trxTypeId + stringBuilder.toString()
                + "&LandUsageId=" + landUsageIdInt + "&Language=" + SharkaController.getLang() + "&Name="
                + Uri.encode(ownerName) + "&RefNo=" + Uri.encode(orderNo);
    }


    @Override
    public void onResponseListener(int requestCode, Exception e, JSONObject mainJsonObject) {

        // The loader shown for the response URL is hidden for every reply, whatever its outcome.
        CommonActions.hideProgressLoader();

        // Only the JSON body decides the outcome; a null body is reported to the caller as a
        // failure carrying an empty bean.
        if (mainJsonObject != null) {
            switch (requestCode) {

                case Tags.RESPONSE_SUBMIT_RECORD_PAYMENT:
                    final SaveApplicationPaymentBean bean = new SaveApplicationPaymentBean(mainJsonObject);

                    // getBooleanServerStatus picks RESULT_OK or RESULT_CANCELED; both results
                    // carry the parsed bean under "result".
                    if (bean.getBooleanServerStatus()) {


                        pushDatatoParenetSuccessActivity(bean);
                    } else {
                        pushDatatoParenetFailureActivity(bean);

                    }
                    break;


                // Any other request code leaves the activity open with the loader hidden.
                default:
                    break;
            }
        } else {
            SaveApplicationPaymentBean bean = new SaveApplicationPaymentBean();

            pushDatatoParenetFailureActivity(bean);


        }


    }

    /**
     * setResult runs before finish so the caller receives the result together with the bean.
     */
    private void pushDatatoParenetFailureActivity(SaveApplicationPaymentBean bean) {
        Intent intent = new Intent();
        intent.putExtra("result", bean);
        setResult(RESULT_CANCELED, intent);
        finish();
    }


    /**
     * Mirrors the failure path except for RESULT_OK.
     */
    private void pushDatatoParenetSuccessActivity(SaveApplicationPaymentBean bean) {
        Intent intent = new Intent();
        intent.putExtra("result", bean);
        setResult(RESULT_OK, intent);
        finish();
    }


}
