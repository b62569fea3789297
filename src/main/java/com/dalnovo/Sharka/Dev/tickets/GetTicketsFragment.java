/*
 * Shows the ticket-booking web page in a WebView for the logged-in user, then switches to a native
 * panel once the page reports a ticket. onCreateView inflates the layout and calls setupFragment.
 * onViewCreated then builds the request URL from the user's profile and the current language and
 * passes it to startWebView. Its WebViewClient checks each finished page, and when the response
 * page carries both ref and ticket, it hides the WebView and shows the ticket number.
 * getFeedbackQuestionMessage fetches a happiness question and either opens
 * HappinessFeedbackFragment with that ticket number or finishes the activity.
 */
package com.dalnovo.Sharka.Dev.tickets;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.my_request.MyRequestActivity;
import com.dalnovo.Sharka.Dev.web_services.SoapUtil;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.happiness.HappinessQuestionRequestModel;
import com.selbetor.networklayer.models.happiness.HappinessQuestionResponseModel;
import com.selbetor.networklayer.protocols.IResponseProtocol;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.happiness.GetHappinessQuestionsRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class GetTicketsFragment extends BaseFragment {

    /**
     * These four fields are filled by GetTicketsFragment$$ViewInjector.inject and nulled by its
     * reset, so they stay package-visible and can only be used between those two calls.
     */
    @InjectView(R.id.webview)
    WebView webView;
    @InjectView(R.id.layout_result)
    LinearLayout resultLayout;
    @InjectView(R.id.tv_transaction_no_finish_request_for_info)
    DsTpsTextView ticketNumber;
    /**
     * Button on the result panel that closes this screen.
     */
    @InjectView(R.id.ib_ok_request_for_info_finish)
    ImageButton ok;
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharkaController.updateLocalization();
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        mainView = inflater.inflate(R.layout.fragment_get_tickets, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile is read without a null check. MyTcketsMainFragment only opens this screen
        // when isUserLoggedIn is true.
        UserModel user = UserManager.getInstance().getUserProfileJSON();

        String localization = LocaleSinglton.getInstance(getContext()).getLanguage();

        // data joins five colon-separated fields: language, username, first name, identity number
        // and mobile number. Username and first name go through Uri.encode, so a colon or space
        // inside them becomes %3A or %20 and cannot split the value. For example, language "en"
        // and username "a b" give data=en:a%20b:...
        String requestUrl = SoapUtil.QMS_REQUEST_URL
                + "?data=" + localization + ":" + Uri.encode(user.getUsername()) + ":" + Uri.encode(user.getFirstName())
                + ":" + user.getIdentityNumber() + ":" + user.getMobileNumber();
        startWebView(requestUrl);
        // Pops this fragment off the activity's back stack, which leaves the result panel.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    private void startWebView(String url) {

        // JavaScript is turned on before the first loadUrl, so the very first page already runs
        // its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the first page and every later navigation pass
        // through these callbacks.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the link in this same WebView and returning true keeps all navigation
                // inside it. That way onPageFinished also sees the response page.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("loaded url", url);
                // Matches the page name anywhere in the URL, not only in its path.
                if (url.contains("qmsResponse.aspx")) {

                    Uri uri = Uri.parse(url);
                    // getQueryParameter returns the decoded value, or null when the parameter is
                    // absent.
                    String reference = uri.getQueryParameter("ref");
                    String ticket = uri.getQueryParameter("ticket");
                    Log.e("reference No", String.valueOf(reference));
                    Log.e("ticket No", String.valueOf(ticket));
                    // Both values must be present. For example,
                    // ".../qmsResponse.aspx?ref=12&ticket=A7" shows "A7", while a URL without ref
                    // leaves the WebView on screen.
                    if (ticket != null && reference != null) {
                        webView.setVisibility(View.GONE);
                        resultLayout.setVisibility(View.VISIBLE);
                        ticketNumber.setText(ticket);
                    }
                }
            }

        });

        webView.loadUrl(url);
    }

    /**
     * Returns the request at once; the reply arrives later in one of the two callbacks.
     * isShowMyServices decides whether MyRequestActivity opens when there is no question or the
     * call fails, and it is also passed on to the feedback fragment.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage(boolean isShowMyServices) {
        HappinessQuestionRequestModel requestModel = new HappinessQuestionRequestModel();
        requestModel.setCurrentLanguage(SharkaController.getLangInteger());


        Log4a.d("HAPPINESS_GET_QUESTION ", requestModel.toString());

        GetHappinessQuestionsRequest request = new GetHappinessQuestionsRequest(requestModel);
        try {

            // A loader is shown only when the loader count is zero, so an open loader is not
            // stacked with a second one.
            if (CommonActions.getProgressLoaderCount() == 0)
                CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(request, new IResponseProtocol() {
                @Override
                public void responseWithError(Exception error, NetworkRequestEnum networkRequestEnum) {
                    try {
                        // UI work is done only while mainView is set.
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", error.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            // On a server error the whole hosting activity closes, not just this
                            // fragment.
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getActivity().finish();
                    }
                }

                @Override
                public void successWithData(Object object, NetworkRequestEnum networkRequestEnum) {
                    try {
                        if (mainView != null) {
                            CommonActions.hideProgressLoader();

                            Log4a.e("HAPPINESS_GET_QUESTION", object.toString());

                            HappinessQuestionResponseModel model = GsonUtil.getObjectFromJsonObject(object, HappinessQuestionResponseModel.class);
                            // The feedback screen opens only when the question set is active and a
                            // question is present.
                            if (model.getIsActive() && model.getQuestion() != null) {
                                HappinessFeedbackFragment feedbackFragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", isShowMyServices);
                                bundle.putBoolean("isAppointment", false);
                                // An empty ticket text or the placeholder "--" sends an empty
                                // trans_number. A real ticket such as "A7" is sent as it is.
                                if (CommonObjects.testEmpty(ticketNumber.getText().toString()) || ticketNumber.getText().toString().equals("--"))
                                    bundle.putString("trans_number", "");
                                else
                                    bundle.putString("trans_number", ticketNumber.getText().toString());
                                // The module id comes from the request model, where only the
                                // language was set here.
                                bundle.putString("happiness_module_id", requestModel.getModuleID());
                                bundle.putSerializable("question_response_model", model);
                                feedbackFragment.setArguments(bundle);
                                // Replaces the content of the same container that holds the ticket
                                // screens.
                                getBaseActivity().switchScreen(feedbackFragment, R.id.container_main_request_for_info);
                            } else {
                                if (isShowMyServices)
                                    gotoActivity(MyRequestActivity.class);
                                getActivity().finish();
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while parsing or navigating gets the same handling as a
                        // server error: a toast, an optional trip to MyRequestActivity, then
                        // finish.
                        e.printStackTrace();
                        CommonActions.hideProgressLoader();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        if (isShowMyServices)
                            gotoActivity(MyRequestActivity.class);
                        getActivity().finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e) {
            // Catches failures raised while the request is being submitted. It hides the loader
            // and logs the cause when there is one, otherwise the exception itself.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }
}
