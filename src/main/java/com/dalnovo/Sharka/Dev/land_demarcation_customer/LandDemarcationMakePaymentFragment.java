/*
 * Shows the fee summary for a land demarcation request and submits that request to the server.
 * onCreate parses the record and fee JSON passed in the arguments, and initListenerOrAdapter then
 * fills the fee fields from the parsed record, so it relies on onCreate having run first. Tapping
 * confirm sends the record, and successWithData either opens the done screen directly or launches
 * a payment web view with request code 190, whose outcome onActivityResult forwards to the done
 * screen. The payment_enabled argument, compared with "true" ignoring case, chooses between the
 * paid and the free path both in the summary and in the response handling.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.RecordLandDemarcationRequest;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.RecordLandDemarcations;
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

/**
 * Handles its own confirm button clicks and receives network callbacks through the overridden
 * successWithData and responseWithError.
 */
public class LandDemarcationMakePaymentFragment extends BaseFragment implements View.OnClickListener
{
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
     * Argument keys under which the caller passes the record JSON and the fee response JSON;
     * onCreate reads both.
     */
    public static final String REQUEST_BUNDLE_TAG = "ld_requestObject";
    public static final String RESPONSE_BUNDLE_GET_FEE_TAG = "ld_responseGetFeeObject";

    String getFeeResponseString = "";
    String getRecordDataStr = "";
    /**
     * Stays "" only when the fragment has no arguments at all; with arguments but no
     * "payment_enabled" key, onCreate sets it to null.
     */
    public String paymentEnableString = "";
    public String paymentDefaultStatisIdString = "";
    /**
     * Both models stay null when their argument is absent or fails to parse.
     */
    LandDemarcationGetFeeResponseModel landDemarcationGetFeeResponseModel;
    RecordLandDemarcations recordLandDemarcations;

    //--------------------------------- Fragment life-cycle ---------------------------------//
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SharkaController.updateLocalization();
        if (getArguments() != null)
        {
            // The ternary gives the same value as getString alone, so a missing key replaces the
            // "" default with null.
            getRecordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString
                    (REQUEST_BUNDLE_TAG) : null;
            getFeeResponseString = getArguments().getString(RESPONSE_BUNDLE_GET_FEE_TAG) != null ? getArguments()
                    .getString(RESPONSE_BUNDLE_GET_FEE_TAG) : null;
            paymentEnableString = getArguments().getString("payment_enabled") != null ? getArguments()
                    .getString("payment_enabled") : null;
            paymentDefaultStatisIdString = getArguments().getString("payment_enabled_default_statusId") != null ?
                    getArguments()
                            .getString("payment_enabled_default_statusId") : null;
        }

