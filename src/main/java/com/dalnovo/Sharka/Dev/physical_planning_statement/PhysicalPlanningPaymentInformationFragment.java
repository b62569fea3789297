/*
 * Shows the fees for a physical planning request and carries it through payment. The request model
 * arrives in the fragment arguments, and the fee labels and applicant name are filled from it. The
 * pay button records the request on the server. When that record succeeds, a fee below 1 is
 * submitted straight away, while any other fee opens a web payment page whose result returns to
 * onActivityResult under request code 190. Either path can end by replacing this screen with
 * PhysicalPlanningDoneFragment. The courier checkbox opens CourierInfoActivity under request code
 * 2, and its answer fills or clears the courier fields of the same shared model.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.physical_planning_statement.RecordPaymentPhysicalPlanningRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.RecordPaymentPhysicalPlanningResponseModel;
import com.selbetor.networklayer.models.physical_planning_statement.SubmitPaymentPhysicalPlanningRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.SubmitPaymentPhysicalPlanningResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.physical_planning_statement.RecordPaymentPhysicalPlanningRequest;
import com.selbetor.networklayer.requests.physical_planning_statement.SubmitPaymentPhysicalPlanningRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class PhysicalPlanningPaymentInformationFragment extends BaseFragment {

    @InjectView(R.id.tv_request_type)
    TextView tvRequestType;
    @InjectView(R.id.tv_applicant_name)
    TextView tvApplicantName;
    @InjectView(R.id.tv_fee)
    TextView tvFee;
    @InjectView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @InjectView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @InjectView(R.id.cb_map_through_courier)
    CheckBox cbMapThroughCourier;
    @InjectView(R.id.ib_pay)
    Button ibPay;

    /**
     * Request model shared by every step: read from the arguments, updated by the courier result
     * and the pay action, then sent as the record request.
     */
    RecordPaymentPhysicalPlanningRequestModel currentScreenModel;
    /**
     * Fee plus service fee as computed for display, later sent as totalFees; it is not assigned
     * when the fee is below 1 or fails to parse as a number.
     */
    float totalFee;
    /**
     * Fee amount parsed when pay is pressed; successWithData reads it to choose between a direct
     * submit (below 1) and the payment page.
     */
    Double feeCharges;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_physical_planning_payment_information, null);
        ca = new CommonActions(getActivity());

        // setupFragment is inherited; the overrides below need initObjects to have set
        // currentScreenModel before initListenerOrAdapter dereferences it.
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
        // The caller must put the model under physical_planning_model; every later step reads it
        // from this field.
        currentScreenModel = (RecordPaymentPhysicalPlanningRequestModel) getArguments().getSerializable("physical_planning_model");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();

        tvRequestType.setText(currentScreenModel.getRequestTypeDescription());
        UserModel userModel = UserManager.getInstance().getUserProfileJSON();
        // Each present name part is followed by a space, so "Sara" and "Ali" give "Sara Ali " and
        // no names give an empty label; this text is later sent as applicantName.
        String fullName = "";
        if (userModel.getFirstName() != null && !CommonObjects.testEmpty(userModel.getFirstName())) {
            fullName = fullName + userModel.getFirstName() + " ";
        }
        if (userModel.getFatherName() != null && !CommonObjects.testEmpty(userModel.getFatherName())) {
            fullName = fullName + userModel.getFatherName() + " ";
        }
        tvApplicantName.setText(fullName);


        try {
            // A null or non-numeric fee or service fee throws here and lands in the catch below,
            // which shows zero fees.
            float feesAmount = Float.parseFloat(currentScreenModel.getFeeAmount());
            float serviceFees = Float.parseFloat(currentScreenModel.getServiceFees());
            // A fee below 1, such as "0.5", is shown as 0 everywhere and the button is relabelled
            // as submit, matching the direct-submit path in successWithData.
            if (feesAmount < 1) {
                tvTotalFee.setText("0" + " AED");
                tvFee.setText("0" + " AED");
                tvServiceFee.setText("0" + " AED");
                ibPay.setText(getString(R.string.suggestions_submit));
            } else {
                // Example: fee "100" and service fee "10" give 110.0, shown as "110.0 AED", while
                // the fee labels show the raw strings "100 AED" and "10 AED".
                totalFee = feesAmount + serviceFees;
                tvTotalFee.setText(totalFee + " AED");
                tvFee.setText(currentScreenModel.getFeeAmount() + " AED");
                tvServiceFee.setText(currentScreenModel.getServiceFees() + " AED");
            }
        } catch (Exception ex) {
            totalFee = 0;
            tvTotalFee.setText("0" + " AED");
            tvFee.setText("0" + " AED");
            tvServiceFee.setText("0" + " AED");
            ibPay.setText(getString(R.string.suggestions_submit));
        }


        // Only checking opens the courier form; unchecking does nothing here, because
        // recordPaymentPhysicalPlanning clears the courier fields whenever the box is unchecked.
        cbMapThroughCourier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(getActivity(), CourierInfoActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });


        ibPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPaymentPhysicalPlanning();
            }
        });

    }

    /**
     * network call to record the physical planning payment request
     */
    private void recordPaymentPhysicalPlanning() {

        // Without courier delivery the six courier fields are sent as empty strings, which also
        // discards details entered earlier.
        if (!cbMapThroughCourier.isChecked()) {
            currentScreenModel.setCustomerName("");
            currentScreenModel.setTelephoneOne("");
            currentScreenModel.setTelephoneTwo("");
            currentScreenModel.setEmirates("");
            currentScreenModel.setMailingAddress("");
            currentScreenModel.setSpecialInstruction("");
        }
        currentScreenModel.setCurrentLanguage("" + SharkaController.getLangInteger());
        // Sent as the float's string form, for example "110.0".
        currentScreenModel.setTotalFees(totalFee + "");
        currentScreenModel.setApplicantName(tvApplicantName.getText().toString());
        currentScreenModel.setUserId(UserManager.getInstance().getUserIDPreference());
        currentScreenModel.setUsername(UserManager.getInstance().getUsername());
        // A null, empty or non-numeric fee amount counts as 0, matching the zero-fee display.
        try {
            feeCharges = Double.parseDouble(currentScreenModel.getFeeAmount() != null ? currentScreenModel.getFeeAmount() : "0");
        } catch (NumberFormatException e) {
            feeCharges = 0d;
        }


        BaseNetworkRequest baseNetworkRequest = new RecordPaymentPhysicalPlanningRequest(currentScreenModel);

        try {
            // A loader is shown only if none is already open.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            // The fragment is the callback, so the reply arrives in successWithData or
            // responseWithError as RECORD_PAYMENT_PHYSICAL_PLANNING.
            NetworkManager.getInstance().executeRequest(baseNetworkRequest, this, NetworkRequestEnum.RECORD_PAYMENT_PHYSICAL_PLANNING);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the courier form launched by the checkbox listener.
        if (requestCode == 2) {
            // The extras are copied into the model now and sent when pay is pressed, as long as
            // the box is still checked.
            if (resultCode == getActivity().RESULT_OK) {

                currentScreenModel.setCustomerName(data.getStringExtra("courierNameKey"));
                currentScreenModel.setTelephoneOne(data.getStringExtra("courierMobileNo1Key"));
                currentScreenModel.setTelephoneTwo(data.getStringExtra("courierMobileNo2Key"));
                currentScreenModel.setEmirates(data.getStringExtra("courierEmiratesKey"));
                currentScreenModel.setMailingAddress(data.getStringExtra("courierDetailAddressKey"));
                currentScreenModel.setSpecialInstruction(data.getStringExtra("courierSpecialInstKey"));

            }
            if (resultCode == getActivity().RESULT_CANCELED) {
                // Unchecking calls the listener with false, so the form is not reopened.
                cbMapThroughCourier.setChecked(false);
            }
        } else if (requestCode == 190 && data != null) {
            Bundle bundle = new Bundle();
            if (data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                // A missing transactionNo extra becomes the string "null" through concatenation.
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
            }
            PhysicalPlanningDoneFragment physicalPlanningDoneFragment = new PhysicalPlanningDoneFragment();
            physicalPlanningDoneFragment.setArguments(bundle);
            // The done screen replaces this one without a back-stack entry; the raw resultCode is
            // passed so it can tell success from cancel.
            getBaseActivity().switchScreenWithoutStack(physicalPlanningDoneFragment, R.id.container_main_physical_planning);
        }
    }


    /**
     * Network call to Submit Land Info
     *
     * @return baseNetworkRequest request model
     */
    private BaseNetworkRequest sendSubmitLandInfoData(SubmitPaymentPhysicalPlanningRequestModel requestModel) {

        Log4a.e("sendSubmitLandInfoData ", requestModel.toString());
        BaseNetworkRequest baseNetworkRequest = null;
        try {
            // If building or running the request throws, the error is logged and null is returned.
            baseNetworkRequest = new SubmitPaymentPhysicalPlanningRequest(requestModel);
            NetworkManager.getInstance().executeRequest(baseNetworkRequest, this, NetworkRequestEnum.SUBMIT_PAYMENT_PHYSICAL_PLANNING);
        } catch (Exception ex) {
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return baseNetworkRequest;
    }


    @Override
    public void successWithData(Object data, NetworkRequestEnum type) {
        try {
            // A null mainView means the view has been destroyed, so the reply is ignored.
            if (mainView != null) {
                super.successWithData(data, type);
                switch (type) {
                    case RECORD_PAYMENT_PHYSICAL_PLANNING:
                        Log4a.e("RECORD_PAYMENT_PHYSICAL_PLANNING response", data.toString());

                        RecordPaymentPhysicalPlanningResponseModel responseModel = GsonUtil.getObjectFromJsonObject(data, RecordPaymentPhysicalPlanningResponseModel.class);
                        // Status "0" is success; any other status shows an error toast and goes no
                        // further.
                        if (responseModel.getStatus().equals("0")) {
                            // No payment is needed, so the submit is sent at once with status code
                            // "0" and empty payment details, using the reference number just
                            // returned.
                            if (feeCharges < 1) {
                                SubmitPaymentPhysicalPlanningRequestModel requestModel = new SubmitPaymentPhysicalPlanningRequestModel();
                                requestModel.setPaymentMethod(null);
                                requestModel.setReferenceNo(responseModel.getReferenceNo());
                                requestModel.setStatusCode("0");
                                requestModel.setPayVCode(null);
                                requestModel.setReceiptDate(null);
                                requestModel.setReceiptNo(null);
                                sendSubmitLandInfoData(requestModel);

                            } else {
                                // Launches the web payment page with the reference number and land
                                // details; its result returns under code 190.
                                Intent intent = new Intent(getBaseActivity(), WebviewActivity.class);
                                intent.putExtra("ModuleID", "" + getResources().getInteger(R.integer.config_physical_planning));
                                // The request type code is "3" when the description matches the
                                // conditions-request string and "2" otherwise.
                                if (currentScreenModel.getRequestTypeDescription().equals(getString(R.string.physical_planning_conditions_request))) {
                                    intent.putExtra("RequestType", "3");
                                } else
                                    intent.putExtra("RequestType", "2");
                                intent.putExtra("RefNo", "" + responseModel.getReferenceNo());
                                intent.putExtra("Language", "" + SharkaController.getLang());
                                intent.putExtra("Name", "" + UserManager.getInstance().getUsername());
                                intent.putExtra("PramRegionCode", "" + currentScreenModel.getAreaCode());
                                intent.putExtra("PramLandNo", "" + currentScreenModel.getGovNumber());
                                intent.putExtra("AppTypeID", currentScreenModel.getAppTypeId());
                                intent.putExtra("LandUsageID", "" + currentScreenModel.getLandUsageId());
                                intent.putExtra("TrxTypeID", currentScreenModel.getTrxTypeId());
                                // The amount sent is the model's calculated fee amount, not
                                // totalFee.
                                intent.putExtra("Amount", "" + currentScreenModel.getCalculatedFeeAmount());
                                startActivityForResult(intent, 190);
                            }
                        } else {
                            ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                        }

                        break;

                    // A direct submit always counts as successful, so the done screen gets
                    // RESULT_OK and the returned transaction number.
                    case SUBMIT_PAYMENT_PHYSICAL_PLANNING:
                        SubmitPaymentPhysicalPlanningResponseModel response = GsonUtil.getObjectFromJsonObject(data, SubmitPaymentPhysicalPlanningResponseModel.class);
                        Log.e("Transaction completed", "" + response.toString());

                        Bundle bundle = new Bundle();
                        bundle.putInt("result", getActivity().RESULT_OK);
                        bundle.putString("transactionNo", "" + response.getTransactionNo());
                        PhysicalPlanningDoneFragment physicalPlanningDoneFragment = new PhysicalPlanningDoneFragment();
                        physicalPlanningDoneFragment.setArguments(bundle);
                        getBaseActivity().switchScreenWithoutStack(physicalPlanningDoneFragment, R.id.container_main_physical_planning);
                        break;


                }
            }
        } catch (Exception ex) {
            // Parsing failures, such as a null status, are logged, and the screen stays as it is.
            Log4a.printException(ex);
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum type) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, type);
                // Only the fee-calculation error shows a toast here; other request types get only
                // the base class handling.
                switch (type) {
                    case GET_CALCULATE_FEE_PHYSICAL_PLANNING:
                        Log4a.e("GET_CALCULATE_FEE_PHYSICAL_PLANNING response", ex.toString());

                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                }
            }
        } catch (Exception ex2) {
            Log4a.printException(ex2);
        }
    }

}
