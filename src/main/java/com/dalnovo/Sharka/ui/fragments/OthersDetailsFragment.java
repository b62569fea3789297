/*
 * Shows one content page in a WebView, chosen by the hosting activity's intent extras "title",
 * "type" and "id". Type 0 is a rule: the cached rule details for the language are read through a
 * BackgroundTask, and when that read yields no content, a SOAP "getRulesDetails" call fetches them
 * and caches the result. Any other type goes straight to a RequestExecutor "SectionContent"
 * request. Loading starts in onResume while both models are still null. onStop cancels every
 * running task and dismisses the dialog.
 */
package com.dalnovo.Sharka.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.listeners.OnBackgroundTask;
import com.dalnovo.Sharka.listeners.OnPostExecutorListener;
import com.dalnovo.Sharka.manager.OthersManager;
import com.dalnovo.Sharka.models.OtherSectionDetailsModel;
import com.dalnovo.Sharka.models.RuleDetailsModel;
import com.dalnovo.Sharka.services.BackgroundTask;
import com.dalnovo.Sharka.services.BaseTask;
import com.dalnovo.Sharka.ui.OthersDetailsActivity;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonObjects;
import com.dorsario.connections.RequestExecutor;
import com.dorsario.connections.SoapConnectivityTask;
import com.dorsario.connections.TransparentProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class OthersDetailsFragment extends Fragment {

    private WebView detailsView;
    private String title;
    /**
     * 0 selects rule details and any other value a section. It defaults to 0 when the extra is
     * missing.
     */
    private int type;
    /**
     * Defaults to -1 when the extra is missing; both loaders do nothing for a negative id.
     */
    private long id;
    private Context context;
    private RuleDetailsModel ruleDetails;
    private OtherSectionDetailsModel otherSectionDetails;
    /**
     * loadDetailsTask reads the cache, runner does the SOAP call and loadOtherSectionTask does the
     * section request. All three are cancelled when the dialog is cancelled and in onStop.
     */
    private BackgroundTask loadDetailsTask;
    private SoapConnectivityTask runner;
    private TransparentProgressDialog progressDialog;
    private String app_language;
    private BaseTask loadOtherSectionTask;

    /**
     * Shown in place of the WebView when the server returns no usable content.
     */
    DsTpsTextView tvNoDataFound;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_details, container, false);
        context = getActivity();
        title = getActivity().getIntent().getStringExtra("title");
        type = getActivity().getIntent().getIntExtra("type", 0);
        id = getActivity().getIntent().getLongExtra("id", -1);
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        Log.e("app_lang","=>"+app_language);
        Log.e("id","=>"+id);
        // Cancelling the dialog cancels whichever of the three tasks exist and finishes the
        // hosting activity.
        progressDialog = TransparentProgressDialog.show(context, null, null, true, true,
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (loadDetailsTask != null)
                            loadDetailsTask.cancel(true);
                        if (runner != null)
                            runner.cancel(true);
                        if (loadOtherSectionTask != null)
                            loadOtherSectionTask.cancel(true);
                        getActivity().finish();
                    }
                });

        detailsView = (WebView) view.findViewById(R.id.details_webview);
        // JavaScript is enabled for the HTML content that loadWebView loads.
        detailsView.getSettings().setJavaScriptEnabled(true);

        tvNoDataFound = (DsTpsTextView) view.findViewById(R.id.tv_no_data_found);

        // On API 11 and later the background is white with alpha 1 out of 255; older versions get
        // a fully transparent background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            detailsView.setBackgroundColor(Color.argb(1, 255, 255, 255));
        } else {
            detailsView.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }

    private void initializeDetails() {
        // The dialog is shown before either loader starts, and each completion or error path
        // dismisses it.
        progressDialog.show();
        ((OthersDetailsActivity) getActivity()).setActivityTitle(title);
        if (type == 0) {
            loadRuleDetails();
        } else {
            loadOtherSectionDetails();
        }
    }

    private void loadOtherSectionDetails() {
        // Ids below 0 are never requested.
        if (id > -1) {
            loadOtherSection();
        }
    }

    private void loadOtherSectionDetailsFromCache() {

        // Reads the cached section for this id and language. On completion it shows the content if
        // there is any, and otherwise falls back to the network request.
        loadDetailsTask = new BackgroundTask(new OnBackgroundTask() {

            @Override
            public void onTaskCompleted() {
                if (otherSectionDetails != null && otherSectionDetails.getContent() != null) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    loadWebView(otherSectionDetails.getContent());
                } else {
                    loadOtherSection();
                }
            }

            @Override
            public void doTaskInBackground() {
                otherSectionDetails = OthersManager.getCachedOtherSectionDetails(id, app_language);
            }
        });
        loadDetailsTask.execute();
    }

    private void loadOtherSection() {

        if (GlobalUtils.isConnected(getActivity(), false)) {
            // Capacity 2 matches the two parameters; the id is sent in its decimal string form.
            Map<String, String> params = new HashMap<>(2);
            params.put("CurrentLanguage", app_language);
            params.put("section_id", id+"");

            loadOtherSectionTask = RequestExecutor.performRequest("SectionContent", params, OtherSectionDetailsModel.class,
                    new OnPostExecutorListener() {

                        @SuppressWarnings("unchecked")
                        @Override
                        public void onSuccess(Object result, boolean isCache) {
                            otherSectionDetails = (OtherSectionDetailsModel) result;
                            // Whitespace is stripped before the emptiness test, so content made
                            // only of spaces and newlines reaches testEmpty as an empty string.
                            // When testEmpty reports empty, the no-data text is shown instead of
                            // the page.
                            if (otherSectionDetails != null && otherSectionDetails.getContent() != null && !CommonObjects.testEmpty(otherSectionDetails.getContent().replaceAll("\\s",""))) {
                                otherSectionDetails.setId(id);
                                detailsView.setVisibility(View.VISIBLE);
                                tvNoDataFound.setVisibility(View.GONE);
                                loadWebView(otherSectionDetails.getContent());
                            } else {
                                detailsView.setVisibility(View.GONE);
                                tvNoDataFound.setVisibility(View.VISIBLE);
                            }
                            if (progressDialog != null)
                                progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Object result, boolean isCache) {
                            // On error only the dialog is dismissed; the WebView and the no-data
                            // text keep their current visibility.
                            if (progressDialog != null)
                                progressDialog.dismiss();
                        }
                    });
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();
            GlobalUtils.showToast(getActivity(), getResources().getString(R.string.no_connection));

        }
    }

    private void loadRuleDetails() {
        if (id > -1) {
            // Rules always try the cache first and go to the network only on a miss.
            loadRuleDetailsFromCache();
        }
    }

    private void loadRuleDetailsFromCache() {

        loadDetailsTask = new BackgroundTask(new OnBackgroundTask() {

            @Override
            public void onTaskCompleted() {
                // A cached rule with content is shown without any network call; otherwise loading
                // falls through to the SOAP request.
                if (ruleDetails != null && ruleDetails.getContent() != null) {
                    if (progressDialog != null)
                        progressDialog.dismiss();

                    loadWebView(ruleDetails.getContent());
                } else {
                    loadRulesSection();
                }
            }

            @Override
            public void doTaskInBackground() {
                ruleDetails = OthersManager.getCachedRuleDetails(id, app_language);
            }
        });
        loadDetailsTask.execute();
    }

    private void loadRulesSection() {

        if (GlobalUtils.isConnected(getActivity(), false)) {
            Map<String, String> kvPairs = new HashMap<>();
            kvPairs.put("language", app_language);
            kvPairs.put("ruleId", "" + id);

            try {
                // The task is built inside the try block. If construction throws, the dialog is
                // dismissed and the early return keeps execute from running on an unset runner.
                runner = new SoapConnectivityTask(getActivity(),
                        "getRulesDetails",
                        kvPairs,
                        null,
                        new SoapConnectivityTask.OnPostExecuteListener() {

                            @Override
                            public void onPostExecute(SoapObject response) {
                                // The first property of the response is the rule object. It is
                                // parsed, stamped with the requested id, shown, and cached under
                                // the language, so the next open is served by
                                // loadRuleDetailsFromCache.
                                if (response != null && response.getPropertyCount() > 0) {
                                    SoapObject detailObject = (SoapObject) response.getProperty(0);
                                    ruleDetails = new RuleDetailsModel().parseSoapObject(detailObject);
                                    ruleDetails.setId(id);
                                    loadWebView(ruleDetails.getContent());
                                    OthersManager.cacheRuleDetails(ruleDetails, app_language);
                                } else {
                                    // A null or empty SOAP response hides the WebView and shows
                                    // the no-data text.
                                    detailsView.setVisibility(View.GONE);
                                    tvNoDataFound.setVisibility(View.VISIBLE);
                                }
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                            }
                        });
            } catch (Exception e) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                e.printStackTrace();
                return;
            }
            runner.execute();
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();
            GlobalUtils.showToast(getActivity(), getResources().getString(R.string.no_connection));
        }
    }

    private void loadWebView(String content) {
        // The HTML is loaded with an empty base URL and UTF-8 encoding. The background is set
        // again after each load, using the same values as onCreateView.
        detailsView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            detailsView.setBackgroundColor(Color.argb(1, 255, 255, 255));
        } else {
            detailsView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The content is requested here, on the first resume, and again only while neither model
        // has been filled (each type fills one of them).
        if (ruleDetails == null && otherSectionDetails == null) {
            initializeDetails();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // If a task is cancelled before its model is filled, both models stay null, so the next
        // onResume starts loading again.
        if (loadDetailsTask != null)
            loadDetailsTask.cancel(true);
        if (loadOtherSectionTask != null)
            loadOtherSectionTask.cancel(true);
        if (runner != null)
            runner.cancel(true);
        if (progressDialog != null)
            progressDialog.dismiss();
    }

}
