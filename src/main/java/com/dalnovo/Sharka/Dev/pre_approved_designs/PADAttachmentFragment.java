/*
 * Collects the attachments for the pre-approved designs request: site plan, physical planning
 * statement, others and, for some company types, a trade license copy with its expiry date. Each
 * attach button records which group is being filled in currentAttachmentType and opens a camera or
 * gallery chooser. onActivityResult turns the picked or captured file into a local path and
 * uploads it, and successWithData adds the returned file to the group named by
 * currentAttachmentType. Next runs checkValidation and then the fee request. On fee success the
 * amount is stored on recordPaymentModel and a payment-enabled check follows. That check's success
 * adds all uploaded files to the same model and hands it to PADMarkLocationFragment.
 */
package com.dalnovo.Sharka.Dev.pre_approved_designs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.dalnovo.Sharka.Dev.my_request.CustomDatePickerDialog;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.pre_approved_designs.pad_new_ui.PADMarkLocationFragment;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.Dev.widget.DsTpsTextView;
import com.dalnovo.Sharka.R;
import com.dalnovo.Sharka.SharkaController;
import com.dalnovo.Sharka.base.BaseFragment;
import com.dalnovo.Sharka.manager.UserManager;
import com.dalnovo.Sharka.models.UserModel;
import com.dalnovo.Sharka.util.GlobalUtils;
import com.dalnovo.utils.CommonActions;
import com.dalnovo.utils.CommonObjects;
import com.dalnovo.utils.FileUtils;
import com.dalnovo.utils.ImageServices;
import com.dalnovo.utils.ToastUtils;
import com.selbetor.networklayer.enums.NetworkRequestEnum;
import com.selbetor.networklayer.manager.NetworkManager;
import com.selbetor.networklayer.models.appointments.AppointmentUploadResponse;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.calculate_fee.GetCalculateFeePreapprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.calculate_fee.GetCalculateFeePreapprovedResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedResponseModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.Attachments;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.record_payment.RecordPaymentPreapprovedRequestModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.EnablePaymentPreapprovedRequest;
import com.selbetor.networklayer.requests.pre_approved_designs.new_designs.GetCalculateFeePreapprovedRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Handles its own view clicks and also receives every network result through successWithData and
 * responseWithError, because it passes this as the callback to NetworkManager.
 */
