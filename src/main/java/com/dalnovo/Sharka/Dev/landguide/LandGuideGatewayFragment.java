/*
 * Runs a payment flow inside a WebView and turns the gateway's return address into a payment
 * record. initWebview enables JavaScript, installs a custom client and loads a request address
 * that is built from fields when the fragment is created. Links the page follows are reloaded
 * inside the view, while an address containing the response prefix is parsed by
 * getQueryStringData. On a load error the client stops the page and steps back in the history when
 * there is one.
 */
package com.dalnovo.Sharka.Dev.landguide;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentRequestBean;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.Tags;

public class LandGuideGatewayFragment extends BaseFragment {
    /**
     * Used as a substring test, so any address that contains the response URL followed by
     * "?StatusCode" counts as the gateway's reply.
     */
    String responseUrl = Tags.PAYMENT_GATEWAY_RESPONSE_URL + "?StatusCode";
    /**
     * Field initializers run when the fragment object is constructed, so the language and user
     * name are read at that moment; Uri.encode escapes the name so spaces and symbols stay inside
     * its query value.
     */
    String requestUrl = Tags.PAYMENT_GATEWAY_REQUEST_URL + "?Amount=" + 123 + "&Language=" + SharkaController.getLang() + "&Name=" + Uri.encode(UserManager.getInstance().getUsername()) + "&RefNo=" + "9743464-4646";
    @InjectView(R.id.wv_main_page)
    WebView wvMainPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_land_guide_gateway, null);
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        // Enable Javascript
        wvMainPage.getSettings().setJavaScriptEnabled(true);
        wvMainPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvMainPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the response page itself; the other branch
                // loads the link in the same view and returns true, so no other app is asked to
                // open it.
                if (url.contains(responseUrl)) {
                    Log.d("string match", url);
                    BasePaymentRequestBean bean = getQueryStringData(url);
                    // The reference number that getQueryStringData set is replaced here by the
                    // payVCode value.
                    bean.setReferenceNo(bean.getPayVCode());
                    return false;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                ca.hideProgress();
                // Any exception from stopLoading is swallowed so that the history check below
                // still runs.
                try {
                    wvMainPage.stopLoading();
                } catch (Exception e) {
                }

                if (wvMainPage.canGoBack()) {
                    ca.showProgress();
                    wvMainPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ca.hideProgress();
            }
        });
        wvMainPage.loadUrl(requestUrl);
    }

    private BasePaymentRequestBean getQueryStringData(String url) {
        BasePaymentRequestBean basePaymentRequestBean = new BasePaymentRequestBean();
        // Each parameter missing from the address becomes an empty string; for
        // "...?StatusCode=0&payVCode=77" the status is "0", payVCode is "77", and the receipt
        // number, date and method are "".
        basePaymentRequestBean.setStatusCode(Uri.parse(url).getQueryParameter("StatusCode") != null ? Uri.parse(url).getQueryParameter("StatusCode") : "");
        basePaymentRequestBean.setPayVCode(Uri.parse(url).getQueryParameter("payVCode") != null ? Uri.parse(url).getQueryParameter("payVCode") : "");
        basePaymentRequestBean.setRecieptNo(Uri.parse(url).getQueryParameter("ReceiptNo") != null ? Uri.parse(url).getQueryParameter("ReceiptNo") : "");
        basePaymentRequestBean.setRecieptDate(Uri.parse(url).getQueryParameter("PaymentDate") != null ? Uri.parse(url).getQueryParameter("PaymentDate") : "");
        basePaymentRequestBean.setPaymentMethod(Uri.parse(url).getQueryParameter("PayMethod") != null ? Uri.parse(url).getQueryParameter("PayMethod") : "");
        basePaymentRequestBean.setReferenceNo(ca.getValueString("referenceNo", ""));
        return basePaymentRequestBean;

    }


}
