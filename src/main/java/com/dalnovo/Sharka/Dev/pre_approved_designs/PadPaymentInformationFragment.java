/*
 * Shows the payment summary for a pre-approved design and records the payment on the server.
 * initObjects reads the request model and the payment flag from the arguments, and
 * initListenerOrAdapter fills in the fee, service fee and total and labels the button. A click
 * sends the model through NetworkManager with this fragment as the callback. On a success status
 * the fragment opens the done screen directly when the fee is zero or payment is off. Otherwise it
 * starts the payment web view and opens the done screen from onActivityResult, clearing the back
 * stack on every route.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.RecordPaymentPreapprovedRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class PadPaymentInformationFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.tv_pad_design_name)
    DsTpsTextView tv_pad_design_name;
    @InjectView(R.id.tv_investor_name)
    DsTpsTextView tv_investor_name;
    @InjectView(R.id.tv_fee)
    DsTpsTextView tv_fee;
    @InjectView(R.id.tv_service_fee)
    DsTpsTextView tv_service_fee;
    @InjectView(R.id.tv_total_fee)
    DsTpsTextView tv_total_fee;
    @InjectView(R.id.ib_confirm)
    Button ib_confirm;


    /**
     * Payment counts as on only when this holds the exact text "true"; any other value takes the
     * confirm-only path.
     */
    String paymentEnabled = "";

    /**
     * Model read from the "record_payment" argument; it is both the source of the displayed
     * amounts and the body of the record request.
     */
    RecordPaymentPreapprovedRequestModel recordPaymentModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_pad_payment_information, null);
        ca = new CommonActions(getActivity());

        setupFragment();

        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The host must be a PADesignsActivity, otherwise this cast throws.
        PADesignsActivity activity = (PADesignsActivity) getActivity();
        activity.showConsultantButton(false);
        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Both fields set here are read later by initListenerOrAdapter and by the network
        // callbacks.
        paymentEnabled = getArguments().getString("payment_enabled");
        recordPaymentModel = (RecordPaymentPreapprovedRequestModel) getArguments().getSerializable("record_payment");

        // Only the language code "en" picks the English template name; every other language shows
        // the Arabic one.
        if (SharkaController.getLang().equals("en"))
            tv_pad_design_name.setText("" + recordPaymentModel.getTemplateEn());
        else
            tv_pad_design_name.setText("" + recordPaymentModel.getTemplateAr());

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Depends on initObjects having filled recordPaymentModel and paymentEnabled, since every line
     * after the listener reads them.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ib_confirm.setOnClickListener(this);
        tv_investor_name.setText("" + recordPaymentModel.getApplicantName());
        // The fee line shows the raw amount text, so with payment off the total below shows that
        // same text.
        tv_fee.setText(recordPaymentModel.getCalculatedFeeAmount() + " AED");

        if (paymentEnabled.equals("true")) {
            // A fee that parses to zero, such as "0" or "0.00", gets the confirm label and zero
            // totals even with payment on.
            if (recordPaymentModel.getCalculatedFeeAmount() != null
                    && Double.parseDouble(recordPaymentModel.getCalculatedFeeAmount()) == 0) {
                tv_service_fee.setText("0 AED");
                tv_total_fee.setText("0 AED");
                ib_confirm.setText(getString(R.string.confirm));
                ib_confirm.setVisibility(View.VISIBLE);

            } else {
                ib_confirm.setText(getString(R.string.pay));

                // A fixed 10 AED service fee is added to the displayed total
                tv_service_fee.setText("10 AED");
                // For a fee of "250" the total is 260.0, so the text reads "260.0 AED".
                double servicefees = Double.parseDouble(recordPaymentModel.getCalculatedFeeAmount()) + 10;
                // Only the fee is rewritten here, not the total, so "250" becomes "250.0". This
                // normalised amount without the 10 AED is what later goes into the request and
                // into the web view's fees extra.
                recordPaymentModel.setCalculatedFeeAmount(Double.parseDouble(recordPaymentModel.getCalculatedFeeAmount()) + "");
                tv_total_fee.setText(servicefees + " AED");
            }
        } else {
            ib_confirm.setText(getString(R.string.confirm));
            tv_service_fee.setText("0 AED");
            tv_total_fee.setText(recordPaymentModel.getCalculatedFeeAmount() + " AED");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_confirm:
                recordPaymentPreApproved();
                break;
        }
    }



    /**
     * Builds the record request from the current model and hands it to NetworkManager, and the
     * reply arrives in successWithData or responseWithError. The loader is hidden here only when
     * starting the request throws.
     */
    private BaseNetworkRequest recordPaymentPreApproved() {
        BaseNetworkRequest request = null;
        Log4a.d("recordPaymentPreApproved ", recordPaymentModel.toString());
        request = new RecordPaymentPreapprovedRequest(recordPaymentModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.RECORD_PAYMENT_PRE_APPROVED_NEW);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    @Override
    public void successWithData(Object responseData, NetworkRequestEnum networkRequest) {
        try {
            // Callbacks that arrive after the view is gone are ignored.
            if (mainView != null) {
                super.successWithData(responseData, networkRequest);

                switch (networkRequest) {
                    case RECORD_PAYMENT_PRE_APPROVED_NEW:
                        RecordPaymentPreapprovedResponseModel mRecordPaymentResponseModel = GsonUtil.getObjectFromJsonObject(responseData, RecordPaymentPreapprovedResponseModel.class);
                        Log4a.e("RECORD_PAYMENT_PRE_APPROVED_NEW", "" + responseData.toString());

                        // Only status "0" moves the flow on; any other status leaves this screen
                        // as it is.
                        if (mRecordPaymentResponseModel.getStatus().equals("0"))
                            if (paymentEnabled.equals("true")) {
                                // Repeats the zero-fee test from initListenerOrAdapter on the
                                // normalised amount, so the route taken matches the button label
                                // shown earlier.
                                if (recordPaymentModel.getCalculatedFeeAmount() != null
                                        && Double.parseDouble(recordPaymentModel.getCalculatedFeeAmount()) == 0) {
                                    PadDoneFragment mPadDoneFragment = new PadDoneFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("reference_number", mRecordPaymentResponseModel.getReferenceNo());
                                    bundle.putBoolean("hit_submit_service", true);
                                    mPadDoneFragment.setArguments(bundle);
                                    // Popping with a null name and the inclusive flag removes
                                    // every back stack entry before the done screen is switched
                                    // in.
                                    getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    getBaseActivity().switchScreenWithoutStack(mPadDoneFragment, R.id.container_main_pad);
                                } else {
                                    // For a non-zero fee with payment on, the payment web view
                                    // gets the fee, the reference number and the applicant
                                    // details. Its result comes back to onActivityResult under
                                    // request code 190.
                                    Intent mIntent = new Intent(getActivity(), WebviewActivity.class);
                                    mIntent.putExtra("fees", recordPaymentModel.getCalculatedFeeAmount());
                                    mIntent.putExtra("refnumber", mRecordPaymentResponseModel.getReferenceNo());
                                    mIntent.putExtra("areaCode", recordPaymentModel.getAreaId());
                                    mIntent.putExtra("govNum", recordPaymentModel.getGovNo());
                                    mIntent.putExtra("name", recordPaymentModel.getApplicantName());
                                    mIntent.putExtra("appType", "1");
                                    startActivityForResult(mIntent, 190);
                                }

                            } else {
                                // With payment off, the done screen opens straight after the
                                // record succeeds, whatever the fee.
                                PadDoneFragment mPadDoneFragment = new PadDoneFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("reference_number", mRecordPaymentResponseModel.getReferenceNo());
                                bundle.putBoolean("hit_submit_service", true);
                                mPadDoneFragment.setArguments(bundle);
                                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                getBaseActivity().switchScreenWithoutStack(mPadDoneFragment, R.id.container_main_pad);
                            }

                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum networkRequest) {
        try {
            if (mainView != null) {
                super.responseWithError(exception, networkRequest);


                switch (networkRequest) {
                    case RECORD_PAYMENT_PRE_APPROVED_NEW:
                        // Any failure of the record request shows the generic server error toast,
                        // and the screen and its button stay in place.
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 190: result of the payment web view; without a result intent nothing is handled.
        if (requestCode == 190 && data != null) {
            PadDoneFragment mPadDoneFragment = new PadDoneFragment();
            Bundle bundle = new Bundle();

            // Both branches pass the result code and the transaction number; only a result that
            // carries a "result" parcelable also forwards it as resultModel. A missing
            // transactionNo extra is stored as the text "null" because of the string
            // concatenation.
            if (data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
            }
            mPadDoneFragment.setArguments(bundle);
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity().switchScreenWithoutStack(mPadDoneFragment, R.id.container_main_pad);
        }
    }
}
