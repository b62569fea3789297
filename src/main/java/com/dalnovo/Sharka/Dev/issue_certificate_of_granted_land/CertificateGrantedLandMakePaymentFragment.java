/*
 * Shows the fee summary for a granted land certificate record, sends the record to the server and
 * then opens either a done screen or a payment web view. onCreate turns the JSON strings in the
 * arguments into the record and a fee model. initListenerOrAdapter writes the amounts into the
 * views and wires the confirm button. onClick picks a service fee and sends the request, and
 * successWithData routes the reply. When payment runs through the web view, onActivityResult with
 * code 190 finishes the flow. The record, paymentEnableString and isFree are shared by all of
 * these steps.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.RecordCertificateGrantedLand;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.RequestRecordGranted;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class CertificateGrantedLandMakePaymentFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.tv_land_usage)
    DsTpsTextView tv_land_usage;
    @InjectView(R.id.tv_service_fee)
    DsTpsTextView tv_service_fee;
    @InjectView(R.id.tv_total_fee)
    DsTpsTextView tv_total_fee;
    @InjectView(R.id.tv_fee_amount)
    DsTpsTextView tv_fee_amount;
    /**
     * Argument keys read in onCreate; the payment flag is read under the literal key
     * "payment_enabled" instead.
     */
    public static final String REQUEST_BUNDLE_TAG = "li_requestObject";
    public static final String REQUEST_BUNDLE_IS_FREE = "li_requestObject_is_free";
    public static final String RESPONSE_BUNDLE_GET_FEE_TAG = "li_responseGetFeeObject";

    /**
     * Read only in onClick, where its amount and service fee decide the service fee stored on the
     * record.
     */
    LandDemarcationGetFeeResponseModel locatingInterlockGetFeeResponseModel;

    @InjectView(R.id.ib_confirm)
    Button ib_confirm;

    /**
     * Stays null when the record argument is missing or fails to parse, and then
     * initListenerOrAdapter leaves the screen unfilled.
     */
    RecordCertificateGrantedLand recordCertificateGrantedLand;
    String getFeeResponseString = "";
    String recordDataStr = "";
    public String paymentEnableString = "";
    @InjectView(R.id.tv_service_type)
    DsTpsTextView tv_service_type;
    /**
     * True only when the is-free argument equals "1" in any letter case; its display overrides
     * every other fee branch.
     */
    public boolean isFree = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key leaves the field null rather than keeping its "" default, and the null
            // checks below rely on that.
            recordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_TAG) : null;
            getFeeResponseString = getArguments().getString(RESPONSE_BUNDLE_GET_FEE_TAG) != null ? getArguments().getString(RESPONSE_BUNDLE_GET_FEE_TAG) : null;
            paymentEnableString = getArguments().getString("payment_enabled") != null ? getArguments().getString("payment_enabled") : null;

            if (getArguments().getString(REQUEST_BUNDLE_IS_FREE) != null && getArguments().getString(REQUEST_BUNDLE_IS_FREE).equalsIgnoreCase("1")) {
                isFree = true;
            } else
                isFree = false;

        }

        if (recordDataStr != null) {
            try {
                recordCertificateGrantedLand = new Gson()
                        .fromJson(recordDataStr, RecordCertificateGrantedLand.class);
                // Forcing the fee to "0" makes feeAmount() return 0, so both the display and the
                // reply routing take the zero-fee path.
                if(isFree && recordCertificateGrantedLand != null)
                    recordCertificateGrantedLand.setFeeAmount("0");

            } catch (Exception e) {
                Log4a.d("Land Demarcation visit details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((CertificateGrantedLandActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }

        }

        if(getFeeResponseString != null)
        {
            try {
                locatingInterlockGetFeeResponseModel = new Gson()
                        .fromJson(getFeeResponseString, LandDemarcationGetFeeResponseModel.class);
            } catch (Exception e) {
                Log4a.d("Land Demarcation fees details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((CertificateGrantedLandActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainView is set here and later checked by the network callbacks, which ignore replies
        // when it is null.
        mainView = inflater.inflate(R.layout.fragment_certificate_granted_land_payment_info, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Wraps the current record in RequestRecordGranted and shows a loader before executing it. The
     * reply comes back through successWithData or responseWithError, tagged
     * GRANTED_LAND_RECORD_PAYMENT. If executeRequest throws, the loader is hidden and the error is
     * logged. The request is returned either way.
     */
    private BaseNetworkRequest recordCertificateGrantedMap() {

        BaseNetworkRequest request;

        request = new RequestRecordGranted(recordCertificateGrantedLand);


        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GRANTED_LAND_RECORD_PAYMENT);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Without a record the confirm button gets no listener, so tapping it does nothing.
        if (recordCertificateGrantedLand == null)
            return;
        ib_confirm.setOnClickListener(this);
        tv_service_type.setText(getResources().getString(R.string.issuing_certificate_of_granted_land));
        // The land usage view shows the signed-in user's first and father names, not a field of
        // the record.
        tv_land_usage.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " +
                UserManager.getInstance().getUserProfileJSON().getFatherName());
        tv_fee_amount.setText(recordCertificateGrantedLand.getFeeAmount() + " AED");
        // Any letter case of "true", as in successWithData.
        if(paymentEnableString.equalsIgnoreCase("true")) {
            // A zero fee turns the button into a plain submit and makes it visible.
            if(feeAmount() == 0)
            {
                tv_service_fee.setText("0 AED");
                tv_total_fee.setText("0 AED");
                ib_confirm.setText(getString(R.string.suggestions_submit));
                ib_confirm.setVisibility(View.VISIBLE);
            }
            else {
                ib_confirm.setText(getString(R.string.pay));
                // The displayed total adds a fixed 10 AED service fee: a fee of "250" shows 260
                // AED.
                int serviceFee = 10;
                tv_service_fee.setText(serviceFee + " AED");
                int totalFee = feeAmount() + serviceFee;
                tv_total_fee.setText(totalFee + " AED");
            }
        }
        else {
            // When payment is not enabled the record is marked with isFree 2 before it is sent.
            // The total is then the bare fee, with no service fee added.
            recordCertificateGrantedLand.setIsFree(2);
            ib_confirm.setText(getString(R.string.suggestions_submit));
            tv_service_fee.setText("0 AED");
            tv_total_fee.setText(recordCertificateGrantedLand.getFeeAmount() + " AED");
        }

        // Runs last, so a free record shows 0 AED even when a branch above set other values.
        if(isFree)
        {
            ib_confirm.setText(getString(R.string.suggestions_submit));
            tv_service_fee.setText("0 AED");
            tv_total_fee.setText("0 AED");
        }
    }


    /**
     * The fee as a whole number; a missing fee, or one that is not a whole number, counts as 0.
     */
    private int feeAmount() {
        try {
            return Integer.parseInt(recordCertificateGrantedLand.getFeeAmount());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_confirm:
                try {
                    if(locatingInterlockGetFeeResponseModel != null){
                        // With an amount of "250", a service fee of "40" is copied as "40", and a
                        // service fee of "0" becomes "10". An amount of "0", or a negative service
                        // fee, gives "0". When either value fails to parse, the catch leaves the
                        // record's service fee unchanged.
                        if (Float.parseFloat(locatingInterlockGetFeeResponseModel.getAmount()) > 0 && Float.parseFloat(locatingInterlockGetFeeResponseModel.getServiceFee()) > 0) {
                            recordCertificateGrantedLand.setServiceFee(String.valueOf(locatingInterlockGetFeeResponseModel.getServiceFee()));
                        } else if (Float.parseFloat(locatingInterlockGetFeeResponseModel.getAmount()) > 0 && Float.parseFloat(locatingInterlockGetFeeResponseModel.getServiceFee()) == 0) {

                            recordCertificateGrantedLand.setServiceFee(String.valueOf(10));
                        } else {
                            recordCertificateGrantedLand.setServiceFee(String.valueOf(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The request is sent whether or not the service fee step succeeded.
                recordCertificateGrantedMap();
                break;
        }

    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                super.successWithData(response, requestEnum);
                switch (requestEnum) {

                    case GRANTED_LAND_RECORD_PAYMENT:
                        // Only the reference number from the reply is used below.
                        ReferenceCode referenceCode = GsonUtil.getObjectFromJsonObject(response, ReferenceCode.class);

                        if (paymentEnableString.equalsIgnoreCase("true")) {
                            // A zero fee needs no payment. The whole back stack is cleared and the
                            // done screen opens with the reference number and hit_submit_service
                            // set to true.
                            if (feeAmount() == 0) {

                                CertificateGrantedLandDoneFragment certificateGrantedLandDoneFragment = new CertificateGrantedLandDoneFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("reference_number", referenceCode.getReferenceNo());
                                bundle.putBoolean("hit_submit_service", true);
                                certificateGrantedLandDoneFragment.setArguments(bundle);
                                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                getBaseActivity().switchScreenWithoutStack(certificateGrantedLandDoneFragment, R.id.container_main_certificate_granted_land);

                            } else {
                                // The payment web view opens only for a reference number longer
                                // than 3 characters; otherwise the reply is dropped without
                                // feedback. Request code 190 is the one onActivityResult waits
                                // for.
                                if (referenceCode != null && referenceCode.getReferenceNo() != null && referenceCode.getReferenceNo().length() > 3) {
                                    Intent goPayment = new Intent(getActivity(), WebviewActivity.class);
                                    goPayment.putExtra("RefNo", referenceCode.getReferenceNo());
                                    goPayment.putExtra("Lang", SharkaController.getLangInteger());
                                    goPayment.putExtra("TrxTypeId", "106");
                                    goPayment.putExtra("name", recordCertificateGrantedLand.getBenificiaryName());
                                    startActivityForResult(goPayment, 190);
                                }
                            }
                        } else {

                            // With payment not enabled, the reply goes straight to the done
                            // screen, as in the zero-fee case.
                            CertificateGrantedLandDoneFragment certificateGrantedLandDoneFragment = new CertificateGrantedLandDoneFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("reference_number", referenceCode.getReferenceNo());
                            bundle.putBoolean("hit_submit_service", true);
                            certificateGrantedLandDoneFragment.setArguments(bundle);
                            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getBaseActivity().switchScreenWithoutStack(certificateGrantedLandDoneFragment, R.id.container_main_certificate_granted_land);
                        }

                        break;
                }

            }
        } catch (Exception ex) {
            Log4a.printException(ex);
            ToastUtils.showToast(getActivity(), R.string.server_error);
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestEnum) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, requestEnum);
                switch (requestEnum) {
                    // Only this request's errors produce a toast, and the loader handling is left
                    // to the base class call above.
                    case GRANTED_LAND_RECORD_PAYMENT:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                }

            }
        } catch (Exception exce) {
            Log4a.printException(exce);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the payment web view always leads to the done screen, whatever the result
        // code.
        if (requestCode == 190) {

            CertificateGrantedLandDoneFragment certificateGrantedLandDone = new CertificateGrantedLandDoneFragment();
            Bundle bundleForSuccessRemarkPayment = new Bundle();

            // The result code and transaction number are passed on in both branches; only the
            // parcelable result model depends on the extra. With no data, "" + null stores the
            // text "null" as the transaction number.
            if (data != null && data.getParcelableExtra("result") != null) {
                bundleForSuccessRemarkPayment.putInt("result", resultCode);
                bundleForSuccessRemarkPayment.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundleForSuccessRemarkPayment.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundleForSuccessRemarkPayment.putInt("result", resultCode);
                bundleForSuccessRemarkPayment.putString("transactionNo", "" + (data != null ? data.getStringExtra("transactionNo") : null));

            }

            certificateGrantedLandDone.setArguments(bundleForSuccessRemarkPayment);
            // Clearing the back stack first keeps the user from returning to the payment screen.
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity().switchScreenWithoutStack(certificateGrantedLandDone, R.id.container_main_certificate_granted_land);

        }
    }

    /**
     * Holds the reply to the record request; the code here reads only ReferenceNo.
     */
    class ReferenceCode {
        String ReferenceNo;
        String Status;
        String Message;
        String ErrorCode;

        public String getReferenceNo() {
            return ReferenceNo;
        }

        public void setReferenceNo(String referenceNo) {
            ReferenceNo = referenceNo;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }
    }
}
