/*
 * Runs a granted-land certificate payment page inside a WebView and reports the outcome to the
 * activity that launched it. Startup reads RefNo, TrxTypeId and name from the intent, builds the
 * gateway request URL from them and the current language, wipes WebView history, cache and
 * cookies, and loads that URL. When a navigation URL contains the response URL, its query
 * parameters are copied into a request model and sent through NetworkManager. The network
 * callbacks then finish the activity with RESULT_OK and the response, or with RESULT_CANCELED. A
 * progress loader is shown while pages load and hidden when they finish or fail.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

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
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GrantedLandRequest;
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
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

/**
 * onCreate fixes the call order: initViews must inject wvPage before anything touches it, and
 * initObj must read the extras and build requesturl before initWebview loads it.
 */
public class WebviewActivity extends CustomActionBarActivity {
    @InjectView(R.id.wvPage)
    WebView wvPage;
    Context mContext;
    CommonActions ca;
    String requesturl = "";
    /**
     * This value is matched case-insensitively as a substring of each navigated URL, so any URL
     * containing the response URL followed by ?StatusCode counts as the payment-result redirect.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    String User_Name, referenceNumber, TrxTypeId;
    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * This flag only chooses the toolbar title.
     */
    boolean callFromMyServices = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the language "ar" (in any case) changes the locale, and the change happens before
        // setContentView inflates the layout.
        if (SharkaController.getLang().equalsIgnoreCase("ar")) {
            SharkaController.setLocale(new Locale("ar"));
        }

        setContentView(R.layout.activity_webview);
        ca = new CommonActions(this);
        mContext = this;

        setupActionbarViews();


