/*
 * Runs the request flow for a certificate of granted land. It loads letter receivers into a
 * spinner, fetches the payment-enabled flag and the fee for the chosen receiver, shows a fee
 * summary, then submits the record. Every network call reports back to this fragment, and
 * successWithData chains the next call by request type: receiver list, then enable-payment, then
 * fee, then EID lookup, an optional OTP, and finally the record call. Fields such as
 * selectedReceiver, isFree, paymentEnableString, calculatedFeesObj and
 * recordCertificateGrantedLand are written by earlier steps and read by later ones, so that order
 * matters. After recording, it either opens a payment web view, whose result returns through
 * onActivityResult, or switches straight to the done screen.
 */
package com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.adapter.LetterReceiverAdapter;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.GetReceiverListRequestModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.GetReceiverResponseModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.LetterReceiverModel;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.MobileNoFromEIDRequest;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.MobileNoFromEIDResponse;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.OTPRequest;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.model.RecordCertificateGrantedLand;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GetMobileNoFromEIDRequest;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GetOTPRequest;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.GetReceiverRequest;
import com.dalnovo.Sharka.Dev.issue_certificate_of_granted_land.request.RequestRecordGranted;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.location_interlock.model.CalculateServiceFeeRequest;
import com.dalnovo.Sharka.Dev.my_request.CustomDatePickerDialog;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Listens to the receiver spinner itself, so a user's choice starts the fee lookup.
 * responseWithError and successWithData override BaseFragment callbacks and receive the outcome of
 * every request this class sends.
 */
