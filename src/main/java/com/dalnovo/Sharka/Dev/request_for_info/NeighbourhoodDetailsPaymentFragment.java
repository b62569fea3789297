/*
 * Shows a summary of a request-for-information application, passed in as a serialized argument,
 * and lets the user pay for it or submit it. Pressing the button records the request on the server
 * to get a reference number. successWithData handles that response: it submits straight away when
 * the fee is below 1, or opens a payment web view whose result returns in onActivityResult. Both
 * endings clear the back stack and show the finish fragment with a result bundle. The fee parsed
 * in onClick is kept in a field so the later network callback can choose the path.
 */
package com.dalnovo.Sharka.Dev.request_for_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.request_info.RecordPaymentRequestForInfoResponseModel;
import com.selbetor.networklayer.models.request_info.RequestForInfoModel;
import com.selbetor.networklayer.models.request_info.SubmitPaymentRequestInfoRequestModel;
import com.selbetor.networklayer.models.request_info.SubmitPaymentRequestInfoResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.request_for_info.RecordPaymentRequestForInfoRequest;
import com.selbetor.networklayer.requests.request_for_info.SubmitPaymentRequestInfoRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

/**
 * Registers itself both as the click listener and as the callback target for its network requests,
 * so clicks and responses come back to this instance.
 */
public class NeighbourhoodDetailsPaymentFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.tv_request_type_request_for_info)
    DsTpsTextView tv_request_type;
    @InjectView(R.id.tv_applicant_name_request_for_info)
    DsTpsTextView tv_applicantName;
    @InjectView(R.id.tv_area_request_for_info)
    DsTpsTextView tv_area;
    @InjectView(R.id.tv_suburb_request_for_info)
    DsTpsTextView tv_suburb;
    @InjectView(R.id.tv_city_request_for_info)
    DsTpsTextView tv_city;
    @InjectView(R.id.tv_ownership_no_request_for_info)
    DsTpsTextView tv_ownershipNo;
    @InjectView(R.id.tv_land_no_request_for_info)
    DsTpsTextView tv_landNumber;
    @InjectView(R.id.tv_fee_request_for_info)
    DsTpsTextView tv_fee;
    @InjectView(R.id.ib_pay_request_for_info)
    Button ib_pay;
    /**
     * Argument key under which the caller stores the serialized request model; both onCreateView
     * and initViews read it.
     */
    private String REQUEST_BUNDLE_TAG = "requestObject";
    /**
     * Read from the arguments in onCreateView. Its suburb, ownership, request type and land fields
     * drive the screen's checks and the web view extras.
     */
    RequestForInfoModel requestModel;
    private String referenceNumber;
    Context context;
    /**
     * Fee parsed when the button is pressed. successWithData compares it with 1, so it must be set
     * before the record response arrives; onClick parses it before sending the request.
     */
    Double feeCharges;
    /**
     * A second read of the same argument, taken in initViews. It supplies the displayed values and
     * is the model sent to the server.
     */
    RequestForInfoModel requestForInfoModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_neighbourhood_details_payment, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        // Fills requestModel before setupFragment, so any setup that reads it, such as initViews,
        // finds it set. A fragment created without arguments fails here.
        requestModel = (RequestForInfoModel) getArguments().getSerializable(REQUEST_BUNDLE_TAG);

        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();

        requestForInfoModel = (RequestForInfoModel) getArguments().getSerializable(REQUEST_BUNDLE_TAG);
        tv_applicantName.setText(requestForInfoModel.getApplicantName());
        tv_area.setText(requestForInfoModel.getAreaName());
        tv_city.setText(requestForInfoModel.getCityName());
        // A suburb that testEmpty reports as empty is shown as a dash; the ownership number below
        // follows the same rule.
        if (!CommonObjects.testEmpty(requestModel.getSuburbName())) {
            tv_suburb.setText(requestForInfoModel.getSuburbName());
        } else {
            tv_suburb.setText("-");
        }
        tv_landNumber.setText(requestForInfoModel.getGovNumber());
        if (!CommonObjects.testEmpty(requestModel.getOwnershipNo())) {
            tv_ownershipNo.setText(requestForInfoModel.getOwnershipNo());
        } else {
            tv_ownershipNo.setText("-");
        }
        try {
            // An amount below 1 is shown as 0 and the button is relabelled to submit, matching the
            // free path in successWithData. For example, "0.5" shows "0 AED", while "150" shows
            // "150.0 AED" because the float is concatenated as text. A null or non-numeric amount
            // lands in the catch and gets the same free display.
            float val = Float.parseFloat(requestForInfoModel.getCalculatedFeeAmount());
            if (val < 1) {
                tv_fee.setText("0 AED");
                ib_pay.setText(getString(R.string.suggestions_submit));
            } else {
                tv_fee.setText(val + " AED");
            }
        } catch (Exception e) {
            tv_fee.setText("0 AED");
            ib_pay.setText(getString(R.string.suggestions_submit));
        }


        // Request type "1" gets the rent label; any other value gets the neighbourhood label.
        if (requestModel.getRequestType().equalsIgnoreCase("1")) {
            tv_request_type.setText(getText(R.string.initiate_request_rent_request_for_info));
        } else {
            tv_request_type.setText(getText(R.string.initiate_request_neighbourhood_request_for_info));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The only click source; onClick dispatches on its id.
        ib_pay.setOnClickListener(this);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initObjects() {
        super.initObjects();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case (R.id.ib_pay_request_for_info):
                // A null, empty or non-numeric amount counts as 0, as the fee label shows.
                // feeCharges decides, once the reference number comes back, whether the payment
                // page is skipped.
                String amount = requestForInfoModel.getCalculatedFeeAmount() != null ? requestForInfoModel.getCalculatedFeeAmount() : "0";
                // For example, "0.75" gives 0.75, which later takes the free path, and "abc" gives
                // 0.
                try {
                    feeCharges = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    feeCharges = 0d;
                }
                getReferenceNumberFromService();
                break;
        }
    }

    public void getReferenceNumberFromService() {
        // Stamps the model with the current language before it is sent, and with the stored user
        // id if that id is non-empty. Without an id, the model keeps whatever userId it already
        // had.
        requestForInfoModel.setCurrentLanguage(LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage());
        if (UserManager.getInstance().getUserIDPreference() != null && UserManager.getInstance().getUserIDPreference().length() > 0)
            requestForInfoModel.setUserId("" + UserManager.getInstance().getUserIDPreference());
        // Shows the loader only when none is counted as open, so repeated presses don't stack
        // loaders; successWithData hides it.
        if (CommonActions.getProgressLoaderCount() == 0) {
            CommonActions.showProgressLoader(context);
        }
        BaseNetworkRequest request = new RecordPaymentRequestForInfoRequest(requestForInfoModel);
        try {
            Log4a.e("RECORD_PAYMENT_REQUEST_INFO", "" + requestModel.toString());
            // This fragment is the callback, so the result comes back through successWithData or
            // responseWithError tagged RECORD_PAYMENT_REQUEST_INFO. Only an exception thrown while
            // sending hides the loader here.
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.RECORD_PAYMENT_REQUEST_INFO);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Sends the final submit for a free request and returns the request object, or null if its
     * construction threw. Exceptions are only logged, so the null return is the caller's only sign
     * of failure.
     */
    private BaseNetworkRequest requestForInfoSubmitPaymentRequestModel(SubmitPaymentRequestInfoRequestModel model) {
        Log4a.e("SUBMIT_PAYMENT_REQUEST_INFO ", model.toString());
        BaseNetworkRequest request = null;
        try {
            request = new SubmitPaymentRequestInfoRequest(model);
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.SUBMIT_PAYMENT_REQUEST_INFO);
        } catch (Exception ex) {
            Log4a.e("Request Error ", "" + ex.getCause());
        }
        return request;
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum nre) {
        super.successWithData(response, nre);
        try {
            switch (nre) {
                // Status "0" means the reference number was issued; any other status shows an
                // error toast. The loader is hidden after either outcome, including right after
                // the free submit has been started.
                case RECORD_PAYMENT_REQUEST_INFO:
                    RecordPaymentRequestForInfoResponseModel model = GsonUtil.getObjectFromJsonObject(response, RecordPaymentRequestForInfoResponseModel.class);
                    Log4a.e("RECORD_PAYMENT_REQUEST_INFO", "" + model.toString());
                    if (model.getStatus().equals("0")) {
                        referenceNumber = model.getReferenceNo();
                        // No fee to pay: submit directly without going through the payment page
                        if (feeCharges < 1) {
                            SubmitPaymentRequestInfoRequestModel model2 = new SubmitPaymentRequestInfoRequestModel();
                            model2.setPayVCode(null);
                            model2.setPaymentMethod(null);
                            model2.setRecieptDate(null);
                            model2.setRecieptNo(null);
                            model2.setStatusCode(null);
                            model2.setRequestType(requestModel.getRequestType());
                            model2.setReferenceNo(model.getReferenceNo());
                            requestForInfoSubmitPaymentRequestModel(model2);

                        } else {
                            // For a fee of 1 or more, opens the payment web view with the request
                            // details as extras keyed by RequestForInfoActivity's constants.
                            // Request code 190 must match the check in onActivityResult.
                            Intent intent = new Intent(getActivity(), WebViewActivityRequestForInfo.class);
                            intent.putExtra(RequestForInfoActivity.MODULE_ID_REQUEST_ASPX, "" + getResources().getInteger(R.integer.config_request_info));
                            intent.putExtra(RequestForInfoActivity.REQUEST_TYPE_REQUEST_ASPX, getString(R.string.request_type_request_for_info_neighbourhood));
                            intent.putExtra(RequestForInfoActivity.REFERENCE_NO_REQUEST_ASPX, "" + model.getReferenceNo());
                            intent.putExtra(RequestForInfoActivity.LANGUAGE_REQUEST_ASPX, "" + SharkaController.getLang());
                            intent.putExtra(RequestForInfoActivity.NAME_REQUEST_ASPX, UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
                            intent.putExtra(RequestForInfoActivity.PRAM_LAND_NO_REQUEST_ASPX, "" + requestModel.getGovNumber());
                            intent.putExtra(RequestForInfoActivity.PRAM_REGION_CODE_REQUEST_ASPX, "" + requestModel.getAreaCode());
                            intent.putExtra(RequestForInfoActivity.LAND_USAGE_ID_REQUEST_ASPX, "" + requestModel.getLandUsageId());
                            intent.putExtra(RequestForInfoActivity.AMOUNT_REQUEST_ASPX, "" + requestModel.getCalculatedFeeAmount());
                            startActivityForResult(intent, 190);
                        }
                    } else
                        ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                    CommonActions.hideProgressLoader();
                    break;


                case SUBMIT_PAYMENT_REQUEST_INFO:
                    SubmitPaymentRequestInfoResponseModel model2 = GsonUtil.getObjectFromJsonObject(response, SubmitPaymentRequestInfoResponseModel.class);
                    // Handle the response and move to the finish screen
                    Log.e("Transaction completed", "" + model2.toString());
                    {
                        // Builds the same bundle shape as the full-result case of
                        // onActivityResult, with result 0 and error code "0" for a successful free
                        // submit. The whole back stack is popped before the finish fragment
                        // replaces the container, so back does not return to the request screens.
                        Bundle bundle = new Bundle();
                        bundle.putInt("result", 0);
                        bundle.putString("transactionNo", model2.getTransactionNo());
                        bundle.putString("errorCode", "0");
                        bundle.putParcelable("resultModel", model2);
                        getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        RequestForInfoFinishFragment fragment = new RequestForInfoFinishFragment();
                        bundle.putString("call_from", "btn_pay");
                        fragment.setArguments(bundle);
                        getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_request_for_info);
                    }
                    break;

                default:
                    CommonActions.hideProgressLoader();
                    break;


            }
        } catch (Exception error) {
            // A parse failure or a missing field in either response lands here and only closes the
            // loader.
            CommonActions.hideProgressLoader();

        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum nre) {
        super.responseWithError(error, nre);
        // Only a failed record call gets a toast; errors from other requests are left to the base
        // class.
        switch (nre) {
            case RECORD_PAYMENT_REQUEST_INFO:
                Log4a.e("RECORD_PAYMENT_REQUEST_INFO", "" + error.toString());
                ToastUtils.showToast(getBaseActivity(), getString(R.string.server_error));
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 190 is the code used to start the payment web view. A null intent, as when the activity
        // finishes without setting a result, is ignored.
        if (requestCode == 190 && data != null) {
            Bundle bundle = new Bundle();
            // With a "result" parcelable, the finish screen gets the error code, transaction
            // number and model; without it, only the result code and transaction number.
            // Concatenating "" with a missing extra yields the text "null", not an empty string.
            if (data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("errorCode", "" + data.getStringExtra("errorCode"));
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));

            }
            // Same ending as the free submit: clear the back stack, then show the finish fragment
            // marked as coming from the pay button.
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            RequestForInfoFinishFragment fragment = new RequestForInfoFinishFragment();
            bundle.putString("call_from", "btn_pay");
            fragment.setArguments(bundle);
            getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_request_for_info);


        }


    }
}
