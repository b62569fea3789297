/*
 * Shows one web page, passed as the "url" intent extra, in a WebView with JavaScript enabled and
 * cookies refused. onCreate loads the layout, binds wvPage and reads the URL before configuring
 * and loading the view, so these calls must run in that order. A progress indicator appears when
 * each page starts and is hidden when a page finishes or fails. Back steps through the page
 * history before leaving the activity.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.R;
import com.dalnovo.utils.CommonActions;
import com.selbetor.utils.logger.Log4a;

public class WebviewBrowsingActivity extends CustomActionBarActivity {

    @InjectView(R.id.wvPage)
    WebView wvPage;
    CommonActions ca;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setupActionbarViews();
        // initViews must run before initWebview so wvPage is bound, and initObj must run before it
        // so url and ca are set.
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

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first. Only at the first page does the activity
        // close normally, with no result set.
        if (wvPage.canGoBack()) {
            wvPage.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        ca = new CommonActions(this);
        // The intent must carry extras with a "url" entry; a null extras bundle throws here.
        url = getIntent().getExtras().getString("url");
    }

    //init webview
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        // State from earlier sessions is wiped: history, form data, cache and SSL choices.
        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();
        // All cookies are removed and new ones refused, so pages load without any stored cookies.
        CookieSyncManager.createInstance(this);
        CookieManager cMgr = CookieManager.getInstance();
        cMgr.removeAllCookie();
        cMgr.setAcceptCookie(false);

        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // A certificate error opens a dialog whose two buttons and cancel action all call
                // handler.cancel, so the page with the error never loads.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebviewBrowsingActivity.this);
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
            public void onPageStarted(WebView view, String urll, Bitmap favicon) {
                super.onPageStarted(view, urll, favicon);
                // Each page start shows progress, and onPageFinished or onReceivedError hides it
                // again.
                ca.showProgress();
            }



            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides progress and stops the load, ignoring any exception. It goes back a page
                // if there is one; with no history the failed page stays on screen.
                Log.d("OnError", description);
                ca.hideProgress();
                try {
                    wvPage.stopLoading();
                } catch (Exception e) {
                }
                if (wvPage.canGoBack()) {
                    wvPage.goBack();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                    ca.hideProgress();
            }
        });
        wvPage.loadUrl(url);
        Log4a.e("URL=>Wbvview", "" + url);
    }

//  endregion
}
