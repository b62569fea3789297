/*
 * Shows the selected transaction and, when Pay is tapped, submits it to the payment service and
 * then opens WebviewActivity with the order details. onCreateView binds the views, then initObjs
 * fills the labels from the bean held by ApplicationPaymentActivity and, when the device is
 * online, installs the Pay handler that calls the service. onResponseListener handles the reply to
 * that call, and onActivityResult turns the web screen's result into arguments for DoneFragment,
 * which switchContent then shows. The bean is read from the activity, so the activity must have it
 * set before this fragment is created.
 */
package com.dalnovo.Sharka.Dev.application_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.SaveApplicationDetailBean;
import com.dalnovo.Sharka.Dev.bean.Application_payment.Savedetail.TransactionListBean;
import com.dalnovo.Sharka.Dev.json_web_service.JsonResponseListener;
import com.dalnovo.Sharka.Dev.json_web_service.JsonServiceCaller;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.BasePaymentResponse;
import com.dalnovo.Sharka.Dev.renewal_of_granted_maps.PaymentInfo;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ConnectivityUtils;
import com.dalnovo.utils.Tags;

import org.json.JSONObject;

public class ConfirmPaymentFragment extends Fragment implements JsonResponseListener {
    View mainView;
    @InjectView(R.id.confirm_payment_tv_trx_no)
    TextView tvTrxNo;
    @InjectView(R.id.confirm_payment_tv_owner_name)
    TextView tvtOwnerName;
    @InjectView(R.id.confirm_payment_tv_status)
    TextView tvStatus;
    @InjectView(R.id.confirm_payment_tv_type)
    TextView tvType;
    @InjectView(R.id.confirm_payment_tv_fees)
    TextView tvfees;
    @InjectView(R.id.ib_pay)
    Button ibPay;

