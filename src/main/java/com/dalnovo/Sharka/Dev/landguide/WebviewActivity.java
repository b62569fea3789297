/*
 * Runs a payment page inside a web view and reports the outcome to the activity that launched it.
 * On creation it reads the fees, refnumber, areaCode and govNum extras from the intent, builds the
 * gateway request URL from them, wipes web view history, cache and cookies, and loads that URL. A
 * web view client watches navigation. When a URL containing the response address appears, its
 * query parameters are copied into a payment bean and sent to the server, using the anonymous or
 * the logged-in request according to login state. The network callbacks then return RESULT_OK with
 * the result, or RESULT_CANCELED, and finish.
 */
package com.dalnovo.Sharka.Dev.landguide;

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
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentRequestBean;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.SubmitLandInfoDataResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.SubmitLandInfoDataAnonymousRequest;
import com.selbetor.networklayer.requests.landguide.SubmitLandInfoDataRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

public class WebviewActivity extends CustomActionBarActivity {

    String totalFees;
    String referenceNumber;
    /**
     * Marker searched for in navigated URLs: the configured response address followed by
     * ?StatusCode, so a URL such as RESPONSE_URL?StatusCode=0&ReceiptNo=77 counts as the gateway's
     * return.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    CommonActions ca;
    Context mContext;
    SubmitRecordPaymentRequest submitpaymentRequest;
    String areaCode;
    String govNum;
    @InjectView(R.id.wvPage)
    WebView wvPage;
    /**
     * Filled by initObj before initWebview loads it, so initObj must run first or the empty
     * default is what gets loaded.
     */
    String requesturl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only Arabic triggers a locale switch, and it is applied before the layout is set.
        if (SharkaController.getLang().equalsIgnoreCase("ar"))
            SharkaController.setLocale(new Locale("ar"));
        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        ca = new CommonActions(this);
        mContext = (Context) this;
        // Order matters: initViews injects wvPage, initObj builds requesturl from the intent, and
        // initWebview needs both.
        initViews();
        initObj();
        initWebview();
    }

    private void setupActionbarViews()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        setActionbarTitle(getResources().getString(R.string.land_guide_action_bar_title));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        // Fills wvPage through the generated injector; every later use of wvPage depends on this
        // running first.
        ButterKnife.inject(this);
        wvPage.getSettings();
    }


    /**
     * Method to send request to record payment for Land Info
     *
     * @param data payment bean
     */
    private void sendSubmitPaymentRecord(BasePaymentRequestBean data) {
        // The returned request is dropped; the outcome arrives later through successWithData or
        // responseWithError.
        sendSubmitLandInfoData(data);
    }

    private BaseNetworkRequest sendSubmitLandInfoData(BasePaymentRequestBean data) {
        Log4a.e("sendSubmitLandInfoData ", data.toString());
        BaseNetworkRequest paymentRequest = null;
        try {
            // Login state picks both the request class and its enum tag, and the tag decides which
            // case of successWithData handles the reply.
            if (!UserManager.getInstance().isUserLoggedIn()) {
                paymentRequest = new SubmitLandInfoDataAnonymousRequest(data);
                NetworkManager.getInstance().executeRequest(paymentRequest, this, NetworkRequestEnum.LAND_GUIDE_SUBMIT_LAND_INFO_DATA);
            } else {
                paymentRequest = new SubmitLandInfoDataRequest(data);
                NetworkManager.getInstance().executeRequest(paymentRequest, this, NetworkRequestEnum.LAND_GUIDE_SUBMIT_LAND_INFO_DATA_LOGGED_IN);
            }
        } catch (Exception e) {
            // A failure while building or sending is only logged, and the method returns the
            // request built so far, or null.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return paymentRequest;
    }

    /**
     * Method get data from the response URL
     */

    private BasePaymentRequestBean getQueryStringData(String url) {
        BasePaymentRequestBean recordPaymentBean = new BasePaymentRequestBean();

        // Each missing parameter becomes an empty string rather than null. For
        // ?StatusCode=0&ReceiptNo=77 the bean gets status 0 and receipt 77, with empty payVCode,
        // date and method.
        recordPaymentBean.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        recordPaymentBean.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        recordPaymentBean.setRecieptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        recordPaymentBean.setRecieptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        recordPaymentBean.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        recordPaymentBean.setReferenceNo(referenceNumber); // this number is obtained from activity bundle

        return recordPaymentBean;
    }

    @Override
    public void onBackPressed() {
        // With history, steps back one page and shows the loader unless the previous page is on
        // the fixed gateway host, since onPageFinished never hides the loader for that host.
        if (wvPage.canGoBack()) {

            WebBackForwardList webBackForwardList = wvPage.copyBackForwardList();
            // canGoBack being true means an entry exists before the current index, so the current
            // index minus one is valid.
            String historyUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
            if(!historyUrl.contains("https://migs.mastercard.com.au"))
                CommonActions.showProgressLoader(mContext);
            wvPage.goBack();
        } else {
            // Without history, the caller gets RESULT_CANCELED with isBackPressed true, which
            // tells a user exit apart from the failure result, which carries only an empty
            // transactionNo.
            Intent intent = new Intent();
            intent.putExtra("isBackPressed", true);
            setResult(RESULT_CANCELED, intent);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        // getInt yields 0 when fees is absent, so totalFees becomes "0"; every read here needs
        // getExtras to return a bundle.
        totalFees = String.valueOf(getIntent().getExtras().getInt("fees"));
        referenceNumber = getIntent().getExtras().getString("refnumber");
        areaCode = getIntent().getExtras().getString("areaCode");
        govNum = getIntent().getExtras().getString("govNum");
        // Built after the four fields above because the URL embeds all of them.
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {

        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Each payment starts from a blank state: history, form data, cache and remembered SSL
        // choices are cleared before the first load.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();
        // The callback form of cookie removal exists from Lollipop on; older versions use the
        // synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    Log4a.e("cookies Remove", value + "");
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        // Cookies are accepted again after the wipe, so pages loaded in this visit can still set
        // them.
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {

            // All three dialog paths call cancel on the handler, so tapping ok, tapping cancel and
            // dismissing the dialog end the same way.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // inform the user about the certificate error; the connection is not continued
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

            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Both sides are lowercased, so the response marker matches whatever its case in
                // the URL.
                if (url.toLowerCase().contains(responseUrl.toLowerCase())) {
                    Log.d("string match", url);
                    CommonActions.showProgressLoader(mContext);
                    BasePaymentRequestBean request = getQueryStringData(url);
                    // The loader stays up while the query data is submitted; returning false lets
                    // the web view load the response URL itself.
                    sendSubmitPaymentRecord(request);

                    return false;
                } else if (url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase())) {
                    view.loadUrl(url);
                } else {
                    // Other URLs are loaded by hand with the loader shown; returning true below
                    // stops the web view from loading them a second time.
                    view.loadUrl(url);
                    CommonActions.showProgressLoader(mContext);
                }
                return true;
            }

            // On a load failure the loader is hidden and loading stopped, then the view steps back
            // one entry, reshowing the loader by the same rule as onBackPressed.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                // Any exception from stopLoading is swallowed so the back step still runs.
                try {
                    wvPage.stopLoading();
                }catch (Exception e){
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList webBackForwardList = wvPage.copyBackForwardList();
                    String historyUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
                    if(!historyUrl.contains("https://migs.mastercard.com.au"))
                        CommonActions.showProgressLoader(mContext);
                    wvPage.goBack();
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Unlike shouldOverrideUrlLoading, both checks here are case sensitive.
                if (!url.contains(responseUrl) && !url.contains("https://migs.mastercard.com.au")) // to prevent making progress loader indefinite if it is showed while going back
                    CommonActions.hideProgressLoader();
            }
        });

        // Loads the URL built in initObj; all later navigation passes through the client set
        // above.
        wvPage.loadUrl(requesturl);
    }


    private String getRequestURLWithParameters() {
        // The optional parameters are added only when present and are URL-encoded; the amount and
        // language are inserted as they are.
        String parameters = "";
        if (areaCode != null)
            parameters = "&areaCode=" + Uri.encode(areaCode);
        if (govNum != null)
            parameters += "&govNum=" + Uri.encode(govNum);

        // Worked case, logged out, with fees 150, areaCode "A 1", govNum absent, language en and
        // ref R1:
        // REQUEST_URL?Amount=150&ServiceType=2&areaCode=A%201&Language=en&Name=anonymous&RefNo=R1.
        // When logged in, the encoded username replaces anonymous.
        if (!UserManager.getInstance().isUserLoggedIn())
            return Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount=" + totalFees + "&ServiceType=2" + parameters + "&Language=" + SharkaController.getLang() + "&Name=anonymous" + "&RefNo=" + Uri.encode(referenceNumber);
        else
            return Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount=" + totalFees + "&ServiceType=2" + parameters + "&Language=" + SharkaController.getLang() + "&Name=" + Uri.encode(UserManager.getInstance().getUsername()) + "&RefNo=" + Uri.encode(referenceNumber);
    }

    @Override
    public void successWithData(Object jsonResponse, NetworkRequestEnum requestTypeEnum) {
        super.successWithData(jsonResponse, requestTypeEnum);
        // Both request tags parse the same response model; status "0" counts as success, while a
        // null status or any other value returns the failure result.
        switch (requestTypeEnum) {

            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA:
                SubmitLandInfoDataResponseModel result = GsonUtil.getObjectFromJsonObject(jsonResponse, SubmitLandInfoDataResponseModel.class);
                Log.e("Transaction completed", result.toString() + "");
                if (result.getStatus() != null && result.getStatus().equals("0"))
                    pushDatatoParenetSuccessActivity(result);
                else
                    pushDatatoParenetFailureActivity();
                break;

            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA_LOGGED_IN:
                SubmitLandInfoDataResponseModel result1 = GsonUtil.getObjectFromJsonObject(jsonResponse, SubmitLandInfoDataResponseModel.class);
                if (result1.getStatus() != null && result1.getStatus().equals("0"))
                    pushDatatoParenetSuccessActivity(result1);
                else
                    pushDatatoParenetFailureActivity();
                break;
        }
    }

    @Override
    public void responseWithError(Exception networkError, NetworkRequestEnum requestTypeEnum) {
        super.responseWithError(networkError, requestTypeEnum);
        // A network error on either submit request ends the activity with the failure result;
        // other tags are passed over.
        switch (requestTypeEnum) {

            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA:
            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA_LOGGED_IN:
                Log4a.e("LAND_GUIDE_SUBMIT_LAND_INFO_DATA", networkError.toString());
                pushDatatoParenetFailureActivity();
                break;
        }
    }


    /**
     * Failure returns RESULT_CANCELED with an empty transactionNo and no isBackPressed flag.
     */
    private void pushDatatoParenetFailureActivity() {

        Intent intent = new Intent();
        intent.putExtra("transactionNo", "");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Returns the whole response model under result, plus a transactionNo chosen by login state;
     * concatenating with an empty string turns a null number into the text null.
     */
    private void pushDatatoParenetSuccessActivity(SubmitLandInfoDataResponseModel result) {

        Intent intent = new Intent();
        intent.putExtra("result", result);


        if (!UserManager.getInstance().isUserLoggedIn())
            intent.putExtra("transactionNo", result.getReceiptNo() + "");// receipt number for anonymous users
        else
            intent.putExtra("transactionNo", result.getTransactionNo() + "");//for real transaction number
        setResult(RESULT_OK, intent);
        finish();
    }

}
