/*
 * Shows the fees for a new land investment request. On confirm it records the request with the
 * server, then either submits it directly or hands payment to a web view activity. Fee amounts and
 * the payment_enabled flag arrive as fragment arguments, while most request fields come from
 * static fields of InvestmentAddInfoFragment and InvestmentAttachmentFragment, so those must be
 * filled first. Server replies come back through successWithData and responseWithError keyed by
 * NetworkRequestEnum, and the record reply chooses the next step from paymentEnabled. Both the
 * direct submit and the web payment result end by showing InvestmentDoneFragment.
 */
package com.dalnovo.Sharka.Dev.investment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.LocaleSinglton;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.Owner;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.RecordLandPaymentInvestment_Request_Model;
import com.selbetor.networklayer.models.investment.new_contracts.terms_and_condition.SubmitLandPaymentInvestment_Request_Model;
import com.selbetor.networklayer.models.physical_planning_statement.SubmitPaymentPhysicalPlanningResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.RecordNewLandInvestmentRequest;
import com.selbetor.networklayer.requests.investment.new_contracts.SubmitLeaseInvestmentRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InvestmentPaymentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Extra keys for the Intent sent to InvestmentWebviewActivity in successWithData; the
     * receiving activity must read the same strings.
     */
    public static final String AMOUNT_REQUEST_ASPX = "Amount";
    public static final String TRXTYPEID_ASPX = "TrxTypeID";
    public static final String SERVICE_TYPE_ID_REQUEST_ASPX = "ServiceType";
    public static final String NAME_REQUEST_ASPX = "Name";
    public static final String REFERENCE_NO_REQUEST_ASPX = "RefNo";
    public static final String LANGUAGE_REQUEST_ASPX = "Language";
    public static final String APPTYPE_ASPX = "AppTypeID";
    public static final String LANDUSAGEID_ASPX = "LandUsageID";
    public static final String REQUESTTYPE_ASPX = "RequestType";
    public static final String AREA_CODE = "areaCode";
    public static final String GOV_NUM = "govNum";
    public static final String MODULEID_ASPX = "ModuleID";
    /**
     * Copied from the payment_enabled argument in initObjects. True keeps the service fee, labels
     * the button Pay and routes through web payment; false zeroes the service fee, labels it
     * Confirm and submits directly.
     */
    Boolean paymentEnabled = false;
    /**
     * Fee, total and service fee shown as AED; of these only feeCharges is passed on, as the web
     * payment Amount extra.
     */
    Double feeCharges;
    Double totalfeeCharges;
    Double servicefeeCharges;
    /**
     * Record request body, rebuilt on each confirm tap.
     */
    RecordLandPaymentInvestment_Request_Model rObj;
    private String app_language;
    @InjectView(R.id.ib_investment_payment_confirm)
    Button ib_investment_payment_confirm;
    @InjectView(R.id.tv_investment_investor_name)
    TextView tv_investment_investor_name;
    @InjectView(R.id.tv_investment_fee)
    TextView tv_investment_fee;
    @InjectView(R.id.tv_investment_total_fee)
    TextView tv_investment_total_fee;
    @InjectView(R.id.tv_investment_service_fee)
    TextView tv_investment_service_fee;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the container's layout params are not
        // applied. The network callbacks act only while mainView is non-null.
        mainView = inflater.inflate(R.layout.fragment_investment_payment, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be InvestmentActivity; any other host throws
        // ClassCastException here.
        InvestmentActivity activity = (InvestmentActivity) getActivity();
        activity.showAddButton(false);
        activity.setCustomActionBarTitle(getString(R.string.lbl_investment_service));
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initObjects() {
        super.initObjects();
        app_language = LocaleSinglton.getInstance(SharkaController.getInstance().getApplicationContext()).getLanguage();
        // getArguments must be non-null here; a missing payment_enabled key reads as false.
        paymentEnabled = getArguments().getBoolean("payment_enabled");

        // The investor name is set only when a username exists; otherwise the text view is left
        // unchanged.
        if (UserManager.getInstance().getUsername() != null && !UserManager.getInstance().getUsername().isEmpty())
            tv_investment_investor_name.setText(UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());

        // Bundle.getString returns null for a missing key, so toString throws
        // NullPointerException, and a non-numeric string throws NumberFormatException;
        // payment_amount and payment_service must both hold numbers as strings.
        feeCharges = Double.parseDouble(getArguments().getString("payment_amount").toString());
        tv_investment_fee.setText(feeCharges + " AED");

        servicefeeCharges = Double.parseDouble(getArguments().getString("payment_service").toString());
        // Example: payment_amount "100.5" and payment_service "10" show 100.5 AED, 10.0 AED and a
        // total of 110.5 AED when payment is enabled. When it is disabled, the service fee becomes
        // 0.0, its label reads 0 AED and the total is 100.5 AED.
        if (paymentEnabled) {
            tv_investment_service_fee.setText(servicefeeCharges + " AED");
        } else {
            servicefeeCharges =0.0;
            tv_investment_service_fee.setText("0" + " AED");
        }

        // This parses payment_amount again instead of reusing feeCharges, which gives the same
        // value; the service fee added here is already zero when payment is disabled.
        totalfeeCharges = Double.parseDouble(getArguments().getString("payment_amount").toString()) + servicefeeCharges;
        tv_investment_total_fee.setText(totalfeeCharges + " AED");

    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();

    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // The same button is used in both modes and only its label changes; a tap always starts
        // with recordPayment.
        ib_investment_payment_confirm.setOnClickListener(this);
        if (paymentEnabled) {
            ib_investment_payment_confirm.setText(getString(R.string.pay));
        } else {
            ib_investment_payment_confirm.setText(getString(R.string.confirm));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_investment_payment_confirm:
                new InvestmentDoneFragment();
                // Record the request; the response decides between web payment and direct submit
                recordPayment();
                break;
        }
    }

    /**
     * Builds the record body from the arguments, the signed-in user and the static fields of the
     * earlier steps, then sends it with this fragment as callback. The reply arrives in
     * successWithData under INVESTMENT_CONTRACT_PAYMENT_RecordLeaseInvestmentRequest.
     */
    private BaseNetworkRequest recordPayment() {
        String amount = getArguments().getString("payment_amount").toString();

        rObj = new RecordLandPaymentInvestment_Request_Model();
        // Keeps only the part before the first dot: "150.75" becomes "150" and "150" stays "150";
        // fees keeps the full string.
        rObj.amount = amount.split("\\.")[0];
        rObj.fees = getArguments().getString("payment_amount").toString();
        rObj.userId = UserManager.getInstance().getUserIDPreference();
        rObj.userName = UserManager.getInstance().getUserProfileJSON().getUsername();
        rObj.applicantName = UserManager.getInstance().getUserProfileJSON().getFirstName() + " " + UserManager.getInstance().getUserProfileJSON().getFatherName();
        // These static values are read as they stand at tap time, so InvestmentAddInfoFragment
        // must have set them before this screen is reached.
        rObj.mobileNumber = InvestmentAddInfoFragment.invsetor_mob;
        rObj.email = UserManager.getInstance().getUserProfileJSON().getEmail();
        rObj.cityCode = InvestmentAddInfoFragment.cityCode;
        rObj.areaCode = InvestmentAddInfoFragment.areaCode;
        rObj.suburbCode = InvestmentAddInfoFragment.suburbCode;
        rObj.leaseUsageId = InvestmentAddInfoFragment.usage;
        rObj.purposeOfLocation = InvestmentAddInfoFragment.purpose;
        rObj.contractType = InvestmentAddInfoFragment.contracttypeId;
        rObj.appTypeId = "1";
        rObj.govNo = InvestmentAddInfoFragment.govNo;
        // The leased location fields are sent as empty strings rather than left unset.
        rObj.leasedCityCode = "";
        rObj.leasedSuburbCode = "";
        rObj.leasedAreaCode = "";
        rObj.leasedGovNo = "";
        rObj.leasedPropertyNum = "";
        rObj.projectDesc = InvestmentAddInfoFragment.desc;
        rObj.remarks = InvestmentAddInfoFragment.desc;
        rObj.lesseName = InvestmentAddInfoFragment.InvestorName;
        rObj.attachmentList = InvestmentAttachmentFragment.imgList;
        rObj.leaseDurationInMonths = InvestmentAddInfoFragment.endmonth;
        rObj.durationDateFrom = InvestmentAddInfoFragment.startdate;
        rObj.leasePurpose = InvestmentAddInfoFragment.type;
        rObj.orderVoucherNo = "";
        // The owners list always holds exactly one default-constructed Owner.
        List<Owner> list=new ArrayList<Owner>();
        list.add(new Owner());
        rObj.owners=list;


        RecordNewLandInvestmentRequest request = new RecordNewLandInvestmentRequest(rObj);
        try {
            // The loader is shown before sending. If executeRequest throws, the loader is hidden
            // at once and the error is only logged, so the user sees no message.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.INVESTMENT_CONTRACT_PAYMENT_RecordLeaseInvestmentRequest);
        } catch (Exception ex) {
            // on hide progress loader
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    /**
     * Sends the reference number returned by the record step with status code "0"; payment method,
     * voucher code and receipt fields stay null. This path is taken only when payment is disabled,
     * and the reply arrives under INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest.
     */
    private BaseNetworkRequest submitPayment(String referenceNo) {
        SubmitLandPaymentInvestment_Request_Model obj = new SubmitLandPaymentInvestment_Request_Model();
        obj.ReferenceNo = referenceNo;// Enter record Reference No
        obj.PaymentMethod = null;
        obj.StatusCode = "0";
        obj.PayVCode = null;
        obj.ReceiptDate = null;
        obj.ReceiptNo = null;
        SubmitLeaseInvestmentRequest request = new SubmitLeaseInvestmentRequest(obj);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest);
        } catch (Exception ex) {
            // on hide progress loader
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return request;
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum requestType) {
        try {
            // Replies that arrive while mainView is null are dropped without calling super.
            if (mainView != null) {
                super.successWithData(response, requestType);
                switch (requestType) {
                    case INVESTMENT_CONTRACT_PAYMENT_RecordLeaseInvestmentRequest:
                       
                        Log.e("RECORD Investment", response.toString() + " ");
                        // ReferenceNo is read before Status is checked, so a reply without it
                        // throws JSONException; the outer catch logs it and no toast is shown.
                        JSONObject jsonResponse = new JSONObject(response.toString());
                        String reference = jsonResponse.getString("ReferenceNo").toString();
                        // Only a Status equal to "0" moves on; any other value shows a toast and
                        // ends the flow.
                        if (jsonResponse.get("Status").toString().equals("0")) {
                            if (!paymentEnabled) {
                                submitPayment(reference);
                            } else {
                                // For web payment the Amount extra is feeCharges without the
                                // service fee, and the result returns to onActivityResult under
                                // request code 190.
                                Intent intent = new Intent(getBaseActivity(), InvestmentWebviewActivity.class);
                                intent.putExtra(InvestmentPaymentFragment.AMOUNT_REQUEST_ASPX, "" + feeCharges);
                                intent.putExtra(InvestmentPaymentFragment.GOV_NUM,InvestmentAddInfoFragment.govNo);
                                intent.putExtra(InvestmentPaymentFragment.SERVICE_TYPE_ID_REQUEST_ASPX, "6");
                                intent.putExtra(InvestmentPaymentFragment.LANGUAGE_REQUEST_ASPX, ""+ SharkaController.getLang());
                                intent.putExtra(InvestmentPaymentFragment.NAME_REQUEST_ASPX, ""+ UserManager.getInstance().getUsername());
                                intent.putExtra(InvestmentPaymentFragment.REFERENCE_NO_REQUEST_ASPX, "" + reference);
                                intent.putExtra(InvestmentPaymentFragment.AREA_CODE, InvestmentAddInfoFragment.areaCode);
                                intent.putExtra(InvestmentPaymentFragment.APPTYPE_ASPX,"1");
                                intent.putExtra(InvestmentPaymentFragment.TRXTYPEID_ASPX, "704");
                                intent.putExtra(InvestmentPaymentFragment.LANDUSAGEID_ASPX, "99");
                                intent.putExtra(InvestmentPaymentFragment.REQUESTTYPE_ASPX, "1");
                                intent.putExtra(InvestmentPaymentFragment.MODULEID_ASPX, "27");
                                startActivityForResult(intent, 190);
                            }
                        } else {
                            ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                        }
                        break;
                    case INVESTMENT_CONTRACT_PAYMENT_SubmitLeaseInvestmentRequest:
                        // The submit reply is mapped with Gson. The done screen gets payment true
                        // and RESULT_OK, and a null transaction number turns into the string
                        // "null" through the concatenation.
                        SubmitPaymentPhysicalPlanningResponseModel obj = GsonUtil.getObjectFromJsonObject(response, SubmitPaymentPhysicalPlanningResponseModel.class);
                        Log.e("Transaction completed", obj.toString() + "");
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("payment", true);
                        bundle.putInt("result", Activity.RESULT_OK);
                        bundle.putString("transactionNo", "" + obj.getTransactionNo());
                        InvestmentDoneFragment fragment = new InvestmentDoneFragment();
                        fragment.setArguments(bundle);
                        getBaseActivity().switchScreenWithoutStack(fragment,R.id.container_main_investment);

                        Log.e("Submit Response", response.toString() + " ");
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            Log4a.printException(ex);
        }
    }

    @Override
    public void responseWithError(Exception ex, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.responseWithError(ex, requestType);
                // Only a failed record request shows the server error toast; a failed submit is
                // passed to super alone.
                switch (requestType) {
                    case INVESTMENT_CONTRACT_PAYMENT_RecordLeaseInvestmentRequest:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex2) {
            Log4a.printException(ex2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x000000be equals 190, the request code used when starting InvestmentWebviewActivity, so
        // only that activity's result is handled.
        if (requestCode == 0x000000be) {
            InvestmentDoneFragment fragment = new InvestmentDoneFragment();
            Bundle bundle = new Bundle();
            // Both branches pass resultCode and transactionNo, and the result parcelable is
            // forwarded only when present. With no data Intent, transactionNo becomes the string
            // "null".
            if (data != null && data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + (data != null ? data.getStringExtra("transactionNo") : null));
            }
            fragment.setArguments(bundle);
            // Pops every back stack entry before the done screen replaces the investment
            // container.
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity().switchScreenWithoutStack(fragment, R.id.container_main_investment);
        }
    }

}
