/*
 * Runs the property-numbering card payment inside a WebView and reports the outcome to the calling
 * activity. onCreate reads the payment details from intent extras, builds the gateway request URL
 * from them and loads it, and the WebViewClient then watches each navigation. When a URL carrying
 * the gateway's result marker appears, its query string becomes a
 * SubmitPaymentPropertyNumberingModel that is posted through NetworkManager. successWithData and
 * responseWithError, keyed by NetworkRequestEnum, close the screen with RESULT_OK and a receipt or
 * transaction number, or with RESULT_CANCELED. A shared CommonActions progress loader is shown and
 * hidden across navigation, submission and replies.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.landguide.SubmitLandInfoDataResponseModel;
import com.selbetor.networklayer.models.property_numbering.SubmitPaymentPropertyNumberingModel;
import com.selbetor.networklayer.models.property_numbering.SubmitPaymentPropertyNumberingResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.landguide.SubmitLandInfoDataAnonymousRequest;
import com.selbetor.networklayer.requests.property_numbering.SubmitPaymentPropertyNumberingRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.Locale;

public class WebviewActivity extends CustomActionBarActivity {
    Context mContext;
    /**
     * Marks the gateway's result page. Any navigation whose lowercase form contains this lowercase
     * string is treated as the payment result.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";

    @InjectView(R.id.wvPage)
    WebView wvPage;
    /**
     * Payment details read from intent extras in initObj; they feed the request URL, and
     * referenceNumber is also copied into the submitted model.
     */
    String areaCode, govNum, landUsageId, requestType;
    String totalFees;
    CommonActions ca;
    String referenceNumber;
    /**
     * The full gateway URL built by getRequestURLWithParameters and loaded at the end of
     * initWebview.
     */
    String requesturl = "";
    SubmitRecordPaymentRequest submitpaymentRequest;
    /**
     * True when opened from the user's services list, which only changes the toolbar title.
     */
    boolean callFromMyServices = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Switches the locale to Arabic when the stored language is "ar" in any case, before
        // setContentView runs; other languages leave the locale untouched.
        if (SharkaController.getLang().equalsIgnoreCase("ar")) {
            SharkaController.setLocale(new Locale("ar"));
        }
        setContentView(R.layout.activity_webview);


        // Order matters: initViews must inject wvPage, and initObj must build requesturl from the
        // extras, before initWebview configures the view and loads that URL.
        setupActionbarViews();
        ca = new CommonActions(this);
        mContext = this;
        initViews();
        initObj();
        initWebview();
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        try {
            // getExtras() is null when the intent carries no extras; the catch turns that, like
            // any other failure here, into false.
            callFromMyServices = getIntent().getExtras().getBoolean("call_from_my_services");
        } catch (Exception e) {
            callFromMyServices = false;
        }
        if (callFromMyServices) {

            setActionbarTitle(getResources().getString(R.string.title_my_services));
        } else {

            setActionbarTitle(getResources().getString(R.string.property_numbering_action_bar_title));
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);
        wvPage.getSettings();
    }

    /**
     * Overload for a BasePaymentRequestBean that hands the bean to sendSubmitLandInfoData. A call
     * with a SubmitPaymentPropertyNumberingModel binds to the more specific overload further down.
     */
    private void sendSubmitPaymentRecord(BasePaymentRequestBean model) {

        sendSubmitLandInfoData(model);
    }

    /**
     * Sends the bean as an anonymous land-info request tagged LAND_GUIDE_SUBMIT_LAND_INFO_DATA,
     * whose reply arrives in the matching case of successWithData or responseWithError. It returns
     * the request, or null when building or sending it threw; that error is only logged.
     */
    private BaseNetworkRequest sendSubmitLandInfoData(BasePaymentRequestBean model) {

        Log4a.e("sendSubmitLandInfoData ", model.toString());
        BaseNetworkRequest request = null;
        try {

            request = new SubmitLandInfoDataAnonymousRequest(model);
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.LAND_GUIDE_SUBMIT_LAND_INFO_DATA);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    /**
     * Maps the gateway query onto the submit model. StatusCode, payVCode and ReceiptNo keep their
     * names, PaymentDate goes to ReceiptDate and PayMethod to PaymentMethod, and a missing
     * parameter becomes an empty string. Example: "...?StatusCode=0&ReceiptNo=77" gives StatusCode
     * "0", ReceiptNo "77" and empty payVCode, ReceiptDate and PaymentMethod. The reference number
     * comes from the intent, and voucher payment is always "0".
     */
    private SubmitPaymentPropertyNumberingModel getQueryStringData(String url) {
        SubmitPaymentPropertyNumberingModel model = new SubmitPaymentPropertyNumberingModel();
        model.setIsPaymentVoucherPay("0");
        model.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        model.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        model.setReceiptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        model.setReceiptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        model.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        model.setReferenceNo(referenceNumber);
        return model;
    }

    /**
     * Steps back through the WebView history while there is any, showing the loader unless the
     * previous page is on the card host, because onPageFinished does not hide the loader for those
     * pages. With no history left, the screen closes with RESULT_CANCELED and isBackPressed set to
     * true.
     */
    @Override
    public void onBackPressed() {
        if (wvPage.canGoBack()) {

            WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();

            // canGoBack guarantees an entry before the current index, so currentIndex - 1 is in
            // range.
            if (!(mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl()).contains("https://migs.mastercard.com.au"))
                CommonActions.showProgressLoader(mContext);
            wvPage.goBack();
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isBackPressed", true);
            setResult(RESULT_CANCELED, returnIntent);
            this.finish();
            super.onBackPressed();
        }
    }


    /**
     * Calls the base initObj first, then copies the payment extras into fields;
     * getRequestURLWithParameters runs last because it reads all of them.
     */
    public void initObj() {
        super.initObj();
        totalFees = getIntent().getExtras().getString("fees");
        referenceNumber = getIntent().getExtras().getString("refnumber");
        areaCode = getIntent().getExtras().getString("areaCode");
        govNum = getIntent().getExtras().getString("govNum");
        landUsageId = getIntent().getExtras().getString("landUsageId");
        requestType = getIntent().getExtras().getString("requestType");
        Log4a.e("areaCode ", "" + areaCode);
        Log4a.e("govNum ", "" + govNum);
        Log4a.e("landUsageId ", "" + landUsageId);
        Log4a.e("requestType ", "" + requestType);
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url = ", requesturl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        // removeAllCookies with a callback exists from Lollipop on; older versions use
        // removeAllCookie instead.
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
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        WebviewActivity.this);
                builder.setMessage(R.string.error_message);
                builder.setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int i) {

                                handler.cancel();
                            }
                        });
                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int i) {
                                handler.cancel();
                            }
                        });
                builder.setOnCancelListener(dialogInterface -> handler.cancel());
                final AlertDialog dialog = builder.create();

                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {


                if (url.toLowerCase().contains(responseUrl.toLowerCase())) {
                    Log.d("string match", url);
                    Handler han = new Handler();
                    han.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CommonActions.showProgressLoader(mContext);
                            SubmitPaymentPropertyNumberingModel model = getQueryStringData(url);
                            // The argument's static type is SubmitPaymentPropertyNumberingModel,
                            // so this call goes to the payment-submit overload, not the land-info
                            // one.
                            sendSubmitPaymentRecord(model);
                        }
                    }, 1000);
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
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = wvPage.copyBackForwardList();
                    if (!(mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl()).toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase()))
                        CommonActions.showProgressLoader(mContext);
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                if (!url.toLowerCase().contains(responseUrl.toLowerCase()) && !url.toLowerCase().contains("https://migs.mastercard.com.au".toLowerCase())) {
                    CommonActions.hideProgressLoader();
                }
            }
        });
        wvPage.loadUrl(requesturl);
    }

    /**
     * Submits the parsed gateway result as PROPERTY_NUMBERING_SUBMIT_PAYMENT, passing this
     * activity and the enum value that successWithData and responseWithError switch on. If sending
     * throws, the loader is hidden again so it does not keep spinning; the failure is only logged
     * and the screen stays open.
     */
    private void sendSubmitPaymentRecord(final SubmitPaymentPropertyNumberingModel model) {


        Log4a.d("getServiceFee ", model.toString());
        SubmitPaymentPropertyNumberingRequest request = new SubmitPaymentPropertyNumberingRequest(model);
        try {
            CommonActions.showProgressLoader(WebviewActivity.this);
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.PROPERTY_NUMBERING_SUBMIT_PAYMENT);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * Builds the gateway request URL. It holds the module id from the config_property_numbering
     * integer resource, the language and the user's first and father names, then each optional
     * value only when CommonObjects.testEmpty reports it non-empty. Every value goes through
     * Uri.encode, so spaces and reserved characters do not break the query.
     */
    private String getRequestURLWithParameters() {

        String url = "";
        if (areaCode != null) {
            url = url + "&areaCode=" + areaCode;
        } else {
            url = url + "";
        }

        if (govNum != null) {
            url = url + "&govNum=" + govNum;

        } else {
            url = url + "";
        }


        url = Tags.NEW_PAYMENT_GATEWAY_REQUEST_URL + "?ModuleID=" + getResources().getInteger(R.integer.config_property_numbering);
        url = url + "&Language=" + Uri.encode(SharkaController.getLang());
        // The user profile is read twice here, so one must be present when this screen opens.
        url = url + "&Name=" + Uri.encode(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
        if (!CommonObjects.testEmpty(totalFees)) {
            // Drop a trailing decimal point and its zeros from the amount
            String outString = totalFees.replaceAll("\\.0*$", "");
            // Example: fees "250.00", requestType "1" and refnumber "R9" give
            // "&Amount=250&RequestType=1&RefNo=R9", while fees "250.50" are sent unchanged.
            url = url + "&Amount=" + Uri.encode(outString);
        }

        if (!CommonObjects.testEmpty(requestType)) {
            url = url + "&RequestType=" + Uri.encode(requestType);
        }

        if (!CommonObjects.testEmpty(referenceNumber)) {
            url = url + "&RefNo=" + Uri.encode(referenceNumber);
        }

        if (!CommonObjects.testEmpty(areaCode)) {
            // areaCode and govNum go out under the gateway's names PramRegionCode and PramLandNo.
            url = url + "&PramRegionCode=" + Uri.encode(areaCode);
        }
        if (!CommonObjects.testEmpty(govNum)) {
            url = url + "&PramLandNo=" + Uri.encode(govNum);
        }

        if (!CommonObjects.testEmpty(landUsageId)) {
            url = url + "&LandUsageID=" + Uri.encode(landUsageId);
        }

        return url;

    }

    @Override
    public void successWithData(final Object data, NetworkRequestEnum nre) {
        CommonActions.hideProgressLoader();
        switch (nre) {

            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA:
                SubmitLandInfoDataResponseModel serviceFeeResponseModel_POJO = GsonUtil.getObjectFromJsonObject(data, SubmitLandInfoDataResponseModel.class);
                Log.e("Transaction completed", "" + serviceFeeResponseModel_POJO.toString());
                if (serviceFeeResponseModel_POJO.getStatus() != null && serviceFeeResponseModel_POJO.getStatus().equals("0")) {
                    // Success needs no further action here
                } else {

                    pushDatatoParenetFailureActivity();
                }
                break;
            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA_LOGGED_IN:
                SubmitLandInfoDataResponseModel serviceFeeResponseModel_POJO_Logged = GsonUtil.getObjectFromJsonObject(data, SubmitLandInfoDataResponseModel.class);
                Log.e("Transaction completed", "" + serviceFeeResponseModel_POJO_Logged.toString());
                if (serviceFeeResponseModel_POJO_Logged.getStatus() != null && serviceFeeResponseModel_POJO_Logged.getStatus().equals("0")) {
                    // Success needs no further action here
                } else {

                    pushDatatoParenetFailureActivity();


                }

                break;

            case PROPERTY_NUMBERING_SUBMIT_PAYMENT:
                Handler h = new Handler();
                // The payment reply is parsed and acted on after 500 ms. A Status equal to "0"
                // closes with the success result and anything else with the failure result; data
                // is final so the runnable can read it.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log4a.e("PROPERTY_NUMBERING_SUBMIT_PAYMENT", data.toString());
                        SubmitPaymentPropertyNumberingResponseModel serviceFeeResponseModel_POJO_record = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPropertyNumberingResponseModel.class);
                        if (serviceFeeResponseModel_POJO_record.getStatus() != null && serviceFeeResponseModel_POJO_record.getStatus().equals("0")) {
                            pushDatatoParenetSuccessActivity(serviceFeeResponseModel_POJO_record);
                        } else {
                            pushDatatoParenetFailureActivity();
                        }
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum nre) {
        CommonActions.hideProgressLoader();
        switch (nre) {

            case LAND_GUIDE_SUBMIT_LAND_INFO_DATA:
                Log4a.e("LAND_GUIDE_SUBMIT_LAND_INFO_DATA", ex.toString());
                pushDatatoParenetFailureActivity();
                break;
            case PROPERTY_NUMBERING_SUBMIT_PAYMENT:
                Log4a.e("PROPERTY_NUMBERING_SUBMIT_PAYMENT", String.valueOf(ex));
                pushDatatoParenetFailureActivity();
                break;
        }


    }

    /**
     * Failure result: RESULT_CANCELED with an empty transactionNo. The caller can tell it apart
     * from a back press because isBackPressed is absent.
     */
    private void pushDatatoParenetFailureActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("transactionNo", "");
        setResult(RESULT_CANCELED, returnIntent);
        this.finish();
    }

    /**
     * Success result: the whole response goes into the "result" extra, and the cast throws
     * ClassCastException unless the model implements Parcelable. transactionNo is the receipt
     * number for anonymous users and the transaction number for logged-in users, and the "" +
     * prefix turns a null number into the text "null".
     */
    private void pushDatatoParenetSuccessActivity(SubmitPaymentPropertyNumberingResponseModel serviceFeeResponseModel_POJO_record) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", (Parcelable) serviceFeeResponseModel_POJO_record);
        if (!UserManager.getInstance().isUserLoggedIn()) {
            returnIntent.putExtra("transactionNo", "" + serviceFeeResponseModel_POJO_record.getReceiptNo());
        } else {
            returnIntent.putExtra("transactionNo", "" + serviceFeeResponseModel_POJO_record.getTransactionNo());
        }
        setResult(RESULT_OK, returnIntent);
        this.finish();
    }
}