        // With no record string, recordLandDemarcations stays null, and initListenerOrAdapter
        // later reads it without a check.
        if (getRecordDataStr != null)
        {
            try
            {
                recordLandDemarcations = new Gson().fromJson(getRecordDataStr,
                        RecordLandDemarcations.class);
            }
            catch (Exception e)
            {
                // On a parse failure the user sees a toast and the host's back stack is popped;
                // the cast requires the host to be a LandDemarcationCustomerActivity.
                Log4a.d("Land Demarcation visit details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LandDemarcationCustomerActivity) getActivity()).getSupportFragmentManager().popBackStack();

            }
        }

        if (getFeeResponseString != null)
        {
            try
            {
                // Same handling as for the record: a toast, then the back stack is popped.
                landDemarcationGetFeeResponseModel = new Gson().fromJson(getFeeResponseString, LandDemarcationGetFeeResponseModel.class);
            }
            catch (Exception e)
            {
                Log4a.d("Land Demarcation fees details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LandDemarcationCustomerActivity) getActivity()).getSupportFragmentManager().popBackStack();

            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with no parent; the view returned here is what the fragment manager attaches.
        mainView = inflater.inflate(R.layout.fragment_land_demarcation_payment_info, null);
        // ca is created before setupFragment runs, so it is already available to the init hooks.
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }
    //--------------------------------- End of Fragment life-cycle ---------------------------------//

    //--------------------------------- Init Layout ---------------------------------//
    @Override
    public void initViews()
    {
        // This override and the next two only defer to the base class.
        super.initViews();

    }

    @Override
    public void initObjects()
    {
        super.initObjects();

    }

    //--------------------------------- Init network calls ---------------------------------//
    @Override
    public void initNetworkCalls()
    {
        super.initNetworkCalls();

    }

    /**
     * Wraps the parsed record in a request and sends it with this fragment as listener, tagged
     * LAND_DEMARCATION_RECORD_BEFORE_PAYMENT so the reply reaches the matching case in
     * successWithData or responseWithError. onClick ignores the returned request.
     */
    private BaseNetworkRequest recordLandDemarcation()
    {
        RecordLandDemarcationRequest recordLandDemarcationRequest = new RecordLandDemarcationRequest(recordLandDemarcations);
        try
        {
            // The loader is shown before sending, and the catch hides it again when executeRequest
            // throws.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(recordLandDemarcationRequest, this,
                    NetworkRequestEnum.LAND_DEMARCATION_RECORD_BEFORE_PAYMENT);
        }
        catch (Exception e)
        {
            CommonActions.hideProgressLoader();
            // Logs the underlying cause when there is one, and otherwise the exception itself.
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return recordLandDemarcationRequest;
    }

    //--------------------------------- Init Listeners and Adapters ---------------------------------//
    @Override
    public void initListenerOrAdapter()
    {
        super.initListenerOrAdapter();


        ib_confirm.setOnClickListener(this);

        // Concatenating with "" shows a null name as the text "null" rather than throwing.
        tv_service_type.setText("" + recordLandDemarcations.getApplicantTypeName());
        tv_land_usage.setText("" + recordLandDemarcations.getLandUsageName());
        tv_fee_amount.setText(recordLandDemarcations.getCalculatedFeeAmount() + " AED");

        // This matches "true" ignoring case, the same as successWithData.
        if (paymentEnableString.equalsIgnoreCase("true"))
        {
            // Zero-fee case: a fee of "0" parses to 0, so service and total both show 0 AED and
            // the button reads submit.
            if (recordLandDemarcations.getCalculatedFeeAmount() != null && Integer
                    .parseInt(recordLandDemarcations.getCalculatedFeeAmount()) == 0)
            {
                tv_service_fee.setText("0" + " AED");
                tv_total_fee.setText("0" + " AED");
                ib_confirm.setText(getString(R.string.suggestions_submit));
                ib_confirm.setVisibility(View.VISIBLE);
            }
            else
            {
                ib_confirm.setText(getString(R.string.pay));
                // fixed service fee of 10 added on top of the calculated fee
                tv_service_fee.setText("10" + " AED");
                // Example: a calculated fee of "150" shows a service fee of 10 AED and a total of
                // 160 AED.
                int totalFeeInt = Integer.parseInt(recordLandDemarcations.getCalculatedFeeAmount()) + 10;
                // The fee model keeps only the calculated fee ("150" in the example), without the
                // 10; it must have been parsed in onCreate, or this line throws.
                landDemarcationGetFeeResponseModel.setAmount("" + Integer.parseInt(recordLandDemarcations
                        .getCalculatedFeeAmount()));
                tv_total_fee.setText(totalFeeInt + " AED");
            }
        }
        else
        {
            // Payment disabled: no service fee is shown, and the total is the calculated fee text
            // as received.
            ib_confirm.setText(getString(R.string.suggestions_submit));
            tv_service_fee.setText("0" + " AED");
            tv_total_fee.setText(recordLandDemarcations.getCalculatedFeeAmount() + " AED");

        }


    }

    //--------------------------------- UI events listeners ---------------------------------//

    @Override
    public void onClick(View v)
    {

        // ib_confirm is the only view registered with this listener.
        switch (v.getId())
        {
            case R.id.ib_confirm:

                recordLandDemarcation();
                break;

        }
    }

    //--------------------------------- Network response listener ---------------------------------//

    @Override
    public void successWithData(Object response, NetworkRequestEnum networkRequestEnum)
    {
        try
        {
            // Replies that arrive while the fragment has no view are ignored.
            if (this.mainView == null)
                return;

            super.successWithData(response, networkRequestEnum);

            switch (networkRequestEnum)
            {
                case LAND_DEMARCATION_RECORD_BEFORE_PAYMENT:
                    // Parses the record reply into a ReferenceCode; only its ReferenceNo is used
                    // below.
                    ReferenceCode referenceCode = GsonUtil.getObjectFromJsonObject(response, ReferenceCode.class);

                    Log.e("record payment response", new Gson().toJson(referenceCode));

                    if (paymentEnableString.equalsIgnoreCase("true"))
                    {
                        // A zero fee skips payment and goes straight to the done screen, still
                        // flagged payment_enable true.
                        if (Integer.parseInt(recordLandDemarcations.getCalculatedFeeAmount()) == 0)
                        {
                            LandDemarcationDoneFragment landsurveryDoneFragment = new LandDemarcationDoneFragment();

                            Bundle bundle = new Bundle();
                            bundle.putString("reference_number", referenceCode.getReferenceNo());
                            bundle.putBoolean("hit_submit_service", true);
                            bundle.putBoolean("payment_enable", true);
                            bundle.putString("payment_enabled_default_statusId", paymentDefaultStatisIdString);
                            landsurveryDoneFragment.setArguments(bundle);


                            // Clears the entire back stack and then shows the done screen without
                            // adding it to the stack, so pressing back cannot return to this form.
                            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getBaseActivity()
                                    .switchScreenWithoutStack(landsurveryDoneFragment,
                                            R.id.container_main_land_demarcation);
                        }
                        else
                        {
                            // The payment page opens only for a reference number longer than 3
                            // characters; "AB1" gives no navigation at all.
                            if (referenceCode != null && referenceCode.getReferenceNo() != null &&
                                    referenceCode.getReferenceNo().length() > 3)
                            {


                                Intent intent = new Intent(getActivity(), WebviewActivity.class);

                                intent.putExtra("RefNo", referenceCode.getReferenceNo());
                                intent.putExtra("Lang", SharkaController.getLangInteger());
                                // The transaction type is sent as the string form of an integer
                                // resource.
                                intent.putExtra("TrxTypeId", "" + getResources().getInteger
                                        (R.integer.config_land_demarcation_and_specifying_level));

                                // Request code 190 is the value onActivityResult checks for.
                                startActivityForResult(intent, 190);
                            }
                        }
                    }
                    else
                    {
                        // Payment disabled: opens the done screen with payment_enable false, using
                        // the same back stack reset as above.
                        LandDemarcationDoneFragment landsurveryDoneFragment = new LandDemarcationDoneFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("reference_number", referenceCode.getReferenceNo());
                        bundle.putBoolean("hit_submit_service", true);
                        bundle.putBoolean("payment_enable", false);
                        bundle.putString("payment_enabled_default_statusId", paymentDefaultStatisIdString);
                        landsurveryDoneFragment.setArguments(bundle);
                        getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getBaseActivity().switchScreenWithoutStack(landsurveryDoneFragment, R.id.container_main_land_demarcation);

                    }
                    break;


            }


        }
        catch (Exception ex)
        {
            // Any exception thrown while handling the reply is logged and not rethrown.
            Log4a.printException(ex);
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum networkRequestEnum)
    {
        try
        {
            if (this.mainView == null)
                return;

            super.responseWithError(error, networkRequestEnum);

            switch (networkRequestEnum)
            {
                case LAND_DEMARCATION_RECORD_BEFORE_PAYMENT:
                    // Only the record request gets a toast here; other request types fall through
                    // silently.
                    ToastUtils.showToast(getActivity(), R.string.server_error);
                    break;


            }

        }
        catch (Exception ex)
        {
            Log4a.printException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are left to the superclass call above.
        if (requestCode == 190)
        {
            LandDemarcationDoneFragment landsurveryDoneFragment = new LandDemarcationDoneFragment();
            Bundle bundle = new Bundle();
            // Both branches pass the result code and transactionNo, where "" + turns a missing
            // extra into "null"; resultModel is added only when the result parcelable is present.
            if (data.getParcelableExtra("result") != null)
            {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            }
            else
            {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
            }
            // Forwards the default status id received in the arguments to the done screen.
            bundle.putString("payment_enabled_default_statusId", paymentDefaultStatisIdString);
            landsurveryDoneFragment.setArguments(bundle);
            // Same back stack reset as on the non-payment paths, so back does not lead to this
            // form or the web view.
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity()
                    .switchScreenWithoutStack(landsurveryDoneFragment,
                            R.id.container_main_land_demarcation);
        }
    }

    //--------------------------------- Helper Classes ---------------------------------//
    class ReferenceCode
    {

        /**
         * Holds the fields of the record reply; this fragment reads only ReferenceNo, through
         * getReferenceNo.
         */
        String ReferenceNo;
        String Status;
        String Message;
        String ErrorCode;

        public String getReferenceNo()
        {
            return ReferenceNo;
        }

        public void setReferenceNo(String referenceNo)
        {
            ReferenceNo = referenceNo;
        }

        public String getStatus()
        {
            return Status;
        }

        public void setStatus(String status)
        {
            Status = status;
        }

        public String getMessage()
        {
            return Message;
        }

        public void setMessage(String message)
        {
            Message = message;
        }

        public String getErrorCode()
        {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode)
        {
            ErrorCode = errorCode;
        }
    }


    //--------------------------------- End of Helper Classes ---------------------------------//

}
