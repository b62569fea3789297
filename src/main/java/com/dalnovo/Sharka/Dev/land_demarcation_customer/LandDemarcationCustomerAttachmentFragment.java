/*
 * Drives the attachment step of a land demarcation request. It shows one upload section for each
 * attachment type passed in the arguments and lets the user add files from the camera or the
 * gallery, uploading each file as it is added. On Next it validates the input, asks the server
 * whether payment is enabled, requests the service fee and passes the updated record to a payment
 * fragment. onCreate parses the record and the attachment types from JSON arguments, initViews
 * reveals sections and sets up the expiry date picker, and initListenerOrAdapter ties each list to
 * its RecyclerView adapter. The section code stored by a click is shared state that
 * successWithData reads when the upload reply arrives. The same callback chains the
 * payment-enabled reply to the fee request.
 */
package com.dalnovo.Sharka.Dev.land_demarcation_customer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.AttachmentTypeBean;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.AttachmentTypeObj;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.CalculateServiceFeeRequest;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.EnablePaymentLandDemarcation;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.LandDemarcationGetFeeResponseModel;
import com.dalnovo.Sharka.Dev.land_demarcation_customer.model.RecordLandDemarcations;
import com.dalnovo.Sharka.Dev.my_request.CustomDatePickerDialog;
import com.dalnovo.Sharka.Dev.new_suggestions.Attachment;
import com.dalnovo.Sharka.Dev.request_for_info.AttachmentAdapter;
import com.dalnovo.Sharka.Dev.widget.DsTpsEditText;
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
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedRequestModel;
import com.selbetor.networklayer.models.pre_approved_designs.new_designs.payment_enabled.EnablePaymentPreApprovedResponseModel;
import com.selbetor.networklayer.requests.BaseNetworkRequest;
import com.selbetor.networklayer.requests.appointments.UploadImageiOSRequest;
import com.selbetor.utils.logger.Log4a;
import com.selbetor.utils.network.GsonUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click listener, so onClick dispatches by view id for every add-file
 * button, the expiry field and Next. Every request here passes this as its callback, so all
 * network replies come back through successWithData.
 */
public class LandDemarcationCustomerAttachmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys. The record JSON under REQUEST_BUNDLE_TAG is read in onCreate and written
     * again for the payment fragment. The attachment type JSON is read only in onCreate.
     * RESPONSE_BUNDLE_GET_FEE_TAG carries the fee reply on to the payment fragment.
     */
    public static final String REQUEST_BUNDLE_TAG = "ld_requestObject";
    public static final String REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG = "ld_attachmentType";
    public static final String RESPONSE_BUNDLE_GET_FEE_TAG = "ld_responseGetFeeObject";
    /**
     * These view fields are filled by the view injector from the inflated layout. They are null
     * before injection and after reset.
     */
    @InjectView(R.id.ib_next_attachment_ld)
    Button btnNext;
    @InjectView(R.id.rv_ld_site_plan)
    RecyclerView rv_ld_site_plan;
    @InjectView(R.id.btn_ld_add_files_site_plan)
    ImageButton ib_ld_site_plan;
    @InjectView(R.id.rv_ld_emirates_id)
    RecyclerView rv_ld_emirates_id;
    @InjectView(R.id.btn_ld_add_files_emirates_id)
    ImageButton btn_ld_add_files_emirates_id;
    @InjectView(R.id.rv_ld_other)
    RecyclerView rv_ld_other;
    @InjectView(R.id.tv_ld_exceptions)
    TextView tvExceptions;
    @InjectView(R.id.tv_ld_site_plan)
    TextView tvSitePlan;
    @InjectView(R.id.tv_ld_emirates_id)
    TextView tvEmiratesID;
    @InjectView(R.id.ll_emirates_id)
    LinearLayout llEmiratedID;
    @InjectView(R.id.ll_site_plan)
    LinearLayout llSitePlan;
    @InjectView(R.id.ll_exceptions)
    LinearLayout llExceptions;
    @InjectView(R.id.btn_ld_add_files_other)
    ImageButton btn_ld_add_files_other;
    @InjectView(R.id.rv_ld_trade_licesne)
    RecyclerView rv_ld_trade_licesne;
    @InjectView(R.id.btn_ld_add_files_trade_license)
    ImageButton btn_ld_add_files_trade_license;


    @InjectView(R.id.et_ld_emirates_id_text_field)
    DsTpsEditText et_ld_emirates_id_text_field;

    @InjectView(R.id.ll_trade_license)
    LinearLayout llTradeLicense;

    @InjectView(R.id.tv_ld_trade_license_expiry)
    TextView tv_ld_trade_license_expiry;

    @InjectView(R.id.ll_build_permission)
    LinearLayout llBuildPermission;

    @InjectView(R.id.ll_prev_demacation_final_product)
    LinearLayout llPrevDemarcationFinalProduct;

    @InjectView(R.id.ll_design)
    LinearLayout llDesign;

    @InjectView(R.id.ll_noc)
    LinearLayout llNOC;

    @InjectView(R.id.ll_audit_form)
    LinearLayout llAuditForm;

    @InjectView(R.id.ll_specify_service_path)
    LinearLayout llSpecifyServicePath;

    @InjectView(R.id.ll_service_road_plan)
    LinearLayout llServiceRoadPlan;

    @InjectView(R.id.ll_leaseContract)
    LinearLayout llLeaseContract;

    // build permission

    @InjectView(R.id.rv_ld_build_prmission)
    RecyclerView rv_ld_build_prmission;

    @InjectView(R.id.rv_ld_prev_demacation_final_product)
    RecyclerView rv_ld_prev_demacation_final_product;

    @InjectView(R.id.rv_ld_design)
    RecyclerView rv_ld_design;

    @InjectView(R.id.rv_ld_noc)
    RecyclerView rv_ld_noc;


    @InjectView(R.id.rv_ld_audit_form)
    RecyclerView rv_ld_audit_form;

    @InjectView(R.id.rv_ld_specify_service_path)
    RecyclerView rv_ld_specify_service_path;

    @InjectView(R.id.rv_ld_service_road_plan)
    RecyclerView rv_ld_service_road_plan;

    @InjectView(R.id.rv_ld_lease_contract)
    RecyclerView rv_ld_lease_contract;


    @InjectView(R.id.btn_ld_add_files_build_permission)
    ImageButton btn_ld_add_files_build_permission;

    @InjectView(R.id.btn_ld_add_files_prev_demacation_final_product)
    ImageButton btn_ld_add_files_prev_demacation_final_product;

    @InjectView(R.id.btn_ld_add_files_design)
    ImageButton btn_ld_add_files_design;

    @InjectView(R.id.btn_ld_add_files_noc)
    ImageButton btn_ld_add_files_noc;

    @InjectView(R.id.btn_ld_add_files_audit_form)
    ImageButton btn_ld_add_files_audit_form;

    @InjectView(R.id.btn_ld_add_files_specify_service_path)
    ImageButton btn_ld_add_files_specify_service_path;

    @InjectView(R.id.btn_ld_add_files_service_road_plan)
    ImageButton btn_ld_add_files_service_road_plan;

    @InjectView(R.id.btn_ld_add_files_lease_contract)
    ImageButton btn_ld_add_files_lease_contract;

    @InjectView(R.id.tv_build_permission)
    DsTpsTextView tv_build_permission;

    @InjectView(R.id.tv_prev_demarcation_final_product)
    DsTpsTextView tv_prev_demarcation_final_product;

    @InjectView(R.id.tv_design)
    DsTpsTextView tv_design;

    @InjectView(R.id.tv_noc)
    DsTpsTextView tv_noc;

    @InjectView(R.id.tv_audit)
    DsTpsTextView tv_audit;

    @InjectView(R.id.final_product)
    DsTpsTextView final_product;

    @InjectView(R.id.tv_service_road)
    DsTpsTextView tv_service_road;

    @InjectView(R.id.tv_lease_contract)
    DsTpsTextView tv_lease_contract;


    Context context;
    /**
     * Holds the last file passed to uploadImageData. The entry added to a list is built from the
     * server reply, not from this object.
     */
    Attachment attachmentBean;
    AttachmentAdapter sitePlanAdapter;
    AttachmentAdapter emiratesIdAdapter;
    AttachmentAdapter otherAdapter;
    /**
     * The camera output target on versions before API 30. onActivityResult reads its path back
     * when the capture returns with request code 2.
     */
    Uri imageUri;
    AttachmentAdapter tradeLicenseAdapter;

    AttachmentAdapter buildPermissionAdapter;

    AttachmentAdapter prevDemarcationFinalProductAdapter;

    AttachmentAdapter designAdapter;

    AttachmentAdapter nocAdapter;

    AttachmentAdapter auditFormAdapter;

    AttachmentAdapter specifyServicePathAdapter;

    AttachmentAdapter serviceRoadPlanAdapter;

    AttachmentAdapter leaseContractAdapter;

    /**
     * Parsed from the arguments in onCreate. prepareRecordModelWithAttachments later updates this
     * same object in place before it is sent to the payment fragment.
     */
    RecordLandDemarcations recordLandDemarcations;
    String recordAttachmentType;
    /**
     * Holds the code of the section whose add button was tapped, from "0" to "11", from the click
     * until the upload reply arrives. The reply uses it to pick the target list and then clears it
     * to empty. A reply that arrives while it is empty matches no branch, so the uploaded file is
     * not listed anywhere.
     */
    private String currentAttachmentType = "";
    /**
     * Set by createImageFile for camera shots on API 30 and later, from imageUri on older
     * versions, and by FileUtils.getPath for gallery picks.
     */
    private String selectedImagePath;
    /**
     * Each section has one list, and each list is the backing data of its adapter. Adding to a
     * list only shows on screen after notifyDataSetChanged on that adapter.
     */
    ArrayList<Attachment> sitePlanList = new ArrayList<>();
    ArrayList<Attachment> emiratesIdList = new ArrayList<>();
    ArrayList<Attachment> otherList = new ArrayList<>();
    ArrayList<Attachment> tradeLicenseList = new ArrayList<>();

    ArrayList<Attachment> buildPermissionList = new ArrayList<>();
    ArrayList<Attachment> prevDemarcationFinalProductList = new ArrayList<>();
    ArrayList<Attachment> designList = new ArrayList<>();
    ArrayList<Attachment> nocList = new ArrayList<>();
    ArrayList<Attachment> serviceRoadPlanList = new ArrayList<>();
    ArrayList<Attachment> specifyServicePathList = new ArrayList<>();
    ArrayList<Attachment> auditFormList = new ArrayList<>();
    ArrayList<Attachment> leaseContractList = new ArrayList<>();

    /**
     * Says which sections the request needs, gives their English and Arabic names and says whether
     * each is mandatory. initViews uses it for visibility and titles, and checkValidation uses it
     * for required files.
     */
    AttachmentTypeBean attachmentTypeBean;
    /**
     * Set when the fee reply arrives and read by prepareRecordModelWithAttachments. It is null
     * until then.
     */
    LandDemarcationGetFeeResponseModel landDemarcationGetFeeResponseModel;
    private CustomDatePickerDialog dpDialog;

    /**
     * Writes the chosen date into the expiry field only while the picker view is shown, formatted
     * by getFormattedDate as dd-MM-yyyy.
     */
    DatePickerDialog.OnDateSetListener onDateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            if (view.isShown()) {
                tv_ld_trade_license_expiry.setText(getFormattedDate(dayOfMonth, monthOfYear, year));
            }
        }
    };
    /**
     * Starts as an empty string, not null. With no arguments, the null test in onCreate still
     * passes and Gson is handed the empty string, for which Gson returns null rather than
     * throwing.
     */
    String recordDataStr = "";
    /**
     * Both strings are filled from the payment-enabled reply and passed to the payment fragment
     * unchanged. They stay empty if that reply never reports status "0".
     */
    String paymentEnableString = "";
    String paymentDefaultStatusIdString = "";
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public LandDemarcationCustomerAttachmentFragment() {
    }

    public static LandDemarcationCustomerAttachmentFragment getInstance() {
        return new LandDemarcationCustomerAttachmentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key gives null here, which skips the record parsing below.
            recordDataStr = getArguments().getString(REQUEST_BUNDLE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_TAG) : null;

        }
        if (recordDataStr != null) {
            try {
                // If parsing fails, an error toast is shown and the fragment is popped from the
                // back stack. The cast requires the host to be a LandDemarcationCustomerActivity.
                recordLandDemarcations = new Gson().fromJson(recordDataStr, RecordLandDemarcations.class);
            } catch (Exception ex) {
                Log4a.d("Land Demarcation visit details", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LandDemarcationCustomerActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }
        if (getArguments() != null) {
            // recordAttachmentType stays null when there are no arguments or the key is missing.
            // attachmentTypeBean then stays null, and no type-driven section is shown or checked.
            recordAttachmentType = getArguments().getString(REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG) != null ? getArguments().getString(REQUEST_BUNDLE_ATTACHMENT_TYPE_TAG) : null;

        }
        if (recordAttachmentType != null) {
            try {
                attachmentTypeBean = new Gson().fromJson(recordAttachmentType, AttachmentTypeBean.class);
            } catch (Exception ex) {
                Log4a.d("Land Demarcation visit details attachment types", "unable to parse string to object");
                ToastUtils.showToast(getBaseActivity(), getString(R.string.error_appointnment_cancel));
                ((LandDemarcationCustomerActivity) getActivity()).getSupportFragmentManager().popBackStack();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainView is the base fragment's field. successWithData drops replies while it is null.
        mainView = inflater.inflate(R.layout.fragment_land_demarcation_attachment, container, false);
        ca = new CommonActions(getActivity());
        context = getActivity();
        setupFragment();
        return mainView;
    }

    @Override
    public void initViews() {
        super.initViews();
        CommonActions.hideKeyboard(getBaseActivity());
        // Every attachment list scrolls horizontally, so files in one section sit in a single row.
        rv_ld_emirates_id.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_ld_other.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_ld_site_plan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_ld_trade_licesne.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_ld_build_prmission.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_design.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_noc.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_specify_service_path.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_service_road_plan.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_lease_contract.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_audit_form.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rv_ld_prev_demacation_final_product.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, but the minimum set below stops earlier days from
        // being chosen.
        dpDialog = new CustomDatePickerDialog(getActivity(), onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the last millisecond of tomorrow. If today is day D, prevDate becomes D+1
        // at 23:59:59.999, so the earliest expiry date the user can pick is D+1.
        final Calendar prevDate = Calendar.getInstance();
        prevDate.add(Calendar.DATE, 1);
        prevDate.set(Calendar.HOUR_OF_DAY, 23);
        prevDate.set(Calendar.MINUTE, 59);
        prevDate.set(Calendar.SECOND, 59);
        prevDate.set(Calendar.MILLISECOND, 999);
        long minY = prevDate.getTimeInMillis();
        dpDialog.getDatePicker().setMinDate(minY);
        UserModel userModal = UserManager.getInstance().getUserProfileJSON();

        // The trade licence section is shown only when the profile's company type is "1" or "4". A
        // missing profile or a blank type hides it. checkValidation applies the same test before
        // it requires a licence file and an expiry date.
        if (userModal != null && userModal.getCompanyType() != null && !CommonObjects.testEmpty(userModal.getCompanyType())) {

            if (userModal.getCompanyType().equals("1") || userModal.getCompanyType().equals("4")) {
                rv_ld_trade_licesne.setVisibility(View.VISIBLE);
                tv_ld_trade_license_expiry.setVisibility(View.VISIBLE);
                llTradeLicense.setVisibility(View.VISIBLE);
                if (tradeLicenseAdapter != null) {
                    tradeLicenseAdapter.notifyDataSetChanged();
                }
            }else {
                rv_ld_trade_licesne.setVisibility(View.GONE);
                tv_ld_trade_license_expiry.setVisibility(View.GONE);
                llTradeLicense.setVisibility(View.GONE);
            }

        }else{
            rv_ld_trade_licesne.setVisibility(View.GONE);
            tv_ld_trade_license_expiry.setVisibility(View.GONE);
            llTradeLicense.setVisibility(View.GONE);
        }
        // Each type's English name is matched by substring, so one type can reveal several
        // sections; for example, a name containing both "Design" and "NOC" shows both. Sections
        // that no type matches are not touched here.
        if(attachmentTypeBean != null && attachmentTypeBean.getAttachmentTypesList() != null && attachmentTypeBean.getAttachmentTypesList().size() > 0) {
            for (int i = 0; i < attachmentTypeBean.getAttachmentTypesList().size(); i++) {
                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Site Plan")) {
                    llSitePlan.setVisibility(View.VISIBLE);
                    if (sitePlanAdapter != null) {
                        sitePlanAdapter.notifyDataSetChanged();
                    }
                    // The section title is the English name when the app language is "en", and the
                    // Arabic name for any other language.
                    if (SharkaController.getLang().equals("en")){
                        tvSitePlan.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tvSitePlan.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                // The Emirates ID section is revealed only by a type whose English name contains
                // the whole phrase "Owner Emirates National ID".
                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Owner Emirates National ID")) {
                    llEmiratedID.setVisibility(View.VISIBLE);
                    if (emiratesIdAdapter != null) {
                        emiratesIdAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tvEmiratesID.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tvEmiratesID.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                // Any name containing "Exception" reveals the exceptions section, whose files go
                // into otherList.
                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Exception")) {
                    llExceptions.setVisibility(View.VISIBLE);
                    if (otherAdapter!= null) {
                        otherAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tvExceptions.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tvExceptions.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Previous Demarcation and Levelling Final Product")) {
                    llPrevDemarcationFinalProduct.setVisibility(View.VISIBLE);
                    if (prevDemarcationFinalProductAdapter!= null) {
                        prevDemarcationFinalProductAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_prev_demarcation_final_product.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_prev_demarcation_final_product.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                // This matches any English name that contains the word Design anywhere, not only
                // an exact "Design".
                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Design")) {
                    llDesign.setVisibility(View.VISIBLE);
                    if (designAdapter!= null) {
                        designAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_design.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_design.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("NOC")) {
                    llNOC.setVisibility(View.VISIBLE);
                    if (nocAdapter!= null) {
                        nocAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_noc.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_noc.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                // The audit form section's title goes into tv_audit, and its files go into
                // auditFormList.
                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Casting Certificate or Structural Audit Form")) {
                    llAuditForm.setVisibility(View.VISIBLE);
                    if (auditFormAdapter!= null) {
                        auditFormAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_audit.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_audit.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                // The specify service path title is written into final_product, the view bound
                // from R.id.final_product.
                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Specify Service Path Final Product")) {
                    llSpecifyServicePath.setVisibility(View.VISIBLE);
                    if (specifyServicePathAdapter!= null) {
                        specifyServicePathAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        final_product.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        final_product.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Service Road Plan")) {
                    llServiceRoadPlan.setVisibility(View.VISIBLE);
                    if (serviceRoadPlanAdapter!= null) {
                        serviceRoadPlanAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_service_road.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_service_road.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Lease Contract")) {
                    llLeaseContract.setVisibility(View.VISIBLE);
                    if (leaseContractAdapter!= null) {
                        leaseContractAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_lease_contract.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_lease_contract.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }

                if(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En().contains("Build Permission")) {
                    llBuildPermission.setVisibility(View.VISIBLE);
                    if (buildPermissionAdapter!= null) {
                        buildPermissionAdapter.notifyDataSetChanged();
                    }
                    if (SharkaController.getLang().equals("en")){
                        tv_build_permission.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_En());
                    }else{
                        tv_build_permission.setText(attachmentTypeBean.getAttachmentTypesList().get(i).getName_Ar());
                    }
                }



            }
        }
    }

    /**
     * Only the Next listener is registered here. initListenerOrAdapter registers the same listener
     * on it again along with all the other buttons.
     */
    @Override
    public void initObjects() {
        super.initObjects();
        btnNext.setOnClickListener(this);
    }

    /**
     * Each adapter wraps the list field itself rather than a copy, so adding to a list and then
     * calling notifyDataSetChanged shows the new file without rebuilding the adapter.
     */
    @Override
    public void initListenerOrAdapter() {
        super.initListenerOrAdapter();
        sitePlanAdapter = new AttachmentAdapter(mContext, sitePlanList);
        rv_ld_site_plan.setAdapter(sitePlanAdapter);

        emiratesIdAdapter = new AttachmentAdapter(mContext, emiratesIdList);
        rv_ld_emirates_id.setAdapter(emiratesIdAdapter);

        otherAdapter = new AttachmentAdapter(mContext, otherList);
        rv_ld_other.setAdapter(otherAdapter);

        tradeLicenseAdapter = new AttachmentAdapter(mContext, tradeLicenseList);
        rv_ld_trade_licesne.setAdapter(tradeLicenseAdapter);

        auditFormAdapter = new AttachmentAdapter(mContext,auditFormList);
        rv_ld_audit_form.setAdapter(auditFormAdapter);

        buildPermissionAdapter = new AttachmentAdapter(mContext,buildPermissionList);
        rv_ld_build_prmission.setAdapter(buildPermissionAdapter);

        designAdapter = new AttachmentAdapter(mContext,designList);
        rv_ld_design.setAdapter(designAdapter);

        leaseContractAdapter = new AttachmentAdapter(mContext,leaseContractList);
        rv_ld_lease_contract.setAdapter(leaseContractAdapter);

        nocAdapter = new AttachmentAdapter(mContext,nocList);
        rv_ld_noc.setAdapter(nocAdapter);

        prevDemarcationFinalProductAdapter = new AttachmentAdapter(mContext,prevDemarcationFinalProductList);
        rv_ld_prev_demacation_final_product.setAdapter(prevDemarcationFinalProductAdapter);

        serviceRoadPlanAdapter = new AttachmentAdapter(mContext,serviceRoadPlanList);
        rv_ld_service_road_plan.setAdapter(serviceRoadPlanAdapter);

        specifyServicePathAdapter = new AttachmentAdapter(mContext,specifyServicePathList);
        rv_ld_specify_service_path.setAdapter(specifyServicePathAdapter);

        // Tapping the expiry field opens the date picker through onClick.
        tv_ld_trade_license_expiry.setOnClickListener(this);

        ib_ld_site_plan.setOnClickListener(this);
        btn_ld_add_files_emirates_id.setOnClickListener(this);
        btn_ld_add_files_other.setOnClickListener(this);
        btn_ld_add_files_trade_license.setOnClickListener(this);
        btn_ld_add_files_lease_contract.setOnClickListener(this);
        btn_ld_add_files_service_road_plan.setOnClickListener(this);
        btn_ld_add_files_specify_service_path.setOnClickListener(this);
        btn_ld_add_files_audit_form.setOnClickListener(this);
        btn_ld_add_files_noc.setOnClickListener(this);
        btn_ld_add_files_design.setOnClickListener(this);
        btn_ld_add_files_prev_demacation_final_product.setOnClickListener(this);
        btn_ld_add_files_build_permission.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void initNetworkCalls() {
        super.initNetworkCalls();
    }

    /**
     * Copies the fee and all attached file names into recordLandDemarcations and returns that same
     * object. landDemarcationGetFeeResponseModel must already hold the fee reply. If it is null,
     * the fee step below fails into its catch and only a toast results.
     */
    private RecordLandDemarcations prepareRecordModelWithAttachments() {
        //set data to request model class and update old data


        //Total price of payment(Calculated Fee)
        try {
            // The amount is parsed as a decimal and truncated toward zero; "150.75" becomes 150
            // and is stored as "150". A null or unparsable amount shows a server error toast and
            // leaves the record's previous fee value in place.
            int calculatedFeeAmount = (int) Double.parseDouble(landDemarcationGetFeeResponseModel.getAmount());
            recordLandDemarcations.setCalculatedFeeAmount(calculatedFeeAmount+"");
        }catch (Exception ex){
            ToastUtils.showToast(getContext(),getResources().getString(R.string.server_error));
        }


        // These four sections are always written, as an empty string when the list has no files.
        // The sections below overwrite the record only when they hold at least one file.
        recordLandDemarcations.setSitePlanAttachments(getAttachments(sitePlanList));
        recordLandDemarcations.setOtherAttachments(getAttachments(otherList));
        recordLandDemarcations.setEmiratesIdAttachments(getAttachments(emiratesIdList));
        recordLandDemarcations.setTradeLicenseAttachments(getAttachments(tradeLicenseList));

        // The typed Emirates ID is stored trimmed, so leading and trailing spaces never reach the
        // record.
        recordLandDemarcations.setEmiratesId(et_ld_emirates_id_text_field.getText().toString().trim());

        if (buildPermissionList != null && buildPermissionList.size() > 0) {
            recordLandDemarcations.setBuildPermissionAttachments(getAttachments(buildPermissionList));

        }

        if (prevDemarcationFinalProductList != null && prevDemarcationFinalProductList.size() > 0) {
            recordLandDemarcations.setPreviousDemarFPAttachments(getAttachments(prevDemarcationFinalProductList));
        }

        if (designList != null && designList.size() > 0) {
            recordLandDemarcations.setDesignAttachments(getAttachments(designList));
        }

        if (nocList != null && nocList.size() > 0) {
            recordLandDemarcations.setNOCAttachments(getAttachments(nocList));
        }

        if (auditFormList != null && auditFormList.size() > 0) {
            recordLandDemarcations.setCastingOrStructuralAttachments(getAttachments(auditFormList));
        }

        if (specifyServicePathList != null && specifyServicePathList.size() > 0) {
            recordLandDemarcations.setServicePathFPAttachments(getAttachments(specifyServicePathList));
        }

        if (serviceRoadPlanList != null && serviceRoadPlanList.size() > 0) {
            recordLandDemarcations.setServiceRoadPlanAttachments(getAttachments(serviceRoadPlanList));
        }

        if (leaseContractList != null && leaseContractList.size() > 0) {
            recordLandDemarcations.setLeaseContractAttachments(getAttachments(leaseContractList));
        }
        return recordLandDemarcations;
    }

    @Override
    public void onClick(View view) {
        // Each add button stores its section code before opening the chooser. successWithData maps
        // the codes to lists as follows: 0 site plan, 1 Emirates ID, 2 exceptions (otherList), 3
        // trade licence, 4 service road plan, 5 lease contract, 6 audit form, 7 specify service
        // path, 8 previous demarcation, 9 design, 10 NOC, 11 build permission.
        switch (view.getId()) {
            case R.id.btn_ld_add_files_trade_license:
                currentAttachmentType = "3";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_emirates_id:
                currentAttachmentType = "1";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_other:
                currentAttachmentType = "2";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_site_plan:
                currentAttachmentType = "0";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_build_permission:
                currentAttachmentType = "11";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_design:
                currentAttachmentType = "9";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_audit_form:
                currentAttachmentType = "6";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_lease_contract:
                currentAttachmentType = "5";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_noc:
                currentAttachmentType = "10";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_prev_demacation_final_product:
                currentAttachmentType = "8";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_service_road_plan:
                currentAttachmentType = "4";
                showAttachmentDialog();
                break;
            case R.id.btn_ld_add_files_specify_service_path:
                currentAttachmentType = "7";
                showAttachmentDialog();
                break;
            case R.id.ib_next_attachment_ld:
                // Next starts a chain: validation, then the payment-enabled request, whose reply
                // triggers the fee request, whose reply opens the payment screen.
                if(checkValidation())
                    checkPaymentEnabled();
                break;
            case R.id.tv_ld_trade_license_expiry:
                // The check keeps a second tap from showing the picker again while it is already
                // open.
                if (!dpDialog.isShowing()) {
                    dpDialog.show();
                }
                break;
        }
    }

    /**
     * Shows a dialog with a camera button and a gallery button. Each button dismisses the dialog
     * and starts the matching intent. The buttons are looked up in the dialog's own content after
     * show.
     */
    public void showAttachmentDialog() {
        final LayoutInflater inflater = getBaseActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_chooser, null);
        final Dialog mybuilder = new Dialog(getBaseActivity());
        mybuilder.setTitle(getResources().getString(R.string.add_suggestions_btn_add_media));
        mybuilder.setContentView(getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_chooser, null));
        mybuilder.show();
        ImageButton ibCamera = (ImageButton) mybuilder.findViewById(R.id.add_suggestion_dialog_ib_camera);
        ImageButton ibGallery = (ImageButton) mybuilder.findViewById(R.id.add_suggestion_dialog_ib_gallery);
        ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mybuilder.dismiss();
                startCameraOrGallery("camera");
            }
        });
        ibGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mybuilder.dismiss();
                startCameraOrGallery("gallery");
            }
        });
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external pictures directory. It records
     * the file's absolute path in selectedImagePath for onActivityResult and returns the file.
     * createTempFile adds its own characters after the SDTPS_ and timestamp prefix, and the method
     * returns null if creation fails.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String imageFileName = "SDTPS_" + timeStamp + "_";

        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        try {
            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            selectedImagePath = image.getAbsolutePath();
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Request code 2 means camera and 1 means gallery, and onActivityResult dispatches on these
     * codes. From API 30 the camera writes into a file exposed through a FileProvider whose
     * authority is the package name plus ".fileprovider". If that file cannot be created, no
     * camera intent is launched.
     */
    private void startCameraOrGallery(String fileType) {
        List<Intent> intentList = new ArrayList<>();

        if (fileType.equalsIgnoreCase("camera")) {
            //if os is android 11 (api level 30) or later
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;

                try {
                    photoFile = createImageFile();
                } catch (IOException e) {

                }

                if (photoFile != null) {
                    Uri videoURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", photoFile);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoURI);
                    startActivityForResult(captureIntent, 2);
                }
            } else {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = ImageServices.getOutputImageFileUri(getBaseActivity());
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(captureIntent, 2);
            }


        } else if (fileType.equalsIgnoreCase("gallery")) {
            // Below API 23, a chooser accepting any type is shown. From API 23 the picker is
            // limited to openable PDFs and images through EXTRA_MIME_TYPES.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setType("*/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf","image/*"});
                startActivityForResult(intent, 1);
            }


        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Attachment avaExt = null;

        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 1) {


                Log.d("onresult ", "onresult succes");

                String selectedFileLocationPath = data.getData().toString();
                if (selectedFileLocationPath.contains("file:///") || selectedFileLocationPath.contains("content://com.android") || selectedFileLocationPath.contains("content://media")) {

                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.only_file_chooser_supported);
                    return;
                }


                // FileUtils.getPath may return null, and in that case nothing is uploaded and no
                // message is shown.
                selectedImagePath = FileUtils.getPath(getBaseActivity(), data.getData());
                if (selectedImagePath != null) {

                    // The file name is the text after the last slash; for example, /a/b/scan.jpg
                    // gives scan.jpg.
                    String selectedFileName = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());

                    // Only files whose extension passes the image check are uploaded, with the
                    // loader shown first. Any extension the check rejects gets a non-cancelable
                    // error dialog instead.
                    if (CommonActions.isImageFileExtension(getBaseActivity(), FileUtils.getExtension(selectedImagePath))) {
                        avaExt = new Attachment(selectedFileName, selectedImagePath);
                        attachmentBean = avaExt;
                        CommonActions.showProgressLoader(mContext);
                        uploadImageData(attachmentBean);

                    } else {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent i1 = new Intent();


                                // The alert's button sets a cancelled result on the hosting
                                // activity without finishing it.
                                getBaseActivity().setResult(Activity.RESULT_CANCELED, i1);

                            }
                        };
                        CommonActions.showAlertDialogWithNoCancelable(getBaseActivity(), listener, R.string.alert_error_title, R.string.fileTypeNotSupported);
                    }
                }
                return;
            } else if (requestCode == 2) {
                try {
                    // on android 11 and later the path was already set in createImageFile()
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                        // Before API 30 the captured file's path comes from the imageUri prepared
                        // in startCameraOrGallery. A failure here is only printed, and
                        // selectedImagePath keeps its previous value.
                        selectedImagePath = imageUri.getPath().toString();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The camera path is uploaded without an extension check, because the capture
                // target was created as an image file.
                if (selectedImagePath != null) {
                    final String selectedFileNumber = selectedImagePath.substring(selectedImagePath.lastIndexOf('/') + 1, selectedImagePath.length());
                    avaExt = new Attachment(selectedFileNumber, selectedImagePath);
                    attachmentBean = avaExt;
                    CommonActions.showProgressLoader(mContext);
                    uploadImageData(attachmentBean);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == getActivity().RESULT_CANCELED) {
            Log.d("Result Code", "Result Cancelled");
        }

    }

    /**
     * Joins the strings with commas and no trailing comma; ["a","b","c"] gives "a,b,c", and an
     * empty list gives "".
     */
    public static String convert(List<String> list) {
        String S = "";
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String string = iterator.next();
            S += string + (iterator.hasNext() ? "," : "");
        }
        return S;
    }

    /**
     * Joins the file names of the list the same way: two files named a.jpg and b.pdf give
     * "a.jpg,b.pdf", one file gives its name alone, and an empty list gives "". The list must not
     * be null.
     */
    private String getAttachments(ArrayList<Attachment> list) {
        String allAttachments = "";
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                String delimiter = ",";
                allAttachments = allAttachments + list.get(i).getFileName() + delimiter;
            } else {
                allAttachments = allAttachments + list.get(i).getFileName();
            }
        }

        return allAttachments;
    }

    /**
     * Sends the file at the attachment's local path. The reply arrives in successWithData under
     * APPOINTMENT_UPLOAD_IMAGE. If the request cannot be queued, the loader that the caller showed
     * is hidden and the error is logged.
     */
    private BaseNetworkRequest uploadImageData(Attachment ava) {

        UploadImageiOSRequest request = new UploadImageiOSRequest(ava.getFilePath());

        try {
            NetworkManager.getInstance().executeRequest(request, this, NetworkRequestEnum.APPOINTMENT_UPLOAD_IMAGE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return request;
    }

//land demarcation-calculate service fee
    private BaseNetworkRequest calculateFeeLandDemarcation() {
        // The fee model is built from the record's applicant type, land usage, area, suburb, city
        // and plot area, plus module and transaction type ids read from integer resources. The
        // request type is fixed to "0".
        LandDemarcationGetFeeModel landDemarcationGetFeeModel = new LandDemarcationGetFeeModel();
        //user data
        landDemarcationGetFeeModel.setAppTypeID(recordLandDemarcations.getApplicantType());
        //land and area
        landDemarcationGetFeeModel.setLandUsageId(recordLandDemarcations.getLandUsageId());
        landDemarcationGetFeeModel.setModuleID(getResources().getInteger(R.integer.config_land_demarcation)+"");
        landDemarcationGetFeeModel.setTrxTypeID(getResources().getInteger(R.integer.config_land_demarcation_and_specifying_level)+"");
        landDemarcationGetFeeModel.setRequestType("0");
        landDemarcationGetFeeModel.setAreaCode(recordLandDemarcations.getAreaCode());
        landDemarcationGetFeeModel.setSubUrbCode(recordLandDemarcations.getSuburbCode());
        landDemarcationGetFeeModel.setCityCode(recordLandDemarcations.getCityCode());
        landDemarcationGetFeeModel.setPlotArea(recordLandDemarcations.getPlotArea());

        CalculateServiceFeeRequest landDemarcationGetFeeRequest = new CalculateServiceFeeRequest(landDemarcationGetFeeModel);
        try {
            // The loader is shown before sending. This method hides it again only when sending
            // throws.
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(landDemarcationGetFeeRequest, this, NetworkRequestEnum.LAND_DEMARCATION_CALCULATE_FEE);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
        return landDemarcationGetFeeRequest;
    }

    private BaseNetworkRequest checkPaymentEnabled() {

        // The payment-enabled request is sent with a model that has no fields set.
        EnablePaymentPreApprovedRequestModel enablePaymentModel = new EnablePaymentPreApprovedRequestModel();

        Log4a.d("checkPaymentEnabled ", enablePaymentModel.toString());
        EnablePaymentLandDemarcation enablePaymentRequest = new EnablePaymentLandDemarcation(enablePaymentModel);
        try {
            CommonActions.showProgressLoader(getBaseActivity());
            NetworkManager.getInstance().executeRequest(enablePaymentRequest, this, NetworkRequestEnum.ENABLE_PAYMENT_LAND_DEMARCATION);
        } catch (Exception e) {
            CommonActions.hideProgressLoader();
            Log4a.e("Request Error ", String.valueOf(e.getCause() != null ? e.getCause() : e));
        }

        return enablePaymentRequest;
    }


    @Override
    public void successWithData(Object responseData, NetworkRequestEnum requestType) {
        try {
        // Replies that arrive while mainView is null are dropped before the base class sees them.
        if (mainView == null) {
            return;
        }
        super.successWithData(responseData, requestType);

            switch (requestType) {

                case APPOINTMENT_UPLOAD_IMAGE:
                    AppointmentUploadResponse appointmentUploadResponse = GsonUtil.getObjectFromJsonObject(responseData, AppointmentUploadResponse.class);

                    Log4a.e("Image Uploaded", String.valueOf(appointmentUploadResponse));

                    if (appointmentUploadResponse != null) {

                        // The list entry uses the server-side file name, and its URL is the base
                        // request path followed by that name. That name is what getAttachments
                        // later puts into the record.
                        String fileUrl = NetworkRequestEnum.BASE_REQUEST.getRelativeUrl() + appointmentUploadResponse.getFileName();

                        Attachment attachment = new Attachment(appointmentUploadResponse.getFileName(), fileUrl, fileUrl);

                        if (currentAttachmentType.equals("0")) {
                            sitePlanList.add(attachment);
                            sitePlanAdapter.notifyDataSetChanged();

                        } else if (currentAttachmentType.equals("1")) {
                            emiratesIdList.add(attachment);
                            emiratesIdAdapter.notifyDataSetChanged();

                        } else if (currentAttachmentType.equals("3")) {
                            tradeLicenseList.add(attachment);
                            tradeLicenseAdapter.notifyDataSetChanged();
                        } else if (currentAttachmentType.equals("2")) {
                            otherList.add(attachment);
                            otherAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("4")) {
                            serviceRoadPlanList.add(attachment);
                            serviceRoadPlanAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("5")) {
                            leaseContractList.add(attachment);
                            leaseContractAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("6")) {
                            auditFormList.add(attachment);
                            auditFormAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("7")) {
                            specifyServicePathList.add(attachment);
                            specifyServicePathAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("8")) {
                            prevDemarcationFinalProductList.add(attachment);
                            prevDemarcationFinalProductAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("9")) {
                            designList.add(attachment);
                            designAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("10")) {
                            nocList.add(attachment);
                            nocAdapter.notifyDataSetChanged();
                        }
                        else if (currentAttachmentType.equals("11")) {
                            buildPermissionList.add(attachment);
                            buildPermissionAdapter.notifyDataSetChanged();
                        }
                        // The code is cleared after use, so a later upload reply cannot fall into
                        // the same section without a new click.
                        currentAttachmentType = "";

                    } else {
                        ToastUtils.showToast(getContext(),getResources().getString(R.string.server_error));
                    }
                    break;

                case LAND_DEMARCATION_CALCULATE_FEE:{
                    // If the reply cannot be parsed into a model, the fee parse inside
                    // prepareRecordModelWithAttachments fails, shows a server error toast, and the
                    // null check below then skips the screen switch.
                    landDemarcationGetFeeResponseModel = GsonUtil.getObjectFromJsonObject(responseData, LandDemarcationGetFeeResponseModel.class);
                    //set data to request model class and update old data
                    Log.e("record land demarcation", new Gson().toJson(prepareRecordModelWithAttachments()));
                    // Moves to the payment fragment only when the fee reply has an amount.
                    // prepareRecordModelWithAttachments runs again for the bundle, updating the
                    // same record in place.
                    if (landDemarcationGetFeeResponseModel != null && landDemarcationGetFeeResponseModel.getAmount() != null){
                        //send data to next screen
                        LandDemarcationMakePaymentFragment landDemarcationMakePaymentFragment = new LandDemarcationMakePaymentFragment();
                        //add data to bundle
                        Bundle bundle = new Bundle();
                        bundle.putString(REQUEST_BUNDLE_TAG, new Gson().toJson(prepareRecordModelWithAttachments()));
                        bundle.putString(RESPONSE_BUNDLE_GET_FEE_TAG, new Gson().toJson(landDemarcationGetFeeResponseModel));
                        // These two values come from the payment-enabled reply that started this
                        // fee request.
                        bundle.putString("payment_enabled", paymentEnableString);
                        bundle.putString("payment_enabled_default_statusId", paymentDefaultStatusIdString);
                        landDemarcationMakePaymentFragment.setArguments(bundle);
                        //switch to next screen
                        getBaseActivity().switchScreen(landDemarcationMakePaymentFragment, R.id.container_main_land_demarcation);
                    }
                }

                break;

                case ENABLE_PAYMENT_LAND_DEMARCATION:
                    EnablePaymentPreApprovedResponseModel enablePaymentPreApprovedResponseModel = GsonUtil.getObjectFromJsonObject(responseData, EnablePaymentPreApprovedResponseModel.class);

                    // Only status "0" stores the payment flags and continues to the fee request.
                    // Any other status stops the chain here. A null reply model throws and is
                    // handled by the catch below.
                    if (enablePaymentPreApprovedResponseModel.getStatus().equals("0")) {
                        paymentEnableString = enablePaymentPreApprovedResponseModel.getEnabled();
                        paymentDefaultStatusIdString = enablePaymentPreApprovedResponseModel.getDefaultStatusId();
                        calculateFeeLandDemarcation();
                    }
                    break;
            }
        }catch (Exception ex){
            // Any exception while handling a reply is logged and swallowed, so the screen stays
            // where it is.
            Log4a.printException(ex);
        }
    }

    /**
     * Hides the keyboard, then checks in order: the trade licence file and its expiry date for
     * company types "1" and "4", then each mandatory section listed in attachmentTypeBean. It
     * stops at the first failure with a toast or a field error and returns false. It returns true
     * when nothing fails or when no types were given.
     */
    private boolean checkValidation() {
        ((InputMethodManager)getBaseActivity().getSystemService
                (Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                (mainView.getWindowToken(), 0);
        UserModel userModel = UserManager.getInstance().getUserProfileJSON();
        if(userModel != null && userModel.getCompanyType() != null && !CommonObjects.testEmpty(userModel.getCompanyType())){
            if (userModel.getCompanyType().equals("1") || userModel.getCompanyType().equals("4")){
                if (tradeLicenseList == null || tradeLicenseList.size() < 1) {
                    GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.registration_attach_trade_license_copy));
                    return false;
                } else if (CommonObjects.testEmpty(tv_ld_trade_license_expiry.getText().toString())) {
                    tv_ld_trade_license_expiry.setError(getString(R.string.validation_field_required));
                    tv_ld_trade_license_expiry.requestFocus();
                    return false;
                } else {
                    tv_ld_trade_license_expiry.setError(null);
                }
            }
        }

        if (attachmentTypeBean != null && attachmentTypeBean.getAttachmentTypesList() != null && attachmentTypeBean.getAttachmentTypesList().size() > 0) {
            for (AttachmentTypeObj attachmentTypeObj : attachmentTypeBean.getAttachmentTypesList()) {
                if (attachmentTypeObj.getName_En().contains("Site Plan")) {
                    // A section fails only when its type is marked mandatory and its list is
                    // empty. Optional sections pass even with no files.
                    if (attachmentTypeObj.isMandatory() && sitePlanList != null && sitePlanList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                // For a mandatory Emirates ID, the typed number must have at least 15 characters
                // before the attachment itself is checked. A 14-character entry, for example,
                // fails with the invalid ID message.
                if (attachmentTypeObj.getName_En().contains("Owner Emirates National ID") && attachmentTypeObj.isMandatory()) {
                    if (et_ld_emirates_id_text_field.getText() == null) {
                        GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.physical_planning_owner_emirates_id_attachment_mandatory));
                        return false;
                    }
                    if (et_ld_emirates_id_text_field.getText().length() < 15) {
                        GlobalUtils.showToast(getBaseActivity(), "" + getString(R.string.reg_valid_id_number));
                        return false;
                    }
                    if (emiratesIdList != null && emiratesIdList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Exception")) {
                    if (attachmentTypeObj.isMandatory() && otherList != null && otherList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }
                if (attachmentTypeObj.getName_En().contains("Previous Demarcation and Levelling Final Product")) {
                    if (attachmentTypeObj.isMandatory() && prevDemarcationFinalProductList != null && prevDemarcationFinalProductList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Design")) {
                    if (attachmentTypeObj.isMandatory() && designList != null && designList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("NOC")) {
                    if (attachmentTypeObj.isMandatory() && nocList != null && nocList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Casting Certificate or Structural Audit Form")) {
                    if (attachmentTypeObj.isMandatory() && auditFormList != null && auditFormList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Specify Service Path Final Product")) {
                    if (attachmentTypeObj.isMandatory() && specifyServicePathList != null && specifyServicePathList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Service Road Plan")) {
                    if (attachmentTypeObj.isMandatory() && serviceRoadPlanList != null && serviceRoadPlanList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Lease Contract")) {
                    if (attachmentTypeObj.isMandatory() && leaseContractList != null && leaseContractList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }

                if (attachmentTypeObj.getName_En().contains("Build Permission")) {
                    if (attachmentTypeObj.isMandatory() && buildPermissionList != null && buildPermissionList.size() < 1) {
                        if (SharkaController.getLang().equals("en")){
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_En());
                        }else{
                            GlobalUtils.showToast(getBaseActivity(), getString(R.string.please_attach) + " " + attachmentTypeObj.getName_Ar());
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * monthOfYear is zero-based, as both DatePicker and GregorianCalendar use it. Day 5 with month
     * 0 therefore gives "05-01-" followed by the four-digit year, and Locale.ENGLISH keeps the
     * digits Western.
     */
    private String getFormattedDate(int dayOfMonth, int monthOfYear, int year) {
        GregorianCalendar calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.setCalendar(calendar);
        return sdf.format(calendar.getTime());
    }
}
