/*
 * Runs the first step of the physical planning flow: the user enters or scans a transaction
 * number, the fragment fetches the site plan details for it and hands them on to
 * PhysicalPlanningEnterInformationFragment. onClick drives the screen: the barcode button launches
 * a scanner whose result onActivityResult writes into the number field, and the next button
 * validates that field and sends the request with this fragment as listener. successWithData maps
 * the response into a RecordPaymentPhysicalPlanningRequestModel and switches screens. The skip and
 * dummy-service buttons switch screens without any request.
 */
package com.dalnovo.Sharka.Dev.physical_planning_statement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.Sharka.util.ScannedBarcodeActivity;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.physical_planning_statement.GetSitePlanDetailsPhysicalPlanningRequestModel;
import com.selbetor.networklayer.models.physical_planning_statement.GetSitePlanDetailsPhysicalPlanningResponseModel;
import com.selbetor.networklayer.models.physical_planning_statement.RecordPaymentPhysicalPlanningRequestModel;
import com.selbetor.networklayer.requests.physical_planning_statement.GetSitePlanDetailsPhysicalPlanningRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class PhysicalPlanningTransactionNumberFragment extends BaseFragment implements View.OnClickListener {

    // Transaction number sent as TrxNo by the next button; typed by hand or filled from the
    // scanner result.
    @InjectView(R.id.et_previous_application_no)
    DsTpsEditText etApplicationNo;
    @InjectView(R.id.ib_barcode)
    ImageButton ibBarcode;
    @InjectView(R.id.ib_next)
    Button ibNext;
    @InjectView(R.id.ib_skip)
    Button ibSkip;
    // Read only by the dummy-service button, which passes its text on as record_id.
    @InjectView(R.id.et_record_id)
    EditText etRecordId;
    @InjectView(R.id.btn_dummy_sevice_detail)
    Button btDummyServices;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and kept in the inherited mainView, which is returned after
        // setupFragment has run.
        mainView = inflater.inflate(R.layout.fragment_physical_planning_transaction_number, null);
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

    @Override
    public void initListenerOrAdapter() {
        // Dereferences the injected buttons, so the views must already be bound when this runs;
        // the two text fields get no listener.
        super.initListenerOrAdapter();
        ibBarcode.setOnClickListener(this);
        ibNext.setOnClickListener(this);
        ibSkip.setOnClickListener(this);
        btDummyServices.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dummy_sevice_detail:
                PhysicalPlanningMyServiceDetail physicalPlanningMyServiceDetail = new PhysicalPlanningMyServiceDetail();
                Bundle params = new Bundle();
                // An empty field still yields a record_id argument, holding "".
                params.putString("record_id", "" + etRecordId.getText().toString());
                physicalPlanningMyServiceDetail.setArguments(params);
                getBaseActivity().switchScreen(physicalPlanningMyServiceDetail, R.id.container_main_physical_planning);
                break;
            case R.id.ib_barcode:
                // Request code 555 is the one onActivityResult matches; the cast requires the
                // fragment to be hosted by PhysicalPlanningActivity.
                startActivityForResult(new Intent(((PhysicalPlanningActivity) getContext()), ScannedBarcodeActivity.class), 555);
                break;

            case R.id.ib_next:
                if (checkValidation()) {
                    GetSitePlanDetailsPhysicalPlanningRequestModel getSitePlanDetailsPhysicalPlanningRequestModel = new GetSitePlanDetailsPhysicalPlanningRequestModel();
                    // Runs only after checkValidation has accepted the number; the logged-in
                    // username from UserManager is sent along with it.
                    getSitePlanDetailsPhysicalPlanningRequestModel.setTrxNo("" + etApplicationNo.getText().toString());
                    getSitePlanDetailsPhysicalPlanningRequestModel.setUsername(UserManager.getInstance().getUsername());
                    GetSitePlanDetailsPhysicalPlanningRequest getSitePlanDetailsPhysicalPlanningRequest = new GetSitePlanDetailsPhysicalPlanningRequest(getSitePlanDetailsPhysicalPlanningRequestModel);
                    try {
                        // Shows the loader only when none is counted as open, so repeated taps do
                        // not stack loaders; the answer arrives in successWithData or
                        // responseWithError tagged GET_SITE_PLAN_DETAILS_PHYSICAL_PLANNING.
                        if (CommonActions.getProgressLoaderCount() == 0)
                            CommonActions.showProgressLoader(getActivity());
                        NetworkManager.getInstance().executeRequest(getSitePlanDetailsPhysicalPlanningRequest, this, NetworkRequestEnum.GET_SITE_PLAN_DETAILS_PHYSICAL_PLANNING);
                    } catch (Exception ex) {
                        // Hides the loader shown just above, and logs the cause when the exception
                        // has one, otherwise the exception itself.
                        CommonActions.hideProgressLoader();
                        Log4a.e("Request Error ", ex.getCause() != null ? ex.getCause().toString() : ex.toString());
                    }
                }
                break;

            case R.id.ib_skip:
                // Skipping opens the information screen with no arguments, unlike the success
                // path, which passes both models.
                getBaseActivity().switchScreen(new PhysicalPlanningEnterInformationFragment(), R.id.container_main_physical_planning);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 555:
                PhysicalPlanningActivity activity = (PhysicalPlanningActivity) getContext();
                // Only RESULT_OK with a non-null Intent changes the field; a cancelled scan leaves
                // the earlier number in place.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        etApplicationNo.setText(data.getStringExtra("bar_code_value"));
                    }

                }
                break;
            default:
                break;
        }
    }

    // Returns false, marks the field with an error and shows a toast when CommonObjects.testEmpty
    // reports the number as empty; otherwise clears any earlier error so a corrected field stops
    // showing it.
    private boolean checkValidation() {
        boolean validationStatus = true;
        if (CommonObjects.testEmpty(etApplicationNo.getText().toString())) {
            etApplicationNo.setError(getResources().getString(R.string.validation_field_required));
            validationStatus = false;
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.form_validation_error));
        } else etApplicationNo.setError(null);
        return validationStatus;
    }

    @Override
    public void successWithData(Object object, NetworkRequestEnum requestType) {
        super.successWithData(object, requestType);
        // Only the site plan request is handled; any other request type gets nothing beyond the
        // base handling.
        switch (requestType) {
            case GET_SITE_PLAN_DETAILS_PHYSICAL_PLANNING:
                RecordPaymentPhysicalPlanningRequestModel physicalPlanningModel = new RecordPaymentPhysicalPlanningRequestModel();
                // Converts the raw response with Gson and copies the site plan fields into the
                // model that later screens fill in; the three attachment fields start as empty
                // strings.
                GetSitePlanDetailsPhysicalPlanningResponseModel physicalPlanningPrepopModel = GsonUtil.getObjectFromJsonObject(object, GetSitePlanDetailsPhysicalPlanningResponseModel.class);
                physicalPlanningModel.setAppTypeId(physicalPlanningPrepopModel.getAppTypeId());
                physicalPlanningModel.setTrxTypeId(physicalPlanningPrepopModel.getTrxTypeId());
                physicalPlanningModel.setCityCode(physicalPlanningPrepopModel.getCityCode());
                physicalPlanningModel.setSuburbCode(physicalPlanningPrepopModel.getSuburbCode());
                physicalPlanningModel.setAreaCode(physicalPlanningPrepopModel.getAreaCode());
                physicalPlanningModel.setPropertyNo(physicalPlanningPrepopModel.getPropertyNo());
                physicalPlanningModel.setGovNumber(physicalPlanningPrepopModel.getGovNum());
                physicalPlanningModel.setPlotArea(physicalPlanningPrepopModel.getPlotArea());
                physicalPlanningModel.setLandUsageId(physicalPlanningPrepopModel.getLandUsageId());
                physicalPlanningModel.setRequestTypeDescription(getString(R.string.physical_planning_conditions_request));
                physicalPlanningModel.setSitePlanAttachments("");
                physicalPlanningModel.setEmiratesIdAttachments("");
                physicalPlanningModel.setOtherAttachments("");
                // The owner name follows the app language: the English name when English is
                // active, the Arabic one otherwise.
                if (SharkaController.isLanguageEnglish())
                    physicalPlanningModel.setOwnerShipName(physicalPlanningPrepopModel.getOwnerNameEn());
                else
                    physicalPlanningModel.setOwnerShipName(physicalPlanningPrepopModel.getOwnerNameAr());

                Bundle params = new Bundle();
                // Both models go in as Serializable under physical_planning_model and prepop, the
                // keys the next fragment must read them by.
                params.putSerializable("physical_planning_model", physicalPlanningModel);
                params.putSerializable("prepop", physicalPlanningPrepopModel);
                PhysicalPlanningEnterInformationFragment physicalPlanningEnterInformationFragment = new PhysicalPlanningEnterInformationFragment();
                physicalPlanningEnterInformationFragment.setArguments(params);
                getBaseActivity().switchScreen(physicalPlanningEnterInformationFragment, R.id.container_main_physical_planning);
                break;
            default:
                break;
        }


    }

    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum requestType) {
        // Error handling is left entirely to BaseFragment; no screen switch happens here.
        super.responseWithError(exception, requestType);
    }
}
