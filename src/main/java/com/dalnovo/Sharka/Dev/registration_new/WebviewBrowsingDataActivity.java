/*
 * Shows HTML content passed in the launching intent inside a WebView under a custom toolbar.
 * onCreate sets the layout, refreshes the app localization, sets the title, binds views, reads
 * extras, then sets up and loads the WebView, in that order. Before loading, history, form data,
 * cache, SSL choices and cookies are cleared and cookies are refused. A WebViewClient drives the
 * shared CommonActions progress indicator, and back presses step through WebView history before
 * leaving.
 */
package com.dalnovo.Sharka.Dev.registration_new;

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
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.selbetor.utils.logger.Log4a;

public class WebviewBrowsingDataActivity extends CustomActionBarActivity {

    String url;
    @InjectView(R.id.wvPage)
    WebView wvPage;
    CommonActions ca;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        SharkaController.updateLocalization();

        setupActionbarViews();
        initViews();
        initObj();
        initWebview();


    }

    private void setupActionbarViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupCustomActionbar(toolbar);
        setActionbarTitle(getResources().getString(R.string.property_numbering_action_bar_title));

        // The "title" extra is optional; keep the default title when it is missing
        try {
            // getExtras() returns null when no extras were sent; the catch below absorbs that
            // exception too.
            setActionbarTitle(getIntent().getExtras().getString("title"));
        }catch (Exception ex){

        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ButterKnife.inject(this);

        wvPage.getSettings();

    }

    @Override
    public void onBackPressed() {
        // WebView history is walked back first; the activity closes only when none remains.
        if(wvPage.canGoBack()){
            wvPage.goBack();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void initObj() {
        super.initObj();
        ca=new CommonActions(this);
        // Read without a guard, so the intent must carry extras; initWebview, which onCreate calls
        // next, needs both this value and ca.
        url= getIntent().getExtras().getString("url");

    }

    /**
     * The HTML is loaded with loadDataWithBaseURL in UTF-8, so characters such as '#' and '%' in it
     * are kept as plain text.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {


        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Clears history, form data, the cache including disk files, and saved SSL decisions
        // before anything loads.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        // Existing cookies are removed and new ones refused while this content is shown.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(false);

        wvPage.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Ok, cancel and dismissal all end in handler.cancel(), so a resource with a
                // certificate error is not loaded; the dialog only informs the user.
                final AlertDialog.Builder builder = new AlertDialog.Builder(WebviewBrowsingDataActivity.this);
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
                builder.setOnCancelListener(dialogInterface -> handler.cancel());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hidden again by onPageFinished or onReceivedError.
                ca.showProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("OnError", description);
                ca.hideProgress();
                try {
                    // Exceptions from stopLoading are swallowed so the back step below still
                    // happens.
                    wvPage.stopLoading();
                } catch (Exception e) {
                }

                // Goes to the previous page if there is one; the first page has no history, so the
                // view stays as it is.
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

        // The "url" extra holds HTML content, not an address
        wvPage.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        // Logs the full value passed to loadDataWithBaseURL, so long content gives long log lines.
        Log4a.e("URL=>Wbvview",""+url);

    }
}
