/*
 * Runs a SmartPass login page inside a web view and hands the login outcome back to the activity
 * that started it. onCreate completes the login URL with a language digit, sets up the toolbar,
 * shows a progress indicator, then configures the web view; the indicator is hidden in
 * onPageFinished. Each navigation the page attempts is parsed for query parameters. A mode of
 * Success stores the parsed values in preferences and returns them as JSON with RESULT_OK, while
 * any other URL is loaded in place. The toolbar back button ends the screen with RESULT_CANCELED
 * and an isBackPressed extra.
 */
package com.dalnovo.Sharka.Dev.smart_pass;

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
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.model.SmartPassQueryParameterModel;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.utils.CommonActions;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.NetworkUtil;

import java.util.Locale;

public class SmartPassActivity extends CustomActionBarActivity {

    @InjectView(R.id.wvPage)
    WebView wvPage;

    CommonActions ca;

    /**
     * Base login address ending in lang=, resolved through NetworkUtil; onCreate appends exactly
     * one digit before the page is loaded.
     */
    private String smartPassLoginURL=NetworkUtil.getServerURL("https://login.portal.example/smartpass.app/Account/Login.aspx?lang=");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The digit is the opposite of getLangInteger: a value of "1" yields lang=0, and anything
        // else, including "0", yields lang=1.
        if (SharkaController.getLangInteger().equalsIgnoreCase("1")) {
            smartPassLoginURL = smartPassLoginURL + "0";
        } else {
            smartPassLoginURL = smartPassLoginURL + "1";
        }

        // The locale is changed before setContentView, so the layout is inflated after the change.
        if (SharkaController.lang.equalsIgnoreCase("ar")) {
            Locale locale = new Locale("ar");
            SharkaController.setLocale(locale);

        }
        setContentView(R.layout.activity_webview);

        // Order matters: initObj must create ca before initViews runs, because the web view
        // callbacks call ca.hideProgress and ca.savePreferences.
        setupActionbarViews();
        initObj();
        initViews();

    }

    @Override
    public void initObj() {
        super.initObj();
        ca = new CommonActions(this);
        // The indicator stays visible until the first onPageFinished callback hides it.
        ca.showProgress();
    }
    private void setupActionbarViews() {
        setupCustomActionbar((Toolbar)findViewById(R.id.toolbar));
        setActionbarTitle(getResources().getString(R.string.LOGIN));

        getIbActionbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("isBackPressed", true);
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        // Injection must come before any wvPage access below, since the field is null until it is
        // assigned here.
        ButterKnife.inject(this);


        wvPage.getSettings().setJavaScriptEnabled(true);
        wvPage.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // History, form data, cache, SSL choices and cookies are all wiped, so each login starts
        // without state left over from an earlier session.
        wvPage.clearHistory();
        wvPage.clearFormData();
        wvPage.clearCache(true);
        wvPage.clearSslPreferences();

        // removeAllCookies with a callback exists from API 21 on; older devices use the
        // synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {

                    Log4a.e("cookies Remove", ""+value);

                }
            });

        } else {
            CookieManager.getInstance().removeAllCookie();
        }

        // Cookies are accepted again after clearing, so the login pages can set their own session
        // cookies.
        CookieManager.getInstance().setAcceptCookie(true);

        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // inform the user about the certificate error; the connection is not continued
                AlertDialog.Builder builder = new AlertDialog.Builder(SmartPassActivity.this);
                builder.setMessage(R.string.error_message);
                // Every way out of the dialog (ok, cancel or dismissing it) calls handler.cancel,
                // so the load stops whatever the user picks.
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

                // getDataFromQueryParameter never returns null, so the decision rests on the mode
                // parameter alone. Example: a URL whose query holds mode=success and cmsLoginId=7
                // matches, because the comparison ignores case.
                SmartPassQueryParameterModel modelObj = getDataFromQueryParameter(url);

                if(modelObj!= null && modelObj.getMode()!= null && modelObj.getMode().equalsIgnoreCase("Success")){

                    // The same JSON is saved under smart_pass_object together with the
                    // is_smart_pass_login flag, and is also returned in the smart_pass_data extra.
                    ca.savePreferences("smart_pass_object", new Gson().toJson(modelObj));
                    ca.savePreferences("is_smart_pass_login", true);

                    Intent intent = new Intent();
                    intent.putExtra("smart_pass_data", new Gson().toJson(modelObj));
                    setResult(RESULT_OK, intent);
                    finish();

                }else {
                    // Loading the URL here and returning true keeps every non-success navigation
                    // inside this web view.
                    view.loadUrl(url);
                }


                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; no result is sent back to the caller.
                Log.d("OnError", description);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // History and cache are cleared after every page, so the back stack never holds
                // earlier login pages.
                view.clearHistory();
                view.clearCache(true);
                ca.hideProgress();
            }

        });


        wvPage.loadUrl(smartPassLoginURL);

    }

    /**
     * Reads four query parameters, and any parameter missing from the query becomes null on the
     * model. A URL with no query therefore yields an object whose fields are all null, not a null
     * object.
     */
    private SmartPassQueryParameterModel getDataFromQueryParameter(String url){
        String mode = Uri.parse(url).getQueryParameter("mode");
        String cmsLoginId=Uri.parse(url).getQueryParameter("cmsLoginId");
        String spLogOutUrl=Uri.parse(url).getQueryParameter("spLogOutUrl");
        String idpEntityID=Uri.parse(url).getQueryParameter("idpEntityID");

        SmartPassQueryParameterModel modelObj = new SmartPassQueryParameterModel();
        modelObj.setMode(mode);
        modelObj.setCmsLoginId(cmsLoginId);
        modelObj.setSpLogOutUrl(spLogOutUrl);
        modelObj.setIdpEntityID(idpEntityID);
        return  modelObj;
    }
}