public class GrantedLandCertificateFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    /**
     * These fields are assigned by GrantedLandCertificateFragment$$ViewInjector from the listed
     * ids. They are null before inject runs and after reset.
     */
    @InjectView(R.id.et_granted_land_emirates_id_text_field)
    EditText et_EmiratesId;
    @InjectView(R.id.sp_li_select_letter_receiver)
    Spinner spLetterReceiver;
    @InjectView(R.id.llCourtDetails)
    LinearLayout llCourtDetails;
    @InjectView(R.id.et_court_letter_no)
    EditText etCourtLetterNo;
    @InjectView(R.id.et_court_legacy_no)
    EditText etCourtLegacyNo;
    @InjectView(R.id.et_court_letter_date)
    TextView etCourtLetterDate;
    @InjectView(R.id.tv_select_letter_reciever)
    TextView tvSelectLetterReceiver;
    @InjectView(R.id.llPaymentScreen)
    LinearLayout llPaymentScreen;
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

    LetterReceiverAdapter letterReceiverAdapter = null;
    /**
     * Set only inside initListenerOrAdapter when the base class reports the fragment as already
     * loaded. It gates restoring the previous spinner state and is cleared at the end of that
     * restore.
     */
    boolean isAppDataLoaded = false;
    private Context context;
    /**
     * Backs the spinner adapter, and every change here is followed by notifyDataSetChanged.
     * Whenever the server list is non-empty, index 0 holds a placeholder with receiver id "-1", so
     * spinner positions map directly to indexes in this list.
     */
    private ArrayList<GetReceiverResponseModel> receiverList = new ArrayList<>();

    /**
     * Last item picked in the spinner, which may be the "-1" placeholder. It is read when building
     * the record and when restoring the spinner selection.
     */
    private GetReceiverResponseModel selectedReceiver;
    private UserModel user;
    /**
     * Result of the EID lookup. It is kept so the OTP dialog can mask its mobile number and the
     * payment intent can send its display name.
     */
    private MobileNoFromEIDResponse nameResponse;
    /**
     * Replaced with a new object by each populateRecordModel call, so setters applied before a
     * rebuild are lost unless they are applied again.
     */
    private RecordCertificateGrantedLand recordCertificateGrantedLand;
    /**
     * Raw enabled value from the enable-payment call; only "true", in any case, counts as payment
     * on. It stays null until that call returns status "0".
     */
    private String paymentEnableString;
    /**
     * Fee response that populateRecordModel reads. Its amount and service fee strings must parse
     * as floats, or the rebuild fails into its catch.
     */
    LandDemarcationGetFeeResponseModel calculatedFeesObj;
    /**
     * True when the selected receiver's IsFree is "1". It forces every displayed amount and the
     * record's fee to zero.
     */
    private boolean isFree = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainView must be set before setupFragment, because later callbacks check mainView and
        // use it for the keyboard window token.
        mainView = inflater.inflate(R.layout.fragment_granted_land_certificate, container, false);
        ca = new CommonActions(getActivity());
        // Kept for the OTP dialog's cancel label, which is built later inside a network callback.
        context = getActivity();
        setupFragment();
        // The court letter date is only filled through the picker, which writes a formatted date
        // into this view.
        etCourtLetterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCalendar1();
            }
        });
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        spLetterReceiver.invalidate();
        // Hides the soft keyboard when the spinner is touched. Returning false leaves the touch
        // unconsumed, so the spinner still opens its dropdown.
        spLetterReceiver.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mainView.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Prefills the Emirates ID field with the signed-in user's identity number when one
        // exists. The field is left empty when the number is null.
        user = UserManager.getInstance().getUserProfileJSON();
        if( user.getIdentityNumber() != null ) {
            et_EmiratesId.setText(user.getIdentityNumber());
        }
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
        // The receiver list is requested only when connected. Otherwise an error dialog appears
        // and no receiver list is requested, so the spinner has nothing to show.
        if (GlobalUtils.isConnected(getActivity(), false)) {
            getReceiverList();
        } else {
            GlobalUtils.showErrorDialog(getActivity(), getActivity().getString(R.string.internetconnectionerror),
                    getActivity().getString(R.string.no_network_access));
        }
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // Rebuilds the adapter around the same receiverList instance, so the later clear and
        // addAll calls in the callbacks show up in this spinner.
        letterReceiverAdapter = null;
        letterReceiverAdapter = new LetterReceiverAdapter(getBaseActivity(), receiverList);
        spLetterReceiver.setAdapter(letterReceiverAdapter);
        spLetterReceiver.setOnItemSelectedListener(this);
        // When the base class reports an earlier load, the code below restores the list state and
        // the previous selection with the selection listener detached. It reattaches the listener
        // afterwards.
        if (isFragmentLoaded.get()) isAppDataLoaded = true;
        else isAppDataLoaded = false;
        if (isAppDataLoaded) {
            spLetterReceiver.setOnItemSelectedListener(null);
            letterReceiverAdapter.notifyDataSetChanged();
            if (receiverList != null && receiverList.size() > 0) {
                dropdownSelector(spLetterReceiver, tvSelectLetterReceiver, receiverList, getString(R.string.registration_consultants_gender), getString(R.string.registration_no_gender_found));
                // indexOf returns -1 when the earlier choice is no longer in the list, and then no
                // selection is restored.
                int pos = receiverList.indexOf(selectedReceiver);
                if (pos != -1) {
                    spLetterReceiver.setSelection(pos, true);
                }
            }
            isAppDataLoaded = false;
            spLetterReceiver.setOnItemSelectedListener(this);
        }
    }

    private BaseNetworkRequest getReceiverList() {
        GetReceiverListRequestModel requestObj = new GetReceiverListRequestModel();
        // Sends the app's current language integer, so receiver names come back in that language.
        requestObj.setCurrentLanguage(SharkaController.getLangInteger());
        Log4a.d("getReceiverList ", requestObj.toString());
        GetReceiverRequest request = new GetReceiverRequest(requestObj);
        try {
            // The loader is hidden in the catch because a request that failed to start produces no
            // callback to hide it.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_RECEIVER_LIST);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    private BaseNetworkRequest getMobileNoAndName() {
        MobileNoFromEIDRequest requestObj = new MobileNoFromEIDRequest();
        // The trimmed Emirates ID is what the lookup sends.
        requestObj.setEmiratesId(et_EmiratesId.getText().toString().trim());
        Log4a.d("getMobileNo ", requestObj.toString());
        GetMobileNoFromEIDRequest request = new GetMobileNoFromEIDRequest(requestObj);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.GET_MOBILE_FROM_EID);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    private BaseNetworkRequest getVerificationData(String mobileNo) {
        // This loader is shown outside the try, before the request is built.
        CommonActions.showProgressLoader(getContext());
        OTPRequest otpRequest = new OTPRequest();
        otpRequest.setMobileNo(mobileNo);
        GetOTPRequest getOTPRequest = new GetOTPRequest(otpRequest);
        try {
            NetworkManager.getInstance().executeRequest(getOTPRequest, this, NetworkRequestEnum.GET_OTP);
        } catch (Exception e) {
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return getOTPRequest;
    }

    private BaseNetworkRequest checkPaymentEnabled() {
        // The request model is sent with no fields set here. The reply's status and enabled value
        // drive the next step in successWithData.
        EnablePaymentPreApprovedRequestModel requestObj = new EnablePaymentPreApprovedRequestModel();
        Log4a.d("checkPaymentEnabled ", requestObj.toString());
        EnablePaymentCertificateGrantedLand request = new EnablePaymentCertificateGrantedLand(requestObj);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.ENABLE_PAYMENT_GRANTED_LAND);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return request;
    }

    private BaseNetworkRequest calculateFeeCertificateGrantedLand() {
        LandDemarcationGetFeeModel model = new LandDemarcationGetFeeModel();
        // Fixed identifiers for this service. Transaction type "106" is the same value later
        // passed to the payment web view as TrxTypeId.
        model.setAppTypeID("1");
        model.setLandUsageId("0");
        // Concatenating with "" turns the configured integer resource into the string the model
        // expects.
        model.setModuleID("" + getResources().getInteger(R.integer.config_certificate_granted_land));
        model.setTrxTypeID("106");
        model.setRequestType("0");
        CalculateServiceFeeRequest fileRequest = new CalculateServiceFeeRequest(model);

        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(fileRequest, this, NetworkRequestEnum.GRANTED_LAND_CALCULATE_FEE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return fileRequest;
    }

    /**
     * Switches a spinner between a usable state and an empty-placeholder state. The spinner's
     * parent must be a RelativeLayout, because its background is swapped to show either state.
     */
    public static void dropdownSelector(Spinner spinner, TextView emptyText, ArrayList list, String recordsFoundText, String noRecordsFoundText) {
        try {
            // A non-empty list shows the spinner with the dropdown background and selects position
            // 0, which is the placeholder when the list came from the server. A null or empty list
            // hides the spinner, shows the text view with the no-records message and disables the
            // spinner.
            if (list != null && list.size() > 0) {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.dropdown_bg));
                emptyText.setVisibility(View.GONE);
                spinner.setVisibility(View.VISIBLE);
                emptyText.setText(recordsFoundText);
                spinner.setEnabled(true);
                spinner.setSelection(0);
            } else {
                ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
                emptyText.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                emptyText.setText(noRecordsFoundText);
                spinner.setEnabled(false);
            }
        } catch (Exception e) {
            ((RelativeLayout) spinner.getParent()).setBackground(spinner.getResources().getDrawable(R.drawable.edittext_round_disable_bg));
            emptyText.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            emptyText.setText(noRecordsFoundText);
            spinner.setEnabled(false);
        }
    }

    @Override
    public void responseWithError(Exception error, NetworkRequestEnum requestType) {
        try {
            // Callbacks that arrive after the view is gone (mainView null) are ignored.
            if (mainView != null) {
                super.responseWithError(error, requestType);
                CommonActions.hideProgressLoader();
                switch (requestType) {
                    case GET_RECEIVER_LIST:
                        Log4a.d("GET_RECEIVER_LIST", error.toString());
                        receiverList.clear();
                        // On failure the list becomes a single placeholder with id "-1" and
                        // IsCourt, IsFree and Active all "0". The spinner then has one disabled
                        // entry, and court details stay hidden when that entry is selected.
                        GetReceiverResponseModel model = new GetReceiverResponseModel();
                        model.setReceiverId("-1");
                        model.setReceiverName(getString(R.string.select_letter_receiver));
                        model.setIsCourt("0");
                        model.setIsFree("0");
                        model.setActive("0");
                        receiverList.add(model);
                        letterReceiverAdapter.notifyDataSetChanged();
                        // Disabling also dims the spinner's parent layout to 40% opacity through
                        // setSpinnerEnabled.
                        setSpinnerEnabled(spLetterReceiver, false);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Enables or disables the view and sets its RelativeLayout parent to full opacity or 0.4. The
     * view's parent must be a RelativeLayout for the cast to succeed.
     */
    private void setSpinnerEnabled(View view, boolean flag) {
        view.setEnabled(flag);
        RelativeLayout superParent = (RelativeLayout) view.getParent();
        superParent.setAlpha(flag ? 1f : 0.4f);
    }

    @Override
    public void successWithData(Object object, NetworkRequestEnum requestType) {
        try {
            if (mainView != null) {
                super.successWithData(object, requestType);
                CommonActions.hideProgressLoader();
                switch (requestType) {
                    case GET_RECEIVER_LIST:
                        LetterReceiverModel respObj = GsonUtil.getObjectFromJsonObject(object, LetterReceiverModel.class);
                        receiverList.clear();
                        Log4a.d("GET_RECEIVER_LIST", object.toString());
                        // The placeholder is added only when the server returned at least one
                        // receiver. An empty reply leaves receiverList empty, and dropdownSelector
                        // then shows its empty state.
                        if (respObj.getList() != null && respObj.getList().size() > 0) {
                            GetReceiverResponseModel model = new GetReceiverResponseModel();
                            model.setReceiverId("-1");
                            model.setReceiverName(getString(R.string.select_letter_receiver));
                            receiverList.add(model);
                            receiverList.addAll(respObj.getList());
                            letterReceiverAdapter.notifyDataSetChanged();
                        }
                        // The same placeholder string is passed for both the found and not-found
                        // texts.
                        dropdownSelector(spLetterReceiver, tvSelectLetterReceiver, receiverList, getString(R.string.select_letter_receiver), getString(R.string.select_letter_receiver));
                        break;
                    case ENABLE_PAYMENT_GRANTED_LAND:
                        EnablePaymentPreApprovedResponseModel respModel = GsonUtil.getObjectFromJsonObject(object, EnablePaymentPreApprovedResponseModel.class);
                        // Only status "0" continues the chain. Any other status stops here,
                        // leaving the payment screen hidden and no fee requested.
                        if (respModel != null && respModel.getStatus() != null && respModel.getStatus().equals("0")) {
                            paymentEnableString = respModel.getEnabled();
                            calculateFeeCertificateGrantedLand();
                        }
                        break;
                    case GRANTED_LAND_CALCULATE_FEE:
                        calculatedFeesObj = GsonUtil.getObjectFromJsonObject(object, LandDemarcationGetFeeResponseModel.class);
                        // The record and payment summary are built only when a fee amount came
                        // back.
                        if (calculatedFeesObj != null && calculatedFeesObj.getAmount() != null) {
                            populateRecordModel(true);
                        }
                        break;
                    case GET_MOBILE_FROM_EID:
                        nameResponse = GsonUtil.getObjectFromJsonObject(object, MobileNoFromEIDResponse.class);
                        // A status of 0 with a non-null mobile number selects one of three
                        // outcomes: an empty number means the EID is invalid; the user's own EID
                        // records directly; any other EID asks for confirmation and then an OTP.
                        if (nameResponse != null && nameResponse.getStatus() == 0 && nameResponse.getMobileNumber() != null) {
                            if (nameResponse.getMobileNumber().equals("")) {
                                CommonActions.showAlertDialog(getContext(),
                                        (dialogInterface, i) -> dialogInterface.cancel(), R.string.error,
                                        R.string.invalid_emirates_id);
                            } else if (user.getIdentityNumber().equals(et_EmiratesId.getText().toString())) {
                                // The beneficiary name is the lookup's display name when present,
                                // otherwise the user's username.
                                if( recordCertificateGrantedLand != null ){
                                    if( nameResponse.getDisplayName() != null && !nameResponse.getDisplayName().equals("") ) {
                                        recordCertificateGrantedLand.setBenificiaryName(nameResponse.getDisplayName());
                                    }else {
                                        recordCertificateGrantedLand.setBenificiaryName(user.getUsername());
                                    }
                                    Log.e("record json", new Gson().toJson(recordCertificateGrantedLand));
                                }
                                recordCertificateGrantedMap();
                            } else {
                                // The regex replaces every character that still has at least three
                                // characters after it, so only the last three remain. For example,
                                // "123456789" becomes "******789".
                                String no = nameResponse.getMobileNumber().replaceAll(".(?=.{3})", "*");

                                // Confirming sets the beneficiary name the same way as the own-EID
                                // branch, then requests an OTP sent to the looked-up mobile
                                // number.
                                CommonActions.showAlertDialogWithTwoButtons(getContext(), (dialog, which) -> {
                                    dialog.cancel();
                                    if( recordCertificateGrantedLand != null ){
                                        if( nameResponse.getDisplayName() != null && !nameResponse.getDisplayName().equals("") ) {
                                            recordCertificateGrantedLand.setBenificiaryName(nameResponse.getDisplayName());
                                        }else {
                                            recordCertificateGrantedLand.setBenificiaryName(user.getUsername());
                                        }
                                        Log.e("record json", new Gson().toJson(recordCertificateGrantedLand));
                                    }
                                    getVerificationData(nameResponse.getMobileNumber());
                                }, (dialog, which) -> dialog.cancel(), getResources().getString(R.string.alert), getResources().getString(R.string.diff_eid_alert)+" "+ no +" " +getResources().getString(R.string.do_you_continue));

                            }
                        }
                        break;
                    case GET_OTP:
                        // The OTP reply is read with the same response class as the EID lookup.
                        // Its message field holds the code the user must type.
                        MobileNoFromEIDResponse generateOTPResp = GsonUtil.getObjectFromJsonObject(object, MobileNoFromEIDResponse.class);
                        if (generateOTPResp != null && generateOTPResp.getStatus() == 0 && generateOTPResp.getMessage() != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            View view = getLayoutInflater().inflate(R.layout.otp_view, null);
                            builder.setView(view);
                            // The dialog message masks nameResponse's mobile number with the same
                            // regex, so nameResponse must still hold the lookup result.
                            builder.setTitle(getResources().getString(R.string.otp))
                                    .setMessage(getResources().getString(R.string.otp_sms_send) + " " + nameResponse.getMobileNumber().replaceAll(".(?=.{3})", "*") + " " + getResources().getString(R.string.enter_otp));
                            builder.setNegativeButton(context.getResources().getString(R.string.btn_cancel), (dialog, which) -> dialog.cancel());
                            final AlertDialog alertDialog = builder.create();
                            OtpView otpView = view.findViewById(R.id.otp_view);
                            otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
                                @Override
                                public void onOtpCompleted(String otp) {
                                    // The typed code must equal the response message, ignoring
                                    // case. A match closes the dialog and records the request; a
                                    // mismatch only shows a toast and keeps the dialog open.
                                    if (otp.equalsIgnoreCase(generateOTPResp.getMessage())) {
                                        Log.e("otp verfied=>", otp);
                                        alertDialog.cancel();
                                        recordCertificateGrantedMap();
                                    } else {
                                        Log.e("otp failed", otp);
                                        ToastUtils.showToast(getContext(), "Entered OTP is not correct");
                                    }
                                }
                            });
                            alertDialog.show();
                        }
                        break;
                    case GRANTED_LAND_RECORD_PAYMENT:
                        ReferenceCode paymentResponseObject = GsonUtil.getObjectFromJsonObject(object, ReferenceCode.class);
                        // With payment enabled, a recorded fee of zero goes straight to the done
                        // screen. Otherwise a reference number longer than three characters opens
                        // the payment web view. With payment disabled, it always goes to the done
                        // screen.
                        if (paymentEnableString.equalsIgnoreCase("true")) {
                            // The fee is "0" whenever isFree was set, so free receivers skip
                            // payment even when payment is enabled.
                            if (Float.parseFloat(recordCertificateGrantedLand.getFeeAmount()) == 0) {
                                CertificateGrantedLandDoneFragment disPlayPaymentFragment = new CertificateGrantedLandDoneFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("reference_number", paymentResponseObject.getReferenceNo());
                                bundle.putBoolean("hit_submit_service", true);
                                disPlayPaymentFragment.setArguments(bundle);
                                // Popping the whole back stack inclusively before switching leaves
                                // the done screen with nothing to return to.
                                getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                getBaseActivity().switchScreenWithoutStack(disPlayPaymentFragment, R.id.container_main_certificate_granted_land);
                                // The return inside the try ends the callback here, skipping the
                                // payment branch below.
                                return;
                            }
                            if (paymentResponseObject != null && paymentResponseObject.getReferenceNo() != null && paymentResponseObject.getReferenceNo().length() > 3) {

                                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                                intent.putExtra("RefNo", paymentResponseObject.getReferenceNo());
                                intent.putExtra("Lang", SharkaController.getLangInteger());
                                // "106" matches the transaction type used in the fee request.
                                intent.putExtra("TrxTypeId", "106");
                                if( nameResponse != null ){
                                    intent.putExtra("name", nameResponse.getDisplayName());
                                }
                                else {
                                    intent.putExtra("name", user.getUsername());
                                }
                                // Request code 190 is the value onActivityResult checks to build
                                // the done screen from the payment result.
                                startActivityForResult(intent, 190);
                            }
                        } else {
                            CertificateGrantedLandDoneFragment disPlayPaymentFragment = new CertificateGrantedLandDoneFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("reference_number", paymentResponseObject.getReferenceNo());
                            bundle.putBoolean("hit_submit_service", true);
                            disPlayPaymentFragment.setArguments(bundle);
                            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getBaseActivity().switchScreenWithoutStack(disPlayPaymentFragment, R.id.container_main_certificate_granted_land);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Log4a.printException(e);
            CommonActions.hideProgressLoader();
        }
    }

    /**
     * Submits recordCertificateGrantedLand as built so far; its reply arrives as
     * GRANTED_LAND_RECORD_PAYMENT.
     */
    private BaseNetworkRequest recordCertificateGrantedMap() {
        RequestRecordGranted requestRecordGranted = new RequestRecordGranted(recordCertificateGrantedLand);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(requestRecordGranted, this, NetworkRequestEnum.GRANTED_LAND_RECORD_PAYMENT);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return requestRecordGranted;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A "-1" placeholder hides court details. A receiver with IsCourt "1" shows them, and any
        // other receiver hides them.
        switch (adapterView.getId()) {
            case R.id.sp_li_select_letter_receiver:
                GetReceiverResponseModel model = receiverList.get(i);
                if (model != null && model.getReceiverId().equalsIgnoreCase("-1")) {
                    llCourtDetails.setVisibility(View.GONE);
                } else if (model.getIsCourt().equalsIgnoreCase("1")) {
                    llCourtDetails.setVisibility(View.VISIBLE);
                } else {
                    llCourtDetails.setVisibility(View.GONE);
                }
                // isFree is taken from the newly selected receiver on every selection, including
                // the placeholder.
                if (model != null && model.getIsFree() != null && model.getIsFree().equalsIgnoreCase("1")) {
                    isFree = true;
                } else {
                    isFree = false;
                }

                selectedReceiver = model;
                // Choosing a real receiver hides any earlier payment summary and restarts the
                // chain at the enable-payment call. The placeholder leaves the current state as it
                // is.
                if (selectedReceiver != null && !selectedReceiver.getReceiverId().equalsIgnoreCase("-1")) {
                    llPaymentScreen.setVisibility(View.GONE);
                    checkPaymentEnabled();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Log4a.e("Hello ", "parent");
    }

    /**
     * Builds a fresh record from the fields, the user profile, the selected receiver and
     * calculatedFeesObj. Any parse or null failure is caught and shows an error toast instead of
     * the payment summary. selectedReceiver's IsFree and IsCourt must parse as integers.
     */
    private void populateRecordModel(boolean isCallPayment) {
        recordCertificateGrantedLand = new RecordCertificateGrantedLand();
        try {
            recordCertificateGrantedLand.setBenificiaryName("");
            recordCertificateGrantedLand.setGender("");
            recordCertificateGrantedLand.setNationality("");
            recordCertificateGrantedLand.setDateOfBirth("");
            recordCertificateGrantedLand.setMobileNumber(user.getMobileNumber() != null ? user.getMobileNumber() : "");
            recordCertificateGrantedLand.setEmail(user.getEmail() != null ? user.getEmail() : "");
            recordCertificateGrantedLand.setFamilybook("");
            recordCertificateGrantedLand.setBranch("");
            recordCertificateGrantedLand.setTownNo("");
            recordCertificateGrantedLand.setBenificiaryId(et_EmiratesId.getText().toString().trim());
            recordCertificateGrantedLand.setEmiratesIdNumber(et_EmiratesId.getText().toString().trim());
            recordCertificateGrantedLand.setLetterReceiver(selectedReceiver.getReceiverId());
            recordCertificateGrantedLand.setUsername(user.getUsername());
            recordCertificateGrantedLand.setIsFree(Integer.parseInt(selectedReceiver.getIsFree()));
            recordCertificateGrantedLand.setIsCourt(Integer.parseInt(selectedReceiver.getIsCourt()));
            // If amount and service fee are both positive, the service fee is used as sent. If the
            // amount is positive and the service fee is zero, the service fee becomes "10".
            // Otherwise it is "0". For example, amount "100" with service fee "0" gives "10".
            if (Float.parseFloat(calculatedFeesObj.getAmount()) > 0 && Float.parseFloat(calculatedFeesObj.getServiceFee()) > 0) {
                recordCertificateGrantedLand.setServiceFee(calculatedFeesObj.getServiceFee());
            } else if (Float.parseFloat(calculatedFeesObj.getAmount()) > 0 && Float.parseFloat(calculatedFeesObj.getServiceFee()) == 0) {
                recordCertificateGrantedLand.setServiceFee(String.valueOf(10));
            } else {
                recordCertificateGrantedLand.setServiceFee(String.valueOf(0));
            }

            // Court fields are copied only while the court section is visible; otherwise they are
            // sent as empty strings.
            if (llCourtDetails.getVisibility() == View.VISIBLE) {
                recordCertificateGrantedLand.setCourtLetterNumber(etCourtLetterNo.getText().toString().trim());
                recordCertificateGrantedLand.setCourtLegacyNumber(etCourtLegacyNo.getText().toString().trim());
                recordCertificateGrantedLand.setCourtLetterDate(etCourtLetterDate.getText().toString().trim());
            } else {
                recordCertificateGrantedLand.setCourtLetterNumber("");
                recordCertificateGrantedLand.setCourtLegacyNumber("");
                recordCertificateGrantedLand.setCourtLetterDate("");
            }
            if (isFree) {
                recordCertificateGrantedLand.setFeeAmount("0");
            } else {
                recordCertificateGrantedLand.setFeeAmount(calculatedFeesObj.getAmount());
            }

            // Only the fee callback passes true. checkValidation rebuilds with false, so the
            // summary is not redrawn when confirm is clicked.
            if (isCallPayment) {
                showPaymentDetails();
            }
        } catch (Exception e) {
            Log4a.printException(e);
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.error));
        }
    }

    /**
     * Shows the fee summary and sets up confirm. The branches below run in order, and the isFree
     * block comes last, so a free receiver always shows zero amounts.
     */
    private void showPaymentDetails() {
        llPaymentScreen.setVisibility(View.VISIBLE);
        // Each call replaces the previous click listener. A click validates the form, rebuilding
        // the record, and then starts the EID lookup.
        ib_confirm.setOnClickListener(view -> {
            if (checkValidation()) {
                Log.e("CertificateGrantedLand", new Gson().toJson(recordCertificateGrantedLand));
                // Without an identity number on the profile, a valid click stops here and sends
                // nothing.
                if( user.getIdentityNumber() != null ){
                    getMobileNoAndName();
                }
            }
        });
        tv_service_type.setText(getResources().getString(R.string.issuing_certificate_of_granted_land));
        // The land usage row shows the user's first name and father's name.
        tv_land_usage.setText(UserManager.getInstance().getUserProfileJSON().getFirstName()
                + " " + UserManager.getInstance().getUserProfileJSON().getFatherName());
        tv_fee_amount.setText(recordCertificateGrantedLand.getFeeAmount() + " AED");
        if (paymentEnableString.equalsIgnoreCase("true")) {
            // The fee is truncated to an int before comparing, so any fee below 1, such as "0.5",
            // takes this zero-fee branch.
            if (recordCertificateGrantedLand.getFeeAmount() != null && (int) Float.parseFloat(recordCertificateGrantedLand.getFeeAmount()) == 0) {
                tv_service_fee.setText("0 AED");
                tv_total_fee.setText("0 AED");
                ib_confirm.setText(getString(R.string.suggestions_submit));
                ib_confirm.setVisibility(View.VISIBLE);
            } else {
                ib_confirm.setText(getString(R.string.pay));
                tv_service_fee.setText(recordCertificateGrantedLand.getServiceFee() + " AED");
                // Both values are truncated before adding. For example, service fee "10" and fee
                // amount "25.5" give 35.
                int totalFee = ((int) Float.parseFloat(recordCertificateGrantedLand.getServiceFee())) + ((int) Float.parseFloat(recordCertificateGrantedLand.getFeeAmount()));
                tv_total_fee.setText(totalFee + " AED");
            }
        } else {
            // When payment is not enabled, the record's IsFree is set to 2, overriding the
            // receiver's value. checkValidation applies this again after its rebuild.
            recordCertificateGrantedLand.setIsFree(2);
            ib_confirm.setText(getString(R.string.suggestions_submit));
            tv_service_fee.setText("0 AED");
            tv_total_fee.setText(recordCertificateGrantedLand.getFeeAmount() + " AED");
        }

        if (isFree) {
            ib_confirm.setText(getString(R.string.suggestions_submit));
            tv_service_fee.setText("0 AED");
            tv_total_fee.setText("0 AED");
            tv_fee_amount.setText("0 AED");
        }
    }

    /**
     * Checks the form and then rebuilds the record, so values typed after the summary appeared are
     * included. The check order is the Emirates ID, then the placeholder receiver, then the court
     * fields when visible, and the first failure stops validation.
     */
    private boolean checkValidation() {
        if (CommonObjects.testEmpty(et_EmiratesId.getText().toString())) {
            et_EmiratesId.setError(getString(R.string.validation_field_required));
            et_EmiratesId.requestFocus();
            return false;
        } else if (et_EmiratesId.getText().toString().length() != 15) {
            et_EmiratesId.setError(getString(R.string.reg_valid_id_number));
            et_EmiratesId.requestFocus();
            return false;
        }

        // A null selectedReceiver passes this check. Only the "-1" placeholder is rejected.
        if (selectedReceiver != null && selectedReceiver.getReceiverId().equalsIgnoreCase("-1")) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_letter_receiver));
            return false;
        }

        if (llCourtDetails.getVisibility() == View.VISIBLE) {
            if (etCourtLetterNo.getText() == null || etCourtLetterNo.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_court_letter_number));
                return false;
            } else if (etCourtLegacyNo.getText() == null || etCourtLegacyNo.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_court_legacy_number));
                return false;
            } else if (etCourtLetterDate.getText() == null || etCourtLetterDate.getText().toString().length() < 1) {
                GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.validation_court_letter_date));
                return false;
            }
        }
        if (isFree) {
            recordCertificateGrantedLand.setFeeAmount("0");
        }
        // Replaces the record with a new one built from the current fields. The rebuild resets
        // IsFree to the receiver's value, which is why the next lines set 2 again when payment is
        // off.
        populateRecordModel(false);
        if (!"true".equalsIgnoreCase(paymentEnableString)) {
            recordCertificateGrantedLand.setIsFree(2);
        }
        return true;
    }

    CustomDatePickerDialog dpDialog1;

    /**
     * Writes the picked date into the court letter date field, but only while the picker's view is
     * shown.
     */
    DatePickerDialog.OnDateSetListener onDateSet1 = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (view.isShown())
                etCourtLetterDate.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
        }
    };

    /**
     * monthOfYear is zero-based as in Calendar, so 0 formats as "01". The English locale keeps the
     * digits Western whatever the device language.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        dateFormatter.setCalendar(cal);
        return dateFormatter.format(cal.getTime());
    }

    /**
     * The picker is created once, starting at today's date, and reused. show is skipped while it
     * is already open, so repeated taps do not stack dialogs.
     */
    private void showCalendar1() {
        if (dpDialog1 == null) {
            dpDialog1 = new CustomDatePickerDialog(getActivity(),
                    onDateSet1, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            dpDialog1.show();
        } else {
            if (!dpDialog1.isShowing()) {
                dpDialog1.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment web view's request code is handled. The result code is always passed to
        // the done screen, along with the result parcelable when the data carries one.
        if (requestCode == 190) {
            CertificateGrantedLandDoneFragment disPlayPaymentFragment = new CertificateGrantedLandDoneFragment();
            Bundle bundle = new Bundle();
            if (data != null && data.getParcelableExtra("result") != null) {
                bundle.putInt("result", resultCode);
                bundle.putString("transactionNo", "" + data.getStringExtra("transactionNo"));
                bundle.putParcelable("resultModel", data.getParcelableExtra("result"));
            } else {
                bundle.putInt("result", resultCode);
                // Concatenating a null transaction number with "" stores the text "null".
                bundle.putString("transactionNo", "" + (data != null ? data.getStringExtra("transactionNo") : null));
            }
            disPlayPaymentFragment.setArguments(bundle);
            getBaseActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getBaseActivity().switchScreenWithoutStack(disPlayPaymentFragment, R.id.container_main_certificate_granted_land);
        }
    }

    /**
     * Holds the record call's reply, with reference number, status, message and error code. The
     * record callback reads only the reference number.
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
