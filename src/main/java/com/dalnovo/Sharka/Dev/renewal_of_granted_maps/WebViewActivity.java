/*
 * Runs a payment inside a WebView. On creation it reads the fee list from the payment_info_obj
 * intent extra, builds a gateway request URL from those fees and the static land-info model, and
 * loads it after clearing cached pages, form data, SSL choices and cookies. When the page
 * redirects to the gateway response URL, the query string is turned into a payment record and
 * posted. The server reply then goes back to the calling activity as RESULT_OK or RESULT_CANCELED
 * with a result extra. Backing out from the first page returns RESULT_CANCELED with isBackPressed
 * set instead.
 */
package com.dalnovo.Sharka.Dev.renewal_of_granted_maps;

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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.request.SubmitRecordPaymentRequest;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.models.renewalofmap.CalculateServiceFeeArrayResponseModel;
import com.selbetor.networklayer.models.renewalofmap.CalculateServiceFeeResponseModel;
import com.selbetor.utils.logger.Log4a;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class WebViewActivity extends CustomActionBarActivity implements JsonResponseListener {
    /**
     * Bound by WebViewActivity$$ViewInjector when ButterKnife.inject runs in initViews; it is null
     * before that.
     */
    @InjectView(R.id.wvPage)
    WebView wvPage;
    /**
     * Marks the gateway's redirect back to the app: a navigation whose URL contains this text is
     * handled as the payment result.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    SubmitRecordPaymentRequest submitpaymentRequest;
    String requesturl;
    String amount, name;
    CommonActions commonActions;
    PaymentResponse paymentResponse;
    /**
     * Fee breakdown parsed by Gson from the payment_info_obj extra; it stays null when the extra
     * is absent, and getRequestURLWithParameters reads it.
     */
    CalculateServiceFeeArrayResponseModel obj;

    /**
     * Builds the gateway URL in this order: Amount with the joined fee list, then the optional
     * areaCode and govNum, then ServiceType=1, the app language, the URL-encoded owner name and
     * the stored reference number. Needs obj and RenewalOfGrantedMapsActivity.landInfoModel,
     * including its owner list, already set.
     */
    private String getRequestURLWithParameters() {
        String areaCode = null, govNum = null;

        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList() != null)
            areaCode = RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getAreaCode();
        if (RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList() != null)
            govNum = RenewalOfGrantedMapsActivity.landInfoModel.getPlotsList().getGovNum();

        // Starts empty so a missing area code or gov number simply drops that parameter; each
        // present value is URL-encoded and prefixed with &.
        String address = "";
        if (areaCode != null)
            address = "&" + "areaCode" + "=" + Uri.encode(areaCode);
        if (govNum != null)
            address = address + "&" + "govNum" + "=" + Uri.encode(govNum);

        ArrayList<CalculateServiceFeeResponseModel> fees=new ArrayList<>();
        fees.addAll(obj.getFeeChargesForRnewalOfMapsResponseList());

        // fees with a non-zero amount, joined as service HASH subservice HASH amount, separated by PIPE
        String transactions=  "";
        // Example: fees (S1,A,0), (S2,B,50), (S3,C,25) give S2HASHBHASH50PIPES3HASHCHASH25,
        // because the first kept fee has no PIPE before it. Only the exact string 0 is skipped,
        // and a list of only zero amounts leaves Amount empty.
        for (int i=0;i<fees.size();i++) {
            if (!fees.get(i).getAmount().equalsIgnoreCase("0")) {
                if (transactions.isEmpty())
             transactions=  fees.get(i).getTasheelServiceCode()+"HASH"+fees.get(i).getTasheelSubserviceCode()+"HASH"+fees.get(i).getAmount();
                else
             transactions= transactions+"PIPE"+fees.get(i).getTasheelServiceCode()+"HASH"+fees.get(i).getTasheelSubserviceCode()+"HASH"+fees.get(i).getAmount();

            }
        }

        return Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount="+transactions +""+ address + "&" + "ServiceType" + "="
                + "1" + "&" + "Language" + "=" + SharkaController.getLang() + "&"
                + "Name" + "=" + Uri.encode(RenewalOfGrantedMapsActivity.landInfoModel.getOwnerList().getOwnerName()) + "&" + "RefNo" + "="
                + Uri.encode(commonActions.getValueString("referenceNo",""));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The Arabic locale is applied before setContentView so the layout is
        // inflated with it, and obj is parsed before initObj builds the URL that initViews then
        // loads.
        super.onCreate(savedInstanceState);
        if (SharkaController.getLang().equalsIgnoreCase("ar")) {
            SharkaController.setLocale(new Locale("ar"));
        }
        setContentView(R.layout.activity_webview);
        // Only sets the back listener here; the listener reads wvPage at click time, after
        // initViews has bound it.
        setupActionbarViews();
        if (getIntent() != null) {
            if (getIntent().getStringExtra("payment_info_obj") != null) {
                obj = new Gson().fromJson(getIntent().getStringExtra("payment_info_obj"), CalculateServiceFeeArrayResponseModel.class);
            }
        }

        initObj();
        initViews();
    }

    @Override
    public void initObj() {
        super.initObj();
        commonActions = new CommonActions(WebViewActivity.this);
        commonActions.showProgress();
        requesturl = getRequestURLWithParameters();
        Log4a.e("Request url ", requesturl);
    }

    /**
     * Copies StatusCode, payVCode, ReceiptNo, PaymentDate and PayMethod from the redirect URL's
     * query into a request bean, using an empty string for any parameter that is absent. The
     * reference number comes from the stored referenceNo value, defaulting to empty.
     */
    private BasePaymentRequestBean getQueryStringData(String redirectUrl) {
        BasePaymentRequestBean basePaymentRequestBean = new BasePaymentRequestBean();

        basePaymentRequestBean.setStatusCode(Uri.parse(redirectUrl).getQueryParameter("StatusCode") != null ? Uri.parse(redirectUrl).getQueryParameter("StatusCode") : "");
        basePaymentRequestBean.setPayVCode(Uri.parse(redirectUrl).getQueryParameter("payVCode") != null ? Uri.parse(redirectUrl).getQueryParameter("payVCode"): "");
        basePaymentRequestBean.setRecieptNo(Uri.parse(redirectUrl).getQueryParameter("ReceiptNo") != null ? Uri.parse(redirectUrl).getQueryParameter("ReceiptNo") : "");
        basePaymentRequestBean.setRecieptDate(Uri.parse(redirectUrl).getQueryParameter("PaymentDate") != null ? Uri.parse(redirectUrl).getQueryParameter("PaymentDate") : "");
        basePaymentRequestBean.setPaymentMethod(Uri.parse(redirectUrl).getQueryParameter("PayMethod") != null ? Uri.parse(redirectUrl).getQueryParameter("PayMethod") : "");
        basePaymentRequestBean.setReferenceNo(commonActions.getValueString("referenceNo", ""));
        return basePaymentRequestBean;

    }

    /**
     * Ends the activity with RESULT_OK and the server reply under the result extra.
     */
    private void pushDatatoParenetSuccessActivity(BasePaymentResponse paymentResponse) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", paymentResponse);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Same as the success path but with RESULT_CANCELED, so the caller can tell a failed payment
     * from a back-out by the result extra instead of isBackPressed.
     */
    private void pushDatatoParenetFailureActivity(BasePaymentResponse paymentResponse) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", paymentResponse);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Posts the parsed payment record; the reply comes back through onResponseListener because
     * this activity registers itself as the listener.
     */
    private void sendSubmitPaymentRecord(BasePaymentRequestBean basePaymentRequestBean) {
        submitpaymentRequest = new SubmitRecordPaymentRequest(this, basePaymentRequestBean);
        submitpaymentRequest.setResponseListener(this);
        submitpaymentRequest.postRecordPayment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);

        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();
        // removeAllCookies with a callback exists from Lollipop on; older releases fall back to
        // removeAllCookie.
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
        // Re-enabled after clearing so the gateway can set its own cookies during this session.
        CookieManager.getInstance().setAcceptCookie(true);
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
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

                if (url.toLowerCase().contains(responseUrl.toLowerCase())) {
                    Log.d("string match", url);
                    CommonActions.showProgressLoader(WebViewActivity.this);
                    BasePaymentRequestBean basePaymentRequestBean = getQueryStringData(url);
                    sendSubmitPaymentRecord(basePaymentRequestBean);
                    return false;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!url.contains(responseUrl)) {
                    commonActions.hideProgress();
                }
            }


        });
        wvPage.loadUrl(requesturl);
    }

    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar) findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.actionbar_title_renewal_of_granted_map));
        getIbActionbarBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An index above zero means the WebView has an earlier page, so back steps through
                // gateway pages before leaving. On the first page it returns RESULT_CANCELED with
                // isBackPressed set to true.
                if (wvPage.copyBackForwardList().getCurrentIndex() > 0) {
                    wvPage.goBack();
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("isBackPressed", true);
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back button: step back in the WebView first, and leave only
        // from the first page.
        if (wvPage.copyBackForwardList().getCurrentIndex() > 0) {
            wvPage.goBack();
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isBackPressed", true);
            setResult(RESULT_CANCELED, returnIntent);
            finish();

            super.onBackPressed();
        }
    }

    @Override
    public void onResponseListener(int requestKey, Exception error, JSONObject response) {
        CommonActions.hideProgressLoader();
        if (response != null) {
            // 19: record payment request
            if (requestKey == Tags.RESPONSE_SUBMIT_RECORD_PAYMENT) {
                BasePaymentResponse basePaymentResponse = new BasePaymentResponse(response);
                Log.e("Transaction Complted = ", response.toString());
                if (basePaymentResponse.getStatus() < 1.0) {
                    pushDatatoParenetSuccessActivity(basePaymentResponse);
                } else {
                    pushDatatoParenetFailureActivity(basePaymentResponse);
                }
            }
        }
        else {
            pushDatatoParenetFailureActivity(new BasePaymentResponse());
        }
    }
}
