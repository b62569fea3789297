/*
 * Shows a summary of a property-numbering request passed in through fragment arguments, and lets
 * the user either pay its fee or take a payment voucher. On setup it asks the server which of the
 * two buttons to enable. Either button then sends one record-payment request built from the same
 * argument model, and isPayClicked tells the reply handler which path was chosen. After that
 * reply, a fee below 1 is submitted directly, a larger fee opens WebviewActivity with request code
 * 190, and the voucher path goes straight to the finish screen. Replies come back through
 * successWithData and responseWithError, keyed by request enum, and each completed path replaces
 * the container with PropertyNumberingFinishRequestFragment.
 */
package com.dalnovo.Sharka.Dev.property_numbering;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.ToastUtils;
import com.dalnovo.utils.Tags;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.property_numbering.AddInfoRequestModel;
import com.selbetor.networklayer.models.property_numbering.ButtonsEnabledPropertyNumberingRequsetModel;
import com.selbetor.networklayer.models.property_numbering.ButtonsEnabledPropertyNumberingResponseModel;
import com.selbetor.networklayer.models.property_numbering.CalculateServiceFeeResponseModel;
import com.selbetor.networklayer.models.property_numbering.PropertyNumberingRecordPaymentResponseModel;
import com.selbetor.networklayer.models.property_numbering.RecordPaymentPropertyNumberingModel;
import com.selbetor.networklayer.models.property_numbering.SubmitPaymentPropertyNumberingModel;
import com.selbetor.networklayer.models.property_numbering.SubmitPaymentPropertyNumberingResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.property_numbering.IsPayorVoucherEnablePropertyNumberingRequest;
import com.selbetor.networklayer.requests.property_numbering.RecordPaymentForPropertyNoRequest;
import com.selbetor.networklayer.requests.property_numbering.SubmitPaymentPropertyNumberingRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import org.json.JSONObject;

public class PropertyNumberingMakePaymentFragment extends BaseFragment implements JsonResponseListener {

    @InjectView(R.id.tv_property_number_land_usage)
    TextView tvLandUsage;
    @InjectView(R.id.tv_property_number_acceptance_certificate_type)
    TextView tvAcceptanceCertificateType;
    @InjectView(R.id.tv_property_number_fee_amount)
    TextView tvFeeAmount;
    //Location
    @InjectView(R.id.tv_property_number_city)
    TextView tvCity;
    @InjectView(R.id.tv_property_number_suburb)
    TextView tvSuburb;
    @InjectView(R.id.tv_property_number_area)
    TextView tvArea;

    @InjectView(R.id.tv_property_numbering_government_plot_no)
    TextView tvPlotNumber;
    @InjectView(R.id.tv_property_numbering_ownership_no)
    TextView tvOwnershipNo;

    @InjectView(R.id.tv_property_numbering_acceptance_certificate_type_detail)
    TextView tvAcceptanceCertificateDetail;
    @InjectView(R.id.tv_property_number_land_usage_detail)
    TextView tvLandUsageDetail;

    @InjectView(R.id.tv_property_number_description)
    TextView tvDescription;