public class PADAttachmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Output location for the camera below Android R. It is read back when request code 2 returns.
     */
    Uri imageUri;
    /**
     * Built in initViews with a minimum date of the end of tomorrow. A tap on the expiry field
     * shows it.
     */
    private CustomDatePickerDialog dpDialog;

     /**
      * Taken from the "record_payment" argument. The fee amount and then the attachment list are
      * written onto this same object before it is passed to the next screen.
      */
     RecordPaymentPreapprovedRequestModel recordPaymentModel;

    /**
     * These view fields are filled by PADAttachmentFragment$$ViewInjector.inject from the ids in
     * the annotations, and are nulled again by its reset.
     */
    @InjectView(R.id.rv_pad_site_plan)
    RecyclerView rv_pad_site_plan;
    @InjectView(R.id.ib_pad_site_plan)
    ImageButton ib_pad_site_plan;

    @InjectView(R.id.rv_pad_physical_plan_statement)
    RecyclerView rv_pad_physical_plan_statement;
    @InjectView(R.id.ib_pad_physical_plan_statement)
    ImageButton ib_pad_physical_plan_statement;

    @InjectView(R.id.rv_pad_others)
    RecyclerView rv_pad_others;
    @InjectView(R.id.ib_pad_others)
    ImageButton ib_pad_others;

    @InjectView(R.id.rv_pad_trade_license_copy)
    RecyclerView rv_pad_trade_license_copy;
    @InjectView(R.id.ib_pad_trade_license_copy)
    ImageButton ib_pad_trade_license_copy;
    @InjectView(R.id.tv_pad_trade_license_expiry)
    DsTpsTextView tv_pad_trade_license_expiry;
    /**
     * Shown or hidden together with tv_pad_trade_license_expiry, according to the user's company
     * type.
     */
    @InjectView(R.id.rl_pad_trade_license)
    RelativeLayout rl_pad_trade_license;

    @InjectView(R.id.ib_next)
    Button ib_next;

    /**
     * "0" is site plan, "1" physical planning statement, "2" others and "3" trade license. A
     * button click sets it and a successful upload reads it. It is reset to "" afterwards, and
     * while it is "" an upload result joins no group.
     */
    private String currentAttachmentType = "";

    /**
     * Backing data for the four adapters and the source for getAttachments. Uploaded files are
     * appended here in successWithData.
     */
    ArrayList<Attachment> sitePlanList = new ArrayList<>();
    ArrayList<Attachment> physicalPlanningStatementList = new ArrayList<>();
    ArrayList<Attachment> otherList = new ArrayList<>();
    ArrayList<Attachment> tradeLicenseList = new ArrayList<>();

    /**
     * The most recently picked file, built in onActivityResult and handed to uploadImageData.
     */
    Attachment attachmentBean;
    /**
     * Set by createImageFile for the camera from Android R on, and by the gallery branch.
     * onActivityResult reads it to build the upload.
     */
    private String selectedImagePath;

    AttachmentAdapter sitePlanAdapter;
    AttachmentAdapter physicalPlanningStatementAdapter;
    AttachmentAdapter otherAdapter;
    AttachmentAdapter tradeLicenseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_pad_attachment,null);
        ca = new CommonActions(getActivity());
        // mainView is assigned before setupFragment runs. The network callbacks ignore any result
        // while mainView is null.
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The cast assumes the host is PADesignsActivity; any other host throws ClassCastException
        // here.
        PADesignsActivity activity = (PADesignsActivity) getActivity();
        activity.showConsultantButton(false);
        activity.setCustomActionBarTitle(getString(R.string.title_pre_approved_designs));
        CommonActions.hideKeyboard(getBaseActivity());
        // Attachments
        rv_pad_site_plan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_pad_physical_plan_statement.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_pad_others.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_pad_trade_license_copy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // For Arabic the four horizontal lists are reversed so items run right to left.
        if (SharkaController.getLang().equals("ar")) {
            ((LinearLayoutManager) rv_pad_site_plan.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_pad_physical_plan_statement.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_pad_others.getLayoutManager()).setReverseLayout(true);
            ((LinearLayoutManager) rv_pad_trade_license_copy.getLayoutManager()).setReverseLayout(true);
        }
        // The adapters are created in initListenerOrAdapter, so they are null here until that has
        // run once. Once they exist, the kept lists are redrawn.
        if (sitePlanAdapter != null)
            sitePlanAdapter.notifyDataSetChanged();
        if (physicalPlanningStatementAdapter != null)
            physicalPlanningStatementAdapter.notifyDataSetChanged();
        if (otherAdapter != null)
            otherAdapter.notifyDataSetChanged();
        if (tradeLicenseAdapter != null)
            tradeLicenseAdapter.notifyDataSetChanged();

        //Min Date
        dpDialog = new CustomDatePickerDialog(getActivity(), onDateSet,
                Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                .get(Calendar.MONTH), Calendar.getInstance().get(
                Calendar.DAY_OF_MONTH));
        // Earliest selectable expiry is tomorrow at 23:59:59.999. If today is day D, the picker's
        // first allowed day is D+1, so today and earlier days cannot be chosen.
        Calendar tommorowDate = Calendar.getInstance();
        tommorowDate.add(Calendar.DAY_OF_MONTH, 1);
        tommorowDate.set(Calendar.HOUR_OF_DAY, 23);
        tommorowDate.set(Calendar.MINUTE, 59);
        tommorowDate.set(Calendar.SECOND, 59);
        tommorowDate.set(Calendar.MILLISECOND, 999);
        long time = tommorowDate.getTimeInMillis();
        dpDialog.getDatePicker().setMinDate(time);

        // Check User and Company Type
        UserModel user = UserManager.getInstance().getUserProfileJSON();
        // Only company types "1" and "4" show the trade license section. A missing user or an
        // empty company type hides it. The same test in checkValidation decides whether the
        // section is required, so both places must stay in step.
        if (user != null && user.getCompanyType() != null && !CommonObjects.testEmpty(user.getCompanyType())) {
            if (user.getCompanyType().equals("1") || user.getCompanyType().equals("4")) {
                rl_pad_trade_license.setVisibility(View.VISIBLE);
                tv_pad_trade_license_expiry.setVisibility(View.VISIBLE);
            } else {
                rl_pad_trade_license.setVisibility(View.GONE);
                tv_pad_trade_license_expiry.setVisibility(View.GONE);
            }
        } else {
            rl_pad_trade_license.setVisibility(View.GONE);
            tv_pad_trade_license_expiry.setVisibility(View.GONE);
        }

    }

    @Override
    public void initObjects() {
        super.initObjects();
        // The caller must put a RecordPaymentPreapprovedRequestModel under "record_payment". A
        // value of another type fails the cast.
        Bundle recordPaymentBundle = getArguments();
        recordPaymentModel = (RecordPaymentPreapprovedRequestModel) recordPaymentBundle.getSerializable("record_payment");
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        // successWithData appends to the four lists and then notifies these adapters, so each
        // adapter must be built on the list field of its own group.
        tv_pad_trade_license_expiry.setOnClickListener(this);
        sitePlanAdapter = new AttachmentAdapter(mContext, sitePlanList);
        rv_pad_site_plan.setAdapter(sitePlanAdapter);
        physicalPlanningStatementAdapter = new AttachmentAdapter(mContext, physicalPlanningStatementList);
        rv_pad_physical_plan_statement.setAdapter(physicalPlanningStatementAdapter);
        otherAdapter = new AttachmentAdapter(mContext, otherList);
        rv_pad_others.setAdapter(otherAdapter);
        tradeLicenseAdapter = new AttachmentAdapter(mContext, tradeLicenseList);
        rv_pad_trade_license_copy.setAdapter(tradeLicenseAdapter);

        ib_pad_site_plan.setOnClickListener(this);
        ib_pad_physical_plan_statement.setOnClickListener(this);
        ib_pad_others.setOnClickListener(this);
        ib_pad_trade_license_copy.setOnClickListener(this);

        ib_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_pad_site_plan:
                // The site plan takes at most one file: once one is attached, this button does
                // nothing. The other groups have no limit.
                if (sitePlanList != null && sitePlanList.size() ==1)
                    return;
                currentAttachmentType = "0";
                showAttachmentDialog();
                break;
            case R.id.ib_pad_physical_plan_statement:
                currentAttachmentType = "1";
                showAttachmentDialog();
                break;
            case R.id.ib_pad_others:
                currentAttachmentType = "2";
                showAttachmentDialog();
                break;
            case R.id.ib_pad_trade_license_copy:
                currentAttachmentType = "3";
                showAttachmentDialog();
                break;
                case R.id.tv_pad_trade_license_expiry:
                    // The isShowing check stops repeated taps from opening the picker twice.
                    if (!dpDialog.isShowing())
                        dpDialog.show();
                 break;
            case R.id.ib_next:
                // Only starts the chain. The fee result, the payment check and the screen change
                // all follow in successWithData.
                if (checkValidation())
                    calculateFeePreApproved();
                break;
        }
    }

    /**
     * Copies city, area, land usage, template and plot data from recordPaymentModel into a fee
     * request. The module id is the integer resource turned into a String, and the transaction
     * type, request type and app type are fixed to "100", "1" and "1".
     */
    private GetCalculateFeePreapprovedRequestModel prepareCalculateFeeModel(){
        GetCalculateFeePreapprovedRequestModel getCalculateFeePreapprovedRequestModel = new GetCalculateFeePreapprovedRequestModel();
        getCalculateFeePreapprovedRequestModel.setCityId(recordPaymentModel.getCityId());
        // An empty suburb id is sent as "" instead of being copied from the model.
        if (CommonObjects.testEmpty(recordPaymentModel.getSuburbId()))
            getCalculateFeePreapprovedRequestModel.setSuburbId("");
        else
            getCalculateFeePreapprovedRequestModel.setSuburbId(recordPaymentModel.getSuburbId());
        getCalculateFeePreapprovedRequestModel.setAreaId(recordPaymentModel.getAreaId());
        getCalculateFeePreapprovedRequestModel.setTemplateItemList(recordPaymentModel.getTemplateItemsList());
        getCalculateFeePreapprovedRequestModel.setPlotArea(recordPaymentModel.getPlotArea());
        getCalculateFeePreapprovedRequestModel.setModuleID(""+mContext.getResources().getInteger(R.integer.config_preapproved_design));
        getCalculateFeePreapprovedRequestModel.setTemplateIdList(recordPaymentModel.getTemplateIdList());
        getCalculateFeePreapprovedRequestModel.setTrxTypeID("100");
        getCalculateFeePreapprovedRequestModel.setLandUsageId(recordPaymentModel.getLandUsageId());
        getCalculateFeePreapprovedRequestModel.setRequestType("1");
        getCalculateFeePreapprovedRequestModel.setAppTypeID("1");
        return getCalculateFeePreapprovedRequestModel;
    }

    /**
     * Shows the loader and sends the fee request, whose result arrives in successWithData or
     * responseWithError under GET_CALCULATE_FEE_PRE_APPROVED_NEW. If executeRequest throws, the
     * loader is hidden and the cause is logged, and nothing more happens. onClick ignores the
     * returned request.
     */
    private BaseNetworkRequest calculateFeePreApproved(){
        GetCalculateFeePreapprovedRequestModel model = prepareCalculateFeeModel();
        Log4a.d("calculateFeePreApproved ",model.toString());
        GetCalculateFeePreapprovedRequest getCalculateFeePreapprovedRequest = new GetCalculateFeePreapprovedRequest(model);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(getCalculateFeePreapprovedRequest, this, NetworkRequestEnum.GET_CALCULATE_FEE_PRE_APPROVED_NEW);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return getCalculateFeePreapprovedRequest;
    }

    /**
     * Sends a request model with no fields set. It is called only after a successful fee response,
     * and its result comes back as ENABLE_PAYMENT_PRE_APPROVED.
     */
    private BaseNetworkRequest checkPaymentEnabled(){
        EnablePaymentPreApprovedRequestModel enablePaymentPreApprovedRequestModel = new EnablePaymentPreApprovedRequestModel();
        Log4a.d("checkPaymentEnabled ",enablePaymentPreApprovedRequestModel.toString());
        EnablePaymentPreapprovedRequest enablePaymentPreapprovedRequest = new EnablePaymentPreapprovedRequest(enablePaymentPreApprovedRequestModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(enablePaymentPreapprovedRequest, this, NetworkRequestEnum.ENABLE_PAYMENT_PRE_APPROVED);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return enablePaymentPreapprovedRequest;
    }

    /**
     * Writes onto the shared recordPaymentModel rather than a new object, so each call replaces
     * the attachments set by the call before.
     */
    private RecordPaymentPreapprovedRequestModel prepareModel() {
        recordPaymentModel.setAttachments(getAttachments());
        return recordPaymentModel;
    }

    /**
     * Builds the list in group order: site plan, physical planning statement, others, then trade
     * license, with attachment type ids "3", "18", "235" and "9". Content carries the attachment's
     * full file name. The file name keeps only the part after the last "/".
     */
    private ArrayList<Attachments> getAttachments() {
        ArrayList<Attachments> attachmentList = new ArrayList<>();
        // Site Plan
        for (int i = 0; i < sitePlanList.size(); i++) {
            Attachment attachment = sitePlanList.get(i);
            Attachments attachments = new Attachments();
            attachments.setActive("1");
            attachments.setAttachmentTypeId("3");
            attachments.setContent(attachment.getFileName());
            // For example, "a/b/plan.pdf" gives "plan.pdf", and a name with no "/" is kept whole.
            String[] path = attachment.getFileName().split("/");
            attachments.setFileName(path[path.length-1]);
            // The MIME type comes from the extension after the last ".", in any case. "png", "jpg"
            // and "jpeg" give image/png, image/jpg and image/jpeg. Anything else is sent as
            // application/pdf.
            attachments.setMimeType(getMimeType(attachment.getFileName()));
            attachments.setSerial("");
            attachments.setTrxNo("");
            attachments.setExpiryDate("");
            attachmentList.add(attachments);
        }
        // Physical Plan
        for (int i = 0; i < physicalPlanningStatementList.size(); i++) {
            Attachment attachment = physicalPlanningStatementList.get(i);
            Attachments attachments = new Attachments();
            attachments.setActive("1");
            attachments.setAttachmentTypeId("18");
            attachments.setContent(attachment.getFileName());
            String[] path = attachment.getFileName().split("/");
            attachments.setFileName(path[path.length-1]);
            attachments.setMimeType(getMimeType(attachment.getFileName()));
            attachments.setSerial("");
            attachments.setTrxNo("");
            attachments.setExpiryDate("");
            attachmentList.add(attachments);
        }
        // Other
        for (int i = 0; i < otherList.size(); i++) {
            Attachment attachment = otherList.get(i);
            Attachments attachments = new Attachments();
            attachments.setActive("1");
            attachments.setAttachmentTypeId("235");
            attachments.setContent(attachment.getFileName());
            String[] path = attachment.getFileName().split("/");
            attachments.setFileName(path[path.length-1]);
            attachments.setMimeType(getMimeType(attachment.getFileName()));
            attachments.setSerial("");
            attachments.setTrxNo("");
            attachments.setExpiryDate("");
            attachmentList.add(attachments);
        }
        // Trade License
        for (int i = 0; i < tradeLicenseList.size(); i++) {
            Attachment attachment = tradeLicenseList.get(i);
            Attachments attachments = new Attachments();
            attachments.setActive("1");
            attachments.setAttachmentTypeId("9");
            attachments.setContent(attachment.getFileName());
            String[] path = attachment.getFileName().split("/");
            attachments.setFileName(path[path.length-1]);
            attachments.setMimeType(getMimeType(attachment.getFileName()));
            attachments.setSerial("");
            attachments.setTrxNo("");
            // Only trade license entries carry an expiry date: the field's text in dd-MM-yyyy
            // form. The other groups send "".
            attachments.setExpiryDate(tv_pad_trade_license_expiry.getText().toString());
            attachmentList.add(attachments);
        }
        return attachmentList;
    }

    /**
     * With no "." in the name, lastIndexOf gives -1, so the whole name is taken. For example
     * "scan" becomes "application/pdf", while "Photo.JPG" gives "jpg" and so "image/jpg".
     */
    private static String getMimeType(String fileName) {
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
        if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg"))
            return "image/" + extension;
        return "application/pdf";
    }

    /**
     * Checks the rules in order and stops at the first one that fails. A missing site plan or
     * physical planning statement shows a toast. For company types "1" and "4", a missing trade
     * license copy shows a toast, and an empty expiry puts an error on the field and focuses it. A
     * filled expiry clears an earlier error.
     */
    private boolean checkValidation() {
        if (sitePlanList == null || sitePlanList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.pad_please_attach_site_plan));
            return false;
        }

        if (physicalPlanningStatementList == null || physicalPlanningStatementList.size() < 1) {
            GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.pad_please_attach_physical_planning_statement));
            return false;
        }

        // Trade License Copy
        UserModel user = UserManager.getInstance().getUserProfileJSON();
        if (user != null && user.getCompanyType() != null && !CommonObjects.testEmpty(user.getCompanyType())) {
            if (user.getCompanyType().equals("1") || user.getCompanyType().equals("4")) {
                if (tradeLicenseList == null || tradeLicenseList.size() < 1) {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_attach_trade_license_copy));
                    return false;
                }
                if (CommonObjects.testEmpty(tv_pad_trade_license_expiry.getText().toString())) {
                    tv_pad_trade_license_expiry.setError(getString(R.string.validation_field_required));
                    tv_pad_trade_license_expiry.requestFocus();
                    return false;
                } else {
                    tv_pad_trade_license_expiry.setError(null);
                }
            }
        }
        return true;
    }

    /**
     * Ignored once mainView is null. Upload, payment-check and fee failures each show the server
     * error toast; other requests go only to the base handler. An exception thrown here is logged,
     * not rethrown.
     */
    @Override
    public void responseWithError(Exception exception, NetworkRequestEnum request) {
        try {
            if (mainView != null) {
                super.responseWithError(exception, request);
                switch (request) {
                    case APPOINTMENT_UPLOAD_IMAGE:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    case ENABLE_PAYMENT_PRE_APPROVED:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
                    case GET_CALCULATE_FEE_PRE_APPROVED_NEW:
                        ToastUtils.showToast(getActivity(), R.string.server_error);
                        break;
            }
        }
    }catch(Exception e){
      Log4a.printException(e);
    }
}

    /**
     * Handles three results: an upload adds a file to the current group, a fee success triggers
     * the payment check, and a payment check success opens the next screen. Results that arrive
     * after mainView is gone are dropped. Any exception, for example a null status, is only
     * logged.
     */
    @Override
    public void successWithData(Object responseCallBack, NetworkRequestEnum request) {
        try {
            if (mainView != null) {
                super.successWithData(responseCallBack, request);

                switch (request) {
                    case APPOINTMENT_UPLOAD_IMAGE:
                        AppointmentUploadResponse response = GsonUtil.getObjectFromJsonObject(responseCallBack, AppointmentUploadResponse.class);
                        Log4a.e("Image Uploaded", String.valueOf(response));
                        if (response != null) {
                            // The URL is the base request's relative URL followed by the returned
                            // file name. It is used for both URL arguments.
                            String url = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + response.getFileName();
                            Attachment attachment = new Attachment(response.getFileName(), url, url);

                            if (currentAttachmentType.equals("0")){
                                sitePlanList.add(attachment);
                                sitePlanAdapter.notifyDataSetChanged();
                            } else if (currentAttachmentType.equals("1")){
                                physicalPlanningStatementList.add(attachment);
                                physicalPlanningStatementAdapter.notifyDataSetChanged();
                            }else if (currentAttachmentType.equals("2")){
                                otherList.add(attachment);
                                otherAdapter.notifyDataSetChanged();
                            }else if (currentAttachmentType.equals("3")){
                                tradeLicenseList.add(attachment);
                                tradeLicenseAdapter.notifyDataSetChanged();
                            }
                            // Cleared so that a later upload result without a fresh button tap is
                            // not added to this group. A null response leaves the type as it was.
                            currentAttachmentType = "";
                        }
                        break;
                    case ENABLE_PAYMENT_PRE_APPROVED:
                        EnablePaymentPreApprovedResponseModel enablePaymentPreApprovedResponseModel = GsonUtil.getObjectFromJsonObject(responseCallBack, EnablePaymentPreApprovedResponseModel.class);
                        // Status "0" means success. Any other status leaves the user on this
                        // screen with no message.
                        if (enablePaymentPreApprovedResponseModel.getStatus().equals("0")){
                            PADMarkLocationFragment markLocationFragment = new PADMarkLocationFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("payment_enabled",enablePaymentPreApprovedResponseModel.getEnabled());
                            // The next screen gets the payment-enabled flag and the model with
                            // both the fee amount and the attachments filled in.
                            bundle.putSerializable("record_payment",prepareModel());
                            markLocationFragment.setArguments(bundle);
                            // mContext is cast to the host activity, which must be a
                            // PADesignsActivity.
                            PADesignsActivity preApprovedActivity = (PADesignsActivity) mContext;
                            preApprovedActivity.switchScreen(markLocationFragment, R.id.container_main_pad);
                        }
                        break;
                    case GET_CALCULATE_FEE_PRE_APPROVED_NEW:
                        GetCalculateFeePreapprovedResponseModel calculateFeePreapprovedResponseModel = GsonUtil.getObjectFromJsonObject(responseCallBack, GetCalculateFeePreapprovedResponseModel.class);
                        if (calculateFeePreapprovedResponseModel.getStatus().equals("0")){
                            // The amount is stored before the payment check, so the model
                            // forwarded on that check's success already carries it.
                            recordPaymentModel.setCalculatedFeeAmount(calculateFeePreapprovedResponseModel.getAmount());
                            checkPaymentEnabled();
                        } else {
                            ToastUtils.showToast(mContext, mContext.getString(R.string.server_error));
                        }
                        break;
                }

            }
        } catch (Exception e) {
            Log4a.printException(e);
        }
    }

    /**
     * Makes an empty file named "SDTPS_", a timestamp, "_", a random part and ".jpg" in the app's
     * external pictures folder. It records the file's path in selectedImagePath so the camera
     * result can find it. On IOException it returns null, and the camera is not started.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            selectedImagePath = image.getAbsolutePath();
        } catch (IOException e) {
        }
        return image;
    }

    /**
     * Shows the chooser dialog. Each button dismisses it and starts the camera or the gallery, and
     * the group chosen earlier in currentAttachmentType stays set while the user picks.
     */
    public void showAttachmentDialog() {
        final Dialog addImageDialog;
        LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View test2 = inflater.inflate(R.layout.dialog_chooser, null);
        addImageDialog = new Dialog(getBaseActivity());
        addImageDialog.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        addImageDialog.setContentView(getBaseActivity().getLayoutInflater().inflate(
                R.layout.dialog_chooser, null));
        addImageDialog.show();
        ImageButton buttonCamera = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton buttonGallery = (ImageButton) addImageDialog.findViewById(R.id.add_suggestion_dialog_ib_gallery);
        buttonCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                addImageDialog.dismiss();
                startCameraOrGallery("camera");
            }
        });
        buttonGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                addImageDialog.dismiss();
                startCameraOrGallery("gallery");
            }
        });
    }
    /**
     * Request code 2 is the camera and 1 is the gallery, and onActivityResult branches on them.
     * From Android R on, the photo file is exposed through a FileProvider whose authority is the
     * package name plus ".fileprovider", which must match the provider declared for the app. Below
     * R, the output URI comes from ImageServices and is kept in imageUri.
     */
    private void startCameraOrGallery(String mode) {
        ArrayList<Intent> cameraIntents = new ArrayList<Intent>();
        if (mode.equalsIgnoreCase("camera")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Create an intent for the camera
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                }
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName()+".fileprovider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 2);

                }
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(cameraIntent, 2);
            }
        } else if (mode.equalsIgnoreCase("gallery")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);// 1 for file, 2 for camera
            } else {
                Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimeTypes = {"application/pdf", "image/*"}; // definite list of mime type should be provided if multiple mime type us required
                getContentIntent.setType("*/*");
                getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(getContentIntent,1);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Log.d("onresult ", "onresult succes");
                String filePath = data.getData().toString();
                if (filePath.contains("file:///") || filePath.contains("content://com.android") || filePath.contains("content://media")) {
                    selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());
                    if (selectedImagePath != null) {
                        // The name is the text after the last "/": "/x/y/plan.pdf" gives
                        // "plan.pdf".
                        String imageName = selectedImagePath.substring(selectedImagePath.lastIndexOf("/") + 1, selectedImagePath.length());
                        String ext = FileUtils.getExtension(selectedImagePath);

                        if (!CommonActions.isImageFileExtension(getBaseActivity(), ext)) {
                            CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent returnIntent = new Intent();
                                    getBaseActivity().setResult(Activity.RESULT_CANCELED, returnIntent);
                                }
                            }, R.string.alert_error_title, R.string.fileTypeNotSupported);
                        } else {
                            attachmentBean = new Attachment(imageName, selectedImagePath);
                            CommonActions.showProgressLoader(mContext);
                            uploadImageData(attachmentBean);
                        }
                    }
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                }
            } else if (requestCode == 2){
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        selectedImagePath = imageUri.getPath().toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null path, for example when resolving imageUri failed, means nothing is
                // uploaded.
                if (selectedImagePath != null) {
                    String imageName = selectedImagePath.substring(selectedImagePath.lastIndexOf("/") + 1, selectedImagePath.length());
                    attachmentBean = new Attachment(imageName, selectedImagePath);
                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }
    }

    /**
     * Sends the file at the attachment's path. The result returns as APPOINTMENT_UPLOAD_IMAGE, and
     * the group it joins is whatever currentAttachmentType holds when the response arrives. If
     * sending throws, the loader shown by the caller is hidden here.
     */
    private BaseNetworkRequest uploadImageData(Attachment attachmentBean) {
        UploadImageiOSRequest appointmentUploadImageRequest = new UploadImageiOSRequest(attachmentBean.getFilePath());
        try {
            NetworkManager.getInstance().executeRequest(appointmentUploadImageRequest, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception ex) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
        }
        return appointmentUploadImageRequest;
    }

    DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The text is written only while the picker's view is on screen.
            if (view.isShown()) {
                tv_pad_trade_license_expiry.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }

        }
    };

    /**
     * monthOfYear is zero-based, as DatePicker reports it and GregorianCalendar expects. Day 5 and
     * month 2 give "05-03-" followed by the four-digit year.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar cal = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        final String strFormat = "dd-MM-yyyy";
        SimpleDateFormat formatter = new SimpleDateFormat(strFormat, Locale.ENGLISH);
        formatter.setCalendar(cal);
        return formatter.format(cal.getTime());
    }
}