        initViews();
        initObj();
        initWebview();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));

        try {
            // If the extras bundle is missing, b is null and getBoolean throws, which the catch
            // turns into false; a bundle without the key also gives false.
            Bundle b = getIntent().getExtras();
            callFromMyServices = b.getBoolean("call_from_my_services");
        } catch (Exception ex) {
            callFromMyServices = false;
        }

        if (callFromMyServices) {
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        } else {
            setActionbarTitle(getResources().getString(R.string.issuing_certificate_of_granted_land));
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
        // This fills wvPage from the layout; every later use of wvPage depends on it running
        // first.
        ButterKnife.inject(this);
        wvPage.getSettings();
    }

    /**
     * A parameter missing from the redirect becomes an empty string rather than null. PaymentDate
     * maps to the receipt date and PayMethod to the payment method, and the reference number comes
     * from the intent. Example: "...?StatusCode=0&ReceiptNo=77" gives status "0" and receipt "77",
     * and leaves payVCode, date and method empty.
     */
    private SubmitPaymentPreapprovedRequestModel getQueryStringData(String redirectUrl) {
        SubmitPaymentPreapprovedRequestModel model = new SubmitPaymentPreapprovedRequestModel();

        model.setPayVCode(Uri.parse(redirectUrl).getQueryParameter("payVCode")!=null ? Uri.parse(redirectUrl).getQueryParameter("payVCode") : "");
        model.setStatusCode(Uri.parse(redirectUrl).getQueryParameter("StatusCode")!=null ? Uri.parse(redirectUrl).getQueryParameter("StatusCode") : "");
        model.setReceiptNo(Uri.parse(redirectUrl).getQueryParameter("ReceiptNo")!=null ? Uri.parse(redirectUrl).getQueryParameter("ReceiptNo") : "");
        model.setReceiptDate(Uri.parse(redirectUrl).getQueryParameter("PaymentDate")!=null ? Uri.parse(redirectUrl).getQueryParameter("PaymentDate") : "");
        model.setPaymentMethod(Uri.parse(redirectUrl).getQueryParameter("PayMethod")!=null ? Uri.parse(redirectUrl).getQueryParameter("PayMethod") : "");

        model.setReferenceNo(referenceNumber);

        return model;
    }

    @Override
    public void onBackPressed() {
        // The WebView steps back through its history while it can; with no page behind, the
        // activity ends as a cancelled payment.
        if (wvPage.canGoBack()) {
            WebBackForwardList webBackForwardList = wvPage.copyBackForwardList();
            // canGoBack means an entry exists before the current one, so index - 1 is valid. The
            // loader is skipped for the card-gateway host because onPageFinished never hides it
            // there.
            String previousUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
            if (!previousUrl.contains("https://migs.mastercard.com.au")) {
                CommonActions.showProgressLoader(mContext);
            }
            wvPage.goBack();
        } else {
            pushDatatoParenetFailureActivity();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        // These extras feed getRequestURLWithParameters, so they are read before requesturl is
        // built. A launch without any extras throws here.
        referenceNumber = getIntent().getExtras().getString("RefNo");
        TrxTypeId = getIntent().getExtras().getString("TrxTypeId");
        User_Name = getIntent().getExtras().getString("name");

        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Start from a clean state for every payment session
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        // removeAllCookies with a callback exists from API 21; older devices fall back to the
        // deprecated synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    Log4a.e("cookies Remove", "" + aBoolean);
                }
            });
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        // Cookies are still accepted after the wipe, so pages loaded in this session can set fresh
        // cookies.
        CookieManager.getInstance().setAcceptCookie(true);
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // The base implementation cancels the load, so the page with the certificate error
                // is not shown. The dialog only informs the user, and its cancel button just
                // dismisses it.
                super.onReceivedSslError(view, handler, error);

                AlertDialog.Builder sslerror = new AlertDialog.Builder(WebviewActivity.this);
                sslerror.setMessage(R.string.error_message);
                sslerror.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog ed = sslerror.create();
                ed.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Gateway redirected back with the payment result
                if (url.toLowerCase().contains(responseUrl.toLowerCase())) {
                    Log.d("string match", url);
                    // The loader stays up for the submit request: onPageFinished does not hide it
                    // for the response URL, and sendSubmitPaymentRecord hides it only if dispatch
                    // throws.
                    CommonActions.showProgressLoader(mContext);
                    SubmitPaymentPreapprovedRequestModel submitRequestModel = getQueryStringData(url);
                    Log.e("query string model", new Gson().toJson(submitRequestModel));

                    sendSubmitPaymentRecord(submitRequestModel);

                    // Returning false lets the WebView load the redirect itself while the submit
                    // request is in flight.
                    return false;
                } else
                if (url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase())) {
                    view.loadUrl(url);
                }
                else {
                    view.loadUrl(url);
                    CommonActions.showProgressLoader(mContext);
            }
                // The URL was already loaded explicitly above, so returning true stops the WebView
                // from loading it a second time.
                return true;
            }

            // This older error callback hides the loader, stops loading and goes back one page. It
            // shows the loader again unless the page behind is on the gateway host. With no
            // history, the WebView stays on the failed page.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                CommonActions.hideProgressLoader();
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList webBackForwardList = wvPage.copyBackForwardList();
                    String previousUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
                    if (!previousUrl.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase())) {
                        CommonActions.showProgressLoader(mContext);
                    }
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loader is hidden on every page except the result redirect, where it waits
                // for the submit reply, and pages on the gateway host.
                if (!(url.toLowerCase().contains(responseUrl.toLowerCase()) ||
                        url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase()))) {
                    CommonActions.hideProgressLoader();
                }
            }
        });
        wvPage.loadUrl(requesturl);
    }

    /**
     * Wraps the model in a GrantedLandRequest and dispatches it, passing this activity, whose
     * successWithData and responseWithError handle the GRANTED_LAND_SUBMIT_PAYMENT reply. If
     * dispatch throws, the loader is hidden and the error logged, leaving the user on the WebView.
     */
    private void sendSubmitPaymentRecord(SubmitPaymentPreapprovedRequestModel submitPaymentRequest) {
        Log4a.d("getServiceFee ", submitPaymentRequest.toString());

        GrantedLandRequest grantedLandRequest = new GrantedLandRequest(submitPaymentRequest);

        try {
            NetworkManager.getInstance().executeRequest(grantedLandRequest, this, NetworkRequestEnum.GRANTED_LAND_SUBMIT_PAYMENT);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * The language is appended unencoded, while the three intent values are percent-encoded; for
     * example, RefNo "A 1" becomes "A%201".
     */
    private String getRequestURLWithParameters() {
        return Tags.NEW_PAYMENT_GATEWAY_REQUEST_URL_NEW
                + "?Lang=" + SharkaController.getLang()
                + "&RefNo=" + Uri.encode(referenceNumber)
                + "&TrxTypeId=" + Uri.encode(TrxTypeId)
                + "&Name=" + Uri.encode(User_Name);
    }

    @Override
    public void successWithData(Object result, NetworkRequestEnum requestType) {
        super.successWithData(result, requestType);

        // Other request types pass through untouched; only the submit-payment reply ends this
        // screen.
        switch (requestType) {

            case GRANTED_LAND_SUBMIT_PAYMENT:
                Log4a.e("GRANTED_LAND_SUBMIT_PAYMENT", result.toString());

                SubmitPaymentPreapprovedResponseModel submitGrantedLandPayment = GsonUtil
                        .getObjectFromJsonObject(result, SubmitPaymentPreapprovedResponseModel.class);

                Log.e("SubmitGrantedLand", new Gson().toJson(submitGrantedLandPayment));

                // "0" is the only success status; a null status or any other value, such as "1",
                // ends as a cancelled payment.
                if (submitGrantedLandPayment.getStatus() != null && submitGrantedLandPayment.getStatus().equals("0")) {
                    pushDatatoParenetSuccessActivity(submitGrantedLandPayment);
                } else {
                    pushDatatoParenetFailureActivity();
                }

                break;

        }


    }

    @Override
    public void responseWithError(Exception e, NetworkRequestEnum requestEnum) {
        super.responseWithError(e, requestEnum);

        switch (requestEnum) {
            case GRANTED_LAND_SUBMIT_PAYMENT:
                Log4a.e("GRANTED_LAND_SUBMIT_PAYMENT", e.toString());
                pushDatatoParenetFailureActivity();
                break;

        }
    }


    /**
     * This path returns RESULT_CANCELED with an empty transactionNo and closes the screen. It
     * serves the back button with no history, error replies and any non-success status.
     */
    private void pushDatatoParenetFailureActivity() {

        Intent errorIntent = new Intent();
        errorIntent.putExtra("transactionNo", "");
        setResult(RESULT_CANCELED, errorIntent);
        finish();
    }


    /**
     * The full response model goes back under "result". Users who are not logged in get the
     * receipt number as transactionNo, and logged-in users get the transaction number.
     */
    private void pushDatatoParenetSuccessActivity(SubmitPaymentPreapprovedResponseModel submitModel) {

        Intent errorIntent = new Intent();
        errorIntent.putExtra("result", submitModel);
        if (!UserManager.getInstance().isUserLoggedIn())
            errorIntent.putExtra("transactionNo", "" + submitModel.getReceiptNo());
        else
            errorIntent.putExtra("transactionNo", "" + submitModel.getTransactionNo());

        setResult(RESULT_OK, errorIntent);
        finish();
    }
}
