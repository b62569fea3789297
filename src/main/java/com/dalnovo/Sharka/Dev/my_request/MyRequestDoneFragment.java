/*
 * Shows the outcome of a payment, then, when OK is pressed, asks the server whether a happiness
 * question exists for the my-services module. onCreateView reads the "result" status, inflates the
 * layout, binds the views, builds the receipt text and fills the transaction number from a
 * "response" Parcelable in the arguments. Clicking OK checks connectivity and sends the question
 * request. The reply either opens a HappinessFeedbackFragment through MyRequestActivity or
 * finishes the activity. mainView is shared with the network callbacks: onDestroyView clears it,
 * and a callback that finds it null does nothing.
 */
package com.dalnovo.Sharka.Dev.my_request;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.happiness_feedback.HappinessFeedbackFragment;
import com.dalnovo.Sharka.Dev.plan.CustomActionBarActivity;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentResponse;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.util.GlobalUtils;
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

public class MyRequestDoneFragment extends Fragment
{
    View mainView;
    CommonActions commonActions;
    @InjectView(R.id.tv_transaction_status)
    TextView tvPaymentStatus;
    @InjectView(R.id.tv_transaction_id)
    TextView tvTransactionId;
    @InjectView(R.id.tv_transaction_payment_receipt)
    TextView tvPaymentReceipt;
    @InjectView(R.id.ib_ok)
    Button ibOK;

    /**
     * Holds the "response" argument once fillScreenData has read it, and stays null when that
     * argument is absent.
     */
    BasePaymentResponse selectedModel;

