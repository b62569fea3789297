/*
 * Runs an in-app signing page in a WebView and returns the signed document's location to the
 * calling screen. onCreate builds the page address from the "trxNo" extra and the Base64 form of
 * the "documentURL" extra, and initWebview clears stored browser state before loading it. Each
 * navigation is checked; once the page goes to a "success.aspx" address, its "file" query value is
 * Base64-decoded and sent back as "newDocumentURL" with RESULT_OK, and the activity finishes.
 * Leaving in any other way ends it with the default result.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.NetworkUtil;

public class CustomSignatureWebView extends AppCompatActivity {


    @InjectView(R.id.signatureWebView)
    WebView wvPage;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_signature_webview);
        ButterKnife.inject(this);

        // Both extras are preconditions: a missing "documentURL" throws NullPointerException on
        // getBytes. The URL's bytes are Base64-encoded with NO_WRAP so no line breaks enter the
        // query, then Uri.encode escapes "+", "/" and "=" so they survive as query text.
        initWebview(NetworkUtil.getServerURL("http://signature.example/annotation/Canvas.aspx?docNo="+getIntent().getStringExtra("trxNo")+"&file="+ Uri.encode(Base64.encodeToString(getIntent().getStringExtra("documentURL").getBytes(), Base64.NO_WRAP))));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(String url) {
        WebSettings ws = wvPage.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        // removeAllCookies with a callback needs API 21; older devices use the synchronous
        // removeAllCookie call instead.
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
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {

                // Defers to WebViewClient's default handling of certificate errors, which cancels
                // the load.
                super.onReceivedSslError(view, handler, error);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The match is case-insensitive and anywhere in the URL, so any address containing
                // "success.aspx" ends the session.
                if (url.toLowerCase().contains("success.aspx")) {
                    Log.d("string match", url);
                    Uri uri = Uri.parse(url);
                    String id = uri.getQueryParameter("id");
                    String file = uri.getQueryParameter("file");

                    Intent returnInten = new Intent();
                    // The returned file value is Base64 text, the reverse of the encoding applied
                    // when the page was opened, and its bytes are turned into a string with the
                    // platform default charset.
                    byte[] data2 = Base64.decode(file, Base64.DEFAULT);
                    String fileDecoded = new String(data2);

                    returnInten.putExtra("newDocumentURL", fileDecoded);
                    setResult(Activity.RESULT_OK, returnInten);
                    finish();
                    return false;
                } else {
                    // Every other link is loaded into this same WebView, so navigation never
                    // leaves the activity for an external browser.
                    view.loadUrl(url);
                    return true;
                }

            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {

                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        wvPage.loadUrl(url);

    }

}