    @InjectView(R.id.btn_get_payment_voucher)
    Button btnPaymentVoucher;
    @InjectView(R.id.btn_pay)
    Button btnPay;
    /**
     * Fee text from the "fee_amount" argument. It is kept as text and parsed at each use, and
     * every parse site treats a missing or non-numeric value as 0. Example: "250" parses to 250.0,
     * which shows as "250.0 AED" with the pay label.
     */
    private String calculatedFee = "0";
    private String app_language;
    /**
     * Set only in the pay click handler and read only by the record-payment reply when
     * isPayClicked is true, so it always holds the fee from the latest pay click when read.
     */
    Double feeCharges;
    /**
     * Request data from the "add_info_request_model" argument. Every summary label and every field
     * of the record-payment request comes from it.
     */
    AddInfoRequestModel model;
    /**
     * True after the pay button, false after the voucher button. The record-payment reply and
     * onResponseListener branch on it, so each click sets it before nextButtonWork sends the
     * request.
     */
    boolean isPayClicked;
    /**
     * Reference from the last successful record-payment reply, or empty after a failed one. It is
     * passed on to the payment page or to the voucher finish screen.
     */
    private String referenceNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied. mainView is
        // what the reply handlers check before touching any view.
        mainView = inflater.inflate(R.layout.fragment_property_number_make_payment, null);
        // Kept in ca for onResponseListener, which hides its progress indicator.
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
        LocaleSinglton ls = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext());
        app_language = ls.getLanguage();

        // Any failure reading the arguments, such as a missing bundle or a value of another type,
        // falls back to an empty model and a fee of "0".
        try {
            model = (AddInfoRequestModel) getArguments().getSerializable("add_info_request_model");
            calculatedFee = getArguments().getString("fee_amount");
        } catch (Exception e) {
            model = new AddInfoRequestModel();
            calculatedFee = "0";
        }
        // The certificate type and the land usage each fill both a summary label and a detail
        // label with the same value. The "" + prefix turns the type into its string form, so a
        // null type shows as "null".
        tvAcceptanceCertificateType.setText("" + model.getAcceptanceCertificateType());
        tvAcceptanceCertificateDetail.setText("" + model.getAcceptanceCertificateType());
        tvLandUsage.setText(model.getLandUsage());
        tvLandUsageDetail.setText(model.getLandUsage());
        tvCity.setText(model.getSelectedCity());
        tvSuburb.setText(model.getSelectedSuburb());
        tvArea.setText(model.getSelectedArea());
        tvPlotNumber.setText(model.getGovPlotNo());
        tvOwnershipNo.setText(model.getOwnerShipNo());
        tvDescription.setText(model.getDescription());

        // A fee below 1 shows as "0 AED" and gives the button the submit label; for example, "0.6"
        // parses but still takes this branch. An unparsable or null fee lands in the catch and
        // gets the same result.
        try {
            float amount = Float.parseFloat(calculatedFee);
            if (amount < 1) {
                tvFeeAmount.setText("0" + " " + "AED");
                btnPay.setText(getString(R.string.suggestions_submit));
            } else {
                tvFeeAmount.setText(amount + " " + "AED");
                btnPay.setText(getString(R.string.pay));
            }
        } catch (Exception e) {
            tvFeeAmount.setText("0" + " " + "AED");
            btnPay.setText(getString(R.string.suggestions_submit));
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // Starts the button-state request whose reply decides whether pay and voucher are enabled.
        getIsPayorVoucherEnablePropertyNumberingRequest();
    }

    /**
     * Sends the button-state query with a request model that has no fields set here. The reply is
     * handled under PROPERTY_NUMBERING_IS_PAY_VOUCHER_ENABLED. The loader is shown before
     * executing, and is hidden here only if executing throws.
     */
    private BaseNetworkRequest getIsPayorVoucherEnablePropertyNumberingRequest() {
        ButtonsEnabledPropertyNumberingRequsetModel request_model = new ButtonsEnabledPropertyNumberingRequsetModel();
        Log4a.d("getIsPayorVoucherEnablePropertyNumberingRequest ", request_model.toString());
        BaseNetworkRequest request = new IsPayorVoucherEnablePropertyNumberingRequest(request_model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.PROPERTY_NUMBERING_IS_PAY_VOUCHER_ENABLED);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The fee is read again at click time; null, empty or non-numeric text counts as 0, as
        // the zero-fee label shows. A fee below 1 is submitted by the record-payment reply
        // without the payment page.
        btnPay.setOnClickListener(v -> {
            try {
                feeCharges = Double.parseDouble(calculatedFee == null ? "0" : calculatedFee);
            } catch (NumberFormatException e) {
                feeCharges = 0d;
            }
            // Must be true before nextButtonWork runs, so that the record reply takes the pay path
            // and reads the feeCharges just set.
            isPayClicked = true;
            PropertyNumberingMakePaymentFragment.this.nextButtonWork();
        });
        btnPaymentVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voucher path skips the fee read. feeCharges is not read on this path,
                // because the record reply checks isPayClicked first.
                isPayClicked = false;
                PropertyNumberingMakePaymentFragment.this.nextButtonWork();
            }
        });
    }

    /**
     * Sends the final submit for the zero-fee pay path. Its reply is handled under
     * PROPERTY_NUMBERING_SUBMIT_PAYMENT, which opens the finish screen with that reply's
     * transaction number.
     */
    private void sendSubmitPaymentRecord(SubmitPaymentPropertyNumberingModel model) {
        Log4a.d("getServiceFee ", model.toString());
        BaseNetworkRequest request = new SubmitPaymentPropertyNumberingRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.PROPERTY_NUMBERING_SUBMIT_PAYMENT);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    @Override
    public void successWithData(Object data, NetworkRequestEnum requestName) {
        // Any exception inside a case, including a reply that parses to null, lands in the outer
        // catch. That catch shows "-" as the fee, clears referenceNo and shows a server error
        // toast. No view is touched when mainView is null.
        try {
            if (mainView == null) {
                return;
            }
            super.successWithData(data, requestName);
            switch (requestName) {
                case PROPERTY_NUMBERING_IS_PAY_VOUCHER_ENABLED:
                    ButtonsEnabledPropertyNumberingResponseModel pr = GsonUtil.getObjectFromJsonObject(data, ButtonsEnabledPropertyNumberingResponseModel.class);
                    if (pr != null) {
                        // The flags arrive as text, and only a case-insensitive "true" enables a
                        // button. For pay, any other value only sets the submit label and leaves
                        // its enabled state and visibility as they were.
                        if (pr.getIsPaymentEnable() != null && pr.getIsPaymentEnable().equalsIgnoreCase("true")) {
                            btnPay.setEnabled(true);
                            btnPay.setVisibility(View.VISIBLE);
                            // Same below-1 rule as in initObjects. A fee of 1 or more only
                            // refreshes the amount and keeps the button label set there.
                            try {
                                float amount = Float.parseFloat(calculatedFee);
                                if (amount < 1) {
                                    tvFeeAmount.setText("0" + " " + "AED");
                                    btnPay.setText(getString(R.string.suggestions_submit));
                                } else {
                                    tvFeeAmount.setText(amount + " " + "AED");
                                }
                            } catch (Exception e) {
                                tvFeeAmount.setText("0" + " " + "AED");
                                btnPay.setText(getString(R.string.suggestions_submit));
                            }
                        } else {
                            btnPay.setText(getString(R.string.suggestions_submit));
                        }
                        if (pr.getIsVoucherEnable() != null && pr.getIsVoucherEnable().equalsIgnoreCase("true")) {
                            btnPaymentVoucher.setEnabled(true);
                            btnPaymentVoucher.setVisibility(View.VISIBLE);
                        } else {
                            btnPaymentVoucher.setEnabled(false);
                            btnPaymentVoucher.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;

                case PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE:
                    Log4a.e("PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE", data.toString());
                    CalculateServiceFeeResponseModel r = GsonUtil.getObjectFromJsonObject(data, CalculateServiceFeeResponseModel.class);
                    // Redraws the fee label from calculatedFee with the same below-1 rule, leaving
                    // the button label unchanged.
                    try {
                        float amount = Float.parseFloat(calculatedFee);
                        if (amount < 1) {
                            tvFeeAmount.setText("0" + " " + "AED");
                        } else {
                            tvFeeAmount.setText(amount + " " + "AED");
                        }
                    } catch (Exception e) {
                        tvFeeAmount.setText("0" + " " + "AED");
                    }
                    break;
                case PROPERTY_NUMBERING_SUBMIT_PAYMENT:
                    Log4a.e("PROPERTY_NUMBERING_SUBMIT_PAYMENT", data.toString());
                    final SubmitPaymentPropertyNumberingResponseModel spr = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPropertyNumberingResponseModel.class);
                    Bundle bu = new Bundle();
                    // The zero-fee submit reaches the finish screen with the same keys as a
                    // completed web payment.
                    bu.putInt("result", Activity.RESULT_OK);
                    // "" + turns a null transaction number into the text "null". A null spr throws
                    // here and is caught by the outer catch.
                    bu.putString("transactionNo", "" + spr.getTransactionNo());
                    PropertyNumberingFinishRequestFragment finishFragment = new PropertyNumberingFinishRequestFragment();
                    bu.putString("call_from", "btn_pay");
                    finishFragment.setArguments(bu);
                    getBaseActivity().switchScreenWithoutStack(finishFragment, R.id.container_main_property_numbering);
                    break;
                case PROPERTY_NUMBERING_RECORD_PAYMENT:
                    Log4a.e("PROPERTY_NUMBERING_RECORD_PAYMENT", data.toString());
                    PropertyNumberingRecordPaymentResponseModel prm = GsonUtil.getObjectFromJsonObject(data, PropertyNumberingRecordPaymentResponseModel.class);

                    // Only status 0 with a non-null reference counts as success. Anything else
                    // clears referenceNo, shows a toast and returns from the whole method, so
                    // neither path continues.
                    if (prm.getStatus() != 0 || prm.getReferenceNo() == null) {
                        referenceNo = "";
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        return;
                    }
                    referenceNo = prm.getReferenceNo();
                    if (isPayClicked) {
                        // A fee below 1, such as 0 or 0.75, skips the payment page. It sends a
                        // submit with voucher flag "1" and status "0", in which only the new
                        // reference is set.
                        if (feeCharges < 1) {
                            SubmitPaymentPropertyNumberingModel submitModel = new SubmitPaymentPropertyNumberingModel();
                            submitModel.setPaymentMethod(null);
                            submitModel.setIsPaymentVoucherPay("1");
                            submitModel.setPayVCode(null);
                            submitModel.setReceiptDate(null);
                            submitModel.setReceiptNo(null);
                            submitModel.setReferenceNo(prm.getReferenceNo());
                            submitModel.setStatusCode("0");
                            sendSubmitPaymentRecord(submitModel);
                        } else {
                            // A fee of 1 or more opens the payment page with the fee, the
                            // reference and location data from model. The result returns to
                            // onActivityResult under request code 190.
                            Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("fees", calculatedFee);
                            intent.putExtra("refnumber", referenceNo);
                            intent.putExtra("areaCode", model.getSelectedAreaCode());
                            intent.putExtra("govNum", model.getGovPlotNo());
                            intent.putExtra("requestType", model.getAcceptanceCertificateTypeId());
                            intent.putExtra("landUsageId", model.getLandUsageId());
                            startActivityForResult(intent, 190);
                        }
                    } else {
                        // The voucher path clears the whole back stack first, so the finish screen
                        // opens with nothing to return to, carrying only the reference and
                        // "btn_payment_voucher".
                        getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        PropertyNumberingFinishRequestFragment fragment = new PropertyNumberingFinishRequestFragment();
                        Bundle bu1 = new Bundle();
                        bu1.putString("call_from", "btn_payment_voucher");
                        bu1.putString("refnumber", referenceNo);
                        fragment.setArguments(bu1);
                        getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_property_numbering);
                    }
                    break;
            }
        } catch (Exception e) {
            Log4a.printException(e);
            tvFeeAmount.setText("-");
            referenceNo = "";
            ToastUtils.showToast(getActivity(), R.string.server_error);
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum request) {
        // Only the fee-calculation error changes the screen: it shows a toast and a "-" fee.
        // Button-state errors are only logged, and the other request names take no action in this
        // switch.
        try {
            if (mainView == null) {
                return;
            }
            super.responseWithError(error, request);
            switch (request) {
                case PROPERTY_NUMBERING_IS_PAY_VOUCHER_ENABLED:
                    Log4a.e("PROPERTY_NUMBERING_IS_PAY_VOUCHER_ENABLED", error.toString());
                    break;
                case PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE:
                    Log4a.e("PROPERTY_NUMBERING_CALCULATE_SERVICE_FEE", error.toString());
                    ToastUtils.showToast(getActivity(), R.string.server_error);
                    tvFeeAmount.setText("-");
                    break;
            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Builds the record-payment request from model, calculatedFee and the stored user id, then
     * sends it. Without a connection it shows a toast and sends nothing, so isPayClicked stays set
     * with no reply to follow.
     */
    private void nextButtonWork() {
        if (ConnectivityUtils.isConnected(getActivity())) {
            RecordPaymentPropertyNumberingModel request_model = new RecordPaymentPropertyNumberingModel();
            request_model.setAcceptanceCertificateType(model.getAcceptanceCertificateTypeId());
            request_model.setAreaCode(model.getSelectedAreaCode());
            request_model.setCalculatedFeeAmount(calculatedFee);
            request_model.setCityCode(model.getSelectedCityCode());
            request_model.setGovNumber(model.getGovPlotNo());
            request_model.setInfoDescription(model.getDescription());
            // The server flag is "0" for pay and "1" for voucher. The record reply uses
            // isPayClicked, not this flag, to choose what follows.
            if (isPayClicked) {
                request_model.setIsPaymentVoucherorPay("0");
            } else {
                request_model.setIsPaymentVoucherorPay("1");
            }
            request_model.setLandUsageId(model.getLandUsageId());
            request_model.setLandUsageEn(model.getLandUsageEn());
            request_model.setLandUsageAr(model.getLandUsageAr());
            // Dashes are stripped from the ownership number: for example, "12-345" is sent as
            // "12345".
            request_model.setOwnerShipNo(model.getOwnerShipNo().replace("-", ""));
            request_model.setSubUrbCode(model.getSelectedSuburbCode());
            request_model.setUserID(UserManager.getInstance().getUserIDPreference());
            request_model.setAttachments(model.getAttachments());

            Log4a.d("nextButtonWork ", model.toString());
            Log4a.e("PROPERTY_NUMBERING_RECORD_PAYMENT ", request_model.toString());
            BaseNetworkRequest request = new RecordPaymentForPropertyNoRequest(request_model);
            try {
                // Shows the loader before executing, and hides it here only when executing throws.
                // The reply arrives under PROPERTY_NUMBERING_RECORD_PAYMENT.
                CommonActions.showProgressLoader(getBaseActivity());
                NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.PROPERTY_NUMBERING_RECORD_PAYMENT);
            } catch (Exception e) {
                CommonActions.hideProgressLoader();
                Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponseListener(int requestCode, Exception error, JSONObject responseObject) {
        // Handles replies delivered through the JsonResponseListener callback, keyed by Tags
        // codes. Only RESPONSE_RECORD_PAYMENT is acted on, and it branches on isPayClicked in the
        // same way as the record case in successWithData.
        ca.hideProgress();
        switch (requestCode) {
            case Tags.RESPONSE_RECORD_PAYMENT:
                if (isPayClicked) {
                    Intent firstpage = new Intent(getActivity(), WebviewActivity.class);
                    firstpage.putExtra("fees", calculatedFee);
                    firstpage.putExtra("refNumber", referenceNo);
                    firstpage.putExtra("areaCode", model.getSelectedAreaCode());
                    firstpage.putExtra("govNum", model.getGovPlotNo());
                    firstpage.putExtra("landUsageId", model.getLandUsageId());
                    startActivityForResult(firstpage, 190);
                } else {
                    getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    PropertyNumberingFinishRequestFragment fragment = new PropertyNumberingFinishRequestFragment();
                    Bundle b = new Bundle();
                    b.putString("call_from", "btn_payment_voucher");
                    b.putString("refnumber", referenceNo);
                    fragment.setArguments(b);
                    getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_property_numbering);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 190 that carries data is handled. The result code and
        // transaction number always go to the finish screen, with "" + turning a missing number
        // into "null".
        if (requestCode == 190 && data != null) {
            Bundle b = new Bundle();
            // The parcelable "result" is passed on as "resultModel" only when present. Otherwise
            // the finish screen gets just the code and the number.
            if (data.getParcelableExtra("result") != null) {
                b.putInt("result", resultCode);
                b.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                b.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                b.putInt("result", resultCode);
                b.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
            }
            // The back stack is cleared before switching, so going back from the finish screen
            // does not return to this payment summary.
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            PropertyNumberingFinishRequestFragment fragment = new PropertyNumberingFinishRequestFragment();
            b.putString("call_from", "btn_pay");
            fragment.setArguments(b);
            getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_property_numbering);
        }
    }
}