    /**
     * Payment result read from the "result" argument. A value of 0 makes initViews show the
     * unsuccessful-payment label; any other value leaves the layout's text.
     */
    public int status = 0;
    /**
     * Parent passed to onCreateView, kept after the views are set up.
     */
    ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // getArguments() must be non-null here. A missing "result" key yields 0, which is treated
        // as an unsuccessful payment.
        status = getArguments().getInt("result");
        mainView = inflater.inflate(R.layout.fragment_done, null);
        // initViews runs before initObjs because it binds the view fields that initObjs and
        // fillScreenData write to.
        initViews();
        initObjs();
        this.container = container;
        return mainView;
    }

    @Override
    public void onDestroyView()
    {
        // Clearing mainView tells pending network callbacks that the view is gone, so they skip
        // hiding the loader, showing toasts and navigating.
        mainView = null;
        super.onDestroyView();
    }

    private void initViews()
    {
        // Binds the annotated fields to views inside mainView, and every later use of
        // tvPaymentStatus, tvTransactionId, tvPaymentReceipt and ibOK depends on this call. The
        // cast below requires the host activity to be a CustomActionBarActivity.
        ButterKnife.inject(this, mainView);
        ((CustomActionBarActivity) getActivity()).getIbActionbarBack().setVisibility(View.INVISIBLE);

        tvTransactionId.setVisibility(View.GONE);
        if (status == 0)
        {
            tvPaymentStatus.setText(getResources().getString(R.string.done_label_payment_unsucces));
        }

        ibOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When offline, an error dialog is shown and no request is sent, so the loader
                // never appears.
                if (GlobalUtils.isConnected(getActivity(), false))
                    getFeedbackQuestionMessage();
                else
                    GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror), getActivity().getString(R.string.no_network_access));
            }
        });


    }

    /**
     * Builds and sends the happiness-question request for the my-services module and returns the
     * request object; the reply is handled only in the callbacks below. An exception thrown while
     * starting the request hides the loader and is logged, with no message to the user.
     */
    private BaseNetworkRequest getFeedbackQuestionMessage()
    {
        HappinessQuestionRequestModel questionRequestModel = new HappinessQuestionRequestModel();
        questionRequestModel.setCurrentLanguage(SharkaController.getLangInteger());
        questionRequestModel.setModuleID(getResources().getInteger(R.integer.config_my_services) + "");
        Log4a.d("HAPPINESS_GET_QUESTION ", questionRequestModel.toString());
        BaseNetworkRequest baseNetworkRequest = new GetHappinessQuestionsRequest(questionRequestModel);
        try
        {
            // The loader is shown before sending, and each callback path that passes the mainView
            // check hides it.
            CommonActions.showProgressLoader(getActivity());
            NetworkManager.getInstance().executeRequest(baseNetworkRequest, new IResponseProtocol()
            {
                @Override
                public void successWithData(Object responseData, NetworkRequestEnum requestEnum)
                {
                    try
                    {
                        if (mainView != null)
                        {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", responseData.toString());
                            HappinessQuestionResponseModel questionResponseModel = GsonUtil.getObjectFromJsonObject(responseData, HappinessQuestionResponseModel.class);
                            // Only an active response with a non-null question leads to the
                            // feedback screen; anything else closes the activity.
                            if (questionResponseModel.getIsActive() && questionResponseModel.getQuestion() != null)
                            {
                                HappinessFeedbackFragment feedbackFragment = new HappinessFeedbackFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("show_my_services", false);
                                bundle.putBoolean("isAppointment", false);
                                // The transaction number is passed only when the text is non-empty
                                // and not the "--" that fillScreenData writes for a non-zero
                                // response status; otherwise an empty string is sent.
                                if (!CommonObjects.testEmpty(tvTransactionId.getText().toString()) &&
                                        !tvTransactionId.getText().toString().equals("--"))
                                    bundle.putString("trans_number", tvTransactionId.getText().toString());
                                else
                                    bundle.putString("trans_number", "");
                                bundle.putString("happiness_module_id", getResources().getInteger(R.integer.config_my_services) + "");
                                bundle.putSerializable("question_response_model", questionResponseModel);
                                feedbackFragment.setArguments(bundle);
                                MyRequestActivity.switchContent(feedbackFragment, getActivity());
                            } else
                            {
                                getActivity().finish();
                            }

                        }
                    } catch (Exception e)
                    {
                        // A failure while parsing or navigating, including a null response, ends
                        // with a server-error toast and the activity finishing.
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getActivity().finish();
                    }
                }

                @Override
                public void responseWithError(Exception exception, NetworkRequestEnum requestEnum)
                {
                    try
                    {
                        if (mainView != null)
                        {
                            CommonActions.hideProgressLoader();
                            Log4a.e("HAPPINESS_GET_QUESTION", exception.toString());
                            ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                            // When the view still exists, a network error always closes the
                            // activity after the toast.
                            getActivity().finish();
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), getString(R.string.server_error));
                        getActivity().finish();
                    }
                }
            }, NetworkRequestEnum.HAPPINESS_GET_QUESTION);
        } catch (Exception e)
        {
            CommonActions.hideProgressLoader();
            // Logs the cause when there is one, otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return baseNetworkRequest;
    }

    private void initObjs()
    {
        commonActions = new CommonActions(getActivity());
        SpannableString spannableStr = new SpannableString(getString(R.string.done_payment_label_you_can_download));
        ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.btn_app_payment_here);
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                Log.d("main", "textview clicked");
            }
        };

        int len = spannableStr.length();
        // Both spans run from character 43 to the end of the string, so the image is drawn in
        // place of that tail of the text. The string resource must be at least 43 characters long
        // or setSpan throws.
        spannableStr.setSpan(imageSpan, 43, len, 0);
        // The click span only logs. The LinkMovementMethod set below is what lets the TextView
        // deliver the click to it.
        spannableStr.setSpan(clickableSpan, 43, len, 0);


        tvPaymentReceipt.setVisibility(View.GONE);
        tvPaymentReceipt.setText(spannableStr);
        tvPaymentReceipt.setMovementMethod(LinkMovementMethod.getInstance());
        // fillScreenData runs last so it can override the receipt visibility set above.
        fillScreenData();
    }

    private void fillScreenData()
    {
        // Without a "response" Parcelable, the transaction views keep their layout text.
        if (getArguments().getParcelable("response") != null)
        {
            selectedModel = getArguments().getParcelable("response");
            // A status of 0.0 writes the transaction number when it is non-null and non-empty. Any
            // other status shows "--" and hides the receipt, and the feedback step later treats
            // "--" as no number.
            if (selectedModel.getStatus() == 0.0 || selectedModel.getStatus() == 0.0)
            {
                if (selectedModel.getTransactionNo() != null)
                {
                    if (!"".equals(selectedModel.getTransactionNo()))
                        tvTransactionId.setText(selectedModel.getTransactionNo());
                }
            } else
            {
                tvTransactionId.setText("--");
                tvPaymentReceipt.setVisibility(View.GONE);
            }
        }
    }
}