    CommonActions commonActions;
    JsonResponseListener responseListener;
    PaymentInfo paymentInfo;
    TransactionListBean transactionListBean;
    JsonServiceCaller jsonServiceCaller;
    SaveApplicationDetailBean saveApplicationDetailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, so root layout attributes that depend on the
        // container are not applied.
        mainView = inflater.inflate(R.layout.fragment_confirm_payment, null);
        initViews();
        initObjs();
        return mainView;
    }

    private void initViews() {
        ButterKnife.inject(this, mainView);
        // This listener goes straight to DoneFragment with empty arguments. initObjs replaces it
        // when the device is online, so it stays in effect only when there is no connection.
        ibPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoneFragment done = new DoneFragment();
                done.setArguments(new Bundle());
                ApplicationPaymentActivity.switchContent(done, getActivity(),
                        ((ApplicationPaymentActivity) getActivity()).tvConfirmPayment,
                        ((ApplicationPaymentActivity) getActivity()).tvDone);
            }
        });
    }


    private void initObjs() {

        commonActions = new CommonActions(getActivity());
        jsonServiceCaller = new JsonServiceCaller(getActivity());
        saveApplicationDetailBean = new SaveApplicationDetailBean();
        transactionListBean = new TransactionListBean();
        paymentInfo = new PaymentInfo();
        // These activity values replace the objects just created, so both fields may end up null
        // if the activity's setters were never called.
        paymentInfo = ((ApplicationPaymentActivity) getActivity()).getPaymentInfo();
        transactionListBean = ((ApplicationPaymentActivity) getActivity()).getBeanTransactionList();
        // With no bean, the labels keep their layout text, and the Pay handler below does nothing
        // when tapped.
        if (transactionListBean != null) {
            tvTrxNo.setText(transactionListBean.getTrxNo());
            tvStatus.setText(getResources().getString(R.string.status_pending));
            String maskedOwnername = CommonActions.getMaskedOwnerName(transactionListBean.getOwnerName());
            tvtOwnerName.setText(maskedOwnername);
            tvType.setText(CommonObjects.getTranscationTypeName(getActivity(), transactionListBean.getTrxTypeId()));
            tvfees.setText(transactionListBean.getAmountString() + "");

        }


        // Connectivity is checked once, when the view is created, not again when Pay is tapped.
        if (ConnectivityUtils.isConnected(getActivity())) {

            ibPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (transactionListBean != null) {
                        // Only a positive amount is submitted. For example, 0.0 shows the
                        // invalid-fee toast and sends nothing.
                        if (transactionListBean.getAmount() > 0.0) {
                            // The current user name is attached to the bean before the call, so
                            // the service request carries it.
                            transactionListBean.setUserName(UserManager.getInstance().getUsername());
                            jsonServiceCaller.callSaveAppliactionPayment(ConfirmPaymentFragment.this, transactionListBean);
                            commonActions.showProgress();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.renewal_of_map_invalid_fee), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else
            Toast.makeText(getActivity(), getString(R.string.internetconnectionerror), Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onResponseListener(int requestCode, Exception error, JSONObject jsonObject) {
        // The progress indicator started in the Pay handler is hidden first, whatever the outcome.
        commonActions.hideProgress();
        if (jsonObject != null) {
            // 22: save application payment request
            if (requestCode == Tags.RESPONSE_GET_SAVE_APPLICATION_DETAIL) {
                saveApplicationDetailBean = new SaveApplicationDetailBean(jsonObject);
                // A status of 0 is treated as success. For any other status, nothing further is
                // shown.
                if (saveApplicationDetailBean.getStatus() == 0.0) {
                    Log.e("referenceNo", saveApplicationDetailBean.getReferenceNo());
                    Log.e("referenceNo", saveApplicationDetailBean.getApplicationPaymentId() + "");
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("orderNo", transactionListBean.getOrderNo());
                    intent.putExtra("ownerName", transactionListBean.getOwnerName());
                    intent.putExtra("areaCode", transactionListBean.getAreaCode() + "");
                    intent.putExtra("govNum", transactionListBean.getGovNum() + "");
                    // The amount is cast to int before becoming text, so a fee of 150.75 is sent
                    // as "150".
                    intent.putExtra("fees", (int) transactionListBean.getAmount() + "");
                    intent.putExtra("refnumber", saveApplicationDetailBean.getReferenceNo() + "");
                    // These three values are read from the activity's bean, which is the same
                    // object initObjs stored in transactionListBean unless the activity has since
                    // been given another one.
                    intent.putExtra("app_type", ((ApplicationPaymentActivity) getActivity()).getBeanTransactionList().getAppTypeId() + "");
                    intent.putExtra("trx_type", ((ApplicationPaymentActivity) getActivity()).getBeanTransactionList().getTrxTypeId() + "");
                    intent.putExtra("land_usage", ((ApplicationPaymentActivity) getActivity()).getBeanTransactionList().getLandUsageId() + "");
                    // The request code is not checked in onActivityResult, so any returned result
                    // leads to the done screen.
                    startActivityForResult(intent, 190);
                }
            }


        } else
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DoneFragment mFrag = new DoneFragment();
        Bundle args = new Bundle();
        // The raw result code is passed on so DoneFragment can tell a completed payment from a
        // cancelled one.
        args.putInt("result", resultCode);
        args.putString("url", transactionListBean.getPaymentReceiptUrl() + "");
        // data is null when the web screen returns without an intent, for example when it is
        // cancelled. In that case no "response" argument is added.
        SaveApplicationPaymentBean paid = data == null ? null : (SaveApplicationPaymentBean) data.getParcelableExtra("result");
        if (paid != null) {
            // The done screen reads the server's answer as a payment response of this transaction.
            BasePaymentResponse response = new BasePaymentResponse();
            response.setStatus(paid.getStatus());
            response.setMessage(paid.getMessage());
            // The transaction number is filled in only for RESULT_OK. Any other result code leaves
            // it null.
            response.setTransactionNo(resultCode == Activity.RESULT_OK ? transactionListBean.getTrxNo() : null);
            args.putParcelable("response", response);
        }
        mFrag.setArguments(args);
        // This pushes another back-stack entry and marks Done as the active header, in the same
        // way the online-free Pay path does.
        ApplicationPaymentActivity.switchContent(mFrag, getActivity(),
                ((ApplicationPaymentActivity) getActivity()).tvConfirmPayment,
                ((ApplicationPaymentActivity) getActivity()).tvDone);
    }
}
