/*
 * Runs a payment in a WebView and returns the outcome to the calling activity. onCreate loads the
 * layout, binds wvPage, reads the payment details from the intent extras and builds the gateway
 * request URL, then clears browser state and loads that URL. When the page moves to a URL
 * containing the response address, its query parameters are packed into a payment bean and posted
 * to the server. onResponseListener then closes the activity with RESULT_OK or RESULT_CANCELED and
 * a "result" extra. A progress indicator covers loading and is hidden when a page finishes, a load
 * fails or the server replies.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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

public class WebviewActivity extends CustomActionBarActivity implements JsonResponseListener {

    @InjectView(R.id.wvPage)
    WebView wvPage;
    CommonActions ca;
    String referenceNumber, appType, trxTypeId, landUsageId, areaCode, govNum, ownerName, orderNo, totalFees;
    int appTypeInt, landUsageIdInt;
    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * Any URL containing this base address followed by "?StatusCode" is treated as the gateway's
     * reply; see shouldOverrideUrlLoading.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    String requesturl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change language
        if (SharkaController.lang.equalsIgnoreCase("ar")) {
            SharkaController.setLocale(new Locale("ar"));
        }
        //setting layout
        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        // Order matters: initViews binds wvPage, initObj creates ca and builds requesturl, and
        // initWebview uses all three. Swapping these calls leaves fields null when they are used.
        initViews();
        initObj();
        initWebview();
    }

    //**          region init

    /*
    * Function to setup views in actionbar
    * */
    private void setupActionbarViews() {
        //init toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        //init views
        setActionbarTitle(getResources().getString(R.string.eservice_myservices));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        wvPage.getSettings();
    }

    /**
     * Shows progress and posts the bean. This activity is set as the listener before the post, so
     * the reply arrives in onResponseListener.
     */
    private void sendSubmitPaymentRecord(BasePaymentRequestBean paymentitemsBean) {
        ca.showProgress();
        Log4a.e("sendSubmitModel", paymentitemsBean.toString());
        submitpaymentRequest = new SubmitRecordPaymentRequest(this, paymentitemsBean);
        submitpaymentRequest.setResponseListener(this);
        submitpaymentRequest.postsaveApplicationPayment();
    }

    /**
     * Example: a URL ending "?StatusCode=0&ReceiptNo=55" gives StatusCode "0", receipt number
     * "55", and empty strings for payVCode, PaymentDate and PayMethod. A missing parameter becomes
     * "" rather than null. The reference number comes from the intent extras, not from the URL.
     */
    private BasePaymentRequestBean getQueryStringData(String url) {
        BasePaymentRequestBean bean = new BasePaymentRequestBean();
        bean.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        bean.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        bean.setRecieptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        bean.setRecieptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        bean.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        bean.setReferenceNo(referenceNumber);
        return bean;
    }

    @Override
    public void onBackPressed() {
        // If there is history, goes back one page. canGoBack ensures the current index minus one
        // is a valid entry. Progress is shown unless that earlier entry is on the gateway host,
        // because onPageFinished never hides progress there.
        if (wvPage.canGoBack()) {
            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
            if (!mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au"))
                ca.showProgress();
            wvPage.goBack();
        } else {
            // At the first page, returns RESULT_CANCELED with "isBackPressed" set to true and no
            // "result" extra. This lets the caller tell a user exit apart from a failed payment,
            // which carries "result".
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isBackPressed", true);
            setResult(RESULT_CANCELED, returnIntent);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        ca = new CommonActions(this);
        // All of these extras are expected. A null extras bundle throws here, and app_type and
        // land_usage must parse as numbers.
        areaCode = getIntent().getExtras().getString("areaCode");
        govNum = getIntent().getExtras().getString("govNum");
        ownerName = getIntent().getExtras().getString("ownerName");
        orderNo = getIntent().getExtras().getString("orderNo");
        totalFees = getIntent().getExtras().getString("fees");
        referenceNumber = getIntent().getExtras().getString("refnumber");
        appType = getIntent().getExtras().getString("app_type");
        // Numbers arrive as decimal text: "3.0" parses to 3.0 and truncates to 3. Null or
        // non-numeric text throws.
        appTypeInt = Double.valueOf(appType).intValue();
        trxTypeId = getIntent().getExtras().getString("trx_type");
        landUsageId = getIntent().getExtras().getString("land_usage");
        landUsageIdInt = Double.valueOf(landUsageId).intValue();
        // Progress is shown before the first load and stays up until onPageFinished or
        // onReceivedError hides it.
        ca.showProgress();
        requesturl = getRequestURLWithParameters();
    }

    //init webview
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        // JavaScript is enabled for the gateway pages. History, form data, cache and SSL choices
        // are wiped so each payment starts without leftovers from an earlier session.
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();
        // From API 21, cookies are removed asynchronously and the result is logged; older versions
        // use the synchronous call. Cookies are then accepted again for the new session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log4a.e("cookies Remove", value + "");
                }
            });
        } else {
            //noinspection deprecation
            CookieManager.getInstance().removeAllCookie();
        }
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // A certificate error opens a dialog whose two buttons and cancel action all call
                // handler.cancel, so the page with the error never loads.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebviewActivity.this);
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
                // On a response URL the query becomes a bean and is submitted, and returning false
                // lets the WebView load that URL itself. Any other URL is loaded explicitly into
                // the same view, and true marks it as handled.
                if (url != null && url.contains(responseUrl)) {
                    Log4a.d("string match", url);
                    BasePaymentRequestBean bean = getQueryStringData(url);
                    sendSubmitPaymentRecord(bean);
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides progress and stops the failed load, ignoring any exception. If there is
                // history, it steps back a page using the same progress rule as onBackPressed.
                Log.d("OnError", description);
                ca.hideProgress();
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    if (!mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().contains("https://migs.mastercard.com.au"))
                        ca.showProgress();
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages on the gateway host leave the progress indicator as it is; every other
                // page hides it.
                if (!url.contains("https://migs.mastercard.com.au"))
                    ca.hideProgress();
            }
        });
        wvPage.loadUrl(requesturl);
        Log4a.e("URL=>Wbvview", "" + requesturl);
    }

    /**
     * Example: fees "100", AppType 3, trx_type "7", areaCode null and govNum "12" give
     * "...?Amount=100&ServiceType=4&AppType=3&TrxTypeId=7&govNum=12&LandUsageId=..." followed by
     * Language, Name and RefNo. areaCode and govNum are added only when non-null. Area code, gov
     * number, name and order number are URI-encoded, while fees and trx type are inserted as
     * given.
     */
    private String getRequestURLWithParameters() {
        String tempAreaCode = "";
        String tempGovNo = "";
        if(areaCode != null)
            tempAreaCode = "&areaCode=" + Uri.encode(areaCode);
        if(govNum != null)
            tempGovNo = "&govNum=" + Uri.encode(govNum);

        return Tags.PAYMENT_GATEWAY_REQUEST_URL + "?" + "Amount=" + totalFees + "&ServiceType=4&AppType=" + appTypeInt + "&TrxTypeId=" + trxTypeId + tempAreaCode + tempGovNo +
                "&LandUsageId=" + landUsageIdInt + "&Language=" + SharkaController.getLang() + "&Name=" + Uri.encode(ownerName) + "&RefNo=" + Uri.encode(orderNo);
    }

    @Override
    public void onResponseListener(int reqCode, Exception e, JSONObject response) {
        // Progress is hidden first for every reply. A null response closes as a failure with an
        // empty bean. A non-null response with any other request code leaves the activity open.
        ca.hideProgress();
        if (response != null) {
            switch (reqCode) {
                case Tags.RESPONSE_SUBMIT_RECORD_PAYMENT:
                    SaveApplicationPaymentBean bean;
                    bean = new SaveApplicationPaymentBean(response);
                    // The server status parsed from the reply chooses between RESULT_OK and
                    // RESULT_CANCELED; both paths return the bean under "result" and close the
                    // activity.
                    if (bean.getBooleanServerStatus()) {
                        pushDatatoParenetSuccessActivity(bean);
                    } else {
                        pushDatatoParenetFailureActivity(bean);
                    }
                    break;
            }
        } else {
            pushDatatoParenetFailureActivity(new SaveApplicationPaymentBean());
        }
    }

    private void pushDatatoParenetFailureActivity(SaveApplicationPaymentBean result){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", result);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    private void pushDatatoParenetSuccessActivity(SaveApplicationPaymentBean result){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", result);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    //  endregion

}
