/*
 * Shows a card payment page in a WebView and reports its outcome to the activity that started it.
 * onCreate reads payment details from the intent extras, builds the gateway request URL from them,
 * wipes old WebView and cookie state, and loads that URL. When the page navigates to a URL
 * containing responseUrl, its query values are parsed into a model and submitted through
 * NetworkManager. The reply arrives in successWithData or responseWithError and ends the activity
 * with RESULT_OK plus transaction and receipt numbers, or with RESULT_CANCELED. A progress loader
 * is shown before navigations and the submit, and hidden when pages finish, on load errors, or
 * when starting the submit throws.
 */
package com.dalnovo.Sharka.Dev.investment;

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
import android.webkit.WebHistoryItem;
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
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.SubmitLandPaymentInvestment_Request_Model;
import com.selbetor.networklayer.models.physical_planning_statement.SubmitPaymentPhysicalPlanningResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.SubmitLeaseInvestmentRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class InvestmentWebviewActivity extends CustomActionBarActivity {

    /**
     * Stays null until ButterKnife.inject runs in initViews, so nothing may touch it earlier in
     * onCreate.
     */
    @InjectView(R.id.wvPage)
    WebView wvPage;
    CommonActions ca;
    /**
     * Kept so the WebViewClient callbacks can pass a Context to showProgressLoader.
     */
    Context mContext;
    /**
     * Matches only when StatusCode directly follows the response URL's "?", so the gateway must
     * put StatusCode first in the query.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";

    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * Filled from intent extras in initObj and read by getRequestURLWithParameters; RefNo is also
     * copied into the submitted payment model.
     */
    String Amount, govNum, ServiceType, RefNo, Language, Name, areaCode, AppType, TrxTypeId, LandUsageId, RequestType, ModuleID;

    String requesturl = "";

    /**
     * Chooses the toolbar title only; it is false unless the extra "call_from_my_services" is
     * true.
     */
    boolean callFromMyServices = false;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        SharkaController.updateLocalization();
        // Runs after setContentView because it looks up the toolbar in that layout.
        setupActionbarViews();
        ca = new CommonActions(this);
        mContext = this;
        initViews();
        // Must run before initWebview, which loads the requesturl built here.
        initObj();
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        wvPage.getSettings();
    }


    @Override
    public void initObj() {
        super.initObj();
        // The launching intent must carry extras with a non-null Amount, since the split below
        // needs a string.
        Amount = getIntent().getExtras().getString("Amount");
        //if amount contains '.' than avoid tha part after '.'
        Amount = Amount.split("\\.")[0];
        govNum = getIntent().getExtras().getString("govNum");
        ServiceType = getIntent().getExtras().getString("ServiceType");
        RefNo = getIntent().getExtras().getString("RefNo");
        Language = getIntent().getExtras().getString("Language");
        Name = getIntent().getExtras().getString("Name");
        areaCode = getIntent().getExtras().getString("areaCode");
        AppType = getIntent().getExtras().getString("AppTypeID");
        TrxTypeId = getIntent().getExtras().getString("TrxTypeID");
        LandUsageId = getIntent().getExtras().getString("LandUsageID");
        RequestType = getIntent().getExtras().getString("RequestType");
        ModuleID = getIntent().getExtras().getString("ModuleID");

        // Built only after every extra above has been read, because each one decides a query
        // parameter.
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {

        // The gateway pages are loaded with JavaScript turned on.
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);


        // History, form data, cache files and remembered SSL choices are cleared so a new payment
        // starts with no state from an earlier one.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();


        // From Lollipop the asynchronous removeAllCookies is used, and its callback only logs
        // whether anything was removed.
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

        // Cookies are accepted again after the wipe so the gateway can keep a session during this
        // payment.
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // The load is refused on any SSL error; the dialog only informs, and its cancel
                // button just closes it.
                handler.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(InvestmentWebviewActivity.this);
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
                Log.e("Response url", responseUrl + " ");
                Log.e("URL", url + " ");

                // The gateway has redirected to the response URL: the loader stays up until the
                // submit result finishes the activity.
                if (url.contains(responseUrl)) {
                    Log.e("string match", url + " ");
                    CommonActions.showProgressLoader(mContext);

                    SubmitLandPaymentInvestment_Request_Model model = getQueryStringData(url);
                    submitPayment(model);
                    // Returning false lets the WebView load the response URL itself after the
                    // submit has started.
                    return false;
                }

                if (url.contains("https://migs.mastercard.com.au")) {
                    view.loadUrl(url);
                } else {

                    view.loadUrl(url);
                }

                // The URL was already loaded into the same view above, so true stops the WebView
                // from loading it a second time.
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.d("OnError", description);
                // The loader is hidden first so a failed page does not leave it on screen.
                CommonActions.hideProgressLoader();
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    int currentIndex = mWebBackForwardList.getCurrentIndex();
                    // currentIndex - 1 is a valid entry because canGoBack was true, so historyItem
                    // is the page before the failing one.
                    WebHistoryItem historyItem = mWebBackForwardList.getItemAtIndex(currentIndex - 1);
                    if (historyItem.getUrl().contains("https://migs.mastercard.com.au")) {

                    } else {
                        CommonActions.showProgressLoader(mContext);
                    }
                    wvPage.goBack();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For the response URL the loader stays visible until submitPayment's result
                // arrives; for gateway host pages it also stays, being hidden only by later
                // events.
                if (url.contains(responseUrl) || url.contains("https://migs.mastercard.com.au")) {

                } else {
                    CommonActions.hideProgressLoader();


                }
            }
        });

        // requesturl was already built by initObj, which onCreate calls before this method.
        wvPage.loadUrl(requesturl);
    }

    /**
     * Amount is always sent; each other value is added only when testEmpty reports it non-empty.
     * areaCode, govNum, Name and RefNo are URL-encoded; other values go in as given. For example,
     * Amount "150" with areaCode "7" and nothing else gives "?Amount=150&areaCode=7".
     */
    private String getRequestURLWithParameters() {
        //you can get the whole url link, i kept it in Tags.PAYMENT_GATEWAY_REQUEST_URL
        String url = Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount=" + Amount;

        if (!CommonObjects.testEmpty(areaCode))
            url = url + "&areaCode=" + Uri.encode(areaCode);

        if (!CommonObjects.testEmpty(ModuleID))
            url = url + "&ModuleID=" + ModuleID;

        if (!CommonObjects.testEmpty(govNum))
            url = url + "&govNum=" + Uri.encode(govNum);

        if (!CommonObjects.testEmpty(ServiceType))
            url = url + "&ServiceType=" + ServiceType;

        if (!CommonObjects.testEmpty(AppType))
            url = url + "&AppTypeID=" + AppType;

        if (!CommonObjects.testEmpty(TrxTypeId))
            url = url + "&TrxTypeID=" + TrxTypeId;

        if (!CommonObjects.testEmpty(LandUsageId))
            url = url + "&LandUsageID=" + LandUsageId;

        if (!CommonObjects.testEmpty(RequestType))
            url = url + "&RequestType=" + RequestType;

        if (!CommonObjects.testEmpty(Language))
            url = url + "&Language=" + Language;

        if (!CommonObjects.testEmpty(Name))
            url = url + "&Name=" + Uri.encode(Name);

        if (!CommonObjects.testEmpty(RefNo))
            url = url + "&RefNo=" + Uri.encode(RefNo);

        return url;
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        // A missing key makes getBoolean return false; the catch also gives false when the intent
        // has no extras.
        try {
            callFromMyServices = getIntent().getExtras().getBoolean("call_from_my_services");
        } catch (Exception e) {
            callFromMyServices = false;
        }
        if (callFromMyServices) {
            setActionbarTitle(getResources().getString(R.string.title_my_services));
        } else {
            setActionbarTitle(getResources().getString(R.string.lbl_investment_service));
        }

    }

    private SubmitLandPaymentInvestment_Request_Model getQueryStringData(String url) {
        SubmitLandPaymentInvestment_Request_Model model = new SubmitLandPaymentInvestment_Request_Model();
        // For "...?StatusCode=0&ReceiptNo=12", StatusCode becomes "0", ReceiptNo "12" and the
        // other three fields ""; any absent parameter becomes "", never null.
        model.StatusCode = Uri.parse(url).getQueryParameter("StatusCode") != null
                ? Uri.parse(url).getQueryParameter("StatusCode")
                : "";

        // The query key is read as lowercase "payVCode", unlike the model field.
        model.PayVCode = Uri.parse(url).getQueryParameter("payVCode") != null
                ? Uri.parse(url).getQueryParameter("payVCode")
                : "";

        model.ReceiptNo = Uri.parse(url).getQueryParameter("ReceiptNo") != null
                ? Uri.parse(url).getQueryParameter("ReceiptNo")
                : "";

        model.ReceiptDate = Uri.parse(url).getQueryParameter("PaymentDate") != null
                ? Uri.parse(url).getQueryParameter("PaymentDate")
                : "";

        model.PaymentMethod = Uri.parse(url).getQueryParameter("PayMethod") != null
                ? Uri.parse(url).getQueryParameter("PayMethod")
                : "";

        // Taken from the intent extra, not from the response URL.
        model.ReferenceNo = RefNo;

        return model;

    }


    //NETWORK CALLS:
    private BaseNetworkRequest submitPayment(SubmitLandPaymentInvestment_Request_Model model) {
        // Exceptions thrown while starting the request hide the loader and end with the failure
        // result. The returned request is not used by the caller here.
        SubmitLeaseInvestmentRequest request = new SubmitLeaseInvestmentRequest(model);
        try {
            // Passing this makes the outcome come back through successWithData or
            // responseWithError, matched by the enum given here.
            NetworkManager
                    .getInstance()
                    .executeRequest(
                            request,
                            this,
                            NetworkRequestEnum.INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest);
        } catch (Exception e) {
            e.printStackTrace();
            CommonActions.hideProgressLoader();
            pushDatatoParenetFailureActivity();
        }
        return request;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, showing the loader unless the previous page is on
        // the card gateway host.
        if (wvPage.canGoBack()) {
            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
            int currentIndex = mWebBackForwardList.getCurrentIndex();
            WebHistoryItem historyItem = mWebBackForwardList.getItemAtIndex(currentIndex - 1);
            if (!historyItem.getUrl().contains("https://migs.mastercard.com.au")) {
                CommonActions.showProgressLoader(mContext);
            }
            wvPage.goBack();
        } else {
            // isBackPressed lets the caller tell a user cancel apart from a failed payment, which
            // also uses RESULT_CANCELED.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isBackPressed", true);
            setResult(Activity.RESULT_CANCELED, returnIntent);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void successWithData(Object result, NetworkRequestEnum requestType) {
        super.successWithData(result, requestType);
        switch (requestType) {
            case INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest:
                Log.e("Transaction completed", "" + result.toString());
                SubmitPaymentPhysicalPlanningResponseModel model =
                        GsonUtil.getObjectFromJsonObject(result, SubmitPaymentPhysicalPlanningResponseModel.class);

                // Success needs status "0" and a non-empty transaction number; for example status
                // "0" with an empty transaction number still goes to the failure path.
                if (model.getStatus() != null
                        && model.getStatus().equals("0")
                        && model.getTransactionNo() != null
                        && !CommonObjects.testEmpty(model.getTransactionNo())
                        ) {
                    pushDatatoParenetSuccessActivity(model);
                } else {
                    pushDatatoParenetFailureActivity();
                }

                break;
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestType) {
        super.responseWithError(error, requestType);
        switch (requestType) {
            // Any network or parsing error for the submit ends the activity as a failed payment.
            case INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest:
                Log4a.e("INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest", error.toString());
                pushDatatoParenetFailureActivity();
                break;
        }
    }

    private void pushDatatoParenetFailureActivity() {
        // Empty transactionNo and receiptNo extras mark a failed payment, and no isBackPressed
        // extra is set.
        Intent intentSuccess = new Intent();
        intentSuccess.putExtra("transactionNo", "");
        intentSuccess.putExtra("receiptNo", "");
        setResult(Activity.RESULT_CANCELED, intentSuccess);
        finish();
    }

    private void pushDatatoParenetSuccessActivity(SubmitPaymentPhysicalPlanningResponseModel model) {
        // The full response model goes along with its transaction and receipt numbers as strings.
        Intent intentSuccess = new Intent();
        intentSuccess.putExtra("result", model);
        intentSuccess.putExtra("transactionNo", "" + model.getTransactionNo());
        intentSuccess.putExtra("receiptNo", "" + model.getReceiptNo());
        setResult(Activity.RESULT_OK, intentSuccess);
        finish();
    }
}
