/*
 * First screen of the customer land demarcation flow: the user types or scans an earlier
 * application number, or skips. Next validates the field and sends a lookup request through
 * NetworkManager with this fragment as listener. successWithData turns a reply with status "0"
 * into a request record and passes it, with the raw reply, as arguments to
 * LandDemarcationCustomerAddInfoFragment. Scanning starts ScannedBarcodeActivity with request code
 * 555, and onActivityResult writes the scanned value into the field. On a resubmission the
 * activity's statics start the lookup without any tap.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.GetLandDemarcationDetailsModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.RecordLandDemarcations;
import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

public class LandDemarcationCustomerTransactionNumberFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.ib_next)
    Button ibNext;
    @InjectView(R.id.ib_skip)
    Button ibSkip;
    @InjectView(R.id.et_previous_application_no)
    DsTpsEditText etApplicationNo;
    @InjectView(R.id.ib_barcode)
    ImageButton ibBarcode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The resubmission block below writes to etApplicationNo, so the view fields need to be
        // bound by the time setupFragment returns.
        mainView = inflater.inflate(R.layout.fragment_land_demarcation_transaction_number, null);
        ca = new CommonActions(getActivity());
        setupFragment();
        // For a resubmission the lookup runs straight away with the earlier request's number,
        // skipping checkValidation.
        if (LandDemarcationCustomerActivity.isResubmissionEnabled) {
            etApplicationNo.setText(LandDemarcationCustomerActivity.oldReferenceNo);
            getTransactionDetailsLandDemarcation(true);
        }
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

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        ibBarcode.setOnClickListener(this);
        ibNext.setOnClickListener(this);
        ibSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_next:
                if (checkValidation()) {
                    getTransactionDetailsLandDemarcation(false);
                }
                break;
            case R.id.ib_skip:
                // Skip opens the next form with no arguments, so it has no record or prefilled
                // data to read.
                getBaseActivity().switchScreen(new LandDemarcationCustomerAddInfoFragment(), R.id.container_main_land_demarcation);
                break;
            case R.id.ib_barcode:
                // The cast needs this fragment to sit inside LandDemarcationCustomerActivity; 555
                // is the code onActivityResult checks for the scan.
                startActivityForResult(new Intent((LandDemarcationCustomerActivity) getContext(), ScannedBarcodeActivity.class), 555);
                break;
        }

    }

    private void getTransactionDetailsLandDemarcation(boolean isResubmission) {
        LDTransactionNoModel ldTransactionNoModel = new LDTransactionNoModel();

        // The lookup key is whatever the field holds at this moment, whether typed, scanned or set
        // from the earlier number; no trimming is applied.
        ldTransactionNoModel.setOldTransactionNo("" + etApplicationNo.getText().toString());

        GetLandDemarcationApplicationRequest getLandDemarcationApplicationRequest = new GetLandDemarcationApplicationRequest(ldTransactionNoModel);
        try {
            // The loader is shown only when none is open, so a lookup started while another loader
            // is up does not stack a second one.
            if (CommonActions.getProgressLoaderCount() == 0) {
                CommonActions.showProgressLoader(getActivity());
            }
            // The reply arrives later in successWithData or responseWithError, tagged
            // GET_LAND_DEMARCATION_DETAILS.
            NetworkManager.getInstance().executeRequest(getLandDemarcationApplicationRequest, this, NetworkRequestEnum.GET_LAND_DEMARCATION_DETAILS);

        } catch (Exception e) {
            // If sending throws, the loader is hidden and the cause is logged, or the exception
            // itself when it has no cause; the user sees no message.
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 555:
                LandDemarcationCustomerActivity activity = (LandDemarcationCustomerActivity) getContext();
                // A cancelled scan, or one with no data, leaves the field unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    etApplicationNo.setText(data.getStringExtra("bar_code_value"));
                }
                break;
        }
    }

    private boolean checkValidation() {
        // On empty input the field shows the required-field error and a toast appears; a valid
        // value clears any earlier error.
        if (CommonObjects.testEmpty(etApplicationNo.getText().toString())) {
            etApplicationNo.setError(getResources().getString(R.string.validation_field_required));
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.form_validation_error));
            return false;
        } else {
            etApplicationNo.setError(null);
        }
        return true;
    }

    @Override
    public void successWithData(Object response, NetworkRequestEnum nre) {
        super.successWithData(response, nre);
        switch (nre) {
            case GET_LAND_DEMARCATION_DETAILS:
                RecordLandDemarcations recordLandDemarcations = new RecordLandDemarcations();
        GetLandDemarcationDetailsModel getLandDemarcationDetailsModel =
                GsonUtil.getObjectFromJsonObject(response, GetLandDemarcationDetailsModel.class);
        // Status is compared as the string "0"; a null model or any other status shows the no-data
        // alert instead of moving on.
        if(getLandDemarcationDetailsModel != null && getLandDemarcationDetailsModel.getStatus().equals("0")) {
            recordLandDemarcations.setApplicantType(getLandDemarcationDetailsModel.getAppTypeId());
            recordLandDemarcations.setCityCode(getLandDemarcationDetailsModel.getCityCode());
            recordLandDemarcations.setSuburbCode(getLandDemarcationDetailsModel.getSuburbCode());
            recordLandDemarcations.setAreaCode(getLandDemarcationDetailsModel.getAreaCode());
            recordLandDemarcations.setPropertyNo(getLandDemarcationDetailsModel.getPropertyNo());
            recordLandDemarcations.setGovNum(getLandDemarcationDetailsModel.getGovNum());
            recordLandDemarcations.setPlotArea(getLandDemarcationDetailsModel.getPlotArea());
            recordLandDemarcations.setLandUsageId(getLandDemarcationDetailsModel.getLandUsageId());
            // The three attachment fields start as empty strings, so the next form begins with no
            // attachments.
            recordLandDemarcations.setSitePlanAttachments("");
            recordLandDemarcations.setEmiratesIdAttachments("");
            recordLandDemarcations.setOtherAttachments("");
            recordLandDemarcations.setOwnerName(getLandDemarcationDetailsModel.getOwnerName());

            Bundle bundle = new Bundle();
            // The next form receives two arguments: the built record under BUNDLE_KEY and the
            // whole reply under prepop.
            bundle.putSerializable(LandDemarcationCustomerActivity.BUNDLE_KEY, recordLandDemarcations);
            bundle.putSerializable("prepop", getLandDemarcationDetailsModel);
            LandDemarcationCustomerAddInfoFragment landDemarcationCustomerAddInfoFragment = new LandDemarcationCustomerAddInfoFragment();
            landDemarcationCustomerAddInfoFragment.setArguments(bundle);
            getBaseActivity().switchScreen(landDemarcationCustomerAddInfoFragment, R.id.container_main_land_demarcation);
        }else {
            // The alert's button only dismisses it, leaving the user on this screen to correct the
            // number.
            CommonActions.showAlertDialog(getContext(), (dialog1, which) -> dialog1.cancel(),
                    R.string.error, R.string.no_data_found);
        }

                break;
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum nre) {
        // Error handling is left entirely to the base fragment.
        super.responseWithError(error, nre);
    }

    /**
     * Request body for the lookup, holding the earlier transaction number; it is private, so only
     * this fragment builds it.
     */
    private class LDTransactionNoModel {

        String OldTransactionNo;

        public String getOldTransactionNo() {
            return OldTransactionNo;
        }

        public void setOldTransactionNo(String oldTransactionNo) {
            OldTransactionNo = oldTransactionNo;
        }
    }
}
