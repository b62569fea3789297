/*
 * Screen that shows a web map page in a WebView and opens the completion screen when the page
 * navigates to a URL containing a fixed home path. onCreateView applies the Arabic locale when the
 * app language is ar, then inflates and binds the layout, enables JavaScript and installs a
 * WebViewClient that inspects each navigation. The fragment also serves as its own
 * Handler.Callback for two message codes. A URL-click message cancels a queued webview-click
 * message, and a webview-click message opens the completion screen.
 */
package com.dalnovo.Sharka.Dev.land_allocation_gis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.LanguageUtil;
import com.selbetor.utils.network.NetworkUtil;

import java.util.Locale;

public class LandAllocationMapViewFragment extends BaseFragment implements Handler.Callback {
    private static final int CLICK_ON_WEBVIEW = 1;
    private static final int CLICK_ON_URL = 2;
    /**
     * The Handler passes each message to handleMessage below, because this fragment is its
     * callback.
     */
    private final Handler handler = new Handler(this);
    @InjectView(R.id.mapView)
    WebView mapView;
    private View mView;
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressLint("JavascriptInterface")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String lang = SharkaController.lang;
        // The locale is fixed before inflating so the layout resolves Arabic resources; any other
        // language leaves the locale untouched.
        if (lang.equalsIgnoreCase("ar")) {
            LanguageUtil.fixupLocale(mContext, new Locale("ar"));
        }
        mView = inflater.inflate(R.layout.fragment_land_allocation_map_view, container, false);
        ButterKnife.inject(this, mView);
        mapView.getSettings();
        mapView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mapView.setBackgroundColor(Color.TRANSPARENT);
        mapView.getSettings().setJavaScriptEnabled(true);
        mapView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opening the completion screen does not stop the WebView: returning false still
                // lets it load the URL itself.
                if (url.contains("portal/dtps/Home")) {
                    getBaseActivity().addFragmentWithStack(new LandAllocationDoneFragment(), R.id.container_main_land_allocation);
                }

                return false;
            }
        });
        mapView.setVerticalScrollBarEnabled(false);
        // The address passes through NetworkUtil.getServerURL before loading.
        mapView.loadUrl(NetworkUtil.getServerURL("https://www.sdtps.gov.ae/Html5Viewer/index.html?configBase=https://www.sdtps.gov.ae/Geocortex/Essentials/REST/sites/shounuf/viewers/v3/virtualdirectory/Resources/Config/Default&GrantedID=3082015001566371"));
        return mView;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The codes are checked in order. CLICK_ON_URL removes any CLICK_ON_WEBVIEW message still
        // queued, so that message never reaches the branch below. Unknown codes return false,
        // which lets the Handler fall back to its own handleMessage.
        if (message.what == CLICK_ON_URL) {
            handler.removeMessages(CLICK_ON_WEBVIEW);
            return true;
        }
        if (message.what == CLICK_ON_WEBVIEW) {
            getBaseActivity().addFragmentWithStack(new LandAllocationDoneFragment(), R.id.container_main_land_allocation);
            return true;
        }
        return false;
    }
}
