package com.dalnovo.Sharka.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnovo.Sharka.models.SmartPassOpenIdConnectResponse;
import com.dalnovo.Sharka.models.digital_signature.SignProcessResponse;
import com.dalnovo.utils.FileUtils;
import com.google.gson.Gson;

import java.io.File;

/**
 * Plain test screen of the digital signature service (shown on the test build only): pick a PDF,
 * sign it on the service's page in the WebView, and get the signed copy's path.
 */
public class DigitalSignatureActivity extends AppCompatActivity implements IDigitalSignature {

    private static final int PICK_PDF_REQUEST = 1;

    private DigitalSignatureHelper helper;
    private TextView statusText;
    private WebView webView;
    private File document;
    private String accessToken;
    private SignProcessResponse process;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new DigitalSignatureHelper(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button pickButton = new Button(this);
        pickButton.setText("Sign a PDF document");
        pickButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), PICK_PDF_REQUEST));
        layout.addView(pickButton);
        statusText = new TextView(this);
        layout.addView(statusText);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.contains("localhost")) {
                    return false;
                }
                if (DigitalSignatureHelper.getQueryParameterValue(url, "status").contains("finished")
                        && process.getDocuments() != null && !process.getDocuments().isEmpty()) {
                    helper.callFetchDocument(DigitalSignatureActivity.this, accessToken,
                            process.getDocuments().get(0).getContent(), DigitalSignatureActivity.this);
                } else {
                    statusText.setText("Signing " + DigitalSignatureHelper.getQueryParameterValue(url, "status"));
                }
                return true;
            }
        });
        layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK && data != null) {
            String path = FileUtils.getPath(this, data.getData());
            if (path != null) {
                document = new File(path);
                statusText.setText(document.getName());
                helper.callGetAccessToken(this);
            }
        }
    }

    @Override
    public void onDigitalSignatureResponseSuccess(int apiCall, String output) {
        switch (apiCall) {
            case DigitalSignatureHelper.API_ACCESS_TOKEN:
                SmartPassOpenIdConnectResponse token = new Gson().fromJson(output, SmartPassOpenIdConnectResponse.class);
                accessToken = token != null ? token.getAccess_token() : null;
                if (accessToken == null) {
                    onDigitalSignatureResponseFail(apiCall, "no access token");
                } else {
                    helper.callSignProcess(this, accessToken, document, DigitalSignatureHelper.getProcessStringByType(1));
                }
                break;
            case DigitalSignatureHelper.API_SIGN_PROCESS:
                process = new Gson().fromJson(output, SignProcessResponse.class);
                if (process != null && process.getTasks() != null && process.getTasks().getPending() != null
                        && !process.getTasks().getPending().isEmpty()) {
                    webView.loadUrl(process.getTasks().getPending().get(0).getUrl());
                } else {
                    onDigitalSignatureResponseFail(apiCall, "no signing task");
                }
                break;
            case DigitalSignatureHelper.API_FETCH_DOCUMENT:
                statusText.setText(output);
                helper.deleteDocument(this, accessToken, process.getDocuments().get(0).getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDigitalSignatureResponseFail(int apiCall, String error) {
        statusText.setText("Error (" + apiCall + "): " + error);
    }
}
