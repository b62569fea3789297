/*
 * Shows the fee summary for a locating-interlock record and submits the record before any payment.
 * onCreate parses the record and the fee response from JSON fragment arguments.
 * initListenerOrAdapter fills the labels and the button from the parsed record and the
 * payment_enabled flag, and a tap on the confirm button sends the record through NetworkManager
 * with this fragment as the callback. successWithData then either opens the done screen directly
 * or starts WebviewActivity for payment, whose result comes back through onActivityResult to the
 * done screen. The payment_enabled string and the calculated fee amount decide the branch in both
 * initListenerOrAdapter and successWithData.
 */
package com.dalnovo.Sharka.Dev.location_interlock;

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
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.location_interlock.model.RecordLocatingInterlock;
import com.dalnovo.Sharka.Dev.location_interlock.model.RecordLocatingInterlockRequest;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class LocatingInterlockMakePaymentFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.tv_service_type)
    DsTpsTextView tv_service_type;

    @InjectView(R.id.tv_land_usage)
    DsTpsTextView tv_land_usage;

    @InjectView(R.id.tv_fee_amount)
    DsTpsTextView tv_fee_amount;

    @InjectView(R.id.tv_service_fee)
    DsTpsTextView tv_service_fee;

    @InjectView(R.id.tv_total_fee)
    DsTpsTextView tv_total_fee;

    @InjectView(R.id.ib_confirm)
    Button ib_confirm;

    /**
     * Argument keys under which callers pass the fee response and the record as JSON strings;
     * payment_enabled is read under a literal key instead.
     */
    public static final String RESPONSE_BUNDLE_GET_FEE_TAG = "li_responseGetFeeObject";
    public static final String REQUEST_BUNDLE_TAG = "li_requestObject";
    String getFeeResponseString = "";
    String recordDataStr = "";
    public String paymentEnableString = "";
    LandDemarcationGetFeeResponseModel locatingInterlockGetFeeResponseModel;
    /**
     * Parsed from recordDataStr, it is the body of the record request and the source of every fee
     * shown. It stays null when the argument is missing or does not parse.
     */
    RecordLocatingInterlock recordLocatingInterlock;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null for an absent key, so each of these three fields becomes null,
        // not empty, when its argument was not passed.
        if (getArguments() != null) {
            recordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_TAG) : null;
            getFeeResponseString = getArguments().getString(RESPONSE_BUNDLE_GET_FEE_TAG) != null ? getArguments().getString(RESPONSE_BUNDLE_GET_FEE_TAG) : null;
            paymentEnableString = getArguments().getString("payment_enabled") != null ? getArguments().getString("payment_enabled") : null;
        }
        // A parse failure shows an error toast and pops the host's back stack; the cast means the
        // fragment must be hosted by LocationInterlockActivity.
        if (recordDataStr != null) {
            try {
                recordLocatingInterlock = new Gson().fromJson(recordDataStr, RecordLocatingInterlock.class);
            } catch (Exception e) {
                Log4a.d("Land Demarcation visit details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LocationInterlockActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
        if (getFeeResponseString != null) {
            try {
                locatingInterlockGetFeeResponseModel = new Gson().fromJson(getFeeResponseString, LandDemarcationGetFeeResponseModel.class);
            } catch (Exception e) {
                Log4a.d("Land Demarcation fees details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LocationInterlockActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; mainView is the field the network callbacks below check
        // before touching the screen.
        mainView = inflater.inflate(R.layout.fragment_locating_interlock_payment_info, null);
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
     * Wraps the parsed record in a request and sends it tagged
     * LOCATING_INTERLOCK_RECORD_BEFORE_PAYMENT, the case that successWithData and
     * responseWithError act on. The loader is shown before sending. If executeRequest throws, the
     * loader is hidden here and the cause is logged, or the exception itself when it has no cause.
     * onClick does not use the returned request.
     */
    private BaseNetworkRequest recordLocationInterLock() {

        RecordLocatingInterlockRequest recordLocatingInterlockRequest = new RecordLocatingInterlockRequest(recordLocatingInterlock);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(recordLocatingInterlockRequest, this, NetworkRequestEnum.LOCATING_INTERLOCK_RECORD_BEFORE_PAYMENT);

        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return recordLocatingInterlockRequest;
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The labels are filled from recordLocatingInterlock, so nothing is set up when it did not
        // parse.
        if (recordLocatingInterlock == null) {
            return;
        }
        ib_confirm.setOnClickListener(this);

        tv_service_type.setText(getResources().getString(R.string.heading_locating_interlock));
        tv_land_usage.setText("" + recordLocatingInterlock.getLandUsageName());
        tv_fee_amount.setText(recordLocatingInterlock.getCalculatedFeeAmount() + " AED");
        // Only the string "true", in any letter case, turns on the payment branch.
        if (paymentEnableString.equalsIgnoreCase("true")) {
            // Example with payment enabled: fee "0" shows 0 service fee, 0 total and the confirm
            // label. Fee "250" takes the else branch, which adds a fixed 10 service fee for a
            // total of 260 and shows the pay label. The fee must be a whole-number string for
            // parseInt.
            if (recordLocatingInterlock.getCalculatedFeeAmount() != null && Integer.parseInt(recordLocatingInterlock.getCalculatedFeeAmount()) == 0) {
                tv_service_fee.setText("0 AED" );
                tv_total_fee.setText("0 AED" );
                ib_confirm.setText(getString(R.string.confirm));
                ib_confirm.setVisibility(View.VISIBLE);

            } else {
                ib_confirm.setText(getString(R.string.pay));
                tv_service_fee.setText("10 AED" );
                int i = Integer.parseInt(recordLocatingInterlock.getCalculatedFeeAmount()) + 10;
                tv_total_fee.setText(i + " AED" );
            }
        } else {
            // With payment disabled no service fee is added, so the total is the calculated fee
            // text as it stands, e.g. "250 AED".
            ib_confirm.setText(getString(R.string.confirm));
            tv_service_fee.setText("0 AED" );
            tv_total_fee.setText(recordLocatingInterlock.getCalculatedFeeAmount() + " AED" );
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, in initListenerOrAdapter.
        switch (v.getId()) {
            case R.id.ib_confirm:
                recordLocationInterLock();
                break;
            default:
                break;


        }
    }

    @Override
    public void successWithData(Object o, NetworkRequestEnum networkRequestEnum) {
        try {
            // The response is handled only while mainView is set.
            if (mainView != null) {
                super.successWithData(o, networkRequestEnum);
                switch (networkRequestEnum) {
                    case LOCATING_INTERLOCK_RECORD_BEFORE_PAYMENT:
                        // The response is read as a ReferenceCode, whose field names match the
                        // JSON keys.
                        ReferenceCode results = GsonUtil.getObjectFromJsonObject(o, ReferenceCode.class);
                        if (paymentEnableString.equalsIgnoreCase("true")) {
                            // A zero fee with payment enabled needs no payment, like the
                            // payment-disabled branch below, so it goes straight to the done
                            // screen.
                            if (Integer.parseInt(recordLocatingInterlock.getCalculatedFeeAmount()) == 0) {
                                LocatingInterlockDoneFragment landDemarcationDoneFragment = new LocatingInterlockDoneFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("reference_number", results.getReferenceNo());
                                bundle.putBoolean("hit_submit_service", true);
                                landDemarcationDoneFragment.setArguments(bundle);
                                // The whole back stack is popped before the done screen is shown
                                // in the activity's container, with the reference number and
                                // hit_submit_service set to true.
                                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                getBaseActivity().switchScreenWithoutStack(landDemarcationDoneFragment, R.id.container_main_location_interlock);
                            } else {
                                // Payment opens only when the reference number is longer than
                                // three characters; otherwise nothing further happens after a
                                // successful record.
                                if (results != null && results.getReferenceNo() != null && results.getReferenceNo().length() > 3) {
                                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                    intent.putExtra("RefNo", results.getReferenceNo());
                                    intent.putExtra("Lang", SharkaController.getLangInteger());
                                    intent.putExtra("TrxTypeId", "401");
                                    // 190 is the request code that onActivityResult matches to
                                    // build the done screen from the payment result.
                                    startActivityForResult(intent, 190);
                                }
                            }
                        } else {
                            LocatingInterlockDoneFragment landDemarcationDoneFragment = new LocatingInterlockDoneFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("reference_number", results.getReferenceNo());
                            bundle.putBoolean("hit_submit_service", true);
                            landDemarcationDoneFragment.setArguments(bundle);
                            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getBaseActivity().switchScreenWithoutStack(landDemarcationDoneFragment, R.id.container_main_location_interlock);
                        }
                        break;

                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure while handling the response, including a parse error, is logged and
            // shown as a server error.
            Log4a.printException(e);
            ToastUtils.showToast(getActivity(), R.string.server_error);
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum
            networkRequestEnum) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, networkRequestEnum);
                switch (networkRequestEnum) {
                    case LOCATING_INTERLOCK_RECORD_BEFORE_PAYMENT:
                        // A failed record request only shows a toast; no navigation happens, so
                        // the user stays on this screen and can tap the button again.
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
        // Both branches open the done screen with the payment activity's resultCode; they differ
        // only in which keys they fill.
        if (requestCode == 190) {
            LocatingInterlockDoneFragment locatingInterlockDoneFragment = new LocatingInterlockDoneFragment();
            Bundle bundle = new Bundle();
            // With a result parcelable, the transaction number is passed as reference_number,
            // along with the parcelable under resultModel.
            if (data != null && data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("reference_number", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", resultCode);
                // Without it, the transaction number goes under the transactionNo key instead;
                // string concatenation turns a missing value, or missing data, into the text null.
                bundle.putString("transactionNo", "" + (data != null ? data.getStringExtra("transactionNo") : null));

            }
            locatingInterlockDoneFragment.setArguments(bundle);
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity().switchScreenWithoutStack(locatingInterlockDoneFragment, R.id.container_main_location_interlock);

        }
    }

    /**
     * Holds the record response. Gson maps JSON keys to these capitalised field names as written,
     * and only ReferenceNo is read in this class.
     */
    class ReferenceCode {
        String ReferenceNo, Message, ErrorCode, Status;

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
