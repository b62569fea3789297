/*
 * Shows the queue monitor web page in a WebView, in the current app language. onCreateView
 * inflates the layout, refreshes localization and calls setupFragment. onViewCreated then builds
 * the URL from SoapUtil.QMS_MONITOR_URL plus a locale parameter. startWebView loads that URL with
 * JavaScript on and every link kept inside the WebView.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;

public class MonitorTicketFragment extends BaseFragment {

    @InjectView(R.id.webview)
    WebView webView;

    private Context context;

    @Override
    public void initViews() {
        super.initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_monitor_tickets, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        // Refreshing localization here, before onViewCreated reads the language from
        // LocaleSinglton, means the locale parameter reflects the refreshed setting.
        SharkaController.updateLocalization();
        setupFragment();
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserManager.getInstance().getUsername();
        String localization = LocaleSinglton.getInstance(getContext()).getLanguage();
        // For example, language "en" gives QMS_MONITOR_URL followed by "?locale=en".
        String requestUrl = SoapUtil.QMS_MONITOR_URL+
                "?locale=" + localization;
        startWebView(requestUrl);
    }

    private void startWebView(String url) {


        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the link in this WebView and returning true keeps the user inside the
                // fragment instead of opening another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // JavaScript is enabled after the client is set but still before loadUrl, so the first
        // page runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

}
